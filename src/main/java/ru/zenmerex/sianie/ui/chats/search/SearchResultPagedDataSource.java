/*
 * Loads the search results for one query page by page from ChatService and wraps each Message in a
 * MessageSelected. Pages are keyed by message id: each request passes the id of the last message
 * already loaded, and an empty page ends paging. Each call blocks on the network; the
 * LivePagedListBuilder in SearchViewModel runs these loads off the main thread.
 */
package ru.zenmerex.sianie.ui.chats.search;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

public class SearchResultPagedDataSource extends PageKeyedDataSource<String, MessageSelected> {
    private ChatService chatService = RetrofitProvider.getChatService();
    private String deviceId;
    private String text;

    public SearchResultPagedDataSource(String deviceId, String text) {
        this.deviceId = deviceId;
        this.text = text;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull LoadInitialCallback<String, MessageSelected> callback) {
        try {

            // An empty key asks for the first page.
            CommonResponse<ArrayList<Message>> response = chatService.searchChats(text, "").blockingGet();

            List<MessageSelected> list = new ArrayList<>();

            for (int i = 0; i < response.getData().size(); i++) {
                list.add(new MessageSelected(response.getData().get(i)));
            }
            // the id of the last message is the key of the next page
            callback.onResult(list, null, list.isEmpty() ? null : response.getData().get(response.getData().size() - 1).getMessageId());

        } catch (Exception e) {
            // On failure, an empty first page with no keys leaves the list empty and stops paging,
            // and SearchActivity shows this as "not found".
            callback.onResult(new ArrayList<MessageSelected>(), null, null);
        }
    }

    /**
     * Never called, because loadInitial passes null as the previous key, so no page is loaded
     * before the first.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, MessageSelected> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, MessageSelected> callback) {
        try {
            // The key is the last message id of the previous page; a page ending with id m42 leads
            // to searchChats(text, "m42").
            String key = params.key;

            CommonResponse<ArrayList<Message>> response = chatService.searchChats(text, key).blockingGet();
            List<MessageSelected> list = new ArrayList<>();

            for (int i = 0; i < response.getData().size(); i++) {
                list.add(new MessageSelected(response.getData().get(i)));
            }
            callback.onResult(list, list.isEmpty() ? null : response.getData().get(response.getData().size() - 1).getMessageId());
        } catch (Exception e) {
        }
    }
}
