package unnamed;

/** Formats four-character codes. */
public final class FourCc {
    private FourCc() {}

    /** The four bytes of the code, most significant first, as characters. */
    public static String format(int code) {
        StringBuilder sb = new StringBuilder(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            sb.append((char) ((code >> shift) & 0xff));
        }
        return sb.toString();
    }
}
