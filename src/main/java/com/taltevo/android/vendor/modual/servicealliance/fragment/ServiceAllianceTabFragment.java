/*
 * Shows a service-alliance screen: a collapsing header with an optional poster banner and
 * description, above a tab strip and a pager with one page per category. Each load runs two
 * requests in sequence through an anonymous ServiceAllianceHandler. The topic response fills the
 * header, and its completion starts the category request, whose result builds the pager adapter.
 * Loads start when the view is created, on pull-to-refresh, on the UiSceneView retry action, and
 * when the network reconnects while the fragment is resumed. Each load ends by stopping the
 * refresh spinner and setting the UiSceneView to success, failure or no-network.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceTabAdapter;
import com.taltevo.android.vendor.modual.servicealliance.widget.ExpandableTextView;
import com.android.volley.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceTabFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener ,SwipeRefreshLayout.OnRefreshListener, NetHelper.NetStateListener, UiSceneView.OnUiSceneRetryListener {

    /**
     * Argument keys shared by actionActivity, newInstance and parseArguments; the KEY_TYPE value
     * is sent with the topic request and handed to the tab adapter, and the KEY_CATEGORY_PARENT_ID
     * value is sent with the category request.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private static final String TAG = ServiceAllianceTabFragment.class.getSimpleName();

    private long mType;
    private long mParentId;

    private ServiceAllianceHandler mHandler;

    private FrameLayout mContainer;
    private UiSceneView mUiSceneView;

    private SwipeRefreshLayout mSrlRefresh;
    private AppBarLayout mAblAppbarLayout;
    private CollapsingToolbarLayout mCtlCollapsingToolbarLayout;
    private NetworkImageView mBanner;
    private ExpandableTextView mExpandableDesc;
    private TextView mDesc;
    private View mVDivider;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private ServiceAllianceTabAdapter mTabAdapter;
    /**
     * Replaced by every category response, so it becomes null when a response carries no list.
     */
    private List<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs = new ArrayList<>();

    /**
     * Set by the topic response and read later when the category response builds
     * ServiceAllianceTabAdapter; it is true only when the banner and both description views are
     * hidden.
     */
    private boolean isShowFirstPaddingTop = false;

    /**
     * Opens this fragment in its own host through FragmentLaunch and also passes displayName;
     * newInstance below builds the same two arguments without a title, for embedding the fragment
     * directly.
     */
    public static void actionActivity(Context context, String displayName, long type, long categoryId){
        Bundle parameter = new Bundle();
        parameter.putString("displayName", displayName);
        parameter.putLong(KEY_CATEGORY_PARENT_ID, categoryId);
        parameter.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceTabFragment.class.getName(), parameter);
    }

    public static ServiceAllianceTabFragment newInstance(long type, long categoryId){
        ServiceAllianceTabFragment fragment = new ServiceAllianceTabFragment();

        Bundle parameter = new Bundle();
        parameter.putLong(KEY_CATEGORY_PARENT_ID, categoryId);
        parameter.putLong(KEY_TYPE, type);

        fragment.setArguments(parameter);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_tab, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed and is removed in onPause,
        // so onStateChange reloads only for reconnects that happen while the screen is in front.
        TaltevoApp.getNetHelper().addWeakListener(this);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to the service_alliance string when no title text is set.
        if (Utils.isNullString(mActionBarTitle))setTitle(R.string.service_alliance);
        else setTitle(mActionBarTitle);

        mContainer = (FrameLayout)findViewById(R.id.container);

        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        // The scene view wraps the refresh layout and is added to the container, so its loading,
        // failure and no-network states appear in place of the content.
        mUiSceneView = new UiSceneView(getContext(), mSrlRefresh);
        mContainer.addView(mUiSceneView.getView());

        mSrlRefresh.setColorSchemeResources(R.color.sdk_color_theme);
        mAblAppbarLayout = (AppBarLayout) findViewById(R.id.abl_appbar_layout);
        mCtlCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mBanner = (NetworkImageView) findViewById(R.id.iv_enterprise_photo);
        mExpandableDesc = (ExpandableTextView)findViewById(R.id.expand_text_view);
        mDesc = (TextView)findViewById(R.id.desc);
        mVDivider = findViewById(R.id.v_divider);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.pager);

        // This must run before onRefresh, which calls mHandler; until this line the field is null.
        initHandler();

        onRefresh();

        mSrlRefresh.setOnRefreshListener(this);
        // Lets onOffsetChanged switch pull-to-refresh off while the header is collapsed.
        mAblAppbarLayout.addOnOffsetChangedListener(this);

        mUiSceneView.setOnRetryListener(this);
    }

    private void initHandler(){
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // QUIT is handled like a network loss: the spinner stops and the no-network
                    // scene is shown, and that scene's retry action calls onUiSceneRetry.
                    case QUIT:
                        mSrlRefresh.setRefreshing(false);
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                // Requests built by the handler run through the fragment's own executeRequest.
                ServiceAllianceTabFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                ServiceAllianceTabFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                // An error in either request stops the spinner and shows the failure scene. After
                // a topic error the chain stops, because listCategories is called only from the
                // topic completion.
                mSrlRefresh.setRefreshing(false);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

            }
        };
    }

    /**
     * Dispatches on request id: id 1 is read as a GetServiceAllianceRestResponse (the header), and
     * id 2 as a ListServiceAllianceCategoriesRestResponse (the tabs); the casts rely on each id
     * always arriving with that response type.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        switch (request.getId()) {

            // service alliance topic: banner and description
            case 1:
                // Declared final so the banner click listener can read the routing from this
                // response later.
                final ServiceAllianceDTO resp = ((GetServiceAllianceRestResponse)response).getResponse();


                if (resp != null){
                    String posterUrl = resp.getPosterUrl();
                    String description = resp.getDescription();

                    if (!Utils.isNullString(posterUrl)){
                        mBanner.setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(mBanner, posterUrl);
                        mBanner.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View view) {
                                // The routing is read from the captured response at click time; an
                                // empty routing makes the click do nothing.
                                if (!Utils.isNullString(resp.getJumpServiceAllianceRouting())){
                                    Router.open(getContext(), resp.getJumpServiceAllianceRouting());

                                }
                            }
                        });
                    } else {
                        mBanner.setVisibility(View.GONE);
                    }


                    if (!Utils.isNullString(description)){
                        // A non-null, non-zero descriptionHeight selects the expandable view,
                        // while null or 0 selects the plain text view; only one of the two is ever
                        // visible.
                        if (resp.getDescriptionHeight() != null && resp.getDescriptionHeight() != 0){
                            mExpandableDesc.setText(description);
                            mExpandableDesc.setVisibility(View.VISIBLE);
                            mDesc.setVisibility(View.GONE);
                        } else {
                            mDesc.setText(description);
                            mDesc.setVisibility(View.VISIBLE);
                            mExpandableDesc.setVisibility(View.GONE);
                        }
                    } else {
                        mExpandableDesc.setVisibility(View.GONE);
                        mDesc.setVisibility(View.GONE);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                    mExpandableDesc.setVisibility(View.GONE);
                    mDesc.setVisibility(View.GONE);
                }

                // The divider stays only when at least one header element is visible. For example,
                // with no poster and no description all three views are GONE, so the divider hides
                // and isShowFirstPaddingTop becomes true.
                if (mBanner.getVisibility() == View.GONE && mExpandableDesc.getVisibility() == View.GONE && mDesc.getVisibility() == View.GONE){
                    mVDivider.setVisibility(View.GONE);
                    isShowFirstPaddingTop = true;
                } else {
                    mVDivider.setVisibility(View.VISIBLE);
                    isShowFirstPaddingTop = false;
                }



                // The second request starts only after the header is laid out, so the padding flag
                // is already settled when the adapter reads it.
                mHandler.listCategories(mParentId);

                break;

            // category list shown as tabs
            case 2:

                serviceAllianceCategoryDTOs = ((ListServiceAllianceCategoriesRestResponse)response).getResponse();

                if (serviceAllianceCategoryDTOs != null && serviceAllianceCategoryDTOs.size() > 0){

                    // The tab strip is hidden for 0 or 1 categories, uses fixed tabs for 2 to 4,
                    // and scrolls above 4; for example, 6 categories give a scrollable strip and 3
                    // give fixed tabs.
                    if (serviceAllianceCategoryDTOs.size() == 1){
                        mTabLayout.setVisibility(View.GONE);
                    } else if (serviceAllianceCategoryDTOs.size() > 4){
                        mTabLayout.setVisibility(View.VISIBLE);
                        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        mTabLayout.setVisibility(View.VISIBLE);
                        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                } else {
                    mTabLayout.setVisibility(View.GONE);
                }
                // A new adapter is built on every load, including for an empty list, so the pager
                // always matches the latest response.
                mTabAdapter = new ServiceAllianceTabAdapter(getChildFragmentManager(), serviceAllianceCategoryDTOs, mType, isShowFirstPaddingTop);
                mViewPager.setAdapter(mTabAdapter);
                mTabLayout.setupWithViewPager(mViewPager);

                // Success is reported only here, after both requests have completed; the topic
                // response alone leaves the scene unchanged.
                mSrlRefresh.setRefreshing(false);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;

            default:
                break;
        }
    }

    /**
     * Missing keys default to 0, and with no arguments at all both fields keep their initial 0.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getLong(KEY_TYPE, 0);
            mParentId = bundle.getLong(KEY_CATEGORY_PARENT_ID, 0);
        }
    }

    /**
     * Also used for the first load, for retry and for reconnect; each call restarts the whole
     * two-request chain.
     */
    @Override
    public void onRefresh() {
        mHandler.getYellowPageTopic(mType);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses. Refresh
        // is enabled only at 0, so a downward swipe on a collapsed header expands it instead of
        // reloading.
        if (verticalOffset >= 0) {
            mSrlRefresh.setEnabled(true);
        } else {
            mSrlRefresh.setEnabled(false);
        }
    }

    @Override
    public void onUiSceneRetry() {
        onRefresh();
    }

    @Override
    public void onStateChange(boolean connected) {
        // Disconnects are ignored, and a reconnect reloads even when the last load succeeded.
        if (connected){
            onRefresh();
        }
    }
}
