/*
 * Gives every item the same pixel offsets, fixed at construction: top above, bottom below, and
 * side on both left and right.
 */
package ru.zenmerex.sianie.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given margins (pixels) around every item: top, both sides, bottom.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int side;
    private final int bottom;

    public MarginItemDecoration(int top, int side, int bottom) {
        this.top = top;
        this.side = side;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, so side fills both horizontal slots.
        outRect.set(side, top, side, bottom);
    }
}
