/*
 * Drives the signed-in main screen through its tabs with Robolectric against the test server. It
 * checks what the garden, chats and guides tabs show and what a tap on each of their items opens.
 * Each test opens MainActivity through openMain or its own controller, selects a tab with tab,
 * then waits for rows by their text before it taps or asserts, because the lists fill only after
 * the server's replies come back. A screen that gets opened is checked through the intent the
 * activity started next, not by running it. Effects on the server, such as memberships, read marks
 * and request counts, are read back from the shared server object.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.ui.chats.GardenFragment;
import ru.zenmerex.sianie.ui.chats.GuidesFragment;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** The main screen's tabs: garden, chats with the new-chats strip, guides, and mark all read. */
public class MainTabsTest extends MainScreenBase {

    @Test
    public void gardenTabShowsSectionsButtonAndAdminChats() {
        MainActivity main = openMain();
        View garden = tab(main, 0, GardenFragment.class);
        RecyclerView list = garden.findViewById(R.id.rvChat);
        // Waiting for the admin chat's row first means the garden has loaded before the visible
        // texts are collected in one pass.
        row(list, "Администрация сада");
        String seen = visibleTexts(main);
        // The assertion message is the whole collected text, so a failure shows what the screen
        // did show.
        for (String s : new String[]{"Краснодар", "Товары", "Акции", "Контакты", "Задать вопрос", "Акции сада"}) assertTrue(seen, seen.contains(s));

        // three sections and two button chats: each is its own tile, apart from the others, and a tap on it opens its target
        ViewGroup container = garden.findViewById(R.id.containerLayout);
        // tiles refills this list on every check. The wait ends only when five sized, clickable
        // tiles exist and no layout is pending, so their positions are final before the overlap
        // check.
        List<View> tiles = new ArrayList<>();
        waitFor(() -> tiles(container, tiles) == 5 && !container.isLayoutRequested());
        // Every pair is compared in both orders, and a tile is skipped only against itself. Two
        // tiles whose areas overlap fail the test, while tiles that only share an edge pass, since
        // Rect.intersects needs a non-empty overlap.
        for (View a : tiles) for (View b : tiles) assertTrue(a == b || !Rect.intersects(bounds(a), bounds(b)));
        // The tiles are in child order: link, button chat, link, link, button chat. tap goes
        // through the window's touch dispatch rather than performClick, so a tile covered by
        // another view would not get the tap.
        tap(tiles.get(0));
        // A link tile starts an activity whose data is the section's address.
        assertEquals("https://example.com/products", nextActivity(main).getDataString());
        tap(tiles.get(1));
        assertEquals(Seed.BUTTON_CHAT, chatOpened(main).getChatId());
        tap(tiles.get(2));
        assertEquals("https://example.com/sales", nextActivity(main).getDataString());
        tap(tiles.get(3));
        assertEquals("https://example.com/contacts", nextActivity(main).getDataString());
        tap(tiles.get(4));
        // The second button chat is checked against its literal id rather than a Seed constant.
        assertEquals("15", chatOpened(main).getChatId());
        row(list, "Администрация сада").performClick();
        assertEquals(Seed.GARDEN_CHAT, chatOpened(main).getChatId());

        // Opening a group replaces the garden list with the group's own chats, so the admin chat's
        // row must be gone. The back strip then restores the list and hides itself again.
        row(list, "Акции сада").performClick();
        row(list, "Скидки недели");
        assertNull(rowWithText(list, "Администрация сада"));
        row(list, "Новинки").performClick();
        assertEquals("13", chatOpened(main).getChatId());
        garden.findViewById(R.id.lytBack).performClick();
        row(list, "Администрация сада");
        assertEquals(View.GONE, garden.findViewById(R.id.lytBack).getVisibility());
    }

    @Test
    public void backFromAGardenGroupAfterTurningThePhoneReloadsTheGardenOnce() {
        signIn(Seed.USER_PHONE);
        // Built by hand rather than with openMain, so the controller can recreate the activity as
        // a configuration change does.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        RecyclerView list = tab(screen.get(), 0, GardenFragment.class).findViewById(R.id.rvChat);
        row(list, "Акции сада").performClick();
        row(list, "Скидки недели");
        // recreate destroys this activity and builds a new one, and the old list view is dropped.
        // That is why the list is looked up again in the new activity's fragment.
        screen.recreate();
        list = tab(screen.get(), 0, GardenFragment.class).findViewById(R.id.rvChat);
        row(list, "Скидки недели");
        letRequestsReturn(); // the new view asks for the garden and then the group again
        // The count is taken only after the recreated view's own requests have returned, so only
        // requests caused by the back press are counted.
        long reloadsBefore = gardenReloads();
        screen.get().onBackPressed();
        row(list, "Администрация сада");
        letRequestsReturn();
        // Exactly one more request for the current garden is expected: none would leave the
        // group's data on screen, and two would mean the garden loaded twice.
        assertEquals(reloadsBefore + 1, gardenReloads());
    }

