/*
 * Pages a chat's messages starting from one given message, for the paging library, keyed by
 * message id strings. The first page comes from getOriginMessage for initialMessageId. Older pages
 * are requested with chatId before the first id, and newer pages after the last id. Any failure,
 * including an empty server page, delivers an empty list with a null key, which ends paging in
 * that direction.
 */
package ru.zenmerex.sianie.ui.chats;

import android.util.Log;

import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

public class OriginalMessageDataSource extends PageKeyedDataSource<String, MessageSelected> {
    private ChatService chatService = RetrofitProvider.getChatService();
    private String deviceId;
    private String chatId;
    /**
     * The id that selects the first page; chatId is not sent with that request.
     */
    private String initialMessageId;

    public OriginalMessageDataSource(String chatId, String initialMessageId) {
        this.chatId = chatId;
        this.initialMessageId = initialMessageId;
    }

    @Override
    public void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, MessageSelected> callback) {
        List<MessageSelected> list = new ArrayList<>();
        try {
            // If the response is empty, get(0) throws and is caught, and an empty page with no
            // keys is delivered instead.
            CommonResponse<ArrayList<Message>> response = chatService.getOriginMessage(initialMessageId).blockingGet();
            int size = response.getData().size();
            for (int index = 0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }
            // Example: a first page with ids a, b, c gives previous key a and next key c.
            callback.onResult(list, response.getData().get(0).getMessageId(), response.getData().get(size - 1).getMessageId());
        } catch (Exception e) {
            Log.d("logLoad", "loadInitial "+"Exception "+ e.toString());
            callback.onResult(new ArrayList<MessageSelected>(), null, null);
        }
    }

    @Override
    public void loadBefore(LoadParams<String> params, LoadCallback<String, MessageSelected> callback) {
        try {
            String key = params.key;
            // The key is the first id of the oldest page delivered so far.
            CommonResponse<ArrayList<Message>> response = chatService.getMessagesBeforeChat(chatId, key).blockingGet();
            List<MessageSelected> list = new ArrayList<>();
            int size = response.getData().size();
            for (int index = 0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }
            // An empty page makes get(0) throw, so the catch ends older loading with an empty
            // list.
            callback.onResult(list, response.getData().get(0).getMessageId());
        } catch (Exception e) {
            Log.d("logLoad", "loadBefore "+"Exception "+ e.toString());
            callback.onResult(new ArrayList<MessageSelected>(), null);
        }
    }

    @Override
    public void loadAfter(final LoadParams<String> params, final LoadCallback<String, MessageSelected> callback) {

        try {
            String key = params.key;
            CommonResponse<ArrayList<Message>> response = chatService.getMessagesChat(chatId, key).blockingGet();
            List<MessageSelected> list = new ArrayList<>();
            int size = response.getData().size();
            for (int index = 0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }
            // For an empty page size - 1 is -1, so get throws and the catch delivers an empty list
            // with no key, ending newer loading.
            callback.onResult(list, response.getData().get(size - 1).getMessageId());
        } catch (Exception e) {
            Log.d("logLoad", "loadAfter "+"Exception "+ e.toString());
            callback.onResult(new ArrayList<MessageSelected>(), null);
        }
    }
}
