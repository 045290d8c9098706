/*
 * Lets the user pick an apartment within the community and building passed in by the caller, and
 * returns the chosen apartment name through setResult. loadData reads the extras and runs a first
 * search while mKeyword is still null. Later searches come from the text watcher, which debounces
 * through a Runnable posted on the search field. AuthHandler sends each request and routes
 * completion to onRequestComplete, which refills mAptList for the adapter. State changes and the
 * Progress callbacks drive the loading, empty and network-blocked views and their retries.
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
import com.taltevo.android.modual.address.adapter.AptAdapter;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.ListApartmentsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseApartmentActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, Progress.Callback {

    private FrameLayout mRootContainer;
    private CleanableEditText mEtSearch;
    private LinearLayout mContentContainer;

    private Progress mProgress;
    private ListView mListView;

    private Long mCommunityId;
    private String mBuildingName;
    private String mApartmentName;
    private String mKeyword;

    private AptAdapter mAptAdapter;
    private List<ApartmentDTO> mAptList = new ArrayList<>();

    /**
     * The context is cast to Activity, so the caller must be one. The result reaches its
     * onActivityResult with request code 101 and the extra "apartmentName".
     */
    public static void actionActivity(Context context, Long communityId, String buildingName) {
        Intent intent = new Intent(context, ChooseApartmentActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("buildingName", buildingName);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_apartment);

        // initView must run before loadData, because the search results use mProgress and
        // mAptAdapter, which are created there.
        initView();

        initListener();

        loadData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_view);

        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        // Progress swaps between the content container and its own loading, empty and blocked
        // views inside the root container. It starts in loading until the first response arrives.
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();

        mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
        mEtSearch.addTextChangedListener(searchTextWatcher);
        mEtSearch.setHint("请输入门牌");

        mAptAdapter = new AptAdapter(mAptList);
        mListView.setAdapter(mAptAdapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApartmentDTO apartment = (ApartmentDTO) parent.getItemAtPosition(position);
                // Taps on rows with no apartment, or whose name fails Utils.isNullString, are
                // ignored and the screen stays open.
                if (apartment == null || Utils.isNullString(apartment.getApartmentName())) {
                    return;
                }
                mApartmentName = apartment.getApartmentName();
                Intent intent = new Intent();
                intent.putExtra("apartmentName", mApartmentName);
                // The caller receives RESULT_OK with only the apartment name; the ids are not
                // returned.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        // putExtra stored the boxed Long through the Serializable overload, so it is read back the
        // same way and may be null.
        mCommunityId = (Long) intent.getSerializableExtra("communityId");
        mBuildingName = intent.getStringExtra("buildingName");
        // This first search sends a null keyword, whereas a cleared search field sends an empty
        // string.
        search();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Only request id 2 is handled, and its response is cast to
        // ListApartmentsByKeywordRestResponse.
        switch (request.getId()) {
            case 2:
                // Cleared before the empty check so a search with no hits leaves no stale rows;
                // notifyDataSetChanged is then called on both branches.
                mAptList.clear();
                ListApartmentsByKeywordRestResponse aptRestResponse = (ListApartmentsByKeywordRestResponse) response;
                List<ApartmentDTO> apartments = aptRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(apartments)) {
                    mAptList.addAll(apartments);
                    mAptAdapter.notifyDataSetChanged();
                    mProgress.loadingSuccess();
                } else {
                    mAptAdapter.notifyDataSetChanged();
                    mProgress.loadingSuccessButEmpty();
                }
                break;
        }
    }

    /**
     * Bridges AuthHandler to this activity: requests run through executeRequest, and completions
     * go to onRequestComplete. progressShow and progressHide are empty because onStateChanged
     * drives Progress.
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

            // A cleared field yields "" rather than null, so the keyword is always a string once
            // the user has typed.
            mKeyword = !TextUtils.isEmpty(s) ? s.toString() : "";

            // debounce: search only after typing pauses
            mEtSearch.removeCallbacks(runnable);
            // Each change cancels the pending search and reposts it. For example, typing "1", "0"
            // and "2" less than 500 ms apart sends only one request, for "102", 500 ms after the
            // last key.
            mEtSearch.postDelayed(runnable, 500);
        }
    };

    private void search() {
        // The query combines the organisation id from WorkbenchHelper with the community, building
        // and keyword captured in loadData and the text watcher.
        mHandler.listPropApartmentsByKeyword(WorkbenchHelper.getOrgId(), mCommunityId, mBuildingName, mKeyword);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            search();
        }
    };

    /**
     * Does nothing, so the empty state simply stays until the keyword changes.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Error and network-blocked retries both repeat the search with the current keyword.
        search();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        search();
    }
}
