/*
 * Searches chat messages as the user types, shows the results in pages and opens a result's chat
 * on tap. ClickHandler.onTextChanged pushes the input text into an Rx stream that debounces it.
 * For each query that gets through, the activity asks SearchViewModel for a new paged LiveData,
 * drops the observer of the previous one and feeds the pages into SearchMessageAdapter, which also
 * receives the query for highlighting. Item clicks come back through SearchMessageAdapterListener.
 * The stream is subscribed when the activity object is constructed and is disposed in onDestroy.
 */
package ru.zenmerex.sianie.ui.chats.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.databinding.ActivitySearchBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;

import timber.log.Timber;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements SearchMessageAdapter.SearchMessageAdapterListener {
    /**
     * Scoped to this activity through ViewModelProviders, so it survives configuration changes.
     */
    SearchViewModel viewModel;
    SearchMessageAdapter adapter = new SearchMessageAdapter();
    private String searchString;
    /**
     * Entry point into the debounced stream, set when the Rx subscription runs; onTextChanged
     * pushes each non-empty query into it.
     */
    private ObservableEmitter<String> searchEmitter;
    /** The paged LiveData of the current query; its observers are removed when a new query starts. */
    private LiveData<PagedList<MessageSelected>> searchLiveData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickHandler clickHandler = new ClickHandler();
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        binding.setHandler(clickHandler);
        // Lets the adapter's item click handler call back into onClickMessage.
        adapter.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.searchRv.setLayoutManager(layoutManager);
        binding.searchRv.setAdapter(adapter);
    }

    @Override
    public void onClickMessage(MessageSelected chat) {
        // Opens the chat that holds the found message. The chat is rebuilt from the message's chat
        // id, title, write permission and user count, and the message id is passed wrapped in a
        // FavouriteMessage; the other literal arguments are passed as shown.
        ChatActivityStarter.start(this, new AdminChat(chat.getMessage().getChatId(), chat.getMessage().getChatTitle(),
                        chat.getMessage().getAllowWrite(), chat.getMessage().getCountUsers()),
                new FavouriteMessage(chat.getMessage().getMessageId()), 0, false,
                                  chat.getMessage().getChatId(), null, null, null, null, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only up and move events on a focused EditText are checked, and views from android.webkit
        // are excluded. The raw screen point is moved into the coordinates of the view's parent.
        // For example, with the view at screen x 100 and left 20, a touch at raw x 50 gives 50 +
        // 20 - 100 = -30, which is left of 20, so the keyboard hides. The event is then passed on
        // to super in every case.
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // touch outside the focused input hides the keyboard
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(this);
        }
        return super.dispatchTouchEvent(event);
    }

    public static void hideKeyboard(Activity activity) {
        // The null checks skip the call when the activity or its window is missing. The decor
        // view's token identifies the window whose keyboard is closed.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so a pending debounced query cannot start a search on a destroyed
        // activity.
        debounceObservable.dispose();
        super.onDestroy();
    }

    /**
     * Built in a field initializer, so the subscription is requested before onCreate runs. The 250
     * ms debounce passes a query on only after typing pauses: "h", "he" and "hel" typed less than
     * 250 ms apart yield one search, for "hel". Results are handled on the main thread, and empty
     * strings are dropped.
     */
    private Disposable debounceObservable =
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    searchEmitter = emitter;
                }
            })
                    .debounce(250, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(call -> !call.isEmpty())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String searchParams) {
                            // Each query builds a new paged LiveData and observes it until the
                            // next query replaces it.
                            binding.progress.setVisibility(View.VISIBLE);
                            adapter.setSearchString(searchParams);
                            // Detaching the previous query's LiveData keeps late pages of an old
                            // search from overwriting the new results.
                            if (searchLiveData != null) searchLiveData.removeObservers(SearchActivity.this);
                            searchLiveData = viewModel.searchChat(searchParams);
                            searchLiveData.observe(SearchActivity.this, list -> {
                                    // Placeholders are off in SearchViewModel, so size 0 means no
                                    // item was loaded. This includes a failed request, which the
                                    // data source turns into an empty page.
                                    if (list.size() == 0) {
                                        binding.searchText.setText(getString(R.string.search_not_found));
                                        binding.searchText.setVisibility(View.VISIBLE);
                                        binding.searchRv.setVisibility(View.GONE);
                                    } else {
                                        adapter.submitList(list);
                                        binding.searchRv.setVisibility(View.VISIBLE);
                                    }
                                    binding.progress.setVisibility(View.GONE);
                            });
                        }
                    });

    /**
     * Set on the binding in onCreate; its methods are reached from the layout.
     */
    public class ClickHandler {
        public void onTextChanged(Editable editable) {
            // The text is trimmed, so input made only of spaces counts as empty and sends no
            // query.
            searchString = editable.toString().trim();
            // An empty query shows searchText and hides the list and the clear button without
            // touching the adapter's data.
            if (searchString.isEmpty()) {
                binding.searchText.setVisibility(View.VISIBLE);
                binding.searchRv.setVisibility(View.GONE);
                binding.searchClose.setVisibility(View.GONE);
                Timber.e("1");
            } else {
                Timber.e("2");
                binding.searchText.setVisibility(View.GONE);
                searchEmitter.onNext(searchString);
                binding.searchClose.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Resets the adapter's query so that later binds stop highlighting, empties the input, and
         * hides the list and the progress indicator.
         */
        public void onClearSearchString() {
            searchString = "";
            adapter.setSearchString(searchString);
            binding.searchInput.setText(searchString);
            binding.searchText.setVisibility(View.VISIBLE);
            binding.searchRv.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
        }

        public void onBackClick() {
            onBackPressed();
        }
    }
}
