/*
 * Wraps a map from integer keys to lists of files so the whole map travels as one Serializable
 * object; the map is stored and returned as given, not copied.
 */
package ru.zenmerex.sianie.beans;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PreviewContainer implements Serializable {
    private HashMap<Integer, ArrayList<File>> filesMap;

    public HashMap<Integer, ArrayList<File>> getFilesMap() {
        return filesMap;
    }

    public PreviewContainer(HashMap<Integer, ArrayList<File>> filesMap) {
        this.filesMap = filesMap;
    }
}
