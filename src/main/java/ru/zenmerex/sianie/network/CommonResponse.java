/*
 * Holds the envelope that Gson fills from each service reply, matching JSON keys to the field
 * names Code, Status, Data, ErrorList and MessageList, with Data typed per call.
 */
package ru.zenmerex.sianie.network;

import java.util.ArrayList;

public class CommonResponse<T> {

    private int Code;
    private  String Status;
    private  T Data;
    private ArrayList <String> ErrorList;
    private ArrayList <String> MessageList;

    public String getStatus() {
        return Status;
    }

    public T getData() {
        return Data;
    }

    public ArrayList<String> getErrorList() {
        return ErrorList;
    }

    public ArrayList<String> getMessageList() {
        return MessageList;
    }

    /**
     * Sets only the error list; Status, Data and MessageList stay null and Code stays 0.
     */
    public CommonResponse(ArrayList <String> ErrorList) {
            this.ErrorList = ErrorList;
    }
}
