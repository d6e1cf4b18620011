/*
 * Checks TextGrouper's length limits and grouping through its public input and formatted fields.
 */
package app.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextGrouperTest {

    /**
     * Five times thirteen gives sixty-five characters, a length setInput rejects.
     */
    private static final String SIXTY_FIVE = "10101".repeat(13);

    @Test
    public void rejectedLengthsKeepThePreviousInput() {
        TextGrouper grouper = new TextGrouper();
        grouper.setInput("1010");
        // setInput rejects a length of four, so input is still null.
        assertNull(grouper.input);
        grouper.setInput("10101");
        grouper.setInput(SIXTY_FIVE);
        grouper.setBoundedInput("123");
        grouper.setBoundedInput("1234567890123456789012");
        assertEquals("10101", grouper.input);
    }

    @Test
    public void fourCharactersAreOneGroupAndLengthsWithoutACaseFailAndClearFormatted() {
        TextGrouper grouper = new TextGrouper();
        grouper.setBoundedInput("1010");
        grouper.groupByFour();
        assertEquals("1010", grouper.formatted);

        grouper.setInput("1234567890123456789012");
        // formatted held "1010" before this call; the throw for a length with no case also resets
        // it to null.
        assertThrows(IllegalStateException.class, grouper::groupByThree);
        assertNull(grouper.formatted);
    }
}
