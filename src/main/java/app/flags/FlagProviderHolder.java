/*
 * Lazily creates one FlagProviderImpl per process and hands the same instance to every caller.
 */
package app.flags;

import android.content.Context;

public final class FlagProviderHolder {
    public static FlagProviderHolder INSTANCE = new FlagProviderHolder();
    public FlagProviderImpl provider = null;

    public static FlagProviderImpl getProvider(Context context) {
        FlagProviderHolder holder = INSTANCE;
        synchronized (holder) {
            if (holder.provider == null) {
                // Uses the application context when present, falling back to the given context if
                // getApplicationContext returns null.
                Context appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.provider = new FlagProviderImpl(appCtx);
            }

            return holder.provider;
        }
    }
}
