/*
 * Lets the user pick one moment tag as a filter and returns it to the caller. The screen is
 * started for a result with a bottom slide-in, loads the organization's tags once through
 * ListTagsRequest, and highlights the tag whose id the caller passed. Tapping a tag returns it as
 * JSON under MOMENT_TAG_DTO with RESULT_OK and closes the screen. Load failures show full-screen
 * error or no-network states, and their retry resends the request.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.associates.OAAssociatesConstants;
import com.taltevo.android.oa.associates.adapter.OAAssociatesFilterAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesFilterHolder;
import com.taltevo.android.oa.associates.rest.ListTagsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsResponse;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

public class OAAssociatesFilterActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback{

    private Progress mProgress;
    private FrameLayout mFlContainer;
    private RecyclerView mRvList;
    private OAAssociatesFilterAdapter mAdapter;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Id of the tag the caller currently uses, or 0 when none was passed; the adapter highlights
     * it once the tags arrive.
     */
    private long mSelectedId;

    /**
     * The result comes back to the caller's onActivityResult under requestCode; the transition
     * override follows startActivityForResult so the screen slides in from the bottom.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long selectedId) {
        Intent intent = new Intent(activity, OAAssociatesFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong(OAAssociatesConstants.OA_ASSOCIATES_SELECTED_TAG_ID, selectedId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        //采用底部弹窗
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associates_filter);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mSelectedId = bundle.getLong(OAAssociatesConstants.OA_ASSOCIATES_SELECTED_TAG_ID, 0);
        }
    }

    private void initView(){
        initToolbar();
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAAssociatesFilterAdapter();
        mRvList.setAdapter(mAdapter);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListener(){
        mAdapter.setOnItemClickListener(new OAAssociatesFilterHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MomentTagDTO momentTagDTO) {
                // The tapped row is highlighted before the screen closes.
                Long id = momentTagDTO.getId();
                mAdapter.setSelectedId(id);
                mAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The tag travels as a Gson JSON string, so the caller must parse it back into a
                // MomentTagDTO with Gson.
                bundle.putString(OAAssociatesConstants.MOMENT_TAG_DTO, GsonHelper.newGson().toJson(momentTagDTO));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData(){
        // Full-screen loading is shown only for the first attempt; retries from the error pages
        // call listTagsRequest directly.
        mProgress.loading();
        listTagsRequest();
    }

    private void listTagsRequest(){
        ListTagsCommand command = new ListTagsCommand();
        command.setOrganizationId(mOrganizationId);
        // The filter always lists with TAG_ONLY_FLAG_ALL.
        command.setTagOnlyFlag(OAAssociatesConstants.TAG_ONLY_FLAG_ALL);
        ListTagsRequest request = new ListTagsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the error page; the request has no paging, so it simply reloads the whole tag
        // list.
        listTagsRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listTagsRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListTagsRestResponse) {
            ListTagsResponse listTagsResponse = ((ListTagsRestResponse) response).getResponse();
            // The selection is set before the tags are handed over, so the rows built from setData
            // can mark the caller's tag.
            mAdapter.setSelectedId(mSelectedId);
            mAdapter.setData(listTagsResponse.getTags());
            loadingSuccess();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Any error code shows the full-screen error page, with the server's description as its
        // title.
        error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT shows the no-network page; other states are ignored.
            case QUIT:
                netwrokBlock();
                break;
        }
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), "再试一次");
    }

    public void error(String title) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, title,
                "再试一次");
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    /**
     * Overridden so every close, including the one after picking a tag and the default back press,
     * slides the screen down.
     */
    @Override
    public void finish() {
        super.finish();
        //采用底部弹窗
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }
}
