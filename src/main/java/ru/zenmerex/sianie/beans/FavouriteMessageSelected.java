/*
 * Pairs a favourite message with a selection flag that starts false and can be toggled; equality
 * and hash cover both the message and the flag.
 */
package ru.zenmerex.sianie.beans;

import java.util.Objects;

/**
 * Wraps a FavouriteMessage with the selected flag, as MessageSelected does for Message.
 */
public class FavouriteMessageSelected {

    private FavouriteMessage message;

    private boolean isSelected = false;

    public FavouriteMessageSelected(FavouriteMessage message) {
        this.message = message;
    }

    public FavouriteMessage getMessage() {
        return message;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Because isSelected is part of equality and hash, toggling it after the object has been
     * placed in a hash-based set or map leaves it unfindable there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavouriteMessageSelected that = (FavouriteMessageSelected) o;
        return isSelected == that.isSelected && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, isSelected);
    }
}
