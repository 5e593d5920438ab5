/*
 * Listener with one method, called on the upgrade-version button click.
 */
package ru.zenmerex.sianie.callbacks.dialogs;

public interface NewVersionFragmentCallback {
    void onNeedUpgradeVersionButtonClick();
}
