package ru.zenmerex.sianie.ui.chats;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.beans.LastMessage;
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.contracts.NewChatFragmentContract;
import ru.zenmerex.sianie.databinding.DialogSubscribeBinding;
import ru.zenmerex.sianie.databinding.FragmentChatBinding;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.ui.chats_unsubscribe.UnsubscribeChatsActivity;
import ru.zenmerex.sianie.ui.favourite.FavouriteActivity;
import ru.zenmerex.sianie.utils.PojoUtils;
import ru.zenmerex.sianie.viewmodel.GardenViewModel;

import timber.log.Timber;

public class NewChatFragment extends Fragment implements NewChatsAdapter.NewChatsAdapterListener, ChatsAdapter.GardenChatsAdapterListener, NewChatFragmentContract {

    private FragmentChatBinding binding;
    private GardenViewModel gardenViewModel;
    private NewChatsAdapter newChatsAdapter = new NewChatsAdapter();
    private ChatsAdapter chatsAdapter = new ChatsAdapter();
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    public static final String WEBSOCKET_URL = System.getProperty("chat.ws.url", "wss://chat-server.example:9501");

    private final String CHANGE_CITY_ACTION = "changeCityAction";

    private WebSocket ws;

    private UserService userService = RetrofitProvider.getUserService();

    private String handShakeString = "";
    /**
     * Stays ADMIN until checkSortFlags gets a response.
     */
    private SortType currentSortType = SortType.ADMIN;
    /**
     * The last count from unreadLiveData, plus one for each pushed new message.
     */
    private int unread;
    /**
     * The number of reply chats that were moved into the block after the Group chats. It is reset
     * on each full reload and incremented by each pushed reply.
     */
    private int endIndexOfChatsWithAnswer = 0;
    private boolean isChatsFromGroupShowing;
    private Disposable movingFromChatGroupDisposable;

    /**
     * The order shown in the chat list. Pushes reorder this list in place.
     */
    private ArrayList<ChatSocket> currentChatSocketList = new ArrayList<>();

    private boolean pushUpdateChatsData = false;

    private enum SortType {
        ADMIN,
        UNREAD,
        UNREAD_AND_LAST_MESSAGE,
        UNREAD_AND_CUSTOM,
        CUSTOM,
    }

