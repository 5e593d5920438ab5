/*
 * Drives the questionnaire screen for the seeded second account as a person would: it picks
 * country, region and city from pickers filled by the server, presses the enter button, and then
 * reads the user back from the test server. openQuestionnaire signs in before opening the screen.
 * pick waits for each field to get its click listener before tapping it, so a picker is only used
 * once its list has arrived. The tests cover a city that has its own garden, a city picked first
 * with a garden chosen afterwards, and a change of region that leaves the chosen city behind.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ActivityQuestioningBinding;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.QuestioningActivityStarter;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** The questionnaire sets the location from the server's countries, regions and cities, and the garden. */
public class QuestioningTest extends AccountTestBase {

    @Test
    public void chooseCountryRegionCityAndSave() {
        QuestioningActivity quest = openQuestionnaire();
        ActivityQuestioningBinding b = binding(quest);
        pick(b.questCountryLayout, "Россия");
        pick(b.questRegionLayout, "Краснодарский край");
        pick(b.questCityLayout, "Краснодар"); // a garden centre's own city
        b.questButtonEnter.performClick();
        next(quest, MainActivity.class);
        // The location code and the garden are read from the server's copy of the user, so the
        // save must have reached the backend and not only local storage.
        assertEquals("krd", server.user(Seed.OTHER_ID).get("LocationCode").getAsString());
        assertEquals(Seed.GARDEN_CITY, server.user(Seed.OTHER_ID).get("GardenID").getAsString());
    }

    @Test
    public void noCityIsRefusedAndOtherCitiesNeedAGarden() {
        QuestioningActivity quest = openQuestionnaire();
        ActivityQuestioningBinding b = binding(quest);
        b.questButtonEnter.performClick();
        shows(quest, R.string.incorrect_location_data);

        pick(b.questCityLayout, "Минск"); // picked first: country and region come from its full title
        assertEquals("Беларусь", b.questCountry.getText().toString());
        tapInDialog("Краснодар"); // the garden picker opens by itself
        b.questButtonEnter.performClick();
        next(quest, MainActivity.class);
        // This is waited for rather than asserted at once, because the garden update can reach the
        // server after the next screen has opened.
        waitFor(() -> Seed.GARDEN_CITY.equals(server.user(Seed.OTHER_ID).get("GardenID").getAsString()));
        assertEquals("minsk", server.user(Seed.OTHER_ID).get("LocationCode").getAsString());
    }

    @Test
    public void anotherRegionAsksForItsCityAgain() {
        QuestioningActivity quest = openQuestionnaire();
        ActivityQuestioningBinding b = binding(quest);
        pick(b.questCountryLayout, "Россия");
        pick(b.questRegionLayout, "Краснодарский край");
        pick(b.questCityLayout, "Краснодар");
        // Changing the region after the city was chosen leaves no valid city, so the enter button
        // is refused once more.
        pick(b.questRegionLayout, "Московская область");
        b.questButtonEnter.performClick();
        shows(quest, R.string.incorrect_location_data);
    }

    private QuestioningActivity openQuestionnaire() {
        signIn(Seed.OTHER_PHONE);
        return open(QuestioningActivityStarter.getIntent(app, QuestioningActivity.BackPressedType.SPLASH_AUTH));
    }

    /** Opens a picker once its list has come from the server, and picks an entry. */
    private static void pick(android.view.View field, String entry) {
        // hasOnClickListeners is taken as the sign that the field's list has loaded from the
        // server.
        waitFor(field::hasOnClickListeners);
        field.performClick();
        tapInDialog(entry);
    }
}
