/*
 * Lets the user pick one building from a paged server list and returns its name to the launching
 * activity as the result. onViewCreated runs initData, which reads the current choice from the
 * host activity's intent and wires the adapter, footer and listeners. It then runs loadData, which
 * requests the page after mPageAnchor. Each completed page is appended to mDtos, which the adapter
 * shows, and moves mPageAnchor forward. The footer state also decides whether another page load
 * may start. Tapping a row sets RESULT_OK with KEY_BUILDING_NAME and finishes the host activity.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.communityenterprise.adapter.CommBuildingAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CommBuildingChoosenFragment extends BaseFragment implements AbsListView.OnScrollListener {
    /**
     * Extra key for the chosen name in the result intent; the enterprise list reads it back in its
     * onActivityResult.
     */
    public static final String KEY_BUILDING_NAME = "key_building_name";

    /**
     * Carries the current choice into this screen; buildIntent writes it and initData reads it
     * from the host activity's intent, not from fragment arguments.
     */
    private static final String KEY_CHECKED = "key_checked";

    private ListView mListView;
    private CommBuildingAdapter mAdapter;

    private List<BuildingDTO> mDtos = new ArrayList<>();
    private LoadingFooter mLoadingFooter;
    private String mChecked;
    private EnterpriseHandler mHandler;
    private boolean isUserOperation;
    /**
     * Null asks the server for the first page. onRequestComplete replaces it with the response's
     * next anchor, and a null anchor after that marks the last page.
     */
    private Long mPageAnchor = null;

    public static Intent buildIntent(Context context, String checked) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", CommBuildingChoosenFragment.class.getName());
        intent.putExtra(KEY_CHECKED, checked);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_category_choosen, container, false);

        mListView = (ListView) view.findViewById(R.id.list_categories);

        setTitle(R.string.category_filter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();

        loadData();
    }

    private void initData() {
        mChecked = getActivity().getIntent().getStringExtra(KEY_CHECKED);

        // The footer shows the loading, error and end states; onScroll reads the same state to
        // decide whether another page may be requested.
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new CommBuildingAdapter(getActivity(), mDtos);
        mAdapter.setChecked(mChecked);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        // A new handler is built on each call, so every page request goes through a fresh instance
        // whose callbacks all report to this fragment's footer and to onRequestComplete.
        mHandler = new EnterpriseHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // QUIT and DONE both return the footer to Idle so a later scroll may fetch the
                    // next page; onRequestComplete may then move it on to TheEnd.
                    case QUIT:
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Error is neither Loading nor TheEnd, so the next user scroll to the bottom
                // retries with the same mPageAnchor.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
        // Null fetches the first page; otherwise this asks for the page after the last one
        // received.
        mHandler.listBuilding(mPageAnchor);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll sets isUserOperation, idle clears it, and a fling keeps the
        // last value. Without this, the onScroll calls made while the list first lays out would
        // start a second load.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation) {
            // Loading blocks a duplicate request while one is in flight, and TheEnd stops requests
            // once the last page has arrived.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Loads only when the last row is visible and the list holds more than its header and
            // footer views. Example: first visible 5 plus 10 visible is at least 15 total; with no
            // headers and one footer, the total must not be 1, and the adapter must have rows.
            if(firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && mAdapter.getCount() > 0) {
                    loadData();
            }
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        // The sent command tells which page this answers. A null anchor means the first page, so
        // the list restarts with a locally built "all" entry at index 0.
        final ListBuildingCommand cmd = (ListBuildingCommand) request.getCommand();
        if(cmd.getPageAnchor() == null) {
            mDtos.clear();
            BuildingDTO dto = new BuildingDTO();
            dto.setBuildingName(getString(R.string.all));
            mDtos.add(0, dto);
        }

        // Saved before the emptiness check so that the next scroll asks for the following page.
        mPageAnchor = ((ListBuildingsRestResponse) response).getResponse().getNextPageAnchor();

        List<BuildingDTO> dtos = ((ListBuildingsRestResponse) response).getResponse().getBuildings();
        if (CollectionUtils.isEmpty(dtos)) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        } else {
            mDtos.addAll(dtos);
            mLoadingFooter.setState(LoadingFooter.State.Idle);

        }

        // A null next anchor overrides the Idle set just above, so no further page is requested
        // even when this page had rows.
        if(mPageAnchor == null) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }

        mAdapter.notifyDataSetChanged();
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
           // The footer was added without data, so tapping it yields null here and is ignored.
           BuildingDTO item = (BuildingDTO) mListView.getItemAtPosition(position);
           if (item == null) {
               return;
           }
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            // For the prepended entry this is the localized "all" string, which the enterprise
            // list also uses as its default building name.
            bundle.putString(KEY_BUILDING_NAME, item.getBuildingName());
            intent.putExtras(bundle);

            // The result goes on the host activity, which the caller started for a result.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };
}
