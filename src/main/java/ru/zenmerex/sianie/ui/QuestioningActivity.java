/*
 * Lets the user pick a location through a chain of list dialogs (country, then region and city,
 * plus a garden when needed) and submits it through the view model. Observers on the view model's
 * LiveData build each dialog when its list arrives, and only then make its layout clickable. Each
 * dialog calls back into onCountryClick, onRegionClick, onCityClick or onGardenClick, which update
 * the texts, the layout visibility and the flags filledField and isGardenInCity. The enter button
 * posts codeLocation and, when the city has no garden of its own, the chosen garden id. A user
 * result carrying a garden id is stored and opens MainActivity on a cleared task, while the back
 * button returns to registration according to backPressedType.
 */
package ru.zenmerex.sianie.ui;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.databinding.ActivityQuestioningBinding;
import ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;
import ru.zenmerex.sianie.viewmodel.QuestioningViewModel;

public class QuestioningActivity extends BaseActivity<ActivityQuestioningBinding> implements CountryDialog.CountryDialogListener {

    /**
     * Records which screen led here; onBackClick switches on it to choose how registration is
     * reopened.
     */
    public enum BackPressedType {
        AUTH_FILLED,
        SPLASH_AUTH,
        REG_FILLED
    }

    CountryDialog countryDialog;
    CountryDialog regionDialog;
    CountryDialog cityDialog;
    CountryDialog gardenDialog;
    String countryId;
    String regionId;
    QuestioningViewModel viewModel;
    /**
     * Titles from the gardens list; onCityClick checks whether the chosen city's title is among
     * them to decide if a separate garden pick is needed.
     */
    ArrayList<String> titleGardenCenter = new ArrayList<>();
    /**
     * Set once the user picks a country, and a region, through their dialogs; while either is
     * false, onCityClick takes the country and region texts from the city's full title.
     */
    boolean checkedCountry;
    boolean checkedRegion;
    /**
     * When true, the button posts only the city code and skips postGarden.
     */
    boolean isGardenInCity;
    /**
     * Gate for onButtonClick: set true by a city whose title is in titleGardenCenter or by a
     * garden pick, and reset to false by each country or region pick.
     */
    boolean filledField;
    /**
     * Code sent by postCity; it comes from the picked city, or from the country when that country
     * takes the direct-to-garden path.
     */
    String codeLocation;
    /**
     * Id of the picked garden, null until onGardenClick runs; when already set, onCityClick keeps
     * the button active.
     */
    String garden;
    ClickHandler handler = new ClickHandler();
    /**
     * The starter's fill method copies this from the start Intent's extra and leaves it untouched
     * when the extra is absent.
     */
    @Arg
    public BackPressedType backPressedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setHandler(handler);
        viewModel = ViewModelProviders.of(this).get(QuestioningViewModel.class);
        binding.setViewModel(viewModel);

        // All four lists are requested at start; countryId and regionId are still null here,
        // before any country is picked.
        viewModel.getCountries();
        viewModel.getGardens();
        viewModel.getRegions(countryId);
        viewModel.getCities(countryId, regionId);
        // Each observer replaces its dialog with one built from the latest list and only then
        // attaches the click listener, so a layout does nothing when tapped until its list has
        // arrived.
        viewModel.countriesLiveData.observe(this, result -> {
            if (result != null) {
                countryDialog = CountryDialog.newInstance(result);
                binding.questCountryLayout.setOnClickListener(v -> handler.onCountryClick());
            }
        });

        viewModel.regionsLiveData.observe(this, result -> {
            if (result != null) {
                regionDialog = CountryDialog.newInstanceRegion(result);
                binding.questRegionLayout.setOnClickListener(v -> handler.onRegionClick());
            }
        });

        viewModel.citiesLiveData.observe(this, result -> {
            if (result != null) {
                cityDialog = CountryDialog.newInstanceCities(result, true);
                binding.questCityLayout.setOnClickListener(v -> handler.onCityClick());
            }
        });

        viewModel.gardensLiveData.observe(this, result -> {
            if (result != null) {
                gardenDialog = CountryDialog.newInstanceGarden(result, false);
                // Titles are appended without clearing; contains() in onCityClick only needs
                // presence, so repeats do not change its answer.
                for (int i = 0; i < result.size(); i++) {
                    titleGardenCenter.add(result.get(i).getListTitle());
                }
            }
        });

