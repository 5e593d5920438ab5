/*
 * getItemOffsets reserves space above each group-opening item equal to its header's height, and
 * onDrawOver paints headers into that space, pinning the topmost visible group's header. Both go
 * through getHeader, which builds, binds, measures and lays out one holder per header id. A header
 * whose content changes is redrawn only after clearHeaderCache. Groups are found by comparing each
 * position only with position + 1, so only adjacent items with equal ids share a header.
 */
package ru.zenmerex.sianie.ui.chats;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group headers for a list laid out in reverse (position 0 at the bottom). A group's header sits
 * above its visually first item, the one with the highest position, and the header of the top
 * group sticks to the top edge until the next header pushes it away. Header views are cached per
 * header id until clearHeaderCache.
 */
public class ReverseStickyHeaderDecoration<T extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {

    /**
     * Keyed by header id, not position: a holder is bound to the first position that asked for it
     * and is reused for every item with that id.
     */
    private final Map<Long, T> headerCache = new HashMap<>();
    private final StickyHeaderAdapter<T> adapter;

    public ReverseStickyHeaderDecoration(StickyHeaderAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position, state)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean isFirstOfGroup(int position, RecyclerView.State state) {
        // The last position is the top of the reversed list, so it always opens a group; any other
        // item opens one when position + 1, drawn above it, has another id. For ids 7,7,9 at
        // positions 0,1,2, positions 1 and 2 open groups.
        return position == state.getItemCount() - 1 || adapter.getHeaderId(position + 1) != adapter.getHeaderId(position);
    }

    private T getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        T holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // The width is forced to the list's width and the height left free, each less the
            // list's padding, then the view is laid out at the origin so a translated canvas can
            // draw it.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            header.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Children in visual order, top to bottom, with their adapter positions.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                children.add(child);
            }
        }
        // Child index order is not screen order, so children are sorted by current y, which
        // includes translation from item animations.
        children.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            int position = parent.getChildAdapterPosition(child);
            long headerId = adapter.getHeaderId(position);
            View header = getHeader(parent, position).itemView;
            float top = child.getY() - header.getHeight();
            if (i == 0) {
                // The top child's header is clamped to the top edge, then pushed up by the nearest
                // visible child of another group: with both headers 40 px and that child at y 70,
                // top becomes min(0, 70 - 40 - 40) = -10.
                top = Math.max(0, top);
                for (int j = 1; j < children.size(); j++) {
                    int nextPosition = parent.getChildAdapterPosition(children.get(j));
                    if (adapter.getHeaderId(nextPosition) != headerId) {
                        top = Math.min(top, children.get(j).getY() - getHeader(parent, nextPosition).itemView.getHeight() - header.getHeight());
                        break;
                    }
                }
            } else if (!isFirstOfGroup(position, state)) {
                // Other children draw a header only where a group opens, into the space
                // getItemOffsets left above them.
                continue;
            }
            c.save();
            c.translate(child.getLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
