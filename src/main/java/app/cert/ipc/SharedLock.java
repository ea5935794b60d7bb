/*
 * Process-wide static state: an init flag, a counter and a lock object.
 */
package app.cert.ipc;

public final class SharedLock {
    public static boolean initialized = false;

    public static int count = 0;

    public static Object lock = new Object();
}
