/*
 * Tests the main screen's toolbar and drawer actions against the test server, with the user's chat
 * sort flags read back from the server through flag. Most tests open the screen with openMain from
 * MainScreenBase, act through the menu, a dialog or a tab, then wait for the server record or the
 * redrawn list. The sort tests show that the chats tab (index 1) and the garden tab (index 0) save
 * separate flag sets, BaseChat and AdminChat.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.ui.card.CardActivity;
import ru.zenmerex.sianie.ui.chats.GardenFragment;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity;
import ru.zenmerex.sianie.viewmodel.MainViewModel;

/** The main screen's toolbar and drawer: sort order, city and garden, admin chat, card promo, push token and version check. */
public class MainMenuTest extends MainScreenBase {

    @Test
    public void sortDialogSavesTheChatsFlagsAndTheTabReloadsInTheNewOrder() {
        MainActivity main = openMain();
        RecyclerView list = tab(main, 1, NewChatFragment.class).findViewById(R.id.chat_rv_chat);
        // Waits for the chats tab to load before checking its default order.
        row(list, "Новости");
        assertEquals("Обмен опытом\nОбщий чат\nНовости\n", rows(list));
        shadowOf(main).clickMenuItem(R.id.toolbar_item_chats_order);
        dialogShowing("Порядок чатов");
        tapInDialog(R.id.check_box_unread_chats);
        tapInDialog(R.id.check_box_sort_last_message);
        // Closing the dialog with cancel still saves the boxes ticked, as the waits on the flags
        // show.
        tapInDialog(R.id.cancel);
        waitFor(() -> "Y".equals(flag("BaseChatLastMessageSort")));
        assertEquals("Y", flag("BaseChatUnreadFirst"));
        assertEquals("N", flag("BaseChatCustomSortOrder"));
        // Changing the chats tab leaves the garden tab's flags alone.
        assertEquals("N", flag("AdminChatUnreadFirst"));
        waitFor(() -> rows(tab(main, 1, NewChatFragment.class).findViewById(R.id.chat_rv_chat)).equals("Обмен опытом\nНовости\nОбщий чат\n")); // newest last message first
    }

