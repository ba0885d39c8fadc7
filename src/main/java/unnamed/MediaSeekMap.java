package unnamed;

/** A seek map: where to seek for a time, the duration, whether seeking works. */
public interface MediaSeekMap {
    MediaSeekPoints b(long timeUs);

    long zza();

    boolean zzb();

    boolean zzj();
}
