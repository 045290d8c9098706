/*
 * Loads the communities of one namespace page by page, lists them, and hands the user's pick to
 * CommunityChoosenActivity. onViewCreated builds the adapter and footer and sends the first
 * request. onScroll sends more requests when the user drags to the end. onRestComplete appends
 * each page, keeps the next page anchor and calls update. update shows the list for more than one
 * community, returns a single community at once, and switches to the not-in-service screen for
 * none. The footer's state also guards requests: a request is sent only when the footer is Idle,
 * and onRestStateChanged sets it to Loading or Idle around each request.
 */
package com.taltevo.android.community.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.community.CommunityChoosenActivity;
import com.taltevo.android.modual.address.adapter.CommunitySimpleAdapter;
import com.taltevo.android.rest.namespace.ListCommunityByNamespaceRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.namespace.ListCommunityByNamespaceCommand;
import com.taltevo.rest.namespace.ListCommunityByNamespaceRestResponse;

import java.util.ArrayList;
import java.util.List;

public class CommunityMatchingFragment extends BaseFragment implements AbsListView.OnScrollListener, RestCallback {
    /**
     * This is the adapter's backing list, so it is changed here and then notifyDataSetChanged is
     * called.
     */
    private List<CommunityDTO> mCommunities = new ArrayList<>();
    private CommunitySimpleAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    /**
     * Set to true by a touch scroll and back to false at idle; a fling leaves it unchanged, so a
     * fling that follows a drag can still load more.
     */
    private boolean isUserOperation;

    // 请求分页参数
    private Long mPageAnchor = null;

    private ListView mListView;
    /**
     * Shown while loading; update hides it once there is more than one community to list.
     */
    private RelativeLayout mLoadingLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_community_matching, container, false);
        mLoadingLayout = (RelativeLayout) contentView.findViewById(R.id.layout_loading);
        mListView = (ListView) contentView.findViewById(R.id.list);

        // The action bar stays hidden during loading; update shows it again only when a list is
        // displayed.
        if(((AppCompatActivity)getActivity()).getSupportActionBar() != null){
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new CommunitySimpleAdapter(getActivity(), mCommunities);

        // footer
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter and is not selectable, so taps on it give no item
        // click.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        loadCommunities();
    }

    private void loadCommunities() {

        // Loading or TheEnd skips the request, which prevents duplicate or pointless page
        // requests.
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle) {
            ListCommunityByNamespaceCommand command = new ListCommunityByNamespaceCommand();
            // The namespace id is fixed here.
            command.setNamespaceId(999918);
            // A null anchor asks for the first page; onRestComplete relies on this to clear the
            // old entries.
            command.setPageAnchor(mPageAnchor);
            ListCommunityByNamespaceRequest request = new ListCommunityByNamespaceRequest(getActivity(), command);
            request.setRestCallback(CommunityMatchingFragment.this);
            executeRequest(request.call());
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // The list has no header, so the clicked position maps straight to the adapter item.
            returnResult(mAdapter.getItem(position));
        }
    };

    /**
     * 滚动状态
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;

            default:
                break;
        }
    }

    /**
     * 滚动中
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Loads the next page only when the user drags, no load is running, more pages remain, the
        // last row is visible, and the list holds more than the footer. Example: 20 items plus 1
        // footer gives a total of 21; first visible 12 plus 9 visible equals 21, so it loads.
        if (isUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            loadCommunities();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        ListCommunityByNamespaceCommand command = (ListCommunityByNamespaceCommand) request.getCommand();
        // A request with no anchor was for the first page, so earlier results are dropped before
        // appending.
        if (command.getPageAnchor() == null) {
            mCommunities.clear();
        }

        // A null next anchor means the server has no further pages.
        mPageAnchor = ((ListCommunityByNamespaceRestResponse) response).getResponse().getNextPageAnchor();
        List<CommunityDTO> communities = ((ListCommunityByNamespaceRestResponse) response).getResponse().getCommunities();

        // An empty or missing page ends paging even when an anchor came back.
        if (communities == null || communities.size() == 0) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        } else {
            // 加载社区信息
            mCommunities.addAll(communities);

            if (mPageAnchor == null) {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            }
        }

        mAdapter.notifyDataSetChanged();

        // update runs after every page, so a first page of exactly one community is returned
        // without any tap.
        update();

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {

        // Returns false and leaves the list and the footer unchanged.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING blocks loadCommunities through the Loading state; QUIT and DONE make it Idle
        // again.
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
        }
    }

    private void update() {

        if(mAdapter.getCount() > 1){
            if(((AppCompatActivity)getActivity()).getSupportActionBar() != null){
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            }
            mListView.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);

        } else if(mAdapter.getCount() == 1) {
            // A single community is chosen automatically and the activity finishes.
            returnResult(mAdapter.getItem(0));

        } else {

            // No communities: the host shows its not-in-service screen, but only when the host is
            // CommunityChoosenActivity.
            if (getActivity() instanceof CommunityChoosenActivity) {
                ((CommunityChoosenActivity)getActivity()).notInService();
            }
        }
    }

    private void returnResult(CommunityDTO community) {
        // Outside CommunityChoosenActivity, the pick is ignored.
        if (getActivity() instanceof CommunityChoosenActivity) {
            ((CommunityChoosenActivity)getActivity()).returnResult(community);
        }
    }
}
