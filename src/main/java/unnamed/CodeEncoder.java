/*
 * Builds a one-row barcode image. It checks the format and that the contents are 12 or 13 digits,
 * then computes the check digit and compares it with a given 13th. It lays out start guard, six
 * left digits, centre guard, six right digits and end guard as '0'/'1' modules, and sets one
 * BitGrid cell per '1'.
 */
package unnamed;

import java.util.EnumMap;

/** Encodes EAN-13 (format 8): 13 digits, or 12 digits and the check digit it computes. */
public final class CodeEncoder implements SymbolEncoder {
    private static final String[] L = {"0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};
    private static final String[] PARITY = {"LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG",
            "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL"};
    public final int kind;

    public CodeEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encode(String contents, int format, EnumMap hints) {
        if (format != 8) {
            ArgumentChecks.reject("Can only encode EAN_13, but got ".concat(FormatNames.nameOf(format)));
        }
        if (!contents.matches("\\d{12,13}")) {
            ArgumentChecks.reject("Requested contents should be 12 or 13 digits long, but got " + contents);
        }
        // Weights alternate 1 and 3 over the first 12 digits. For example, 123456789012 sums to
        // 92, so the check digit is (10 - 2) % 10 = 8. The outer % 10 turns a sum ending in 0 into
        // check 0, not 10.
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        char check = (char) ('0' + (10 - sum % 10) % 10);
        if (contents.length() == 13 && contents.charAt(12) != check) {
            ArgumentChecks.reject("Contents do not pass checksum");
        }
        String digits = contents.substring(0, 12) + check;
        StringBuilder modules = new StringBuilder("101");
        // The first digit adds no modules of its own. It only picks, for each left digit, whether
        // the table code is used as is (L) or inverted and reversed.
        String parity = PARITY[digits.charAt(0) - '0'];
        for (int i = 1; i <= 6; i++) {
            String code = L[digits.charAt(i) - '0'];
            modules.append(parity.charAt(i - 1) == 'L' ? code : new StringBuilder(invert(code)).reverse());
        }
        modules.append("01010");
        for (int i = 7; i <= 12; i++) {
            modules.append(invert(L[digits.charAt(i) - '0']));
        }
        modules.append("101");
        // Width is 3 + 6*7 + 5 + 6*7 + 3 = 95 modules, in a single row.
        BitGrid grid = new BitGrid(modules.length(), 1);
        for (int x = 0; x < modules.length(); x++) {
            if (modules.charAt(x) == '1') {
                grid.set(x, 0);
            }
        }
        return grid;
    }

    private static String invert(String code) {
        return code.replace('0', 'x').replace('1', '0').replace('x', '1');
    }
}
