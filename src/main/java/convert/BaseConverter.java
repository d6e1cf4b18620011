/*
 * Parses input with the radix that the mode fixes into a shared long, fills one string field from
 * it, and serves octal and decimal views of that same long. Call a convert method before the
 * getters; until then they format zero.
 */
package convert;

import java.util.Locale;
import java.util.Objects;

/**
 * Converts one value given as hex or binary digits into the other bases. Mode 1 reads input as
 * hex, mode 0 as binary. A null input throws a NullPointerException.
 */
public final class BaseConverter {

    private final int radix;
    private long value;

    public String input;
    public String hex;
    public String binary;

    public BaseConverter(int mode) {
        radix = mode == 1 ? 16 : 2;
    }

    // Reads hex input and fills binary, e.g. "FF" gives "11111111".
    public void convertHex() {
        // Bad digits or a value past Long.MAX_VALUE throw NumberFormatException and leave value
        // and the outputs as they were.
        value = Long.parseLong(Objects.requireNonNull(input), radix);
        binary = Long.toBinaryString(value);
    }

    // Reads binary input and fills hex, e.g. "11111111" gives "ff".
    public void convertBinary() {
        value = Long.parseLong(Objects.requireNonNull(input), radix);
        hex = Long.toHexString(value);
    }

    // Plain octal digits, e.g. 255 gives "377".
    public String getOctal() {
        return Long.toOctalString(value);
    }

    // Grouped with the default locale's separator, e.g. 1234 gives "1,234" in an English locale.
    public String getDecimal() {
        return String.format(Locale.getDefault(), "%,d", value);
    }
}
