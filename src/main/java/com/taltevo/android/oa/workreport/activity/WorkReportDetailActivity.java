/*
 * Shows one work report in detail. It fetches the report by report id and record id, then fills
 * the header, the receiver list and the form fields, and hosts a paged comment section driven by a
 * comment presenter. A caller may pass a JSON list of reports plus the list query, so the user can
 * step to the previous or next report; stepping past the last entry fetches the next page with the
 * submitted or received list request, chosen by the report type. Every server call reports to one
 * callback keyed by request id, and each detail response decides whether the edit and delete menu
 * items show. On destroy the list, which may have been extended, and the page offset are posted
 * back through EventBus.
 */
package com.taltevo.android.oa.workreport.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.view.OACaseInfoViewGroup;
import com.taltevo.android.oa.workreport.dialog.WorkReportForumInputDialog;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;
import com.taltevo.android.oa.workreport.rest.DeleteWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValDetailRequest;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.ListSubmittedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报详情页
 */
public class WorkReportDetailActivity extends BaseFragmentActivity implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, ICommentView, Progress.Callback, RestCallback {

    private static final String TAG = WorkReportDetailActivity.class.getSimpleName();

    /**
     * 查看汇报详情请求
     */
    private static final int REQUEST_GET_WORKREPORT_VAL_DETAIL = 1;

    /**
     * 删除汇报请求
     */
    private static final int REQUEST_DELETE_WORKREPORT_VAL = 2;

    /**
     * 加载日报列表请求
     */
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 3;

    /**
     * Pull gesture is disabled in initViews, but the comment presenter still drives this layout's
     * spinner through setRefreshing.
     */
    private SwipeRefreshLayout mSrlWorkReportRefresh;
    private CoordinatorLayout mContentContainer;
    private FrameLayout mContainer;
    private Progress mProgress;


    /**
     * 日报id
     */
    private long mReportId;

    /**
     * 汇报记录id
     */
    private long mReportValId;

    /**
     * 上级传递过来的日报列表，页面销毁时通过事件回传给上级
     */
    private List<WorkReportValDTO> list;

    /**
     * 日报列表请求参数
     */
    private ListWorkReportsValCommand listWorkReportsValCommand;

    /**
     * 日报的对象实例
     */
    private WorkReportValDTO mWorkReportValDTO;

    /**
     * 上级是否传递了日报列表
     */
    private boolean isListReport;

    /**
     * Recomputed from every detail response by comparing the applier user id with the cached
     * current user id; showMenu reads it to show or hide edit and delete.
     */
    private boolean isMySelf = false;

    /**
     * 汇报类型（2：我提交的，其他：我收到的）
     */
    private int mReportType;

    /**
     * 当前记录日报在列表中对应的位置（若没有，则为-1）
     */
    private int position;

    /**
     * Starts true whenever a list query came with the launch extras, then takes the value of
     * whether the latest list response carried a next page offset; lets the next button stay
     * enabled on the last loaded entry.
     */
    private boolean hasNext;

    /**
     * Raw JSON extras for the report list and the list query, kept so parseArgument can
     * deserialize them only when they are non-empty.
     */
    private String gsonTag;
    private String commandTag;

    /**
     * Next page offset from the latest list response; it is also written into the list query so
     * the following list request asks for the next page.
     */
    private Integer nextPageOffset;

    /**
     * Same object as this activity, set first in onCreate so anonymous listeners and views built
     * later can use it as their context.
     */
    private Activity mActivity;

    private Toolbar mTbWorkReportDetailToolbar;

    private AppBarLayout mAblWorkReportDetailAppBarLayout;

    private LinearLayout mLlWorkReportDetailTitleContainer;

    private LinearLayout mLlWorkReportDetailInfoContainer;

    private TextView mTvWorkReportDetailReportTitle;

    private TextView mTvWorkReportDetailReportTime;

    private TextView mTvWorkReportDetailToolbarTitle;

    private TextView mTvWorkReportDetailUpdateTime;

    private CircleImageView mCivWorkReportDetailReporterAvator;

    private TextView mTvWorkReportDetailReporterName;

    private TextView mTvWorkReportDetailReporterWriteTimeLabel;

    private TextView mTvWorkReportDetailReporterWriteTime;

    private TextView mTvWorkReportDetailReporterMore;

    private ImageView mIvWorkReportDetailReporterMoreArrow;

    /**
     * Receiver list block, shown and hidden by the "more information" toggle in initListener.
     */
    private RelativeLayout mRlWorkReportReciverListContainer;

    private TextView mTvWorkReportDetailReciverListLabel;
    private TextView mTvWorkReportDetailReciverList;
    private LinearLayout mLlWorkReportDetailContainer;

    private NestedScrollView mNsvContainer;
    /**
     * Two copies of the comment title bar: the first scrolls with the content, the second is the
     * pinned copy that the scroll listener shows once the first reaches the top of the screen.
     * Both get the same count text in updateCommentCount.
     */
    private LinearLayout mllCommentTitleBar1;
    private TextView mTvWorkReportDetailCommentCount1;
    private ImageView mIvWorkReportDetailComment1;
    private LinearLayout mllCommentTitleBar2;
    private TextView mTvWorkReportDetailCommentCount2;
    private ImageView mIvWorkReportDetailComment2;

    /**
     * Owns the comment list, its paging anchor and the owner token of the current report, and
     * reports back through the ICommentView methods below.
     */
    private ICommentPresent mCommentPresent;

    private FrameLayout mFlWorkReportDetailCommentContainer;

    private CommentRecycleViewHolder mCommentViewHolder;

