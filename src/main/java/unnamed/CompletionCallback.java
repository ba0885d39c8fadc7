package unnamed;

/** Hears the end of a run of steps: zzb when it is done, zza with a failure. */
public interface CompletionCallback {
    void zza(Throwable error);

    void zzb();
}
