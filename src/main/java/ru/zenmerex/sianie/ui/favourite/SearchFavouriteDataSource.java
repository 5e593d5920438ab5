/*
 * Supplies paged search results over favourite messages for the text given at construction, using
 * the id of each page's last message as the key for the next page. The paging library runs both
 * load methods on a background thread, which is where the blocking calls happen. Unlike
 * FavouritesPagedDataSource, a failed first page is not reported as an error but is shown as an
 * empty result.
 */
package ru.zenmerex.sianie.ui.favourite;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

public class SearchFavouriteDataSource extends PageKeyedDataSource<String, FavouriteMessageSelected> {

    private ChatService chatService = RetrofitProvider.getChatService();
    private String deviceId;
    private String searchString;

    public SearchFavouriteDataSource(String deviceId, String search) {
        this.deviceId = deviceId;
        this.searchString = search;
    }

    /**
     * On any failure it delivers an empty list with null keys, which ends paging, so the search
     * shows no results instead of waiting for a callback that never comes. On success, an empty
     * page gives a null next key and likewise ends paging.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull final LoadInitialCallback<String, FavouriteMessageSelected> callback) {
        try {
            CommonResponse<ArrayList<FavouriteMessage>> response = chatService.searchFav(searchString, "").blockingGet();
            List<FavouriteMessageSelected> messages = new ArrayList<>();
            int size = response.getData().size();
            for (int i = 0; i < size; i++) {
                messages.add(new FavouriteMessageSelected(response.getData().get(i)));
            }
            callback.onResult(messages, null, size > 0 ? response.getData().get(size - 1).getFavouriteMessageId() : null);

        } catch (Exception ex) {
            callback.onResult(new ArrayList<FavouriteMessageSelected>(), null, null);
        }
    }

    /**
     * Never called, because loadInitial always passes null as the previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, FavouriteMessageSelected> callback) {

    }

    /**
     * Searches again for the same text from the given key. An exception is swallowed without
     * calling the callback, so no more results are appended.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull final LoadCallback<String, FavouriteMessageSelected> callback) {

        try {
            String key = params.key;
            CommonResponse<ArrayList<FavouriteMessage>> response = chatService.searchFav(searchString, key).blockingGet();
            List<FavouriteMessageSelected> messages = new ArrayList<>();
            int size = response.getData().size();
            for (int i = 0; i < size; i++) {
                messages.add(new FavouriteMessageSelected(response.getData().get(i)));
            }
            callback.onResult(messages, response.getData().get(size - 1).getFavouriteMessageId());

        } catch (Exception e) {
        }
    }
}
