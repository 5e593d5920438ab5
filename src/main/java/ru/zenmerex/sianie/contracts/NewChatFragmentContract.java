/*
 * View contract with one method toggling a back button's visibility.
 */
package ru.zenmerex.sianie.contracts;

public interface NewChatFragmentContract {

    void setBackButtonVisibility(boolean isVisible);

}
