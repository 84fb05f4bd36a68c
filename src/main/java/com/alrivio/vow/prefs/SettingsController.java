/*
 * Forwards SharedPreferences changes to a listener, but only for the keys named at construction.
 * The constructor registers the controller at once, so changes start arriving as soon as it
 * returns. They keep arriving until unregisterListeners is called.
 */
package com.alrivio.vow.prefs;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SettingsController implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Duplicate keys passed to the constructor collapse into one entry here, so one change is
     * never reported twice.
     */
    private final Set<String> keysSet;
    private final SharedPreferences preferences;
    private final SettingsControllerListener listener;

    public interface SettingsControllerListener {
        void onChange(String key);
    }

    public SettingsController(final SharedPreferences preferences, final SettingsControllerListener listener, final String ... keys) {
        keysSet = new HashSet<>();
        this.listener = listener;
        this.preferences = preferences;
        Collections.addAll(keysSet, keys);
        // Registration comes last so that keysSet, listener and preferences are all assigned
        // before any callback can run.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // With keys "a" and "b", a change to "b" calls onChange("b") once and stops the loop. A
        // change to "c" calls nothing.
        for (final String mKey : keysSet) {
            // key is null when the preferences are cleared
            if (key != null && key.equals(mKey)) {
                listener.onChange(key);
                break;
            }
        }
    }

    public void unregisterListeners() {
        // Any failure here is printed and swallowed, so callers never see an exception from this
        // method.
        try {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
