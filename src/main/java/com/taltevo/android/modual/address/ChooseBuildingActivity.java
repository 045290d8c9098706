/*
 * Lets the user pick a building in the community passed in by the caller, and returns the building
 * name through setResult. The first list comes from the server through
 * AuthHandler.listBuildingByKeyword and is handled in onRequestComplete. Typing instead filters
 * buildings held in AuthBuildingCache, with no network call and no debounce. Both paths refill
 * mBuildingDTOs, which the adapter shows, and the Progress retry callbacks repeat the server
 * request.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AuthBuildingCache;
import com.taltevo.android.modual.address.adapter.BuildingAdapter;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.BuildingDTO;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseBuildingActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, Progress.Callback {

    private FrameLayout mRootContainer;
    private CleanableEditText mEtSearch;
    private LinearLayout mContentContainer;

    private Progress mProgress;
    private ListView mListView;

    private Long mCommunityId;
    private String mBuildingName;
    private String mKeyword;

    private BuildingAdapter mBuildingAdapter;
    private List<BuildingDTO> mBuildingDTOs = new ArrayList<>();

    /**
     * The context is cast to Activity, so the caller must be one. The result arrives with request
     * code 100 and the extra "buildingName".
     */
    public static void actionActivity(Context context, Long communityId) {
        Intent intent = new Intent(context, ChooseBuildingActivity.class);
        intent.putExtra("communityId", communityId);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the apartment layout, so list_view, txt_search and both containers must exist in
        // activity_choose_apartment.
        setContentView(R.layout.activity_choose_apartment);

        initView();

        initListener();

        loadData();
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        // Loading stays visible until onStateChanged or the local search changes the Progress
        // state.
        mProgress.loading();

        mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
        mEtSearch.setHint("请输入楼栋");

        mListView = (ListView) findViewById(R.id.list_view);
        mBuildingAdapter = new BuildingAdapter(mBuildingDTOs);
        mListView.setAdapter(mBuildingAdapter);
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(searchTextWatcher);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingDTO building = (BuildingDTO) parent.getItemAtPosition(position);
                // Taps on rows with no building, or whose name fails Utils.isNullString, are
                // ignored and the screen stays open.
                if (building == null || Utils.isNullString(building.getBuildingName())) {
                    return;
                }
                mBuildingName = building.getBuildingName();
                Intent intent = new Intent();
                intent.putExtra("buildingName", mBuildingName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        mCommunityId = (Long) intent.getSerializableExtra("communityId");

        // mKeyword is still null here, because the watcher has not fired yet.
        mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // Only request id 1 is handled. A null or empty response leaves whatever rows are
            // already shown, and Progress then reflects DONE from onStateChanged, not an empty
            // state.
            case 1:
                ListBuildingsByKeywordRestResponse buildingRestResponse = (ListBuildingsByKeywordRestResponse) response;
                List<BuildingDTO> buildings = buildingRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(buildings)) {
                    mBuildingDTOs.clear();
                    mBuildingDTOs.addAll(buildings);
                    mBuildingAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Same bridge as in the apartment chooser: requests run through executeRequest, and
     * completions go to onRequestComplete. The progress hooks are empty because onStateChanged
     * drives Progress directly.
     */
    private AuthHandler mHandler = new AuthHandler(this) {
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
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener mOnRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    mProgress.loading();
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    mProgress.loadingSuccess();
                    break;
                default:
                    break;
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {

            // Runs on every edit without a delay, which works because search reads only the local
            // cache.
            mKeyword = !TextUtils.isEmpty(s) ? s.toString() : "";
            search(mKeyword);
        }
    };

    // Filters the locally cached buildings by keyword
    private void search(String keyword) {
        // Results depend on what AuthBuildingCache holds under the handler's building API key for
        // this context.
        List<BuildingDTO> list = AuthBuildingCache.searchBuilding(this, mHandler.getBuildingApiKey(), keyword);
        // For example, "A" with matches replaces the rows and shows content. "AZ" with no matches
        // clears the rows, notifies the adapter and shows the empty state.
        if (CollectionUtils.isNotEmpty(list)) {
            mBuildingDTOs.clear();
            mBuildingDTOs.addAll(list);
            mBuildingAdapter.notifyDataSetChanged();
            mProgress.loadingSuccess();
        } else {
            // The adapter is notified so no old rows stay visible behind the empty state.
            mBuildingDTOs.clear();
            mBuildingAdapter.notifyDataSetChanged();
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Does nothing, so the empty view stays until the keyword changes.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retries re-request the server list with the current keyword rather than rerunning
        // the local cache filter.
        mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
    }
}
