/*
 * Lists NewChat items in data-bound rows and forwards a tapped item to a NewChatsAdapterListener.
 * A single item is stretched to the full width of the list, while two or more keep their own
 * width. setChats replaces the contents and hideChat removes one, and both redraw the whole list.
 * Each bound row gets a NewChatClickHandler that calls listener only when it is set.
 */
package ru.zenmerex.sianie.ui.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.databinding.ItemNewChatBinding;

public class NewChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewChat> newChats = new ArrayList<>();
    /**
     * Set from outside; while it is null, taps are ignored.
     */
    public NewChatsAdapterListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root needs its layout params set by hand.
        ItemNewChatBinding binding = ItemNewChatBinding.inflate(LayoutInflater.from(parent.getContext()));
        if (newChats.size() == 1) {
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return new NewChatsViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        NewChatsViewHolder viewHolder = (NewChatsViewHolder) holder;

        // Repeated at bind because a holder created while the list had another size can be reused;
        // for example, a holder made for one full-width item gets wrap-content once a second chat
        // arrives.
        if(newChats.size()==1){
            viewHolder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }else {
            viewHolder.binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        // A new handler is made on each bind, and it reads listener at tap time, so a listener set
        // later still gets taps.
        NewChatClickHandler clickHandler = new NewChatClickHandler();
        viewHolder.binding.setOnItemClick(clickHandler);
        viewHolder.binding.setItem(newChats.get(position));
        viewHolder.binding.executePendingBindings();

    }


    @Override
    public int getItemCount() {
        return newChats.size();
    }

    public void setChats(ArrayList<NewChat> newChats) {
        this.newChats.clear();
        this.newChats.addAll(newChats);
        notifyDataSetChanged();
    }

    void hideChat(NewChat chat) {
        // Removes the first entry equal to chat; if none matches, the list is unchanged but is
        // still redrawn.
        newChats.remove(chat);
        notifyDataSetChanged();
    }

        class NewChatsViewHolder extends RecyclerView.ViewHolder {
            ItemNewChatBinding binding;

            NewChatsViewHolder( View itemView, ItemNewChatBinding binding) {
                super(itemView);
                this.binding=binding;
            }
        }
        public class NewChatClickHandler{
            public void clickNewChat(NewChat newChat){
                if (listener!=null)
                    listener.onClickNewChat(newChat);
            }

        }
       /**
        * Package-private, so only classes in this package can implement it.
        */
       interface NewChatsAdapterListener{
           void onClickNewChat(final NewChat newChat);
       }
    }
