/*
 * Wraps a SharedPreferences string lookup as a Callable so the read can be deferred. It returns
 * defaultValue when the key is missing, and getString throws ClassCastException if the stored
 * value is not a String.
 */
package app.prefs.reader;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefStringReader implements Callable<String> {
    public SharedPreferences preferences;

    public String key;

    public String defaultValue;

    public PrefStringReader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final String call() {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
