/*
 * Shows the garden screen: a grid of image tiles for sections and button chats, plus a list of
 * admin chats, all rebuilt from the view model each time gardenChatsLiveData emits. onCreate
 * attaches the data observers, and onViewCreated wires the list, swipe refresh and back button and
 * starts the requests that fill that data. The observer lays out extra tiles with newButton and
 * newButtonChat and then fills the adapter. The admin group id kept in App decides whether the
 * list shows one group's chats, with the back row visible, or the top-level chats. Group clicks
 * set that id, while refresh, back, a city change and the moving signals clear it.
 */
package ru.zenmerex.sianie.ui.chats;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.contracts.NewChatFragmentContract;
import ru.zenmerex.sianie.databinding.FragmentGardenBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.utils.ViewUtils;
import ru.zenmerex.sianie.viewmodel.GardenViewModel;

import timber.log.Timber;

public class GardenFragment extends Fragment implements ChatsAdapter.GardenChatsAdapterListener, NewChatFragmentContract {

    private FragmentGardenBinding binding;
    /**
     * Action of the broadcast sent when the stored user changes; the extra "changeUser" carries
     * the new user.
     */
    private final String CHANGE_CITY_ACTION = "changeCityAction";
    private ChatsAdapter adapter = new ChatsAdapter();
    private ClickHandler handler = new ClickHandler();
    private GardenViewModel gardenViewModel;
    /**
     * True while the list shows the chats of one admin group; onClickChat then keeps the group id
     * instead of clearing it.
     */
    private boolean isChatsFromGroupShowing;
    /**
     * Subscription to the moving-from-group signal on the app bus, taken in onViewCreated and
     * disposed in onDestroyView.
     */
    private Disposable movingFromChatGroupAdminDisposable;
    /**
     * Unread count from the last garden update that had admin chats; passed to ChatActivityStarter
     * and reported to the host activity.
     */
    private int unread;
    // ids of the dynamically added section/chat buttons, removed on the next update
    private ArrayList<Integer> listId = new ArrayList<>();
    // the lowest tile of the left (sections) and right (button chats) column; the next tile goes
    // 8dp below it
    private int lastLeftId = R.id.image_products, lastRightId = R.id.imageButtonChats;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("myLog", " fragment " + this.toString());
        // The observer below uses binding, which exists only after onCreateView; LiveData calls
        // observers only while the fragment is at least started, which is after its view is made.
        gardenViewModel = ViewModelProviders.of(this).get(GardenViewModel.class);
        gardenViewModel.gardenChatsLiveData.observe(GardenFragment.this, (chat) -> {
            // Both loading indicators stop first, so they also end when the emitted value is null.
            binding.swipeRefreshChats.setRefreshing(false);
            binding.progress.setVisibility(View.GONE);
            Log.d("myLogError", " gardenViewModel.gardenChatsLiveData.observe ");
            if(chat == null){
                Log.d("myLogError", " gardenChat == null ");
                return;
            }
            // The whole tile area is hidden when there are neither sections nor button chats.
            if (chat.getButtonChats().size() == 0 && chat.getSections().size() == 0)
                binding.containerLayout.setVisibility(View.GONE);
            else
                binding.containerLayout.setVisibility(View.VISIBLE);

            // The tiles added by the previous update are removed first, so repeated emissions do
            // not stack duplicate tiles.
            if (listId != null) {
                for (int i = 0; i < listId.size(); i++) {
                    View tile = getActivity().findViewById(listId.get(i));
                    binding.containerLayout.removeView(tile);
                }
                listId.clear();
            }
            // The column anchors go back to the two static tiles, so the first new tile again goes
            // right under them.
            lastLeftId = R.id.image_products;
            lastRightId = R.id.imageButtonChats;

            // With no button chats, the right static tile is used for section 1 instead, and a
            // lone section gets the separate single tile.
            if (chat.getButtonChats().size() == 0) {
                // Exactly one section: only the single tile and its title stay visible; the
                // indicator, both static tiles and their titles are hidden.
                if (chat.getSections().size() == 1) {
                    binding.imageProductsSingle.setVisibility(View.VISIBLE);
                    binding.titleProductsSingle.setVisibility(View.VISIBLE);
                    binding.indicatorButtonChat.setVisibility(View.GONE);
                    binding.imageButtonChats.setVisibility(View.GONE);
                    binding.titleButtonChat.setVisibility(View.GONE);
                    binding.imageProducts.setVisibility(View.GONE);
                    binding.titleProduct.setVisibility(View.GONE);
                } else if (chat.getSections().size() >= 2) {
                    binding.indicatorButtonChat.setVisibility(View.GONE);
                    binding.imageButtonChats.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
                    Glide
                            .with(binding.imageButtonChats)
                            .load(chat.getSections().get(1).getSectionImage())
                            .apply(requestOptions)
                            .into(binding.imageButtonChats);
                    binding.titleButtonChat.setText(chat.getSections().get(1).getTitle());
                    binding.titleButtonChat.setVisibility(View.VISIBLE);
                    binding.imageProducts.setVisibility(View.VISIBLE);
                    binding.titleProduct.setVisibility(View.VISIBLE);
                    // Sections from index 2 are passed with single true, so each spans the full
                    // width below the previous one; for example 4 sections add two full-width
                    // tiles, for sections 2 and 3.
                    if (chat.getSections().size() > 2) {
                        for (int i = 2; i < chat.getSections().size(); i++) {
                            newButton(chat.getSections().get(i).getTitle(), chat.getSections().get(i).getSectionImage(), chat.getSections().get(i).getLink(), true);
                        }
                    }

                }


            } else {

                // With button chats, both static tiles are shown; the right one opens button chat
                // 0, and entries from index 1 of each list become new tiles.
                binding.imageProductsSingle.setVisibility(View.GONE);
                binding.titleProductsSingle.setVisibility(View.GONE);
                binding.imageButtonChats.setVisibility(View.VISIBLE);
                binding.titleButtonChat.setVisibility(View.VISIBLE);
                binding.imageProducts.setVisibility(View.VISIBLE);
                binding.titleProduct.setVisibility(View.VISIBLE);

                // single is false only when both lists have more than one entry. For example, 3
                // sections and 1 button chat give true, so sections 1 and 2 become full-width
                // rows. 3 sections and 2 button chats give false, so the sections fill the left
                // column beside the button chats.
                boolean single = (chat.getSections().size() > 1 && chat.getButtonChats().size() > 1) ? false : true;
                if (chat.getSections().size() > 1) {
                    for (int i = 1; i < chat.getSections().size(); i++) {
                        newButton(chat.getSections().get(i).getTitle(), chat.getSections().get(i).getSectionImage(), chat.getSections().get(i).getLink(), single);
                    }
                }
                if (chat.getButtonChats().size() > 1) {
                    for (int i = 1; i < chat.getButtonChats().size(); i++) {
                        newButtonChat(chat.getButtonChats().get(i).getTitle(), chat.getButtonChats().get(i).getChatImage(), chat.getButtonChats().get(i), single);
                    }
                }
            }
            // Admin chats are wrapped in ChatSocket for the adapter, but the adapter is only
            // updated when no group is open, since it then holds that group's chats.
            if (chat.getAdminChats().size() != 0) {
                binding.rvChat.setVisibility(View.VISIBLE);
                ArrayList<ChatSocket> listChatSocket = new ArrayList<>();
                for (int i = 0; i < chat.getAdminChats().size(); i++) {
                    listChatSocket.add(new ChatSocket(chat.getAdminChats().get(i)));
                }
                if (App.getCurrentAdminGroupID() == null) adapter.setChats(listChatSocket);
                binding.setItem(chat);
                // unread is refreshed only in this branch; with no admin chats it keeps its
                // previous value.
                unread = chat.getUnreadMessage();
                FragmentActivity activity = getActivity();
                // The count is reported only when the host activity implements
                // UnreadMessageListener.
                if (getActivity() instanceof UnreadMessageListener) {
                    ((UnreadMessageListener) activity).unreadGarden(unread);
                }
                // The dot on the right tile reflects the unread messages of button chat 0 only.
                if (chat.getButtonChats().size() > 0 && chat.getButtonChats().get(0).getUnreadMessages() > 0) {
                    binding.indicatorButtonChat.setVisibility(View.VISIBLE);
                } else {
                    binding.indicatorButtonChat.setVisibility(View.GONE);
                }
            } else {
                binding.setItem(chat);
                binding.rvChat.setVisibility(View.GONE);

            }
            binding.swipeRefreshChats.setRefreshing(false);
            binding.progress.setVisibility(View.GONE);
            // The right tile opens button chat 0 when there is one, otherwise the link of section
            // 1. The listener is replaced on each update, so it always uses the newest data.
            binding.imageButtonChats.setOnClickListener((v -> {
                if (chat.getButtonChats().size() != 0) {
                    handler.onButtonClick(chat.getButtonChats().get(0));
                } else if (chat.getSections().size() > 1) {
                    handler.onSectionClick(chat.getSections().get(1).getLink());
                }
            }));
            // If a group is still open, its chats are fetched again so the list shows that group;
            // the progress indicator stays on until adminChatsLiveData delivers.
            if (App.getCurrentAdminGroupID() != null) {
                binding.progress.setVisibility(View.VISIBLE);
                gardenViewModel.getChatsFromGroupChatsAdminFragment(App.getCurrentAdminGroupID());
            }
        });
        // When the emitted user is not the stored one, it is stored and broadcast under
        // CHANGE_CITY_ACTION.
        gardenViewModel.userLiveData.observe(this, user -> {
            if (user != Storage.getCurrentUser(App.getSharedPreferences())) {
                Storage.setCurrentUser(user, App.getSharedPreferences());
                Intent changeUser = new Intent(CHANGE_CITY_ACTION);
                changeUser.putExtra("changeUser", user);
                getActivity().sendBroadcast(changeUser);
            }
        });
    }

    /**
     * Adds a section tile under the lowest tile of the left column. With single, it spans the
     * parent with 12dp margins and is the lowest tile of both columns; otherwise it runs from the
     * left edge to the guideline. The two view ids are recorded in listId for removal on the next
     * update.
     */
    private void newButton(String titleSection, String urlImageSection, final String link, boolean single) {
        ConstraintSet set = new ConstraintSet();
        ImageView image = new ImageView(getContext());
        image.setId(View.generateViewId());
        listId.add(image.getId());
        TextView titleButton = new TextView(getContext());
        titleButton.setId(View.generateViewId());
        listId.add(titleButton.getId());
        // Both views are added to containerLayout before clone and applyTo, because those only act
        // on its children.
        binding.containerLayout.addView(image);
        binding.containerLayout.addView(titleButton);
        set.clone(binding.containerLayout);
        int end;
        int endTo;
        // Not single: the tile ends 4dp before the guideline. Single: it ends 12dp from the
        // parent's right edge.
        if (!single) {
            end = (int) ViewUtils.dpToPx(getContext(), 4);
            endTo = R.id.guideline_garden_chat;
        } else {
            end = (int) ViewUtils.dpToPx(getContext(), 12);
            endTo = ConstraintSet.PARENT_ID;
        }
        set.connect(image.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(image.getId(), ConstraintSet.RIGHT, endTo, ConstraintSet.RIGHT, end);
        // Each tile hangs 8dp below the current left anchor and then becomes that anchor. With
        // single, it is also the right anchor, so a later button chat tile goes below it.
        set.connect(image.getId(), ConstraintSet.TOP, lastLeftId, ConstraintSet.BOTTOM, (int) ViewUtils.dpToPx(getContext(), 8));
        lastLeftId = image.getId();
        if (single) lastRightId = image.getId();

        // The title is pinned on all four sides to the image with margins, and its gravity centres
        // the text over the picture.
        set.connect(titleButton.getId(), ConstraintSet.LEFT, image.getId(), ConstraintSet.LEFT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(titleButton.getId(), ConstraintSet.RIGHT, image.getId(), ConstraintSet.RIGHT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(titleButton.getId(), ConstraintSet.TOP, image.getId(), ConstraintSet.TOP, (int) ViewUtils.dpToPx(getContext(), 8));
        set.connect(titleButton.getId(), ConstraintSet.BOTTOM, image.getId(), ConstraintSet.BOTTOM, (int) ViewUtils.dpToPx(getContext(), 8));

        // A width of 0 means match constraints, so the image spans its left and right anchors; its
        // height is fixed at 88dp.
        set.constrainWidth(image.getId(), 0);
        set.constrainHeight(image.getId(), (int) ViewUtils.dpToPx(getContext(), 88));

        set.constrainWidth(titleButton.getId(), 0);
        set.applyTo(binding.containerLayout);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
        Glide
                .with(image)
                .load(urlImageSection)
                .apply(requestOptions)
                .into(image);
        titleButton.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_bold));
        titleButton.setGravity(Gravity.CENTER);
        titleButton.setTextColor(Color.WHITE);
        titleButton.setTextSize(18);
        titleButton.setText(titleSection);
        // The tile captures its own link, so each tile opens its own section.
        image.setOnClickListener(v -> {
            handler.onSectionClick(link);
        });
    }

    /**
     * Adds a button-chat tile under the lowest tile of the right column. This mirrors newButton
     * but fills the right half, from the guideline to the parent edge, when not single.
     */
    private void newButtonChat(String titleSection, String urlImageSection, final AdminChat adminChat, boolean single) {
        ConstraintSet set = new ConstraintSet();
        ImageView image = new ImageView(getContext());
        image.setId(View.generateViewId());
        listId.add(image.getId());
        TextView titleButton = new TextView(getContext());
        titleButton.setId(View.generateViewId());
        listId.add(titleButton.getId());
        binding.containerLayout.addView(image);
        binding.containerLayout.addView(titleButton);
        set.clone(binding.containerLayout);
        int start, startTo;
        if (!single) {
            start = (int) ViewUtils.dpToPx(getContext(), 4);
            startTo = R.id.guideline_garden_chat;
        } else {
            start = (int) ViewUtils.dpToPx(getContext(), 12);
            startTo = ConstraintSet.PARENT_ID;
        }
        // The tile always ends 12dp from the parent's right edge. It starts 4dp after the
        // guideline, or 12dp from the parent's left edge when single.
        set.connect(image.getId(), ConstraintSet.LEFT, startTo, ConstraintSet.LEFT, start);
        set.connect(image.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(image.getId(), ConstraintSet.TOP, lastRightId, ConstraintSet.BOTTOM, (int) ViewUtils.dpToPx(getContext(), 8));
        // Mirror of newButton: with single, this tile is also the left anchor, so a later section
        // tile goes below it.
        lastRightId = image.getId();
        if (single) lastLeftId = image.getId();

        set.connect(titleButton.getId(), ConstraintSet.LEFT, image.getId(), ConstraintSet.LEFT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(titleButton.getId(), ConstraintSet.RIGHT, image.getId(), ConstraintSet.RIGHT, (int) ViewUtils.dpToPx(getContext(), 12));
        set.connect(titleButton.getId(), ConstraintSet.TOP, image.getId(), ConstraintSet.TOP, (int) ViewUtils.dpToPx(getContext(), 8));
        set.connect(titleButton.getId(), ConstraintSet.BOTTOM, image.getId(), ConstraintSet.BOTTOM, (int) ViewUtils.dpToPx(getContext(), 8));

        set.constrainWidth(image.getId(), 0);
        set.constrainHeight(image.getId(), (int) ViewUtils.dpToPx(getContext(), 88));

        set.applyTo(binding.containerLayout);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
        Glide
                .with(image)
                .load(urlImageSection)
                .apply(requestOptions)
                .into(image);
        titleButton.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_bold));
        titleButton.setGravity(Gravity.CENTER);
        titleButton.setTextColor(Color.WHITE);
        titleButton.setTextSize(18);
        titleButton.setText(titleSection);
        // The tile captures its own AdminChat, so each tile opens its own chat.
        image.setOnClickListener(v -> {
            handler.onButtonClick(adminChat);
        });
    }

    /**
     * Click targets shared by the data-bound layout, through setOnItemClick, and by the tiles
     * built in code.
     */
    public class ClickHandler {
        public void onSectionClick(String link) {
            // A null link is ignored. A link that no installed app can open shows a short Snackbar
            // and is logged to Crashlytics instead of crashing.
            if (link != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(binding.getRoot(), "Некорректная ссылка", Snackbar.LENGTH_SHORT).show();
                    Crashlytics.logException(e);
                }
            }
        }

        public void onButtonClick(AdminChat adminChat) {
            // Opens the chat screen for this chat with the current unread count; all other
            // arguments are constants.
            ChatActivityStarter.start(binding.getRoot().getContext(), adminChat, null, unread, true, null, null, null, null, null, false);


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_garden, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gardenViewModel.setView(this);
        binding.setOnItemClick(handler);
        // The back row and isChatsFromGroupShowing follow whether a group id was left set in App.
        if (App.getCurrentAdminGroupID() != null) {
            isChatsFromGroupShowing = true;
            setBackButtonVisibility(true);
        } else {
            isChatsFromGroupShowing = false;
            setBackButtonVisibility(false);
        }
        gardenViewModel.getGardenChats();
        gardenViewModel.getNewChats();
        gardenViewModel.getChats();

        // A city change reloads the garden and returns to the top level, clearing the group, chat
        // and admin group ids kept in App.
        App.getSecondCityChangesLiveData().observe(this, v -> {
            gardenViewModel.getGardenChats();
            gardenViewModel.checkAuth();
            isChatsFromGroupShowing = false;
            setBackButtonVisibility(false);
            App.setCurrentGroupID(null);
            App.setCurrentChatID(null);
            App.setCurrentAdminGroupID(null);
            Timber.e("2");

        });
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshChats;
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_green));
        binding.rvChat.setHasFixedSize(true);
        binding.rvChat.setAdapter(adapter);
        adapter.listener = GardenFragment.this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChat.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.getRoot().getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.divider_list_with_left_padding));
        binding.rvChat.addItemDecoration(dividerItemDecoration);
        // On displays less than 725 pixels high, the two static tiles are given a height of 56
        // pixels.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        if (size.y < 725) {
            binding.imageButtonChats.getLayoutParams().height = 56;
            binding.imageButtonChats.requestLayout();
            binding.imageProducts.getLayoutParams().height = 56;
            binding.imageButtonChats.requestLayout();
        }
        // Pull to refresh reloads the open group's chats, or the whole garden and auth check when
        // no group is open.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            if (App.getCurrentAdminGroupID() != null){
                gardenViewModel.getChatsFromGroupChatsAdminFragment(App.getCurrentAdminGroupID());
            }
            else {
                gardenViewModel.getGardenChats();
                gardenViewModel.checkAuth();
                setBackButtonVisibility(false);
            }
        });
        // Each delivery of adminChatsLiveData replaces the adapter contents and ends both loading
        // indicators.
        gardenViewModel.adminChatsLiveData.observe(GardenFragment.this, (chats) -> {
            ArrayList<ChatSocket> listChatSocket = new ArrayList<>();
            for (int i = 0; i < chats.size(); i++) {
                listChatSocket.add(new ChatSocket(chats.get(i)));
            }
            binding.progress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            adapter.setChats(listChatSocket);
        });

        // Leaving a group is signalled here and on the app bus: the garden is reloaded, the group
        // id is cleared, and the flag is reset to false so it acts once.
        gardenViewModel.movingLiveData.observe(this, movingFromChatGroupAdmin -> {
            if(movingFromChatGroupAdmin) {
                gardenViewModel.getGardenChats();
                App.setCurrentAdminGroupID(null);
                gardenViewModel.movingLiveData.setValue(false);
            }
        });

        // Same reaction for the bus signal; the subscription is disposed in onDestroyView, so it
        // does not touch the released view.
        movingFromChatGroupAdminDisposable = App.getRxBus().getMovingFromChatGroupAdminObserver().subscribe(movingFromChatGroupAdmin -> {
            if (movingFromChatGroupAdmin) {
                gardenViewModel.getGardenChats();
                App.setCurrentAdminGroupID(null);
                App.getRxBus().setMovingFromChatGroupAdmin(false);
            }
        });

        // Back leaves the group. It clears the id, so the check in the garden observer lets the
        // next update fill the adapter with top-level chats.
        binding.lytBack.setOnClickListener((v -> {

            binding.progress.setVisibility(View.VISIBLE);
            gardenViewModel.getGardenChats();
            App.setCurrentAdminGroupID(null);


        }));
    }

    @Override
    public void onDestroyView() {
        movingFromChatGroupAdminDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onClickChat(ChatSocket chatSocket) {
        // A top-level chat clears the admin group id. Inside a group the id is kept, so the garden
        // observer fetches that group again on the next update.
        if(!isChatsFromGroupShowing) App.setCurrentAdminGroupID(null);
        ChatActivityStarter.start(binding.getRoot().getContext(), chatSocket.getAdminChat(), null, this.unread, true, null, null, null, null, null, false);
    }

    @Override
    public void onClickGroupChat(String groupId) {
        // The group id is stored in App, so later refreshes and garden updates keep fetching this
        // group's chats.
        isChatsFromGroupShowing = true;
        App.setCurrentAdminGroupID(groupId);
        gardenViewModel.getChatsFromGroupChatsAdminFragment(groupId);
    }

    /**
     * Reloads the garden and checks auth when a broadcast with Type NewAdminMessage arrives; a
     * missing or other Type is ignored.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ru.zenmerex.sianie.MyFirebaseMsgService")) {
                String type = intent.getStringExtra("Type");
                if (type == null) return;

                switch (type) {
                    case "NewAdminMessage":
                        gardenViewModel.getGardenChats();
                        gardenViewModel.checkAuth();
                        break;
                }
            }
        }
    };

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        getActivity().unregisterReceiver(eventReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        registerEventReceiver();
        super.onResume();
    }

    private void registerEventReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ru.zenmerex.sianie.MyFirebaseMsgService");
        getActivity().registerReceiver(eventReceiver, intentFilter);
    }


    @Override
    public void setBackButtonVisibility(boolean bool) {
        // Contract method: shows or hides the back row.
        binding.lytBack.setVisibility(bool ? View.VISIBLE : View.GONE);
    }


}
