package cn.evdarex.apexbit;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs the tests in one JVM, where a phone would start a new process: a real Timer that an earlier test's
 * screen left pending (the main screen's weather prompt, 3 s after the watch's first sync) would fire into the next
 * test's app. Before each test's app is set up, those timers run out; Robolectric then drops what they posted.
 */
public class EarlierTimers implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        while (pending() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A Timer's thread waits without a timeout only when no task is due. */
    private static boolean pending() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.getState() != Thread.State.WAITING) {
                return true;
            }
        }
        return false;
    }
}
