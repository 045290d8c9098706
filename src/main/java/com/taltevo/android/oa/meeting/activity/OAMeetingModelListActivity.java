/*
 * Lists the user's meeting templates for one organization, page by page, and returns the tapped
 * template to the caller as JSON. initData reads the organization id, shows the full-screen
 * loading state and sends the first request; onRestComplete either replaces or appends rows,
 * depending on the request's page offset, and stores the offset for the next page. Reaching the
 * list's end while the adapter status is idle sends the next request, and the adapter's status
 * integer is shared by every path. Adding or editing a template opens the edit screen with request
 * code 10002, and an OK result clears the list and reloads it from the first page.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.OAMeetingModelListAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelListHolder;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingTemplatesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingTemplateCommand;
import com.taltevo.rest.meeting.ListMyMeetingTemplateResponse;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesRestResponse;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

import java.util.List;

public class OAMeetingModelListActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * When this extra is absent, initData keeps the default organization id from WorkbenchHelper.
     */
    private static final String KEY_ORGANIZATION_ID = "organizationId";
    /**
     * Sent as the page size on every request, whether it is the first load, a retry or a
     * load-more.
     */
    private static int PAGE_SIZE = 50;

    public static void actionActivityForResult(int requestCode, Activity activity, Long organizationId) {
        Intent intent = new Intent(activity, OAMeetingModelListActivity.class);
        Bundle bundle = new Bundle();
        // A null id is not put into the bundle, so the receiving screen falls back to its default
        // organization.
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private LinearLayout mllContainer;
    private FrameLayout mFlContainer;
    private TextView mTvAddModel;
    private RecyclerView mRvModelList;
    private OAMeetingModelListAdapter adapter;
    private Progress mProgress;
    private LinearLayoutManager layoutManager;
    /**
     * Set when the activity is constructed, then replaced in initData if the intent carries an
     * organization id.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Null before the first load and after a reload, so the next request has no offset and its
     * rows replace the list; after each response it holds that response's next offset, and null
     * there means no more pages.
     */
    private Integer nextPageOffset;
    /**
     * The add button passes 0L as the template id, whereas onEditClick passes the tapped
     * template's id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oa_meeting_add_model:
                    OAMeetingModelEditActivity.actionActivityForResult(10002, OAMeetingModelListActivity.this, mOrganizationId, 0L);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_model_list);

        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mRvModelList = (RecyclerView) findViewById(R.id.rv_oa_meeting_model_list);
        mTvAddModel = (TextView) findViewById(R.id.tv_oa_meeting_add_model);
        layoutManager = new LinearLayoutManager(this);
        mRvModelList.setLayoutManager(layoutManager);
        adapter = new OAMeetingModelListAdapter();
        mRvModelList.setAdapter(adapter);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
        setTitle("会议模板");
    }

    /**
     * Every load path goes through here and sends the current nextPageOffset, so the same method
     * fetches the first page or the next one; replies arrive in onRestComplete, onRestError or
     * onRestStateChanged.
     */
    private void listMyMeetingTemplatesRequest(){
        ListMyMeetingTemplateCommand command = new ListMyMeetingTemplateCommand();
        command.setOrganizationId(mOrganizationId);
        command.setPageSize(PAGE_SIZE);
        command.setPageOffset(nextPageOffset);
        ListMyMeetingTemplatesRequest request = new ListMyMeetingTemplatesRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initListener() {
        mTvAddModel.setOnClickListener(mildClickListener);

        adapter.setOnModelListClickListener(new OAMeetingModelListHolder.OnModelListClickListener() {
            @Override
            public void onItemClick(MeetingTemplateDTO dto) {
                Intent meetingIntent = new Intent();
                // The key is a literal rather than a constant, so the caller must read the
                // template under exactly this string.
                meetingIntent.putExtra("meetingTemplateDto",GsonHelper.newGson().toJson(dto));
                setResult(RESULT_OK,meetingIntent);
                finish();
            }

            @Override
            public void onEditClick(MeetingTemplateDTO dto) {
                // Uses the same request code as adding, so a saved edit also triggers the full
                // reload in onActivityResult.
                OAMeetingModelEditActivity.actionActivityForResult(10002, OAMeetingModelListActivity.this, mOrganizationId, dto.getId());
            }
        });

        mRvModelList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the last visible position equals the data count, the position just
                // past the last template: with 50 templates loaded it is 50. The status check lets
                // only an idle list start a load, and setting status 1 first stops a second scroll
                // from sending a duplicate request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getListCount()) {
                    // 0: idle
                    if (adapter.getStatus() == 0) {
                        // change status to loading
                        adapter.updateStatus(1);
                        // load more data
                        listMyMeetingTemplatesRequest();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll, so the idle check above always compares the most recent
                // position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only value 2 retries, and it sets status 1 before sending the request, in the
                // same order as the load-more path.
                switch (position) {
                    // error footer tapped: retry
                    case 2:
                        adapter.updateStatus(1);
                        listMyMeetingTemplatesRequest();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // getLong returns the current default when the key is missing.
            mOrganizationId = bundle.getLong(KEY_ORGANIZATION_ID, mOrganizationId);
        }

        // The full-screen loading state is shown only here; later pages show their progress
        // through the adapter status.
        mProgress.loading();
        listMyMeetingTemplatesRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMyMeetingTemplatesRestResponse) {
            ListMyMeetingTemplateResponse result = ((ListMyMeetingTemplatesRestResponse) response).getResponse();
            // Stored before the list is checked, so an empty page still updates the pagination
            // state used below.
            nextPageOffset = result.getNextPageOffset();
            List<MeetingTemplateDTO> list = result.getTemplates();
            if (list == null || list.isEmpty()) {
                // An empty page with rows already shown keeps the rows visible rather than showing
                // the empty screen; with no rows at all the empty screen offers to add a
                // template.
                if (adapter.getListCount() == 0) {
                    // empty
                    loadSuccessButEmpty();
                } else {
                    // all data loaded
                    loadSuccess();
                }
            } else {
                ListMyMeetingTemplateCommand cmd = ((ListMyMeetingTemplateCommand)request.getCommand());
                // A request without an offset, or with offset 0, is a first page and replaces the
                // rows; after onActivityResult resets nextPageOffset to null, the reload always
                // takes this branch.
                if (cmd.getPageOffset() == null || cmd.getPageOffset() == 0) {
                    // 列表是刷新的情况
                    adapter.setData(list);
                } else {
                    // 列表在loadmore的情况
                    adapter.addData(list);
                }
                loadSuccess();
            }

            // For example, a reply with next offset 50 sets status 0, so scrolling to the end
            // requests offset 50; a null offset sets status 3, and the scroll listener's idle
            // check then stops further requests.
            if (nextPageOffset == null) {
                // no more data
                adapter.updateStatus(3);
            } else {
                // idle
                adapter.updateStatus(0);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        ToastManager.show(this, errorMessage);
        if (adapter.getListCount() == 0) {
            error();
        } else {
            adapter.updateStatus(2);
            loadSuccess();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled, with the same split as onRestError, but an empty list shows the
        // network-blocked screen instead of the error screen.
        switch (state) {
            case QUIT:
                if (adapter.getListCount() == 0) {
                    netwrokBlock();
                } else {
                    adapter.updateStatus(2);
                    loadSuccess();
                }
                break;
            default:
                break;
        }
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议模板", "新增模板");
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    @Override
    public void todoAfterEmpty() {
        // The empty screen's button opens the edit screen the same way as the add button.
        OAMeetingModelEditActivity.actionActivityForResult(10002, OAMeetingModelListActivity.this, mOrganizationId, 0L);
    }

    @Override
    public void todoAfterError() {
        // Retries with the current nextPageOffset, so a first page that failed is requested again
        // from the start.
        listMyMeetingTemplatesRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listMyMeetingTemplatesRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            // Both resets must happen before the request: with a null offset the reply goes
            // through setData, and with a count of 0 an empty reply shows the empty screen.
            nextPageOffset = null;
            adapter.clearData();
            listMyMeetingTemplatesRequest();
        }
    }
}
