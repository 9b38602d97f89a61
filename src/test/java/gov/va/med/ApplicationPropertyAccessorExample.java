/*
 * A manual demonstration: each command-line argument passes through three differently configured
 * accessors, and the results print side by side.
 */
package gov.va.med;

import org.apache.log4j.BasicConfigurator;

/** Prints what a parsing, a converting and a pass-through accessor give for each argument. */
public class ApplicationPropertyAccessorExample {

    public static void main(final String[] args) throws Exception {
        // Gives log4j a console appender so that warnings logged for failed conversions show up.
        BasicConfigurator.configure();
        ApplicationPropertyAccessor<Integer> parsing =
                new ApplicationPropertyAccessor<Integer>(null, Integer.class.getMethod("valueOf", String.class));
        // A method name with no parse method calls that method on the value itself, so "abc"
        // prints length=3.
        ApplicationPropertyAccessor<Integer> converting = new ApplicationPropertyAccessor<Integer>("length", null);
        ApplicationPropertyAccessor<String> passing = new ApplicationPropertyAccessor<String>(null, null);
        for (String arg : args) {
            System.out.println(arg + ": parsed=" + parsing.getValueAs(arg) + " length="
                    + converting.getValueAs(arg) + " passed=" + passing.getValueAs(arg));
        }
    }
}
