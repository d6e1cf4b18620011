/*
 * Drives the real MainActivity under Robolectric: the helpers tap, type, erase and pick menu items
 * as a user would, and each test checks all four fields through assertFields. The tests pin the
 * conversions, each base's display grouping (decimal commas, octal threes, binary fours with zero
 * padding), the rule that a key pushing the value past Long.MAX_VALUE is dropped, the single
 * active field, and the copy and delete menu actions.
 */
package com.talrelia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as its user runs it: MainActivity started, fields tapped and typed into, menu items
 * picked from the action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private FirstFragment fragment;

    @Before
    public void startApp() {
        // setup() runs the activity through create, start and resume, and MainActivity adds
        // exactly one fragment, so index 0 is FirstFragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (FirstFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void tap(EditText field) {
        long now = SystemClock.uptimeMillis();
        // Down and up each pass through the field's touch listener first, which makes it active;
        // idling the main looper then runs any posted work.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the cursor to the end so typed keys append.
        field.setSelection(field.length());
    }

    private void type(EditText field, String keys) {
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            // Committing one character at a time makes the active watcher run after every key, as
            // a keyboard would.
            keyboard.commitText(String.valueOf(key), 1);
        }
    }

    private void eraseAll(EditText field) {
        field.setSelection(field.length());
        // Deleting field.length() characters before a cursor at the end removes all the text in
        // one edit.
        field.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(field.length(), 0);
    }

    private void pick(int menuItemId) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        // A true result means the item was handled, so a missing or unhandled item fails here.
        assertTrue(menu.performIdentifierAction(menuItemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertFields(String hex, String dec, String oct, String bin) {
        assertEquals(hex, fragment.hexEdit.getText().toString());
        assertEquals(dec, fragment.decEdit.getText().toString());
        assertEquals(oct, fragment.octEdit.getText().toString());
        assertEquals(bin, fragment.binEdit.getText().toString());
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void startShowsFourFieldsInTheLoadedFontAndTheMenu() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(fragment.hexEdit.isShown() && fragment.decEdit.isShown()
                && fragment.octEdit.isShown() && fragment.binEdit.isShown());
        // The hex field starts focused and active, and so bold.
        assertTrue(fragment.hexEdit.hasFocus() && fragment.hexFocused);
        assertSame(fragment.boldTypeface, fragment.hexEdit.getTypeface());
        assertSame(fragment.regularTypeface, fragment.binEdit.getTypeface());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Copy", menu.findItem(R.id.action_copy).getTitle().toString());
        assertEquals("Delete", menu.findItem(R.id.action_delete).getTitle().toString());
    }

    @Test
    public void hexEntryFillsTheOthersRevertsPastTheLimitAndBlanksWhenEmptied() {
        tap(fragment.hexEdit);
        type(fragment.hexEdit, "4d2");
        // 0x4D2 is 1234, octal 2322 and binary 10011010010; the binary is padded to twelve digits
        // and every field but hex is grouped.
        assertFields("4D2", "1,234", "2 322", "0100 1101 0010");

        eraseAll(fragment.hexEdit);
        // A sixteenth digit would make 2^63, past Long.MAX_VALUE, so it is dropped and fifteen
        // digits stay: 2^59, octal 4 and nineteen zeros, binary 1 and fifty-nine zeros.
        type(fragment.hexEdit, "8000000000000000");
        assertFields("800000000000000", "576,460,752,303,423,488", "40 000 000 000 000 000 000",
                "1000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000");

        eraseAll(fragment.hexEdit);
        assertFields("", "", "", "");
    }

    @Test
    public void hexEntryDropsTheZeroThatTheFieldHeld() {
        tap(fragment.decEdit);
        type(fragment.decEdit, "0");
        assertFields("0", "0", "0", "0000");
        tap(fragment.hexEdit);
        type(fragment.hexEdit, "5");
        // The lone zero in hex is replaced rather than giving 05.
        assertFields("5", "5", "5", "0101");
    }

    @Test
    public void decimalEntryIsRegroupedFillsTheOthersAndRevertsPastTheLimit() {
        tap(fragment.decEdit);
        type(fragment.decEdit, "1234");
        assertFields("4D2", "1,234", "2 322", "0100 1101 0010");

        eraseAll(fragment.decEdit);
        // A twentieth digit would make 10^19, past Long.MAX_VALUE, so 10^18 stays, which is
        // DE0B6B3A7640000 in hex.
        type(fragment.decEdit, "10000000000000000000");
        assertFields("DE0B6B3A7640000", "1,000,000,000,000,000,000", "67 405 553 164 731 000 000",
                "1101 1110 0000 1011 0110 1011 0011 1010 0111 0110 0100 0000 0000 0000 0000");
        eraseAll(fragment.decEdit);
        assertFields("", "", "", "");
    }

    @Test
    public void octalEntryIsGroupedInThreesAndRevertsPastTwentyOneSevens() {
        tap(fragment.octEdit);
        // Leading zeros are dropped from the octal field: 0017 shows as 17, decimal 15.
        type(fragment.octEdit, "0017");
        assertFields("F", "15", "17", "1111");

        eraseAll(fragment.octEdit);
        // Twenty-one sevens are 2^63 - 1, Long.MAX_VALUE, so the twenty-second is dropped.
        type(fragment.octEdit, "7777777777777777777777");
        assertFields("7FFFFFFFFFFFFFFF", "9,223,372,036,854,775,807", "777 777 777 777 777 777 777",
                "0111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111 1111");
    }

    @Test
    public void binaryEntryIsGroupedInFoursAndRevertsASixtyFourthBit() {
        tap(fragment.binEdit);
        type(fragment.binEdit, "10011010010");
        assertFields("4D2", "1,234", "2 322", "0100 1101 0010");

        eraseAll(fragment.binEdit);
        // A one and sixty-three zeros is 2^63, so the last zero is dropped and 2^62 remains; the
        // display pads it to sixty-four digits.
        type(fragment.binEdit, "1000000000000000000000000000000000000000000000000000000000000000");
        assertFields("4000000000000000", "4,611,686,018,427,387,904", "400 000 000 000 000 000 000",
                "0100 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000 0000");
    }

    @Test
    public void focusingOrTouchingAFieldMakesItTheOnlyActiveOne() {
        tap(fragment.decEdit);
        assertTrue(fragment.decFocused);
        assertFalse(fragment.hexFocused || fragment.octFocused || fragment.binFocused);
        assertSame(fragment.boldTypeface, fragment.decEdit.getTypeface());
        assertSame(fragment.regularTypeface, fragment.hexEdit.getTypeface());
        type(fragment.decEdit, "255");
        assertFields("FF", "255", "377", "1111 1111");

        assertTrue(fragment.octEdit.requestFocus());
        assertTrue(fragment.octFocused);
        assertFalse(fragment.hexFocused || fragment.decFocused || fragment.binFocused);
        assertSame(fragment.boldTypeface, fragment.octEdit.getTypeface());
        assertSame(fragment.regularTypeface, fragment.decEdit.getTypeface());
        // decEdit's watcher is detached once octal is active, so the typed 9 changes only
        // decEdit's own text.
        type(fragment.decEdit, "9");
        assertFields("FF", "2559", "377", "1111 1111");

        // A false return from onCreateActionMode keeps the text selection action mode from opening
        // on the octal field.
        assertFalse(fragment.octEdit.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));
    }

    @Test
    public void copyPutsTheActiveValueWithoutSeparatorsOnTheClipboard() {
        tap(fragment.decEdit);
        type(fragment.decEdit, "1234567");
        pick(R.id.action_copy);
        assertEquals("1234567", clipboardText());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());

        tap(fragment.binEdit);
        pick(R.id.action_copy);
        // 1234567 is twenty-one binary digits; the copy keeps the padding zeros up to twenty-four
        // and drops only the spaces.
        assertEquals("000100101101011010000111", clipboardText());
    }

    @Test
    public void copyOfAnEmptyFieldClearsTheClipboardWithoutAToast() {
        tap(fragment.octEdit);
        pick(R.id.action_copy);
        // The clip still exists with empty text, so clipboardText reads an empty string rather
        // than failing.
        assertEquals("", clipboardText());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void deleteBlanksAllFieldsAndTheActiveOneConvertsAgain() {
        tap(fragment.hexEdit);
        type(fragment.hexEdit, "FF");
        pick(R.id.action_delete);
        assertFields("", "", "", "");

        // Hex stays the active field after delete, so typing into it converts again.
        type(fragment.hexEdit, "A");
        assertFields("A", "10", "12", "1010");
        type(fragment.binEdit, "1");
        // binEdit has no watcher attached while hex is active, so its edit leaves the other fields
        // unchanged.
        assertFields("A", "10", "12", "11010");
    }
}
