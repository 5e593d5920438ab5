/*
 * Runs one chat screen. It shows the chat's paged messages in a reversed list, lets the user
 * compose text with named inline links and image or video attachments, and sends, replies, edits,
 * deletes, searches, favourites and moderates through ChatViewModel, whose LiveData results are
 * observed in onCreate and pushed into MessagePagedListAdapter. A WebSocket carries a handshake
 * and typing start and stop notices, a non-exported broadcast receiver takes attachment changes,
 * pushed messages, edits and deletions, and a sticky EventBus event reports cursor moves used for
 * link editing. Pending attachments live in two lists kept in the same order, uris for the strip
 * and parts for upload, and inline links live in linkInMessageMap as name to character offsets
 * that every text change must shift through rewriteLinkInMessageMap. onCreate opens the socket and
 * receiver and onDestroy closes them, onStart and onStop pair the EventBus registration, and
 * onPause flushes read message ids.
 */
package ru.zenmerex.sianie.ui.chats.chat;

import activitystarter.Arg;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.UnsentMessageStorage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.beans.Image;
import ru.zenmerex.sianie.beans.LinkInMessage;
import ru.zenmerex.sianie.beans.LinkInMessageConverter;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.beans.ReplyMessage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.beans.Video;
import ru.zenmerex.sianie.beans.body.ReadedMessagesBody;
import ru.zenmerex.sianie.beans.clickable_span.MessageClickableSpan;
import ru.zenmerex.sianie.contracts.ChatActivityContract;
import ru.zenmerex.sianie.databinding.ActivityChatBinding;
import ru.zenmerex.sianie.databinding.DialogAddLinkBinding;
import ru.zenmerex.sianie.databinding.DialogDeleteConfBinding;
import ru.zenmerex.sianie.databinding.DialogMessageBinding;
import ru.zenmerex.sianie.eventbus.EventSelectStartPosEditView;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.MessageSwipeController;
import ru.zenmerex.sianie.ui.chats.MessagerTypeListDialogFragment;
import ru.zenmerex.sianie.ui.chats.ReverseStickyHeaderDecoration;
import ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter;
import ru.zenmerex.sianie.ui.chats.chat.dialog.ActionEmailDialogFragment;
import ru.zenmerex.sianie.ui.chats.chat.dialog.ActionTypeDialogFragment;
import ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter;
import ru.zenmerex.sianie.ui.chats.previewAttachment.ImageViewActivityStarter;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivityStarter;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.utils.FileUtils;
import ru.zenmerex.sianie.utils.PojoUtils;
import ru.zenmerex.sianie.utils.Utils;
import ru.zenmerex.sianie.utils.ViewUtils;
import ru.zenmerex.sianie.viewmodel.ChatViewModel;

import timber.log.Timber;

