/*
 * Lets the user reorder the chats of one tab by dragging rows, then posts the new order to the
 * server. onCreate reads the tab ordinal and the unread-first flag from the intent extras, and the
 * tab decides whether the view model loads the chat list or the garden chat list. The LiveData
 * observer turns each AdminChat into a row item and builds a fresh adapter with an ItemTouchHelper
 * attached. Each row move calls back into rowMoved, which marks the order as changed and lights
 * the save button. Saving turns the adapter's current order into id/position pairs, starts the
 * matching request, and relaunches MainActivity on the same tab in a cleared task; tapping a group
 * row opens the in-group sorting screen instead.
 */
package ru.zenmerex.sianie.ui.sorting_chats;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatItemForSortingChatActivity;
import ru.zenmerex.sianie.beans.ChatPlaceInListInfo;
import ru.zenmerex.sianie.beans.ChatPlaceInListInfoList;
import ru.zenmerex.sianie.databinding.ActivitySortingChatsBinding;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

/**
 * Acts as both the drag listener and the item click listener for whichever adapter is current, so
 * the adapter gets this activity twice: once as context and drag listener, once through
 * setChatItemClickListener.
 */
public class SortingChatsActivity extends BaseActivity<ActivitySortingChatsBinding> implements
        SortingChatsActivityRecyclerAdapter.DragNDropListener,
        SortingChatsActivityRecyclerAdapter.ChatItemClickListener {

    SortingChatsActivityViewModel viewModel;
    /**
     * Replaced in onCreate by the tab decoded from the "frgToLoad" extra; it picks both the data
     * source and the endpoint the order is saved to.
     */
    MainActivity.TabFragmentType currentTabFragmentType = MainActivity.TabFragmentType.CHATS; // по умолчанию
    /**
     * Set by the first row move and not reset anywhere in this class; it decides which save button
     * background is shown.
     */
    private boolean wasChatPositionChange = false;
    /**
     * Rows for the CHATS tab; the adapter is given this same list, so drags reorder it in place.
     */
    private ArrayList<ChatItemForSortingChatActivity> chatItemList = new ArrayList<>();
    /**
     * Rows for the GARDEN tab; the adapter gets a copy, so drags reorder the copy and this list
     * keeps the server order.
     */
    private ArrayList<ChatItemForSortingChatActivity> gardenChatItemList = new ArrayList<>();
    /**
     * Stays null until an observer builds it from a delivered list.
     */
    private SortingChatsActivityRecyclerAdapter adapter = null;
    private UserService userService = RetrofitProvider.getUserService();
    /**
     * Recreated on every list delivery; startDragNDrop uses whichever instance is current.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Sent to the server as "Y" or "N" and passed on to the in-group sorting screen.
     */
    private boolean unreadFirst = false;
    /**
     * Gate for onSaveClick; it is turned on together with the active background.
     */
    private boolean buttonSaveIsActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(SortingChatsActivityViewModel.class);
        ClickHandler clickHandler = new ClickHandler();
        binding.setOnItemClick(clickHandler);

        Log.d("myLog", " onCreate ");

        // Ordinal 0 is used when there are no extras or no "frgToLoad" key.
        int frgToLoad = 0;
        if (getIntent().getExtras() != null) {
            frgToLoad = this.getIntent().getExtras().getInt("frgToLoad", 0);
            unreadFirst = this.getIntent().getExtras().getBoolean("unreadFirst", false);
        }
        // Must be set before setAdapter, which switches on it to choose what to load.
        currentTabFragmentType = MainActivity.TabFragmentType.getTabFragmentTypeByOrdinal(frgToLoad);
        setAdapter();
        // Nothing has moved yet at this point, so the inactive background is shown.
        buttonSaveSetBackground();
    }

    private void setAdapter() {
        // Tabs other than CHATS and GARDEN load nothing, so the list stays empty.
        switch (currentTabFragmentType) {
            case CHATS:
                getChatListFromServerForChatsSetAdapter();
                break;
            case GARDEN:
                getChatListFromServerForGardenSetAdapter();
                break;

            default:
                break;
        }
    }

    private void getChatListFromServerForChatsSetAdapter() {

        // Starts the load; the observer below runs whenever chatsLiveData receives a value, which
        // may happen more than once.
        viewModel.getChats();
        viewModel.chatsLiveData.observe(this, list -> {
            // A null or empty delivery leaves the previous rows and adapter as they were.
            if (list == null || list.size() == 0) {
                return;
            }
            // Cleared first so that a repeated delivery replaces the rows instead of appending to
            // them.
            chatItemList.clear();
            for (AdminChat chat : list) {

                ChatItemForSortingChatActivity chatItem;
                // Group chats carry several image paths; any other type gets a one-element list
                // holding its single chat image.
                if (chat.getChatType().equals("Group")) {
                    ArrayList<String> pathes = chat.getGroupImages();
                    chatItem = new ChatItemForSortingChatActivity(
                            chat.getChatId(),
                            chat.getTitle(),
                            chat.getChatType(),
                            pathes);
                } else {
                    ArrayList<String> list2 = new ArrayList<>();
                    list2.add(chat.getChatImage());
                    chatItem = new ChatItemForSortingChatActivity(
                            chat.getChatId(),
                            chat.getTitle(),
                            chat.getChatType(),
                            list2);
                }
                chatItemList.add(chatItem);
            }
            // Each delivery builds a new adapter and touch helper, so any order the user dragged
            // into the old adapter is discarded.
            adapter = new SortingChatsActivityRecyclerAdapter(this, this, chatItemList);

            adapter.setChatItemClickListener(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.sortingChatRecyclerView.setLayoutManager(linearLayoutManager);
            binding.sortingChatRecyclerView.setAdapter(adapter);
            SortingChatsTouchHelper touchHelper = new SortingChatsTouchHelper(adapter);
            itemTouchHelper = new ItemTouchHelper(touchHelper);
            itemTouchHelper.attachToRecyclerView(binding.sortingChatRecyclerView);
        });
    }

    private void getChatListFromServerForGardenSetAdapter() {

        viewModel.getGardenChats();
        viewModel.gardenChatsLiveData.observe(this, chat -> {
            // Only a null value is skipped; an empty admin chat list still builds an empty
            // adapter.
            if (chat != null) {
                ArrayList<AdminChat> list = new ArrayList<>();
                list.addAll(chat.getAdminChats());

                gardenChatItemList.clear();
                for (AdminChat chat2 : list) {

                    ChatItemForSortingChatActivity chatItem;
                    if (chat2.getChatType().equals("Group")) {
                        ArrayList<String> pathes = chat2.getGroupImages();
                        chatItem = new ChatItemForSortingChatActivity(
                                chat2.getChatId(),
                                chat2.getTitle(),
                                chat2.getChatType(),
                                pathes);
                    } else {
                        ArrayList<String> list2 = new ArrayList<>();
                        list2.add(chat2.getChatImage());
                        chatItem = new ChatItemForSortingChatActivity(
                                chat2.getChatId(),
                                chat2.getTitle(),
                                chat2.getChatType(),
                                list2);
                    }
                    gardenChatItemList.add(chatItem);
                    Log.d("myLog", " gardenChatItemList  " + gardenChatItemList.toString());
                }
                // The adapter gets a copy, so drags reorder nList while gardenChatItemList keeps
                // the delivered order.
                ArrayList<ChatItemForSortingChatActivity> nList = new ArrayList<>();
                nList.addAll(gardenChatItemList);
                adapter = new SortingChatsActivityRecyclerAdapter(this, this, nList);

                adapter.setChatItemClickListener(this);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                binding.sortingChatRecyclerView.setLayoutManager(linearLayoutManager);
                binding.sortingChatRecyclerView.setAdapter(adapter);
                SortingChatsTouchHelper touchHelper = new SortingChatsTouchHelper(adapter);
                itemTouchHelper = new ItemTouchHelper(touchHelper);
                itemTouchHelper.attachToRecyclerView(binding.sortingChatRecyclerView);
            }
        });
    }

    /**
     * Encodes unreadFirst as "Y" or "N" and posts the whole order to the chat sort endpoint, with
     * the other two flags fixed at "N" and "Y". The call runs on the io scheduler and reports back
     * on the main thread; success is only logged.
     */
    private void sendChatOrderToServer(ArrayList<ChatPlaceInListInfo> chatList, boolean unreadFirst) {

        ChatPlaceInListInfoList gSonChatList = new ChatPlaceInListInfoList(chatList);
        String unreadFirstStr = "";
        if (unreadFirst) {
            unreadFirstStr = "Y";
        } else {
            unreadFirstStr = "N";
        }
        userService.postSettingsChatSortOrder(
                unreadFirstStr,
                "N",
                "Y",
                gSonChatList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    // The Disposable is not stored, so the request keeps running after onSaveClick
                    // closes this screen right after starting it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidResponse) {
                        Log.d("myLog", " voidResponse.getStatus() " + voidResponse.getStatus().toString());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("myLog", " Throwable e " + throwable.toString());
                        // Uses the application context, which stays valid after the relaunch in
                        // onSaveClick has cleared this activity.
                        Toast.makeText(getApplicationContext(), R.string.settings_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as sendChatOrderToServer, but it posts to the admin chat sort endpoint;
     * onSaveClick uses it for the GARDEN tab.
     */
    private void sendAdminChatOrderToServer(ArrayList<ChatPlaceInListInfo> chatList, boolean unreadFirst) {
        ChatPlaceInListInfoList gSonChatList = new ChatPlaceInListInfoList(chatList);
        String unreadFirstStr = "";
        if (unreadFirst) {
            unreadFirstStr = "Y";
        } else {
            unreadFirstStr = "N";
        }
        userService.postSettingsAdminChatSortOrder(
                unreadFirstStr,
                "N",
                "Y",
                gSonChatList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidResponse) {
                        Log.d("myLog", " voidResponse.getStatus() " + voidResponse.getStatus().toString());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("myLog", " Throwable e " + throwable.toString());
                        Toast.makeText(getApplicationContext(), R.string.settings_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*================= DragListener ==============*/

    @Override
    public void startDragNDrop(SortingChatsActivityRecyclerAdapter.SortingChatsHolder holder) {
        // Called by the adapter on ACTION_DOWN on a row's handle; it needs itemTouchHelper, which
        // only exists once a list observer has run.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void rowMoved() {
        // Every move counts as a change, even one that later puts the row back where it started.
        wasChatPositionChange = true;
        buttonSaveSetBackground();
    }
    /*=================== DragListener end ==========*/

    private void buttonSaveSetBackground() {

        // Once a move has happened, the active background is shown and saving is enabled.
        if (wasChatPositionChange) {
            binding.buttonSave.setBackground(getResources().getDrawable(R.drawable.ic_check_mark_button_active));
            buttonSaveIsActive = true;
        } else {
            binding.buttonSave.setBackground(getResources().getDrawable(R.drawable.ic_check_mark_button_inactive));
        }
    }

    /*============== ClickListener of chat item*/
    @Override
    public void itemClick(ChatItemForSortingChatActivity chatItem) {
        Log.d("myLog", "itemClick SortingChatsActivity");

        // Only group rows open a nested screen and other rows ignore the click; the extras pass
        // along the tab and the unread-first flag.
        if (chatItem.getType().equals("Group")) {

            Intent intent = new Intent(this, SortingChatsInGroupActivity.class);
            intent.putExtra("frgToLoad", currentTabFragmentType.ordinal());
            intent.putExtra("unreadFirst", unreadFirst);
            intent.putExtra("groupId", chatItem.getChatId());

            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sorting_chats;
    }

    /**
     * Bound to the layout through setOnItemClick, so its methods handle the back and save buttons.
     */
    public class ClickHandler {

        public void onBackClick() {
            Log.d("myLog", " onBackClick ");

            SortingChatsActivity.this.onBackPressed();
        }

        public void onSaveClick() {
            Log.d("myLog", " onSaveClick \n");
            // Taps do nothing until a row has been moved.
            if (buttonSaveIsActive) {
                if (adapter != null) {
                    ArrayList<ChatItemForSortingChatActivity> changedChatItemList = adapter.getChatList();
                    ArrayList<ChatPlaceInListInfo> changedChatPlaceInListInfoList = new ArrayList<>();
                    // Each row's index becomes its position string. For example, after dragging
                    // the third row to the top, its id is sent with "0" and the two former first
                    // rows get "1" and "2".
                    int itemQuantity = changedChatItemList.size();
                    for (Integer i = 0; i < itemQuantity; i++) {
                        String chatId = changedChatItemList.get(i).getChatId();
                        String positionInList = i.toString();
                        changedChatPlaceInListInfoList
                                .add(new ChatPlaceInListInfo(chatId, positionInList));

                        Log.d("myLog", "changedChatItemList(" + i + "): " + changedChatItemList.get(i).getChatId() +
                                " " + changedChatItemList.get(i).getTitle());
                    }
                    // The request is started but not awaited. MainActivity is launched right
                    // after, whatever the outcome; a failure is told by a toast.
                    switch (currentTabFragmentType) {
                        // CHATS posts to the chat endpoint and GARDEN to the admin chat endpoint;
                        // any other tab sends nothing but still navigates.
                        case CHATS:
                            sendChatOrderToServer(changedChatPlaceInListInfoList, unreadFirst);
                            break;
                        case GARDEN:
                            sendAdminChatOrderToServer(changedChatPlaceInListInfoList, unreadFirst);
                            break;
                        default:
                            break;
                    }
                }
                Intent intent = new Intent(SortingChatsActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes this activity and the rest of the
                // back stack, so MainActivity starts fresh on the tab given by "frgToLoad".
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("frgToLoad", currentTabFragmentType.ordinal());
                startActivity(intent);
            }
        }
    }
}
