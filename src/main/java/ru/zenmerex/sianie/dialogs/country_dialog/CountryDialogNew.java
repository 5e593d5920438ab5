/*
 * Lets the user pick a city and then a garden from one full-screen dialog, with the data pushed in
 * by the caller. setCities fills and shows the city list. setGardens stores gardens, and
 * showGardens switches the same adapter to them in a locked garden mode. Search text changes go
 * through an RxTextView subscription that filters abstractLocations. A row click calls the host's
 * CountryDialogNewListener according to the current dialogType, which stays null until setCities
 * or showGardens runs.
 */
package ru.zenmerex.sianie.dialogs.country_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AbstractLocation;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.databinding.DialogLocationNewBinding;

public class CountryDialogNew extends DialogFragment implements LocationAdapter.CountryAdapterListener {

    enum DialogType {
        COUNTRY,
        REGION,
        CITY,
        GARDEN
    }

    private DialogLocationNewBinding binding;
    private RecyclerView rv;
    private LocationAdapter adapter;
    private ArrayList<AbstractLocation> abstractLocations;
    /**
     * Last city list received. The adapter shows it on view creation and after setCities.
     */
    private ArrayList<AbstractLocation> dialogCities;
    /**
     * Gardens are held here until showGardens displays them.
     */
    private ArrayList<AbstractLocation> dialogGardens;
    private DialogType dialogType;
    boolean isDismiss;

    public CountryDialogNew() {
        abstractLocations = new ArrayList<>();
        dialogCities = new ArrayList<>();
        dialogGardens = new ArrayList<>();
        adapter = new LocationAdapter();
    }

    /**
     * Must run after onCreateView because it uses binding. It hides the progress indicator, shows
     * the cities and switches picks to CITY.
     */
    public void setCities(ArrayList<AbstractLocation> cities) {
        binding.progress.setVisibility(View.GONE);

        dialogCities.clear();
        dialogCities.addAll(cities);

        // abstractLocations is the list the search filters. Gardens replace it only while the
        // dialog shows them.
        abstractLocations.clear();
        abstractLocations.addAll(cities);

        adapter.setCountries(dialogCities);
        dialogType = DialogType.CITY;
    }

    /**
     * Only stores the gardens unless garden mode is already on, in which case the search list is
     * replaced too.
     */
    public void setGardens(ArrayList<AbstractLocation> gardens) {
        dialogGardens.clear();
        dialogGardens.addAll(gardens);

        if (dialogType == DialogType.GARDEN) {
            abstractLocations.clear();
            abstractLocations.addAll(gardens);
        }
    }

    /**
     * Shows the gardens held from setGardens and moves to garden mode. Back and outside taps are
     * disabled, and only cancel (if shown) or a pick can close the dialog. It does not change
     * abstractLocations itself.
     */
    public void showGardens(boolean cancel) {
        adapter.setCountries(dialogGardens);
        dialogType = DialogType.GARDEN;

        setCancelable(false);
        binding.locationSearch.setVisibility(View.GONE);
        binding.locationText.setVisibility(View.VISIBLE);
        if(cancel)
            binding.locationGardenCancel.setVisibility(View.VISIBLE);
        else
            binding.locationGardenCancel.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_location_new, null, false);
        rv = binding.recyclerCountry;
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        rv.setLayoutManager(rvLayoutManager);
        // On a fresh instance this shows an empty list until setCities provides data.
        adapter.setCountries(dialogCities);
        adapter.listener = this;

        // Each text change re-runs the filter. The value emitted by the stream is ignored, and the
        // query is read from the view instead.
        RxTextView.textChanges(binding.locationSearch)
                .subscribe(ignoredValue -> this.onCityTextChanged());

        binding.locationGardenCancel.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onCheckedLocation(AbstractLocation item) {
        FragmentActivity activity = getActivity();
        if(activity instanceof CountryDialogNewListener) {
            CountryDialogNewListener countryDialogListener = ((CountryDialogNewListener) activity);
            switch (dialogType){
                case COUNTRY:
                    countryDialogListener.onCountryClick((Country)item);
                    dismiss();
                    break;
                case REGION:
                    countryDialogListener.onRegionClick((Region)item);
                    dismiss();
                    break;
                case CITY:
                    countryDialogListener.onCityClick((City)item);
                    if(isDismiss) dismiss();
                    break;
                case GARDEN:
                    countryDialogListener.onGardenClick((Garden)item);
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Case-insensitive substring match over abstractLocations. An empty query matches every
     * item.
     */
    private void onCityTextChanged() {
        ArrayList<AbstractLocation> filteredData = new ArrayList<>();

        for (AbstractLocation location : abstractLocations) {
            if (location.getListTitle().toLowerCase().contains(binding.locationSearch.getText().toString().toLowerCase())) {
                filteredData.add(location);
            }
        }

        adapter.setCountries(filteredData);
    }

    public interface CountryDialogNewListener {
        void onCountryClick(Country country);
        void onRegionClick(Region region);
        void onCityClick(City city);
        void onGardenClick(Garden garden);
    }

    /**
     * After super.onStart the window exists, and the dialog is then sized to fill the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
