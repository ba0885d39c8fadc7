/*
 * Tests for the DataStore preference map. Byte arrays and string sets are copied when written and
 * when read, and two maps are equal, with equal hashes, when their keys and contents match. A map
 * created locked throws IllegalStateException on any set.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The DataStore preferences map: copies, removal by null, content equality and the lock. */
public class MutablePreferencesTest {

    @Test
    public void valuesAreCopiedAndNullRemoves() {
        MutablePreferences prefs = new MutablePreferences(false);
        PreferencesKey<byte[]> blob = new PreferencesKey<>("blob");
        PreferencesKey<Set<String>> tags = new PreferencesKey<>("tags");
        byte[] bytes = {1, 2};
        prefs.set(blob, bytes);
        // The caller's array and the array returned by get are both changed, and the stored value
        // must stay {1, 2}.
        bytes[0] = 9;
        prefs.get(blob)[1] = 9;
        assertArrayEquals(new byte[]{1, 2}, prefs.get(blob));
        Set<String> set = new HashSet<>(Set.of("x"));
        prefs.set(tags, set);
        set.add("y");
        assertEquals(Set.of("x"), prefs.get(tags));

        MutablePreferences other = new MutablePreferences(false);
        // New key objects with the same names are used, so keys match by name rather than by
        // instance.
        other.set(new PreferencesKey<>("blob"), new byte[]{1, 2});
        other.set(new PreferencesKey<>("tags"), Set.of("x"));
        // Equality holds even though the arrays are different objects, so the contents are what is
        // compared.
        assertEquals(other, prefs);
        assertEquals(other.hashCode(), prefs.hashCode());

        // Setting null removes the key, leaving one entry.
        prefs.set(tags, null);
        assertNull(prefs.get(tags));
        assertEquals(1, prefs.getAsMap().size());
    }

    @Test
    public void lockedPreferencesRefuseChanges() {
        MutablePreferences prefs = new MutablePreferences(true);
        try {
            prefs.set(new PreferencesKey<>("a"), 1);
            // fail() is reached only if set did not throw on the locked map.
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
