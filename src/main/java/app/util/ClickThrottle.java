package app.util;

import android.os.SystemClock;

/**
 * Guards against the same action running twice in quick succession.
 */
public class ClickThrottle {
    /**
     * Milliseconds. One window shared by every caller, so a tap on one button also blocks a
     * different button for a second.
     */
    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * False when the previous allowed call was less than a second ago.
     */
    public static boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no call has been allowed yet, so the first call always passes.
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
