package gov.va.med;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Performs conversion on a value into a D, either by parsing a string or by calling a conversion method on the value.
 * @param <D> the target data type.
 */
public class ApplicationPropertyAccessor<D> {
    
    private Logger logger = Logger.getLogger(getClass());
    
    /** The conversion method for the value object to turn it into a D. */
    private final String conversionMethodName;

    /** The parsing for the value object to turn it into a D. */
    private final Method parseMethod;
    
    /** Constructor.
     * <p>If both conversionMethodName and parseMethod are null, the value will be returned directly, cast into D.</p> 
     * @param conversionMethodName the conversion method for the value object to turn it into a D.
     * @param parseMethod (optional) the parsing method for strings to turn them into a D. 
     */
    public ApplicationPropertyAccessor(
            final String conversionMethodName,
            final Method parseMethod) {
        this.conversionMethodName = conversionMethodName;
        this.parseMethod = parseMethod;
    }
    
    /** Gets the property value for a given value.
     * @param value the unconverted value.
     * @return the property value.
     */
    public D getValueAs(final Object value) {
        if (value == null) {
            return null;
        }
        // Unchecked cast: a mismatched type fails where the caller uses the result, not here.
        if (conversionMethodName == null && parseMethod == null) {
            @SuppressWarnings("unchecked")
            D convertedValue = (D)value;
            return convertedValue;
        }
        Class<?> valueClass = value.getClass();
        try {
            if (String.class == valueClass && parseMethod != null) {
                // Invoked with no target, so the parse method must be static and take one String;
                // the cast is unchecked.
                return (D)this.parseMethod.invoke(null, value);
            }
            // A non-string value with only a parse method set yields null rather than a cast.
            if (null == conversionMethodName) {
                return null;
            }
            
            // Finds only a public no-argument method of the value's runtime class, looked up on
            // every call.
            Method conversionMethod = valueClass.getMethod(conversionMethodName);
            return (D)conversionMethod.invoke(value);
        } catch (Exception e) {
            logger.warn(e);
            return null;
        }
    }
}
