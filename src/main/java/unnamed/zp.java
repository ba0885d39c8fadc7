/*
 * Holds one kotlinx DisposableHandle, fixed at construction and publicly readable.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Keeps one disposable handle. */
public final class zp {
    public final DisposableHandle handle;

    public zp(DisposableHandle handle) {
        this.handle = handle;
    }
}
