/*
 * Pages search results for text within one chat, for the paging library, keyed by message id
 * strings. The first page is requested with an empty key and each further page with the id of the
 * last result seen, so results grow in one direction only. A failure or an empty page delivers an
 * empty list with a null key, which stops further loading.
 */
package ru.zenmerex.sianie.ui.chats;

import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

public class SearchMessagePagedDataSource extends PageKeyedDataSource<String, MessageSelected> {

    private ChatService chatService = RetrofitProvider.getChatService();
    private String deviceId;
    private String chatId;
    private String text;

    public SearchMessagePagedDataSource(String chatId, String text) {
        this.chatId = chatId;
        this.text = text;
    }

    @Override
    public void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, MessageSelected> callback) {
        try {
            // An empty key asks for the first page of matches.
            CommonResponse<ArrayList<Message>> response = chatService.searchMessages(chatId, text, "").blockingGet();

            List<MessageSelected> list = new ArrayList<>();

            int size = response.getData().size();

            for (int index=0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }


            // A null previous key tells the paging library there is nothing before, so loadBefore
            // is never requested. An empty first page or a failure delivers an empty list with
            // no next key.
            String nextKey = size > 0 ? response.getData().get(size - 1).getMessageId() : null;
            callback.onResult(list, null, nextKey);
        } catch (Exception e) {
            callback.onResult(new ArrayList<MessageSelected>(), null, null);
        }
    }

    @Override
    public void loadBefore(LoadParams<String> params, LoadCallback<String, MessageSelected> callback) {

    }

    @Override
    public void loadAfter(final LoadParams<String> params, final LoadCallback<String, MessageSelected> callback) {

        try {
            String key = params.key;

            // The same chat and text are sent with each page; only the key moves forward.
            CommonResponse<ArrayList<Message>> response = chatService.searchMessages(chatId, text, key).blockingGet();
            List<MessageSelected> list = new ArrayList<>();

            int size = response.getData().size();

            for (int index=0; index < size; index++) {
                list.add(new MessageSelected(response.getData().get(index)));
            }


            // Example: a page ending with id x makes x the key of the next request, and a page
            // with no results ends the search.
            String nextKey = size > 0 ? response.getData().get(size - 1).getMessageId() : null;
            callback.onResult(list, nextKey);
        } catch (Exception e) {
            callback.onResult(new ArrayList<MessageSelected>(), null);
        }
    }

}
