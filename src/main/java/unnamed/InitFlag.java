package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the SDK's one-time background set-up has been submitted.
 */
public final class InitFlag {
    public final AtomicBoolean started = new AtomicBoolean(false);
}
