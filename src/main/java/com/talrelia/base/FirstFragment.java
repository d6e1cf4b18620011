/*
 * Keeps four fields, hexadecimal, decimal, octal and binary, showing the same value, with
 * Long.MAX_VALUE as the largest allowed. Each field's TextWatcher checks the typed value against
 * that limit and reverts the edit when it is too large. Otherwise it rewrites its own field in
 * display form and calls the matching static updateFrom method, which converts the digits and
 * fills the other three fields. A correction flag in each watcher makes the watcher ignore its own
 * setText calls. The four focus flags choose which field the copy action reads and which watcher
 * the delete action reattaches.
 */
package com.talrelia.base;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.grouping.BinaryFormatter;
import app.grouping.FieldFocusListener;
import app.grouping.FieldTouchListener;
import app.grouping.TextGrouper;

import com.google.android.material.textfield.TextInputEditText;

import convert.BaseConverter;

import java.math.BigInteger;
import java.util.Locale;
import java.util.Objects;

public class FirstFragment extends Fragment {

    public TextInputEditText decEdit;
    public TextInputEditText hexEdit;
    public TextInputEditText octEdit;
    public TextInputEditText binEdit;
    /**
     * One flag per field. Hex starts true, so the hex field counts as focused before any focus
     * change. The copy and delete actions test the flags in hex, dec, oct, bin order and use the
     * first one that is set.
     */
    public Boolean hexFocused = true;
    public Boolean decFocused = false;
    public Boolean octFocused = false;
    public Boolean binFocused = false;
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    /**
     * Base of the mode numbers given to the focus and touch listeners: hex gets 0, decimal 1,
     * octal 2 and binary 3.
     */
    public static final int INITIAL_MODE = 0;

