/*
 * Shows the user's favourite messages as a paged list drawn bottom-up, and lets the user select
 * and delete them, search them, open their media or origin chat, and send new text, image and
 * video favourites through FavouriteViewModel. Attachments come from the gallery or the camera
 * through onActivityResult, or from the preview screen through broadcasts. Each file is copied
 * into the app's files directory and then becomes both a multipart part in parts and a FileModel
 * in uris, which backs the attachment strip. Removal uses the position that AttachmentAdapter
 * reports to drop the matching part, so parts and the strip must stay in the same order. The
 * receiver is registered in onCreate and unregistered in onDestroy, and view-model LiveData
 * reloads the list after a delete or a send.
 */
package ru.zenmerex.sianie.ui.favourite;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zenmerex.sianie.FileUtils;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.databinding.ActivityFavouriteBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.ReverseStickyHeaderDecoration;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.ui.chats.previewAttachment.AttachmentAdapter;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivityStarter;
import ru.zenmerex.sianie.utils.Utils;

/**
 * Acts as the listener for both the favourites list adapter and the attachment strip adapter, so
 * callbacks from either adapter come back to this activity.
 */
public class FavouriteActivity extends BaseActivity<ActivityFavouriteBinding>
        implements FavouritesPagedListAdapter.MessageAdapterListener,
        AttachmentAdapter.AttachmentsAdapterListener {

    /**
     * Action strings that eventReceiver filters on and branches by, so a sender must use exactly
     * these values; SEND_FAV_MESSAGE_ACTION is "sendFavMessage", which does not match its constant
     * name.
     */
    public static final String ADD_IMAGE_FAV_ACTION = "ADD_IMAGE_FAV_ACTION";
    public static final String SEND_FAV_MESSAGE_ACTION = "sendFavMessage";
    public static final String ADD_VIDEO_FAV_ACTION = "ADD_VIDEO_FAV_ACTION";
    public static final String DELETE_FAV_ACTION = "DELETE_FAV_ACTION";
    public static final String ADD_TEXT_FAV_ACTION = "ADD_TEXT_FAV_ACTION";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int RC_GET_FROM_GALLERY = 10;
    private static final int RC_TAKE_PHOTO = 20;

    private FavouriteViewModel viewModel;
    private FavouritesPagedListAdapter adapter = new FavouritesPagedListAdapter();
    /**
     * Built around the same adapter; its header cache is cleared on every submitList in
     * getInitialMessages so headers are worked out again from the new list.
     */
    private ReverseStickyHeaderDecoration stickyHeaderDecoration =
            new ReverseStickyHeaderDecoration(adapter);
    /**
     * Multipart parts waiting to be sent, one per attached file in the order they were attached;
     * cleared at the end of onSendClick.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();
    private ArrayList<MultipartBody.Part> sendingParts;
    private AttachmentAdapter attachmentAdapter = new AttachmentAdapter();
    private String searchString;
    private LinearLayoutManager mLayoutManager;
    /**
     * Favourite message ids picked by long-click; deleteFav passes the whole list to the view
     * model.
     */
    private ArrayList<String> selectedMessages = new ArrayList<>();
    /**
     * FileModels shown in the attachment strip; kept index-aligned with parts because removals
     * turn a strip position into a parts index.
     */
    private ArrayList<FileModel> uris = new ArrayList<>();
    /**
     * Number of selected messages; when it falls back to 0 the selection bar is hidden and normal
     * clicks return.
     */
    private int count;
    private FavouriteMessageSelected selectedMessage;
    boolean needScrollToBottom = true;
    /**
     * Built at field initialisation with this activity, before onCreate runs.
     */
    private RxPermissions permissions = new RxPermissions(this);
    /**
     * Last composer text; handed to preview screens so they can show and return it, and also set
     * from ADD_TEXT_FAV_ACTION.
     */
    private String text;
    /**
     * Output Uri of the pending camera capture; it is saved in onSaveInstanceState so the result
     * can still be read if the activity is recreated while the camera app is open.
     */
    private Uri uriCamera;
    /**
     * Target of the layout's click and text bindings, set through binding.setOnItemClick.
     */
    ClickHandler handler = new ClickHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera Uri saved in onSaveInstanceState, so RC_TAKE_PHOTO results still
        // find their file after recreation.
        if (savedInstanceState != null) {
            uriCamera = savedInstanceState.getParcelable("uriCamera");
        }

        viewModel = ViewModelProviders.of(this).get(FavouriteViewModel.class);
        adapter.listener = this;

        // Starts observing the favourites before the RecyclerView gets its adapter; submitList
        // only needs the adapter instance.
        getInitialMessages();

        binding.fabDown.hide();
        attachmentAdapter.listener = this;
        binding.setOnItemClick(handler);

        // reverseLayout is true, so position 0 is drawn at the bottom, and scrolling to position 0
        // with offset 0 means going to the bottom of the list.
        mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.chatRvFavourites.setLayoutManager(mLayoutManager);
        binding.chatRvFavourites.addItemDecoration(stickyHeaderDecoration);
        // When rows are removed starting at position 0, meaning at the bottom, the list jumps back
        // to the bottom edge.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
        binding.chatRvFavourites.setAdapter(adapter);

        registerEventReceiver();

        // A true result means the delete succeeded, so the full favourites list is loaded again.
        viewModel.deletionLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                getInitialMessages();
            }
        });

        // A non-null result means a send finished; the list is reloaded and the snapshot of sent
        // parts is released.
        viewModel.statusMyMessageLiveData.observe(this, favouriteMessage -> {
            if (favouriteMessage != null) {
                getInitialMessages();
                // The snapshot reference is dropped; each onSendClick takes a new one.
                sendingParts = null;
            }
        });

        // A failed delete or send is reported as a lost connection.
        viewModel.errorLiveData.observe(this, error -> onDisableInternet());

        binding.chatRvFavourites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The jump-down button appears once more than four rows are scrolled past the
                // bottom: first visible position 5 shows it, 4 hides it.
                if (mLayoutManager.findFirstVisibleItemPosition() > 4) {
                    binding.fabDown.show();
                } else {
                    binding.fabDown.hide();
                }
            }
        });
        // A single row inserted at position 0 is a new item at the bottom; every row is rebound
        // and the view returns to the bottom so the new item is visible.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0 && itemCount == 1) {
                    adapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPositionWithOffset(positionStart , 0);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putParcelable("uriCamera", uriCamera);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favourite;
    }

    /**
     * Each call adds another observer on the LiveData that getFavourites returns, bound to this
     * activity's lifecycle; every emission replaces the adapter list and resets the sticky-header
     * cache.
     */
    private void getInitialMessages() {
        viewModel.getFavourites().observe(this, favouriteMessages -> {
            adapter.submitList(favouriteMessages);
            stickyHeaderDecoration.clearHeaderCache();
        });
    }

    @Override
    public void onClickAttachment(FavouriteMessageSelected message) {
        // Opens a preview only for messages whose id is not the literal "sending" and that have at
        // least one image or video.
        if (!message.getMessage().getMessageId().equals("sending") &&
                (message.getMessage().getVideos().size() != 0 ||
                        message.getMessage().getImages().size() != 0)) {
            // An image wins over a video: with both, the first image's original URL is used; with
            // only videos, the first video's link is used.
            String url = (message.getMessage().getImages().size() != 0) ?
                    message
                            .getMessage()
                            .getImages()
                            .get(0)
                            .getOriginal() :
                    message
                            .getMessage()
                            .getVideos()
                            .get(0)
                            .getLink();
            // The favourite is copied into a plain Message so the preview screen gets the type it
            // expects; "Y" is passed through as given.
            Message m = new Message(message.getMessage().getMessageId(),
                    message.getMessage().getText(),
                    message.getMessage().getCreated(), "Y",
                    message.getMessage().getImages(), message.getMessage().getVideos(),
                    message.getMessage().getReplyMessage());
            // SEND_MESSAGE mode receives the single message and URL, along with the current
            // composer text.
            PreviewAttachmentActivityStarter.start(
                    binding.getRoot().getContext(),
                    PreviewAttachmentActivity.FromWhich.SEND_MESSAGE,
                    m,
                    null,
                    url,
                    text,
                    null);
        }
    }

    @Override
    public void onLongClickMessage(FavouriteMessageSelected msg) {
        // Toggles selection: an unselected message has its favourite id added and the count
        // raised, which shows the selection bar; a selected one has its id removed and the count
        // lowered.
        selectedMessage = new FavouriteMessageSelected(msg.getMessage());
        if (!msg.isSelected()) {
            selectedMessages.add(msg.getMessage().getFavouriteMessageId());
            binding.layoutFav.setVisibility(View.VISIBLE);
            count++;
            adapter.setSetOnClick(true);
        } else {
            selectedMessages.remove(msg.getMessage().getFavouriteMessageId());
            count--;
            // Selection mode ends only when the last selected message is cleared.
            if (count == 0) {
                adapter.setSetOnClick(false);
                binding.layoutFav.setVisibility(View.GONE);
            }
        }
        // Called in both branches so the adapter flips the row's own selected state to match.
        adapter.setSelected(msg);
    }

    @Override
    public void onShowOriginClick(FavouriteMessageSelected message) {
        String originalId = message.getMessage().getChatId();
        Log.d("myLog", "chatId = |" + originalId + "|");
        // A favourite without a chat id has no origin chat to open, so nothing happens.
        if (originalId == null) {
            return;
        }
        // The origin chat is rebuilt from the favourite's own fields (id, title, write permission,
        // user count), so no lookup is needed before opening it.
        AdminChat adminChat = new AdminChat(originalId, message.getMessage().getChatTitle(),
                message.getMessage().getAllowWrite(), message.getMessage().getCountUsers());

        ChatActivityStarter.start(FavouriteActivity.this, adminChat,
                message.getMessage(), 0, false, message.getMessage().getChatId(),
                null, null, null, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The attachments strip gets its own manager so mLayoutManager keeps driving the message list
        LinearLayoutManager attachmentsLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Done on every result, including cancelled ones and other request codes, before the
        // request code is checked.
        binding.rvAttachments.setLayoutManager(attachmentsLayoutManager);
        binding.rvAttachments.setAdapter(attachmentAdapter);
        binding.rvAttachments.setHasFixedSize(true);
        if (requestCode == RC_GET_FROM_GALLERY && resultCode == RESULT_OK) {
            // A single pick arrives in getData, several picks in ClipData; a file is classed by
            // whether its Uri path contains "/video" or "/image", and any other path is skipped
            // without notice.
            if (data.getClipData() == null) {
                Uri uri = data.getData();
                if (uri.getPath().contains("/video")) {
                    parts.add(createVideoForSending(prepareFile(uri), false));
                } else if (uri.getPath().contains("/image")) {
                    parts.add(createImageForSending(prepareFile(uri), false));
                }
            } else {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri u = data.getClipData().getItemAt(i).getUri();
                    if (u.getEncodedPath().contains("/image")) {
                        parts.add(createImageForSending(prepareFile(u), false));
                    } else if (u.getEncodedPath().contains("/video")) {
                        parts.add(createVideoForSending(prepareFile(u), false));
                    }
                }
            }
            // The send icon turns active on any successful gallery result, even when no picked
            // file was recognised.
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        }
        if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            // Uses the Uri that dispatchTakePictureIntent returned when the capture started, which
            // may have been restored from instance state.
            parts.add(createImageForSending(prepareFile(uriCamera), false));
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
        }
    }

    /**
     * Copies the content at the Uri into the app files directory under a fresh unique name and
     * returns a File for it; it also shows the attachment strip, so every attach path makes the
     * strip visible. On IOException the stack trace is printed and the File is returned all the
     * same.
     */
    private File prepareFile(Uri uriFile) {
        binding.attachmentLayout.setVisibility(View.VISIBLE);
        String filename = FileUtils.Companion.getUniqueFilename();
        String dir = FileUtils.Companion.filesDirPath(binding.getRoot().getContext());
        File file = new File(FileUtils.Companion.getFullFilePathByFileName(filename,
                binding.getRoot().getContext()));
        try {
            FileUtils.Companion.copyFile(uriFile, dir + filename,
                    binding.getRoot().getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Rethrows any checked exception from the body without declaring it.
     */
    @SneakyThrows
    private MultipartBody.Part createVideoForSending(File file, boolean isReceviedFromOuterApps) {
        RequestBody requestBody;

        // The file is always sent as video/mp4, whatever its real container is.
        requestBody = RequestBody.create(MediaType.parse("video/mp4"),
                file);

        // isReceviedFromOuterApps is true when the caller has already put the FileModel into uris, as the broadcast
        // receiver does, so the thumbnail entry is not added a second time.
        if (!isReceviedFromOuterApps) {
            // Duration is read from metadata in milliseconds and formatted without zero padding:
            // 3725000 ms gives 3725 s, so seconds 5, minutes 62, hours 1, giving "1:2:5"; 65000 ms
            // gives "1:5".
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(binding.getRoot().getContext(), Uri.fromFile(file));
            long timeInMillisec = Long.parseLong(retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long timeInSeconds = timeInMillisec / 1000;
            long seconds = timeInSeconds % 60;
            long minutes = timeInSeconds / 60;
            long hours = minutes / 60;
            String duration;
            if (hours == 0) {
                duration = minutes + ":" + seconds;
            } else {
                duration = hours + ":" + (minutes % 60) + ":" + seconds;
            }

            retriever.release();

            FileModel model = new FileModel();
            model.setPath(file.getPath());
            model.setVideo(true);
            model.setDurationVideo(duration);
            uris.add(model);
            // The adapter gets the whole uris list again after each addition.
            attachmentAdapter.setAttachments(uris);
        }
        // The form-data field name is the current time in milliseconds, and the filename is the
        // unique copy name with ".mp4" appended.
        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();

        return MultipartBody.Part.createFormData(ts, file.getName() + ".mp4", requestBody);
    }

    private MultipartBody.Part createImageForSending(File file, boolean isReceviedFromOuterApps) {
        RequestBody requestBody;

        // Every image is sent as image/jpeg, and its filename gets ".jpg" added the same way.
        requestBody = RequestBody.create(MediaType.parse("image/jpeg"),
                file);

        // isReceviedFromOuterApps is true when the caller has already added the FileModel to uris; only the multipart
        // body is built then.
        if (!isReceviedFromOuterApps) {
            FileModel model = new FileModel();
            model.setPath(file.getPath());
            model.setVideo(false);
            uris.add(model);
            attachmentAdapter.setAttachments(uris);
        }

        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();

        return MultipartBody.Part.createFormData(ts, file.getName() + ".jpg",
                requestBody);
    }

    public class ClickHandler {
        /**
         * Search navigation index: the up and down buttons move it between 0 and maxPosition and
         * scroll the list to it. maxPosition is set to the result count minus 2 when search
         * results arrive.
         */
        int position = 0;
        int maxPosition;
        // The paged LiveData of the current query; its observers are removed when a new query
        // starts.
        private LiveData<PagedList<FavouriteMessageSelected>> searchLiveData;

        public void onBackClick() {
            onBackPressed();
        }

        /**
         * Runs on each composer edit: once the text wraps past one line the list goes to the
         * bottom, and the send icon is active when there is text or at least one pending part.
         */
        public void onTextChanged() {
            String messageText = binding.chatTextInput.getText().toString().trim();
            ImageView messageSend = binding.chatButtonSend;
            if(binding.chatTextInput.getLineCount()>1){
                mLayoutManager.scrollToPositionWithOffset(0, 0);
            }

            if(!messageText.isEmpty() || parts.size()!=0){
                messageSend.setBackground(getResources().getDrawable(R.drawable.ic_send_active));
            }
            else{
                messageSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
            }
        }

        /**
         * A new list is assigned instead of calling clear(), so the list just passed to deleteFav
         * is not emptied afterwards; selection mode and the bar are reset at once, without waiting
         * for the result.
         */
        public void deleteFav() {
            viewModel.deleteFav(selectedMessages);
            selectedMessages = new ArrayList<>();
            count = 0;
            adapter.setSetOnClick(false);
            binding.layoutFav.setVisibility(View.GONE);
        }

        /**
         * Hides the button straight away; the scroll listener shows it again only if the user
         * scrolls more than four rows up.
         */
        public void onFabClick() {
            binding.fabDown.hide();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }

        public void onAttachClick(View v) {
            PopupMenu popup = new PopupMenu(binding.getRoot().getContext(), v);
            popup.inflate(R.menu.attachments_menu);
            // The image item opens a chooser that accepts any MIME type and several files at once;
            // the camera item first asks for the CAMERA permission and starts the capture only if
            // it is granted, keeping the Uri it returns.
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_image:
                        Intent intent = new Intent();
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                RC_GET_FROM_GALLERY);
                        return true;
                    case R.id.menu_camera:
                        Disposable disposable = permissions.request(Manifest.permission.CAMERA)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        uriCamera =
                                                Utils.dispatchTakePictureIntent(FavouriteActivity.this,
                                                RC_TAKE_PHOTO);
                                    }
                                });
                        // Held in compositeDisposable so the permission subscription is managed
                        // with the activity's other subscriptions.
                        compositeDisposable.add(disposable);
                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        }

        /**
         * Four cases: no text and no parts shows a notice and keeps everything; no text with parts
         * sends files with empty text; text without parts uses sendMessageFav; text with parts
         * sends both. After any send, the parts, uris, composer, icon and strip are reset.
         */
        public void onSendClick() {
            String msg = binding.chatTextInput.getText().toString().trim();
            // sendingParts is a snapshot of parts, because parts is cleared at the end of this
            // method. A new snapshot is taken for every send.
            sendingParts = new ArrayList<>(parts);

            if (msg.isEmpty()) {

                if (parts.size() == 0) {
                    showMessage(R.string.chat_void_message);
                    return;
                } else {
                    viewModel.sendMessageWithFiles(msg, sendingParts);
                }

            } else {

                if(parts.size() == 0){
                    viewModel.sendMessageFav(msg);
                } else{
                    viewModel.sendMessageWithFiles(msg, sendingParts);
                }

            }
            parts.clear();
            uris.clear();
            binding.chatTextInput.getText().clear();
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
            binding.attachmentLayout.setVisibility(View.GONE);
        }

        /**
         * Opens search mode: shows the search bar, focuses its input, forces the soft keyboard
         * open and hides the toolbar.
         */
        public void onSearchClick() {
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.searchInput.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            binding.chatToolbar.setVisibility(View.GONE);
        }

        /**
         * An empty query only hides the arrows. A non-empty query sets the highlight string, drops
         * observers from the previous query's LiveData so old results cannot overwrite new ones,
         * and observes the new results. For example, 10 results give maxPosition 8.
         */
        public void onSearchTextChanged() {
            searchString = binding.searchInput.getText().toString().trim();
            if (searchString.isEmpty()) {
                binding.searchDown.setVisibility(View.GONE);
                binding.searchUp.setVisibility(View.GONE);
            } else {
                adapter.setSearchString(searchString);
                    if (searchLiveData != null) {
                        searchLiveData.removeObservers(FavouriteActivity.this);
                    }
                    searchLiveData = viewModel.searchMessage(searchString);
                    searchLiveData.observe(FavouriteActivity.this, messages -> {
                        adapter.submitList(messages);
                        maxPosition = messages.size()-2;
                    });
                binding.searchDown.setVisibility(View.VISIBLE);
                binding.searchUp.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Moves one row toward the bottom of the reversed list and stops at position 0.
         */
        public void onDownClick() {
            if (position == 0){
                return;
            }
            position--;
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        /**
         * Moves one row away from the bottom and stops at maxPosition.
         */
        public void onUpClick() {
            if (position >= maxPosition) {
                return;
            }
            position++;
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        /**
         * Ends search: clears the highlight, rebinds every row so old highlights go, restores the
         * toolbar and loads the full favourites list again.
         */
        public void onClearSearchString() {
            searchString = "";
            adapter.setSearchString("");
            adapter.notifyDataSetChanged();
            binding.searchInput.setText(searchString);
            binding.searchBar.setVisibility(View.GONE);
            binding.chatToolbar.setVisibility(View.VISIBLE);
            getInitialMessages();
        }
    }

    @Override
    public void onClickAttachment(FileModel uri) {
        // The composer text is captured so the NOT_SEND preview, which gets the whole uris list,
        // can show and return it.
        text = binding.chatTextInput.getText().toString();
        PreviewAttachmentActivityStarter.start(
                this, PreviewAttachmentActivity.FromWhich.NOT_SEND,
                null, uris, uri.getPath(), text,
                null);
    }

    @Override
    public void onRemoveAttachment(FileModel uri) {
        // The FileModel leaves uris by equality, while the adapter returns its position, which is
        // used as the index into parts; this is only right while parts and the strip share the
        // same order. Removing the last attachment hides the strip, empties parts and sets the
        // idle send icon.
        uris.remove(uri);
        int p = attachmentAdapter.removeAttachment(uri);
        parts.remove(p);
        if (uris.size() == 0) {
            binding.attachmentLayout.setVisibility(View.GONE);
            parts.clear();
            binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
        }
    }

    /**
     * Handles commands from the preview screen: add an image or video, delete an attachment, set
     * the composer text, or send.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ADD_IMAGE_FAV_ACTION)) {
                // The preview screen sends the FileModel in the "addImage" extra. It is added to
                // uris here, so createImageForSending gets isReceviedFromOuterApps = true.
                FileModel model = (FileModel) intent.getExtras().get("addImage");
                uris.add(model);
                attachmentAdapter.setAttachments(uris);
                parts.add(createImageForSending(prepareFile(Uri.fromFile(new File(model.getPath()))),
                        true));
            } else if (action.equals(ADD_VIDEO_FAV_ACTION)) {
                // Same as the image branch, using the "addVideo" extra and the video part builder;
                // the file at the model's path is copied again under a new name, while uris keeps
                // the model as received.
                FileModel model = (FileModel) intent.getExtras().get("addVideo");
                uris.add(model);
                attachmentAdapter.setAttachments(uris);
                parts.add(createVideoForSending(prepareFile(Uri.fromFile(new File(model.getPath()))),
                        true));
            } else if (action.equals(DELETE_FAV_ACTION)) {
                // Mirrors onRemoveAttachment, taking the model from the "extra" extra, except that
                // parts is not cleared when the strip becomes empty.
                FileModel model = (FileModel) intent.getExtras().get("extra");

                uris.remove(model);
                int p = attachmentAdapter.removeAttachment(model);
                parts.remove(p);
                if (uris.size() == 0) {
                    binding.attachmentLayout.setVisibility(View.GONE);
                    binding.chatButtonSend.setBackground(getResources().getDrawable(R.drawable.ic_send));
                }
            } else if (action.equals(ADD_TEXT_FAV_ACTION)) {
                // The text is stored as well as shown, so a later preview opened from the strip
                // carries it.
                text = intent.getExtras().getString("text");
                binding.chatTextInput.setText(text);
            } else if (action.equals(SEND_FAV_MESSAGE_ACTION)) {
                // Sends exactly as if the send button were tapped, with the same checks and reset.
                handler.onSendClick();
            }
        }
    };

    private void registerEventReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ADD_IMAGE_FAV_ACTION);
        filter.addAction(ADD_VIDEO_FAV_ACTION);
        filter.addAction(DELETE_FAV_ACTION);
        filter.addAction(ADD_TEXT_FAV_ACTION);
        filter.addAction(SEND_FAV_MESSAGE_ACTION);
        filter.addAction("ru.zenmerex.sianie.MyFirebaseMsgService");
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps do not reach this receiver.
        ContextCompat.registerReceiver(this, eventReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventReceiver in onCreate; without it the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(eventReceiver);
    }
}
