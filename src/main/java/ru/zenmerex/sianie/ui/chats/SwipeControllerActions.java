package ru.zenmerex.sianie.ui.chats;

/**
 * Told by MessageSwipeController which message was swiped far enough to be replied to.
 */
public interface SwipeControllerActions {
    void showReplyUI(int position);
}
