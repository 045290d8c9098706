/*
 * Pager adapter that builds one HotlinesFragment per subject at construction, keys each by its
 * list position in a sparse array, and serves those instances as pages, with each subject's title
 * as the page title.
 */
package com.taltevo.android.modual.hotlines.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.rest.servicehotline.HotlineSubject;

import java.util.ArrayList;
import java.util.List;

public class HotlinesViewpagerAdapter extends FragmentPagerAdapter {

    private List<HotlineSubject> mHotlineSubjects = new ArrayList<>();
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public HotlinesViewpagerAdapter(FragmentManager fm, List<HotlineSubject> hotlineSubjects) {
        super(fm);
        this.mHotlineSubjects = hotlineSubjects;
        // With a null or empty list no fragments are built, so getCount returns 0.
        if (this.mHotlineSubjects != null && this.mHotlineSubjects.size() != 0) {
            int position = 0;
            for (HotlineSubject hotlineSubject : mHotlineSubjects) {
                fragments.append(position, HotlinesFragment.buildFragement(hotlineSubject));
                position++;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment; FragmentPagerAdapter calls this only when the fragment
        // manager holds no fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counts the fragments built, which equals the subject list's size at construction time.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mHotlineSubjects.get(position).getTitle();
    }
}
