/*
 * Reaches the sorting screen through the main screen's chat-order dialog with custom order
 * checked, and moves rows through the adapter's onRowMoved. It saves with the toolbar's last
 * button, then checks the saved order both in the server user's flags and in the main screen's
 * lists. openSorting builds the screen with a Robolectric controller so that turn can recreate it.
 * turn waits until the view model's LiveData holds a list, recreates the screen, and waits for the
 * refetched list to replace the held one. The tests cover the garden tab, the chats inside a
 * group, and recreation of both the top-level screen and the group screen.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.ui.chats.GardenFragment;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsInGroupActivity;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsInGroupTouchHelper;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsTouchHelper;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

/** Custom order by dragging chats by their handles, at the top level and inside a group; the server returns the saved order. */
public class SortingChatsTest extends MainScreenBase {

    @Test
    public void dragAChatAndSaveTheGardenOrder() {
        MainActivity main = openMain();
        tab(main, 0, GardenFragment.class);
        SortingChatsActivity sorting = openSorting(main).get();
        RecyclerView list = sorting.findViewById(R.id.sorting_chat_recycler_view);
        row(list, "Акции сада");
        assertEquals("Администрация сада\nАкции сада\n", rows(list));
        save(sorting);
        // Saving with nothing moved starts no activity.
        assertNull(shadowOf(sorting).getNextStartedActivity()); // nothing moved yet

        ((SortingChatsTouchHelper.ItemTouchHelperContract) list.getAdapter()).onRowMoved(1, 0);
        // Moving row 1 to position 0 swaps the two garden chats, so "Администрация сада, Акции
        // сада" becomes "Акции сада, Администрация сада".
        waitFor(() -> rows(list).equals("Акции сада\nАдминистрация сада\n"));
        save(sorting);
        Intent back = nextActivity(sorting);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("frgToLoad", -1));
        // With FLAG_ACTIVITY_CLEAR_TASK, the new main screen replaces the whole task and opens on
        // tab 0.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // This is waited for, because the save request can finish after the screen has changed.
        waitFor(() -> "Y".equals(server.user(Seed.USER_PHONE).get("AdminChatCustomSortOrder").getAsString()));

        RecyclerView garden = tab(open(back), 0, GardenFragment.class).findViewById(R.id.rvChat);
        row(garden, "Администрация сада");
        // The reopened garden tab shows the order that was saved on the server.
        assertEquals("Акции сада\nАдминистрация сада\n", rows(garden));
    }

    @Test
    public void dragAChatInsideAGroupAndSaveIt() {
        MainActivity main = openMain();
        tab(main, 1, NewChatFragment.class);
        SortingChatsActivity sorting = openSorting(main).get();
        // Tapping the clickable area of a group row opens that group's sorting screen with its id
        // in "groupId".
        row(sorting.findViewById(R.id.sorting_chat_recycler_view), "Обмен опытом").findViewById(R.id.clickableArea).performClick();
        Intent in = nextActivity(sorting);
        assertEquals(Seed.GROUP, in.getStringExtra("groupId"));
        SortingChatsInGroupActivity group = open(in);
        RecyclerView list = group.findViewById(R.id.sorting_chat_recycler_view);
        row(list, "Томаты");
        assertEquals("Розы\nТоматы\n", rows(list));
        ((SortingChatsInGroupTouchHelper.ItemTouchHelperContract) list.getAdapter()).onRowMoved(0, 1);
        // Moving row 0 to position 1 swaps "Розы" and "Томаты". Inside a group, saving finishes
        // the screen instead of starting MainActivity.
        save(group);
        assertTrue(group.isFinishing());
        waitFor(() -> "Y".equals(server.user(Seed.USER_PHONE).get("BaseChatCustomSortOrder").getAsString()));

        RecyclerView chats = tab(openMain(), 1, NewChatFragment.class).findViewById(R.id.chat_rv_chat);
        // Tapping the group row opens its chats within the same list.
        row(chats, "Обмен опытом").performClick();
        row(chats, "Розы");
        assertEquals("Томаты\nРозы\n", rows(chats));
    }

    @Test
    public void turningThePhoneListsEachChatOnce() {
        MainActivity main = openMain();
        tab(main, 1, NewChatFragment.class);
        SortingChatsActivity sorting = turn(openSorting(main), model -> model.chatsLiveData);
        RecyclerView list = sorting.findViewById(R.id.sorting_chat_recycler_view);
        row(list, "Обмен опытом");
        // After the recreation each chat appears once, in this order.
        assertEquals("Обмен опытом\nОбщий чат\nНовости\n", rows(list));

        row(list, "Обмен опытом").findViewById(R.id.clickableArea).performClick();
        // The group screen is built through a controller from the sorting screen's intent, so it
        // can be recreated as well.
        SortingChatsInGroupActivity group = turn(Robolectric.buildActivity(SortingChatsInGroupActivity.class, nextActivity(sorting)).setup(),
                model -> model.chatsInGroupLiveData);
        RecyclerView inGroup = group.findViewById(R.id.sorting_chat_recycler_view);
        row(inGroup, "Томаты");
        assertEquals("Розы\nТоматы\n", rows(inGroup));
    }

    /** The sort dialog's "set order" with custom order checked, as a person reaches the sorting screen. */
    private static ActivityController<SortingChatsActivity> openSorting(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.toolbar_item_chats_order);
        dialogShowing("Порядок чатов");
        tapInDialog(R.id.check_box_input_by_user);
        tapInDialog(R.id.button_set_order);
        // Built with a controller rather than opened, so the caller can recreate it.
        return Robolectric.buildActivity(SortingChatsActivity.class, nextActivity(main)).setup();
    }

    /** Turns the phone once the screen shows its list: the screen is made anew with its view model kept, which hands it the list it holds and fetches
     *  the list again; returns the new screen once that fetch has reached it. */
    private static <T extends FragmentActivity> T turn(ActivityController<T> screen, Function<SortingChatsActivityViewModel, LiveData<?>> chats) {
        // The view model survives recreate, so this LiveData stays the same object across it.
        LiveData<?> data = chats.apply(ViewModelProviders.of(screen.get()).get(SortingChatsActivityViewModel.class));
        // Waiting for the first list makes sure the held value is not null before the recreation.
        waitFor(() -> data.getValue() != null);
        Object held = data.getValue();
        screen.recreate();
        // Compared by identity: the wait ends once the refetched list replaces the one held across
        // the recreation.
        waitFor(() -> data.getValue() != held);
        return screen.get();
    }

    /** The check-mark button at the end of the toolbar. */
    private static void save(Activity sorting) {
        ViewGroup toolbar = sorting.findViewById(R.id.linear_layout);
        // The toolbar layout's last child is the check-mark button, so adding a view after it
        // would change what gets clicked.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
    }
}
