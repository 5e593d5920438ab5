/*
 * Binds a paged list of chat messages into two row layouts, one for incoming messages and one for
 * the user's own, and supplies per-day header ids and views for a sticky-header decoration. Each
 * row wraps a Message in a MessageSelected that carries selection, deletion, edit and reply-flash
 * flags. Binding reads adapter-wide state set by the host (search text, origin message id,
 * phone-link mode, tap mode) and reports reads, taps, long presses, links, avatars, likes and
 * reply jumps through MessageAdapterListener. Mutators change the wrapper objects in place and
 * then ask the RecyclerView to rebind the affected rows. The listener must be set before rows
 * bind, because several paths call it without a null check.
 */
package ru.zenmerex.sianie.ui.chats.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.LinkInMessage;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.beans.ReplyMessage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.customView.CustomTextViewMessage;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.databinding.ItemMyMessageBinding;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderGreyBinding;
import ru.zenmerex.sianie.ui.chats.StickyHeaderAdapter;
import ru.zenmerex.sianie.ui.chats.SwipeControllerActions;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.utils.PojoUtils;

/**
 * Serves as the paged adapter, as the header source for the sticky-header decoration, and as the
 * receiver of phone-link taps from the custom message text view.
 */
public class MessagePagedListAdapter extends PagedListAdapter<MessageSelected, RecyclerView.ViewHolder> implements StickyHeaderAdapter<MessagePagedListAdapter.HeaderViewHolder>, SwipeControllerActions,
        CustomTextViewMessage.TextLinkClickListener {

    /**
     * View type of incoming messages; getItemViewType returns 1 for the user's own messages, and
     * onCreateViewHolder treats every value other than this one as an own message.
     */
    private static final int TYPE_MESSAGE_IN = 0;

    /**
     * An empty string means no search; any other value makes binding highlight the first
     * case-insensitive match inside each message text.
     */
    private String searchString = "";
    /**
     * Id of the message the chat was opened at; the row with this id gets its selection
     * background, and getPositionMessage stops on it.
     */
    private String originMessageId;
    /**
     * When true, a plain tap on a message behaves like a long press (see
     * MessageClickHandler.onClick).
     */
    private boolean isClick = false;
    /**
     * Picks which link-gathering method binding calls on the message text, and makes newly created
     * holders switch to LinkMovementMethod.
     */
    private boolean phonesIsActive = false;
    /**
     * Set by onTextLinkClick and cleared by tapMessageText, so a tap that hit a phone link is not
     * also reported as a tap on the message; this depends on the link callback running before the
     * text click handler.
     */
    private boolean isTapOnPhoneLink = false;
    /**
     * Row index remembered by deleteMessage; getHeaderId reads the row after it to give a deleted
     * row the header id of its neighbour.
     */
    private int firstVisiblePosition;

    private User user;

    /**
     * Receiver of every row event; several bind and click paths call it without a null check, so
     * it must be assigned before the list shows rows.
     */
    public MessageAdapterListener listener;

    /**
     * Equals the -1 that String.indexOf returns for no match, so setHighlight can compare a search
     * index against it directly.
     */
    public final static int NO_MESSAGE_FOUND = -1;

    /* ============================== ADAPTER METHODS ============================== */

    private static DiffUtil.ItemCallback<MessageSelected> DIFF_CALLBACK = new DiffUtil.ItemCallback<MessageSelected>() {
        // Rows are matched by server message id, so an item keeps its identity across pages even
        // when its wrapper is a new object.
        @Override
        public boolean areItemsTheSame(@NonNull MessageSelected oldItem, @NonNull MessageSelected newItem) {
            // When either id is null (an unsent local message), items never count as the same, so
            // the diff treats such a row as removed and inserted rather than changed.
            if (newItem.getMessage().getMessageId() != null && oldItem.getMessage().getMessageId() != null) {
                return oldItem.getMessage().getMessageId().equals(newItem.getMessage().getMessageId());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MessageSelected oldItem, @NonNull MessageSelected newItem) {
            // Relies on MessageSelected.equals; when the same instance sits in both lists, a flag
            // changed on it compares equal, which is why the mutators below call notify methods
            // themselves.
            return oldItem.equals(newItem);
        }
    };


    /**
     * Hands the item callback to PagedListAdapter, which diffs each new PagedList against the
     * current one.
     */
    public MessagePagedListAdapter() {
        super(DIFF_CALLBACK);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setSearchString(String string) {
        searchString = string;
    }

    /**
     * Rebinds every row so the link-gathering choice applies at once; holders that already exist
     * keep the movement method chosen when they were created.
     */
    public void setActivePhoneLinks(boolean active) {
        phonesIsActive = active;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind; the new id takes effect when rows are next bound.
     */
    public void setOriginMessageId(String id) {
        originMessageId = id;
    }


    /**
     * Inflates the incoming or own layout and wires both to this adapter as their phone-link click
     * receiver.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent leaves the root with no layout params, so full width and
        // content height are set explicitly.
        RecyclerView.LayoutParams LayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_MESSAGE_IN) {
            ItemMessageBinding binding = ItemMessageBinding.inflate(
                    LayoutInflater.from(parent.getContext()));
            binding.getRoot().setLayoutParams(LayoutParams);
            holder = new ChatMessageViewHolder(binding.getRoot(), binding);
            // Read only at creation time: holders created while phone links are off keep their
            // existing movement method until the text view is linkified during binding.
            if (phonesIsActive) {
                MovementMethod currentMovementMethod = binding.message.getMovementMethod();
                // Swaps in LinkMovementMethod only when the view does not already use one and its
                // links are marked clickable.
                if ((currentMovementMethod == null || !(currentMovementMethod
                        instanceof LinkMovementMethod)) && binding.message.getLinksClickable()) {
                    binding.message.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            binding.message.setTextLinkClickListener(this);
        } else {
            ItemMyMessageBinding binding = ItemMyMessageBinding.inflate(
                    LayoutInflater.from(parent.getContext()));
            binding.getRoot().setLayoutParams(LayoutParams);
            holder = new MyChatMessageViewHolder(binding.getRoot(), binding);
            if (phonesIsActive) {
                MovementMethod currentMovementMethod = binding.myMessage.getMovementMethod();
                if ((currentMovementMethod == null || !(currentMovementMethod
                        instanceof LinkMovementMethod)) && binding.myMessage.getLinksClickable()) {
                    binding.myMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            binding.myMessage.setTextLinkClickListener(this);
        }
        return holder;
    }


    /**
     * Rebuilds every visible part of a row, resetting each optional element first, because holders
     * are recycled and would otherwise keep the previous message's state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder4, int holderPosition) {
        final MessageSelected item;
        final int position;

        int viewType = getItemViewType(holderPosition);

        // A fresh handler per bind; it holds no state of its own and reads adapter fields when a
        // click happens.
        MessageClickHandler clickHandler = new MessageClickHandler();

        item = getItem(holderPosition);

        position = holderPosition;
        final String messageSender = item.getMessage().getText();

        ArrayList<LinkInMessage> linkList = item.getMessage().getLinkList();


        if (item == null || item.getMessage() == null) {
            return;
        }

        final Message message = item.getMessage();
        ReplyMessage replyMessage = null;
        if (message != null) {
            replyMessage = message.getReplyMessage();
        }


        // A null message id never matches, so an unsent message is never treated as the origin
        // message.
        boolean isOriginMessage = item.getMessage().getMessageId() != null && item.getMessage().getMessageId().equals(originMessageId);

        if (viewType == TYPE_MESSAGE_IN) {
            final ChatMessageViewHolder holder = (ChatMessageViewHolder) holder4;
            // Plain text first; the search highlight further down may replace it with a spanned
            // copy.
            holder.binding.message.setText(messageSender);

            // Read counters appear only when the server sent them; both branches set visibility so
            // recycled rows lose old counters.
            if (item.getMessage().getUsersInGardenWhoReadThisMessage() != null) {
                holder.binding.readMessageNumberContainer.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberGarden.setText(item.getMessage().getUsersInGardenWhoReadThisMessage());
            } else {
                holder.binding.readMessageNumberContainer.setVisibility(View.GONE);
            }
            if (item.getMessage().getUsersInChatWhoReadThisMessage() != null) {
                holder.binding.readMessageNumberDivider.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberAllChats.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberAllChats.setText(item.getMessage().getUsersInChatWhoReadThisMessage());
            } else {
                holder.binding.readMessageNumberDivider.setVisibility(View.GONE);
                holder.binding.readMessageNumberAllChats.setVisibility(View.GONE);
            }

            if (phonesIsActive) {
                holder.binding.message.gatherLinksForText(messageSender, linkList);
            } else {
                holder.binding.message.gatherLinksInMessage(messageSender, linkList);
            }

            // Deleted rows stay in the list but collapse to zero size, which keeps positions
            // stable for the paged list and header ids.
            if (item.isDeleted()) {
                holder.binding.getRoot().setVisibility(View.GONE);
                holder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.binding.getRoot().setVisibility(View.VISIBLE);
                // Restores full size because a recycled holder may have been collapsed by a
                // deleted row.
                holder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));

                // Resets the reply flash, reply preview, sender name, avatar and web preview
                // before the message's own state is applied.
                holder.binding.rootReply.setFocusable(true);
                holder.binding.messageBackgroundReply.setVisibility(View.GONE);
                holder.binding.messageBackgroundReply.setAlpha(1);

                holder.binding.attachmentReply.setImageDrawable(null);

                // default visibility
                holder.binding.messageReply.setVisibility(View.GONE);
                holder.binding.attachmentReply.setVisibility(View.GONE);

                holder.binding.messageName.setText("");
                resetAvatarToDefault(holder.binding);

                holder.binding.webPreviewContainer.setVisibility(View.GONE);
                holder.binding.webPreview.setVisibility(View.GONE);
                holder.binding.webPreviewDescription.setVisibility(View.GONE);

                // The edited marker shows when the server flag is "Y", or when the flag is
                // non-null and the message was edited locally through editMessage.
                boolean messageIsEdited = message.getEdited() != null && (message.getEdited().equals("Y") || item.isEdited());
                boolean messageIsSelected = item.isSelected() || isOriginMessage;
                // A reply counts only when its text is non-empty; a media-only reply is handled
                // further down.
                boolean messagesIsReply = replyMessage != null && replyMessage.getText() != null && !replyMessage.getText().equals("");
                boolean isBackgroundActive = item.isBackgroundActive();

                // Media-only messages have empty text, so the text view is hidden instead of
                // leaving an empty line.
                holder.binding.message.setVisibility(message.getText().isEmpty() ? View.GONE : View.VISIBLE);

                holder.binding.messageEdited.setVisibility(messageIsEdited ? View.VISIBLE : View.GONE);
                holder.binding.messageBackground.setVisibility(messageIsSelected ? View.VISIBLE : View.GONE);

                holder.binding.messageReply.setVisibility(messagesIsReply ? View.VISIBLE : View.GONE);
                holder.binding.messageBackgroundReply.setVisibility(isBackgroundActive ? View.VISIBLE : View.GONE);

                holder.binding.messageName.setText(message.getUserName());

                // One-shot flash set by onReplyMessageClick: the flag is cleared at once so a
                // later rebind does not replay it, the overlay fades over 1000 ms, and after the
                // same delay the Handler hides it and restores full alpha so the recycled view
                // starts opaque; the root is unfocusable meanwhile.
                if (isBackgroundActive) {
                    item.setBackgroundActive(false);
                    holder.binding.rootReply.setFocusable(false);
                    holder.binding.messageBackgroundReply.animate().alpha(0.0f).setDuration(1000L);
                    new Handler().postDelayed(() -> {
                        holder.binding.messageBackgroundReply.setVisibility(View.GONE);
                        holder.binding.messageBackgroundReply.setAlpha(1);
                        holder.binding.rootReply.setFocusable(true);
                    }, 1000L);
                }

                // Reported on every bind while the flag is still "N", so a row rebound before the
                // host updates the flag reports the read again.
                if (message.getUserReaded().equals("N")) {
                    listener.readMessage(message.getMessageId());
                }

                if (!searchString.equals("")) {
                    // Match search is case-insensitive on the whole text; for no match the index
                    // is -1 and setHighlight returns the text without spans.
                    int searchPosition = message.getText().toLowerCase().indexOf(searchString.toLowerCase());
                    Spannable spanRange = setHighlight(holder.binding.getRoot().getContext(), message.getText(), searchPosition);
                    holder.binding.message.setText(spanRange);
                }


                // The row at position + 1 is taken as the previous message; 0 stands for "none".
                // For example, with 5 rows the row at index 4 gets 5, which equals the count and
                // wraps to 0, and a single row keeps 0.
                int prevPosition = 0;
                if (getItemCount() > 1) {
                    prevPosition = position + 1;
                    if (prevPosition == getItemCount()) {
                        prevPosition = 0;
                    }
                }

                // The unread header is shown on an unread row only when the row at position + 1 is
                // not also unread, so a run of unread rows at indexes 2 and 3 shows it once, on
                // index 3 if index 4 is read.
                if (message.getUserReaded().equals("Y")) {
                    holder.binding.unreadHeader.setVisibility(View.GONE);
                } else if (message.getUserReaded().equals("N")) {
                    holder.binding.unreadHeader.setVisibility(View.VISIBLE);
                    if (prevPosition != 0 && getItem(prevPosition).getMessage().getUserReaded().equals("N")) {
                        holder.binding.unreadHeader.setVisibility(View.GONE);
                    }

                }

                // An avatar and tailed bubble appear only when the sender differs from the row at
                // position + 1; the same sender keeps the reset, tail-less look, as does the last
                // index whenever more than one row exists.
                if (position + 1 < getItemCount() && getItem(position + 1) != null && getItem(position + 1).getMessage() != null) {
                    Message prevMessage = getItem(position + 1).getMessage();
                    if (prevMessage.getUserId() != null) {
                        boolean isDifferentUser = !prevMessage.getUserId().equals(message.getUserId());

                        // A non-empty avatar URL loads the picture; otherwise the stub icon is
                        // shown.
                        if (isDifferentUser && !PojoUtils.isStringEmpty(message.getAvatar())) {
                            setImageAvatar(holder.binding, message);
                        } else if (isDifferentUser) {
                            setStubAvatar(holder.binding, message);
                        }
                    }
                } else if (getItemCount() == 1) {
                    if (PojoUtils.isStringEmpty(message.getAvatar())) {
                        setStubAvatar(holder.binding, message);
                    } else {
                        setImageAvatar(holder.binding, message);
                    }

                }
                // Reply preview shows the quoted text, or the "Media" label with a camera icon
                // when the quoted message has only images or videos, or nothing; the text branch
                // clears the icon because holders are recycled.
                if (replyMessage != null) {
                    if (replyMessage.getText() != null && replyMessage.getText().length() > 0) {
                        holder.binding.messageReply.setVisibility(View.VISIBLE);
                        holder.binding.messageReply.setText(message.getReplyMessage().getText());
                        holder.binding.messageReply.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        boolean hasImages = replyMessage.getImages() != null && !replyMessage.getImages().isEmpty();
                        boolean hasVideos = replyMessage.getVideos() != null && !replyMessage.getVideos().isEmpty();

                        if (hasImages || hasVideos) {
                            holder.binding.messageReply.setVisibility(View.VISIBLE);
                            holder.binding.messageReply.setText("Media");

                            holder.binding.messageReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_camera, 0, 0, 0);
                        } else {
                            holder.binding.messageReply.setVisibility(View.GONE);
                        }
                    }
                }

                // These data-binding variables feed the click expressions in the layout, which
                // call back into MessageClickHandler with this item and position.
                holder.binding.setOnItemClick(clickHandler);
                holder.binding.setItem(getItem(holderPosition));
                holder.binding.setPosition(position);

                // Apply the new variables immediately so a recycled view doesn't show stale data
                holder.binding.executePendingBindings();

                // Linkifies all link kinds and installs BetterLinkMovementMethod on each bind,
                // replacing whatever movement method the view had.
                BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, holder.binding.message);

                // Returning false for a phone link leaves it to the phone span's own click, which
                // ends in onTextLinkClick; any other URL goes to the listener and is consumed.
                movementMethod.setOnLinkClickListener((textView, url) -> {
                    if (holder.binding.message.isPhoneLink(url)) {
                        return false; // the phone span's own click calls
                    }
                    listener.onLinkClick(url, item.getMessage());
                    return true;
                });
                // The embedded web preview is shown only for messages without images or videos
                // that carry preview HTML.
                if (message.getImages().isEmpty() && message.getVideos().isEmpty() && message.getVideoPreview() != null) {
                    setWebPreview(holder.binding.webPreviewContainer, holder.binding.webPreview, message.getVideoPreview(), false);
                    setWebPreviewDescription(holder.binding.webPreviewDescription, message.getVideoPreview(), false);
                }
            }
        } else {
            // Own messages: the same steps as the incoming branch without avatar and unread
            // header, plus a delivery status icon and a tint for unsent messages.
            final MyChatMessageViewHolder holder = (MyChatMessageViewHolder) holder4;
            holder.binding.myMessage.setText(messageSender);
            if (item.getMessage().getUsersInGardenWhoReadThisMessage() != null) {
                holder.binding.readMessageNumberContainer.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberGarden.setText(item.getMessage().getUsersInGardenWhoReadThisMessage());
            } else {
                holder.binding.readMessageNumberContainer.setVisibility(View.GONE);
            }
            if (item.getMessage().getUsersInChatWhoReadThisMessage() != null) {
                holder.binding.readMessageNumberDivider.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberAllChats.setVisibility(View.VISIBLE);
                holder.binding.readMessageNumberAllChats.setText(item.getMessage().getUsersInChatWhoReadThisMessage());
            } else {
                holder.binding.readMessageNumberDivider.setVisibility(View.GONE);
                holder.binding.readMessageNumberAllChats.setVisibility(View.GONE);
            }

            if (phonesIsActive) {
                holder.binding.myMessage.gatherLinksForText(messageSender, linkList);
            } else {
                holder.binding.myMessage.gatherLinksInMessage(messageSender, linkList);
            }

            if (item.isDeleted()) {
                holder.binding.getRoot().setVisibility(View.GONE);
                holder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                Context context = holder.binding.getRoot().getContext();
                holder.binding.getRoot().setVisibility(View.VISIBLE);
                holder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));

                holder.binding.rootReply.setFocusable(true);
                holder.binding.messageBackgroundReply.setVisibility(View.GONE);
                holder.binding.messageBackgroundReply.setAlpha(1);

                // default visibility
                holder.binding.messageReply.setVisibility(View.GONE);
                holder.binding.attachmentReply.setVisibility(View.GONE);
                holder.binding.attachmentReply.setImageDrawable(null);

                holder.binding.webPreviewContainer.setVisibility(View.GONE);
                holder.binding.webPreview.setVisibility(View.GONE);
                holder.binding.webPreviewDescription.setVisibility(View.GONE);

                boolean messageIsEdited = message.getEdited() != null && (message.getEdited().equals("Y") || item.isEdited());
                boolean messageIsSelected = item.isSelected() || isOriginMessage;
                boolean isBackgroundActive = item.isBackgroundActive();

                holder.binding.myMessageEdited.setVisibility(messageIsEdited ? View.VISIBLE : View.GONE);
                holder.binding.messageBackground.setVisibility(messageIsSelected ? View.VISIBLE : View.GONE);

                holder.binding.messageBackgroundReply.setVisibility(isBackgroundActive ? View.VISIBLE : View.GONE);
                if (isBackgroundActive) {
                    item.setBackgroundActive(false);
                    holder.binding.rootReply.setFocusable(false);
                    holder.binding.messageBackgroundReply.animate().alpha(0.0f).setDuration(1000L);
                    new Handler().postDelayed(() -> {
                        holder.binding.messageBackgroundReply.setVisibility(View.GONE);
                        holder.binding.messageBackgroundReply.setAlpha(1);
                        holder.binding.rootReply.setFocusable(true);
                    }, 1000L);

                }


                // The "sending" id is a local placeholder; it also selects the sending icon in the
                // status chain below.
                if (message.getMessageId() != null && message.getMessageId().equals("sending")) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_sending);


                    holder.binding.myMessageStatus.setImageDrawable(drawable);
                }

                if (!searchString.equals("")) {
                    int searchPosition = message.getText().toLowerCase().indexOf(searchString.toLowerCase());
                    Spannable spanRange = setHighlight(context, message.getText(), searchPosition);
                    holder.binding.myMessage.setText(spanRange);
                }

                if (message.getMessageId() == null) { // no id from the server yet: the message may not have been delivered
                    // SRC_IN replaces the bubble colour with orange; the other branch clears the
                    // filter so a recycled row does not stay orange.
                    holder.binding.container.getBackground().setColorFilter(holder.binding.getRoot().getResources().getColor(R.color.color_orange), PorterDuff.Mode.SRC_IN);

                    holder.binding.myMessage.setTextColor(Color.WHITE);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_sending);
                    holder.binding.myMessageStatus.setImageDrawable(drawable);
                    holder.binding.myMessageTime.setTextColor(Color.WHITE);
                    holder.binding.messageError.setVisibility(View.VISIBLE);
                    holder.binding.messageError.setText(R.string.error_message);
                } else {
                    holder.binding.container.getBackground().clearColorFilter();

                    holder.binding.myMessage.setTextColor(Color.BLACK);
                    // Status icon: a "sending" id shows the sending icon, a read flag of "N" the
                    // grey done icon, and any other value, null included, the regular done icon.
                    Drawable drawable = message.getMessageId().equals("sending") ? ContextCompat.getDrawable(context, R.drawable.ic_sending) :
                            message.getReaded() != null && message.getReaded().equals("N") ?
                            ContextCompat.getDrawable(context, R.drawable.ic_done_grey) :
                            ContextCompat.getDrawable(context, R.drawable.ic_done);
                    holder.binding.myMessageStatus.setImageDrawable(drawable);
                    holder.binding.myMessageTime.setTextColor(Color.BLACK);
                    holder.binding.messageError.setVisibility(View.GONE);
                }

                if (replyMessage != null) {
                    if (replyMessage.getText() != null && replyMessage.getText().length() > 0) {
                        holder.binding.messageReply.setVisibility(View.VISIBLE);
                        holder.binding.messageReply.setText(message.getReplyMessage().getText());
                        holder.binding.messageReply.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        boolean hasImages = replyMessage.getImages() != null && !replyMessage.getImages().isEmpty();
                        boolean hasVideos = replyMessage.getVideos() != null && !replyMessage.getVideos().isEmpty();

                        if (hasImages || hasVideos) {
                            holder.binding.messageReply.setVisibility(View.VISIBLE);
                            holder.binding.messageReply.setText("Media");

                            holder.binding.messageReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_camera, 0, 0, 0);
                        } else {
                            holder.binding.messageReply.setVisibility(View.GONE);
                        }
                    }
                }


                holder.binding.setOnItemClick(clickHandler);
                holder.binding.setItem(getItem(holderPosition));
                holder.binding.setPosition(position);

                // Apply the new variables immediately so a recycled view doesn't show stale data
                holder.binding.executePendingBindings();

            }
            // This sits outside the deleted check, so linkifying and the web preview below also
            // run for collapsed deleted rows.
            BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, holder.binding.myMessage);

            movementMethod.setOnLinkClickListener((textView, url) -> {
                if (holder.binding.myMessage.isPhoneLink(url)) {
                    return false; // the phone span's own click calls
                }
                listener.onLinkClick(url, item.getMessage());
                return true;
            });

            if (message.getImages().isEmpty() && message.getVideos().isEmpty()
                    && message.getVideoPreview() != null) {
                setWebPreview(holder.binding.webPreviewContainer, holder.binding.webPreview, message.getVideoPreview(), true);
                setWebPreviewDescription(holder.binding.webPreviewDescription, message.getVideoPreview(), true);
            }

        }

    }


    /**
     * Optional chrome client supplied by the host activity; while null, each preview gets a plain
     * WebChromeClient.
     */
    private ChatActivity.CustomWebClient webClient = null;

    public void setWebClient(ChatActivity.CustomWebClient webClient) {
        this.webClient = webClient;
    }


    /**
     * Configures the WebView on every bind because views are recycled; an empty preview string
     * leaves the container hidden from the earlier reset.
     */
    private void setWebPreview(FrameLayout webPreviewContainer, WebView webPreview, String videoPreview, boolean isMyMessage) {
        if (!videoPreview.isEmpty()) {
            webPreviewContainer.setVisibility(View.VISIBLE);
            webPreview.setVisibility(View.VISIBLE);
            // Initial scale 1 together with overview mode and wide viewport makes the loaded page
            // fit the view's width.
            webPreview.setInitialScale(1);

            if (webClient != null) {
                webPreview.setWebChromeClient(webClient);
            } else {
                webPreview.setWebChromeClient(new WebChromeClient());
            }
            // File and content access are turned off, so the inline HTML cannot read local files
            // or content providers.
            webPreview.getSettings().setAllowFileAccess(false);
            webPreview.getSettings().setAllowContentAccess(false);
            webPreview.getSettings().setAllowFileAccessFromFileURLs(false);
            webPreview.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webPreview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webPreview.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            webPreview.setWebViewClient(new WebViewClient());
            webPreview.getSettings().setJavaScriptEnabled(true);

            webPreview.getSettings().setLoadWithOverviewMode(true);
            webPreview.getSettings().setUseWideViewPort(true);
            Context context = webPreview.getContext();
            if (isMyMessage) {
                webPreview.setBackgroundColor(context.getResources().getColor(R.color.color_black_translucent05));
            } else {
                webPreview.setBackgroundColor(context.getResources().getColor(R.color.color_black_translucent05));
            }
            webPreview.setVerticalScrollBarEnabled(false);
            webPreview.setHorizontalScrollBarEnabled(false);

            // The preview is inline HTML rendered from a string with an empty base URL, not a
            // loaded page address.
            webPreview.loadDataWithBaseURL("", videoPreview, "text/html", "UTF-8", null);
        }
    }

    /**
     * Extracts the text between the first "</iframe>" and the next "<span>" of the preview HTML,
     * keeps its non-blank lines trimmed and joined with newlines, and shows the result as HTML.
     */
    private void setWebPreviewDescription(TextView textView, String videoPreview, boolean isMyMessage) {
        textView.setVisibility(View.VISIBLE);
        Context context = textView.getContext();
        if (isMyMessage) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.color_black_translucent05));
        } else {
            textView.setBackgroundColor(context.getResources().getColor(R.color.color_black_translucent05));
        }
        String DELIMITER_NEW_LINE = "\n";
        String[] strings2 = null;
        String iframe = "</iframe>";

        // For example "<iframe></iframe>\n Title \n\n Desc <span>x" gives the part "\n Title \n\n
        // Desc ", whose lines become "Title\nDesc"; HTML without "</iframe>" leaves the text empty
        // while the view stays visible.
        String[] strings = videoPreview.split(iframe);
        if (strings != null && strings.length > 1) {
            String span = "<span>";
            strings2 = strings[1].split(span);
        }
        String str = "";
        if (strings2 != null) {
            str = strings2[0];
        }
        // The Java literal holds a backslash and n, which split reads as the regex for a newline
        // character, so this splits on real line breaks.
        String DELIMITER_N = "\\n";
        String[] strings3 = str.split(DELIMITER_N);
        int lengthStr3 = strings3.length;
        Log.d("myLogMessage", "lengthStr3 = " + lengthStr3);
        StringBuilder description = new StringBuilder();
        for (int i = 0; i < lengthStr3; i++) {
            String s = strings3[i].trim();
            Log.d("myLogMessage", "strings3[" + i + "] = " + strings3[i] + "888");
            Log.d("myLogMessage", "str " + i + " = " + s);
            if (s.isEmpty()) {
                Log.d("myLogMessage", " str " + i + " isEmpty ");
            } else {
                if (description.length() != 0) {
                    description.append(DELIMITER_NEW_LINE).append(s);
                } else {
                    description.append(s);
                }
                Log.d("myLogMessage", " description " + description);
            }
        }

        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
        // overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(description.toString()));
        }
    }

    /**
     * Default incoming look: avatar gone, stub invisible so it keeps its space, tail-less bubble,
     * and no avatar click listeners left over from a recycled row.
     */
    private void resetAvatarToDefault(ItemMessageBinding holder) {
        Context context = holder.getRoot().getContext();
        holder.avatar.setBackgroundDrawable(null);
        holder.avatar.setVisibility(View.GONE);
        holder.imgAvatarStub.setVisibility(View.INVISIBLE);
        holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bez_khvostika___android));
        holder.avatar.setOnClickListener(null);
        holder.imgAvatarStub.setOnClickListener(null);
    }

    /**
     * Shows the stub icon and the tailed bubble; tapping the stub reports the message so the host
     * can open the sender.
     */
    private void setStubAvatar(ItemMessageBinding holder, Message message) {
        Context context = holder.getRoot().getContext();
        holder.avatar.setVisibility(View.GONE);
        holder.imgAvatarStub.setVisibility(View.VISIBLE);
        holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.incoming_3));
        Glide.with(context).load(R.drawable.ic_user_nav_header).into(holder.avatar);
        holder.imgAvatarStub.setOnClickListener(view -> listener.onAvatarClicked(message));
    }

    /**
     * Loads the sender's avatar URL with Glide into the visible avatar and reports taps on it to
     * the listener.
     */
    private void setImageAvatar(ItemMessageBinding holder, Message message) {
        Context context = holder.getRoot().getContext();
        holder.avatar.setVisibility(View.VISIBLE);
        holder.imgAvatarStub.setVisibility(View.GONE);
        holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.incoming_3));
        Glide.with(context).load(message.getAvatar()).into(holder.avatar);
        holder.avatar.setOnClickListener(view -> listener.onAvatarClicked(message));
    }

    private void changeBackground(boolean isOriginMessage, final View messageBackground) {
        if (isOriginMessage) {
            messageBackground.postDelayed(() -> {
                messageBackground.setVisibility(View.GONE);

            }, 3000);

        }
    }

    /**
     * Highlights one match with an orange background and white text; the end is clamped to the
     * text length, so text "Hello world" with search "world" at 6 gets spans over 6 to 11.
     */
    private Spannable setHighlight(Context context, String str, int searchPosition) {
        int endPositionSearchText = Math.min(searchPosition + searchString.length(), str.length());
        if (searchPosition == NO_MESSAGE_FOUND) {
            return new SpannableString(str);
        }
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_orange)), searchPosition, endPositionSearchText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), searchPosition, endPositionSearchText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Toggles the flag in place and rebinds just that row, which shows or hides its selection
     * background.
     */
    public void setSelected(MessageSelected item, int itemPosition) {
        if (item.isSelected()) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
        }

        notifyItemChanged(itemPosition);
    }


    /**
     * Changes the text in place, marks the wrapper edited, and looks the row up by message id
     * rather than trusting a passed position.
     */
    public void editMessage(MessageSelected item, String editText) {
        item.getMessage().setText(editText);
        item.setEdited(true);
        int position = findMessagePositionByMessageId(item.getMessage().getMessageId());
        notifyItemChanged(position);
    }

    /**
     * Used when the row's position is unknown, so every row is rebound; a null item is ignored and
     * firstVisiblePosition is left unchanged.
     */
    public void deleteMessageWithoutVisiblePosition(MessageSelected item) {
        if (item != null) {
            item.setDeleted(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Remembers the row so getHeaderId can re-key its header, then rebinds it to collapse to zero
     * size.
     */
    public void deleteMessage(MessageSelected item, int itemPosition) {
        item.setDeleted(true);
        firstVisiblePosition = itemPosition;
        notifyItemChanged(itemPosition);
    }

    /**
     * Clears every loaded wrapper's flag; the full rebind hides every selection background except
     * the origin message's.
     */
    public void removeAllSelection() {
        if (getCurrentList() != null) {
            for (MessageSelected msg : getCurrentList()) {
                msg.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Scans in index order and returns the first row with a null id or the origin id; otherwise
     * the last unread row (flag null or "N"), or 0. For rows read as Y, N, N, Y with no origin,
     * the result is 2.
     */
    public int getPositionMessage() {
        int lastIndexPosition = 0;
        for (int i = 0; i < getCurrentList().size(); i++) {
            if (getItem(i).getMessage().getMessageId() == null) {
                return i;
            } else if (getItem(i).getMessage().getMessageId().equals(originMessageId)) {
                return i;
            } else if (getItem(i).getMessage().getUserReaded() == null || getItem(i).getMessage().getUserReaded().equals("N")) {
                lastIndexPosition = i;
            }
        }

        return lastIndexPosition;
    }


    /**
     * A null or "1" flag selects the own-message layout; any other value selects the incoming one.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position).getMessage();

        // 1 is the view type of the user's own messages
        return message.getMyMessage() == null || message.getMyMessage().equals("1") ? 1 : TYPE_MESSAGE_IN;
    }


    /**
     * Linear search over the loaded list; rows with a null id are skipped, so a null argument
     * never matches and the result is NO_MESSAGE_FOUND.
     */
    public int findMessagePositionByMessageId(String messageId) {
        for (int i = 0; i < getCurrentList().size(); i++) {
            MessageSelected item = getCurrentList().get(i);
            if (item.getMessage() != null && item.getMessage().getMessageId() != null && item.getMessage().getMessageId().equals(messageId)) {
                return i;
            }
        }
        return NO_MESSAGE_FOUND;
    }

    /**
     * Rows of the same day share one id, so the sticky decoration draws one header per day; the id
     * is the day string in ddMMyy form read as a number, and a deleted row whose day differs from
     * the row after firstVisiblePosition takes that row's id.
     */
    @Override
    public long getHeaderId(int position) {
        String dateForCurrentLetter = getDateString(position);
        if (getItem(position).isDeleted() && firstVisiblePosition + 1 < getItemCount() && !dateForCurrentLetter.equals(getDateString(firstVisiblePosition + 1))) {
            return Long.parseLong(getDateString(firstVisiblePosition + 1));
        } else {
            return Long.parseLong(dateForCurrentLetter);
        }
    }

    /**
     * Parses the created timestamp in "yyyy-MM-dd HH:mm:ss" form and reformats it as day, month
     * and two-digit year with the default locale.
     */
    private String getDateString(int position) {
        String dateInString = getItem(position).getMessage().getCreated();

        SimpleDateFormat dateFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormatTarget = new SimpleDateFormat("ddMMyy", Locale.getDefault());
        Date date = null;
        try {
            date = dateFormatOriginal.parse(dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormatTarget.format(date);
    }

    /**
     * Headers use their own layout and, like rows, get explicit full-width params because they are
     * inflated without a parent.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ViewMessageListHeaderGreyBinding binding = ViewMessageListHeaderGreyBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(binding.getRoot(), binding);
    }

    /**
     * The header layout gets the row's message and formats the day itself; pending bindings run at
     * once so the header is drawn with current data.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        viewholder.binding.setItem(getItem(position).getMessage());
        viewholder.binding.executePendingBindings();

    }


    @Override
    public void showReplyUI(int position) {

    }

    /**
     * Holder for incoming rows, keeping the binding so onBindViewHolder can reach its views
     * without lookups.
     */
    class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding binding;

        ChatMessageViewHolder(View root, ItemMessageBinding binding) {
            super(root);
            this.binding = binding;
        }
    }

    /**
     * Holder for own rows, keeping the binding so onBindViewHolder can reach its views without
     * lookups.
     */
    class MyChatMessageViewHolder extends RecyclerView.ViewHolder {
        ItemMyMessageBinding binding;

        MyChatMessageViewHolder(View root, ItemMyMessageBinding binding) {
            super(root);
            this.binding = binding;
        }
    }

    /**
     * Sets the flag before reporting, so the message-text tap that follows the same touch is
     * swallowed by tapMessageText.
     */
    @Override
    public void onTextLinkClick(View textView, String clickedString) {
        isTapOnPhoneLink = true;
        listener.onPhoneLinkClick(clickedString);
    }


    /**
     * Class MessageClickHandler
     * <p>
     * To handle the clicks for each message
     */
    public class MessageClickHandler {

        /**
         * Null-checked, so attachment taps before a listener is set are dropped.
         */
        public void onAttachClick(MessageSelected item, int position) {
            if (listener != null) {
                listener.onClickAttachment(item, position);
            }
        }

        /**
         * Position comes from the loaded list rather than the holder, giving -1 when the item is
         * no longer loaded; returning true consumes the long press.
         */
        public boolean onLongMessageClick(MessageSelected item) {
            if (listener != null) {
                int position = getCurrentList().indexOf(item);
                listener.onLongClickMessage(item, position);
            }
            return true;
        }

        /**
         * Only in tap mode: a tap is treated like a long press, then the host is told a click
         * happened.
         */
        public void onClick(final MessageSelected item) {
            if (isClick) {
                final int finalPosition = getCurrentList().indexOf(item);
                listener.onLongClickMessage(item, finalPosition);
                listener.clicked();

            }
        }

        public void tapMessage(MessageSelected item, final int position) {
            listener.onMessageClick(item, position);
        }

        /**
         * A tap that followed a phone-link tap is swallowed once and the flag reset, so only one
         * of the two events reaches the host.
         */
        public void tapMessageText(View view, final MessageSelected item, final int position) {
            final TextView textView = (TextView) view;
            if (!isTapOnPhoneLink) {
                listener.onMessageClick(item, position);
            } else {
                isTapOnPhoneLink = false;
            }
        }


        /**
         * When the quoted message is loaded, it is flagged for the flash and rebound; the listener
         * is told in both cases so the host can scroll to it or load it.
         */
        public void onReplyMessageClick(MessageSelected item) {
            Log.d("logReply", "messageSelected " + item.getMessage().getMessageId());
            int messagePosition = findMessagePositionByMessageId(item.getMessage().getReplyMessage().getMessageId());
            Log.d("logReply", "messagePosition " + messagePosition);
            if (messagePosition == NO_MESSAGE_FOUND) {
                listener.onReplyMessageClick(item.getMessage().getReplyMessage());
            } else {
                getItem(messagePosition).setBackgroundActive(true);
                notifyItemChanged(messagePosition);
                listener.onReplyMessageClick(item.getMessage().getReplyMessage());

            }
        }

        /**
         * Passes the current liked state and leaves toggling it to the host.
         */
        public void onLikeClick(MessageSelected item, int position) {
            if (listener != null) {
                listener.onLikeClick(item.getMessage().getMessageId(), item.getMessage().isUserLiked(), position);
            }
        }


    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewMessageListHeaderGreyBinding binding;

        HeaderViewHolder(View root, ViewMessageListHeaderGreyBinding binding) {
            super(root);
            this.binding = binding;
        }


    }

    /**
     * Callbacks the host implements; rows pass items with their adapter positions, and links,
     * avatars and replies pass the underlying message data.
     */
    public interface MessageAdapterListener {
        void readMessage(String messageId);

        void onLongClickMessage(MessageSelected item, int position);

        void clicked();

        void onClickAttachment(MessageSelected message, int position);

        void onMessageClick(MessageSelected message, int position);

        void onLinkClick(String url, Message message);

        void onLikeClick(String messageId, boolean isLike, int position);

        void onAvatarClicked(Message message);

        void onPhoneLinkClick(String phone);

        void onReplyMessageClick(ReplyMessage message);
    }
}
