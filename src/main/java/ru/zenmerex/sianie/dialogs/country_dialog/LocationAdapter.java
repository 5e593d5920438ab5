/*
 * Shows a list of AbstractLocation rows, each one bound through a CountryItemBinding. The adapter
 * keeps its own copy of the items, which setCountries replaces completely. A click on a row goes
 * through LocationClickHandler to the listener field, if one has been set.
 */
package ru.zenmerex.sianie.dialogs.country_dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.AbstractLocation;
import ru.zenmerex.sianie.databinding.CountryItemBinding;

import timber.log.Timber;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy: it is cleared and refilled by setCountries, never shared with callers.
     */
    private ArrayList<AbstractLocation> countries = new ArrayList<>();
    public CountryAdapterListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params are set explicitly to make each row full width
        // and as tall as its content.
        CountryItemBinding binding = CountryItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        return new LocationViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder itemViewHolder = (LocationViewHolder) holder;
        LocationClickHandler clickHandler = new LocationClickHandler();
        itemViewHolder.binding.setOnItemClick(clickHandler);
        itemViewHolder.binding.setItem(countries.get(position));
        // Applies the bindings right away, so a recycled row never shows the previous item for a
        // frame.
        itemViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the given list and redraws all rows. An empty list clears the display.
     */
    public void setCountries(ArrayList<AbstractLocation> strings) {
        countries.clear();
        countries.addAll(strings);
        notifyDataSetChanged();
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        CountryItemBinding binding;

        public LocationViewHolder(@NonNull View itemView, CountryItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

    }

    public class LocationClickHandler {
        /**
         * Does nothing when no listener has been set, so clicks made before it is assigned are
         * dropped.
         */
        public void buttonGetCountry(final AbstractLocation item) {
            if(listener != null) {
                Timber.e("CLICK?");
                listener.onCheckedLocation(item);
            }
        }
    }

    interface CountryAdapterListener {
        void onCheckedLocation(final AbstractLocation item);
    }

}