    /**
     * Takes plain decimal digits without separators, parses them with BigInteger and writes the
     * hex, octal and binary forms into the other fields. The decimal field itself is not
     * rewritten. A NumberFormatException turns all three results into empty strings before they
     * are displayed.
     */
    public static void updateFromDecimal(FirstFragment fragment, String input) {
        try {
            String hexaTxt = null;
            String octalTxt = null;
            String binaryTxt = null;

            if (input.length() <= 0 || input.length() >= 20) {
                input = null;
            }

            if (input.length() > 0 && input.length() < 20) {
                try {
                    BigInteger inNr = new BigInteger(input);
                    // toString(16) yields lower-case digits, for example 255 gives "ff".
                    hexaTxt = inNr.toString(16);
                    octalTxt = inNr.toString(8);
                    binaryTxt = inNr.toString(2);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    hexaTxt = "";
                    octalTxt = "";
                    binaryTxt = "";
                }
            }

            fragment.hexEdit.setText(hexaTxt);

            if (octalTxt != null) {
                // Octal results of up to three digits are shown as they are. Longer ones, such as
                // "1750" for 1000, go through TextGrouper.groupByThree and its formatted result is
                // shown.
                if (octalTxt.length() < 4) {
                    fragment.octEdit.setText(octalTxt);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setBoundedInput(octalTxt);
                    grouping.groupByThree();
                    fragment.octEdit.setText(grouping.formatted);
                }
            }

            if (binaryTxt != null) {
                // The digits are padded by BinaryFormatter first. The length test is made on the
                // padded text, so only padded results of four characters or fewer skip grouping by
                // four.
                BinaryFormatter formatter = new BinaryFormatter();
                formatter.setDigits(binaryTxt);
                formatter.pad();
                if(formatter.padded.length() < 5) {
                    fragment.binEdit.setText(formatter.padded);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setInput(formatter.padded);
                    grouping.groupByFour();
                    fragment.binEdit.setText(grouping.formatted);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the hex text to a BaseConverter built with 1 and fills octal, decimal and binary from
     * its results, without rewriting the hex field. The text is assigned to converter.input only
     * when it has 1 to 16 characters; 16 hex digits are 64 bits.
     */
    public static void updateFromHex(FirstFragment fragment, String input) {
        try {
            BaseConverter converter = new BaseConverter(1);
            if(input.length() > 0 && input.length() < 17) converter.input = input;
            converter.convertHex();
            String octalTxt = converter.getOctal();

            if (octalTxt != null) {
                if (octalTxt.length() < 4) {
                    fragment.octEdit.setText(octalTxt);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setBoundedInput(octalTxt);
                    grouping.groupByThree();
                    fragment.octEdit.setText(grouping.formatted);
                }
            }

            // The decimal text is shown exactly as getDecimal returns it, with no regrouping here.
            fragment.decEdit.setText(converter.getDecimal());

            // The binary result is read from the public binary field rather than from a getter. A
            // null value leaves the binary field unchanged.
            if (converter.binary != null) {
                BinaryFormatter formatter = new BinaryFormatter();
                formatter.setDigits(converter.binary);
                formatter.pad();
                if(formatter.padded.length() < 5) {
                    fragment.binEdit.setText(formatter.padded);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setInput(formatter.padded);
                    grouping.groupByFour();
                    fragment.binEdit.setText(grouping.formatted);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses octal digits as a long and writes decimal, hex and binary into the other fields; the
     * octal field is not rewritten here. Long arithmetic is enough because octWatcher only passes
     * values up to Long.MAX_VALUE.
     */
    public static void updateFromOctal(FirstFragment fragment, String input) {
        try {
            String decTxt = null;
            String hexaTxt = null;
            String binaryTxt = null;

            if (input.length() <= 0 || input.length() >= 22) {
                input = null;
            }

            if (input.length() > 0 && input.length() < 22) {
                try {
                    // Spaces are removed first, so grouped text such as "1 750" still parses. In
                    // radix 8, "1750" gives 1000.
                    long inNr = Long.parseLong(input.replace(" ",""), 8);
                    // %,d inserts the default locale's grouping separator: 1000000 becomes
                    // "1,000,000" in an English locale. decWatcher strips these separators again
                    // before it parses.
                    decTxt = String.format(Locale.getDefault(),"%,d", inNr);
                    // Long.toHexString yields lower-case digits, as BigInteger does in
                    // updateFromDecimal.
                    hexaTxt = Long.toHexString(inNr);
                    binaryTxt = Long.toBinaryString(inNr);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    decTxt = "";
                    hexaTxt = "";
                    binaryTxt = "";
                }
            }

            fragment.hexEdit.setText(hexaTxt);
            fragment.decEdit.setText(decTxt);

            if (binaryTxt != null) {
                BinaryFormatter formatter = new BinaryFormatter();
                formatter.setDigits(binaryTxt);
                formatter.pad();
                if(formatter.padded.length() < 5) {
                    fragment.binEdit.setText(formatter.padded);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setInput(formatter.padded);
                    grouping.groupByFour();
                    fragment.binEdit.setText(grouping.formatted);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands binary digits to a BaseConverter built with 0 and fills hex, decimal and octal from
     * it. The text is assigned only when it has 1 to 64 characters. Hex is read directly from the
     * converter's hex field; decimal and octal come from getters.
     */
    public static void updateFromBinary(FirstFragment fragment, String input) {
        try {
            BaseConverter converter = new BaseConverter(0);
            if(input.length() > 0 && input.length() < 65) converter.input = input;
            converter.convertBinary();
            fragment.hexEdit.setText(converter.hex);
            fragment.decEdit.setText(converter.getDecimal());

            String octalTxt = converter.getOctal();

            if (octalTxt != null) {
                if (octalTxt.length() < 4) {
                    fragment.octEdit.setText(octalTxt);
                } else {
                    TextGrouper grouping = new TextGrouper();
                    grouping.setBoundedInput(octalTxt);
                    grouping.groupByThree();
                    fragment.octEdit.setText(grouping.formatted);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout and finds the four fields. It gives each the bold typeface and input
     * restrictions, turns off selection and the clipboard toolbar, and attaches a focus and a
     * touch listener tagged with the field's mode number. Both typefaces are loaded here, so they
     * stay null until the view is created.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Enable this fragment's options menu
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_first, container, false);

        boldTypeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Roboto-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Roboto-Regular.ttf");

        hexEdit = view.findViewById(R.id.hexaEdit);
        hexEdit.setTypeface(boldTypeface);
        // AllCaps is set first. The block below appends a LengthFilter to the current filter array
        // instead of replacing it, so both filters stay active. hexWatcher narrows the 16-digit
        // limit further to Long.MAX_VALUE.
        hexEdit.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        InputFilter fil = new InputFilter.LengthFilter(16);
        InputFilter[] FArray;
        FArray = hexEdit.getFilters();
        // Builds a copy one slot longer with the length filter last. The else branch covers a
        // field that has no filters.
        if (FArray != null && FArray.length > 0) {
            InputFilter[] NFArray = new InputFilter[FArray.length + 1];
            System.arraycopy(FArray, 0, NFArray, 0, FArray.length);
            NFArray[FArray.length] = fil;
            FArray = NFArray;
        } else {
            FArray = new InputFilter[] {fil};
        }
        hexEdit.setFilters(FArray);

        decEdit = view.findViewById(R.id.decEdit);
        decEdit.setTypeface(boldTypeface);
        octEdit = view.findViewById(R.id.octEdit);
        octEdit.setTypeface(boldTypeface);
        binEdit = view.findViewById(R.id.binEdit);
        binEdit.setTypeface(boldTypeface);

        // Makes the binary field's keyboard show a Next action.
        binEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Long-click and selection are turned off, and one shared ActionModeCallback is set on
        // every field, so no cut, copy or paste toolbar opens. Copying goes through the options
        // menu.
        hexEdit.setLongClickable(false);
        hexEdit.setTextIsSelectable(false);
        ActionMode.Callback callback = new ActionModeCallback();
        // Insertion action-mode callbacks exist only from API 23 (Build.VERSION_CODES.M), so older
        // devices get only the selection callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hexEdit.setCustomInsertionActionModeCallback(callback);
        }
        hexEdit.setCustomSelectionActionModeCallback(callback);

        decEdit.setLongClickable(false);
        decEdit.setTextIsSelectable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decEdit.setCustomInsertionActionModeCallback(callback);
        }
        decEdit.setCustomSelectionActionModeCallback(callback);

        octEdit.setLongClickable(false);
        octEdit.setTextIsSelectable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            octEdit.setCustomInsertionActionModeCallback(callback);
        }
        octEdit.setCustomSelectionActionModeCallback(callback);

        binEdit.setLongClickable(false);
        binEdit.setTextIsSelectable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binEdit.setCustomInsertionActionModeCallback(callback);
        }
        binEdit.setCustomSelectionActionModeCallback(callback);

        // Each field gets its own focus and touch listener instances, each carrying this fragment
        // and the field's mode number.
        hexEdit.setOnFocusChangeListener(new FieldFocusListener(this, INITIAL_MODE));
        hexEdit.setOnTouchListener(new FieldTouchListener(this, INITIAL_MODE));

        decEdit.setOnFocusChangeListener(new FieldFocusListener(this, INITIAL_MODE + 1));
        decEdit.setOnTouchListener(new FieldTouchListener(this, INITIAL_MODE + 1));

        octEdit.setOnFocusChangeListener(new FieldFocusListener(this, INITIAL_MODE + 2));
        octEdit.setOnTouchListener(new FieldTouchListener(this, INITIAL_MODE + 2));

        binEdit.setOnFocusChangeListener(new FieldFocusListener(this, INITIAL_MODE + 3));
        binEdit.setOnTouchListener(new FieldTouchListener(this, INITIAL_MODE + 3));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Checks hex input against Long.MAX_VALUE, trims leading zeros and converts the value to the
     * other bases. correction is set around the watcher's own setText calls so the nested
     * callbacks return at once. It belongs to this watcher alone, so it does not silence the other
     * fields' watchers.
     */
    public final TextWatcher hexWatcher = new TextWatcher() {

        // Snapshot of the text and caret taken before each user edit; used to undo an edit that
        // goes over the limit.
        String oldTxt;
        int oldSelection;
        boolean correction = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Skipping during a correction keeps the watcher's own rewrite from overwriting the
            // snapshot.
            if (correction) {
                return;
            }
            oldTxt = s.toString();
            // Stores the caret position, so a rejected edit puts the caret back where it was.
            oldSelection = hexEdit.getSelectionStart();
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (correction) {
                    return;
                }
                // Accepts 1 to 16 characters. compareTo < 1 means less than or equal, so
                // 7FFFFFFFFFFFFFFF is kept and 8000000000000000 is reverted.
                if (s.length() > 0 && s.length() < 17) {
                    // Test input value against limit
                    if (new BigInteger(String.valueOf(s), 16).compareTo(new BigInteger(String.valueOf(Long.MAX_VALUE))) < 1) {
                        String outTxt = String.valueOf(s);
                        // The pattern ^0+(?!$) drops leading zeros but keeps a lone final zero:
                        // typing 5 after "0" turns "05" into "5", while "0" stays "0".
                        if (oldTxt.equals("0")) {
                            // If all hexa digits are removed older value defaults to zero
                            outTxt = s.toString().replaceFirst("^0+(?!$)", "");
                            correction = true;
                            hexEdit.setText(outTxt);
                            hexEdit.setSelection(hexEdit.length());
                            correction = false;

                        } else  if (oldTxt.length() > 0 && s.toString().startsWith("0")) {
                            // Remove excess leading zeroes from input
                            outTxt = s.toString().replaceFirst("^0+(?!$)", "");
                            correction = true;
                            hexEdit.setText(outTxt);
                            correction = false;
                        }

                        // Converts outTxt, the trimmed text, so no leading zeros are passed to the
                        // conversion.
                        updateFromHex(FirstFragment.this, outTxt);

                    } else {
                        // Revert input to previous values if it exceeds 63 bits
                        correction = true;
                        // Runs with correction still true; the flag is only cleared after the
                        // branches, so restoring oldTxt does not re-enter the limit check.
                        // oldSelection puts the caret back.
                        hexEdit.setText(oldTxt);
                        hexEdit.setSelection(oldSelection);
                    }

                } else {
                    // Blank all other inputs if hexa input field is empty
                    correction = true;
                    decEdit.setText("");
                    octEdit.setText("");
                    binEdit.setText("");
                }
                // Clears the flag for the revert and blank branches; the accepting branch has
                // already cleared it.
                correction = false;

            } catch (Exception e) {
                // A NumberFormatException from a character BigInteger cannot read in base 16 ends
                // here. It is only logged, and the field keeps the typed text.
                e.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Checks decimal input against Long.MAX_VALUE, rewrites it with locale grouping separators and
     * converts the bare digits to the other bases.
     */
    public final TextWatcher decWatcher = new TextWatcher() {

        String oldTxt;
        boolean correction = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (correction) {
                return;
            }
            // Only the text is stored; a revert puts the caret at the end.
            oldTxt = s.toString();

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (correction) {
                    return;
                }
                // Separators are stripped before counting, so "12,345" counts as five digits.
                // Up to 20 digits reach the limit test, so a digit typed after the 19 of
                // Long.MAX_VALUE is reverted.
                String inStr = s.toString().replaceAll("[^\\d ]", "");
                if (inStr.length() > 0 && inStr.length() < 21) {
                    BigInteger tmpNr = new BigInteger(inStr);

                    // Test input value against limit
                    if (tmpNr.compareTo(new BigInteger(String.valueOf(Long.MAX_VALUE))) < 1) {
                        correction = true;
                        // Example: typing 5 after "1,234" gives the digits 12345, shown as
                        // "12,345". The caret moves to the end because the inserted separators
                        // shift positions.
                        String decVal = String.format(Locale.getDefault(),"%,d", tmpNr);
                        decEdit.setText(decVal);
                        decEdit.setSelection(decEdit.length());
                        correction = false;

                        // Passes inStr, the digits without separators, because BigInteger(String)
                        // does not accept grouping commas.
                        updateFromDecimal(FirstFragment.this, inStr);

                    } else {
                        // Revert input to previous values if it exceeds 63 bits
                        correction = true;
                        // oldTxt is already formatted, so restoring it brings back the previous
                        // display unchanged.
                        decEdit.setText(oldTxt);
                        decEdit.setSelection(decEdit.length());
                    }
                } else {
                    // Blank all other inputs if decimal input field is empty
                    correction = true;
                    hexEdit.setText("");
                    octEdit.setText("");
                    binEdit.setText("");
                }
                correction = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };

    /**
     * Checks octal input against Long.MAX_VALUE, rewrites it without leading zeros and in groups,
     * and converts it to the other bases.
     */
    public final TextWatcher octWatcher = new TextWatcher() {

        String oldTxt;
        boolean correction = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (correction) {
                return;
            }
            oldTxt = s.toString();

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (correction) {
                    return;
                }
                // Grouping spaces are stripped. Up to 22 octal digits reach the limit test, so a
                // digit typed after the 21 sevens of Long.MAX_VALUE is reverted.
                String inStr = s.toString().replaceAll("[^\\d]", "");
                if (inStr.length() > 0 && inStr.length() < 23) {
                    // Parsed in radix 8; a digit 8 or 9 makes BigInteger throw, and the catch
                    // below only logs it.
                    BigInteger tmpNr = new BigInteger(inStr, 8);

                    // Test input value against limit
                    if (tmpNr.compareTo(new BigInteger(String.valueOf(Long.MAX_VALUE))) < 1) {
                        // Example: "01234" trims to "1234". Four or more digits are grouped by
                        // three; shorter results are shown as they are.
                        String trimmedStr = inStr.replaceFirst("^0+(?!$)", "");
                        correction = true;

                        if (trimmedStr.length() < 4) {
                            octEdit.setText(trimmedStr);
                        } else {
                            TextGrouper grouping = new TextGrouper();
                            grouping.setBoundedInput(trimmedStr);
                            grouping.groupByThree();
                            octEdit.setText(grouping.formatted);
                        }

                        octEdit.setSelection(octEdit.length());

                        correction = false;

                        // Passes inStr, with spaces removed but leading zeros kept; this is the
                        // text updateFromOctal parses.
                        updateFromOctal(FirstFragment.this, inStr);

                    } else {
                        // Revert input to previous values if it exceeds 63 bits
                        correction = true;
                        octEdit.setText(oldTxt);
                        octEdit.setSelection(octEdit.length());
                    }

                } else {
                    // Blank all other inputs if octal input field is empty
                    correction = true;
                    hexEdit.setText("");
                    decEdit.setText("");
                    binEdit.setText("");
                }

                correction = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Checks binary input against Long.MAX_VALUE, pads and groups it for display, and converts the
     * trimmed digits to the other bases.
     */
    public final TextWatcher binWatcher = new TextWatcher() {

        String oldTxt;
        boolean correction = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (correction) {
                return;
            }
            oldTxt = s.toString();

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (correction) {
                    return;
                }

                String inStr = s.toString().replaceAll("[^\\d]", "");
                // Remove redundant zeroes from input
                inStr = inStr.replaceFirst("^0+(?!$)", "");
                // Leading zeros are already gone, so the 64-character bound counts significant
                // bits. The limit test then allows at most 63 ones, which is Long.MAX_VALUE.
                if (inStr.length() > 0 && inStr.length() < 65) {
                    BigInteger tmpNr = new BigInteger(inStr, 2);

                    // Test input value against limit
                    if (tmpNr.compareTo(new BigInteger(String.valueOf(Long.MAX_VALUE))) < 1) {
                        correction = true;
                        // Display form: BinaryFormatter pads the digits. Padded text of five or
                        // more characters is grouped by four; shorter padded text is shown as is.
                        BinaryFormatter formatter = new BinaryFormatter();
                        formatter.setDigits(inStr);
                        formatter.pad();
                        if(formatter.padded.length() < 5) {
                            binEdit.setText(formatter.padded);
                        } else {
                            TextGrouper grouping = new TextGrouper();
                            grouping.setInput(formatter.padded);
                            grouping.groupByFour();
                            binEdit.setText(grouping.formatted);
                        }

                        binEdit.setSelection(binEdit.length());
                        correction = false;

                        // updateFromBinary receives the zero-trimmed digits, not the padded
                        // display text.
                        updateFromBinary(FirstFragment.this, inStr);

                    } else {
                        // Revert input to previous values if it exceeds 63 bits
                        correction = true;
                        binEdit.setText(oldTxt);
                        binEdit.setSelection(binEdit.length());
                    }

                } else {
                    // Blank all other inputs if binary input field is empty
                    correction = true;
                    hexEdit.setText("");
                    decEdit.setText("");
                    octEdit.setText("");
                }

                correction = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Handles the copy and delete actions from menu_main. Copy reads the first field whose focus
     * flag is set and strips its separators, so "1,234" copies as "1234" and "1 750" as "1750".
     * Delete clears all four fields.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        String tmpTxt = "";
        switch (item.getItemId()) {
            case R.id.action_copy:
                ClipboardManager clipboard = (ClipboardManager) requireActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                if (hexFocused) {
                    tmpTxt = Objects.requireNonNull(hexEdit.getText()).toString();
                } else if (decFocused) {
                    // Decimal drops every non-digit; octal and binary drop whitespace; hex is
                    // copied exactly as shown.
                    tmpTxt = Objects.requireNonNull(decEdit.getText()).toString().replaceAll("[^0-9]","");
                } else if (octFocused) {
                    tmpTxt = Objects.requireNonNull(octEdit.getText()).toString().replaceAll("\\s","");
                } else if (binFocused) {
                    tmpTxt = Objects.requireNonNull(binEdit.getText()).toString().replaceAll("\\s","");
                }

                // The clip is set even when tmpTxt is empty, for example when no flag is set; only
                // the toast needs text.
                ClipData clip = ClipData.newPlainText("simple text", tmpTxt);
                clipboard.setPrimaryClip(clip);

                if (tmpTxt.length() > 0) {
                    Toast.makeText(getActivity(),
                            R.string.message_copied, Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_delete:
                // Watchers are detached before clearing, so blanking one field does not start
                // conversions or blanking in the others.
                hexEdit.removeTextChangedListener(hexWatcher);
                decEdit.removeTextChangedListener(decWatcher);
                octEdit.removeTextChangedListener(octWatcher);
                binEdit.removeTextChangedListener(binWatcher);
                hexEdit.setText("");
                decEdit.setText("");
                octEdit.setText("");
                binEdit.setText("");
                // Only the focused field's watcher is attached again; the other three stay
                // detached after a delete.
                if (hexFocused) hexEdit.addTextChangedListener(hexWatcher);
                else if (decFocused) decEdit.addTextChangedListener(decWatcher);
                else if (octFocused) octEdit.addTextChangedListener(octWatcher);
                else if (binFocused) binEdit.addTextChangedListener(binWatcher);
                return true;

            default:
                return false;
        }

    }

    /**
     * Items inflated here are dispatched to onOptionsItemSelected. onCreateView calls
     * setHasOptionsMenu(true), which the fragment needs for this method to be called.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

}
