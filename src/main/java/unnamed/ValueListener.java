/*
 * Receives a float each time the watched value changes.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(float value);
}
