package unnamed;

/**
 * Forwards every call to delegate; b and zza can be overridden, while zzb and zzj are final.
 */
public abstract class DelegatingSource implements MediaSeekMap {
    public final MediaSeekMap delegate;

    public DelegatingSource(MediaSeekMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaSeekPoints b(long seekPoints) {
        return delegate.b(seekPoints);
    }

    @Override
    public long zza() {
        return delegate.zza();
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
