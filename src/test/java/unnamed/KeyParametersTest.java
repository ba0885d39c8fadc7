package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Key objects: prefixed variants require an id. */
public class KeyParametersTest {

    @Test
    public void prefixedVariantsRequireAnId() {
        assertTrue(new XChaCha20Poly1305Parameters(ApiConfigBuilder.TINK).a());
        assertTrue(new XChaCha20Poly1305Parameters(ApiConfigBuilder.CRUNCHY).a());
        assertFalse(new XChaCha20Poly1305Parameters(ApiConfigBuilder.NO_PREFIX).a());
        assertNotEquals(new XChaCha20Poly1305Parameters(ApiConfigBuilder.TINK), new XChaCha20Poly1305Parameters(ApiConfigBuilder.CRUNCHY));
    }
}
