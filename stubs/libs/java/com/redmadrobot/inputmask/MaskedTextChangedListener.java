// Stand-in for redmadrobot input-mask's MaskedTextChangedListener (not served by any registry): formats digits by a mask as the user types.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * In the format, characters inside [] are digit slots and others are literals, e.g.
 * "([000]) [000]-[00]-[00]" makes "(900) 123-45-67". A stray ']' is ignored.
 */
public class MaskedTextChangedListener implements TextWatcher {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean editing;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String in = s.toString();
        int lastDigit = -1;
        for (int k = 0; k < in.length(); k++) if (Character.isDigit(in.charAt(k))) lastDigit = k;
        StringBuilder out = new StringBuilder();
        StringBuilder digits = new StringBuilder();
        int i = 0;
        int slots = 0;
        boolean inSlot = false;
        boolean done = false;
        for (char m : format.toCharArray()) {
            if (m == '[' || m == ']') {
                inSlot = m == '[';
            } else if (inSlot) {
                slots++;
                while (!done && i < in.length() && !Character.isDigit(in.charAt(i))) i++;
                if (done || i >= in.length()) {
                    done = true;
                } else {
                    out.append(in.charAt(i));
                    digits.append(in.charAt(i++));
                }
            } else if (!done) {
                // A literal is kept where typed, and added only before a digit still to place
                if (i < in.length() && in.charAt(i) == m) i++;
                else if (i > lastDigit) done = true;
                if (!done) out.append(m);
            }
        }
        if (!in.contentEquals(out)) {
            editing = true;
            s.replace(0, s.length(), out);
            editing = false;
            field.setSelection(s.length());
        }
        if (valueListener != null) valueListener.onTextChanged(digits.length() == slots, digits.toString());
    }
}
