/*
 * Wraps a Message with state flags for selected, deleted, edited and background-active, plus an
 * optional error text. equals and hashCode use only the wrapped message and the selected flag, so
 * changing deleted, edited, background or error leaves two wrappers equal. Message itself does not
 * override equals, so two wrappers match only when they hold the same Message object.
 */
package ru.zenmerex.sianie.beans;

import java.util.Objects;

public class MessageSelected {

    private Message message;

    private boolean isSelected = false;

    private boolean isDeleted = false;

    private boolean isEdited = false;

    private boolean isBackgroundActive = false;

    /**
     * Null unless supplied through the two-argument constructor or setError.
     */
    private String error;

    public MessageSelected(Message message) {
        this.message = message;
    }

    public MessageSelected(Message message, String error) {
        this.message = message;
        this.error = error;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public boolean isBackgroundActive() {
        return isBackgroundActive;
    }

    public void setBackgroundActive(boolean backgroundActive) {
        isBackgroundActive = backgroundActive;
    }




    /**
     * Null-safe comparison: two nulls match, a null never matches a non-null, and otherwise a's
     * equals decides, as with Objects.equals.
     */
    private boolean isEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MessageSelected messageSelected = (MessageSelected) o;

        // Message overrides no equals, so this reduces to identity: wrappers of two distinct
        // Message objects with the same id and text still compare unequal.
        if(isSelected != messageSelected.isSelected || !isEquals(message, messageSelected.message))
            return false;
        else
            return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values equals compares, using Message's identity hash because
        // Message does not override hashCode.
        return Objects.hash(message, isSelected);
    }
}
