/*
 * View contract letting a chat screen show toasts and loading state.
 */
package ru.zenmerex.sianie.contracts;

public interface ChatActivityContract {

    void showToast(String text);
    void setLoadingState(boolean isLoading);

}
