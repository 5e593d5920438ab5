/*
 * Pages one chat's messages for the paging library, keyed by message id strings. The first load
 * joins the messages stored locally for the chat with the server's first page. Later loads ask the
 * server for the page before the first id or after the last id seen. Each message is wrapped in a
 * MessageSelected item, and the database and network calls block the calling thread.
 */
package ru.zenmerex.sianie.ui.chats;

import android.util.Log;

import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

import timber.log.Timber;

public class MessagePagedDataSource extends PageKeyedDataSource<String, MessageSelected> {

  /**
   * Obtained once for each data source instance.
   */
  private ChatService chatService = RetrofitProvider.getChatService();

    private String deviceId;
    private String chatId;

    public MessagePagedDataSource(String chatId) {
        this.chatId = chatId;
        Log.d("myLogMessage", "MessagePagedDataSource ");
    }

    @Override
    public void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, MessageSelected> callback) {
        // Local messages come first in the delivered list and the first server page follows, so
        // the paging keys come only from the server part.
        List<MessageSelected> list = new ArrayList<>();

        // Reads every stored message and keeps those whose chat id equals this source's chatId.
        for (Message message : App.getDatabase().getMessageDao().getMessages().blockingGet()) {
            if (message.getChatId().equals(chatId))
                list.add(new MessageSelected(message));
        }

        try {
            // If the server page is empty, no keys are passed. If the request fails, the local
            // messages are delivered without keys.
            CommonResponse<ArrayList<Message>> response = chatService.getMessagesChat(chatId, "").blockingGet();
            int size = response.getData().size();

            for (int index=0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }


            // Example: a server page with ids a, b, c gives previous key a and next key c, so
            // loadBefore later asks for messages before a and loadAfter for messages after c.
            callback.onResult(list, size > 0 ? response.getData().get(0).getMessageId() : null, size > 0 ? response.getData().get(size - 1).getMessageId() : null);
        } catch (Exception e) {
            Timber.e("LoadInitial exception: %s", e.getMessage());
            Log.d("myLogError", "MessagePagedDataSource loadInitial Exception ex "+e);
            callback.onResult(list, null, null);
        }
    }

    @Override
    public void loadBefore(LoadParams<String> params, LoadCallback<String, MessageSelected> callback) {
        try {
            // The key is the first id of the oldest page delivered so far, from loadInitial or an
            // earlier loadBefore.
            String key = params.key;

            CommonResponse<ArrayList<Message>> response = chatService.getMessagesBeforeChat(chatId, key).blockingGet();

            List<MessageSelected> list = new ArrayList<>();

            int size = response.getData().size();

            for (int index=0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }

            // The first id of the returned page keys the next older load. For an empty page,
            // no key is passed and older loading ends.
            callback.onResult(list, size > 0 ? response.getData().get(0).getMessageId() : null);
        } catch (Exception e) {
            Log.d("myLogError", "MessagePagedDataSource loadBefore Exception ex "+e);
            Timber.e("LoadBefore exception: %s", e.getMessage());
        }
    }

    @Override
    public void loadAfter(final LoadParams<String> params, final LoadCallback<String, MessageSelected> callback) {

        try {
            // The key is the last id of the newest page delivered so far, from loadInitial or an
            // earlier loadAfter.
            String key = params.key;

            CommonResponse<ArrayList<Message>> response = chatService.getMessagesChat(chatId, key).blockingGet();

            List<MessageSelected> list = new ArrayList<>();

            int size = response.getData().size();

            for (int index=0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }

            // The last id of the returned page keys the next newer load. For an empty page,
            // no key is passed and newer loading ends.
            callback.onResult(list, size > 0 ? response.getData().get(size - 1).getMessageId() : null);




        } catch (Exception e) {
            Timber.e("LoadAfter exception: %s", e.getMessage());
            Log.d("myLogError", "MessagePagedDataSource loadInitial loadAfter ex "+e);
        }



    }
}
