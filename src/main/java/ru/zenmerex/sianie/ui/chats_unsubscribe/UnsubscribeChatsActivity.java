/*
 * Lists chats returned by the view model's hidden-chat request and lets the user subscribe to one
 * of them. A tap on a row's subscribe button opens a confirmation dialog for that chat. Confirming
 * it calls subscribeOnChat with the chat id, and a success shows a message and fetches the list
 * again. The view model reports progress, list data, errors and success through LiveData that this
 * activity observes. The list is wired up and the observers are attached before the first fetch
 * starts.
 */
package ru.zenmerex.sianie.ui.chats_unsubscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.databinding.ActivityUnsubscribeBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats_unsubscribe.dialogs.OnUnsubscribeChatClickListener;
import ru.zenmerex.sianie.ui.chats_unsubscribe.dialogs.UnsubscribeChatsDialogFragment;

public class UnsubscribeChatsActivity extends BaseActivity<ActivityUnsubscribeBinding>
                                    implements UnsubscribeChatsAdapter.UnsubscribeChatsAdapterListener,
                                        OnUnsubscribeChatClickListener {
    private UnsubscribeChatsAdapter chatsAdapter = new UnsubscribeChatsAdapter();
    private UnsubscribeChatsViewModel viewModel;

    /**
     * Needs no extras, because the screen loads all of its data itself once it is created.
     */
    public static void startActivity (Context context) {
        Intent intent = new Intent(context, UnsubscribeChatsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupListeners();

        // ViewModelProviders returns the same instance while this activity's lifecycle owner is
        // alive, so a configuration change reuses it instead of creating another one.
        viewModel = ViewModelProviders.of(this).get(UnsubscribeChatsViewModel.class);

        binding.chatRvChat.setHasFixedSize (true);
        binding.chatRvChat.setAdapter(chatsAdapter);
        binding.chatRvChat.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        // The divider drawable is what gives each separator its left inset.
        binding.chatRvChat.addItemDecoration(getDivider());

        setupObservers();

        viewModel.getUnsubscribeChats();
    }

    private void setupListeners () {
        chatsAdapter.setListener(this);
        binding.imgArrowBack.setOnClickListener(view -> UnsubscribeChatsActivity.this.onBackPressed());
    }

    private void setupObservers() {
        viewModel.progressStatusLiveData.observe(this, this::setProgressVisibility);

        viewModel.unsubscribeChatsLiveData.observe(this, unsubscribedChats -> {
            // A null or empty result hides the RecyclerView and shows txtNoChats, but the adapter
            // keeps its previous rows, which stay hidden.
            if (unsubscribedChats != null && !unsubscribedChats.isEmpty()) {
                setChatsVisibility(true);
                chatsAdapter.setChats((ArrayList<NewChat>) unsubscribedChats);
            }

            else {
                setChatsVisibility(false);
            }
        });

        // Every error, from either the list request or the subscribe request, shows the same
        // generic message.
        viewModel.errorLiveData.observe(this, aBoolean -> {
            showMessage("Ой! Что - то пошло не так...");
        });

        viewModel.successEvent.observe(this, aBoolean -> {
            showMessage("Вы успешно подписались на чат!");
            // Reloads the list so that it reflects the subscription that just succeeded.
            viewModel.getUnsubscribeChats();
        });
    }

    private DividerItemDecoration getDivider () {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.getRoot().getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.divider_list_with_left_padding));

        return dividerItemDecoration;
    }

    private void setChatsVisibility (boolean isVisible) {
        binding.chatRvChat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.txtNoChats.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void setProgressVisibility (boolean visibility) {
        binding.progress.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Dims the list to half opacity while a request runs, so the old rows stay visible under
        // the spinner.
        binding.chatRvChat.setAlpha(visibility? 0.5f : 1f);
    }

    @Override
    public void onSubscribeClick(NewChat unsubscribedChat) {
        UnsubscribeChatsDialogFragment dialogFragment = UnsubscribeChatsDialogFragment.getInstance(unsubscribedChat);
        dialogFragment.setListener(this);

        dialogFragment.show(getSupportFragmentManager(), "UnsubscribeChatDialogFragment");
    }

    @Override
    public void onUnsubscribeChatClicked(NewChat chat) {
        viewModel.subscribeOnChat(chat.getChatId());
    }
}