        // A user with a non-null garden id is saved to storage, and MainActivity starts with
        // NEW_TASK and CLEAR_TASK so back cannot return here; finish() also closes this screen.
        viewModel.userLiveData.observe(this, result ->{
            if(result.getGardenId() != null) {
                Storage.setCurrentUser(result, getSharedPreferences());
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onCountryClick(Country country) {
        countryId = country.getCountryId();
        binding.questCountry.setText(country.getTitle());
        // Counts arrive as strings compared with "0". For example, regions "12" and cities "340"
        // show the region and city layouts, while "0" for either skips straight to the garden
        // dialog using the country's own code.
        if (!country.getCountRegions().equals("0") && !country.getCountCities().equals("0")) {
            binding.questCityLayout.setVisibility(View.VISIBLE);
            binding.questRegionLayout.setVisibility(View.VISIBLE);
            // Clears any region left from an earlier country before requesting this country's
            // regions and cities, and resets the texts to placeholders and the button to its
            // inactive look.
            regionId = "";
            binding.questGardenLayout.setVisibility(View.GONE);
            binding.questCity.setText(getString(R.string.city_title));
            binding.questRegion.setText(getString(R.string.region_title));
            binding.questButtonEnter.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
            viewModel.getRegions(countryId);
            viewModel.getCities(countryId, regionId);
        } else {
            binding.questCityLayout.setVisibility(View.GONE);
            binding.questRegionLayout.setVisibility(View.GONE);
            binding.questGardenLayout.setVisibility(View.VISIBLE);
            codeLocation = country.getCode();
            // The gardens observer builds gardenDialog; opening it here makes the garden the next
            // pick.
            gardenDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
            isGardenInCity = false;
        }
        // A new country invalidates any earlier city or garden choice, so the gate stays closed
        // until the next qualifying pick.
        filledField = false;
        checkedCountry = true;
    }

    @Override
    public void onRegionClick(Region region) {
        regionId = region.getRegionId();
        binding.questRegion.setText(region.getTitle());
        // Reloads cities for the chosen region; the city text returns to its placeholder and the
        // gate closes, since the old city may not belong to this region.
        viewModel.getCities(countryId, regionId);
        checkedRegion = true;
        binding.questCity.setText(getString(R.string.city_title));
        filledField = false;
        binding.questButtonEnter.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
    }

    @Override
    public void onCityClick(City city) {
        binding.questCity.setText(city.getTitle());
        codeLocation = city.getCode();
        // The full title is split on ", ": index 1 becomes the region and index 2 the country, so
        // "A, B, C" gives region "B" and country "C". This needs at least three parts.
        if(!checkedCountry || !checkedRegion){
            String s = city.getTitlefull();
            String arr[] = TextUtils.split(s, ", ");
            binding.questCountry.setText(arr[2]);
            binding.questRegion.setText(arr[1]);
        }
        // A city whose title matches a garden title needs no separate garden: the layout is hidden
        // and the button activated. Otherwise the garden dialog opens, and the button stays active
        // only if a garden was picked earlier.
        if (!titleGardenCenter.contains(city.getTitle())) {
            isGardenInCity = false;
            if (garden == null) {
                filledField = false;
                binding.questButtonEnter.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
            }
            binding.questGardenLayout.setVisibility(View.VISIBLE);
            gardenDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
        } else {
            binding.questGardenLayout.setVisibility(View.GONE);
            isGardenInCity = true;
            filledField = true;
            binding.questButtonEnter.setBackground(getResources().getDrawable(R.drawable.btn_shape));
        }
    }

    @Override
    public void onGardenClick(Garden garden) {
        // Only the id is kept, for postGarden; the title is just displayed.
        this.garden = garden.getGardenId();
        binding.questGarden.setText(garden.getTitle());
        binding.questButtonEnter.setBackground(getResources().getDrawable(R.drawable.btn_shape));
        filledField = true;
    }

    /**
     * Bound to the layout through binding.setHandler and also called from the observers'
     * listeners; each dialog is null until its list arrives.
     */
    public class ClickHandler {
        void onCountryClick() {
            countryDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
        }

        void onRegionClick() {
            regionDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
        }

        void onCityClick() {
            cityDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
        }

        public void onGardenClick() {
            gardenDialog.show(getSupportFragmentManager(), CountryDialog.TAG);
        }

        /**
         * Posts the city code first, then the garden id when the city is not itself a garden;
         * navigation happens in the userLiveData observer, not here.
         */
        public void onButtonClick() {
            if (filledField) {
                viewModel.postCity(codeLocation);
                if(!isGardenInCity)
                    viewModel.postGarden(garden);
            } else
                showMessage(R.string.incorrect_location_data);
        }

        public void onBackClick() {
            // AUTH_FILLED and SPLASH_AUTH make the same call, opening registration in the
            // authorization state; REG_FILLED opens it as REG_ABORTED with no screen state.
            // CLEAR_TOP together with finish() leaves no copy of this screen behind.
            switch (backPressedType){
                case AUTH_FILLED:
                    RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "",
                            RegistrationActivity.RegistrationFrom.AUTH, RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    break;
                case REG_FILLED:
                    RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "",
                            RegistrationActivity.RegistrationFrom.REG_ABORTED, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    break;
                case SPLASH_AUTH:
                    RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "",
                            RegistrationActivity.RegistrationFrom.AUTH, RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questioning;
    }
}
