/*
 * Supplies the three tabs of a pager, pairing each position with one fragment and one title. All
 * three fragments are built once in the constructor from its arguments and stored under keys 0 to
 * 2. Titles come from a string array resource read by the same position index.
 */
package com.taltevo.android.vendor.modual.hackerspace.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.fragment.ForumFragment;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallFragment;
import com.taltevo.android.vendor.modual.hackerspace.HackerSettledInfoFragment;

/**
 * 黑客空间三个页面的 adapter
 */
public class HackerSpacePagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position; filled once in the constructor, so getItem hands back these same
     * instances rather than creating new ones.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    private final String[] titles;

    public HackerSpacePagerAdapter(FragmentManager fm, byte showPost, long forumId, String topicIdConfig, long topicId) {
        super(fm);

        // getPageTitle indexes this array directly, so the resource needs at least as many entries
        // as there are pages (three).
        this.titles = TaltevoApp.getContext().getResources()
                .getStringArray(R.array.hackerspace_tabs_items);
        fragments.append(0, HackerSettledInfoFragment.newInstance(showPost));
        fragments.append(1, ForumFragment.newInstance(forumId));
        fragments.append(2, CommunicationHallFragment.newInstance(topicIdConfig, topicId));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always 3, because the constructor appends exactly three entries.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
