package unnamed;

/** A kept shingle hash with the text it was taken from. */
public final class HashEntry {
    public final long value;
    public final String text;
    public final int wordCount;

    public HashEntry(long value, String text, int wordCount) {
        this.value = value;
        this.text = text;
        this.wordCount = wordCount;
    }
}
