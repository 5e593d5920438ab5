/*
 * Shows a list of country codes through data binding and reports the one the user picks to a
 * listener. setCodes replaces the adapter's own list and redraws all rows. Each bound row gets a
 * CountryCodeClickHandler, whose buttonGetCountry forwards a CountryCode to the listener when one
 * is set.
 */
package ru.zenmerex.sianie.ui.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.databinding.CountryCodeItemBinding;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setCodes copies into it, so later changes to the caller's list do not
     * reach the rows until setCodes is called again.
     */
    private ArrayList<CountryCode> countryCodes = new ArrayList<>();
    private CountryCodeAdapterListener listener;

    public void setListener(final CountryCodeAdapterListener listener) {
        this.listener = listener;
    }
    class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        CountryCodeItemBinding binding;

        public CountryCodeViewHolder(View itemView, CountryCodeItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand: full width, and height
        // wrapping the content.
        final CountryCodeItemBinding binding = CountryCodeItemBinding
                .inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new CountryCodeViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) holder;
        // A new handler is made for each bind. It holds no state of its own and reads the
        // adapter's listener when clicked, so setListener still takes effect after rows are bound.
        CountryCodeClickHandler clickHandler = new CountryCodeClickHandler();
        countryCodeViewHolder.binding.setOnItemClick(clickHandler);
        countryCodeViewHolder.binding.setItem(countryCodes.get(position));
        // Applies the item and handler to the views now rather than on the next frame, so a
        // recycled row does not briefly show the previous country.
        countryCodeViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }
    /**
     * Clears before adding, so the adapter shows exactly the given codes. A null argument fails in
     * addAll after the old list has already been cleared.
     */
    public void setCodes(final ArrayList<CountryCode> codes) {
        countryCodes.clear();
        countryCodes.addAll(codes);
        notifyDataSetChanged();
    }
    public class CountryCodeClickHandler {

        /**
         * Does nothing when no listener is set.
         */
        public void buttonGetCountry(CountryCode countryCode) {
            if (listener!=null) {
                listener.onCheckedCountryCode(countryCode);
            }
        }
    }
    public interface CountryCodeAdapterListener {

        void onCheckedCountryCode(final CountryCode countryCode);
    }
}
