/*
 * Listener with a single method, onUpdate, for an update dialog.
 */
package ru.zenmerex.sianie.callbacks.dialogs;

public interface UpdateDialogCallBack {
    void onUpdate();
}
