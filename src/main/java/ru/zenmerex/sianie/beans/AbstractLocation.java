/*
 * Serializable base for location entries that provide their own list caption.
 */
package ru.zenmerex.sianie.beans;

import java.io.Serializable;

public abstract class AbstractLocation implements Serializable {

    public abstract String getListTitle();

}
