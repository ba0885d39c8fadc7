package unnamed;

/**
 * Forwards every call to delegate; getSeekPoints and getDurationUs can be overridden, while zzb and zzj are final.
 */
public abstract class DelegatingSource implements MediaSeekMap {
    public final MediaSeekMap delegate;

    public DelegatingSource(MediaSeekMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaSeekPoints getSeekPoints(long timeUs) {
        return delegate.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return delegate.getDurationUs();
    }

    @Override
    public final boolean zzb() {
        return delegate.zzb();
    }

    @Override
    public final boolean zzj() {
        return delegate.zzj();
    }
}
