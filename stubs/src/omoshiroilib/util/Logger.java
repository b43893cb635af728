/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 */
package omoshiroilib.util;

import android.util.Log;

public class Logger {
    private static long lastTime = System.currentTimeMillis();

    /**
     * Logs label with the milliseconds since the last call.
     */
    public static void logPassedTime(String label) {
        long now = System.currentTimeMillis();
        Log.d("Logger", label + ": " + (now - lastTime) + " ms");
        lastTime = now;
    }
}
