/*
 * Shows the service hotlines of one subject for the current community, loaded in a single request
 * into a list with pull-to-refresh. The subject travels as JSON in the fragment arguments, written
 * by buildFragement and read back by parseArguments in onViewCreated. If no subject is parsed,
 * only the empty scene is shown and the adapter and footer are never built. Refresh, retry and
 * scrolling to the bottom all call loadData, which the footer's Loading state keeps to one request
 * at a time. The REST callbacks set the footer state, stop the spinner and refill mHotlines, then
 * emptyCheck switches between the list and the status scene.
 */
package com.taltevo.android.modual.hotlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.adapter.HotlinesAdapter;
import com.taltevo.android.rest.hotline.GetHotlineListRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetHotlineListCommand;
import com.taltevo.rest.servicehotline.GetHotlineListResponse;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HotlinesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    private FrameLayout mTopLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private UiSceneView mUiSceneView;
    private LoadingFooter mLoadingFooter;

    private HotlinesAdapter mAdapter;
    /**
     * True only between a touch-drag start and the next idle state, so onScroll calls made by
     * layout or data changes never start a load; a fling leaves it true until scrolling settles.
     */
    private boolean isUserOperation = false;
    /**
     * Handed to the adapter in initData; onRestComplete refills this same list object and then
     * notifies the adapter.
     */
    private List<HotlineDTO> mHotlines = new ArrayList<>();
    private HotlineSubject mHotlineSubject;
    private static String KEY_SUBJECT = "subject";

    /**
     * Starts FragmentLaunch with this class name as the fragment to show; no subject is put in the
     * intent.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    /**
     * 创建Fragment
     * @return HotlinesFragment
     */
    public static HotlinesFragment buildFragement(HotlineSubject subject) {
        HotlinesFragment f = new HotlinesFragment();
        Bundle args = new Bundle();
        // Stored as a JSON string under KEY_SUBJECT; parseArguments turns it back into a
        // HotlineSubject.
        String strSubject = GsonHelper.toJson(subject);
        args.putString(KEY_SUBJECT, strSubject);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotlines, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are parsed first because initData needs the subject's layout type, and views
        // exist before initListeners attaches to them.
        parseArguments();
        initViews();
        initListeners();
        if (mHotlineSubject == null) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }else {
            initData();
            loadData();
        }
    }


    private  void initViews(){
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) findViewById(R.id.listview);
        // The scene view takes the swipe layout as its content and is attached to the top layout,
        // so it can swap the list for the empty or failed message.
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg(R.string.enterprise_hotlines_not_uploaded);
        mUiSceneView.attachTo(mTopLayout);
    }

    private  void initListeners(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiSceneView.setOnRetryListener(this);
    }

    private void  parseArguments(){
        Bundle args = getArguments();
        String strHotelineSubject = args.getString(KEY_SUBJECT);
        if (!Utils.isNullString(strHotelineSubject)){
            mHotlineSubject = GsonHelper.fromJson(strHotelineSubject, HotlineSubject.class);
        }
    }
    private  void initData(){
        mAdapter = new HotlinesAdapter(getActivity(),mHotlines,mHotlineSubject.getLayoutType());
        mAdapter.registerDataSetObserver(dataSetObserver);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter, which older ListView versions require, and it is
        // marked not selectable.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
    }

    private  void loadData(){
        // The footer is null only when initData never ran because no subject was parsed, so a
        // pull-to-refresh on that empty screen just stops the spinner.
        if (mLoadingFooter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // A request is still running because onRestStateChanged set Loading on RUNNING, so a
        // second call is dropped.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        GetHotlineListCommand cmd = new GetHotlineListCommand();
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());

        if (null != mHotlineSubject){
        cmd.setServiceType(mHotlineSubject.getServiceType());
        }

        GetHotlineListRequest request = new GetHotlineListRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Loads once the last row is visible and the list holds real rows rather than only header
        // and footer; e.g. five hotlines plus the footer give a total of 6, and first 2 with 4
        // visible reach 6. The Error state is not excluded, so scrolling after a failure retries.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView
                .getFooterViewsCount() && mAdapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // The observer is removed so the adapter no longer calls emptyCheck after the fragment is
        // gone.
        if (null != mAdapter){
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroy();
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any notifyDataSetChanged on the adapter re-runs the empty check.
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public void onUiSceneRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public boolean onRestComplete(RestRequestBase request,RestResponseBase restResponse){

        // TheEnd is set because the whole list comes in one response, which stops onScroll from
        // asking for more.
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        mSwipeRefreshLayout.setRefreshing(false);
        GetHotlineListResponse response = ((GetHotlineListRestResponse)restResponse).getResponse();
        if (null != response) {
            List<HotlineDTO> lst = response.getHotlines();
            // A null or empty hotline list leaves the earlier rows in place, so emptyCheck still
            // shows them.
            if (CollectionUtils.isNotEmpty(lst)) {
                mHotlines.clear();
                mHotlines.addAll(response.getHotlines());
                mAdapter.notifyDataSetChanged();
            }
        }

        emptyCheck();
        return true;
    }
    public boolean onRestError(RestRequestBase request,int errorCode,String errorMessage){
        mLoadingFooter.setState(LoadingFooter.State.Error);
        // A failure replaces the list with the failed scene, whose retry calls loadData.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        mSwipeRefreshLayout.setRefreshing(false);

        return false;
    }
    public void onRestStateChanged(RestRequestBase request,RestRequestBase.RestState state){

        switch (state) {
            case RUNNING:
                // Loading is the flag that loadData, onScroll and emptyCheck check to skip work
                // while a request runs.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    private void emptyCheck() {
        // Returns while loading so the empty message does not flash before the result arrives.
        if (isFinishing()) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (mAdapter.getCount() == 0) {
            mListView.setVisibility(View.GONE);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }
}
