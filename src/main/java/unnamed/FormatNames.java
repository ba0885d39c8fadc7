/*
 * Maps 1-based format numbers to names from a fixed 17-entry table.
 */
package unnamed;

/** Names of the bar-code formats by number, counted from 1. */
public final class FormatNames {
    private static final String[] NAMES = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128",
            "DATA_MATRIX", "EAN_8", "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE",
            "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    public static String nameOf(int format) {
        // 1 gives AZTEC and 12 gives QR_CODE; 0, negatives and anything above 17 come back as
        // decimal text, e.g. 18 gives "18".
        return format >= 1 && format <= NAMES.length ? NAMES[format - 1] : String.valueOf(format);
    }
}
