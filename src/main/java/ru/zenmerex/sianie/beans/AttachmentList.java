/*
 * Mutable holder for image URI strings; the list is stored and returned as the same reference.
 */
package ru.zenmerex.sianie.beans;

import java.util.ArrayList;

public class AttachmentList {
    private ArrayList<String> uriImages;

    public ArrayList<String> getUriImages() {
        return uriImages;
    }

    public void setUriImages(ArrayList<String> uriImages) {
        this.uriImages = uriImages;
    }
}
