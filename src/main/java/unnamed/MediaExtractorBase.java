package unnamed;

/** An extractor that a media source creates by reflection (the FLAC extension's). */
public interface MediaExtractorBase {
}
