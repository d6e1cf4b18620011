/*
 * Reuses a FieldFocusListener to activate the touched field on every touch event, ahead of any
 * real focus change.
 */
package app.grouping;

import android.view.MotionEvent;
import android.view.View;

import com.talrelia.base.FirstFragment;

/**
 * Makes a touched field the active one, as FieldFocusListener does on focus, and lets the touch go
 * on to the field.
 */
public final class FieldTouchListener implements View.OnTouchListener {

    private final FieldFocusListener activator;

    public FieldTouchListener(FirstFragment fragment, int mode) {
        activator = new FieldFocusListener(fragment, mode);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activator.onFocusChange(view, true);
        // Returning false leaves the event unconsumed, so the field still takes focus and places
        // its cursor.
        return false;
    }
}
