/*
 * Robolectric tests for SingularDataStore. The first test checks that a deep link delivered to
 * CustomMainActivity through onNewIntent ends up under "deeplink" in the "singular-pref-session"
 * store. The second checks that values already written to plain SharedPreferences of the same name
 * can be read through the store, and that put, remove and contains behave as expected.
 */
package com.singular.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorlatro.animalkingdomraid.CustomMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingularDataStoreTest {

    @Test
    public void deepLinkOfANewIntentIsKeptInTheSessionStore() {
        CustomMainActivity activity = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("animalkingdom://raid/42"));
        activity.onNewIntent(intent);

        SingularDataStore store = SingularDataStore.get(activity, "singular-pref-session");
        // Asking twice for the same name returns the same instance.
        assertSame(store, SingularDataStore.get(activity, "singular-pref-session"));
        assertEquals("animalkingdom://raid/42", store.getString("deeplink", null));
    }

    @Test
    public void legacyPreferencesMigrateAndKeysCanBeRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the legacy values exist before the store is opened
        // below.
        context.getSharedPreferences("legacy-prefs", Context.MODE_PRIVATE).edit()
                .putInt("launches", 3).putBoolean("opted_in", true).commit();

        SingularDataStore store = SingularDataStore.get(context, "legacy-prefs");
        assertEquals(3, store.getInt("launches", 0));
        assertTrue(store.getBoolean("opted_in", false));
        // A key that was never written returns the given default, here 7.
        assertEquals(7L, store.getLong("absent", 7L));

        store.putLong("launches_at", 99L);
        assertEquals(99L, store.getLong("launches_at", 0L));
        store.remove("launches");
        assertFalse(store.contains("launches"));
        // Once a key is removed, contains reports false and a read returns the caller's default of
        // null.
        assertNull(store.getString("launches", null));
    }
}
