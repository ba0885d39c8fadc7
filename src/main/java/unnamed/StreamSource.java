package unnamed;

/** Where a media stream's bytes come from. */
public interface StreamSource {
}
