package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** The main screen opened for the signed-in user as the app opens it, and what its tabs and lists show. */
@Config(qualifiers = "h1200dp") // tall enough to show every row of the seed's lists
public abstract class MainScreenBase extends ChatTestBase {

    @Before
    public void leaveGroups() { // the app keeps the open group in static fields
        App.setCurrentGroupID(null);
        App.setCurrentAdminGroupID(null);
    }

    protected MainActivity openMain() {
        signIn(Seed.USER_PHONE);
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Selects a tab as a tap on it does, and returns the view of its fragment once it exists. */
    protected static View tab(MainActivity main, int position, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(position).select();
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** Picks an item of the drawer's menu as a tap on it does. */
    protected static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nv)).getMenu().performIdentifierAction(item, 0);
    }

    /** Waits until a list shows a row with this text and returns the row. */
    protected static View row(ViewGroup list, String text) {
        waitFor(() -> rowWithText(list, text) != null);
        return rowWithText(list, text);
    }

    /** The texts of a list's rows, in order, one row a line. */
    protected static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(textView(list.getChildAt(i), "").getText()).append('\n');
        return out.toString();
    }

    /** Waits until the dialog shown last shows this text (its bindings have run), and returns its texts. */
    protected static String dialogShowing(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The chat the activity opened next, after checking that it opened the chat screen. */
    protected static AdminChat chatOpened(Activity from) {
        Intent next = nextActivity(from);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        return (AdminChat) next.getSerializableExtra("ru.zenmerex.sianie.ui.chats.chat.adminChatStarterKey");
    }
}
