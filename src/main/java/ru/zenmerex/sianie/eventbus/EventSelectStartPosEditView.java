package ru.zenmerex.sianie.eventbus;

/**
 * Posted when the selection of the message input changes.
 */
public class EventSelectStartPosEditView {

    private final int startPos;
    private final int endPos;

    public EventSelectStartPosEditView(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }
}