    @Override
    public void setBackButtonVisibility(boolean visibility) {
        binding.btnChatsBack.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("myLog", " fragment " + this.toString());
        gardenViewModel = ViewModelProviders.of(this).get(GardenViewModel.class);
        gardenViewModel.setView(this);

        gardenViewModel.newChatsLiveData.observe(this, newChats -> {
            // Null or empty hides the new chats row instead of showing an empty strip.
            if (newChats != null && newChats.size() != 0) {
                binding.rvNewChat.setVisibility(View.VISIBLE);
                newChatsAdapter.setChats(newChats);
            } else {
                binding.rvNewChat.setVisibility(View.GONE);
            }
        });
        gardenViewModel.errorLiveData.observe(this, n -> {
            Log.d("logInet", " errorLiveData " + n);
        });
        // Only a true value triggers a reload of both lists.
        gardenViewModel.successLiveData.observe(this, success -> {
            if (success) {
                gardenViewModel.getNewChats();
                gardenViewModel.getChats();
            }
        });

        gardenViewModel.chatsLiveData.observe(this, chatSockets -> {

            // The adapter is cleared before the null check. A null or empty list therefore leaves
            // the screen empty while currentChatSocketList keeps its old contents.
            binding.swipeRefreshChats.setRefreshing(false);
            binding.progress.setVisibility(View.VISIBLE);
            chatsAdapter.clear();
            if (chatSockets != null && chatSockets.size() != 0) {
                ArrayList<ChatSocket> storage = new ArrayList<>();
                ArrayList<ChatSocket> storageForReplyMessages = new ArrayList<>();
                ArrayList<Long> timeListReplyMessages = new ArrayList<>();

                for (int i = 0; i < chatSockets.size(); i++) {
                    ChatSocket adminChat = new ChatSocket(chatSockets.get(i));
                    if (adminChat.getAdminChat().getUnreadReplyMessages() > 0) {
                        storageForReplyMessages.add(adminChat);
                        timeListReplyMessages.add(parseDateAndTime(adminChat.getAdminChat().getLastReplyMessageCreated()));
                    }
                    storage.add(adminChat);
                }

                // This is a full reload. The list is replaced and every chat with unread replies
                // is moved into the block just after the Group chats. endIndexOfChatsWithAnswer
                // ends up as the number of moves made.
                if (!pushUpdateChatsData) {
                    // Walking the times in reverse and inserting each match at the same slot keeps
                    // the reply chats in the order the server sent them. For chats A, B, C this
                    // gives C, then B C, then A B C.
                    Collections.reverse(timeListReplyMessages);
                    endIndexOfChatsWithAnswer = 0;
                    currentChatSocketList.clear();
                    currentChatSocketList.addAll(storage);

                    int storageForReplyMessagesSize = storageForReplyMessages.size();
                    if (storageForReplyMessages.size() > 0) {
                        for (int i = 0; i < storageForReplyMessagesSize; i++) {
                            for (int j = 0; j < storageForReplyMessagesSize; j++) {
                                // Every chat whose reply time equals this time is matched. Two
                                // chats with the same time, or two that both failed to parse to 0,
                                // are each moved and counted once per shared time.
                                if (timeListReplyMessages.get(i).equals(parseDateAndTime(storageForReplyMessages.get(j).getAdminChat().getLastReplyMessageCreated()))) {
                                    Log.d("logSort", "changeChatPosition position  0");
                                    // The -1 arguments go to the non-group branch, which works out
                                    // its own target index.
                                    changeChatPosition(Integer.parseInt(storageForReplyMessages.get(j).getAdminChat().getChatId()), -1, -1, false);
                                    Log.d("logSort", "changeChatPosition 1111111 ");
                                    endIndexOfChatsWithAnswer++;
                                }
                            }
                        }
                    }
                }


                // A push update keeps the order already on screen. Each chat in the current list
                // is replaced by the fresh entry with the same chat ID. Fresh chats that are not
                // already in the list are not added.
                if (pushUpdateChatsData && currentChatSocketList != null) {
                    int storageSize = storage.size();
                    int currentChatSocketListSize = currentChatSocketList.size();
                    for (int i = 0; i < currentChatSocketListSize; i++) {
                        for (int j = 0; j < storageSize; j++) {
                            if (currentChatSocketList.get(i).getAdminChat().getChatId().equals(storage.get(j).getAdminChat().getChatId())) {
                                currentChatSocketList.set(i, storage.get(j));
                                break;
                            }
                        }
                    }
                }
                // Reset here so that the next emission is treated as a full reload unless another
                // push sets the flag again.
                pushUpdateChatsData = false;

                chatsAdapter.setChats(currentChatSocketList);
                // Posted so that the check runs after the RecyclerView has laid out the new items.
                binding.chatRvChat.post(this::setUnsubscribeChatsTextVisibility);

            }
            binding.progress.setVisibility(View.GONE);
        });

        gardenViewModel.unreadLiveData.observe(this, unread -> {
            FragmentActivity fragmentActivity = getActivity();
            if (getActivity() instanceof UnreadMessageListener) {
                UnreadMessageListener listener = (UnreadMessageListener) fragmentActivity;
                listener.unreadChat(unread);
                this.unread = unread;
            }
        });

        gardenViewModel.userLiveData.observe(this, user -> {
            // This is a reference comparison, not equals(). Any user object that is a different
            // instance from the stored one is saved and broadcast.
            if (user != Storage.getCurrentUser(App.getSharedPreferences())) {
                Storage.setCurrentUser(user, App.getSharedPreferences());
                Intent intent = new Intent(CHANGE_CITY_ACTION);
                intent.putExtra("changeUser", user);
                getActivity().sendBroadcast(intent);
            }
        });


        final OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(WEBSOCKET_URL)
                .build();
        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);
        // shutdown() only stops the dispatcher from accepting new calls. The connect already
        // enqueued by newWebSocket still runs, but no further request can go through this client.
        client.dispatcher().executorService().shutdown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickHandler clickHandler = new ClickHandler();
        binding.setOnItemClick(clickHandler);

