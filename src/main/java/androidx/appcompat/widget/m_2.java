package androidx.appcompat.widget;

/**
 * The project's own binary formatter, not a class of appcompat. f takes binary digits; a() left-pads
 * them with zeros to a multiple of four and leaves the result in the field a, the lengths that
 * TextGrouper.groupByFour formats: "101" gives "0101", "11111" gives "00011111".
 */
public final class m_2 {

    public String a;
    private String digits;

    public void f(String binaryDigits) {
        digits = binaryDigits;
    }

    public void a() {
        StringBuilder padded = new StringBuilder(digits);
        while (padded.length() % 4 != 0) {
            padded.insert(0, '0');
        }
        a = padded.toString();
    }
}
