package ru.zenmerex.sianie.ui.chats;

/**
 * Implemented by the activity that hosts the chat tabs to show their unread counts.
 */
public interface UnreadMessageListener {
    void unreadGarden(int count);

    void unreadChat(int count);
}