    private static long gardenReloads() {
        // Every logged request line holding the garden path counts, so repeats of the same request
        // each add one.
        return server.requestLines().stream().filter(line -> line.contains("/gardens/current")).count();
    }

    /** Lets the requests under way come back. */
    private static void letRequestsReturn() {
        // Waits a fixed half second of wall-clock time and inspects no request, so it covers only
        // replies that arrive within that time.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void chatsTabShowsSubscribedChatsWithUnreadAndOpensThem() {
        MainActivity main = openMain();
        View chats = tab(main, 1, NewChatFragment.class);
        RecyclerView list = chats.findViewById(R.id.chat_rv_chat);
        // Waiting for both rows before reading the order keeps rows from running while the list is
        // only partly filled.
        View general = row(list, "Общий чат");
        row(list, "Новости");
        assertEquals("Обмен опытом\nОбщий чат\nНовости\n", rows(list)); // groups first, then the server's order
        assertTrue(visibleTexts(general), visibleTexts(general).contains("Я посадил томаты"));
        // The row's own indicator shows that chat's unread count, here one.
        assertEquals("1", ((TextView) general.findViewById(R.id.indicatorChat)).getText().toString());
        waitFor(() -> "3".equals(badge(main, 1))); // unread in chats 1, 2 and 4

        general.performClick();
        AdminChat opened = chatOpened(main);
        assertEquals(Seed.CHAT_GENERAL, opened.getChatId());
        // Tapping the group row lists its child chats in place of the top-level list, and the back
        // button brings the top level back.
        row(list, "Обмен опытом").performClick();
        row(list, "Томаты");
        assertEquals("Розы\nТоматы\n", rows(list));
        chats.findViewById(R.id.btn_chats_back).performClick();
        row(list, "Общий чат");
        waitFor(() -> "4".equals(badge(main, 0))); // the garden's count, drawn with the chats' next one
    }

