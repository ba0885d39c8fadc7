package unnamed;

import java.util.List;

/**
 * Receives the results of a broken-creative detection.
 */
public interface DetectionListener {
    void invoke(List results);
}
