/*
 * Supplies the main screen's three pages and their titles. Position 0 maps to the garden fragment,
 * position 1 to the chat fragment, and any other position to the guides. Each getItem call builds
 * a new fragment, and the pager decides when to call it.
 */
package ru.zenmerex.sianie.ui.chats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.zenmerex.sianie.R;

/**
 * The main screen's tabs: Garden, Chats, Guides. A state adapter, so that a new adapter set on the
 * pager builds fresh fragments.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GardenFragment();
            case 1:
                return new NewChatFragment();
            default:
                return new GuidesFragment();
        }
    }

    @Override
    public int getCount() {
        // Must agree with the two switches, whose default branch covers position 2; a larger count
        // would repeat the guides page and its title.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.main_pager_title_garden);
            case 1:
                return context.getString(R.string.main_pager_title_chat);
            default:
                return context.getString(R.string.main_pager_title_guides);
        }
    }
}
