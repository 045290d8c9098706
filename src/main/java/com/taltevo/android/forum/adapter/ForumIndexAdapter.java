/*
 * Pager adapter that shows one placeholder fragment for each launch-pad app, titled with the app's
 * name. The constructor builds every fragment up front into a sparse array keyed by page index.
 * The page count and page lookups come from that array.
 */
package com.taltevo.android.forum.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.ArrayList;
import java.util.List;

public class ForumIndexAdapter extends FragmentPagerAdapter {

    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    private SparseArray<Fragment> mFragments;

    private int forumPosition;

    public ForumIndexAdapter(FragmentManager fm, List<LaunchPadApp> launchPadApps){
        super(fm);
        mFragments = new SparseArray<Fragment>();
        // A null list leaves the empty default in place, which gives zero pages.
        if(launchPadApps != null){
            mLaunchPadApps = launchPadApps;
        }
        int index = 0;
        // Fragments exist only for the apps present now. The list is kept by reference, so later
        // changes to it alter the titles but not the page count.
        for(LaunchPadApp app : mLaunchPadApps){
            mFragments.put(index , TodoFragment.newInstance());
            index++;
        }
    }

    /**
     * The ID is the page position, so each page keeps its ID across adapter instances and
     * restored fragments are found again.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This index matches the fragment key because both were assigned in the same loop order.
        return mLaunchPadApps.get(position).getName();
    }

    public int getForumPosition() {
        return forumPosition;
    }
}
