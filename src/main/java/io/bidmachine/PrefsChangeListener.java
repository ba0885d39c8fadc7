/*
 * Forwards each change of the preferences it is registered on to PrefsObserver.update.
 */
package io.bidmachine;

import android.content.SharedPreferences;

/**
 * Passes each change of the default preferences to the observer.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final PrefsObserver observer;

    public PrefsChangeListener(PrefsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Android reports a null key when the preferences are cleared, and such changes are
        // dropped here.
        if (key != null) {
            observer.update(preferences, key);
        }
    }
}
