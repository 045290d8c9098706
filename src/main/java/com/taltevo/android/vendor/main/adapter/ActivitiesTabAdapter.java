/*
 * Supplies one ActivitiesFragment per ActivityCategoryDTO to a pager, titled by the category name.
 * All fragments are created up front in a SparseArray keyed by position. getCount and getItem read
 * that array while getPageTitle reads the list, so both must stay the same length. update removes
 * every old fragment from the FragmentManager, builds new ones and notifies. getItemPosition
 * returning POSITION_NONE then makes the pager drop and re-request every page.
 */
package com.taltevo.android.vendor.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.util.SparseArray;

import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.common.ActivityActionData;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesTabAdapter extends FragmentPagerAdapter {
    private ActivityActionData mActionData;
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();
    private SparseArray<ActivitiesFragment> mFragments = new SparseArray<>();

    public ActivitiesTabAdapter(FragmentManager fm, ActivityActionData actionData, List<ActivityCategoryDTO> activityCategoryDTOs) {
        super(fm);
        this.mActionData=actionData;
        // A null list keeps the empty default, giving zero pages.
        if(null!=activityCategoryDTOs){
            this.mActivityCategoryDTOs = activityCategoryDTOs;
        }

        for (int i=0,size=mActivityCategoryDTOs.size();i<size;i++){
            mFragments.put(i,ActivitiesFragment.newInstance(mActionData,mActivityCategoryDTOs.get(i)));
        }
    }

    public void update(FragmentManager fm,ActivityActionData actionData, List<ActivityCategoryDTO> activityCategoryDTOs){
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // FragmentPagerAdapter looks up an existing fragment by tag before calling getItem, so
            // the old instances are removed to keep them from being reattached.
            // commitAllowingStateLoss lets this run even after the activity state is saved.
            transaction.remove(mFragments.get(i));
        }
        transaction.commitAllowingStateLoss();
        mFragments.clear();

        this.mActionData=actionData;
        // A null list keeps the previous categories, which are then rebuilt with the new
        // actionData.
        if(null!=activityCategoryDTOs){
            this.mActivityCategoryDTOs = activityCategoryDTOs;
        }

        for (int i=0,size=mActivityCategoryDTOs.size();i<size;i++){
            mFragments.put(i,ActivitiesFragment.newInstance(mActionData,mActivityCategoryDTOs.get(i)));
        }
        notifyDataSetChanged();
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
        return mActivityCategoryDTOs.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Forwards the tap to every fragment, not only the one on screen.
     */
    public void onCurrentPageClick(){
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).onCurrentPageClick();
        }
    }
}
