/*
 * Pager adapter whose pages and tab titles are supplied by the caller: titles come from an
 * ArrayList and pages from a SparseArray keyed by position. The adapter keeps both references, so
 * later edits by the caller are seen on the next refresh.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import java.util.ArrayList;

public class ParkTabAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> fragmentSparseArray;
    private ArrayList<String> texts;

    public ParkTabAdapter(FragmentManager fm, ArrayList<String> texts, SparseArray<Fragment> fragmentSparseArray) {
        super(fm);
        this.texts = texts;
        this.fragmentSparseArray = fragmentSparseArray;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentSparseArray.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows texts.size(), so the SparseArray must hold a fragment for every
        // index below that size.
        return texts.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return texts.get(position);
    }

    //当fragment有变化时会执行这个方法
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild all
        // pages, so changes to the caller's arrays show up.
        return POSITION_NONE;
    }
}
