package unnamed;

import java.util.ArrayList;

/** Splits text into words and hashes them. */
public final class TextTokens {
    private TextTokens() {}

    /** The words of the line, split at every char that is no letter or digit (or apostrophe when kept). */
    public static String[] split(String line, boolean keepApostrophes) {
        ArrayList<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (Character.isLetterOrDigit(c) || (keepApostrophes && c == '\'')) {
                word.append(c);
            } else if (word.length() > 0) {
                words.add(word.toString());
                word.setLength(0);
            }
        }
        if (word.length() > 0) {
            words.add(word.toString());
        }
        return words.toArray(new String[0]);
    }

    public static int hash(String word) {
        return word.hashCode();
    }
}
