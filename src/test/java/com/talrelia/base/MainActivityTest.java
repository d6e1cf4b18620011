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
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (FirstFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void tap(EditText field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        field.setSelection(field.length());
    }

    private void type(EditText field, String keys) {
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
        }
    }

    private void eraseAll(EditText field) {
        field.setSelection(field.length());
        field.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(field.length(), 0);
    }

    private void pick(int menuItemId) {
        Menu menu = shadowOf(activity).getOptionsMenu();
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
        assertTrue(fragment.hexEdit.hasFocus() && fragment.hexFocused);
        assertSame(fragment.boldTypeface, fragment.hexEdit.getTypeface());
        assertSame(fragment.regularTypeface, fragment.binEdit.getTypeface());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Copy", menu.findItem(R.id.action_copy).getTitle().toString());
        assertEquals("Delete", menu.findItem(R.id.action_delete).getTitle().toString());
    }
}
