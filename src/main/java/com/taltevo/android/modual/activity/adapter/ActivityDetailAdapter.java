/*
 * Builds the pages of an activity detail ViewPager from a post JSON and the activity. A detail web
 * page is always at position 0, an achievements web page comes next when ActivityUtils reports
 * achievements, and an EvaluateFragment for comments comes last when the post's interact flag
 * allows comments. Titles and fragments are kept in two SparseArrays under the same consecutive
 * keys, so a position maps straight to both. Callers report the selected page through
 * setmCurrentItemIndex and forward load-more and input-dialog queries to the comment page.
 */
package com.taltevo.android.modual.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.fragment.EvaluateFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostDTO;

public class ActivityDetailAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;

    /**
     * Position of the comment page: 1 without achievements, 2 with them. It is set even when
     * comments are not allowed, and then it equals getCount, a position that has no page.
     */
    public int indexOfEvaluateFragment = 0;

    public SparseArray<String> stringSparseArray = new SparseArray<>();

    private SparseArray<Fragment> fragments = new SparseArray<>();

    private EvaluateFragment evaluateFragment;
    private int mCurrentItemIndex = 0;

    public ActivityDetailAdapter(FragmentManager fm, String json, ActivityDTO activityDTO) {
        super(fm);
        this.fm = fm;
        PostDTO topic = GsonHelper.fromJson(json, PostDTO.class);

        //详情
        stringSparseArray.append(0, "详情");
        fragments.append(0, WebViewFragment.newInstance(topic.getContentUrl(), null, true));

        // Next free key; it advances only when an optional page is added, so the keys stay
        // consecutive from 0.
        int index = 1;
        //成果展示
        if (!ActivityUtils.isAchievementEmpty(activityDTO)) {
            stringSparseArray.append(index, "成果展示");
            fragments.append(index, WebViewFragment.newInstance(ActivityUtils.getAchievementUrl(activityDTO), null, true));
            index++;
        }
        indexOfEvaluateFragment = index;
        if (InteractFlag.fromCode(topic.getInteractFlag()) == InteractFlag.SUPPORT) {//允许评论

            // A null or zero child count gives a plain title; otherwise the count is shown in
            // parentheses, so 5 children give a title ending in (5).
            if (topic.getChildCount() == null || topic.getChildCount() == 0) {
                //评论
                stringSparseArray.append(index, "评论");
            } else {
                //评论 x
                stringSparseArray.append(index, "评论(" + topic.getChildCount() + ")");
            }
            evaluateFragment = EvaluateFragment.newInstance(json);
            fragments.append(index, evaluateFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return stringSparseArray.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager treat every page as changed on notifyDataSetChanged, so all pages are
        // instantiated again.
        return POSITION_NONE;
    }

    public int getIndexOfEvaluateFragment() {
        return indexOfEvaluateFragment;
    }

    public Fragment getCurrentItem() {
        // Uses the index last passed to setmCurrentItemIndex, not the pager's own selection, so
        // the caller must keep it updated on page changes.
        return getItem(mCurrentItemIndex);
    }

    public int geCurrentItemIndex() {
        return mCurrentItemIndex;
    }

    public void setmCurrentItemIndex(int mCurrentItemIndex) {
        this.mCurrentItemIndex = mCurrentItemIndex;
    }


    public void onEvaluateLoadMore() {
        // evaluateFragment is null when comments are not allowed; then this does nothing and
        // isShowInputDialog returns false.
        if (evaluateFragment != null) {
            evaluateFragment.onLoadMore();
        }
    }

    public boolean isShowInputDialog() {
        return (evaluateFragment != null) && evaluateFragment.isShowInputDialog();
    }
}