/**
 * Acts as the listener for both adapters and as the view-model's view contract, so message taps,
 * attachment-strip taps and view-model callbacks such as setLoadingState and showToast all land
 * here. Most state lives in fields and is changed on the main thread by lifecycle callbacks,
 * LiveData observers, the broadcast receiver and the data-binding ClickHandler.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements AttachmentAdapter.AttachmentsAdapterListener, MessagePagedListAdapter.MessageAdapterListener, ChatActivityContract {
    /**
     * Broadcast actions handled by eventReceiver: add an image or video model to the pending
     * attachments, remove one, or replace the input text. All actions are registered together in
     * registerEventReceiver, so a new action has to be added there as well as in onReceive.
     */
    public static final String ADD_IMAGE_ACTION = "ADD_IMAGE_ACTION";
    public static final String ADD_VIDEO_ACTION = "ADD_VIDEO_ACTION";
    public static final String ADD_TEXT_ACTION = "ADD_TEXT_ACTION";
    public static final String DELETE_ACTION = "DELETE_ACTION";
    /**
     * Broadcast action that makes eventReceiver run ClickHandler.onSendClick, sending whatever is
     * currently in the input and the attachment strip.
     */
    public static final String SEND_MESSAGE_ACTION = "sendMessage";
    /**
     * Value of the socket frame's type field for the server challenge; every other type is read as
     * a typing start or stop notice.
     */
    public static final String HEANDSHAKE = "heandshake";
    /**
     * Target length in pixels of the longer side when createImageForSendingAsync rescales a
     * picture; a 4000x3000 photo becomes 1024x768 and a 3000x4000 one becomes 768x1024.
     */
    private static final int PARAMETRES_IMAGE_MAX_SIZE = 1024;
    /**
     * Request codes. RC_CALL_PHONE, RC_GET_FROM_GALLERY and RC_TAKE_PHOTO are matched in
     * onActivityResult, REQUEST_CODE_PERMISSION_CALL in onRequestPermissionsResult.
     */
    private static final int RC_CALL_PHONE = 30;
    private static final int RC_GET_FROM_GALLERY = 10;
    private static final int RC_TAKE_PHOTO = 20;
    private static final int REQUEST_CODE_PERMISSION_CALL = 123;
    /**
     * Scheme prefix joined with a bare number to build the Uri for ACTION_CALL intents.
     */
    private static final String TEL = "tel:";
    /**
     * Pieces of the typing-status frame: startWriting, then a chat id, then ending yields
     * {"type":"start", "chatID":"ID"}, and stopWriting gives the same with type stop. The id is
     * inserted as it is, without escaping.
     */
    private final String startWriting = "{\"type\":\"start\", \"chatID\":\"";
    private final String stopWriting = "{\"type\":\"stop\", \"chatID\":\"";
    private final String ending = "\"}";

    /**
     * Number of messages currently selected. setSelectMessage raises and lowers it,
     * removeAllSelections zeroes it, and when it falls back to zero the selection menu gives way
     * to the normal toolbar.
     */
    private int count = 0;
    /**
     * Current search text. While it is non-empty onLongClickMessage ignores long presses, and
     * onClearSearchString compares against it to decide whether the full message list must be
     * reloaded.
     */
    private String searchString = "";
    /**
     * Emitter of the debounced search stream, captured when debounceObservable's subscription
     * runs; onSearchTextChanged pushes SearchParams through it.
     */
    private ObservableEmitter<ChatViewModel.SearchParams> searchEmitter;
    private ChatViewModel viewModel;
    @Arg
    Uri receivedImageUri;
    /**
     * Set when the screen is opened with media shared from another app; onStart or onResume then
     * calls loadReceivedMessage, which resets it to false so the media is added once.
     */
    @Arg
    Boolean startFromGallery;
    @Arg
    ArrayList<Uri> receivedImageUriList;
    @Arg
    Uri receivedVideoUri;
    @Arg
    ArrayList<Uri> receivedVideoUriList;
    /**
     * The chat being shown. onCreate, the socket listener, the receiver and most click handlers
     * read its chat id and permission fields, so it has to be supplied by the caller.
     */
    @Arg
    AdminChat adminChat;
    /**
     * Non-null when opened from a favourite; onCreate then loads the page around that message
     * instead of the newest ones, and onBackPressed skips the jump back to MainActivity.
     */
    @Arg
    FavouriteMessage favouriteMessage;
    /**
     * Chat id read only on the favourite path to request chat info.
     */
    @Arg
    String chatID;
    /**
     * Chooses the tab MainActivity opens on when backIntent runs: 0 when true, 1 otherwise.
     */
    @Arg
    boolean fromGarden;
    /**
     * Total unread count handed in by the caller; the indicator shows how far it exceeds the
     * chat's own unread count.
     */
    @Arg
    int unreadMessages;
    /**
     * Highest index onUpClick may reach. Search sets it to result count minus 1, e.g. 10 results
     * give 9.
     */
    int maxPosition;
    /**
     * Index of the search hit the arrows are on; onDownClick lowers it toward 0 and onUpClick
     * raises it toward maxPosition.
     */
    int position = 0;
    /**
     * Copy of startFromGallery taken by loadReceivedMessage just before that flag is reset to
     * false.
     */
    private Boolean startFromGalleryShowProgressBar = null;
    /**
     * True between ClickHandler.editMessage and the next onSendClick; while set, the attach menu
     * hides its image, video and camera items.
     */
    private Boolean isEditingMessage = false;
    /**
     * Id of the chat's first message, taken from chatInfo; onFabUpClick loads the page around it
     * to jump to the oldest end.
     */
    private String firstMessageID = "";
    /**
     * The message list adapter and the horizontal strip of pending attachments; both report back
     * to this activity through the listener fields set in onCreate.
     */
    private MessagePagedListAdapter adapter = new MessagePagedListAdapter();
    private AttachmentAdapter attachmentAdapter = new AttachmentAdapter();
    /**
     * Multipart bodies of attachments waiting to be sent. Entries join in the same order as their
     * FileModels join uris and the strip, because removal uses the strip position to drop the
     * matching part.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Copy of parts handed to the view-model send calls, so parts itself can be cleared right
     * after sending.
     */
    private ArrayList<MultipartBody.Part> sendingParts;
    /**
     * Input text captured when an attachment preview opens and passed to the preview activity.
     */
    private String text;
    private User user;
    /**
     * Content Uri the camera writes its picture to. It is saved in onSaveInstanceState and read
     * back in onCreate, so the RC_TAKE_PHOTO result still finds the file if the activity was
     * recreated while the camera app was open.
     */
    private Uri uriCamera;
    /**
     * Message ids of the current selection; addToFav sends them, and a non-empty list puts taps
     * into selection mode.
     */
    private ArrayList<String> selectedMessagesAdd = new ArrayList<>();
    /**
     * Message ids added to or removed from favourites during this screen's life;
     * onLongClickMessage reads them to set the favourite button without reloading.
     */
    private ArrayList<String> addedMessages = new ArrayList<>();
    private ArrayList<String> deletedMessages = new ArrayList<>();
    /**
     * Ids of messages the adapter reported as read, held without duplicates; onPause sends them in
     * one body and clears the list.
     */
    private ArrayList<String> readedMessagesIds = new ArrayList<>();
    /**
     * Favourite-record ids of the selected messages, passed to deleteFav when the favourite button
     * removes them.
     */
    private ArrayList<String> selectedMessagesDelete = new ArrayList<>();
    /**
     * Selected message objects in selection order; onLongClickMessage walks them to work out the
     * favourite button state.
     */
    private ArrayList<MessageSelected> favMessages = new ArrayList<>();
    /**
     * FileModels shown in the attachment strip, including a placeholder while a video is being
     * compressed.
     */
    private ArrayList<FileModel> uris = new ArrayList<>();

    /**
     * Sticky date headers drawn from the adapter; the header cache is cleared after each list swap
     * or deletion because cached headers belong to old positions.
     */
    private ReverseStickyHeaderDecoration stickyHeaderDecoration = new ReverseStickyHeaderDecoration<>(adapter);
    /**
     * Runtime permission helper used for the camera request in the attach menu.
     */
    private RxPermissions permissions = new RxPermissions(this);
    private String handShakeString = "";
    /**
     * Single ClickHandler bound to the layout and to every message dialog, so dialogs act on the
     * same fields.
     */
    private ClickHandler handler = new ClickHandler();
    /**
     * Last message-options or profile dialog. Several actions dismiss it before opening their own
     * dialog, and the ClickHandler methods reached from the options dialog call dismiss on it
     * directly, so it must be set when they run.
     */
    private AlertDialog dialog;
    private AlertDialog dialogAddLink;
    /**
     * True while the list shows the newest messages, that is first visible position 0 or 1 as set
     * by the scroll listener. Only then do new messages, input focus or a growing input pull the
     * list back to the bottom; entering edit mode clears it.
     */
    private boolean needScrollToBottom = true;
    /**
     * Original text of the message being edited, or the author's name when that text is empty; an
     * empty value means a new message is being composed. onSendClick and both onTextChanged
     * overloads branch on it.
     */
    private String editMessage = "";
    /**
     * Copy of the long-pressed message; blockUserClick reads its user id.
     */
    private MessageSelected selectedMessage;
    /**
     * Id of the message being replied to, or null when not replying; onSendClick switches to the
     * reply calls when it is set.
     */
    private String quotedMessage;
    private MessageSelected editedMessage;
    /**
     * Number waiting for the CALL_PHONE permission; onRequestPermissionsResult dials it only when
     * it is non-empty, and makeCall clears it after dialing.
     */
    private String phoneNumberToCall = "";
    /**
     * Set once a link's name or target is changed in editLinkOkButtonClick, so in edit mode the
     * send button counts as active even when the text equals the original.
     */
    private boolean linkIsEdit = false;
    /**
     * Links embedded in the input, keyed by their visible name, with start and end character
     * offsets into the input stored as strings. Names are kept unique by prefixing spaces, and
     * each edit that shifts text must rewrite the offsets.
     */
    private Map<String, LinkInMessage> linkInMessageMap = new HashMap<>();
    /**
     * Input length at the previous EventSelectStartPosEditView; a smaller current length tells
     * onEvent that text was deleted.
     */
    private int lastMessageTextLength = 0;
    private LinearLayoutManager mLayoutManager;
    private WebSocket ws;
    /**
     * Number saved by initCallIntent and read by the RC_CALL_PHONE branch of onActivityResult.
     */
    private String phone;
    /** The paged LiveData of the current search; its observers are removed when a new search starts. */
    private LiveData<PagedList<MessageSelected>> searchLiveData;

    /**
     * Debounced search pipeline built with the activity. Its subscription runs on the main thread
     * and captures the emitter; a burst of keystrokes yields one search 500 ms after the last one,
     * and a request equal to the previous one is dropped. onDestroy disposes it.
     */
    private Disposable debounceObservable = Observable.create(new ObservableOnSubscribe<ChatViewModel.SearchParams>() {
        @Override
        public void subscribe(ObservableEmitter<ChatViewModel.SearchParams> e) throws Exception {
            searchEmitter = e;
        }
    }).debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ChatViewModel.SearchParams>() {
                @Override
                public void accept(ChatViewModel.SearchParams searchParams) throws Exception {
                    // Detach the previous query's observers first, or results of an older search
                    // could still arrive and overwrite the list.
                    if (searchLiveData != null) searchLiveData.removeObservers(ChatActivity.this);
                    searchLiveData = viewModel.search(searchParams.chatId, searchParams.searchString);
                    searchLiveData.observe(ChatActivity.this, list -> {
                        // Three outcomes: no hits shows the not-found text; hits after the search
                        // box has since been emptied show the prompt text instead; otherwise the
                        // hits replace the adapter list.
                        if (list.size() == 0) {
                            binding.chatRvMessages.setVisibility(View.GONE);
                            binding.searchText.setVisibility(View.VISIBLE);
                            binding.searchText.setText(getString(R.string.search_not_found));
                        }else{
                            if(binding.searchInput.getText().toString().isEmpty()){
                                binding.chatRvMessages.setVisibility(View.GONE);
                                binding.searchText.setVisibility(View.VISIBLE);
                                binding.searchText.setText(getString(R.string.search_text));
                            }else{
                                binding.chatRvMessages.setVisibility(View.VISIBLE);
                                binding.searchText.setVisibility(View.GONE);
                                adapter.submitList(list);
                                maxPosition = list.size() - 1;
                            }
                        }
                    });
                }
            });

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera output Uri is stored; onCreate reads it back under the same key.
        outState.putParcelable("uriCamera", uriCamera);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uriCamera = savedInstanceState.getParcelable("uriCamera");
        }

        // Current user from shared preferences; its admin flag and status gate menus, deletion,
        // links and sending throughout the screen.
        user = Storage.getCurrentUser(getSharedPreferences());
        Log.d("myLog", "ChatActivity receivedImageUri " + receivedImageUri);

        OkHttpClient client = new OkHttpClient.Builder().build();
        // The socket URL comes from the chat.ws.url system property, with a built-in default when
        // it is unset.
        Request request = new Request.Builder().url(System.getProperty("chat.ws.url", "wss://chat.example:9501")).build();
        ws = client.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.d("WebSocket", "open");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Frames that are not valid JSON are logged and ignored.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    try {
                        String type = jsonObject.getString("type");
                        // Handshake: the reply is the server's text run through
                        // Storage.createSignWebSocket and then Storage.getHeandshake. Any other
                        // frame must carry userTitle and chatID; one missing either field throws
                        // JSONException and is skipped.
                        if (type.equals(HEANDSHAKE)) {
                            handShakeString = jsonObject.getString("text");
                            ws.send(Storage.getHeandshake(Storage.createSignWebSocket(handShakeString)));
                        } else {
                            String userTitle = jsonObject.getString("userTitle");
                            String chatID = jsonObject.getString("chatID");
                            // Only notices for the open chat change the label: start shows
                            // userTitle followed by the writing suffix, stop hides and empties it.
                            // runOnUiThread is needed because listener callbacks arrive on the
                            // socket's own thread.
                            if ((chatID.equals(adminChat.getChatId())) && type.equals("start")) {
                                runOnUiThread(() -> {
                                    binding.startMessage.setVisibility(View.VISIBLE);
                                    binding.startMessage.setText(userTitle + getString(R.string.websocket_writing));
                                });
                            } else if (chatID.equals(adminChat.getChatId()) && type.equals("stop")) {
                                runOnUiThread(() -> {
                                    binding.startMessage.setVisibility(View.GONE);
                                    binding.startMessage.setText("");
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with the normal closure code, then cancels the
                // socket.
                webSocket.close(1000, null);
                webSocket.cancel();
                Log.d("WebSocket", "CLOSE: " + code + " " + reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.d("WebSocket", t.toString());
            }

        });
        client.dispatcher().executorService().shutdown();

        // Listeners and the view-model are wired before any observer registered below can deliver.
        adapter.listener = this;
        attachmentAdapter.listener = this;
        viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        viewModel.setView(this);

        // Registered here and unregistered in onDestroy.
        registerEventReceiver();

        binding.setOnItemClick(handler);
        binding.setItem(adminChat);
        // The down button stays hidden until the scroll listener sees the list moved away from the
        // newest messages.
        binding.fabDown.hide();
        binding.chatRvMessages.setAdapter(adapter);
        binding.chatRvMessages.addItemDecoration(stickyHeaderDecoration);
        // Lets WebViews inside message items show full-screen video through CustomWebClient.
        adapter.setWebClient(new CustomWebClient());

        // Records the open chat id application-wide through App.
        App.setCurrentChatID(adminChat.getChatId());
        binding.dataTextview.setVisibility(View.GONE);
        // Chats with an admin hide the member counter and the chat image.
        if (adminChat.isChatWithAdmin()) {
            binding.txtUserCounter.setVisibility(View.GONE);
            binding.imgChat.setVisibility(View.GONE);
        }

        // Swiping a message starts a reply, but only when allowWrite is exactly "1";
        // checkUserPermissions also accepts "Y" when showing the input row.
        MessageSwipeController swipeController = new MessageSwipeController(binding.getRoot().getContext(), pos -> {
            if (adminChat.getAllowWrite().equals("1")) {
                handler.onReplyClick(adapter.getCurrentList().get(pos));
            }
        });

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(binding.chatRvMessages);

        checkUserPermissions();

        // Opened from a favourite: mark that message in the adapter, load the page around it and
        // scroll to its position. LiveData delivers only once the activity is started, by which
        // time mLayoutManager has been assigned further down.
        if (favouriteMessage != null) {
            adapter.setOriginMessageId(favouriteMessage.getMessageId());
            viewModel.getOriginalMessages(adminChat.getChatId(), favouriteMessage.getMessageId()).observe(this, list -> {
                adapter.submitList(list);
                stickyHeaderDecoration.clearHeaderCache();
                setLoadingState(false);
                mLayoutManager.scrollToPositionWithOffset(adapter.getPositionMessage(), 0);
            });

            // On this path chat info is requested with the chatID extra; getInitialMessages uses
            // the adminChat id instead.
            if (chatID != null) {
                viewModel.getChatInfo(chatID);
            }

        } else {
            getInitialMessages();
        }


        // Restore a draft saved by onBackPressed. With saved links, linkInMessageMap takes over
        // the saved map and the text is rebuilt with link spans; without links the plain text is
        // set.
        String unsentMessageText = UnsentMessageStorage.getUnsentMessage(adminChat.getChatId());

        if (unsentMessageText != null && !unsentMessageText.equals("")) {
            // A non-empty draft switches the send icon to its active state.
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));

            Map<String, LinkInMessage> unsentMessageLinks = UnsentMessageStorage.getUnsentMessageLinks(adminChat.getChatId());

            if (unsentMessageLinks != null && unsentMessageLinks.size() != 0) {
                linkInMessageMap = unsentMessageLinks;
                ArrayList<LinkInMessage> linkInMessageArrayList = new ArrayList<>();
                for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
                    linkInMessageArrayList.add(entry.getValue());
                }

                String textToSet = unsentMessageText;
                SpannableString unsentMessageSpannable = UnsentMessageStorage.gatherLinksInMessage(textToSet, linkInMessageArrayList);
                binding.chatTextInput.setText(unsentMessageSpannable);
            } else {
                binding.chatTextInput.setText(unsentMessageText);
            }
        }

        Log.d("myLogUnsent", "chatId = " + adminChat.getChatId());

        // While the list is at the newest messages, gaining focus either turns typing off for a
        // blocked user, whose dialog onBlockUserTrySentMessage has already shown, or sends a
        // typing-start frame and scrolls to the newest message after 300 ms. When the list is
        // scrolled away, any focus change sends a typing-stop frame instead.
        binding.chatTextInput.setOnFocusChangeListener((view, whenFocus) -> {
            if (needScrollToBottom) {
                if (whenFocus) {
                    if (!onBlockUserTrySentMessage()) {
                        binding.chatTextInput.setInputType(InputType.TYPE_NULL);
                    } else {
                        ws.send(startWriting + adminChat.getChatId() + ending);
                        binding.chatRvMessages.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        }, 300);
                    }
                }
            } else {
                ws.send(stopWriting + adminChat.getChatId() + ending);
            }
        });

        // The indicator shows unreadMessages minus the chat's own count: 12 and 5 show 7, a
        // difference above 999 shows the more_then_1000 text, and 0 or less hides it. The receiver
        // repeats this arithmetic for pushes from other chats.
        binding.chatIndicator.setVisibility((unreadMessages - adminChat.getUnreadMessages() > 0) ? View.VISIBLE : View.GONE);
        binding.chatIndicator.setText((unreadMessages - adminChat.getUnreadMessages() > 999) ? getString(R.string.more_then_1000) :
                (unreadMessages - adminChat.getUnreadMessages() > 0) ? String.valueOf(unreadMessages - adminChat.getUnreadMessages()) : null);

        // A reversed layout stacked from the end puts adapter position 0, the newest message, at
        // the bottom, so scrolling to position 0 means scrolling to the newest message and the
        // last position is the oldest loaded.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        // No item animator, so the frequent full refreshes redraw without animation.
        binding.chatRvMessages.setItemAnimator(null);
        mLayoutManager.setStackFromEnd(true);
        binding.chatRvMessages.setLayoutManager(mLayoutManager);

        // A single item inserted at position 0 is a new newest message. When the user is at the
        // bottom the adapter is refreshed and the list kept pinned there; otherwise the scroll
        // position is left alone.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (needScrollToBottom) {
                    if (positionStart == 0 && itemCount == 1) {
                        adapter.notifyDataSetChanged();
                        mLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        });

        // Result of sending one's own message. With an error list and a returned message, the
        // pending attachments are shown again, the local message table is cleared and just the
        // returned message inserted before reloading. Without errors, a returned message triggers
        // clearDaoGetNewMessages, which reloads and drops the sent attachments.
        viewModel.statusMyMessageLiveData.observe(this, response -> {
            Message msg = response.getData();
            if (response.getErrorList() != null && msg != null) {
                if (!uris.isEmpty()) {
                    attachmentAdapter.setAttachments(uris);
                    binding.attachmentLayout.setVisibility(View.VISIBLE);
                }

                Completable completable = Completable
                        .create(emitter -> {
                            App.getDatabase().getMessageDao().deleteAllCompletable();
                            emitter.onComplete();
                        });
                // andThen starts the insert only after the delete step has completed.
                Completable completableWithMessages = completable
                        .andThen(App.getDatabase().getMessageDao().insertCompletable(new Message(msg.getMessageId(), msg.getText(), msg.getCreated(), msg.getMyMessage(), adminChat.getChatId())));

                // Database work runs on the io scheduler and the reload is delivered back on the
                // main thread.
                completableWithMessages
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                // Reload once the table holds just the returned message.
                                getInitialMessages();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            } else {
                if (msg != null) {
                    clearDaoGetNewMessages();
                }
            }
        });

        // A confirmed deletion removes the item through the adapter, and cached headers are
        // dropped since positions shift.
        viewModel.deletedMessageLiveData.observe(this, resMessage -> {
            adapter.deleteMessageWithoutVisiblePosition(resMessage);
            stickyHeaderDecoration.clearHeaderCache();
        });

        // Shows the down button once the first visible position passes 4, sets needScrollToBottom
        // for positions 0 and 1, and updates the floating date label from the topmost visible
        // message.
        binding.chatRvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    if (firstVisiblePosition > 4) {
                        binding.fabDown.show();
                    } else {
                        if (firstVisiblePosition > 1) {
                            needScrollToBottom = false;
                        } else {
                            needScrollToBottom = true;
                        }

                        binding.fabDown.hide();
                    }

                    int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

                    if (lastVisiblePosition >= 0) {
                        // In this reversed list the last visible position is the topmost, oldest
                        // visible message.
                        String lastVisisbleMessageDate = adapter.getCurrentList().get(lastVisiblePosition).getMessage().getCreated();

                        // Creation times are parsed as yyyy-MM-dd HH:mm:ss in the Europe/Moscow
                        // zone, then printed as d.MM.yyyy in the device's default zone; comparing
                        // two formatted strings means today is the same calendar day.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));

                        Date lastVisisbleDate = null;

                        try {
                            lastVisisbleDate = sdf.parse(lastVisisbleMessageDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SimpleDateFormat sdfToPrint = new SimpleDateFormat("d.MM.yyyy", new Locale("ru"));
                        boolean isToday = sdfToPrint.format(new Date(System.currentTimeMillis())).equals(sdfToPrint.format(lastVisisbleDate));
                        String printedDate = sdfToPrint.format(lastVisisbleDate);

                        // The label is hidden for today's messages and when the topmost visible
                        // item is the oldest loaded one; otherwise it shows that message's date.
                        if (isToday) {
                            binding.dataTextview.setVisibility(View.GONE);
                            binding.dataTextview.setText("");
                        } else if (lastVisiblePosition == adapter.getCurrentList().size() - 1) {
                            binding.dataTextview.setVisibility(View.GONE);
                            binding.dataTextview.setText("");
                        } else {
                            binding.dataTextview.setVisibility(View.VISIBLE);
                            binding.dataTextview.setText(printedDate);
                        }
                    }
                }
            }
        });

        // After unsubscribing a toast is shown and backIntent returns to the main screen.
        viewModel.unsubscribeLiveData.observe(this, isUnsubscribed -> {
            if (isUnsubscribed) {
                showMessage(R.string.unsubscribe_chat);
                backIntent();
            }
        });

        viewModel.blockingLiveData.observe(this, isBlocked -> {
            if (isBlocked) {
                showMessage(R.string.fully_block_user);
            }
        });

        // Element 0 of the result holds the status. On success element 1 is formatted into the
        // success text and the dialog restarts this screen; on error element 1 is shown as is; any
        // other status shows a fixed error text.
        viewModel.blockingUserOnDeviceLiveData.observe(this, blockingUserOnDeviceResultList -> {
            setLoadingState(false);
            if (blockingUserOnDeviceResultList.get(0).equals("success")) {
                showBlockUserOnDeviceDialog(getString(R.string.block_user_on_device_result_dialog_success, blockingUserOnDeviceResultList.get(1)), true);
                Log.d("logBlock", "success ");
            } else if (blockingUserOnDeviceResultList.get(0).equals("error")) {
                showBlockUserOnDeviceDialog(blockingUserOnDeviceResultList.get(1), false);
            } else {
                Log.d("logBlock", "NOT  success ");
                showBlockUserOnDeviceDialog(getString(R.string.block_user_on_device_result_dialog_error), false);
            }
        });

        // Same status convention for complaints: success and unknown statuses map to fixed texts,
        // error shows element 1.
        viewModel.complainMessageLiveData.observe(this, complainMessageResultList -> {
            setLoadingState(false);
            if (complainMessageResultList.get(0).equals("success")) {
                showComplainMessageResultDialog(getString(R.string.dialog_message_complain_result_message));
                Log.d("logBlock", "success ");
            } else if (complainMessageResultList.get(0).equals("error")) {
                Log.d("logBlock", "error");
                showComplainMessageResultDialog(complainMessageResultList.get(1));
            } else {
                Log.d("logBlock", "NOT  success ");
                showComplainMessageResultDialog(getString(R.string.dialog_message_complain_result_message_error));
            }
        });

        // Posted by the receiver after a pushed message for this chat is stored; reloads the list.
        viewModel.statusMessageLiveData.observe(this, aBoolean -> {
            getInitialMessages();
        });

        // Marks which ban button is active for the selected user: nothing selects the full ban,
        // show the partial ban, all clears both. These are the same strings blockUserClick sends.
        viewModel.statusUserLiveData.observe(this, isBlocked -> {
            if (isBlocked.equals("nothing")) {
                binding.buttonBanFully.setSelected(true);
                binding.buttonBan.setSelected(false);
            } else if (isBlocked.equals("show")) {
                binding.buttonBan.setSelected(true);
                binding.buttonBanFully.setSelected(false);
            } else if (isBlocked.equals("all")) {
                binding.buttonBanFully.setSelected(false);
                binding.buttonBan.setSelected(false);
            }
        });

        // Non-empty edit errors from the view-model appear as a toast.
        viewModel.errorEditLiveData.observe(this, errorText -> {
            if (!errorText.isEmpty()) {
                showMessage(errorText);
                Log.d("myLog", "errorEditLiveData " + errorText);
            }
        });

        // Chat info: the image is loaded only on the favourite path, convertPhones "Y" turns on
        // phone links in messages, and firstMessageID is kept for onFabUpClick. Any exception in
        // this block is caught.
        viewModel.chatInfo.observe(this, chat -> {
            if (chat != null) {
                try {
                    if (favouriteMessage != null){
                        Glide.with(this)
                        .load(chat.getChatImage())
                        .into(binding.imgChat);
                    }

                    if (chat.getConvertPhones().equals("Y")) {
                        adapter.setActivePhoneLinks(true);
                    }

                    firstMessageID = chat.getFirstMessageID();

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
        });

        // Like removal confirmed while changingLikeLiveData is true: the count at that position
        // drops by one but not below zero, so "3" becomes "2" and "0" stays "0". The position is
        // the one passed to onLikeClick, so the list must not have shifted in between.
        viewModel.deleteLikeLiveData.observe(this, pos -> {
            if (viewModel.changingLikeLiveData.getValue()) {
                Integer newValue = Integer.valueOf(adapter.getCurrentList().get(pos).getMessage().getLikeCount()) - 1;

                newValue = newValue < 0 ? 0 : newValue;

                String newValueString = String.valueOf(newValue);
                MessageSelected curMessage = adapter.getCurrentList().get(pos);
                if (curMessage != null) {
                    curMessage.getMessage().setLikeCount(newValueString);
                    curMessage.getMessage().setUserLiked(false);
                    adapter.notifyDataSetChanged();
                } else {
                    Log.d("myLog", " deleteLikeLiveData curMessage == null ");
                }
            }
        });

        // Like added: "3" becomes "4" and the item is marked as liked.
        viewModel.addLikeLiveData.observe(this, pos -> {
            if (viewModel.changingLikeLiveData.getValue()) {
                Integer newValue = Integer.valueOf(adapter.getCurrentList().get(pos).getMessage().getLikeCount()) + 1;
                String newValueString = String.valueOf(newValue);
                MessageSelected curMessage = adapter.getCurrentList().get(pos);
                if (curMessage != null) {
                    curMessage.getMessage().setLikeCount(newValueString);
                    curMessage.getMessage().setUserLiked(true);
                    adapter.notifyDataSetChanged();
                } else {
                    Log.d("myLog", " addLikeLiveData curMessage == null ");
                }
            }
        });

        // Switching to all regions shows the loading state and reloads the list.
        viewModel.allRegionsLiveData.observe(this, res -> {
            if (res) {
                setLoadingState(true);
                getInitialMessages();
            }
        });

    }

    /**
     * Clears the local message table on the io scheduler, then on the main thread reloads the list
     * and drops the sent attachments held in sendingParts and uris. Called after a successful send
     * and from onBackPressed.
     */
    private void clearDaoGetNewMessages() {
        Completable completable = Completable
                .create(emitter -> {
                    App.getDatabase().getMessageDao().deleteAllCompletable();
                    emitter.onComplete();
                });
        completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        getInitialMessages();
                        // sendingParts stays null until the first send.
                        if (sendingParts != null) {
                            sendingParts.clear();
                        }
                        uris.clear();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * onStart and onResume both try loadReceivedMessage; it sets startFromGallery to false, so the
     * shared media is added once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (startFromGallery != null) {
            if (startFromGallery) {
                loadReceivedMessage();
            }
        }
        // Undone in onStop; registration is what lets the sticky EventSelectStartPosEditView reach
        // onEvent.
        EventBus.getDefault().register(this);
        binding.fabUp.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (startFromGallery != null) {
            if (startFromGallery) {
                loadReceivedMessage();
            }
        }
        binding.fabUp.show();
    }


    /**
     * Result dialog for blocking a user on the device, sized to 70% of the screen width, so 360 dp
     * gives 252 dp. With refreshActivity, both the OK button and dismissal finish this screen and
     * start it again with the same intent, so the chat opens from scratch.
     */
    private void showBlockUserOnDeviceDialog(String textToShow, boolean refreshActivity) {
        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_block_user_on_device_result, null);

        builder.setView(v);

        AlertDialog resultDialog = builder.create();
        // The window background is made transparent, so only the inflated layout is visible.
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        resultDialog.show();


        int widthDialog = (int) (getResources().getConfiguration().screenWidthDp * 0.7);
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setLayout((int) ViewUtils.dpToPx(ChatActivity.this, widthDialog), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        AppCompatTextView dialogResultMessage = v.findViewById(R.id.dialogResultMessage);
        AppCompatTextView okButton = v.findViewById(R.id.dialogResultOkButton);

        dialogResultMessage.setText(textToShow);

        okButton.setOnClickListener(view -> {
            if (refreshActivity) {
                finish();
                startActivity(getIntent());
            }
            Log.d("logBlock", "okButton.setOnClickListener");
            resultDialog.dismiss();
        });

        resultDialog.setOnDismissListener(dialogInterface -> {
            Log.d("logBlock", "setOnDismissListener");
            if (refreshActivity) {
                finish();
                startActivity(getIntent());
            }
        });
    }

    /**
     * Same layout and sizing as the block result dialog, but OK only closes it.
     */
    private void showComplainMessageResultDialog(String textToShow) {
        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_block_user_on_device_result, null);

        builder.setView(v);

        AlertDialog resultDialog = builder.create();
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        resultDialog.show();

        int widthDialog = (int) (getResources().getConfiguration().screenWidthDp * 0.7);
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setLayout((int) ViewUtils.dpToPx(ChatActivity.this, widthDialog), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        AppCompatTextView okButton = v.findViewById(R.id.dialogResultOkButton);
        AppCompatTextView dialogResultMessage = v.findViewById(R.id.dialogResultMessage);
        dialogResultMessage.setText(textToShow);

        okButton.setOnClickListener(view -> {
            Log.d("logBlock", "Complain okButton.setOnClickListener");
            resultDialog.dismiss();
        });
    }

    /**
     * Adds media shared from another app to the strip. Only the first non-null source is used, in
     * the order single image, image list, single video, video list; each file is copied through
     * Utils.prepareFile and processed like a gallery pick. Only the single-item branches switch
     * the send icon to active.
     */
    private void loadReceivedMessage() {
        startFromGalleryShowProgressBar = startFromGallery;
        startFromGallery = false;
        if (receivedImageUri != null) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            // Each branch builds its own local horizontal layout manager for the strip, shadowing
            // the field.
            LinearLayoutManager mLayoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            binding.rvAttachments.setLayoutManager(mLayoutManager);
            binding.rvAttachments.setAdapter(attachmentAdapter);
            binding.rvAttachments.setHasFixedSize(true);
            binding.rvAttachments.setVisibility(View.VISIBLE);

            Timber.d("Single file from local storage picked");

            File file1 = Utils.prepareFile(binding.getRoot().getContext(), receivedImageUri);
            Timber.e("IMAGE?");
            createImageForSendingAsync(file1);
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        } else if (receivedImageUriList != null) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            binding.rvAttachments.setLayoutManager(mLayoutManager);
            binding.rvAttachments.setAdapter(attachmentAdapter);
            binding.rvAttachments.setHasFixedSize(true);
            binding.rvAttachments.setVisibility(View.VISIBLE);

            int count = receivedImageUriList.size();

            for (int i = 0; i < count; i++) {
                Uri imageUri = receivedImageUriList.get(i);

                File file1 = Utils.prepareFile(binding.getRoot().getContext(), imageUri);
                createImageForSendingAsync(file1);

            }
        } else if (receivedVideoUri != null) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            binding.rvAttachments.setLayoutManager(mLayoutManager);
            binding.rvAttachments.setAdapter(attachmentAdapter);
            binding.rvAttachments.setHasFixedSize(true);
            binding.rvAttachments.setVisibility(View.VISIBLE);

            Timber.d("Single file from local storage picked");

            File file1 = Utils.prepareFile(binding.getRoot().getContext(), receivedVideoUri);
            Timber.e("IMAGE?");
            createVideoForSendingAsync(file1);
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        } else if (receivedVideoUriList != null) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            binding.rvAttachments.setLayoutManager(mLayoutManager);
            binding.rvAttachments.setAdapter(attachmentAdapter);
            binding.rvAttachments.setHasFixedSize(true);
            binding.rvAttachments.setVisibility(View.VISIBLE);

            int count = receivedVideoUriList.size();

            for (int i = 0; i < count; i++) {
                Uri videoUri = receivedVideoUriList.get(i);

                File file1 = Utils.prepareFile(binding.getRoot().getContext(), videoUri);
                createVideoForSendingAsync(file1);

            }
        }

        binding.quotedMessage.setVisibility(View.GONE);
        binding.quotedMessageRemove.setVisibility(View.GONE);
        // Outside the branches this name is the field again, so the chat list scrolls to the
        // newest message.
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Returns to MainActivity in a fresh task that clears this one, with no transition animation.
     * frgToLoad is 0 when fromGarden is true and 1 otherwise.
     */
    private void backIntent() {
        Intent intent = new Intent(ChatActivity.this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("frgToLoad", fromGarden == true ? 0 : 1);

        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * The admin panel shows unless the user's admin flag is null or "N". The input row shows when
     * allowWrite is null, "1" or "Y", and hides for any other value.
     */
    private void checkUserPermissions() {
        if (user.getIsAdmin() != null) {
            if (!user.getIsAdmin().equals("N")) {
                binding.layoutAdmin.setVisibility(View.VISIBLE);
            } else {
                binding.layoutAdmin.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAdmin.setVisibility(View.GONE);
        }

        if (adminChat.getAllowWrite() != null) {
            if (adminChat.getAllowWrite().equals("1") || adminChat.getAllowWrite().equals("Y")) {
                binding.constraintLayout.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout.setVisibility(View.GONE);
            }
        } else {
            binding.constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes chat info and observes the paged message list for the chat. Each delivered list
     * replaces the adapter content, forces a full redraw, clears cached headers, ends the loading
     * state and scrolls to the adapter's stored message position. The loop only logs video
     * previews.
     */
    private void getInitialMessages() {
        Log.d("myLogMessage", "getInitialMessages");

        viewModel.getChatInfo(adminChat.getChatId());

        viewModel.getMessages(adminChat.getChatId()).observe(this, list -> {
            if (list != null) {
                for (MessageSelected messageSelected : list) {
                    ArrayList<LinkInMessage> linkArrayList = messageSelected.getMessage().getLinkList();

                    if (messageSelected.getMessage().getVideoPreview() != null) {
                        Log.d("myLogMessage", "mes text = " + messageSelected.getMessage().getText() + " getVideoPreview = " + messageSelected.getMessage().getVideoPreview());
                    } else {
                        Log.d("myLogMessage", "mes text = " + messageSelected.getMessage().getText() + " getVideoPreview == null");
                    }
                }
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
                stickyHeaderDecoration.clearHeaderCache();
                setLoadingState(false);
                mLayoutManager.scrollToPosition(adapter.getPositionMessage());
            }
        });
    }

    /**
     * Toolbar chat menu: the region items send "N" for the user's region and "Y" for all regions,
     * the show_messages item only logs, and unsubscribing asks for confirmation before calling the
     * view-model. The listener returns false in every case.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.show_messages_my_region:
                    viewModel.selectMessageRegion(adminChat.getChatId(), "N");
                    Log.d("myLogMenu", "show_messages_my_region");
                    break;
                case R.id.show_messages_all_regions:
                    viewModel.selectMessageRegion(adminChat.getChatId(), "Y");
                    Log.d("myLogMenu", "show_messages_all_regions");
                    break;
                case R.id.show_messages:
                    Log.d("myLogMenu", "show_messages");
                    break;
                case R.id.unsubscribe_from_chat:
                    Log.d("myLogMenu", "unsubscribe_from_chat");
                    String positiveButton = getString(R.string.unsubscribe_chat_positive);
                    String negativeButton = getString(R.string.unsubscribe_chat_negative);
                    String messagePopUp = getString(R.string.unsubscribe_chat_title);
                    AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
                    builder.setMessage(messagePopUp);
                    builder.setPositiveButton(positiveButton, (dialog, which) -> {
                        viewModel.unsubscribeChat(adminChat.getChatId());
                    });
                    builder.setNegativeButton(negativeButton, (dialog, which) -> {
                        dialog.cancel();
                    });

                    builder.setCancelable(true);
                    builder.create().show();
                    break;
                default:
                    break;
            }
            return false;
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.chat_menu, popup.getMenu());
        popup.show();
    }

    /**
     * Opens the preview of unsent attachments at the tapped one, passing the current input text
     * and the whole pending list.
     */
    @Override
    public void onClickAttachment(FileModel uri) {
        text = binding.chatTextInput.getText().toString();
        PreviewAttachmentActivityStarter.start(ChatActivity.this, PreviewAttachmentActivity.FromWhich.NOT_SEND, null, uris, uri.getPath(), text, adminChat);
    }

    /**
     * Removes an unsent attachment: drops its model, deletes its file and removes it from the
     * strip. The strip position the adapter returns is used to remove the matching multipart
     * entry, which relies on parts and the strip being in the same order. When no models remain
     * the strip hides and the send icon goes idle.
     */
    @Override
    public void onRemoveAttachment(FileModel uri) {
        uris.remove(uri);
        File deleteFile = new File(uri.getPath());
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        int position = attachmentAdapter.removeAttachment(uri);
        // A video still being compressed has a placeholder model but no part yet; with parts empty
        // this block is skipped, so the strip and icon are not reset here.
        if (parts != null && !parts.isEmpty()) {
            parts.remove(position);
            if (uris.size() == 0) {
                binding.attachmentLayout.setVisibility(View.GONE);
                parts.clear();
                binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
            }
        }
    }

    /**
     * Handles picker, camera and call results. The strip's layout manager and adapter are set on
     * every call, before the request code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.rvAttachments.setLayoutManager(mLayoutManager);
        binding.rvAttachments.setAdapter(attachmentAdapter);
        binding.rvAttachments.setHasFixedSize(true);
        binding.rvAttachments.setVisibility(View.VISIBLE);

        if (requestCode == RC_GET_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            // Gallery results come in three shapes: one Uri in getData only, several in ClipData
            // only, or both at once, which is handled as a possibly provider-backed pick. A result
            // with neither adds nothing.
            boolean singleFileImportType = data != null && data.getData() != null && data.getClipData() == null;
            boolean multiFileImportType = data != null && data.getData() == null && data.getClipData() != null;
            boolean GoogleFotoImportType = data != null && data.getData() != null && data.getClipData() != null;
            if (singleFileImportType) {
                Timber.d("Single file from local storage picked");
                Uri selectedFileUri = data.getData();


                File file1 = Utils.prepareFile(binding.getRoot().getContext(), selectedFileUri);
                // A single pick is classed by its Uri path: containing /video it is compressed as
                // a video, containing /image it is scaled as an image, otherwise it is ignored.
                if (selectedFileUri.getPath().contains("/video")) {
                    Timber.e("VIDEO?");
                    createVideoForSendingAsync(file1);
                } else if (selectedFileUri.getPath().contains("/image")) {
                    Timber.e("IMAGE?");
                    createImageForSendingAsync(file1);
                }
            }
            if (multiFileImportType) {
                Timber.d("Multiple files from local storage picked");
                int itemsCount = data.getClipData().getItemCount();
                for (int i = 0; i < itemsCount; i++) {
                    Uri selectedFileUri = data.getClipData().getItemAt(i).getUri();
                    // Each clip item is classed by its encoded path first, then by the MIME types
                    // in the clip description; an item matching none adds nothing.
                    if (selectedFileUri.getEncodedPath().contains("/image")) {
                        File file2 = Utils.prepareFile(binding.getRoot().getContext(), selectedFileUri);
                        createImageForSendingAsync(file2);
                    } else if (selectedFileUri.getEncodedPath().contains("/video")) {
                        File file3 = Utils.prepareFile(binding.getRoot().getContext(), selectedFileUri);
                        createVideoForSendingAsync(file3);
                    } else if (data.getClipData().getDescription().toString().contains("image/")) {
                        File file4 = Utils.prepareFile(binding.getRoot().getContext(), selectedFileUri);
                        createImageForSendingAsync(file4);
                    } else if (data.getClipData().getDescription().toString().contains("video/")) {
                        File file5 = Utils.prepareFile(binding.getRoot().getContext(), selectedFileUri);
                        createVideoForSendingAsync(file5);
                    }
                }
            }

            if (GoogleFotoImportType) {
                int filesCount = data.getClipData().getItemCount();
                Timber.d("Some files from Google Photos picked, count: %d", filesCount);
                for (int i = 0; i < filesCount; i++) {
                    String photoURI = data.getClipData().getItemAt(i).getUri().toString();
                    // Items that FileUtils.isFileFromGooglePhotos accepts are streamed into one
                    // shared cache file. Reusing one name works because createImageForSendingAsync
                    // reads it and writes its own temp copy before the loop reaches the next item;
                    // items the check rejects are skipped.
                    boolean isGooglePhotoFile = FileUtils.isFileFromGooglePhotos(photoURI);
                    Timber.d("Is file really from google photos?: %s", isGooglePhotoFile);
                    if (isGooglePhotoFile) {
                        InputStream input = null;
                        try {
                            input = getContentResolver().openInputStream(data.getClipData().getItemAt(i).getUri());
                            File cacheFile = new File(getCacheDir(), "cacheFileAppeal.srl");
                            FileUtils.copyInputStreamToFile(input, cacheFile);
                            createImageForSendingAsync(cacheFile);
                        } catch (FileNotFoundException e) {
                            Timber.d("FNFE on photo from Google Photos, number: %d", i);
                            e.printStackTrace();
                        }
                    }
                }
            }
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        }

        // The camera wrote to uriCamera; the photo is attached directly, without the rescaling
        // gallery images get.
        if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            File tempImageFile = Utils.prepareFile(binding.getRoot().getContext(), uriCamera);
            parts.add(createImageForSending(tempImageFile, false));
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        }

        // mLayoutManager here is the local horizontal manager declared above, so this scrolls the
        // attachment strip to its first item, not the chat list.
        binding.quotedMessage.setVisibility(View.GONE);
        binding.quotedMessageRemove.setVisibility(View.GONE);
        mLayoutManager.scrollToPositionWithOffset(0, 0);

        // Dials the number kept in phone when the call request returns RESULT_OK.
        if (requestCode == RC_CALL_PHONE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }

    /**
     * Adds a video in two stages. A placeholder model with the source's duration is added at once
     * with a spinner at its index; with two images already pending, that index is 2. The file is
     * then compressed on the io scheduler and, back on the main thread, the placeholder is removed
     * and createVideoForSending adds the compressed file's model and part. A compression error is
     * only logged.
     */
    public void createVideoForSendingAsync(File file1) {

        FileModel fileModel = createFileModelForSending(file1);
        // The placeholder's path is blanked; it is later removed by reference, not by path.
        fileModel.setPath("");
        uris.add(fileModel);

        int indexVideo = uris.size() - 1;
        Timber.d(" uris.size() " + uris.size());
        Timber.d(" indexVideo " + indexVideo);
        attachmentAdapter.setAttachments(uris);
        attachmentAdapter.setVisibilityToProgressBar(indexVideo, true);


        Timber.d("Video compress started...");
        Timber.d("Source video size:%s", file1.length());

        Observable<File> observable = Observable.fromCallable(() -> {
            // Output goes to the app-private compressedVideo directory; SiliCompressor returns the
            // path of the file it wrote.
            File compressedPath = getDir("compressedVideo", 0);
            String filePath = SiliCompressor.with(getApplicationContext()).compressVideo(
                    file1.getPath(),
                    compressedPath.getPath(),
                    0,
                    0,
                    0);

            File compressedFile = new File(filePath);

            Timber.d("Video compress finished");
            Timber.d("Result video size:%s", compressedFile.length());

            return compressedFile;
        });

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((file2 -> {
                    Timber.d(" uris.size() " + uris.size());
                    Timber.d(" indexVideo " + indexVideo);
                    // The spinner is switched off at the index computed when the placeholder was
                    // added.
                    attachmentAdapter.setVisibilityToProgressBar(indexVideo, false);
                    uris.remove(fileModel);
                    Timber.d(" uris.size() " + uris.size());
                    attachmentAdapter.setAttachments(uris);
                    parts.add(createVideoForSending(file2, false));
                    Timber.d("222Video compress finished");
                    Timber.d("222Result video size:%s", file2.length());
                }), Timber::e);
    }

    /**
     * Runs synchronously on the calling thread despite its name: decodes the file, rescales it,
     * writes a JPEG at quality 50 into a new cache file named by the current time, and attaches
     * that file. Write failures are logged and nothing is attached.
     */
    public void createImageForSendingAsync(File file) {
        Timber.d("Image compress started...");
        Timber.d("Source image size:%s", file.length());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

        File tempFile;
        ByteArrayOutputStream bos;
        byte[] bitMapData;
        FileOutputStream fos;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float bitmapRatio = (float) width / (float) height;
        int w;
        int h;
        // Scale so the longer side is PARAMETRES_IMAGE_MAX_SIZE with the aspect ratio kept. A
        // square image takes the else branch and becomes 1024x1024, and smaller images are
        // enlarged too, so 500x400 becomes 1024x819 after integer division.
        if (bitmapRatio > 1) {
            w = PARAMETRES_IMAGE_MAX_SIZE;
            h = w * height / width;
        } else {
            h = PARAMETRES_IMAGE_MAX_SIZE;
            w = h * width / height;
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);

        try {
            // A time-based name keeps each processed image in its own cache file.
            tempFile = new File(getCacheDir(), System.currentTimeMillis() + "_temp.jpg");
            tempFile.createNewFile();
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bitMapData = bos.toByteArray();
            fos = new FileOutputStream(tempFile);
            fos.write(bitMapData);
            fos.flush();
            fos.close();
            parts.add(createImageForSending(tempFile, false));
            Timber.d("Image compress finished");
            Timber.d("Result image size:%s", tempFile.length());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an image/jpeg part whose form field name is the current time in milliseconds and
     * whose file name is the file's name plus .jpg. Unless the caller already added the model
     * itself, as the receiver does by passing true, a model pointing at the file joins uris and
     * the strip.
     */
    private MultipartBody.Part createImageForSending(File file, boolean isReceviedFromOuterApps) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        if (!isReceviedFromOuterApps) {
            FileModel fileModel = new FileModel();
            fileModel.setPath(file.getPath());
            fileModel.setImgPreview(file.getPath());
            fileModel.setVideo(false);
            uris.add(fileModel);
            attachmentAdapter.setAttachments(uris);
        }


        return MultipartBody.Part.createFormData(String.valueOf(System.currentTimeMillis()),
                file.getName() + ".jpg", requestFile);
    }

    /**
     * Video counterpart, typed video/mp4 with a .mp4 suffix; its model gets the duration from
     * createFileModelForSending.
     */
    private MultipartBody.Part createVideoForSending(File file, boolean isReceviedFromOuterApps) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        if (!isReceviedFromOuterApps) {
            FileModel fileModel = createFileModelForSending(file);
            uris.add(fileModel);
            attachmentAdapter.setAttachments(uris);
        }

        return MultipartBody.Part.createFormData(String.valueOf(System.currentTimeMillis()),
                file.getName() + ".mp4", requestFile);
    }

    @SneakyThrows
    private FileModel createFileModelForSending(File file1) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(binding.getRoot().getContext(), Uri.fromFile(file1));
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long seconds = (Long.parseLong(duration)) / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        String durationString = "";

        if (hours == 0) {
            durationString = minutes + ":" + (seconds % 60);
        } else {
            durationString = hours + ":" + (minutes % 60) + ":" + (seconds % 60);
        }

        // The retriever is released once the duration has been read.
        retriever.release();

        FileModel fileModel = new FileModel();
        fileModel.setPath(file1.getPath());
        fileModel.setImgPreview(file1.getPath());
        fileModel.setVideo(true);
        fileModel.setDurationVideo(durationString);

        return fileModel;
    }

    /**
     * Tears down what onCreate set up: the socket, the broadcast receiver and the search
     * subscription.
     */
    @Override
    protected void onDestroy() {
        ws.close(1000, null);
        unregisterReceiver(eventReceiver);
        debounceObservable.dispose();
        super.onDestroy();
    }

    /**
     * Receives this app's broadcasts on the main thread and changes the same fields as the click
     * handlers.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Additions from the preview screen: the model arrives in the addImage or addVideo
            // extra and is added to uris here, so the part is built with the flag true to avoid a
            // second model.
            if (action.equals(ADD_IMAGE_ACTION)) {
                binding.attachmentLayout.setVisibility(View.VISIBLE);
                Bundle extras = intent.getExtras();
                FileModel fileModel = (FileModel) extras.get("addImage");
                uris.add(fileModel);
                attachmentAdapter.setAttachments(uris);
                parts.add(createImageForSending(Utils.prepareFile(context, Uri.fromFile(new File(fileModel.getPath()))), true));

            } else if (action.equals(ADD_VIDEO_ACTION)) {
                binding.attachmentLayout.setVisibility(View.VISIBLE);
                Bundle extras = intent.getExtras();
                FileModel fileModel = (FileModel) extras.get("addVideo");
                uris.add(fileModel);
                attachmentAdapter.setAttachments(uris);
                parts.add(createVideoForSending(Utils.prepareFile(context, Uri.fromFile(new File(fileModel.getPath()))), true));

            } else if (action.equals(DELETE_ACTION)) {
                // Removal from the preview: the model is matched in uris by equals, and the strip
                // position it had selects the part to drop.
                Bundle extras = intent.getExtras();
                FileModel fileModel = (FileModel) extras.get("extra");
                uris.remove(fileModel);
                int position = attachmentAdapter.removeAttachment(fileModel);
                parts.remove(position);
                if (uris.size() == 0) {
                    binding.attachmentLayout.setVisibility(View.GONE);
                    binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
                }

            } else if (action.equals(ADD_TEXT_ACTION)) {
                // The preview screen hands back its edited text, which replaces the input.
                Bundle extras = intent.getExtras();
                text = extras.getString("text");
                binding.chatTextInput.setText(text);
            } else if (action.equals("ru.zenmerex.sianie.MyFirebaseMsgService")) {
                String action2 = intent.getStringExtra("Type");

                switch (action2) {
                    case "NewMessage":
                        String unreadMessage = intent.getStringExtra("UnreadMessage");
                        String chatId = intent.getStringExtra("ChatID");
                        if (adminChat.getChatId().equals(chatId)) {
                            String title = intent.getStringExtra("Title");
                            String messageID = intent.getStringExtra("MessageID");
                            String text = intent.getStringExtra("Text");
                            String readed = intent.getStringExtra("Readed");
                            String created = intent.getStringExtra("Created");
                            String userID = intent.getStringExtra("UserID");
                            String userName = intent.getStringExtra("UserName");
                            String userCity = intent.getStringExtra("UserCity");
                            String userCountry = intent.getStringExtra("UserCountry");
                            String images = intent.getStringExtra("Images");
                            String videos = intent.getStringExtra("Videos");
                            String replyMessage = intent.getStringExtra("ReplyMessage");

                            ArrayList<Image> imageArrayList = new ArrayList<>();
                            ArrayList<Video> videoArrayList = new ArrayList<>();

                            try {
                                JSONArray imagesArray = new JSONArray(images);
                                for (int i = 0; i < imagesArray.length(); i++) {
                                    JSONObject currentImage = imagesArray.getJSONObject(i);
                                    String imageID = currentImage.getString("ImageID");
                                    String image64 = currentImage.getString("Small");
                                    String imageUrl = currentImage.getString("Original");

                                    Image appImage = new Image(imageID, imageUrl, image64);
                                    imageArrayList.add(appImage);
                                }

                                JSONArray videosArray = new JSONArray(videos);
                                for (int i = 0; i < videosArray.length(); i++) {
                                    JSONObject currentVideo = videosArray.getJSONObject(i);
                                    String videoID = currentVideo.getString("VideoID");
                                    String video64 = currentVideo.getString("Link");
                                    String videoUrl = currentVideo.getString("Thumbnail");
                                    String linkUrl = currentVideo.getString("Link");

                                    Video appVideo = new Video(videoID, video64, videoUrl, linkUrl);
                                    videoArrayList.add(appVideo);
                                }

                                ReplyMessage replyMess = null;

                                // ReplyMessage is optional; when present every listed field must
                                // exist or the whole message is dropped by the JSONException
                                // handler.
                                if (replyMessage != null) {
                                    JSONObject jsonObjectReplyMessage = new JSONObject(replyMessage);

                                    String messageIDReply = jsonObjectReplyMessage.getString("MessageID");
                                    String ChatIDReply = jsonObjectReplyMessage.getString("ChatID");
                                    String UserIDReply = jsonObjectReplyMessage.getString("UserID");
                                    String UserNameReply = jsonObjectReplyMessage.getString("UserName");
                                    String createdReply = jsonObjectReplyMessage.getString("Created");
                                    String textReply = jsonObjectReplyMessage.getString("Text");
                                    String userCityReply = jsonObjectReplyMessage.getString("UserCity");
                                    String userCountryReply = jsonObjectReplyMessage.getString("UserCountry");

                                    replyMess = new ReplyMessage(messageIDReply, ChatIDReply, textReply, createdReply, UserIDReply, UserNameReply,
                                            userCityReply, userCountryReply);
                                }

                                // Fields the push does not carry are filled with the literals "0",
                                // "N" and nulls.
                                Message msg = new Message(messageID, chatId, title, text, readed, created, userID, userName,
                                        "0", "N", userCity,
                                        userCountry, imageArrayList, videoArrayList, replyMess, null, null, null, "N", null);

                                App.getDatabase().getMessageDao().insertCompletable(msg);
                                viewModel.statusMessageLiveData.postValue(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            binding.chatIndicator.setVisibility((Integer.parseInt(unreadMessage) - adminChat.getUnreadMessages() > 0) ? View.VISIBLE : View.GONE);
                            binding.chatIndicator.setText((Integer.parseInt(unreadMessage) - adminChat.getUnreadMessages() > 999) ? getString(R.string.more_then_1000) :
                                    (Integer.parseInt(unreadMessage) - adminChat.getUnreadMessages() > 0) ? String.valueOf(Integer.parseInt(unreadMessage) - adminChat.getUnreadMessages()) : null);
                        }
                        break;
                }
            } else if (action.equals(SEND_MESSAGE_ACTION)) {
                // Lets another screen trigger a send of the current input.
                handler.onSendClick();
            } else if (action.equals("editMessage")) {
                String newText = intent.getStringExtra("Text");
                String messageId = intent.getStringExtra("MessageID");
                MessageSelected curMessage = null;

                if (adapter.getCurrentList() != null) {
                    for (int i = 0; i < adapter.getCurrentList().size(); i++) {
                        MessageSelected messageSelected = adapter.getCurrentList().get(i);
                        String id = messageSelected.getMessage().getMessageId();

                        if (id.equals(messageId)) {
                            curMessage = messageSelected;
                            break;
                        }
                    }
                }

                adapter.editMessage(curMessage, newText);
            } else if (action.equals("deleteMessage")) {
                String messageId = intent.getStringExtra("MessageID");
                MessageSelected curMessage = null;
                for (int i = 0; i < adapter.getCurrentList().size(); i++) {
                    MessageSelected messageSelected = adapter.getCurrentList().get(i);
                    String id = messageSelected.getMessage().getMessageId();
                    if (id.equals(messageId)) {
                        curMessage = messageSelected;
                    }
                    if (messageSelected.getMessage().getReplyMessage() != null) {

                        ReplyMessage replyMessage = messageSelected.getMessage().getReplyMessage();
                        if (replyMessage.getMessageId() != null) {

                            String mesId = replyMessage.getMessageId();

                            if (mesId.equals(messageId)) {
                                replyMessage = null;
                                messageSelected.getMessage().setReplyMessage(replyMessage);
                            }
                        }
                    }
                }
                stickyHeaderDecoration.clearHeaderCache();
                adapter.deleteMessageWithoutVisiblePosition(curMessage);
                stickyHeaderDecoration.clearHeaderCache();
            }
        }
    };

    /**
     * RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach eventReceiver. Each action
     * listed needs a branch in onReceive.
     */
    private void registerEventReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ADD_IMAGE_ACTION);
        filter.addAction(ADD_VIDEO_ACTION);
        filter.addAction(DELETE_ACTION);
        filter.addAction(ADD_TEXT_ACTION);
        filter.addAction(SEND_MESSAGE_ACTION);
        filter.addAction("ru.zenmerex.sianie.MyFirebaseMsgService");
        filter.addAction("editMessage");
        filter.addAction("deleteMessage");
        ContextCompat.registerReceiver(this, eventReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * In selection mode a tap on an attachment toggles the selection. Otherwise, for a message
     * whose id is not the local "sending" value and that has media, the preview opens at the first
     * image's original, or the first video's link when there are no images.
     */
    @Override
    public void onClickAttachment(MessageSelected resMessage, int position) {
        if (!selectedMessagesAdd.isEmpty()) {
            setSelectMessage(resMessage, position);
        } else {
            if (!resMessage.getMessage().getMessageId().equals("sending") && (resMessage.getMessage().getVideos().size() != 0 || resMessage.getMessage().getImages().size() != 0)) {
                String imgUrl = resMessage.getMessage().getImages().size() != 0 ?
                        resMessage.getMessage().getImages().get(0).getOriginal() :
                        resMessage.getMessage().getVideos().get(0).getLink();


                PreviewAttachmentActivityStarter.start(binding.getRoot().getContext(), PreviewAttachmentActivity.FromWhich.SEND_MESSAGE, resMessage.getMessage(), null, imgUrl, text, adminChat);
            }
        }
    }

    /**
     * A message without an id gets a reduced menu. Any other message with a user id gets the full
     * menu, assigned to dialog.
     */
    @Override
    public void onMessageClick(MessageSelected resMessage, int position) {
        if (!selectedMessagesAdd.isEmpty()) {
            setSelectMessage(resMessage, position);
        } else {
            Log.d("myLog", " !!!!! onMessageClick ");
            // Messages without an id get a menu stripped of edit, reply, delete and complain.
            if (resMessage.getMessage().getMessageId() == null) {
                Log.d("myLog", " messageSelected.getMessage().getMessageId() == null ");
                AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
                DialogMessageBinding dialogMessageBinding = DataBindingUtil.
                        inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dialog_message, null, false);
                dialogMessageBinding.setItem(resMessage);
                dialogMessageBinding.setOnItemClick(handler);
                hideDialogElements(dialogMessageBinding, R.id.edit_message, R.id.divider0);
                hideDialogElements(dialogMessageBinding, R.id.reply_message, R.id.divider0);
                hideDialogElements(dialogMessageBinding, R.id.delete_message, R.id.divider2);
                hideDialogElements(dialogMessageBinding, R.id.reply_message, R.id.divider0);
                hideDialogElements(dialogMessageBinding, R.id.complain_message, R.id.dividerComplain);

                builder.setView(dialogMessageBinding.getRoot());
                dialog = builder.create();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                dialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogMessageBinding.getRoot().getContext(), 260.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                return;
            }
            // A message with an id but no user id opens no menu.
            if (resMessage.getMessage().getUserId() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
            DialogMessageBinding dialogMessageBinding = DataBindingUtil.
                    inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dialog_message, null, false);
            dialogMessageBinding.setItem(resMessage);
            dialogMessageBinding.setOnItemClick(handler);
            // Sharing appears only for admins with flag "Y"; copying disappears for empty text.
            boolean showDialog = "Y".equals(user.getIsAdmin());
            dialogMessageBinding.divider3.setVisibility(showDialog ? View.VISIBLE : View.GONE);
            dialogMessageBinding.shareMessage.setVisibility(showDialog ? View.VISIBLE : View.GONE);
            if (resMessage.getMessage().getText().isEmpty()) {
                hideDialogElements(dialogMessageBinding, R.id.copy_message, R.id.divider1);
            }

            // Messages whose getMyMessage is "0" lose edit and keep reply and complain; all others
            // lose reply and complain. Non-admins also lose delete on "0" messages, and a chat
            // with allowWrite "0" hides reply.
            boolean isIMessage = resMessage.getMessage().getMyMessage().equals("0");
            if (isIMessage) {
                hideDialogElements(dialogMessageBinding, R.id.edit_message, R.id.divider0);
            } else {
                hideDialogElements(dialogMessageBinding, R.id.reply_message, R.id.divider0);
                hideDialogElements(dialogMessageBinding, R.id.complain_message, R.id.dividerComplain);
            }
            if (user.getIsAdmin() != null) {
                if (user.getIsAdmin().equals("N") && isIMessage) {
                    hideDialogElements(dialogMessageBinding, R.id.delete_message, R.id.divider2);
                }
            } else {
                if (isIMessage) {
                    hideDialogElements(dialogMessageBinding, R.id.delete_message, R.id.divider2);
                }
            }
            if (adminChat.getAllowWrite().equals("0")) {
                hideDialogElements(dialogMessageBinding, R.id.reply_message, R.id.divider0);
            }
            builder.setView(dialogMessageBinding.getRoot());
            dialog = builder.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            // The window is set to 260 dp wide only after show, once the dialog window exists.
            dialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogMessageBinding.getRoot().getContext(), 260.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Show original message
     */
    @Override
    public void onReplyMessageClick(ReplyMessage resMessage) {
        // If the original is loaded, just scroll to it. Otherwise load the page around it, give it
        // an active background and swap lists by submitting null first so the adapter discards the
        // old paged list, then scroll to the original's new position.
        int itemPosition = adapter.findMessagePositionByMessageId(resMessage.getMessageId());

        if (itemPosition != MessagePagedListAdapter.NO_MESSAGE_FOUND) {
            mLayoutManager.scrollToPosition(itemPosition);
        } else {
            setLoadingState(true);
            binding.chatRvMessages.stopScroll();
            viewModel.getOriginalMessages(adminChat.getChatId(), resMessage.getMessageId()).observe(this, list -> {
                for (MessageSelected curMesSelected :
                        list) {
                    if (curMesSelected.getMessage().getMessageId().equals(resMessage.getMessageId())) {
                        curMesSelected.setBackgroundActive(true);
                    }
                }
                adapter.submitList(null);
                adapter.notifyDataSetChanged();
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
                stickyHeaderDecoration.clearHeaderCache();
                setLoadingState(false);
                int position = adapter.findMessagePositionByMessageId(resMessage.getMessageId());
                mLayoutManager.scrollToPosition(position);
            });
        }
    }

    @Override
    public void onLongClickMessage(MessageSelected messageSelected, int pos) {
        // Long presses select only outside search. For admins the author's ban status is fetched,
        // and the statusUserLiveData observer shows it on the ban buttons.
        if (searchString.equals("")) {
            selectedMessage = new MessageSelected(messageSelected.getMessage());
            setSelectMessage(messageSelected, pos);
            if (user.getIsAdmin().equals("Y")) {
                viewModel.getUserStatus(selectedMessage.getMessage().getUserId());
            }
            // Works out whether the favourite button shows the remove state. At the first selected
            // message that is not a favourite, the result is whether it was added in this session
            // and the loop stops; favourites keep updating it from deletedMessages. One selected
            // favourite not removed in this session gives true, so the next addToFav removes it.
            boolean addDelete = false;
            for (int i = 0; i < favMessages.size(); i++) {
                MessageSelected msg = favMessages.get(i);
                String fav = msg.getMessage().getIsFav();

                if (fav == null || fav.equals("N")) {
                    addDelete = !messageSelected.isSelected() && addedMessages.contains(messageSelected.getMessage().getMessageId());
                    break;
                }

                addDelete = messageSelected.isSelected() || !deletedMessages.contains(messageSelected.getMessage().getMessageId());
            }


            binding.buttonAdd.setSelected(addDelete);
            checkCountSelectedMessages();
            // checkUserPermissions runs last and sets the admin panel from the user's admin flag
            // again, so that call decides the panel's final visibility.
            checkUserPermissions();
        }
    }

    /**
     * Profile dialog for a message's author: name, avatar, clickable contacts, location and a
     * button leading to showBlockUserDialog. It is stored in dialog so showBlockUserDialog can
     * dismiss it.
     */
    @Override
    public void onAvatarClicked(Message message) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_profile_data, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultAlertDialog);
        builder.setView(view);

        dialog = builder.create();
        dialog.show();

        TextView nameTextView = view.findViewById(R.id.txt_profile_name);
        ImageView avatarImageView = view.findViewById(R.id.img_profile_avatar);
        ImageView avatarStub = view.findViewById(R.id.img_profile_avatar_stub);
        TextView contactsTextView = view.findViewById(R.id.txt_profile_contacts);
        TextView locationTextView = view.findViewById(R.id.txt_profile_location);
        Button buttonBlockUser = view.findViewById(R.id.buttonBlockUser);

        buttonBlockUser.setOnClickListener(view1 -> {
            showBlockUserDialog(message.getUserId(), message.getUserName());
        });


        if (message.getUserName() != null) {
            nameTextView.setText(message.getUserName());
        }
        if (message.getAvatar() != null) {
            avatarImageView.setVisibility(View.VISIBLE);
            avatarStub.setVisibility(View.GONE);
            try {
                Glide.with(this)
                        .load(message.getAvatar())
                        .into(avatarImageView);
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }

            // Tapping the avatar opens the large version only when there is one.
            avatarImageView.setOnClickListener(view12 -> {
                if (!PojoUtils.isStringEmpty(message.getBigAvatar())) {
                    ImageViewActivityStarter.start(binding.getRoot().getContext(), message.getBigAvatar(), false, true);
                }
            });

        } else {
            avatarImageView.setVisibility(View.GONE);
            avatarStub.setVisibility(View.VISIBLE);
        }

        // With both contacts the text reads "EMAIL, PHONE" and each part gets its own span; with
        // one, only that one is shown; with both empty the view hides.
        if (message.getUserEmail() != null || message.getUserPhone() != null) {
            boolean isUserEmailNotEmpty = !PojoUtils.isStringEmpty(message.getUserEmail());
            boolean isUserPhoneNotEmpty = !PojoUtils.isStringEmpty(message.getUserPhone());

            if (isUserEmailNotEmpty && isUserPhoneNotEmpty) {
                String wholeString = message.getUserEmail() + ", " + message.getUserPhone();
                setClickableString(message.getUserEmail(), message.getUserPhone(), wholeString, contactsTextView);
            } else if (isUserEmailNotEmpty) {
                setClickableString(message.getUserEmail(), null, message.getUserEmail(), contactsTextView);
            } else if (isUserPhoneNotEmpty) {
                setClickableString(null, message.getUserPhone(), message.getUserPhone(), contactsTextView);
            } else {
                contactsTextView.setVisibility(View.GONE);
            }
        }

        // Location reads "country, city" when both are present, else whichever one is; with both
        // empty the view hides.
        if (message.getUserCountry() != null || message.getUserCity() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isUserCountryNotNull = !PojoUtils.isStringEmpty(message.getUserCountry());
            boolean isUserCityNotNull = !PojoUtils.isStringEmpty(message.getUserCity());

            if (isUserCountryNotNull && isUserCityNotNull) {
                String locationText = stringBuilder.append(message.getUserCountry()).append(", ").append(message.getUserCity()).toString();
                locationTextView.setText(locationText);
            } else if (isUserCountryNotNull || isUserCityNotNull) {
                if (isUserCountryNotNull) {
                    stringBuilder.append(message.getUserCountry());
                } else {
                    stringBuilder.append(message.getUserCity());
                }

                locationTextView.setText(stringBuilder.toString());
            } else {
                locationTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirmation for blocking a user on this device; the title is the resource text, a space,
     * the name and a question mark. OK shows the loading state and calls the view-model, whose
     * answer comes back through blockingUserOnDeviceLiveData.
     */
    private void showBlockUserDialog(String userId, String userName) {
        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_block_user_on_device, null);

        builder.setView(v);

        AlertDialog blockDialog = builder.create();
        if (blockDialog.getWindow() != null) {
            blockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        blockDialog.show();

        AppCompatTextView dialogTitle = v.findViewById(R.id.dialogTitle);
        AppCompatTextView okButton = v.findViewById(R.id.dialogOkButton);
        AppCompatTextView cancelButton = v.findViewById(R.id.dialogCancelButton);

        String titleString = getString(R.string.block_user_on_device_dialog_title);
        String newTitleString = titleString + " " + userName + "?";
        dialogTitle.setText(newTitleString);

        okButton.setOnClickListener(view -> {
            setLoadingState(true);
            viewModel.blockUserOnDevice(userId, userName);
            blockDialog.dismiss();
        });
        cancelButton.setOnClickListener(view -> {
            blockDialog.dismiss();

        });
    }

    /**
     * Phone links in message text; the number is kept in phoneNumberToCall so a later permission
     * grant can complete the call.
     */
    @Override
    public void onPhoneLinkClick(String urlPhone) {
        Log.d("myLog\u00a0Click", "444 chat activity onPhoneLinkClick phoneNumber " + urlPhone);
        phoneNumberToCall = urlPhone;
        makeCall(urlPhone);
    }

    /**
     * Dials at once when CALL_PHONE is granted and clears the pending number; otherwise requests
     * the permission, and onRequestPermissionsResult calls back into this method.
     */
    private void makeCall(String url) {
        String toDial = TEL + url;
        Log.d("myLog\u00a0Click", "555 chat activity onPhoneLinkClick toDial " + toDial);
        int hasPhoneCallPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        switch (hasPhoneCallPermission) {
            case PackageManager.PERMISSION_DENIED:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_PERMISSION_CALL);
                break;
            case PackageManager.PERMISSION_GRANTED:
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(toDial));
                startActivity(i);
                phoneNumberToCall = "";
                break;
        }
    }

    /**
     * Liked messages are unliked and others liked; the position travels with the view-model result
     * so the like observers can update that item.
     */
    @Override
    public void onLikeClick(String messageID, boolean isLiked, int position) {
        if (isLiked) {
            viewModel.deleteLike(messageID, position);
        } else {
            viewModel.addLike(messageID, position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Dials only for the call request, a granted first result and a pending number.
        if (requestCode == REQUEST_CODE_PERMISSION_CALL && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !phoneNumberToCall.equals("")) {

            makeCall(phoneNumberToCall);
        }
    }

    /**
     * Toggles one message in the selection, keeping the id lists, favMessages and count in step.
     * The first selection swaps the toolbar for the selection menu and puts the adapter in click
     * mode; dropping back to zero reverses that.
     */
    private void setSelectMessage(MessageSelected messageSelected, int pos) {
        if (!messageSelected.isSelected()) {
            selectedMessagesAdd.add(messageSelected.getMessage().getMessageId());
            selectedMessagesDelete.add(messageSelected.getMessage().getFavMessageId());
            favMessages.add(messageSelected);
            binding.chatToolbar.setVisibility(View.GONE);
            binding.chatAdditionalMenu.setVisibility(View.VISIBLE);
            count++;
            adapter.setClick(true);
        } else {
            selectedMessagesAdd.remove(messageSelected.getMessage().getMessageId());
            selectedMessagesDelete.remove(messageSelected.getMessage().getFavMessageId());
            favMessages.remove(messageSelected);
            count--;
            if (count == 0) {
                adapter.setClick(false);
                binding.chatToolbar.setVisibility(View.VISIBLE);
                binding.chatAdditionalMenu.setVisibility(View.GONE);
            }
        }
        adapter.setSelected(messageSelected, pos);
    }

    /**
     * Full-screen video for WebViews inside messages: the video view is laid over the whole window
     * and restored on hide.
     */
    public class CustomWebClient extends WebChromeClient {
        protected FrameLayout frame;
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        private int mOriginalSystemUiVisibility;

        /**
         * Poster bitmap shown before a WebView video starts.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        /**
         * Removes the overlay, restores the saved system UI flags and orientation, and tells
         * WebView the view is gone. onShowCustomView must have run first, since it sets the
         * callback used here.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is displayed closes the current one instead.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // mOriginalOrientation holds portrait every time this runs, so the request locks
            // portrait.
            setRequestedOrientation(this.mOriginalOrientation);
            this.mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Applies a fixed set of system UI flags while the video covers the window;
            // onHideCustomView restores the saved ones.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Collects ids of read messages without duplicates; onPause sends them.
     */
    @Override
    public void readMessage(String messageId) {
        if (!readedMessagesIds.contains(messageId)) {
            readedMessagesIds.add(messageId);
        }
    }

    /**
     * Resolves a tapped link text to its stored target. Every occurrence of the text in the
     * message becomes a start and end pair, and a stored link whose offsets match one of them
     * supplies the URL, the last match winning. In "see docs and docs", tapping docs gives pairs
     * 4-8 and 13-17, so a link stored at 13-17 opens its target. With no match, the tapped text
     * itself is opened as a Uri.
     */
    @Override
    public void onLinkClick(String linkString, Message message) {
        ArrayList<LinkInMessage> linkArrayList = message.getLinkList();
        ArrayList<ArrayList<Integer>> linkList = new ArrayList<>();
        String message1 = message.getText();
        int max = message1.length();
        int w = linkString.length();
        boolean isClickCorrect = false;
        int start = 0;
        int end = 0;
        end = message1.indexOf(linkString, start);
        while (end != -1) {
            if (end + w <= max) {
                ArrayList<Integer> linkPoints = new ArrayList<>();
                linkPoints.add(end);
                linkPoints.add(end + w);
                linkList.add(linkPoints);
                isClickCorrect = true;
            }
            end++;
            end = message1.indexOf(linkString, end);
        }
        String url = "";
        boolean checkOnLink = false;
        if (isClickCorrect) {
            for (LinkInMessage linkInMessage : linkArrayList) {
                int curStart = Integer.valueOf(linkInMessage.getLinkStart());
                int curEnd = Integer.valueOf(linkInMessage.getLinkEnd());
                for (ArrayList<Integer> integers : linkList) {
                    if (integers.get(0) == curStart && integers.get(1) == curEnd) {
                        url = linkInMessage.getLink();
                        checkOnLink = true;
                    }
                }
            }
        }

        if (checkOnLink) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No Activity can open the target: a short snackbar appears and the exception is
                // reported to Crashlytics.
                Snackbar.make(binding.getRoot(), "Некорректная ссылка", Snackbar.LENGTH_SHORT).show();
                Crashlytics.logException(e);
            }
        } else {
            try {
                if (linkString != null && !linkString.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkString));
                    startActivity(intent);
                }
            } catch (Exception exception) {
                Log.d("myLogException", " Exception " + exception);
            }
        }
    }

    /**
     * Target of data-binding click expressions in the activity layout and the message dialogs.
     */
    public class ClickHandler {
        public void onBackClick() {
            onBackPressed();
        }

        /**
         * Scrolls a long title as a marquee, then ellipsizes again after 500 ms per character; a
         * 20-character title scrolls for 10 seconds.
         */
        public void onChatTitleClick() {
            TextView textView = binding.mainToolbarTitle;
            int duration = textView.getText().length();

            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.postDelayed(() -> textView.setEllipsize(TextUtils.TruncateAt.END), duration * 500);
        }

        public void onBackSelectedClick() {
            removeAllSelections();
        }

        /**
         * Enters edit mode: remembers the message, shows the edit banner, places its text in the
         * input with link spans rebuilt from its link list, and focuses the input with the cursor
         * at the end. Only admins keep the attach button while editing.
         */
        public void editMessage(MessageSelected editedMessage) {
            isEditingMessage = true;

            if (user.getIsAdmin().equals("Y")) {
                binding.chatContainerAttach.setVisibility(View.VISIBLE);
            } else {
                binding.chatContainerAttach.setVisibility(View.GONE);
            }

            ChatActivity.this.editedMessage = editedMessage;

            String textMessage = editedMessage.getMessage().getText();

            binding.editLayout.setVisibility(View.VISIBLE);
            dialog.dismiss();

            String textToEdit;
            // With smileys blocked in the input, symbol and surrogate characters are stripped
            // before the text is placed; the message's link offsets are then applied to this
            // filtered text.
            if (binding.chatTextInput.getSmileBlocked().equals("Y")) {
                textToEdit = filterFromSmile(textMessage);
            } else {
                textToEdit = textMessage;
            }

            // editMessage holds the text later compared against the input; an empty text falls
            // back to the author's name so edit mode still counts as active.
            if (textMessage.isEmpty()) {
                editMessage = editedMessage.getMessage().getUserName();
            } else {
                editMessage = textMessage;
            }

            binding.editMessage.setText(textMessage);
            Log.d("logSmile", "editMessage text " + textToEdit);

            // The link map is rebuilt from the edited message; links whose offsets do not fit the
            // text are logged and skipped.
            linkInMessageMap.clear();

            ArrayList<LinkInMessage> linkArrayList = editedMessage.getMessage().getLinkList();

            SpannableString spannableTextToEdit = new SpannableString(textToEdit);
            if (linkArrayList != null && !linkArrayList.isEmpty()) {
                for (LinkInMessage link : linkArrayList) {
                    int linkStart = 0;
                    int linkEnd = 0;

                    try {
                        linkStart = Integer.parseInt(link.getLinkStart());
                        linkEnd = Integer.parseInt(link.getLinkEnd());
                    } catch (Exception e) {
                        Log.d("myLogException", "Exception " + e);
                    }

                    try {
                        String linkName = textToEdit.substring(linkStart, linkEnd);
                        spannableTextToEdit.setSpan(new MessageClickableSpan(linkName, link.getLink()), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ChatActivity.this.linkInMessageMap.put(linkName,
                                new LinkInMessage(link.getLink(), String.valueOf(linkStart), String.valueOf(linkEnd)));
                    } catch (Exception exception) {
                        Log.d("myLogException", "Exception " + exception);
                    }
                }
            }
            binding.chatTextInput.setText(spannableTextToEdit);

            Log.d("logSmile", "editMessage textToEdit " + textToEdit + " textToEdit.length() " + textToEdit.length());
            Log.d("logSmile", "editMessage spannableText " + spannableTextToEdit + " spannableText.length() " + spannableTextToEdit.length());


            // Stops focus and typing from scrolling the list to the bottom during the edit.
            needScrollToBottom = false;

            String newText = binding.chatTextInput.getText().toString();
            Log.d("logSmile", "editMessage newText " + newText + " newText.length() " + newText.length());

            binding.chatTextInput.setSelection(newText.length());
            setFocusEditText();
        }

        /**
         * Each UTF-16 unit of the listed types is dropped; an emoji outside the basic plane is two
         * surrogate units, so "hi" followed by one becomes "hi".
         */
        public String filterFromSmile(CharSequence source) {
            int lengthSource = source.length();

            StringBuilder stringBuilder = new StringBuilder("");

            for (int i = 0; i < lengthSource; i++) {
                char curChar = source.charAt(i);
                int curCharCodeType = Character.getType(curChar);

                // 19 = SURROGATE, 28 = OTHER_SYMBOL
                if (curCharCodeType == 19 || curCharCodeType == 28) {
                    continue;
                } else {
                    stringBuilder.append(source.charAt(i));
                }
            }

            return stringBuilder.toString();
        }

        /**
         * Leaves edit mode without sending: clears links, the banner, the input and editMessage,
         * and resets the send and attach buttons.
         */
        public void clearEditMessage() {
            linkInMessageMap.clear();
            linkIsEdit = false;
            binding.editLayout.setVisibility(View.GONE);
            binding.chatContainerAttach.setVisibility(View.VISIBLE);
            binding.chatTextInput.setText("");
            editMessage = "";
            binding.chatButtonSend.setVisibility(View.VISIBLE);
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
        }

        /**
         * Confirmation with delete-for-me and delete-for-all. Both clear reply previews in loaded
         * messages that quote the target before calling the view-model; for a message whose
         * getMyMessage is "0", delete-for-all is sent only by admins.
         */
        public void deleteMessage(MessageSelected messageSelected) {
            dialog.dismiss();
            AlertDialog.Builder builderDelete = new AlertDialog.Builder(binding.getRoot().getContext());
            DialogDeleteConfBinding dialogDeleteConfBinding = DataBindingUtil.
                    inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dialog_delete_conf, null, false);
            builderDelete.setView(dialogDeleteConfBinding.getRoot());

            // A message whose getMyMessage is "0" gets a different description text.
            if (messageSelected.getMessage().getMyMessage().equals("0")) {
                dialogDeleteConfBinding.messageText.setText(getString(R.string.dialog_delete_message));
            }

            AlertDialog dialog2 = builderDelete.create();
            dialogDeleteConfBinding.cancel.setOnClickListener(v -> {
                dialog2.dismiss();
            });

            dialogDeleteConfBinding.deleteForMe.setOnClickListener(v -> {
                int idx = -1;
                List<MessageSelected> list = adapter.getCurrentList();
                if (list != null) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        MessageSelected msg = list.get(i);
                        if (msg != null) {
                            if (msg.getMessage().getMessageId().equals(messageSelected.getMessage().getMessageId())) {
                                idx = i;
                                break;
                            }
                        }
                    }
                }

                // Cached headers are dropped around the reply cleanup because those items redraw.
                stickyHeaderDecoration.clearHeaderCache();

                for (int i = 0; i < list.size(); i++) {
                    MessageSelected msg = list.get(i);
                    if (msg.getMessage() != null) {
                        if (msg.getMessage().getReplyMessage() != null) {
                            ReplyMessage replyMessage = msg.getMessage().getReplyMessage();
                            if (replyMessage != null) {
                                if (replyMessage.getMessageId() != null) {
                                    if (replyMessage.getMessageId().equals(messageSelected.getMessage().getMessageId())) {
                                        msg.getMessage().setReplyMessage(null);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }

                stickyHeaderDecoration.clearHeaderCache();

                viewModel.deleteMessage(messageSelected, messageSelected.getMessage().getMessageId(), "me");
                dialog2.dismiss();
            });

            dialogDeleteConfBinding.deleteForAll.setOnClickListener(v -> {
                int idx = -1;
                List<MessageSelected> list = adapter.getCurrentList();
                if (list != null) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        MessageSelected msg = list.get(i);
                        if (msg != null) {
                            if (msg.getMessage().getMessageId().equals(messageSelected.getMessage().getMessageId())) {
                                idx = i;
                                break;
                            }
                        }
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    MessageSelected msg = list.get(i);
                    if (msg.getMessage() != null) {
                        if (msg.getMessage().getReplyMessage() != null) {
                            ReplyMessage replyMessage = msg.getMessage().getReplyMessage();
                            if (replyMessage != null) {
                                if (replyMessage.getMessageId() != null) {
                                    if (replyMessage.getMessageId().equals(messageSelected.getMessage().getMessageId())) {
                                        msg.getMessage().setReplyMessage(null);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }

                stickyHeaderDecoration.clearHeaderCache();

                if (messageSelected.getMessage().getMyMessage().equals("0")) {
                    if (user.getIsAdmin().equals("Y")) {
                        viewModel.deleteMessage(messageSelected, messageSelected.getMessage().getMessageId(), "all");
                    }
                } else {
                    viewModel.deleteMessage(messageSelected, messageSelected.getMessage().getMessageId(), "all");
                }
                dialog2.dismiss();
            });
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.show();

            // Text sizes are the screen width in dp divided by a coefficient picked by density. At
            // 360 dp and 420 dpi the last branch gives buttons 18, title about 18.9, description
            // about 16.4, padding 57 px from the unchanged 0.16, and a dialog 324 dp wide.
            Configuration configuration = getResources().getConfiguration();
            int widthScreenDp = configuration.screenWidthDp;
            int densityDpi = configuration.densityDpi;
            float coeffButtonsSize = 22f;
            float coeffTitleSize = 20f;
            float coeffDescriptionSixe;
            float coeffPadding = 0.16f;

            if (densityDpi <= 250) {
                coeffButtonsSize = 24f;
                coeffDescriptionSixe = 25f;
                coeffPadding = 0.12f;
            } else if (densityDpi <= 300) {
                coeffButtonsSize = 23f;
                coeffDescriptionSixe = 24f;
                coeffPadding = 0.14f;
            } else if (densityDpi <= 350) {
                coeffTitleSize = 19.8f;
                coeffDescriptionSixe = 23f;
                coeffPadding = 0.14f;
            } else if (densityDpi <= 400) {
                coeffButtonsSize = 21f;
                coeffTitleSize = 19.4f;
                coeffDescriptionSixe = 22.5f;
            } else {
                coeffButtonsSize = 20f;
                coeffTitleSize = 19f;
                coeffDescriptionSixe = 22f;
            }

            int smallestScreenWidth = configuration.smallestScreenWidthDp;

            float sizeButtons = widthScreenDp / coeffButtonsSize;
            float sizeTitle = widthScreenDp / coeffTitleSize;
            float sizeDescription = widthScreenDp / coeffDescriptionSixe;
            int desiredPadding = (int) (widthScreenDp * coeffPadding);
            int widthDesiredDialog = (int) (widthScreenDp * 0.9);

            dialog2.getWindow().setLayout((int) ViewUtils.dpToPx(dialogDeleteConfBinding.getRoot().getContext(), widthDesiredDialog), ViewGroup.LayoutParams.WRAP_CONTENT);

            dialogDeleteConfBinding.deleteForAll.setTextSize(sizeButtons);
            dialogDeleteConfBinding.deleteForMe.setTextSize(sizeButtons);
            dialogDeleteConfBinding.titleText.setTextSize(sizeTitle);
            dialogDeleteConfBinding.messageText.setTextSize(sizeDescription);
            dialogDeleteConfBinding.deleteForMe.setPadding(desiredPadding, desiredPadding, 0, desiredPadding);
            dialogDeleteConfBinding.deleteForAll.setPadding(0, desiredPadding, desiredPadding, desiredPadding);
            dialogDeleteConfBinding.titleText.setPadding(desiredPadding, desiredPadding, 0, desiredPadding);
            dialogDeleteConfBinding.messageText.setPadding(desiredPadding, 0, desiredPadding, 0);
        }

        /**
         * Starts a reply: closes any dialog and the selection menu, stores the message id as
         * quotedMessage, shows "author: text" above the input and focuses it.
         */
        public void onReplyClick(MessageSelected resMessage) {
            Log.d("logReply", "messageSelected id " + resMessage.getMessage().getMessageId());
            if (dialog != null) {
                dialog.dismiss();
            }
            binding.chatAdditionalMenu.setVisibility(View.GONE);
            binding.chatToolbar.setVisibility(View.VISIBLE);
            ChatActivity.this.quotedMessage = resMessage.getMessage().getMessageId();
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            binding.quotedMessage.setVisibility(View.VISIBLE);
            binding.quotedMessageRemove.setVisibility(View.VISIBLE);
            Log.d("logReply", "quotedMessage " + quotedMessage);

            String messageText = resMessage.getMessage().getText();
            Log.d("logReply", "messageText " + messageText);
            binding.quotedMessage.setText(resMessage.getMessage().getUserName() + ": " + messageText);
            setFocusEditText();
        }

        /**
         * Cancels the reply and clears adapter selections; count drops by one but not below zero.
         */
        public void onRemoveQuoteClick() {
            adapter.removeAllSelection();
            count = Math.max(0, count - 1);
            checkCountSelectedMessages();
            selectedMessage = null;
            quotedMessage = null;
            binding.attachmentLayout.setVisibility(View.GONE);
        }

        /**
         * Copies "author: text", or just the text when the author is null.
         */
        public void copyMessage(MessageSelected resMessage) {
            dialog.dismiss();
            showMessage(R.string.message_is_copied);
            String text = resMessage.getMessage().getText();
            String name = resMessage.getMessage().getUserName();
            String textToCopy = name != null ? name + ": " + text : text;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copied message", textToCopy);
            clipboard.setPrimaryClip(clip);
        }

        public void complainMessage(MessageSelected messageSelected) {
            showComplainMessageDialog(messageSelected);
        }

        /**
         * Confirmation for complaining about a message; OK shows the loading state, and the result
         * arrives through complainMessageLiveData.
         */
        private void showComplainMessageDialog(MessageSelected messageSelected) {
            if (dialog != null) {
                dialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);

            View v = LayoutInflater.from(ChatActivity.this).inflate(R.layout.dialog_complain_message_confirm, null);

            builder.setView(v);

            AlertDialog confirmDialog = builder.create();
            if (confirmDialog.getWindow() != null) {
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            confirmDialog.show();

            int widthDialog = (int) (getResources().getConfiguration().screenWidthDp * 0.7);
            if (confirmDialog.getWindow() != null) {
                confirmDialog.getWindow().setLayout((int) ViewUtils.dpToPx(ChatActivity.this, widthDialog), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            AppCompatTextView okButton = v.findViewById(R.id.dialogOkButton);
            AppCompatTextView cancelButton = v.findViewById(R.id.dialogCancelButton);

            okButton.setOnClickListener(view -> {
                setLoadingState(true);
                viewModel.complainMessage(messageSelected);
                confirmDialog.dismiss();
            });

            cancelButton.setOnClickListener(view -> {
                confirmDialog.dismiss();
            });
        }

        /**
         * Confirmation for recommending a message; the close icon and the negative button both
         * just dismiss.
         */
        public void sendNotify(MessageSelected messageSelected) {
            String messageId = messageSelected.getMessage().getMessageId();

            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
            View view = getLayoutInflater().inflate(R.layout.dialog_recommendation_conf, null);
            builder.setView(view);
            AlertDialog dialog2 = builder.create();
            view.findViewById(R.id.btn_negative).setOnClickListener(v -> {
                dialog2.dismiss();
            });
            view.findViewById(R.id.img_close).setOnClickListener(v -> {
                dialog2.dismiss();
            });
            view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
                viewModel.addToRecommendation(messageId);
                dialog2.dismiss();
            });
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.show();

            int width = (int) (getResources().getConfiguration().screenWidthDp * 0.9);
            dialog2.getWindow().setLayout((int) ViewUtils.dpToPx(view.getContext(), width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Opens the search bar, forces the keyboard up and hides both toolbars.
         */
        public void onSearchClick() {
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            binding.chatAdditionalMenu.setVisibility(View.GONE);
            binding.chatToolbar.setVisibility(View.GONE);
        }

        /**
         * Empty text shows the prompt and hides the arrows and list; otherwise the adapter
         * highlights the text and the query enters the debounced stream, which later replaces the
         * list with results.
         */
        public void onSearchTextChanged(Editable resEditText) {
            searchString = resEditText.toString();
            if (searchString.isEmpty()) {
                binding.searchDown.setVisibility(View.GONE);
                binding.searchUp.setVisibility(View.GONE);
                binding.chatRvMessages.setVisibility(View.GONE);
                binding.searchText.setVisibility(View.VISIBLE);
                binding.searchText.setText(getString(R.string.search_text));
                binding.fabDown.setVisibility(View.GONE);
            } else {
                adapter.setSearchString(searchString);
                searchEmitter.onNext(new ChatViewModel.SearchParams(adminChat.getChatId(), searchString));
                binding.searchDown.setVisibility(View.VISIBLE);
                binding.searchUp.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Search navigation. In the reversed list, down moves toward index 0, the newest hit, and
         * stops there; up stops once position reaches maxPosition.
         */
        public void onDownClick() {
            if (position == 0) {
                return;
            }
            position--;
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        public void onUpClick() {
            if (position >= maxPosition) {
                return;
            }
            position++;
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        /**
         * Closes search and restores the list. The full list is reloaded only if a search string
         * was active, so a second call in a row does not reload.
         */
        public void onClearSearchString() {
            String prevSearchString = searchString;

            searchString = "";

            boolean stringChanged = !prevSearchString.equals(searchString);
            adapter.setSearchString(searchString);
            binding.searchInput.setText(searchString);
            binding.searchBar.setVisibility(View.GONE);
            binding.searchText.setVisibility(View.GONE);
            binding.chatToolbar.setVisibility(View.VISIBLE);
            binding.chatRvMessages.setVisibility(View.VISIBLE);

            if (stringChanged) {
                getInitialMessages();
            }
        }

        /**
         * Sends, replies or saves an edit depending on state. Links are serialized from
         * linkInMessageMap first, and search is closed even when the block check then stops the
         * send.
         */
        public void onSendClick() {
            isEditingMessage = false;

            String linkArrayString = "";

            ArrayList<LinkInMessage> linkArrayList = new ArrayList<>();
            if ((linkInMessageMap != null) && (!linkInMessageMap.isEmpty())) {
                for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
                    linkArrayList.add(entry.getValue());
                }

                LinkInMessageConverter converter = new LinkInMessageConverter();
                linkArrayString = converter.fromLinkList(linkArrayList);
            } else {
                Log.d("myLogMessage", "linkInMessageMap == null или linkInMessageMap.isEmpty()");
            }
            Log.d("myLogMessage", "linkArrayString = " + linkArrayString);

            boolean resultTryBlock = onBlockUserTrySentMessage();

            onClearSearchString();
            if (resultTryBlock) {
                String text = binding.chatTextInput.getText().toString();
                if (editMessage.isEmpty()) {
                    // sendingParts is a snapshot of parts taken at send time. It is cleared
                    // after clearDaoGetNewMessages completes.
                    sendingParts = new ArrayList<>(parts);
                    // With no text and no attachments nothing is sent. With no text, attachments
                    // and no quote, files are sent here and the later branch skips because text is
                    // empty, so one request goes out. With a quote the reply call carries files if
                    // any; without one it is text-only or text with files.
                    if (text.isEmpty()) {
                        if (parts.size() == 0) {
                            showMessage(R.string.chat_void_message);
                            return;
                        } else {
                            if (quotedMessage == null) {
                                viewModel.sendMessageWithFiles(adminChat.getChatId(), text, sendingParts, linkArrayString);
                            }
                        }
                    }
                    if (quotedMessage != null) {
                        onClearSearchString();
                        if (parts.size() != 0) {
                            viewModel.sendReplyWithFiles(adminChat.getChatId(), text, quotedMessage, sendingParts, linkArrayString);
                        } else {
                            viewModel.sendReply(adminChat.getChatId(), text, quotedMessage, linkArrayString);
                        }
                        removeAllSelections();
                    } else {
                        if (parts.size() == 0) {
                            viewModel.sendMessageTextOnly(adminChat.getChatId(), text, linkArrayString);
                        } else if (!text.isEmpty()) {
                            viewModel.sendMessageWithFiles(adminChat.getChatId(), text, sendingParts, linkArrayString);
                        }
                    }
                    // Pending parts are cleared right after the send call, which received its own
                    // copy.
                    parts.clear();
                    binding.attachmentLayout.setVisibility(View.GONE);
                } else {
                    // Edit path: non-empty text updates the item locally and sends the edit; empty
                    // text sends nothing.
                    if (!text.isEmpty()) {
                        binding.editLayout.setVisibility(View.GONE);
                        editMessage = "";
                        adapter.editMessage(editedMessage, text);
                        viewModel.editMessage(editedMessage.getMessage().getMessageId(), text, linkArrayString);
                        editedMessage = null;
                    }
                }
                // Both paths end with an empty input, an idle send icon and no links.
                binding.chatTextInput.getText().clear();
                binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
                binding.chatContainerAttach.setVisibility(View.VISIBLE);
                linkInMessageMap.clear();
                linkIsEdit = false;
            }
        }

        /**
         * Attach menu, only for users the block check lets through. The link item appears for
         * admins, and while editing the media items are hidden. Picks allow several items and come
         * back in onActivityResult; the camera permission is requested first and its subscription
         * added to compositeDisposable.
         */
        public void onAttachClick(View view) {
            if (onBlockUserTrySentMessage()) {
                PopupMenu popupMenu = new PopupMenu(binding.getRoot().getContext(), view);
                popupMenu.inflate(R.menu.attachments_menu);
                // The user is read from preferences again here rather than from the field.
                User user = Storage.getCurrentUser(getSharedPreferences());
                if (user.getIsAdmin().equals("Y")) {
                    popupMenu.getMenu().findItem(R.id.menu_add_link).setVisible(true);
                }
                if (isEditingMessage) {
                    popupMenu.getMenu().findItem(R.id.menu_image).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.menu_video).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.menu_camera).setVisible(false);
                }
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_image:
                            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            startActivityForResult(intent1, RC_GET_FROM_GALLERY);
                            return true;
                        case R.id.menu_video:
                            Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            intent2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            startActivityForResult(intent2, RC_GET_FROM_GALLERY);
                            return true;
                        case R.id.menu_camera:
                            Disposable disposable = permissions.request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // Stores the Uri the camera will write to, which the
                                            // RC_TAKE_PHOTO result needs.
                                            uriCamera = Utils.dispatchTakePictureIntent(ChatActivity.this, RC_TAKE_PHOTO);

                                        }
                                    });
                            compositeDisposable.add(disposable);
                            return true;
                        case R.id.menu_add_link:
                            addLink();
                            return true;
                        default:
                            return false;
                    }
                });
                popupMenu.show();
            }
        }

        /**
         * Dialog for inserting a named link; OK requires a name of at least 2 characters and
         * non-empty content.
         */
        private void addLink() {
            if (dialog != null) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());

            DialogAddLinkBinding dialogAddLinkBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(binding.getRoot().getContext()),
                            R.layout.dialog_add_link, binding.activityChatRoot, false);
            builder.setView(dialogAddLinkBinding.getRoot());
            AlertDialog dialog = builder.create();

            dialogAddLinkBinding.ok.setOnClickListener(view -> {
                if (dialogAddLinkBinding.linkName.getText().toString().length() < 2) {
                    showToast(getString(R.string.dialog_add_link_enter_name));
                } else if (dialogAddLinkBinding.linkContent.getText().toString().length() == 0) {
                    showToast(getString(R.string.dialog_add_link_enter_link_content));
                } else {
                    addLinkOkButtonClick(dialogAddLinkBinding);
                    dialog.dismiss();
                }
            });

            dialogAddLinkBinding.cancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            int widthScreenDp = getResources().getConfiguration().screenWidthDp;
            int widthDesiredDialog = (int) (widthScreenDp * 0.8);

            dialog.show();

            try {
                dialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogAddLinkBinding.getRoot().getContext(), widthDesiredDialog), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception exception) {
                Log.d("myLogMessage", "addLink Exception " + exception.toString());
            }

        }

        /**
         * Inserts the link name at the cursor and records it. A name already in the map gets
         * spaces prepended until unique, so docs becomes " docs". Links starting strictly after
         * the insertion point move right by the name's length: with "ab cd" and a link on cd at
         * 3-5, inserting xy at 1 gives "axyb cd", the new link at 1-3 and cd at 5-7. All spans are
         * then rebuilt.
         */
        private void addLinkOkButtonClick(DialogAddLinkBinding dialogAddLinkBinding) {
            String newText = binding.chatTextInput.getText().toString();
            StringBuilder builder = new StringBuilder(newText);

            int insertLinkStart = binding.chatTextInput.getSelectionStart();

            String linkName = dialogAddLinkBinding.linkName.getText().toString();
            while (linkInMessageMap.containsKey(linkName)) {
                linkName = " " + linkName;
            }

            String linkContent = dialogAddLinkBinding.linkContent.getText().toString();

            if (!(linkContent.contains("http://")) && !(linkContent.contains("https://"))) {
                linkContent = "http://" + linkContent;
            }

            int insertLinkEnd = insertLinkStart + linkName.length();

            int deltaEndLinkPos = insertLinkEnd - insertLinkStart;

            builder.insert(insertLinkStart, linkName);

            linkInMessageMap.put(linkName, new LinkInMessage(linkContent, String.valueOf(insertLinkStart), String.valueOf(insertLinkEnd)));

            linkInMessageMap = rewriteLinkInMessageMap(linkInMessageMap, insertLinkStart, deltaEndLinkPos, false);

            SpannableString spannableText = new SpannableString(builder);

            for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
                String key = entry.getKey();
                LinkInMessage value = entry.getValue();
                int linkStart = 0;
                int linkEnd = 0;
                try {
                    linkStart = Integer.parseInt(value.getLinkStart());
                    linkEnd = Integer.parseInt(value.getLinkEnd());
                } catch (Exception e) {
                }
                try {
                    spannableText.setSpan(new MessageClickableSpan(key, value.getLink()), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    Log.d("myLogMessage", "addLinkOkButtonClick Exception " + e);
                }
            }

            binding.chatTextInput.setText(spannableText);
            // The cursor lands right after the inserted name.
            binding.chatTextInput.setSelection(insertLinkEnd);
        }

        /**
         * Jumps to the newest message and marks the whole chat read.
         */
        public void onFabClick() {
            binding.fabDown.hide();
            binding.chatRvMessages.stopScroll();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            viewModel.readAllMessagesFromChat(adminChat.getChatId());
        }

        /**
         * Jumps to the oldest end: loads the page around firstMessageID, swaps lists through null
         * as onReplyMessageClick does, and scrolls to the last index, which the reversed layout
         * shows at the top.
         */
        public void onFabUpClick() {
            binding.chatRvMessages.stopScroll();
            viewModel.getOriginalMessages(adminChat.getChatId(), firstMessageID).observe(ChatActivity.this, list -> {
                adapter.submitList(null);
                adapter.notifyDataSetChanged();
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
                stickyHeaderDecoration.clearHeaderCache();
                setLoadingState(false);
                mLayoutManager.scrollToPositionWithOffset(adapter.getCurrentList().size() - 1, 0);
            });
        }

        /**
         * One inserted character shifts links starting at or after the change one place right;
         * count 0, a deletion, shifts links starting after it one place left. For a link at 5-9,
         * typing at 2 gives 6-10 and deleting at 2 gives 4-8. Other counts leave offsets alone.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1) {
                linkInMessageMap = rewriteLinkInMessageMap(linkInMessageMap, start + count, 1, true);
            } else if (count == 0) {
                linkInMessageMap = rewriteLinkInMessageMap(linkInMessageMap, start + count, -1, true);
            }


            EditText chatTextInput = binding.chatTextInput;
            String chatInputText = chatTextInput.getText().toString();
            ImageView buttonSend = binding.chatButtonSend;

            if (chatTextInput.getLineCount() > 1) {
                if (needScrollToBottom) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            // Composing: the icon is idle only with no text and no attachments. Editing: the
            // button hides for empty text, is inactive when the text equals the original and no
            // link changed, and active otherwise.
            if (editMessage.isEmpty()) {
                if (chatInputText.isEmpty() && parts.size() == 0) {
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
                } else {
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
                }
            } else {
                if (chatInputText.isEmpty()) {
                    buttonSend.setVisibility(View.GONE);
                } else {
                    buttonSend.setVisibility(View.VISIBLE);
                    if (chatInputText.equals(editMessage) && !linkIsEdit) {
                        buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_edit_inactive));
                    } else {
                        buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_edit_active));
                    }
                }
            }
        }

        /**
         * Same button logic as the other overload, without adjusting link offsets.
         */
        public void onTextChanged() {
            EditText chatTextInput = binding.chatTextInput;
            String chatInputText = chatTextInput.getText().toString();
            ImageView buttonSend = binding.chatButtonSend;

            if (chatTextInput.getLineCount() > 1) {
                if (needScrollToBottom) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            if (editMessage.isEmpty()) {
                if (chatInputText.isEmpty() && parts.size() == 0) {
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
                } else {
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
                }
            } else {
                if (chatInputText.isEmpty()) {
                    buttonSend.setVisibility(View.GONE);
                } else {
                    buttonSend.setVisibility(View.VISIBLE);
                    if (chatInputText.equals(editMessage) && !linkIsEdit) {
                        buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_edit_inactive));
                    } else {
                        buttonSend.setBackground(getResources().getDrawable(R.drawable.ic_edit_active));
                    }
                }
            }
        }

        /**
         * A selected favourite button means the selection is removed from favourites by favourite
         * id; otherwise it is added by message id. The session lists are updated so
         * onLongClickMessage reflects the change.
         */
        public void addToFav() {
            if (binding.buttonAdd.isSelected()) {
                viewModel.deleteFav(selectedMessagesDelete);
                deletedMessages.addAll(selectedMessagesAdd);
                addedMessages.clear();
                binding.buttonAdd.setSelected(false);
                showMessage(R.string.favourite_toast_delete);
            } else {
                viewModel.addToFav(selectedMessagesAdd);
                addedMessages.addAll(selectedMessagesAdd);
                deletedMessages.clear();
                binding.buttonAdd.setSelected(true);
                showMessage(R.string.favourite_toast_add);
            }
        }

        /**
         * Ban confirmation: "show" is the partial ban and "nothing" the full one, matching
         * statusUserLiveData. If that ban's button is already selected only a toast is shown;
         * confirming bans the long-pressed message's author and ends selection.
         */
        public void blockUserClick(final String res) {
            String messagePopUp = "";
            if (res.equals("show")) {
                if (binding.buttonBan.isSelected()) {
                    showMessage(R.string.user_blocked_yet);
                    return;
                }
                messagePopUp = getString(R.string.block_user_dialog_title);
            } else if (res.equals("nothing")) {
                if (binding.buttonBanFully.isSelected()) {
                    showMessage(R.string.user_blocked_yet);
                    return;
                }
                messagePopUp = getString(R.string.fully_block_user_dialog_title);
            }
            String positiveButton = getString(R.string.block_user_dialog_button_positive);
            String negativeButton = getString(R.string.block_user_dialog_button_negative);

            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
            builder.setMessage(messagePopUp);
            builder.setPositiveButton(positiveButton, (dialog, which) -> {
                viewModel.blockUser(selectedMessage.getMessage().getUserId(), res);
                removeAllSelections();
            });
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                dialog.cancel();
            });

            builder.setCancelable(true);
            builder.create().show();
        }
    }

    /**
     * Hides one option and its divider in the message dialog; both ids must exist in that layout.
     */
    private void hideDialogElements(DialogMessageBinding dialogMessageBinding, int index, int index2) {
        View view = dialogMessageBinding.getRoot();
        TextView textView = view.findViewById(index);
        textView.setVisibility(View.GONE);
        view.findViewById(index2).setVisibility(View.GONE);
    }

    /**
     * The admin panel hides when several messages are selected and shows for exactly one; zero
     * leaves it unchanged.
     */
    private void checkCountSelectedMessages() {
        if (count > 1) {
            binding.layoutAdmin.setVisibility(View.GONE);
        } else if (count == 1) {
            binding.layoutAdmin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String message) {
        showMessage(message);
    }

    /**
     * Loading hides the up button, shows the spinner and dims the content to half opacity.
     */
    @Override
    public void setLoadingState(boolean isLoading) {
        binding.fabUp.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.container.setAlpha(isLoading ? 0.5f : 1);
    }

    /**
     * Reacts to cursor or selection changes in the input, for admins only; being sticky, the
     * latest event is also delivered on registration in onStart. If the caret or selection end
     * lies strictly inside a link and the text got shorter since the last event, the rest of the
     * link text is deleted and later links move left; otherwise, for a start other than 0, the
     * link edit dialog opens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectStartPosEditView event) {
        if (user.getIsAdmin().equals("Y")) {
            int newText = binding.chatTextInput.getText().length();

            StringBuilder messageText = new StringBuilder(binding.chatTextInput.getText().toString());
            ArrayList<String> linksToRemoveList = new ArrayList<>();

            boolean linkExist = false;
            int startPos = 0;
            int delta = 0;
            if (linkInMessageMap != null && linkInMessageMap.size() != 0) {
                for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
                    String linkname = entry.getKey();
                    LinkInMessage link = entry.getValue();

                    int linkStart = 0;
                    int linkEnd = 0;

                    try {
                        linkStart = Integer.parseInt(link.getLinkStart());
                        linkEnd = Integer.parseInt(link.getLinkEnd());
                    } catch (Exception e) {
                    }

                    if ((event.getStartPos() > linkStart) && (event.getStartPos() < linkEnd) || (event.getEndPos() > linkStart) && (event.getEndPos() < linkEnd)) {
                        // Deleting one character inside "docs" at 4-8 leaves 3 of its characters
                        // at 4-7; removing up to linkEnd - 1 clears them, delta is 4 - 7 = -3,
                        // later links shift by -3 and the cursor goes to 4.
                        if (newText < lastMessageTextLength) {
                            linksToRemoveList.add(linkname);
                            linkExist = true;
                            int correctEnd = linkEnd - 1;
                            messageText.replace(linkStart, correctEnd, "");
                            delta = linkStart - correctEnd;
                            startPos = linkStart;
                        } else if (event.getStartPos() != 0) {
                            editLinkInMessage(linkname);

                        }
                    }
                }

                if (linkExist && linksToRemoveList.size() > 0) {
                    for (String linkNameToRemove : linksToRemoveList) {
                        linkInMessageMap.remove(linkNameToRemove);
                    }

                    linkInMessageMap = rewriteLinkInMessageMap(linkInMessageMap, startPos, delta, false);

                    SpannableString spannableText = new SpannableString(messageText);

                    for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
                        String key = entry.getKey();
                        LinkInMessage value = entry.getValue();
                        int pos1 = 0;
                        int pos2 = 0;
                        try {
                            pos1 = Integer.parseInt(value.getLinkStart());
                            pos2 = Integer.parseInt(value.getLinkEnd());
                        } catch (Exception e) {
                            Log.d("myLogMessage", " Exception " + e);
                        }
                        try {
                            spannableText.setSpan(new MessageClickableSpan(key, value.getLink()), pos1, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            Log.d("myLogMessage", " Exception " + e);
                        }
                    }

                    binding.chatTextInput.setText(spannableText);
                    binding.chatTextInput.setSelection(startPos);
                }
            }

            // Recorded on every event so the next one can detect deletions.
            lastMessageTextLength = newText;
        }
    }

    /**
     * Link edit dialog prefilled from the map entry with that name. If the name is not in the map
     * the fields stay empty and the empty offsets parse to 0.
     */
    void editLinkInMessage(String linkNameToEdit) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());

        DialogAddLinkBinding dialogAddLinkBinding = DataBindingUtil
                .inflate(LayoutInflater.from(binding.getRoot().getContext()),
                        R.layout.dialog_add_link, binding.activityChatRoot, false);
        builder.setView(dialogAddLinkBinding.getRoot());
        AlertDialog dialog = builder.create();
        LinkInMessage linkToEdit = new LinkInMessage("", "", "");

        int widthScreenDp = getResources().getConfiguration().screenWidthDp;
        int widthDesiredDialog = (int) (widthScreenDp * 0.8);
        dialog.show();
        try {
            dialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogAddLinkBinding.getRoot().getContext(), widthDesiredDialog), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception exception) {
            Log.d("myLogMessage", "addLink Exception " + exception.toString());
        }

        for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
            String curLinkName = entry.getKey();

            if (curLinkName.equals(linkNameToEdit)) {
                linkToEdit = entry.getValue();
                dialogAddLinkBinding.linkName.setText(linkNameToEdit);
                dialogAddLinkBinding.linkContent.setText(linkToEdit.getLink());
            }
        }

        dialogAddLinkBinding.dialogAddLinkTitle.setText(getString(R.string.dialog_edit_link_title));

        dialogAddLinkBinding.linkName.setSelection(linkNameToEdit.length());

        LinkInMessage finalLinkToEdit = linkToEdit;
        dialogAddLinkBinding.ok.setOnClickListener(view -> {
            editLinkOkButtonClick(dialogAddLinkBinding, linkNameToEdit, finalLinkToEdit);
            dialog.dismiss();
        });

        dialogAddLinkBinding.cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    private void editLinkOkButtonClick(DialogAddLinkBinding dialogAddLinkBinding, String linkNameToEdit, LinkInMessage linkToEdit) {

        linkIsEdit = true;

        StringBuilder builder = new StringBuilder(binding.chatTextInput.getText().toString());

        int nameLinkStart = 0;
        int nameLinkEnd = 0;

        linkInMessageMap.remove(linkNameToEdit);

        try {
            nameLinkStart = Integer.parseInt(linkToEdit.getLinkStart());
            nameLinkEnd = Integer.parseInt(linkToEdit.getLinkEnd());
        } catch (Exception e) {
        }

        String name = dialogAddLinkBinding.linkName.getText().toString();
        while (linkInMessageMap.containsKey(name)) {
            name = " " + name;
        }

        String link = dialogAddLinkBinding.linkContent.getText().toString();
        if (!(link.contains("http://")) && !(link.contains("https://"))) {
            link = "http://" + link;
        }

        builder.replace(nameLinkStart, nameLinkEnd, name);

        int nameLinkNewEnd = nameLinkStart + name.length();

        int delta = nameLinkNewEnd - nameLinkEnd;

        linkInMessageMap.put(name, new LinkInMessage(link, String.valueOf(nameLinkStart), String.valueOf(nameLinkNewEnd)));

        SpannableString spannableText = new SpannableString(builder);

        Map<String, LinkInMessage> linkInMessageMapPart = new HashMap<>();

        for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
            String key = entry.getKey();
            LinkInMessage value = entry.getValue();
            int pos1 = 0;
            int pos2 = 0;

            try {
                pos1 = Integer.parseInt(value.getLinkStart());
                pos2 = Integer.parseInt(value.getLinkEnd());
            } catch (Exception e) {
                Log.d("myLogMessage", "parseInt ex " + e);
            }

            if (pos1 > nameLinkStart) {
                pos1 = pos1 + delta;
                pos2 = pos2 + delta;
            }

            linkInMessageMapPart.put(key, new LinkInMessage(value.getLink(), String.valueOf(pos1), String.valueOf(pos2)));
        }

        // Entries starting strictly after nameLinkStart move by delta; the edited link starts
        // exactly there and keeps its new offsets.
        linkInMessageMap = rewriteLinkInMessageMap(linkInMessageMap, nameLinkStart, delta, false);

        for (Map.Entry<String, LinkInMessage> entry : linkInMessageMap.entrySet()) {
            String key = entry.getKey();
            LinkInMessage value = entry.getValue();
            int pos1 = 0;
            int pos2 = 0;
            try {
                pos1 = Integer.parseInt(value.getLinkStart());
                pos2 = Integer.parseInt(value.getLinkEnd());
            } catch (Exception e) {
                Log.d("myLogMessage", "parseInt ex " + e);
            }
            try {
                spannableText.setSpan(new MessageClickableSpan(key, value.getLink()), pos1, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Log.d("myLogMessage", " Exception " + e);
            }
        }

        binding.chatTextInput.setText(spannableText);

        binding.chatTextInput.setSelection(nameLinkNewEnd);

        binding.chatTextInput.setSelection(nameLinkNewEnd);

    }

    /**
     * Returns a new map with shifted offsets and leaves the argument unchanged. In text-change
     * mode an entry moves when its start plus delta is at least startLinkPos; otherwise only
     * entries starting strictly after startLinkPos move. Both offsets move together, and offsets
     * that fail to parse become 0.
     */
    private Map<String, LinkInMessage> rewriteLinkInMessageMap(Map<String, LinkInMessage> linkInMessageMapToRewrite, int startLinkPos, int deltaEndLinkPos, boolean rewriteMapAfterChangeMessageText) {
        Map<String, LinkInMessage> mapWithUpdatedLink = new HashMap<>();

        for (Map.Entry<String, LinkInMessage> entry : linkInMessageMapToRewrite.entrySet()) {
            String key = entry.getKey();
            LinkInMessage value = entry.getValue();
            int pos1 = 0;
            int pos2 = 0;
            try {
                pos1 = Integer.parseInt(value.getLinkStart());
                pos2 = Integer.parseInt(value.getLinkEnd());
            } catch (Exception e) {
                Log.d("myLogMessage", "parseInt ex " + e);
            }

            if (rewriteMapAfterChangeMessageText) {
                if ((pos1 + deltaEndLinkPos >= startLinkPos)) {
                    pos1 = pos1 + deltaEndLinkPos;
                    pos2 = pos2 + deltaEndLinkPos;
                }
            } else {
                if (pos1 > startLinkPos) {
                    pos1 = pos1 + deltaEndLinkPos;
                    pos2 = pos2 + deltaEndLinkPos;
                }
            }

            mapWithUpdatedLink.put(key, new LinkInMessage(value.getLink(), String.valueOf(pos1), String.valueOf(pos2)));
        }

        return mapWithUpdatedLink;
    }

    /**
     * Focuses the input and shows the keyboard 100 ms later, after focus has settled.
     */
    private void setFocusEditText() {
        EditText chatTextEdit = binding.chatTextInput;

        chatTextEdit.setFocusable(true);
        chatTextEdit.requestFocus();

        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (manager != null) {
            View v = chatTextEdit.findFocus();
            chatTextEdit.postDelayed(() -> {
                manager.showSoftInput(chatTextEdit, InputMethodManager.SHOW_FORCED);
            }, 100);
        }
    }

    /**
     * Leaves selection mode entirely: adapter selection, quote, id lists and count are reset, and
     * the normal toolbar returns.
     */
    private void removeAllSelections() {
        adapter.setClick(false);
        adapter.removeAllSelection();
        quotedMessage = null;
        selectedMessagesAdd.clear();
        selectedMessagesDelete.clear();
        favMessages.clear();
        count = 0;
        binding.chatToolbar.setVisibility(View.VISIBLE);
        binding.chatAdditionalMenu.setVisibility(View.GONE);
    }

    /**
     * Guard for typing, sending and attaching. A user whose status is show or nothing gets a
     * non-cancelable dialog offering to compose an email with their name and address in the
     * subject, and false is returned; any other status returns true.
     */
    public boolean onBlockUserTrySentMessage() {
        if (user.getStatus().equals("show") || user.getStatus().equals("nothing")) {
            String title = getString(R.string.blocked_user_dialog_title);
            String message = getString(R.string.blocked_user_dialog_message);
            String positiveButton = getString(R.string.menu_city_dialog_change_admin);
            String negativeButton = getString(R.string.menu_city_dialog_button_negative);
            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveButton, (dialog, which) -> {
                Intent sendEmailIntent = new Intent(Intent.ACTION_SENDTO);
                Uri email = Uri.parse(getString(R.string.main_menu_dialog_send_mailto) + getString(R.string.main_menu_dialog_send_email));
                sendEmailIntent.setData(email);
                sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, user.getFirstName() + ", " + user.getEmail() + getString(R.string.blocked_user_email_subject));
                sendEmailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.blocked_user_email_text));
                try {
                    startActivity(Intent.createChooser(sendEmailIntent, getString(R.string.main_menu_dialog_choose_email_client)));
                } catch (ActivityNotFoundException ex) {
                    Snackbar.make(binding.getRoot(), getString(R.string.main_menu_send_email_error), Snackbar.LENGTH_SHORT).show();
                }
            });

            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                dialog.cancel();
            });
            builder.setCancelable(false);
            builder.create().show();
            return false;
        }

        return true;
    }

    /**
     * Puts separate clickable spans on the first occurrence of the email and of the phone in text.
     * A value not found gives indexOf -1, and the exception setSpan then throws is caught and
     * logged. LinkMovementMethod makes the spans respond to taps.
     */
    public void setClickableString(String email, String phone, String text, TextView yourTextView) {
        SpannableString ss = new SpannableString(text);

        if (!PojoUtils.isStringEmpty(email)) {
            int start = text.indexOf(email);
            int end = start + email.length();

            try {
                ss.setSpan(createClickableEmailSpan(email), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception exception) {
                Log.d("myLogMessage", " Exception " + exception);
            }
        }
        if (!PojoUtils.isStringEmpty(phone)) {
            int start = text.indexOf(phone);
            int end = start + phone.length();
            try {
                ss.setSpan(createClickablePhoneSpan(phone), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception exception) {
                Log.d("myLogMessage", " Exception " + exception);
            }
        }

        yourTextView.setText(ss);
        yourTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Phone contact taps open a choice: 0 calls, 1 asks for a messenger where 0 runs
     * initWhatsAppIntent and any other value initViberIntent, and anything else copies the number.
     */
    private ClickableSpan createClickablePhoneSpan(final String clickableValue) {
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ActionTypeDialogFragment actionTypeDialogFragment = new ActionTypeDialogFragment();
                actionTypeDialogFragment.setOnActionTypeClickListener(actionTypeValue -> {
                    if (actionTypeValue == 0) {
                        initCallIntent(clickableValue);
                    } else if (actionTypeValue == 1) {
                        MessagerTypeListDialogFragment msgTypeDialogFragment = new MessagerTypeListDialogFragment();
                        msgTypeDialogFragment.setOnMessengerClickListener(messengerTypeValue -> {
                            if (messengerTypeValue == 0) {
                                initWhatsAppIntent(clickableValue);
                            } else {
                                initViberIntent(clickableValue);
                            }
                        });

                        msgTypeDialogFragment.show(getSupportFragmentManager(), msgTypeDialogFragment.getTag());
                    } else {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copied phone", clickableValue);
                        clipboard.setPrimaryClip(clip);
                        showMessage(R.string.chat_phone_1_success);
                    }

                });

                actionTypeDialogFragment.show(getSupportFragmentManager(), actionTypeDialogFragment.getTag());

            }
        };
    }

    /**
     * Email taps open a dialog where any chosen action copies the address.
     */
    private ClickableSpan createClickableEmailSpan(final String clickableValue) {
        return new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                ActionEmailDialogFragment actionEmailDialogFragment = new ActionEmailDialogFragment();
                actionEmailDialogFragment.setOnActionTypeClickListener(actionTypeValue -> {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copied email", clickableValue);
                    clipboard.setPrimaryClip(clip);
                    showMessage(R.string.chat_email_1_success);
                });

                actionEmailDialogFragment.show(getSupportFragmentManager(), actionEmailDialogFragment.getTag());
            }
        };
    }

    /**
     * Without permission the number is kept in phone and phoneNumberToCall, and permission is
     * requested with REQUEST_CODE_PERMISSION_CALL so onRequestPermissionsResult can dial it.
     */
    private void initCallIntent(String clickableValue) {
        int checkedPermissions = getApplicationContext().checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE);
        boolean isCallPermissionGranted =
                checkedPermissions == PackageManager.PERMISSION_GRANTED;

        // With the permission already granted the call starts at once.
        if (isCallPermissionGranted) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(TEL + clickableValue));
            startActivity(intent);
        } else {
            phone = clickableValue;
            phoneNumberToCall = clickableValue;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_PERMISSION_CALL);
        }
    }

    /**
     * Opens the messenger's send link for the number; when no app handles it, opens the store
     * app's listing, and failing that the store's web page.
     */
    private void initWhatsAppIntent(String clickableValue) {
        String appPackage = "com.whatsapp";
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + clickableValue));
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackage)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
            }
        }
    }

    /**
     * Drops the number's first character before building the contact link, so "+123" becomes
     * "123"; the fallbacks match initWhatsAppIntent.
     */
    private void initViberIntent(String clickableValue) {
        String activePhone = clickableValue.substring(1);
        String appPackage = "com.viber.voip";

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("viber://contact?number=" + activePhone));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackage)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
            }
        }
    }

    /**
     * Wraps the text as a JSON object with a Text field into a body typed multipart/form-data.
     */
    private RequestBody createRequestBodyFromText(String text, String quotedMessage) {
        JSONObject params = new JSONObject();
        try {
            params.put("Text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), params.toString());
    }

    /**
     * Undoes the EventBus registration from onStart.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Saves the input and links as this chat's draft for onCreate to restore, hides the keyboard,
     * clears the local message table, and, unless opened from a favourite, starts MainActivity in
     * a cleared task before the default back handling.
     */
    @Override
    public void onBackPressed() {
        Editable unsentMessage = binding.chatTextInput.getText();
        if (unsentMessage != null) {
            String unsentMessageTextEdit = new StringBuilder(unsentMessage.toString()).toString();

            UnsentMessageStorage.saveUnsentMessage(adminChat.getChatId(), unsentMessageTextEdit, linkInMessageMap);
        } else {
            Log.d("myLogUnsent", " unsentMessageTextEdit == null ");
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 1);
        }
        clearDaoGetNewMessages();
        if (favouriteMessage == null) {
            if(adminChat != null){
                backIntent();
            }
        }

        super.onBackPressed();
    }

    /**
     * Sends a typing-stop frame for this chat and reports read message ids in one body, then
     * clears them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ws.send(stopWriting + adminChat.getChatId() + ending);
        if (!readedMessagesIds.isEmpty()) {
            String[] mes = readedMessagesIds.toArray(new String[0]);
            ReadedMessagesBody body = new ReadedMessagesBody(mes);
            viewModel.readMessage(body);
            readedMessagesIds.clear();
        }
    }

    /**
     * ChatActivityContract callback that does nothing here.
     */
    @Override
    public void clicked() {

    }

}
