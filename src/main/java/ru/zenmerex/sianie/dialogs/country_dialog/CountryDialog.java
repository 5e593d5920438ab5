/*
 * Lets the user pick a country, region, city or garden from a full-screen, searchable list. A
 * factory method stores the list and a DialogType in the arguments Bundle, and onCreateView reads
 * both back and fills a LocationAdapter. A row click comes back through onCheckedLocation, which
 * casts the item to the class matching the type and calls the matching method on the host
 * activity. Garden mode is different: it hides the search, cannot be cancelled by back or outside
 * touch, and shows a cancel button only when asked. Typing in the search field runs
 * ClickHandler.onTextChanged, which filters the full list.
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

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AbstractLocation;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.databinding.DialogLocationBinding;

public class CountryDialog extends DialogFragment implements LocationAdapter.CountryAdapterListener {

    /**
     * Decides which listener method is called and what class each picked item is cast to.
     */
    enum DialogType {
        COUNTRY,
        REGION,
        CITY,
        GARDEN
    }

    public static String TAG = "CountryDialog";
    private DialogLocationBinding binding;
    private RecyclerView rv;
    private LocationAdapter adapter;
    /**
     * The full, unfiltered list from the arguments. The search always filters this list, not what
     * the adapter is showing.
     */
    private ArrayList<AbstractLocation> abstractLocations;
    private DialogType dialogType;
    /**
     * Read from the "dismiss" argument. Only city picks use it to decide whether to close the
     * dialog.
     */
    boolean isDismiss;

    /**
     * The adapter is created here so it already exists when onCreateView attaches it.
     */
    public CountryDialog() {
        abstractLocations = new ArrayList<>();
        adapter = new LocationAdapter();
    }

    /**
     * Keeping the list and type in arguments lets them survive fragment recreation. Because they
     * are stored with putSerializable, the list elements must be Serializable.
     */
    public static CountryDialog newInstance(ArrayList<Country> countries) {
        CountryDialog dialog = new CountryDialog();
        Bundle args = new Bundle();
        args.putSerializable("type", DialogType.COUNTRY);
        args.putSerializable("abstractLocations",countries);
        dialog.setArguments(args);
        return dialog;
    }

    public static CountryDialog newInstanceRegion(ArrayList<Region> regions) {
        CountryDialog dialog = new CountryDialog();
        Bundle args = new Bundle();
        args.putSerializable("type", DialogType.REGION);
        args.putSerializable("abstractLocations",regions);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * Only city dialogs set "dismiss". The other types read it as false, which is harmless because
     * they always dismiss.
     */
    public static CountryDialog newInstanceCities(ArrayList<City> cities,boolean isDismiss) {
        CountryDialog dialog = new CountryDialog();
        Bundle args = new Bundle();
        args.putBoolean("dismiss", isDismiss);
        args.putSerializable("type", DialogType.CITY);
        args.putSerializable("abstractLocations",cities);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * Only garden dialogs set "cancel"; the other factories leave it absent.
     */
    public static CountryDialog newInstanceGarden(ArrayList<Garden> gardens, boolean cancel) {
        CountryDialog dialog = new CountryDialog();
        Bundle args = new Bundle();
        args.putBoolean("cancel", cancel);
        args.putSerializable("type", DialogType.GARDEN);
        args.putSerializable("abstractLocations",gardens);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_location, null, false);
        // Unchecked cast: the stored list may hold Country, Region, City or Garden, and each is
        // used through AbstractLocation.
        abstractLocations = (ArrayList<AbstractLocation>) getArguments().getSerializable("abstractLocations");
        ClickHandler clickHandler = new ClickHandler();
        binding.setHandler(clickHandler);
        dialogType = (DialogType) getArguments().getSerializable("type");
        // getBoolean returns false when the key is absent, so non-garden dialogs read false here.
        boolean isCanCancelGarden = getArguments().getBoolean("cancel");
        if(dialogType == DialogType.GARDEN) {
            // Back and outside taps are disabled. Only a garden pick or the cancel button, when
            // shown, can close the dialog.
            setCancelable(false);
            binding.locationSearch.setVisibility(View.GONE);
            binding.locationText.setVisibility(View.VISIBLE);
            if(isCanCancelGarden)
                binding.locationGardenCancel.setVisibility(View.VISIBLE);
            else
                binding.locationGardenCancel.setVisibility(View.GONE);
        }
        isDismiss = getArguments().getBoolean("dismiss");
        rv = binding.recyclerCountry;
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // The adapter copies the list, so later filtering never changes abstractLocations.
        adapter.setCountries(abstractLocations);
        adapter.listener = this;
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        rv.setLayoutManager(rvLayoutManager);

        return binding.getRoot();
    }
    @Override
    public void onCheckedLocation(AbstractLocation item) {
        FragmentActivity activity = getActivity();
        if(activity instanceof CountryDialogListener) {
            CountryDialogListener countryDialogListener = ((CountryDialogListener) activity);
            dialogType = (DialogType) getArguments().getSerializable("type");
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
                    // City picks can leave the dialog open so that several cities can be picked in
                    // a row.
                    if(isDismiss) dismiss();
                    break;
                case GARDEN:
                    countryDialogListener.onGardenClick((Garden)item);
                    dismiss();
                    break;
            }
        }
    }

    public interface CountryDialogListener {
        void onCountryClick(Country country);
        void onRegionClick(Region region);
        void onCityClick(City city);
        void onGardenClick(Garden garden);
    }

    @Override
    public void onStart() {
        // The window only exists after super.onStart. Then the dialog is stretched to fill the
        // screen in both directions.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Set as the layout's handler variable, so the layout calls these methods from its search
     * field and cancel button.
     */
    public class ClickHandler {

        /**
         * Case-insensitive substring match over the full list. An empty query matches every item
         * because every string contains "". Example: the query "UL" matches "Tula" once both are
         * lowercased.
         */
        public void onTextChanged() {
            ArrayList<AbstractLocation> filteredData = new ArrayList<>();
            for (AbstractLocation abstractLocation : abstractLocations) {
                if (abstractLocation.getListTitle().toLowerCase().contains(binding.locationSearch.getText().toString().toLowerCase())) {
                    filteredData.add(abstractLocation);
                }
            }
            adapter.setCountries(filteredData);
        }

        public void onCancelClick() {
            CountryDialog.this.dismiss();
        }
    }
}
