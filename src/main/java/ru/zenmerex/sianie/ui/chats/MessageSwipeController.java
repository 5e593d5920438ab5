/*
 * Lets a chat row be dragged only to the right, drawn no farther than maxShift, and never lets the
 * swipe complete. onChildDraw records the raw offset and installs a touch listener on the list. On
 * finger up or cancel, that listener sets swipeBack and, if the offset reached replyThreshold,
 * reports the row's adapter position through SwipeControllerActions. ItemTouchHelper's next
 * convertToAbsoluteDirection call then takes swipeBack and returns no direction, so the row slides
 * back.
 */
package ru.zenmerex.sianie.ui.chats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.utils.ViewUtils;

/**
 * Swipe a message to the right to reply to it. The row follows the finger up to a limit and
 * springs back on release; released past the threshold, it asks for the reply.
 */
public class MessageSwipeController extends ItemTouchHelper.Callback {

    private final SwipeControllerActions swipeControllerActions;
    /**
     * Both distances are dp converted to pixels once, at construction: 100 dp caps the drawn
     * shift, and 60 dp is the raw drag needed for a reply.
     */
    private final float maxShift;
    private final float replyThreshold;
    private boolean swipeBack = false;
    private float swipeDx;

    public MessageSwipeController(Context context, SwipeControllerActions swipeControllerActions) {
        this.swipeControllerActions = swipeControllerActions;
        maxShift = ViewUtils.dpToPx(context, 100);
        replyThreshold = ViewUtils.dpToPx(context, 60);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * After a release the swipe is never completed, so the row is not removed.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            swipeBack = false;
            // Clearing the flag here lets the next gesture swipe normally; returning 0 makes
            // ItemTouchHelper treat the swipe as disallowed.
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            setTouchListener(recyclerView, viewHolder);
        }
        // The raw dX is kept for the threshold test and only the drawn offset is capped: with
        // maxShift at 300 px, a 400 px drag draws at 300 but counts as 400.
        swipeDx = dX;
        super.onChildDraw(c, recyclerView, viewHolder, Math.min(dX, maxShift), dY, actionState, isCurrentlyActive);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.setOnTouchListener((v, event) -> {
            swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
            if (swipeBack && swipeDx >= replyThreshold) {
                // Zeroing the offset stops further up or cancel events of the same release from
                // asking for the reply twice.
                swipeDx = 0;
                swipeControllerActions.showReplyUI(viewHolder.getAdapterPosition());
            }
            return false;
        });
    }
}