    @Test
    public void typingInAChatShowsInItsRow() {
        MainActivity main = openMain();
        RecyclerView list = tab(main, 1, NewChatFragment.class).findViewById(R.id.chat_rv_chat);
        row(list, "Общий чат");
        // A second device signs in on the server as another user, and the returned key is used to
        // sign that device's socket handshake.
        String key = server.signIn("other-device", Seed.OTHER_PHONE);
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                // When the server asks for the handshake, the reply is signed with the hex MD5 of
                // the device id, the word heandshake and the key, joined in that order.
                if (text.contains("heandshake")) ws.send("{\"type\":\"heandshake\",\"deviceID\":\"other-device\",\"sign\":\""
                        + ByteString.encodeUtf8("other-deviceheandshake" + key).md5().hex() + "\"}");
            }
        });
        String start = "{\"type\":\"start\",\"chatID\":\"" + Seed.CHAT_GENERAL + "\"}";
        // The start event is sent again on every check of the wait, not just once. The wait ends
        // only when the row names who is typing.
        waitFor(() -> other.send(start) && visibleTexts(row(list, "Общий чат")).contains("Ольга Смирнова: Печатает..."));
        other.send("{\"type\":\"stop\",\"chatID\":\"" + Seed.CHAT_GENERAL + "\"}");
        // After stop the row must lose the typing text. The next line starts typing again to show
        // that the state can come back.
        waitFor(() -> !visibleTexts(row(list, "Общий чат")).contains("Печатает"));
        waitFor(() -> other.send(start) && visibleTexts(row(list, "Общий чат")).contains("Печатает"));
        row(list, "Обмен опытом").performClick(); // the group's list has no row of the chat being typed in
        row(list, "Томаты");
        assertFalse(visibleTexts(list).contains("Печатает"));
        // Close code 1000 is the WebSocket normal closure.
        other.close(1000, null);
    }

    @Test
    public void subscribingToANewChatMovesItIntoTheList() {
        MainActivity main = openMain();
        View chats = tab(main, 1, NewChatFragment.class);
        RecyclerView strip = chats.findViewById(R.id.rv_new_chat);
        row(strip, "Барахолка").performClick();
        // dialogShowing waits for the chat's title, so the dialog's texts are read only after its
        // bindings have run.
        assertTrue(dialogShowing("Барахолка").contains("Подписаться на чат?"));
        // textView4 is the confirming choice. The chat must then appear in the main list, and the
        // server must record the membership as SUBSCRIBED.
        tapInDialog(R.id.textView4);
        row(chats.findViewById(R.id.chat_rv_chat), "Барахолка");
        assertEquals("SUBSCRIBED", server.membership(Seed.USER_ID, Seed.CHAT_NEW));
        // The wait ends only when the strip is hidden after the subscription.
        waitFor(() -> strip.getVisibility() == View.GONE);
    }

    @Test
    public void hidingANewChatRemovesItFromTheStrip() {
        MainActivity main = openMain();
        View chats = tab(main, 1, NewChatFragment.class);
        RecyclerView strip = chats.findViewById(R.id.rv_new_chat);
        row(strip, "Барахолка").performClick();
        dialogShowing("Барахолка");
        // textView5 is the other choice. The server records HIDDEN, the strip is hidden, and the
        // chat must not appear in the subscribed list.
        tapInDialog(R.id.textView5);
        waitFor(() -> "HIDDEN".equals(server.membership(Seed.USER_ID, Seed.CHAT_NEW)) && strip.getVisibility() == View.GONE);
        assertNull(rowWithText(chats.findViewById(R.id.chat_rv_chat), "Барахолка"));
    }

    @Test
    public void guidesTabOpensAGuidesLink() {
        MainActivity main = openMain();
        RecyclerView grid = tab(main, 2, GuidesFragment.class).findViewById(R.id.rv_guides);
        // The tap goes to the image inside the card, not to the row. The result must be a VIEW
        // intent carrying the guide's address.
        row(grid, "Уход за томатами").findViewById(R.id.guideImage).performClick();
        Intent link = nextActivity(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/guides/tomatoes", link.getDataString());
    }

    @Test
    public void markAllReadClearsUnreadAndReopensTheChatsTab() {
        MainActivity main = openMain();
        tab(main, 1, NewChatFragment.class);
        // Waiting for the badge first means read-all starts from a known count of three.
        waitFor(() -> "3".equals(badge(main, 1)));
        shadowOf(main).clickMenuItem(R.id.toolbar_item_read_all);
        Intent again = nextActivity(main);
        // The screen restarts itself: the next intent asks for tab 1 through frgToLoad, where -1
        // would mean the extra is absent, and this activity finishes.
        assertEquals(1, again.getIntExtra("frgToLoad", -1));
        assertTrue(main.isFinishing());
        // The server must list the user in the ReadBy array of the general chat's first message.
        // The id is matched with its quotes so it is not found inside a longer id.
        waitFor(() -> server.messages(Seed.CHAT_GENERAL).get(0).getAsJsonArray("ReadBy").toString().contains("\"" + Seed.USER_ID + "\""));
        MainActivity reopened = open(again);
        waitFor(() -> ((TabLayout) reopened.findViewById(R.id.tablayout)).getSelectedTabPosition() == 1);
        RecyclerView list = tab(reopened, 1, NewChatFragment.class).findViewById(R.id.chat_rv_chat);
        // After the restart both the row's indicator and the tab's badge are hidden.
        assertEquals(View.GONE, row(list, "Общий чат").findViewById(R.id.indicatorChat).getVisibility());
        assertFalse(indicator(reopened, 1).getVisibility() == View.VISIBLE);
    }

    /** Fills the list with the shown tiles (the views that take a tap) of the garden's top block; returns how many have a size. */
    private static int tiles(ViewGroup container, List<View> out) {
        out.clear();
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            // Only direct children count. A view must be visible, have a click listener and a
            // non-zero size, so hidden views and views not yet laid out are left out.
            if (v.getVisibility() == View.VISIBLE && v.hasOnClickListeners() && v.getWidth() > 0 && v.getHeight() > 0) out.add(v);
        }
        return out.size();
    }

    private static Rect bounds(View v) {
        // Bounds are in the parent's coordinates, which makes tiles of the same container directly
        // comparable.
        return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** A finger's tap on the middle of the view, given to the window as the screen would. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is taken in window coordinates. For example, a view at 40,100 of size 200 by
        // 80 is tapped at 140,140.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the down time t, with UP 50 ms later, so the pair reads as one short
        // tap with no meta state.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View indicator(MainActivity main, int tab) {
        // Each tab has a custom view, and its indicatorPage is the unread badge.
        return ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(tab).getCustomView().findViewById(R.id.indicatorPage);
    }

    private static String badge(MainActivity main, int tab) {
        View v = indicator(main, tab);
        // A hidden badge reads as the empty string, so a wait for a number keeps waiting until the
        // badge shows.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }
}
