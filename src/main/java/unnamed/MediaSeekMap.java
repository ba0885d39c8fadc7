package unnamed;

/** A seek map: where to seek for a time, the duration, whether seeking works. */
public interface MediaSeekMap {
    MediaSeekPoints getSeekPoints(long timeUs);

    long getDurationUs();

    boolean zzb();

    boolean zzj();
}
