/*
 * Callback through which the dialog hands the confirmed chat to its host.
 */
package ru.zenmerex.sianie.ui.chats_unsubscribe.dialogs;

import ru.zenmerex.sianie.beans.NewChat;

public interface OnUnsubscribeChatClickListener {
    void onUnsubscribeChatClicked (NewChat chat);
}
