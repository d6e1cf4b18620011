/*
 * Holds binary digits given to setDigits, and on pad() stores them in padded with leading zeros up
 * to the next length divisible by four.
 */
package app.grouping;

/**
 * The project's binary formatter. setDigits takes binary digits; pad() left-pads them with zeros to
 * a multiple of four and leaves the result in padded, the lengths that TextGrouper.groupByFour
 * formats: "101" gives "0101", "11111" gives "00011111".
 */
public final class BinaryFormatter {

    public String padded;
    private String digits;

    public void setDigits(String binaryDigits) {
        digits = binaryDigits;
    }

    public void pad() {
        StringBuilder builder = new StringBuilder(digits);
        // Empty digits need no zeros; calling pad() before setDigits throws from the StringBuilder
        // constructor.
        while (builder.length() % 4 != 0) {
            builder.insert(0, '0');
        }
        padded = builder.toString();
    }
}
