/*
 * Answers flag lookups from the private "flags" SharedPreferences file. init picks the Context
 * whose preferences are opened, and each getter then reads its key from them. Before init,
 * preferences is null and every getter returns the caller's default. The source argument is not
 * read.
 */
package app.flags;

import android.content.Context;
import android.content.SharedPreferences;

import app.lib.services.common.wrapper.BytesWrapper;
import app.lib.services.common.wrapper.ObjectWrapper;
import app.prefs.reader.PrefStringReader;

/** Serves the flags in SharedPreferences; until init each getter returns its default. */
public class FlagProviderImpl extends FlagProviderStub {
    public static final String PREFS = "flags";
    public Context context;
    /**
     * Null until init runs; each getter tests it to choose between the stored value and the
     * default.
     */
    public SharedPreferences preferences = null;

    public FlagProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(ObjectWrapper wrapper) {
        // The Context that a local wrapper carries, else its own
        Context source = wrapper instanceof BytesWrapper<?> local && local.value instanceof Context held ? held : context;
        // Calling init again replaces the preferences with those of the newly chosen Context.
        preferences = source.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defaultValue, int source) {
        return preferences == null ? defaultValue : preferences.getBoolean(name, defaultValue);
    }

    @Override
    public int getIntFlagValue(String name, int defaultValue, int source) {
        return preferences == null ? defaultValue : preferences.getInt(name, defaultValue);
    }

    @Override
    public long getLongFlagValue(String name, long defaultValue, int source) {
        return preferences == null ? defaultValue : preferences.getLong(name, defaultValue);
    }

    @Override
    public String getStringFlagValue(String name, String defaultValue, int source) {
        // String lookups go through PrefStringReader, run at once through call, instead of a
        // direct getString.
        return preferences == null ? defaultValue : new PrefStringReader(preferences, name, defaultValue).call();
    }
}