    /** Custom order is what "set order" needs; last-message order disables it and is saved without it. */
    @Test
    public void sortDialogRulesOnTheGardenTab() {
        MainActivity main = openMain();
        tab(main, 0, GardenFragment.class);
        shadowOf(main).clickMenuItem(R.id.toolbar_item_chats_order);
        dialogShowing("Порядок чатов");
        // Custom order is what enables the set-order button on the garden tab.
        tapInDialog(R.id.check_box_input_by_user);
        tapInDialog(R.id.button_set_order);
        Intent sorting = nextActivity(main);
        assertEquals(SortingChatsActivity.class.getName(), sorting.getComponent().getClassName());
        // The sorting screen gets index 0, the garden tab, and the unread-first box as unticked.
        assertEquals(0, sorting.getIntExtra("frgToLoad", -1));
        assertFalse(sorting.getBooleanExtra("unreadFirst", true));
        tapInDialog(R.id.cancel);
        // Closing the dialog saves custom order for the admin chats.
        waitFor(() -> "Y".equals(flag("AdminChatCustomSortOrder")));

        shadowOf(main).clickMenuItem(R.id.toolbar_item_chats_order);
        // The reopened dialog must show the saved custom order ticked.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.check_box_input_by_user)).isChecked());
        tapInDialog(R.id.check_box_unread_chats);
        tapInDialog(R.id.check_box_sort_last_message);
        // Ticking last-message order disables the custom-order box.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.check_box_input_by_user).isEnabled());
        // With custom order off, set order starts no sorting screen, as the later null check
        // shows.
        tapInDialog(R.id.button_set_order);
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing saves last-message order and clears custom order.
        waitFor(() -> "Y".equals(flag("AdminChatLastMessageSort")));
        assertEquals("N", flag("AdminChatCustomSortOrder"));
        assertEquals("Y", flag("AdminChatUnreadFirst"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The garden tab's change left the chats tab's unread flag as it was.
        assertEquals("N", flag("BaseChatUnreadFirst"));
    }

    @Test
    public void changingCityAndGardenFromTheDrawerReloadsTheTabs() {
        MainActivity main = openMain();
        RecyclerView adminChats = tab(main, 0, GardenFragment.class).findViewById(R.id.rvChat);
        row(adminChats, "Администрация сада");
        drawer(main, R.id.city);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_country);
        // The view model holds the cities and gardens replies the picker uses.
        MainViewModel model = ViewModelProviders.of(main).get(MainViewModel.class);
        waitFor(() -> model.gardensLiveData.getValue() != null && model.citiesLiveData.getValue() != null);
        Object firstGardens = model.gardensLiveData.getValue();
        // Asks for gardens again, so a gardens reply arrives after the cities reply, and waits for
        // a new object.
        model.getGardens(); // a gardens reply that comes after the cities reply
        waitFor(() -> model.gardensLiveData.getValue() != firstGardens);
        ((EditText) inDialog(R.id.location_search)).setText("моск"); // the search still filters the cities
        // The search still filters after the late gardens reply: "моск" leaves one city.
        waitFor(() -> ((RecyclerView) picker).getChildCount() == 1);
        textView(row((RecyclerView) picker, "Москва"), "Москва").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        textView(row((RecyclerView) picker, "Садовый центр на Ленинском"), "Садовый центр на Ленинском").performClick();
        waitFor(() -> "msk".equals(server.user(Seed.USER_PHONE).get("LocationCode").getAsString()));
        // The garden tab reloads and shows the new garden's admin chat in place of the old one.
        waitFor(() -> rowWithText(adminChats, "Администрация сада") == null && rowWithText(adminChats, "Администрация") != null);
        assertEquals(Seed.GARDEN_OTHER, server.user(Seed.USER_PHONE).get("GardenID").getAsString());
        String seen = visibleTexts(main);
        assertTrue(seen, seen.contains("Садовый центр на Ленинском") && seen.contains("Консультант") && seen.contains("Мастер-классы"));
    }

    /** Turning the phone once the city picker has loaded the gardens: the screen made anew gets them before it has a picker. */
    @Test
    public void turningThePhoneAfterTheCityPickerKeepsTheScreen() {
        signIn(Seed.USER_PHONE);
        // Built by hand rather than with openMain so the test can recreate the activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        drawer(screen.get(), R.id.city);
        MainViewModel model = ViewModelProviders.of(screen.get()).get(MainViewModel.class);
        waitFor(() -> model.gardensLiveData.getValue() != null);
        // Recreates the screen after the gardens arrived; the garden tab must still load its admin
        // chat.
        screen.recreate();
        row(tab(screen.get(), 0, GardenFragment.class).findViewById(R.id.rvChat), "Администрация сада");
    }

    @Test
    public void chatWithTheAdminOpensTheChatTheServerCreates() {
        MainActivity main = openMain();
        drawer(main, R.id.menu_chat_with_admin);
        AdminChat chat = chatOpened(main);
        assertEquals("Чат с Администратором", chat.getTitle());
        // Asks the server for the chat by its id to confirm the server created it with that title.
        JsonObject onServer = postAs(Seed.USER_PHONE, "chats/get", new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("ChatID", chat.getChatId()).build());
        assertEquals("Чат с Администратором", onServer.getAsJsonObject("Data").get("Title").getAsString());
    }

    @Test
    public void withoutAnAdminInTheGardenTheSnackbarSaysSo() {
        // The other seed user's garden has no admin chat.
        signIn(Seed.OTHER_PHONE);
        MainActivity main = open(new Intent(app(), MainActivity.class));
        drawer(main, R.id.menu_chat_with_admin);
        waitFor(() -> snackbar(main).equals("Для данного садового центра не существует чата с админстратором"));
        // No chat is opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Offered once, at the first tab change more than 30 s after the screen opened; a first visit gets the second text. */
    @Test
    public void cardPromoAppearsOnceAfterThirtySecondsAndOpensTheCard() {
        MainActivity main = openMain();
        tab(main, 1, NewChatFragment.class);
        // The first tab change right after opening offers no card.
        assertFalse(Storage.isCardDialogShowed(prefs)); // too early
        // Moves the stored visit time 31000 ms back, so the next tab change counts as more than 30
        // s after opening.
        prefs.edit().putLong("visitTime", System.currentTimeMillis() - 31000).commit();
        tab(main, 0, GardenFragment.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        WebView text = ShadowDialog.getLatestDialog().findViewById(R.id.web_text);
        // The dialog's web view gets the promo text.
        assertEquals("<p>Получите карту покупателя</p>", shadowOf(text).getLastLoadDataWithBaseURL().data);
        tapInDialog(R.id.btn_next);
        assertEquals(CardActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        assertTrue(Storage.isCardDialogShowed(prefs)); // not offered again
    }

    @Test
    public void pendingPushTokenAndAppVersionReachTheServer() {
        signIn(Seed.USER_PHONE);
        Storage.setPushToken("push-token-1", prefs);
        open(new Intent(app(), MainActivity.class));
        // The pending push token is cleared once sent, and the app version is stored.
        waitFor(() -> "".equals(Storage.getPushToken(prefs)) && "1.4.1".equals(Storage.getAppVersion(prefs)));
        // The server's device record holds the token and version the app sent.
        JsonObject device = server.device("test-device");
        assertEquals("push-token-1", device.get("PushToken").getAsString());
        assertEquals("1.4.1", device.get("Version").getAsString());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogOnce() {
        // A server version above the app's own makes the screen show the update dialog.
        server.setLatestVersion("1.5.0");
        MainActivity main = openMain();
        dialogShowing("Доступна новая версия");
        tapInDialog(R.id.btn_positive);
        Intent store = nextActivity(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Confirming opens the update link.
        assertEquals(main.getString(R.string.link_for_update), store.getDataString());
        assertTrue(Storage.isUpdateVersionDialogShowed(prefs)); // not asked again at the next start
    }

    private static String flag(String name) {
        // A sort flag of the seed user as the server stores it, such as "Y" or "N".
        return server.user(Seed.USER_PHONE).get(name).getAsString();
    }

    private static android.app.Application app() {
        // The running application, used as the context of the intents this class builds.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
