/*
 * View contract asking a profile view to send data or toggle loader.
 */
package ru.zenmerex.sianie.contracts;

public interface ProfileActivityContract {
    void sendData();
    void setLoaderState(boolean state);
}
