/*
 * Sets a volatile emulator flag from the build's fingerprint, hardware and product strings. It
 * then copies the flag into the given DetectorRun, so that run's log shows the same finding.
 */
package unnamed;

import android.os.Build;

/** Looks for the signs of an emulator in the build properties. */
public final class Detector {

    public volatile boolean emulator;

    public void run(DetectorRun run) {
        // String.valueOf turns a null field into "null", so the string checks below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk");
        run.emulator = emulator;
    }
}
