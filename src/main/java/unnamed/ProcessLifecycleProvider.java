package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of the whole process, for observers of foreground and background. */
public final class ProcessLifecycleProvider implements LifecycleOwner {

    public static final ProcessLifecycleProvider instance = new ProcessLifecycleProvider();

    public final Lifecycle lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