        binding.txtUnsubscribeChats.setVisibility(View.GONE);
        binding.txtUnsubscribeChats.setOnClickListener(v -> {
            UnsubscribeChatsActivity.startActivity(getActivity());
        });

        SwipeRefreshLayout swipeRefresh = binding.swipeRefreshChats;
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_green));

        // A stored group ID means the group's chat list was open, so it is restored with the back
        // button visible.
        if (App.getCurrentGroupID() != null) {
            gardenViewModel.getNewChats();
            gardenViewModel.getChatsFromGroupChats(App.getCurrentGroupID());
            isChatsFromGroupShowing = true;
            setBackButtonVisibility(true);
        } else {
            gardenViewModel.getNewChats();
            gardenViewModel.getChats();
            isChatsFromGroupShowing = false;
            setBackButtonVisibility(false);
        }


        // A city change drops the group, chat and admin group selections and returns to the
        // top-level list.
        App.getFirstCityChangesLiveData().observe(this, n -> {
            gardenViewModel.getNewChats();
            gardenViewModel.getChats();
            isChatsFromGroupShowing = false;
            setBackButtonVisibility(false);
            App.setCurrentGroupID(null);
            App.setCurrentChatID(null);
            App.setCurrentAdminGroupID(null);
            Timber.e("1");
            Log.d("logSort", "!!! 1 ");
        });
        binding.chatRvChat.setHasFixedSize(true);
        binding.chatRvChat.setAdapter(chatsAdapter);

        binding.rvNewChat.setHasFixedSize(true);
        binding.rvNewChat.setAdapter(newChatsAdapter);
        newChatsAdapter.listener = this;
        chatsAdapter.listener = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManagerChat = new LinearLayoutManager(binding.getRoot().getContext());
        binding.chatRvChat.setLayoutManager(linearLayoutManagerChat);
        binding.rvNewChat.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecorationChat = new DividerItemDecoration(binding.getRoot().getContext(), DividerItemDecoration.VERTICAL);
        itemDecorationChat.setDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.divider_list_with_left_padding));
        binding.chatRvChat.addItemDecoration(itemDecorationChat);
        binding.chatRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setUnsubscribeChatsTextVisibility();
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.rvNewChat.getContext(), DividerItemDecoration.HORIZONTAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last item gets no divider offset, so there is no trailing gap after the
                // final new chat.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        itemDecoration.setDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.divider_list_horizontal));
        binding.rvNewChat.addItemDecoration(itemDecoration);

        // In a group view a refresh reloads only that group's chats. The top-level view also
        // reloads new chats and rechecks authorisation.
        swipeRefresh.setOnRefreshListener(() -> {
            if ((App.getCurrentGroupID()) != null) {
                gardenViewModel.getChatsFromGroupChats(App.getCurrentGroupID());
            } else {
                gardenViewModel.getNewChats();
                gardenViewModel.getChats();
                gardenViewModel.checkAuth();
            }
        });
        // Reset to false after handling. LiveData redelivers its latest value to new observers, so
        // a true left in place would reload again on every re-observe.
        gardenViewModel.movingLiveData.observe(this, n -> {
            if (n) {
                gardenViewModel.getChats();
                App.setCurrentGroupID(null);
                gardenViewModel.movingLiveData.setValue(false);
            }
        });

        // The bus flag is cleared after handling so that the same move is not handled twice.
        movingFromChatGroupDisposable = App.getRxBus().getMovingFromChatGroupObserver().subscribe(n -> {
            if (n) {
                gardenViewModel.getChats();
                App.setCurrentGroupID(null);
                App.getRxBus().setMovingFromChatGroup(false);
            }
        });

        binding.btnChatsBack.setOnClickListener(v -> {
            binding.progress.setVisibility(View.VISIBLE);
            gardenViewModel.getChats();
            App.setCurrentGroupID(null);
        });
    }

    @Override
    public void onClickNewChat(NewChat item) {
        DialogSubscribeBinding dialogSubscribeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_subscribe, null, false);
        ClickHandler clickHandler = new ClickHandler();
        dialogSubscribeBinding.setOnItemClick(clickHandler);
        dialogSubscribeBinding.setItem(item);
        builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogSubscribeBinding.getRoot());
        alertDialog = builder.show();
    }

    @Override
    public void onClickChat(ChatSocket item) {
        // The group ID is kept only while a group's chats are shown, so the opened chat knows its
        // group.
        if (!isChatsFromGroupShowing) {
            App.setCurrentGroupID(null);
        }
        Timber.e(item.getAdminChat().getChatId());
        Log.d("logSort", "item.getAdminChat().getChatId() " + item.getAdminChat().getChatId());
        ChatActivityStarter.start(binding.getRoot().getContext(), item.getAdminChat(), null, unread, false, null, null, null, null, null, false);
    }

    @Override
    public void onClickGroupChat(String groupID) {
        isChatsFromGroupShowing = true;
        App.setCurrentGroupID(groupID);
        gardenViewModel.getChatsFromGroupChats(groupID);
    }

    public class ClickHandler {
        public void onClickHideNewChatDialog(NewChat item) {
            // alertDialog is the dialog opened by the last onClickNewChat, so these handlers must
            // only run from that dialog.
            alertDialog.cancel();
            gardenViewModel.hideNewChat(item.getChatId());
            newChatsAdapter.hideChat(item);
        }

        public void onSubscribeNewChat(NewChat item) {
            alertDialog.cancel();
            gardenViewModel.subscribeNewChat(item.getChatId());
            newChatsAdapter.hideChat(item);
        }

        public void onFavouriteClick() {
            Intent intent = new Intent(binding.getRoot().getContext(), FavouriteActivity.class);
            startActivity(intent);
        }
    }


    private final class EchoWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d("WebSocket", "open");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            // Text that is not valid JSON leaves data null and the message is ignored.
            JSONObject data = null;
            try {
                data = new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (data != null) {
                try {
                    String type = data.getString("type");

                    // The type string must match the server's spelling exactly. The server's text
                    // is kept in handShakeString and a signed reply is sent back on the same
                    // socket.
                    if (type.equals("heandshake")) {
                        handShakeString = data.getString("text");
                        String handshake = Storage.getHeandshake(Storage.createSignWebSocket("heandshake"));
                        ws.send(handshake);
                    } else {
                        // Every message other than the handshake must carry userTitle and chatID.
                        // If either is missing, the JSONException below drops the message.
                        String userTitle = data.getString("userTitle");
                        String chatID = data.getString("chatID");
                        if (type.equals("start")) {
                            // Listener callbacks run on an OkHttp thread, so adapter changes are
                            // posted to the UI thread.
                            getActivity().runOnUiThread(() -> chatsAdapter.setTyping(chatID, userTitle));
                        } else if (type.equals("stop")) {
                            getActivity().runOnUiThread(() -> chatsAdapter.clearTyping());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with the normal-closure code 1000. cancel() then releases
            // the connection without waiting for the close handshake.
            webSocket.close(1000, null);
            webSocket.cancel();
            Log.d("WebSocket", "CLOSE: " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable e, @Nullable Response response) {
            Log.d("WebSocket", e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        movingFromChatGroupDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(eventReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        registerEventReceiver();
        checkSortFlags();
        super.onResume();
    }

    /**
     * The unsubscribe text is shown only when the list is not empty and its last item is fully
     * visible. While no item is fully visible, the current visibility is left unchanged.
     */
    private void setUnsubscribeChatsTextVisibility() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chatRvChat.getLayoutManager();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            boolean recyclerVisibility = lastCompletelyVisibleItemPosition < chatsAdapter.getItemCount() - 1 || chatsAdapter.getItemCount() == 0;
            binding.txtUnsubscribeChats.setVisibility(recyclerVisibility ? View.GONE : View.VISIBLE);
        }
    }

    private void registerEventReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ru.zenmerex.sianie.MyFirebaseMsgService");
        intentFilter.addAction("editMessage");
        intentFilter.addAction("deleteMessage");
        // Not exported, so only broadcasts from inside the app reach this receiver.
        ContextCompat.registerReceiver(getActivity(), eventReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (intentAction.equals("ru.zenmerex.sianie.MyFirebaseMsgService")) {
                String type = intent.getStringExtra("Type");
                // Type must be present, because a switch on a null String throws.
                switch (type) {
                    case "NewMessage":
                        String unreadCt = intent.getStringExtra("UnreadMessage");
                        String chatID = intent.getStringExtra("ChatID");
                        String title = intent.getStringExtra("Title");
                        String chatImage = intent.getStringExtra("ChatImage");
                        String allowWrite = intent.getStringExtra("AllowWrite");
                        String messageID = intent.getStringExtra("MessageID");
                        String text = intent.getStringExtra("Text");
                        String created = intent.getStringExtra("Created");
                        String userID = intent.getStringExtra("UserID");
                        String userName = intent.getStringExtra("UserName");
                        String userCity = intent.getStringExtra("UserCity");
                        String userCountry = intent.getStringExtra("UserCountry");
                        String countUsers = intent.getStringExtra("CountUsers");
                        String unreadChatMessage = intent.getStringExtra("UnreadChatMessage");
                        String unreadChatReplyMessage = intent.getStringExtra("UnreadChatReplyMessage");
                        String groupChatID = intent.getStringExtra("GroupChatID");
                        String unreadGroupChatMessage = intent.getStringExtra("UnreadGroupChatMessage");
                        ArrayList<LastMessage> lastMessages = new ArrayList<>();

                        LastMessage lastMessage = new LastMessage(messageID, text, created, userID, userName, userCity, userCountry);
                        lastMessages.add(lastMessage);

                        // Missing or empty counts default to "0" so that parseInt below does not
                        // throw.
                        if (unreadChatMessage == null || unreadChatMessage.equals("")) {
                            unreadChatMessage = "0";
                        }
                        if (unreadChatReplyMessage == null || unreadChatReplyMessage.equals("")) {
                            unreadChatReplyMessage = "0";
                        }
                        AdminChat adminChat = new AdminChat(chatID, title, chatImage, allowWrite, countUsers, Integer.parseInt(unreadChatMessage), Integer.parseInt(unreadChatReplyMessage), lastMessages);

                        // Group fields are set only when both the group ID and its unread count
                        // arrived.
                        if (groupChatID != null && unreadGroupChatMessage != null) {
                            adminChat.setGroupId(groupChatID);
                            adminChat.setUnreadGroupMessage(unreadGroupChatMessage);
                        }
                        // UnreadMessage must be a numeric string. A missing or empty value makes
                        // parseInt throw here.
                        int sumUnread = Integer.parseInt(unreadCt);
                        unread++;
                        // Must be set before pushUpdateChats, so that the chatsLiveData emission
                        // it causes is merged into the current order instead of rebuilding it.
                        pushUpdateChatsData = true;
                        gardenViewModel.pushUpdateChats(unread, adminChat);
                        FragmentActivity fragmentActivity = getActivity();
                        if (getActivity() instanceof UnreadMessageListener) {
                            UnreadMessageListener listener = (UnreadMessageListener) fragmentActivity;
                            // Only the part of the pushed total that this fragment has not counted
                            // is reported. For example, UnreadMessage "10" with unread at 7 gives
                            // 3. Zero or less reports nothing.
                            int sortedUnread = sumUnread - unread;
                            if (sortedUnread > 0) {
                                listener.unreadGarden(sortedUnread);
                            }
                        }
                        // Reply messages take priority over the sort type. The chat goes into the
                        // block after the Group chats, and the block's end index grows by one.
                        if (adminChat.getUnreadReplyMessages() > 0) {
                            changeChatPosition(Integer.parseInt(adminChat.getChatId()), -1, -1, false);
                            Log.d("logSort", "changeChatPosition 222222 ");
                            updateChatsAdapter();
                            endIndexOfChatsWithAnswer++;
                        } else if (adminChat.getUnreadMessages() > 0) {
                            switch (currentSortType) {
                                case UNREAD_AND_CUSTOM:
                                case UNREAD_AND_LAST_MESSAGE:
                                case UNREAD:
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getChatId " + adminChat.getChatId());
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getChatType " + adminChat.getChatType());
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getGroupId " + adminChat.getGroupId());
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getUnreadChatMessage " + adminChat.getUnreadChatMessage());
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getUnreadGroupMessage " + adminChat.getUnreadGroupMessage());
                                    Log.d("logSort", "UNREAD_AND_CUSTOM getUnreadMessages " + adminChat.getUnreadMessages());
                                    // A chat that belongs to a group moves its group entry
                                    // instead, starting the search at endIndexOfChatsWithAnswer so
                                    // the reply block stays ahead of it.
                                    if (adminChat.getGroupId() != null) {
                                        changeChatPosition(Integer.parseInt(adminChat.getChatId()), Integer.parseInt(adminChat.getGroupId()), endIndexOfChatsWithAnswer, true);
                                    } else {
                                        changeChatPosition(Integer.parseInt(adminChat.getChatId()), -1, endIndexOfChatsWithAnswer, false);
                                    }
                                    Log.d("logSort", "changeChatPosition 333333 ");
                                    updateChatsAdapter();
                                    break;
                            }
                        }
                        break;
                    case "NewChat":
                        String chatIDnew = intent.getStringExtra("ChatID");
                        String titleNew = intent.getStringExtra("Title");
                        String chatImageNew = intent.getStringExtra("ChatImage");
                        String countUsersNew = intent.getStringExtra("CountUsers");
                        NewChat newChat = new NewChat(chatIDnew, titleNew, chatImageNew, countUsersNew);

                        gardenViewModel.addNewChat(newChat);
                        break;
                }
            } else if (intentAction.equals("deleteMessage")) {
                // Edits and deletions change last-message previews, so both chat lists are fetched
                // again.
                gardenViewModel.getChats();
                gardenViewModel.getGardenChats();
            } else if (intentAction.equals("editMessage")) {
                gardenViewModel.getChats();
                gardenViewModel.getGardenChats();
            }
        }
    };

    /**
     * Runs on every resume. The result is applied on the main thread. On an error, or when there
     * is no data, currentSortType keeps its previous value, which is ADMIN at first.
     */
    private void checkSortFlags() {
        userService.isAuth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CommonResponse<User> commonResponse) {
                if (commonResponse != null) {
                    if (commonResponse.getData() != null) {
                        setSortFlags(commonResponse.getData().getBaseChatUnreadFirst(),
                                commonResponse.getData().getBaseChatLastMessageSort(),
                                commonResponse.getData().getBaseChatCustomSortOrder());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("dsd", "dsa");
            }
        });
    }

    /**
     * "Y" turns a flag on and any other value turns it off. All three arguments must be non-null.
     * When unread-first is on, last-message sort wins over custom sort. Without unread-first,
     * last-message sort alone gives ADMIN.
     */
    private void setSortFlags(String baseChatUnreadFirst, String baseChatLastMessageSort, String baseChatCustomSortOrder) {
        boolean hardUnreadFirst = baseChatUnreadFirst.equals("Y");
        boolean hardLastMessageSort = baseChatLastMessageSort.equals("Y");
        boolean hardCustomSort = baseChatCustomSortOrder.equals("Y");

        if (hardUnreadFirst) {
            if (hardLastMessageSort) {
                currentSortType = SortType.UNREAD_AND_LAST_MESSAGE;
            } else if (hardCustomSort) {
                currentSortType = SortType.UNREAD_AND_CUSTOM;
            } else {
                currentSortType = SortType.UNREAD;
            }
        } else if (hardCustomSort) {
            currentSortType = SortType.CUSTOM;
        } else {
            currentSortType = SortType.ADMIN;
        }
    }

    /**
     * Moves the first chat with this ID to position. If the ID is not present, nothing happens.
     * After the removal, position must be between 0 and the list size minus 1.
     */
    private void changeChatPosition(int chatID, int position) {
        int currentSize = currentChatSocketList.size();
        Log.d("logSort", "changeChatPosition chatId " + chatID);
        Log.d("logSort", "changeChatPosition positionIndex " + position);
        Log.d("logSort", "changeChatPosition i: ");
        for (int i = 0; i < currentSize; i++) {
            Log.d("logSort", "getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
            Log.d("logSort", "getGroupId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
            Log.d("logSort", "getChatType() " + currentChatSocketList.get(i).getAdminChat().getChatType());
            Log.d("logSort", "getTitle() " + currentChatSocketList.get(i).getAdminChat().getTitle());

            if (Integer.parseInt(currentChatSocketList.get(i).getAdminChat().getChatId()) == chatID) {
                Log.d("logSort", "currentChatSocketList.get(i).getAdminChat().getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
                Log.d("logSort", "currentChatSocketList.get(i).getAdminChat().getChatId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                ChatSocket chatSocket = currentChatSocketList.remove(i);
                currentChatSocketList.add(position, chatSocket);
                break;
            } else {
                Log.d("logSort", "changeChatPosition " + i);
            }
        }
    }

    // Moves the chat to the given position; if it is not in the list, moves its group chat instead.
    private void changeChatPosition(int chatID, int groupIdNullable, int position) {
        int currentSize = currentChatSocketList.size();
        Log.d("logSort", "changeChatPosition chatId " + chatID);
        Log.d("logSort", "changeChatPosition groupId " + groupIdNullable);
        Log.d("logSort", "changeChatPosition positionIndex " + position);
        Log.d("logSort", "changeChatPosition i: ");
        boolean sortByGroup = true;
        for (int i = 0; i < currentSize; i++) {
            Log.d("logSort", "getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
            Log.d("logSort", "getGroupId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
            Log.d("logSort", "getChatType() " + currentChatSocketList.get(i).getAdminChat().getChatType());
            Log.d("logSort", "getTitle() " + currentChatSocketList.get(i).getAdminChat().getTitle());

            if (Integer.parseInt(currentChatSocketList.get(i).getAdminChat().getChatId()) == chatID) {
                Log.d("logSort", " == chatId getChatId " + currentChatSocketList.get(i).getAdminChat().getChatId());
                Log.d("logSort", " == chatId getGroupId " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                ChatSocket chatSocket = currentChatSocketList.remove(i);
                currentChatSocketList.add(position, chatSocket);
                Log.d("logSort", "!!!!!!!!!  sortByGroup = false   break;");

                sortByGroup = false;
                break;
            } else {
                Log.d("logSort", "changeChatPosition " + i);
            }
        }
        // The fallback target is the first chat of type "Group". If there is none, the position
        // passed in is kept.
        if (sortByGroup) {
            for (int i = 0; i < currentSize; i++) {
                if (currentChatSocketList.get(i).getAdminChat().getChatType().equals("Group")) {
                    position = i;
                    break;
                }
            }
        }
        if (sortByGroup) {
            Log.d("logSort", " !!!!!!!!!!! if(sortByGroup) ");
            for (int i = position; i < currentSize; i++) {
                Log.d("logSort", "getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
                Log.d("logSort", "getGroupId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                Log.d("logSort", "getChatType() " + currentChatSocketList.get(i).getAdminChat().getChatType());
                Log.d("logSort", "getTitle() " + currentChatSocketList.get(i).getAdminChat().getTitle());
                String groupIdNullable2 = currentChatSocketList.get(i).getAdminChat().getChatId();
                Log.d("logSort", "  groupIdNullable " + groupIdNullable2);
                // Here the chat ID of each entry is compared with the group ID, so the group's own
                // entry is the one that moves.
                if (groupIdNullable2 != null && Integer.parseInt(groupIdNullable2) == groupIdNullable) {
                    Log.d("logSort", "  == groupId getChatId " + currentChatSocketList.get(i).getAdminChat().getChatId());
                    Log.d("logSort", "  == groupId getGroupId " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                    ChatSocket chatSocket = currentChatSocketList.remove(i);
                    currentChatSocketList.add(position, chatSocket);
                    Log.d("logSort", "!!!!!!!!! (groupIdNullable) == groupId   break;");
                    break;
                }
                Log.d("logSort", "changeChatPosition " + i);
            }
        }
    }

    /**
     * With sortByGroup true, the search starts at position and looks for the entry whose chat ID
     * equals groupIdNullable, then moves it to position. With it false, the position argument is
     * ignored, and the target is one past the last chat whose type is "Group".
     */
    private void changeChatPosition(int chatID, int groupIdNullable, int position, boolean sortByGroup) {
        int currentSize = currentChatSocketList.size();
        if (sortByGroup) {
            Log.d("logSort", "changeChatPosition chatId " + chatID);
            Log.d("logSort", "changeChatPosition positionIndex " + position);
            Log.d("logSort", "changeChatPosition i: ");
            Log.d("logSort", " !!!!!!!!!!! if(sortByGroup) ");
            for (int i = position; i < currentSize; i++) {
                Log.d("logSort", "getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
                Log.d("logSort", "getGroupId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                Log.d("logSort", "getChatType() " + currentChatSocketList.get(i).getAdminChat().getChatType());
                Log.d("logSort", "getTitle() " + currentChatSocketList.get(i).getAdminChat().getTitle());
                String groupIdNullable2 = currentChatSocketList.get(i).getAdminChat().getChatId();
                Log.d("logSort", "  groupIdNullable " + groupIdNullable2);
                if (groupIdNullable2 != null && Integer.parseInt(groupIdNullable2) == groupIdNullable) {
                    Log.d("logSort", "  == groupId getChatId " + currentChatSocketList.get(i).getAdminChat().getChatId());
                    Log.d("logSort", "  == groupId getGroupId " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                    ChatSocket chatSocket = currentChatSocketList.remove(i);
                    currentChatSocketList.add(position, chatSocket);
                    Log.d("logSort", "!!!!!!!!! (groupIdNullable) == groupId   break;");
                    break;
                }
                Log.d("logSort", "changeChatPosition " + i);
            }
        } else {
            for (int i = 0; i < currentSize; i++) {
                if (currentChatSocketList.get(i).getAdminChat().getChatType() != null) {
                    if (currentChatSocketList.get(i).getAdminChat().getChatType().equals("Group")) {
                        position = i;
                    }
                } else {
                    Log.d("logSort", "getChatType == null  getChatId " + currentChatSocketList.get(i).getAdminChat().getChatId());
                }
            }
            // For example, types [Group, Group, Chat, Chat] give a last Group index of 1 and a
            // target of 2. With no Group chat at all, position stays -1 and becomes 0. Entries
            // with a null type are skipped in that scan.
            position++;
            for (int i = 0; i < currentSize; i++) {
                Log.d("logSort", "getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
                Log.d("logSort", "getGroupId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                Log.d("logSort", "getChatType() " + currentChatSocketList.get(i).getAdminChat().getChatType());
                Log.d("logSort", "getTitle() " + currentChatSocketList.get(i).getAdminChat().getTitle());
                if (Integer.parseInt(currentChatSocketList.get(i).getAdminChat().getChatId()) == chatID) {
                    Log.d("logSort", "currentChatSocketList.get(i).getAdminChat().getChatId() " + currentChatSocketList.get(i).getAdminChat().getChatId());
                    Log.d("logSort", "currentChatSocketList.get(i).getAdminChat().getChatId() " + currentChatSocketList.get(i).getAdminChat().getGroupId());
                    ChatSocket chatSocket = currentChatSocketList.remove(i);
                    try {
                        currentChatSocketList.add(position, chatSocket);
                    } catch (Exception e) {
                        Log.d("logError", "currentChatSocketList " + e.toString());
                    }
                    break;
                } else {
                    Log.d("logSort", "changeChatPosition " + i);
                }
            }
        }
    }

    /**
     * setChats receives the same list instance that changeChatPosition reorders, and
     * notifyDataSetChanged redraws it.
     */
    private void updateChatsAdapter() {
        chatsAdapter.setChats(currentChatSocketList);
        chatsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns epoch milliseconds, or 0 when the string is empty or does not match "yyyy-MM-dd
     * HH:mm:ss". The format uses the device locale.
     */
    private Long parseDateAndTime(String dateTimeString) {
        long dateTimeLong = 0;
        if (!PojoUtils.isStringEmpty(dateTimeString)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = simpleDateFormat.parse(dateTimeString);
                dateTimeLong = date.getTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateTimeLong;
    }
}
