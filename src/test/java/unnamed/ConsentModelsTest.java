/*
 * Checks the value semantics of two consent models. For the button customization these are
 * equality, hash and printed form. For a TCF purpose restriction it is the hash key, which needs a
 * purpose above zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The consent models' value semantics. */
public class ConsentModelsTest {

    @Test
    public void buttonCustomizationHashesAndPrintsItsValues() {
        UCButtonCustomization custom = new UCButtonCustomization(3, 1, 2);
        // The constructor order (3, 1, 2) maps to cornerRadius 3, text 1 and background 2. Hashing
        // in field order gives (1 * 31 + 2) * 31 + 3 = 1026.
        assertEquals(1026, custom.hashCode());
        assertEquals(custom, new UCButtonCustomization(3, 1, 2));
        assertEquals("UCButtonCustomization(text=1, background=2, cornerRadius=3)", custom.toString());
    }

    @Test
    public void purposeRestrictionKeyNeedsAPositivePurpose() {
        // The key joins the purpose id and the restriction type's number with a dash, so purpose 3
        // gives 3-1.
        assertEquals("3-1", new TcfPurposeRestriction(3, RestrictionType.REQUIRE_CONSENT).getHashKey());
        // Purpose 0 is not positive, so building the key throws with this message instead of
        // returning one.
        Throwable invalid = assertThrows(Throwable.class, () -> new TcfPurposeRestriction(0, RestrictionType.NOT_ALLOWED).getHashKey());
        assertEquals("cannot hash invalid PurposeRestriction", invalid.getMessage());
    }
}
