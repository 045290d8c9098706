/*
 * Hosts a tabbed ViewPager of child pages for the user's shares or favourites and sets the screen
 * title to match. The actionActivity overloads and actionFavActivity pass the action type in a
 * bundle to FragmentLaunch, and parseArgument reads it back from the host activity's intent
 * extras. The pager adapter receives that type, and the title uses mActionBarTitle when set,
 * otherwise a string chosen by the type.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.mine.adapter.PostAndActivityOfMineFragmentPagerAdapter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;

/**
 * 我的活动和帖子
 */
public class PostAndActivityOfMineFragment extends BaseFragment {

    /**
     * The second overload also adds a "displayName" extra, which this file never reads.
     */
    public static void actionActivity(Context context, int actionTpe) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionTpe);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }
    public static void actionActivity(Context context, int actionTpe,String displayName) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionTpe);
        bundle.putString("displayName", displayName);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    /**
     * Writes the favourite type into the caller's bundle before launching.
     */
    public static void actionFavActivity(Context context, Bundle bundle) {
        bundle.putInt(KEY_ACTION_TYPE, ACTION_TYPE_FAVORITE);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    /**
     * Shares the key string with MyActivitiesFragment, but uses its own numeric values.
     */
    public static final int ACTION_TYPE_MINE = 0x01;
    public static final int ACTION_TYPE_FAVORITE = 0x02;
    public static final String KEY_ACTION_TYPE = "action_type";
    private int actionType = ACTION_TYPE_MINE;
    private ViewPager mViewPager;
    private PostAndActivityOfMineFragmentPagerAdapter mPostAndActivityOfMineFragmentPagerAdapter;
    private ServicePagerHelper mTabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must be parsed before initViews, which passes it to the pager adapter.
        parseArgument();
        initViews(view);
    }

    private void initViews(View view) {
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager nests the pages inside this fragment.
        mPostAndActivityOfMineFragmentPagerAdapter = new PostAndActivityOfMineFragmentPagerAdapter(getContext(),
                getChildFragmentManager(),
                actionType);
        mViewPager.setAdapter(mPostAndActivityOfMineFragmentPagerAdapter);
        // Tabs expand to fill the strip's width, then get bound to the pager.
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
    }

    private void parseArgument() {
        // Reads the host activity's intent extras rather than fragment arguments; a missing extra
        // falls back to ACTION_TYPE_MINE.
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_MINE);

        // A title already present in mActionBarTitle wins; otherwise the type picks the title, and
        // any other type leaves it unset.
        if(Utils.isNullString(mActionBarTitle)){
            switch (actionType) {
                case ACTION_TYPE_MINE:
                    setTitle(R.string.menu_share_of_mine);
                    break;
                case ACTION_TYPE_FAVORITE:
                    setTitle(R.string.menu_favotite_of_mine);
                    break;
            }
        }else{
            setTitle(mActionBarTitle);
        }

    }

}
