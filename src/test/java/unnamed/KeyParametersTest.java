/*
 * Checks key parameter objects and primitive-set wrapping: the TINK and CRUNCHY variants report
 * that they need an id while NO_PREFIX does not, parameters with different variants are unequal,
 * and wrapping depends on whether the key set carries a monitoring annotation.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key objects: prefixed variants require an id. */
@RunWith(RobolectricTestRunner.class)
public class KeyParametersTest {

    @Test
    public void prefixedVariantsRequireAnId() {
        assertTrue(new XChaCha20Poly1305Parameters(ApiConfigBuilder.TINK).a());
        assertTrue(new XChaCha20Poly1305Parameters(ApiConfigBuilder.CRUNCHY).a());
        assertFalse(new XChaCha20Poly1305Parameters(ApiConfigBuilder.NO_PREFIX).a());
        assertNotEquals(new XChaCha20Poly1305Parameters(ApiConfigBuilder.TINK), new XChaCha20Poly1305Parameters(ApiConfigBuilder.CRUNCHY));
    }

    @Test
    public void registrationWrapsKeySetsUnlessMonitored() {
        PrimitiveSet keys = new PrimitiveSet();
        keys.primary = "primary";
        keys.entries.put("primary", new RegisteredPrimitive());
        // A key set with a primary entry and no annotations is wrapped.
        assertTrue(TypeAdapterRegistration.INSTANCE.wrap(keys, keys) instanceof WrappedPrimitive);
        keys.annotations.put(MonitoringAnnotation.class, "monitored");
        // Adding a MonitoringAnnotation makes wrap return null instead.
        assertNull(TypeAdapterRegistration.INSTANCE.wrap(keys, keys));
    }
}
