package unnamed;

import android.os.SystemClock;

/** One pass of the detector; finish() logs how the pass that is open ended, and closes it. */
public final class DetectorRun {

    private static DetectorRun open;

    private final long startUptime = SystemClock.uptimeMillis();
    public boolean emulator;

    public DetectorRun() {
        open = this;
    }

    public static void finish() {
        DetectorRun run = open;
        open = null;
        if (run != null) {
            MilalorManager.LOG.debug("Detector", "emulator = %s in %d ms", run.emulator, SystemClock.uptimeMillis() - run.startUptime);
        }
    }
}
