/*
 * Checks each accessor mode (static parse, named-method conversion, pass-through) and checks that
 * unsuitable input gives null, with a warning logged only when reflection fails.
 */
package gov.va.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class ApplicationPropertyAccessorTest {

    private final Method valueOf;

    public ApplicationPropertyAccessorTest() throws NoSuchMethodException {
        // Looked up once per test instance; getMethod's checked exception is why the constructor
        // declares it.
        valueOf = Integer.class.getMethod("valueOf", String.class);
    }

    @Test
    public void parsesStringWithStaticParseMethod() {
        // String has no intValue method, so getting 42 here shows that the parse method is used
        // when both are set.
        assertEquals(Integer.valueOf(42), new ApplicationPropertyAccessor<Integer>("intValue", valueOf).getValueAs("42"));
    }

    @Test
    public void convertsValueWithNamedMethod() {
        // Long.intValue turns 7L into the Integer 7.
        assertEquals(Integer.valueOf(7), new ApplicationPropertyAccessor<Integer>("intValue", null).getValueAs(7L));
    }

    @Test
    public void passesValueThroughWhenNeitherIsSet() {
        Object value = new Object();
        assertSame(value, new ApplicationPropertyAccessor<Object>(null, null).getValueAs(value));
    }

    @Test
    public void edgesGiveNullAndOnlyFailuresLogWarnings() {
        StringWriter log = new StringWriter();
        // Captures this class's log output in memory so the assertions below can inspect it.
        Logger.getLogger(ApplicationPropertyAccessor.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        ApplicationPropertyAccessor<Integer> parsing = new ApplicationPropertyAccessor<Integer>(null, valueOf);
        assertNull(parsing.getValueAs(null));
        // Null input and a non-String value both yield null without logging anything.
        assertNull(parsing.getValueAs(7L));
        assertEquals("", log.toString());
        // valueOf throws NumberFormatException for "abc", which reflection wraps in
        // InvocationTargetException before it is logged.
        assertNull(parsing.getValueAs("abc"));
        assertTrue(log.toString().startsWith("WARN - java.lang.reflect.InvocationTargetException"));
        assertNull(new ApplicationPropertyAccessor<Integer>("intValue", null).getValueAs("abc"));
        assertTrue(log.toString().contains("WARN - java.lang.NoSuchMethodException"));
    }
}
