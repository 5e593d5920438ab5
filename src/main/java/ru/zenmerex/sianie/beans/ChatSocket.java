/*
 * Pairs an AdminChat fixed at construction with a socket message string that can be set later and
 * is null until then.
 */
package ru.zenmerex.sianie.beans;

public class ChatSocket {

    private String SocketMessage;
    private AdminChat adminChat;

    public AdminChat getAdminChat() {
        return adminChat;
    }

    public String getSocketMessage() {
        return SocketMessage;
    }

    public void setSocketMessage(String socketMessage) {
        SocketMessage = socketMessage;
    }

    public ChatSocket(AdminChat chat){
        this.adminChat = chat;
    }

}
