/*
 * Screen that loads the hotline subjects of the current community and shows one pager page per
 * subject, with a tab strip. onCreate builds the views, registers the retry listener and sends the
 * first request. The request's callbacks then set the UiSceneView state (success, empty or
 * failed), and on success they build the pager adapter from the subjects gathered in
 * mHotlineSubjects. A retry from the scene view sends the same request again, with this activity
 * as the callback.
 */
package com.taltevo.android.modual.hotlines;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.adapter.HotlinesViewpagerAdapter;
import com.taltevo.android.rest.hotline.GetHotlineSubjectRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetHotlineSubjectCommand;
import com.taltevo.rest.servicehotline.GetHotlineSubjectResponse;
import com.taltevo.rest.servicehotline.GetHotlineSubjectRestResponse;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

@Router(value = {"park-service/hot-line", "hot-line/index"}, stringParams = {"displayName"})
public class HotlinesActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener, RestCallback {

    private UiSceneView mUiSceneView;
    private FrameLayout mLayoutRoot;
    private LinearLayout mLayoutContent;

    private ViewPager mViewPager;
    private HotlinesViewpagerAdapter mHotlinesViewpagerAdapter;
    private TabLayout mTabLayout;
    private View mDivider;

    private List<HotlineSubject> mHotlineSubjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotlines);
        initViews();
        initListeners();
        getHotlineSubject();
    }

    private void initViews() {
        // mActionBarTitle comes from the base activity; the title is replaced only when it is
        // non-empty.
        if (!Utils.isNullString(mActionBarTitle))
            setTitle(mActionBarTitle);
        mLayoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        mLayoutContent = (LinearLayout) findViewById(R.id.layout_content);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mDivider = findViewById(R.id.top_divider);

        mViewPager = (ViewPager) findViewById(R.id.pager);

        // The scene view is built around the content layout and attached to the root frame; the
        // updateUIStatus calls below switch it between loading success, empty and failed states.
        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mUiSceneView.attachTo(mLayoutRoot);
    }

    private void initListeners() {
        mUiSceneView.setOnRetryListener(this);
    }

    // Shows the tabs and their divider only when there is more than one subject
    private void setTabEnable(boolean hasTabs) {

        if (hasTabs) {
            mTabLayout.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

    }

    @Override
    public void onUiSceneRetry() {
        getHotlineSubject();
    }


    // Asks for subjects owned by the community entity type, using the id from CommunityHelper; the
    // result arrives in onRestComplete, onRestError or onRestStateChanged on this activity.
    private void getHotlineSubject() {
        GetHotlineSubjectCommand command = new GetHotlineSubjectCommand();
        command.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());

        GetHotlineSubjectRequest request = new GetHotlineSubjectRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Marks loading as successful before looking at the data; an empty result then switches
        // the scene to EMPTY.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        // The cast depends on this activity being set as the callback only for
        // GetHotlineSubjectRequest, as in getHotlineSubject.
        GetHotlineSubjectResponse getHotlineSubjectResponse = ((GetHotlineSubjectRestResponse) response).getResponse();
        if (null != getHotlineSubjectResponse) {
            // Subjects are appended to the existing list rather than replacing it.
            mHotlineSubjects.addAll(getHotlineSubjectResponse.getSubjects());
        }
        if (mHotlineSubjects.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            // With exactly one subject, the tab strip and divider are hidden and the single page
            // fills the pager.
            setTabEnable(mHotlineSubjects.size() > 1);
            mHotlinesViewpagerAdapter = new HotlinesViewpagerAdapter(getSupportFragmentManager(), mHotlineSubjects);
            mViewPager.setAdapter(mHotlinesViewpagerAdapter);
            int count = mHotlinesViewpagerAdapter.getCount();
            // Keeps at most five pages on each side of the current one: 8 subjects give a limit of
            // 5 and scrollable tabs, while 3 subjects give a limit of 3 and fixed tabs.
            mViewPager.setOffscreenPageLimit(count > 5 ? 5 : count);
            mTabLayout.setTabMode(count > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            // Linked after setAdapter, so the tabs take their labels from the adapter's
            // getPageTitle.
            mTabLayout.setupWithViewPager(mViewPager);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state counts as a failure; every other state leaves the scene unchanged.
        switch (state) {
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            default:
                break;
        }
    }
}
