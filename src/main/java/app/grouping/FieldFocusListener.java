/*
 * On gaining focus, marks one of the fragment's four fields active by mode: only that field's flag
 * is true, only its watcher is attached, and only it is bold. Modes index the hex, decimal, octal
 * and binary arrays built here, so mode must be 0 to 3 or fields[mode] throws.
 */
package app.grouping;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.talrelia.base.FirstFragment;

/**
 * Makes a field the active one when it gains focus. Modes 0 to 3 stand for hex, decimal, octal and
 * binary. The field's flag alone is set and its watcher alone is attached, so the converted text
 * written into the other fields does not echo back; the active field is bold, the others regular.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {

    private final FirstFragment fragment;
    private final int mode;

    public FieldFocusListener(FirstFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        fragment.hexFocused = mode == 0;
        fragment.decFocused = mode == 1;
        fragment.octFocused = mode == 2;
        fragment.binFocused = mode == 3;
        EditText[] fields = {fragment.hexEdit, fragment.decEdit, fragment.octEdit, fragment.binEdit};
        TextWatcher[] watchers = {fragment.hexWatcher, fragment.decWatcher, fragment.octWatcher,
                fragment.binWatcher};
        // Every watcher is removed first, including the active one, so repeated focus or touch
        // never attaches the same watcher twice.
        for (int i = 0; i < fields.length; i++) {
            fields[i].removeTextChangedListener(watchers[i]);
            fields[i].setTypeface(i == mode ? fragment.boldTypeface : fragment.regularTypeface);
        }
        fields[mode].addTextChangedListener(watchers[mode]);
    }
}
