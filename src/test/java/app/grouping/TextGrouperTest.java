package app.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextGrouperTest {

    private static final String SIXTY_FIVE = "10101".repeat(13);

    @Test
    public void rejectedLengthsKeepThePreviousInput() {
        TextGrouper grouper = new TextGrouper();
        grouper.setInput("1010");
        assertNull(grouper.input);
        grouper.setInput("10101");
        grouper.setInput(SIXTY_FIVE);
        grouper.setBoundedInput("123");
        grouper.setBoundedInput("1234567890123456789012");
        assertEquals("10101", grouper.input);
    }

    @Test
    public void lengthsWithoutACaseLeaveFormattedAsItWas() {
        TextGrouper grouper = new TextGrouper();
        grouper.input = "1234567";
        grouper.groupByThree();
        assertEquals("1 234 567", grouper.formatted);

        grouper.input = "123";
        grouper.groupByThree();
        grouper.input = "1010";
        grouper.groupByFour();
        grouper.input = "10101";
        grouper.groupByFour();
        assertEquals("1 234 567", grouper.formatted);
    }
}
