package unnamed;

/** Hears how a batch of steps was fetched: zzb with the batch, zza with the failure. */
public interface StepListener {
    void zzb(Object result);

    void zza(Throwable error);
}
