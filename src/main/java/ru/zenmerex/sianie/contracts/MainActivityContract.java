/*
 * View contract for toggling the email loader, errors and closing.
 */
package ru.zenmerex.sianie.contracts;

public interface MainActivityContract {
    void setLoaderStateOnEmailFragment(boolean show);
    void onSetEmailError();
    void closeEmailFragment();
}
