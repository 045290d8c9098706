/*
 * Shows a paged list of report templates for an organization and lets the user pick, edit or add
 * one. onCreate reads the organization id, builds the views and the UiProgress overlay, wires the
 * listeners, then requests the first page. onRestComplete fills WorkReportModelAdapter and stores
 * the next page offset in mPageOffset, which the scroll listener reuses to fetch further pages.
 * The adapter's footer status (0 idle, 1 loading, 3 no more data) decides whether paging may
 * start. A WorkReportModelEvent resets mPageOffset to null so the list reloads from the first
 * page, and the error, empty and network-blocked pages retry the request or open template
 * creation.
 */
package com.taltevo.android.oa.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.workreport.adapter.WorkReportModelAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportModelEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportFormV2EditFragment;
import com.taltevo.android.oa.workreport.rest.ListUserReportTemplatesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListUserReportTemplatesCommand;
import com.taltevo.rest.workReport.ListUserReportTemplatesResponse;
import com.taltevo.rest.workReport.ListUserReportTemplatesRestResponse;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

public class WorkReportModelActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    public UiProgress mProgress;
    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;

    public TextView mTvModelUpdateTitle;
    public RecyclerView mRvModelList;
    public TextView mTvAddModel;
    /**
     * Defaults to the workbench organization; parseArgument replaces it only when the launching
     * intent carries an organizationId extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Offset of the next page to fetch; null means the first page, and onRestComplete stores the
     * server's next offset here after each response.
     */
    public Long mPageOffset;

    public WorkReportModelAdapter mAdapter;

    public LinearLayoutManager linearLayoutManager;



    /**
     * Puts the organization id under the organizationId key that parseArgument reads back.
     */
    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, WorkReportModelActivity.class);
        intent.putExtra("organizationId", organizationId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_model);
        initialize();
    }

    /**
     * Order matters: the organization id must be parsed before the request, and initView must
     * create mAdapter and mProgress before initListener and initData use them.
     */
    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initActionbar(){
        BaseActionBar baseActionBar = getBaseActionBar();
        if (null != baseActionBar){
            baseActionBar.setShowDivide(false);
        }
    }

    private void initView(){
        mFlContainer = (FrameLayout)findViewById(R.id.fl_container);
        mllContainer = (LinearLayout)findViewById(R.id.ll_container);
        mTvModelUpdateTitle = (TextView)findViewById(R.id.tv_model_update_tip);
        mRvModelList = (RecyclerView)findViewById(R.id.rv_model_list);
        mTvAddModel = (TextView)findViewById(R.id.tv_add_model);
        initActionbar();
        mAdapter = new WorkReportModelAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        mRvModelList.setLayoutManager(linearLayoutManager);
        mRvModelList.setAdapter(mAdapter);

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    private void parseArgument() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // getLong falls back to the current value, so extras without this key leave the
            // workbench organization in place.
            mOrganizationId=bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initData(){
       listUserReportTemplatesRequest();
    }

    /**
     * Sends one request for 20 templates at mPageOffset; the reply comes back to onRestComplete or
     * onRestError, since this activity is the RestCallback.
     */
    private void listUserReportTemplatesRequest(){
        // The full-page loading overlay is shown only for a first-page request; later pages rely
        // on the adapter footer, which the scroll listener has already set to loading.
        if (mPageOffset==null||mPageOffset==0L){
            mProgress.loading();
        }

        ListUserReportTemplatesCommand command = new ListUserReportTemplatesCommand();
        command.setOrganizationId(mOrganizationId);
        command.setPageSize(20L);
        command.setPageOffset(mPageOffset);
        ListUserReportTemplatesRequest request = new ListUserReportTemplatesRequest(this,command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initListener(){
        mTvAddModel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                toAddModelActivity();
            }
        });

        mAdapter.setOnItemClickListener(new WorkReportModelAdapter.OnItemClickListener() {
            @Override
            public void onSelectModel(UserReportTemplateSimpleDTO talentCornerDTO) {
                toWorkReportEditFragment(talentCornerDTO);
            }

            @Override
            public void onUpdateModel(UserReportTemplateSimpleDTO entryEntity) {
                toAddModelActivity(entryEntity);
            }

            @Override
            public void onEditModel(UserReportTemplateSimpleDTO entryEntity) {
                toAddModelActivity(entryEntity);
            }
        });
        // Loads the next page when scrolling stops with the footer as the last visible item. For
        // example, after a first page of 20 templates the footer sits at position 20; once
        // lastVisibleItem reaches 20 and the status is 0, the status becomes 1 and a request goes
        // out with the stored offset.
        mRvModelList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll, so the idle check can tell whether the footer is on screen.
            public int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // status 0: idle, 1: loading
                    if (mAdapter.getStatus()==0){
                        mAdapter.updateStatus(1);
                        listUserReportTemplatesRequest();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void toAddModelActivity() {
        toAddModelActivity(null);
    }

    /**
     * Opens the template editor for a result with request code 10001; the add button and the empty
     * page pass a null template.
     */
    private void toAddModelActivity(UserReportTemplateSimpleDTO userReportTemplateSimpleDTO) {
         WorkReportModelEditActivity.actionActivityForResult(this,mOrganizationId,userReportTemplateSimpleDTO,10001);
    }

    /**
     * Opens the report form for the chosen template, passing its id as the template id, its report
     * id as the report type, and its report name.
     */
    private void toWorkReportEditFragment(UserReportTemplateSimpleDTO userReportTemplateSimpleDTO) {
        Long userReportTemplateId = userReportTemplateSimpleDTO.getId();
        Long reportType = userReportTemplateSimpleDTO.getReportId();
        Bundle bundle = WorkReportFormV2EditFragment.getBundle
                (mOrganizationId, userReportTemplateId, reportType, null,userReportTemplateSimpleDTO.getReportName());
        FragmentLaunch.launch(this, WorkReportFormV2EditFragment.class.getName(), bundle);

    }

    /**
     * Reloads from the first page: clearing mPageOffset makes the request show the full-page
     * loader and makes onRestComplete replace the list rather than append to it.
     */
    @Subscribe
    public void workReportModelEvent(WorkReportModelEvent event) {
        mPageOffset=null;
        listUserReportTemplatesRequest();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase displayResponse) {

        // Responses of any other type are ignored.
        if(displayResponse instanceof ListUserReportTemplatesRestResponse){
            ListUserReportTemplatesResponse listUserReportTemplatesResponse =  ((ListUserReportTemplatesRestResponse) displayResponse).getResponse();
             Long nextPageOffset = listUserReportTemplatesResponse.getNextPageOffset();
            List<UserReportTemplateSimpleDTO> list = listUserReportTemplatesResponse.getUserReportTemplateSimpleDTOS();
            updateUI(listUserReportTemplatesResponse);
            // mPageOffset still holds the offset this response was requested with, so null here
            // means a first page that replaces the list; any other value appends.
            if (mPageOffset==null){
                mAdapter.setData(list);
            }else {
                mAdapter.addData(list);
            }
            // status 3: no more data, 0: idle
            if (nextPageOffset==null){
                // A missing next offset means there are no more pages, so the footer stops
                // triggering loads.
                mAdapter.updateStatus(3);
            }else {
                mAdapter.updateStatus(0);
            }
            if (CollectionUtils.isNotEmpty(list)){
                mProgress.loadingSuccess();
            }else {
                // The adapter always counts one footer, so a count of 1 means there are no
                // templates at all and the empty page is shown; an empty later page only marks the
                // end of the list.
                if (mAdapter.getItemCount()==1) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "还没有汇报模板", "新增模板");
                }else {
                    mAdapter.updateStatus(3);
                    mProgress.loadingSuccess();
                }
            }

            // Stored last so that the set-or-append check above still sees the offset of the
            // request just answered.
            mPageOffset = nextPageOffset;
        }

        return true;
    }

    /**
     * The update hint above the list is shown only when changed equals 1; null or any other value
     * hides it.
     */
    private void updateUI(ListUserReportTemplatesResponse listUserReportTemplatesResponse) {
        Byte changed = listUserReportTemplatesResponse.getChanged();
        boolean isUpdate = false;
        if (changed!=null&&changed==(byte)1) {
            isUpdate = true;
        }
        mTvModelUpdateTitle.setVisibility(isUpdate?View.VISIBLE:View.GONE);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled, showing the network-blocked page; other states change nothing.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    /**
     * The empty page's button opens template creation.
     */
    @Override
    public void todoAfterEmpty() {
        toAddModelActivity();
    }

    /**
     * Retries with the current mPageOffset, which an error leaves unchanged, so the page that
     * failed is requested again.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        listUserReportTemplatesRequest();
    }

    /**
     * Same retry as in the network-blocked case.
     */
    @Override
    public void todoAfterError() {
        listUserReportTemplatesRequest();
    }
}
