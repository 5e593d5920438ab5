/*
 * Replaces the EditText's own drawing with a row of four underlines, each showing one typed
 * character centred above it. init fixes the spacing, the line width and the length limit, and
 * onDraw relies on all three.
 */
package ru.zenmerex.sianie.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for the 4-character confirmation code, drawn as one underlined box per character.
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float space;

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The 16dp gap and 2dp line scale with density, so at a density of 2 the gap is 32px and
        // the line is 4px.
        float density = getResources().getDisplayMetrics().density;
        space = 16 * density;
        linePaint.setStrokeWidth(2 * density);
        setBackgroundResource(0);
        setCursorVisible(false);
        // The length filter keeps the text to at most four characters, so onDraw never has more
        // characters than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the width left after three gaps into four boxes; at 400px wide with no padding
        // and a 32px gap, each box is (400 - 96) / 4 = 76px.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - space * (MAX_LENGTH - 1)) / MAX_LENGTH;
        // Raises the line by its stroke width so the whole stroke stays above the bottom padding.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        float x = getPaddingLeft();
        for (int i = 0; i < MAX_LENGTH; i++) {
            // Filled boxes take the text colour and empty ones the hint colour.
            linePaint.setColor(i < length ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(x, bottom, x + boxWidth, bottom, linePaint);
            if (i < length) {
                float charWidth = textPaint.measureText(text, i, i + 1);
                // The character is centred in its box, and its baseline sits half a gap above the
                // line.
                canvas.drawText(text, i, i + 1, x + (boxWidth - charWidth) / 2, bottom - space / 2, textPaint);
            }
            x += boxWidth + space;
        }
    }
}