    /**
     * Built on the first call to showCommentInput and reused afterwards, so a draft survives
     * between openings.
     */
    private WorkReportForumInputDialog mForumInputDialog;
    private InputMethodManager mInputMethodManager;

    private MenuItem mMenuActionWorkReportDetailEdit;
    private MenuItem mMenuActionWorkReportDetailDelete;



    /**
     * Previous and next controls; updateToggleUI shows them only when the current report is found
     * in a list with more than one entry.
     */
    private LinearLayout mllToggleContainer;
    private TextView mTvToggleLast;
    private TextView mTvToggleNext;
    private View mToggleDivide;

    /**
     * Built on the first delete request and reused on later ones.
     */
    private BottomDialog mBottomDialog;  // 标准底部对话框


    //工作台带过来的orgId
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Order matters: parseArgument sets the ids and list before anything reads them, initViews
     * creates the presenter, comment holder and progress overlay that initListener then wires up,
     * and initData sends the detail request last because its callbacks touch those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_detail);
        mActivity = this;
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Position is -1 whenever the current report is not in the list, so both buttons do
            // nothing then. Stepping next from the last loaded entry asks for index list.size(),
            // which loadReportByPositon turns into a next-page fetch.
            if (position >= 0){
                switch (v.getId()){
                    case R.id.tv_workreport_detail_toggle_last:
                        loadReportByPositon(position - 1);
                        break;
                    case R.id.tv_workreport_detail_toggle_next:
                        loadReportByPositon(position + 1);
                        break;
                }
            }
        }
    };

    /**
     * Holds the comment input dialog in one place for both comment buttons and for replies. Typed
     * text goes to the presenter together with the picked image paths. A voice recording dismisses
     * the dialog and is uploaded as audio content.
     */
    private void showCommentInput() {
        if (null == mForumInputDialog) {
            mForumInputDialog = new WorkReportForumInputDialog(WorkReportDetailActivity.this, mSrlWorkReportRefresh);
            mForumInputDialog.setOnForumInputListener(new WorkReportForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String text) {
                    mCommentPresent.sendText(text, mForumInputDialog.getImgPaths());
                }

                @Override
                public void sendRecord(String path, int duration) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), path, 0);
                }
            });
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the preview images and the reply target only when no text was typed,
                    // so a half-written comment is kept when the dialog is dismissed and shows
                    // again on the next opening.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    /**
     * Packs the launch extras: the list and the optional list query are serialized with Gson, and
     * null ids are stored as 0, which parseArgument and the request builders read as absent.
     * Passing a list query is what lets the page fetch more reports past the end of the list.
     */
    public static void actionActivity(Context context, long organizationId, WorkReportValDTO reportValDTO, @NonNull List<WorkReportValDTO> list, ListWorkReportsValCommand listWorkReportsValCommand, int reportType) {
        Gson gson = GsonHelper.newGson();
        String listJsontag = gson.toJson(list);
        Bundle mBundle = new Bundle();
        mBundle.putLong("reportId", reportValDTO.getReportId() == null ? 0 : reportValDTO.getReportId());
        mBundle.putLong("reportValId", reportValDTO.getReportValId() == null ? 0 : reportValDTO.getReportValId());
        mBundle.putString("key_report_val_list", listJsontag);
        mBundle.putLong("organizationId", organizationId);
        mBundle.putInt("workreport_type", reportType);
        if (null != listWorkReportsValCommand) {
            String commandTag = gson.toJson(listWorkReportsValCommand);
            mBundle.putString("key_report_val_command", commandTag);
        }
        Intent mIntent = new Intent(context, WorkReportDetailActivity.class);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    /**
     * Starts the page from a ready bundle, which must use the same keys that parseArgument reads.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WorkReportDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras into fields. A missing report type defaults to 1, which
     * listWorkReportsVal treats as received reports. isListReport is true only for a non-empty
     * deserialized list, and hasNext is true exactly when a list query string was passed.
     */
    private void parseArgument() {
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle) {
            mReportId = mBundle.getLong("reportId", 0);
            mReportValId = mBundle.getLong("reportValId", 0);
            gsonTag = mBundle.getString("key_report_val_list");
            commandTag = mBundle.getString("key_report_val_command");
            long organizationId = mBundle.getLong("organizationId", 0);
            // Only a positive extra replaces the workbench organization id: an extra of 0 keeps
            // the default, while 42 sets it to 42.
            mOrganizationId = organizationId <= 0 ? mOrganizationId : organizationId;
            mReportType = mBundle.getInt("workreport_type", 1);
        }

        if (!Utils.isNullString(gsonTag)) {
            Type type = new TypeToken<List<WorkReportValDTO>>() {
            }.getType();
            list = GsonHelper.newGson().fromJson(gsonTag, type);
            isListReport = (null != list && list.size() > 0) ? true : false;
        }

        if (!Utils.isNullString(commandTag)) {
            listWorkReportsValCommand = GsonHelper.newGson().fromJson(commandTag, ListWorkReportsValCommand.class);
            hasNext = true;
        } else {
            hasNext = false;
        }

    }

    /**
     * Binds every view and sets up the action bar, presenter, comment holder and progress overlay.
     * The count text and comment icon are looked up inside each title bar because both bars
     * contain the same child ids.
     */
    private void initViews() {
        mSrlWorkReportRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        mAblWorkReportDetailAppBarLayout = (AppBarLayout) findViewById(R.id.abl_workreport_detail_app_bar_layout);
        mLlWorkReportDetailTitleContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_title_container);
        mLlWorkReportDetailInfoContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_info_container);
        mTvWorkReportDetailReportTitle = (TextView) findViewById(R.id.tv_workreport_detail_report_title);
        mTvWorkReportDetailReportTime = (TextView) findViewById(R.id.tv_workreport_detail_report_time);
        mTbWorkReportDetailToolbar = (Toolbar) findViewById(R.id.tb_workreport_detail_toolbar);
        mTvWorkReportDetailToolbarTitle = (TextView) findViewById(R.id.tv_workreport_detail_toolbar_title);
        mTvWorkReportDetailUpdateTime = (TextView) findViewById(R.id.tv_workreport_detail_update_time);
        mCivWorkReportDetailReporterAvator = (CircleImageView) findViewById(R.id.civ_workreport_detail_reporter_avator);
        mTvWorkReportDetailReporterName = (TextView) findViewById(R.id.tv_workreport_detail_reporter_name);
        mTvWorkReportDetailReporterWriteTimeLabel = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time_label);
        mTvWorkReportDetailReporterWriteTime = (TextView) findViewById(R.id.tv_workreport_detail_reporter_write_time);
        mTvWorkReportDetailReporterMore = (TextView) findViewById(R.id.tv_workreport_detail_reporter_more);
        mIvWorkReportDetailReporterMoreArrow = (ImageView) findViewById(R.id.iv_workreport_detail_reporter_more_arrow);
        mRlWorkReportReciverListContainer = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_container);
        mTvWorkReportDetailReciverListLabel = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list_label);
        mTvWorkReportDetailReciverList = (TextView) findViewById(R.id.tv_workreport_detail_reciver_list);
        mLlWorkReportDetailContainer = (LinearLayout) findViewById(R.id.linear_workreport_detail_container);

        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mllCommentTitleBar1 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar1);
        mTvWorkReportDetailCommentCount1 = (TextView) mllCommentTitleBar1.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment1 = (ImageView) mllCommentTitleBar1.findViewById(R.id.iv_workreport_detail_comment);
        mllCommentTitleBar2 = (LinearLayout) findViewById(R.id.workreport_detail_comment_title_bar2);
        mTvWorkReportDetailCommentCount2 = (TextView) mllCommentTitleBar2.findViewById(R.id.tv_workreport_detail_comment_count);
        mIvWorkReportDetailComment2 = (ImageView) mllCommentTitleBar2.findViewById(R.id.iv_workreport_detail_comment);

        mFlWorkReportDetailCommentContainer = (FrameLayout) findViewById(R.id.fragment_workreport_detail_comment_container);

        mllToggleContainer = (LinearLayout) findViewById(R.id.workreport_dtail_toggle_container);
        mTvToggleLast = (TextView) findViewById(R.id.tv_workreport_detail_toggle_last);
        mTvToggleNext = (TextView) findViewById(R.id.tv_workreport_detail_toggle_next);
        mToggleDivide = findViewById(R.id.workreport_detail_divide);

        mSrlWorkReportRefresh.setEnabled(false);
        setSupportActionBar(mTbWorkReportDetailToolbar);
        ActionBar bar = getSupportActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDefaultDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowHomeEnabled(true);
        // The title is drawn by the custom toolbar text view, whose visibility onOffsetChanged
        // controls.
        bar.setDisplayShowTitleEnabled(false);

        mTvWorkReportDetailToolbarTitle.setText("日报");

        // The holder is given the presenter's list from getList; loadComment later clears the list
        // from that same getter and then refreshes the holder.
        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(mActivity, mFlWorkReportDetailCommentContainer);
        // With nested scrolling off, the comment list scrolls as part of the outer scroll view, so
        // the end of the list is detected by onLoadMore from that view's scroll events.
        mCommentViewHolder.setNestedScrollingEnabled(false);      //禁止RecycleView嵌套滑动
        mCommentViewHolder.setData(mCommentPresent.getList());
        // The overlay covers the content in its loading state until resetLayout calls
        // loadingSuccess after the first report is shown.
        mProgress = new Progress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    /**
     * Wires the click, scroll and load-more listeners; it relies on initViews having created the
     * presenter and the comment holder.
     */
    private void initListener() {
        mSrlWorkReportRefresh.setOnRefreshListener(this);
        mAblWorkReportDetailAppBarLayout.addOnOffsetChangedListener(this);
        mTvWorkReportDetailReporterMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Flips the receiver block between shown and hidden and sets the label and arrow
                // icon to match.
                if (mRlWorkReportReciverListContainer.getVisibility() == View.VISIBLE) {
                    mRlWorkReportReciverListContainer.setVisibility(View.GONE);
                    mTvWorkReportDetailReporterMore.setText("更多信息");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_down_icon);
                } else {
                    mRlWorkReportReciverListContainer.setVisibility(View.VISIBLE);
                    mTvWorkReportDetailReporterMore.setText("隐藏");
                    mIvWorkReportDetailReporterMoreArrow.setBackgroundResource(R.drawable.workreport_detail_arrow_up_icon);
                }
            }
        });

        mIvWorkReportDetailComment1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showCommentInput();
            }
        });

        mIvWorkReportDetailComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });

        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });

        // The presenter supplies the item click and long-click handlers, so reply and other
        // actions on a comment go through it.
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());


        mCivWorkReportDetailReporterAvator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Acts only once a detail has loaded and it carries a user id or a detail id,
                // since the contact page is opened with those ids.
                if(null != mWorkReportValDTO && (mWorkReportValDTO.getApplierUserId() != null || mWorkReportValDTO.getApplierDetailId() != null)){
                    ContactInfoFragment.newInstance(mActivity, mWorkReportValDTO.getApplierUserId(), mWorkReportValDTO.getApplierDetailId(), null, true,mOrganizationId);
                }
            }
        });

        mTvToggleLast.setOnClickListener(mildClickListener);
        mTvToggleNext.setOnClickListener(mildClickListener);
        updateCommentUIListener();
    }


    /**
     * 根据位置加载汇报
     */
    private void loadReportByPositon(int position){
        if(position >= 0){
            if (position >= list.size()){
                mProgress.loading();
                listWorkReportsVal();
            }else{
                WorkReportValDTO valDTO = list.get(position);
                // Null ids become 0 so getCurrentPositionById and the request builders compare and
                // send them the same way as launch ids.
                mReportId = null == valDTO.getReportId() ? 0 : valDTO.getReportId();
                mReportValId = null == valDTO.getReportValId() ? 0 : valDTO.getReportValId();
                updateWorkReportValDetail();
            }
        }
    }


    /**
     * 更新汇报详情
     */
    private void updateWorkReportValDetail(){
        // Shows the loading state first, so the old report is covered until the new detail answer
        // arrives.
        mProgress.loading();
        getWorkReportValDetailRequest();
    }


    /**
     * SCrollView滑动监听，用于动态加载评论内容，而不是一次性全部给用户
     */
    private void updateCommentUIListener() {
        // On every scroll the pinned title bar is toggled and more comments may be requested.
        mNsvContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                mllCommentTitleBar1.getLocationOnScreen(location);
                int tempX = location[0];
                int tempY = location[1];
                //实际title高度：状态栏高度 + 10dp + mllCommentTitleBar1的height
                if (tempY <= DensityUtils.getStatusBarHeight(mActivity) + mllCommentTitleBar1.getHeight() + WidgetUtils.dp2px(TaltevoApp.getContext(), 10)) {
                    mllCommentTitleBar2.setVisibility(View.VISIBLE);
                } else {
                    if (mllCommentTitleBar2.getVisibility() == View.VISIBLE)
                        mllCommentTitleBar2.setVisibility(View.GONE);
                }
                onLoadMore();
            }
        });
    }

    /**
     * 动态加载评论内容，而不是一次性给用户全部
     */
    public void onLoadMore() {
        // Asks the holder for the next page once the last visible comment row's top is within the
        // display height, that is, once the end of the list has scrolled on screen.
        if (mCommentViewHolder != null && mCommentViewHolder.getLastVisibleItemView() != null){
            int[] location = new int[2];
            mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(location);
            if (location[1] <= WidgetUtils.displayHeight(this)){
                mCommentViewHolder.onLoadMore();
            }
        }
    }

    /**
     * Also the retry entry point from the progress overlay callbacks.
     */
    private void initData() {
        getWorkReportValDetailRequest();
    }

    /**
     * 获取日报详情
     */
    private void getWorkReportValDetailRequest() {
        // The toggle bar stays hidden while a detail is loading; updateToggleUI shows it again
        // once the response has been handled.
        showToggleUI(false);
        WorkReportValIdCommand reportValIdCommand = new WorkReportValIdCommand();
        // An id of 0 means unknown and is sent as null, so only real ids reach the server.
        reportValIdCommand.setReportId(mReportId == 0 ? null : mReportId);
        reportValIdCommand.setReportValId(mReportValId == 0 ? null : mReportValId);
        GetWorkReportValDetailRequest detailRequest = new GetWorkReportValDetailRequest(TaltevoApp.getContext(), reportValIdCommand);
        detailRequest.setId(REQUEST_GET_WORKREPORT_VAL_DETAIL);
        detailRequest.setRestCallback(this);
        executeRequest(detailRequest.call());
    }


    /**
     * 删除日报请求
     */
    private void deleteWorkReportVal() {
        // Builds the delete command from the same two ids as the detail request; the progress
        // dialog is shown from onRestStateChanged and hidden in the complete, error or quit paths.
        WorkReportValIdCommand reportValIdCommand = new WorkReportValIdCommand();
        reportValIdCommand.setReportId(mReportId == 0 ? null : mReportId);
        reportValIdCommand.setReportValId(mReportValId == 0 ? null : mReportValId);
        DeleteWorkReportValRequest deleteRequest = new DeleteWorkReportValRequest(TaltevoApp.getContext(), reportValIdCommand);
        deleteRequest.setId(REQUEST_DELETE_WORKREPORT_VAL);
        deleteRequest.setRestCallback(this);
        executeRequest(deleteRequest.call());
    }

    /**
     * 我提交的--最新日报详情列表
     */
    public void listSubmittedWorkReportsVal() {
        // Sends the stored list query, whose page offset onRestComplete advances after each page.
        ListSubmittedWorkReportsValRequest valRequest = new ListSubmittedWorkReportsValRequest(TaltevoApp.getContext(), listWorkReportsValCommand);
        valRequest.setId(REQUEST_LIST_WORKREPORTS_VAL);
        valRequest.setRestCallback(this);
        executeRequest(valRequest.call());
    }

    /**
     * 我收到的--最新日报详情列表
     */
    public void listReceiveWorkReportsVal() {
        ListReceivedWorkReportsValRequest valRequest = new ListReceivedWorkReportsValRequest(TaltevoApp.getContext(), listWorkReportsValCommand);
        valRequest.setId(REQUEST_LIST_WORKREPORTS_VAL);
        valRequest.setRestCallback(this);
        executeRequest(valRequest.call());
    }

    /**
     * 列表请求
     */
    private void listWorkReportsVal() {
        // Type 2 means reports the user submitted; any other value lists received reports,
        // matching the default of 1 from parseArgument.
        if(mReportType == 2){//我提交的
            listSubmittedWorkReportsVal();
        }else{//我收到的
            listReceiveWorkReportsVal();
        }
    }


    /**
     * 刷新评论
     */
    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // Called by the presenter after a send; it clears the draft and the reply target directly
        // rather than relying on the dismiss listener, which clears only when the text is empty.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSrlWorkReportRefresh.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence comment) {
        // Opens the dialog, passes the given reply prompt to clearInput the same way the default
        // hint is passed elsewhere, drops preview images and toggles the soft keyboard.
        showCommentInput();
        mForumInputDialog.clearInput(comment.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void updateCommentCount(long count) {
        // A count of zero or less shows the empty view and a plain label; otherwise the count is
        // appended, so 5 becomes "评论(5)". Both bars get the same text so the pinned copy matches.
        showEmptyView(0 >= count);
        if (0 >= count) {
            mTvWorkReportDetailCommentCount1.setText("评论");
            mTvWorkReportDetailCommentCount2.setText("评论");
        } else {
            mTvWorkReportDetailCommentCount1.setText("评论" + "(" + count + ")");
            mTvWorkReportDetailCommentCount2.setText("评论" + "(" + count + ")");
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<String> pathList) {
        // Does nothing if the dialog has never been opened. Focus goes back to the edit text 80 ms
        // later, posted on that view, after the input panels are hidden and restored.
        if (null != mForumInputDialog) {
            mForumInputDialog.showPreviewImg(pathList);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        return mForumInputDialog.getCameraPicturePath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first so image or camera picks for a comment reach it
        // before the base class handles the result.
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Uses reflection to call setOptionalIconsVisible on the support MenuBuilder so overflow
        // items show their icons; any failure is only printed and the menu opens without icons.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method setOptionalIconsVisible = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    setOptionalIconsVisible.setAccessible(true);
                    setOptionalIconsVisible.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu creation and the detail response can come in either order, so showMenu runs both
        // here and in onRestComplete, and it skips items that are not found yet.
        getMenuInflater().inflate(R.menu.menu_workreport_detail, menu);
        mMenuActionWorkReportDetailEdit = menu.findItem(R.id.menu_action_workreport_detail_edit);
        mMenuActionWorkReportDetailDelete = menu.findItem(R.id.menu_action_workreport_detail_delete);
        showMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handler = true;
        switch (item.getItemId()) {
            case R.id.menu_action_workreport_detail_edit: {
                Bundle bundle = new Bundle();
                bundle.putLong("reportId",mReportId);
                bundle.putLong("reportValId", mReportValId);
                // The edit item is visible only after a detail response set isMySelf, so
                // mWorkReportValDTO is already loaded when this runs.
                bundle.putString("displayName", mWorkReportValDTO.getTitle());

                bundle.putLong("organizationId",mOrganizationId);
                FragmentLaunch.launch(mActivity, WorkReportWriteReportFragment.class.getName(), bundle);
            }
            break;
            case R.id.menu_action_workreport_detail_delete: {
                showDeleteConfirmDialog();
            }
            break;
            default:
                handler = super.onOptionsItemMildSelected(item);
                break;
        }
        return handler;
    }

    /**
     * 删除对话框
     */
    private void showDeleteConfirmDialog() {
        // Of the two items, only the one with id 1 acts; it sends the delete request, and the item
        // with id 0 carries the warning text.
        if (null == mBottomDialog) {
            ArrayList<BottomDialogItem> list = new ArrayList<BottomDialogItem>();
            BottomDialogItem mDialogMsg = new BottomDialogItem(0, "确定删除？删除后将无法恢复", 2);
            list.add(mDialogMsg);
            BottomDialogItem warningItem = new BottomDialogItem(1, "删除", 1);
            list.add(warningItem);
            mBottomDialog = new BottomDialog(mActivity, list, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.getId()) {
                        case 1://删除
                            deleteWorkReportVal();
                            break;
                    }
                }
            });
        }
        mBottomDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Hands the list back to the caller with the current page offset, or null when no list
        // query was passed. The list may hold appended pages and entries marked read by
        // getCurrentPositionById.
        if(isListReport){
            Integer pageOffset = null;
            if(null != listWorkReportsValCommand){
                pageOffset = listWorkReportsValCommand.getPageOffset();
            }
            EventBus.getDefault().post(new WorkReportListDataEvent(list, mReportType, pageOffset));
        }
        // Removed here because the listener was added to the app bar in initListener with this
        // activity as the target.
        mAblWorkReportDetailAppBarLayout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more and resets the presenter's page anchor so the next comment load
        // starts from the first page.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // The toolbar title appears once the app bar has collapsed by at least the title block's
        // height. Example: a 180px block and an offset of -200 show it; an offset of -100 hides
        // it.
        if (Math.abs(verticalOffset) >= mLlWorkReportDetailTitleContainer.getHeight()) {
            mTvWorkReportDetailToolbarTitle.setVisibility(View.VISIBLE);
        } else {
            mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The callback is detached first so each request reports to this activity only once, then
        // the request id decides how the response is read.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_GET_WORKREPORT_VAL_DETAIL: {
                GetWorkReportValDetailRestResponse restResponse = (GetWorkReportValDetailRestResponse) response;
                mWorkReportValDTO = restResponse.getResponse();
                Long applierUserId = mWorkReportValDTO.getApplierUserId();
                Long currentUserId = UserCacheSupport.get(mActivity).getId();
                // True only when both ids are present and equal; a missing id on either side
                // counts as someone else's report.
                isMySelf = (currentUserId != null && applierUserId != null && (currentUserId.longValue() == applierUserId.longValue()) ? true : false);
                // Order: menu visibility, then the rendered report, then the toggle state (which
                // also marks the entry read in the list), then the layout reset that ends the
                // loading state.
                showMenu();
                parseWorkReportDetailValDTO(mWorkReportValDTO);
                updateToggleUI();
                resetLayout();
            }
            break;
            case REQUEST_DELETE_WORKREPORT_VAL: {
                // After a successful delete the ids are broadcast so other screens can drop the
                // entry, then updateReportByDelete moves to a neighbour or closes the page.
                hideProgress();
                ToastManager.show(mActivity, "删除成功");
                if (null != mWorkReportValDTO){
                    EventBus.getDefault().post(new WorkReportDelectedEvent(mWorkReportValDTO.getReportId(), mWorkReportValDTO.getReportValId()));
                }
                updateReportByDelete();
            }
            break;
            case REQUEST_LIST_WORKREPORTS_VAL: {
                ListWorkReportsValResponse listWorkReportsValResponse = null;
                // The concrete response class tells whether the submitted or received list
                // answered; any other type leaves the response null and the answer is ignored.
                if (response instanceof ListSubmittedWorkReportsValRestResponse) {
                    ListSubmittedWorkReportsValRestResponse listSubmittedWorkReportsValRestResponse = (ListSubmittedWorkReportsValRestResponse) response;
                    listWorkReportsValResponse = listSubmittedWorkReportsValRestResponse.getResponse();
                }
                else if (response instanceof ListReceivedWorkReportsValRestResponse) {
                    ListReceivedWorkReportsValRestResponse listReceivedWorkReportsValRestResponse = (ListReceivedWorkReportsValRestResponse) response;
                    listWorkReportsValResponse = listReceivedWorkReportsValRestResponse.getResponse();
                }
                if (listWorkReportsValResponse != null) {
                    nextPageOffset = listWorkReportsValResponse.getNextPageOffset();
                    List<WorkReportValDTO> reportValDTOList = listWorkReportsValResponse.getReportVals();
                    // A null next offset ends paging, so the next button on the last entry becomes
                    // disabled; otherwise the offset is stored in the query for the following
                    // request.
                    hasNext = nextPageOffset != null ? true : false;
                    if(nextPageOffset != null){
                        listWorkReportsValCommand.setPageOffset(nextPageOffset);
                    }

                    // Only a step past the last entry triggers this fetch, so position+1 is the
                    // index of the first appended report. An empty page only recomputes the
                    // toggles: the next button stays enabled if the server still returned a next
                    // offset.
                    if (reportValDTOList != null && !reportValDTOList.isEmpty()) {
                        list.addAll(reportValDTOList);
                        loadReportByPositon(position+1);
                    }else{//未找到下一页数据，则刷新切换状态
                        updateToggleUI();
                        resetLayout();
                    }
                }
            }
            break;

        }
        return true;
    }

    /**
     * 重置布局UI
     */
    private void resetLayout(){
        // Puts the screen back to its top state for a freshly loaded report: pinned bar and
        // collapsed title hidden, overlay marked success, app bar expanded, and a scroll to the
        // top after 200 ms.
        mllCommentTitleBar2.setVisibility(View.GONE);
        mTvWorkReportDetailToolbarTitle.setVisibility(View.GONE);
        mProgress.loadingSuccess();
        mAblWorkReportDetailAppBarLayout.setExpanded(true);
        mAblWorkReportDetailAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNsvContainer.smoothScrollTo(0,0);
            }
        }, 200);
    }

    /**
     * 移除汇报列表并刷新UI
     */
    private void updateReportByDelete(){
        // Removes the deleted entry and steps position back one, so position+1 is the entry that
        // followed it. Example: in [A, B, C] deleting B at 1 leaves [A, C] and position 0; with
        // next enabled, index 1 loads C. With only previous enabled, the previous entry loads;
        // with neither, or with no toggle bar, the page closes.
        if(position >= 0){
            list.remove(position);
            position -=1;
        }
        if (mllToggleContainer.getVisibility() != View.VISIBLE){
            finish();
        }else{
            // The button states still describe the list before the removal, which is why they
            // choose the direction.
            if (mTvToggleNext.isEnabled()){
                loadReportByPositon(position+1);
            }else if (mTvToggleLast.isEnabled()) {
                loadReportByPositon(position);
            }else{
                finish();
            }
        }
    }

    /**
     * Finds the current report's index again and sets the buttons: at the first entry previous is
     * disabled, in the middle both are enabled, and at the last entry next is enabled only while
     * more pages remain. Reports not found in the list, or lists of one entry or none, get
     * position -1 and no toggle bar.
     */
    private void updateToggleUI(){
        position = getCurrentPositionById();
        if (null != list && list.size() > 1 && position >-1){
            showToggleUI(true);
            if (position == 0){
                mTvToggleLast.setEnabled(false);
                if (hasNext || position != list.size()-1){
                    mTvToggleNext.setEnabled(true);
                }else{
                    mTvToggleNext.setEnabled(false);
                }
            }else if (position < list.size()-1) {
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(true);
            }else{
                mTvToggleLast.setEnabled(true);
                mTvToggleNext.setEnabled(hasNext);
            }
        }else{
            position = -1;
            showToggleUI(false);
        }
    }

    /**
     * The bar and its divider always change together.
     */
    private void showToggleUI(boolean isVisibility){
        mllToggleContainer.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mToggleDivide.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by both ids, with null ids read as 0, returning the first match. As a side
     * effect the matched entry gets read status 1, which reaches the caller through the event
     * posted in onDestroy.
     */
    private int getCurrentPositionById(){
        if (null != list && !list.isEmpty()){
            for (int i = 0;i < list.size();i++){
                WorkReportValDTO valDTO = list.get(i);
                long currentReportId = null == valDTO.getReportId() ? 0 : valDTO.getReportId();
                long currentReportValId = null == valDTO.getReportValId() ? 0 : valDTO.getReportValId();
                if(currentReportId == mReportId && currentReportValId == mReportValId){
                    // 标记为已读
                    valDTO.setReadStatus((byte) 1);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        // Edit and delete are visible only for the report's own author; the null checks cover the
        // case where the menu has not been created yet.
        if (isMySelf) {
            if (null != mMenuActionWorkReportDetailEdit) {
                mMenuActionWorkReportDetailEdit.setVisible(true);
            }
            if (null != mMenuActionWorkReportDetailDelete) {
                mMenuActionWorkReportDetailDelete.setVisible(true);
            }
        } else {
            if (null != mMenuActionWorkReportDetailEdit) {
                mMenuActionWorkReportDetailEdit.setVisible(false);
            }
            if (null != mMenuActionWorkReportDetailDelete) {
                mMenuActionWorkReportDetailDelete.setVisible(false);
            }
        }
    }

    /**
     * Renders one report: form values are normalized first, comments are reloaded for the report's
     * owner token, then the header, avatar, times, receivers and form view are filled in.
     */
    private void parseWorkReportDetailValDTO(WorkReportValDTO workReportValDTO) {
        if (null != workReportValDTO) {
            String title = workReportValDTO.getTitle();
            Timestamp updateTime = workReportValDTO.getUpdateTime();
            String reportTimeText = TextUtils.isEmpty(workReportValDTO.getReportTimeText()) ? "" : workReportValDTO.getReportTimeText();
            List<SceneContactDTO> receivers = workReportValDTO.getReceivers();
            workReportValDTO.getReceiverNames();
            workReportValDTO.getReadStatus();
            String ownerToken = workReportValDTO.getOwnerToken();
            Timestamp createTime = workReportValDTO.getCreateTime();

            workReportValDTO.getApplierUserId();
            String applierUserAvatar = workReportValDTO.getApplierUserAvatar();
            String applierName = workReportValDTO.getApplierName();
            workReportValDTO.getApplierDetailId();
            workReportValDTO.getReportType();

            List<GeneralFormFieldDTO> valuesList = workReportValDTO.getValues();
            valuesList = dealFormData(valuesList);

            // Comments are reset for each report, so stepping between reports never mixes their
            // threads.
            loadComment(ownerToken);

            //设置标题
            mTvWorkReportDetailToolbarTitle.setText(title);
            //设置日报名称
            mTvWorkReportDetailReportTitle.setText(title);
            //设置汇报人头像
            RequestManager.applyPortrait(mCivWorkReportDetailReporterAvator, R.drawable.logon_gender_male_unselected_icon, applierUserAvatar);
            //设置日报所属时间
            mTvWorkReportDetailReportTime.setText(reportTimeText);
            //汇报人名字
            mTvWorkReportDetailReporterName.setText(applierName);
            //日报是否更新过
            if(null != updateTime && updateTime.getTime() != createTime.getTime()){
                mTvWorkReportDetailUpdateTime.setVisibility(View.VISIBLE);
                String lastUpdateTimeStr = WorkReportDateUtil.formatYYYYMDHHMM(updateTime.getTime());
                mTvWorkReportDetailUpdateTime.setText("最后编辑于：" + lastUpdateTimeStr);
            }else{
                mTvWorkReportDetailUpdateTime.setVisibility(View.GONE);
            }
            //汇报人的提交日报时间
            mTvWorkReportDetailReporterWriteTime.setText(WorkReportDateUtil.formatYYYYMDHHMM(createTime.getTime()));
            //接收者名称列表
            String reciverNamesValue = getReceiverNames(receivers);
            mTvWorkReportDetailReciverList.setText(reciverNamesValue);
            // A new form view is built for each report; the container is emptied first so forms of
            // earlier reports do not stack up.
            OACaseInfoViewGroup oaCaseInfoViewGroup = new OACaseInfoViewGroup(mActivity);
            View view = oaCaseInfoViewGroup.getView();

            // 清空容器后放入新的表单视图
            mLlWorkReportDetailContainer.removeAllViews();
            mLlWorkReportDetailContainer.addView(view);
            oaCaseInfoViewGroup.bindData(valuesList);
        }
    }

    /**
     * Returns an empty list for null input. Otherwise it splits each SUBFORM field whose JSON
     * value holds more than one row into one SUBFORM field per row, in place. Example: a field
     * "Items" with 3 rows at index 2 is replaced by "Items1", "Items2" and "Items3" at indexes 2
     * to 4. Fields with an empty value or a single row are left as they are.
     */
    private List<GeneralFormFieldDTO> dealFormData(List<GeneralFormFieldDTO> valuesList) {
        if(null == valuesList){
            valuesList = new ArrayList<>();
        } else {
            int size = valuesList.size();
            for (int i = 0; i < size; i++) {
                GeneralFormFieldDTO generalFormFieldDTO = valuesList.get(i);
                if(GeneralFormFieldType.SUBFORM.equals(GeneralFormFieldType.fromCode(
                        generalFormFieldDTO.getFieldType()))){
                    String fieldValue = generalFormFieldDTO.getFieldValue();
                    String fieldName = generalFormFieldDTO.getFieldName();
                    if(!Utils.isNullString(fieldValue)){
                        // The field value is parsed as a sub-form value, and its row list decides
                        // whether a split is needed.
                        GeneralFormSubFormValue subFormValue = GsonHelper.newGson().fromJson(fieldValue, GeneralFormSubFormValue.class);
                        List<GeneralFormSubFormValueDTO> subForms = subFormValue.getSubForms();
                        // 多条子表单拆分为多个单条子表单字段
                        if(null != subForms && subForms.size() > 1){
                            List<GeneralFormFieldDTO> subGeneralFormFieldDTOList = new ArrayList<>();
                            int subSize = subForms.size();
                            for (int subPos = 0; subPos < subSize; subPos++) {
                                GeneralFormSubFormValueDTO generalFormSubFormValueDTO = subForms.get(subPos);
                                // Each new field wraps exactly one row in its own sub-form value,
                                // serialized back to JSON, so the form view shows one row per
                                // field.
                                GeneralFormSubFormValue generalFormSubFormValue = new GeneralFormSubFormValue();
                                List<GeneralFormSubFormValueDTO> subFormValueList = new ArrayList<>();
                                subFormValueList.add(generalFormSubFormValueDTO);
                                generalFormSubFormValue.setSubForms(subFormValueList);

                                GeneralFormFieldDTO subGeneralFormFieldDTO = new GeneralFormFieldDTO();
                                subGeneralFormFieldDTO.setFieldType(GeneralFormFieldType.SUBFORM.getCode());
                                subGeneralFormFieldDTO.setFieldValue(GsonHelper.newGson().toJson(generalFormSubFormValue));
                                subGeneralFormFieldDTO.setFieldName(fieldName + String.valueOf(subPos + 1));
                                subGeneralFormFieldDTOList.add(subGeneralFormFieldDTO);
                            }

                            valuesList.remove(i);
                            valuesList.addAll(i,subGeneralFormFieldDTOList);
                            // The size is refreshed because the list grew, and i jumps to the last
                            // inserted field. In the example, i = 2 + 3 - 1 = 4, so the loop goes
                            // on at 5 and does not split the new fields again.
                            size = valuesList.size();
                            i = i + subGeneralFormFieldDTOList.size() - 1;
                        }
                    }
                }
            }
        }
        return valuesList;
    }

    /**
     * Joins contact names with line breaks and skips null entries. Two contacts give
     * "name1\nname2". Because the break is added by index, a null entry at the end leaves a
     * trailing line break.
     */
    private String getReceiverNames(List<SceneContactDTO> receivers) {
        StringBuffer buffer = new StringBuffer();
        if(null != receivers){
            int size = receivers.size();
            int maxIndex = size - 1;
            for (int i = 0; i < size; i++) {
                SceneContactDTO contactDTO = receivers.get(i);
                if(null != contactDTO){
                    buffer.append(contactDTO.getContactName());
                    if(i < maxIndex){
                        buffer.append("\n");
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Clears the presenter's list and refreshes the holder so the old thread disappears at once,
     * resets the anchor and sets the new owner token before loading, so the first page requested
     * belongs to the new report.
     */
    private void loadComment(String ownToken) {
        List<CommentDTOWrapper> mCommentList = mCommentPresent.getList();
        if (mCommentList != null) {
            mCommentList.clear();
        }
        notifyDataSetChanged();
        mCommentPresent.clearPageAnchor();
        mCommentPresent.setOwnToken(ownToken);
        mCommentPresent.loadCommentList();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        boolean handler = false;
        switch (request.getId()) {
            case REQUEST_GET_WORKREPORT_VAL_DETAIL: {
                switch (error){
                    case 10001:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, null);
                        handler = true;
                        break;
                    case 10002:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "该汇报已被作者删除", null);
                        handler = true;
                        break;
                    case 10003:
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "您无权查看该汇报", null);
                        handler = true;
                        break;
                    default:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                }
                if(handler){
                    updateToggleUI();
                }
            }
            break;
            case REQUEST_DELETE_WORKREPORT_VAL: {
             hideProgress();
             ToastManager.show(mActivity, "删除失败");
             }
             break;
        }

        request.setRestCallback(null);
        return handler;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The DONE state of the delete request shows the "deleting" progress dialog, which the
        // complete, error or quit paths hide. On QUIT, a detail request shows the retry state and
        // a delete shows the failure toast, and the callback is detached in both cases.
        switch (state) {
            case DONE:
                switch (request.getId()) {
                    case REQUEST_DELETE_WORKREPORT_VAL:{
                        showProgress("删除中");
                    }
                    break;
                }
                break;
            case QUIT:
                switch (request.getId()){
                    case REQUEST_GET_WORKREPORT_VAL_DETAIL: {
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                    }
                    break;
                    case REQUEST_DELETE_WORKREPORT_VAL:{
                        hideProgress();
                        ToastManager.show(mActivity, "删除失败");
                    }
                    break;
                }
                request.setRestCallback(null);
                break;
        }
    }

    /**
     * An empty state needs no action here.
     */
    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Retry from the error state sends the detail request again for the same ids.
     */
    @Override
    public void todoAfterError() {
        initData();
    }

    /**
     * Retry after a network block also sends the detail request again.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportWriteReport(final WorkReportWriteReportEvent event) {
            long reportId = event.getReportId();
            long reportValId = event.getReportValId();
            if(!event.isWrite() && (mReportId == reportId && mReportValId == reportValId)){
                updateWorkReportValDetail();
            }
    }
}
