/*
 * One callback receives each event's origin, name, parameters and time in milliseconds.
 */
package unnamed;

/** Hears measurement events. */
public interface MeasurementListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestampMillis);
}
