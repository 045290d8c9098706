/*
 * Shows one enterprise notice. It requests the notice by id and organization, and falls back to a
 * locally cached copy when that request errors or quits. It then fills in the title, publisher,
 * date, body and attachment list, or shows an error page for withdrawn or deleted notices. A
 * second request fetches the current user's contact info and stores it as JSON in local
 * preferences, under a key built from the organization id and user id. updateWaterText reads that
 * entry back to draw a watermark over non-public notices, which also hides the share menu. Views
 * must be bound before initData starts the requests, because every callback writes to those views.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.enterprisenotice.adapter.EnterpriseNoticeAttachmentListAdapter;
import com.taltevo.android.oa.enterprisenotice.rest.GetCurrentUserContactSimpleInfoRequest;
import com.taltevo.android.oa.enterprisenotice.rest.GetEnterpriseNoticeDetailRequest;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeCacheUtil;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeHelper;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.oa.enterprisenotice.widget.EnterpriseNoticeDetailScrollView;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.dialog.ShareDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeAttachmentDTO;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.rest.notice.EnterpriseNoticeSecretFlag;
import com.taltevo.rest.notice.EnterpriseNoticeShowType;
import com.taltevo.rest.notice.EnterpriseNoticeStatus;
import com.taltevo.rest.notice.GetCurrentUserContactInfoCommand;
import com.taltevo.rest.notice.GetCurrentUserContactSimpleInfoRestResponse;
import com.taltevo.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.rest.notice.GetEnterpriseNoticeDetailRestResponse;
import com.taltevo.rest.notice.UserContactSimpleInfoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The activity is the RestCallback for the notice-detail request. It is also the
 * Progress.Callback, whose retry hooks each send that request again.
 */
public class EnterpriseNoticeDetailActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private static final String TAG = "EnterpriseNoticeDetailActivity";

    /**
     * One formatter is shared by every instance; showContent uses it to print the creation date as
     * year-month-day.
     */
    private static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Read from the "bulletinId" extra, and 0 when that extra is missing. The cache lookups also
     * use it as their key.
     */
    private long mEnterpriseNoticeId;
    /**
     * Starts as the workbench organization and is replaced only by a positive "organizationId"
     * extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private String mTitle;
    /**
     * The value 1 sends a PREVIEW request and skips the status check in parseResponse; any other
     * value sends SHOW.
     */
    private byte mShowType;

    /**
     * Always the inverse of isShowWaterText, as set in showContent(EnterpriseNoticeDTO).
     */
    private boolean isShowMenu;                                 //是否显示菜单项
    private boolean isShowWaterText;                            //是否显示水印文字
    /**
     * Stays false until showContent() runs, so onPrepareOptionsMenu leaves the share item as
     * inflated until a load finishes.
     */
    private boolean isNeedInvalidate;                           //是否需要刷新toolbar menu

    private Progress mProgress;
    private FrameLayout mFlEnterpriseNoticeOffical;
    private FrameLayout mFlEnterpriseNoticeContainer;
    private EnterpriseNoticeDetailScrollView mEndnsvEnterpriseNoticeContent;
    private LinearLayout mLlEnterpriseNoticeHeaderContent;
    private LinearLayout mLlEnterpriseNoticeListContent;
    private NoScrollListView mNslvEnterpriseNoticeAttachments;
    private LinearLayout mLlEnterpriseNoticeContent;
    private TextView mTvEnterpriseNoticeTitle;
    private TextView mTvEnterpriseNoticeTime;
    private TextView mTvEnterpriseNoticePublisher;
    private TextView mTvEnterpriseNoticeAttachmentCount;
    private TextView mTvEnterpriseNoticeContent;
    private Toolbar mTbEnterpriseNoticeToolbar;
    private TextView mTvEnterpriseNoticeToolbarTitle;
    private TextView mTvEnterpriseNoticeAttachmentTitle;
    private View mTvEnterpriseNoticeAttachmentGap;
    private EnterpriseNoticeAttachmentListAdapter mEnterpriseNoticeAttachmentListAdapter;
    /**
     * Only onRestComplete assigns this field. showShareDialog does nothing while it is null.
     */
    private EnterpriseNoticeDTO enterpriseNoticeDTO;

    /**
     * Created in initData on the main thread, so the cache-fallback tasks use it to hand their
     * results back to the UI thread.
     */
    private Handler mHandler;

    /**
     * The route's long, string and byte parameter names match the keys that parseArgument reads
     * from the copied bundle.
     */
    @Router(value = {"enterprise-bulletin/detail"},
            longParams = {"bulletinId","organizationId"}, stringParams = {"bulletinTitle"}, byteParams = {"showType"})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_detail);

        // Arguments are parsed first so that the ids and show type are set before initData builds
        // the requests. Views are bound before initListener attaches listeners to them and to the
        // adapter.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Uses the same tag that both requests were added with, so pending calls are cancelled
        // before their callbacks can touch views that are being torn down.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEnterpriseNoticeId = bundle.getLong("bulletinId");
            mShowType = bundle.getByte("showType", (byte) 0);
            mTitle = bundle.getString("bulletinTitle", "");

            long organizationId = bundle.getLong("organizationId", 0);
            // A missing or 0 extra keeps the workbench organization, while an extra of 42 selects
            // organization 42.
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }
    }

    private void initViews() {
        mFlEnterpriseNoticeOffical = (FrameLayout) findViewById(R.id.fl_enterprise_notice_official);
        mFlEnterpriseNoticeContainer = (FrameLayout) findViewById(R.id.frame_enterprise_notice_container);
        mEndnsvEnterpriseNoticeContent = (EnterpriseNoticeDetailScrollView) findViewById(R.id.endsv_enterprise_notice_content);
        mLlEnterpriseNoticeHeaderContent = (LinearLayout) findViewById(R.id.linear_enterprise_notice_header_content);
        mLlEnterpriseNoticeContent = (LinearLayout) findViewById(R.id.linear_enterprise_notice_content);
        mTvEnterpriseNoticeTitle = (TextView) findViewById(R.id.tv_enterprise_notice_title);
        mTvEnterpriseNoticeTime = (TextView) findViewById(R.id.tv_enterprise_notice_time);
        mTvEnterpriseNoticePublisher = (TextView) findViewById(R.id.tv_enterprise_notice_publisher);
        mTvEnterpriseNoticeAttachmentCount = (TextView) findViewById(R.id.tv_enterprise_notice_attachment_count);
        mTvEnterpriseNoticeContent = (TextView) findViewById(R.id.tv_enterprise_notice_content);
        mTbEnterpriseNoticeToolbar = (Toolbar) findViewById(R.id.tb_enterprise_notice_toolbar);
        mTvEnterpriseNoticeToolbarTitle = (TextView) findViewById(R.id.tv_enterprise_notice_toolbar_title);

        mTvEnterpriseNoticeAttachmentGap = findViewById(R.id.tv_enterprise_notice_attachment_gap);
        mTvEnterpriseNoticeAttachmentTitle = (TextView) findViewById(R.id.tv_enterprise_notice_attachment_title);
        mLlEnterpriseNoticeListContent = (LinearLayout) findViewById(R.id.linear_enterprise_notice_list_content);
        mNslvEnterpriseNoticeAttachments = (NoScrollListView) findViewById(R.id.nslv_enterprise_notice_attachments);
        mEnterpriseNoticeAttachmentListAdapter = new EnterpriseNoticeAttachmentListAdapter();
        mNslvEnterpriseNoticeAttachments.setAdapter(mEnterpriseNoticeAttachmentListAdapter);
        // Progress swaps the scroll view inside the container for loading and error pages. It
        // shows the loading state until a response or the cache fallback replaces it.
        mProgress = new Progress(this, this);
        mProgress.attach(mFlEnterpriseNoticeContainer, mEndnsvEnterpriseNoticeContent);
        mProgress.loading();

        initToolbar();
    }

    private void initToolbar() {
        // The toolbar becomes the support action bar, so getSupportActionBar returns it below.
        setSupportActionBar(mTbEnterpriseNoticeToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The built-in title is turned off because the separate toolbar TextView is shown and
        // hidden by the scroll listener instead.
        actionBar.setDisplayShowTitleEnabled(false);
    }

    private void initListener() {

        // 附件列表点击事件
        mEnterpriseNoticeAttachmentListAdapter.setOnEnterpriseNoticeAttachmentListItemClickListener(new EnterpriseNoticeAttachmentListAdapter.OnEnterpriseNoticeAttachmentListItemClickListener() {
            // The attachment name fills both of the first two string arguments, and the last
            // argument is a fixed 0.
            @Override
            public void onItemClick(EnterpriseNoticeAttachmentDTO enterpriseNoticeAttachmentDTO) {
                // A missing size is passed as 0.
                FileManagerViewerFragment.openFileByRoute(EnterpriseNoticeDetailActivity.this, enterpriseNoticeAttachmentDTO.getName(), enterpriseNoticeAttachmentDTO.getName(), enterpriseNoticeAttachmentDTO.getContentUrl(), enterpriseNoticeAttachmentDTO.getContentUri(), enterpriseNoticeAttachmentDTO.getIconUrl(), enterpriseNoticeAttachmentDTO.getSize() == null ? 0L : enterpriseNoticeAttachmentDTO.getSize().longValue(), (byte) 0);
            }
        });

        // 滚动到附件列表
        mTvEnterpriseNoticeAttachmentCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The target is the header height minus the attachment list height. For example, a
                // 1200 px header with a 400 px list scrolls to 800, which is the list's top when
                // the list ends the header layout.
                int listHeight = mLlEnterpriseNoticeListContent.getHeight();
                int scrollHeight = mLlEnterpriseNoticeHeaderContent.getHeight() - listHeight;
                mEndnsvEnterpriseNoticeContent.smoothScrollTo(0, scrollHeight);
            }
        });

        // 滚动监听显示隐藏标题
        mEndnsvEnterpriseNoticeContent.addOnScrollChangedListener(new EnterpriseNoticeDetailScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The toolbar title appears once the scroll offset reaches the in-page title's
                // measured height. With a 60 px title, offset 59 hides it and offset 60 shows it.
                if (mTvEnterpriseNoticeTitle.getMeasuredHeight() <= t) {
                    mTvEnterpriseNoticeToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvEnterpriseNoticeToolbarTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        mHandler = new Handler();
        // The two requests run independently and may finish in either order. The watermark copes
        // with both orders, because showContent and the contact-info callback each call
        // updateWaterText.
        getEnterpriseNoticeDetail();
        getCurrentUserContactSimpleInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_notice_share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Once isNeedInvalidate is set, the share item follows isShowMenu on every later menu
        // preparation.
        if (isNeedInvalidate) {
            MenuItem item = menu.findItem(R.id.menu_action_share);
            item.setVisible(isShowMenu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than share, such as the up button, fall through to the superclass.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_action_share:
                showShareDialog();
                handled = true;
                break;
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void showShareDialog() {
        if (enterpriseNoticeDTO != null) {
            String title = enterpriseNoticeDTO.getTitle();
            String description = enterpriseNoticeDTO.getSummary();
            String shareUrl = enterpriseNoticeDTO.getWebShareUrl();

            // Null or empty title, summary and URL are all passed to the dialog as empty strings.
            title = Utils.isNullString(title) ? "" : title;
            description=Utils.isNullString(description)?"":description;
            shareUrl=Utils.isNullString(shareUrl)?"":shareUrl;

            // Each dialog gets a fresh id taken from the hash code of a random UUID.
            ShareDialog shareDialog = new ShareDialog(this, UUID.randomUUID().hashCode(), "", title, description, shareUrl, "", true, false);
            shareDialog.show();
        }
    }

    private void getCurrentUserContactSimpleInfo() {
        GetCurrentUserContactInfoCommand cmd = new GetCurrentUserContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetCurrentUserContactSimpleInfoRequest getCurrentUserContactSimpleInfoRequest = new GetCurrentUserContactSimpleInfoRequest(TaltevoApp.getContext(), cmd);
        getCurrentUserContactSimpleInfoRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The callback is dropped on every outcome, so a late duplicate notification
                // cannot run it again.
                request.setRestCallback(null);
                UserContactSimpleInfoDTO userContactSimpleInfoDTO = ((GetCurrentUserContactSimpleInfoRestResponse) response).getResponse();
                if (userContactSimpleInfoDTO != null) {
                    // The key joins the literal prefix, the organization id and the cached user's
                    // id. For example, organization 7 and user 15 give the prefix followed by
                    // "715", which updateWaterText rebuilds exactly.
                    LocalPreferences.saveString(
                            EnterpriseNoticeDetailActivity.this,
                            "getCurrentUserContactSimpleInfo" + mOrganizationId + UserCacheSupport.get(EnterpriseNoticeDetailActivity.this).getId(),
                            GsonHelper.toJson(userContactSimpleInfoDTO));
                    // Redraws the watermark with the fresh info. This matters when a secret notice
                    // was rendered before this response arrived.
                    updateWaterText();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                request.setRestCallback(null);
                // Nothing is stored on error, so a watermark appears only if an earlier visit
                // saved contact info under the same key.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        break;
                }
            }
        });
        // Tagged with the activity's string form, so onDestroy cancels it along with the detail
        // request.
        RestRequestManager.addRequest(getCurrentUserContactSimpleInfoRequest.call(), toString());
    }

    private void getEnterpriseNoticeDetail() {
        GetEnterpriseNoticeCommand cmd = new GetEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setId(mEnterpriseNoticeId);
        // For example, a showType extra of 1 requests the PREVIEW code, while 0 or a missing extra
        // requests SHOW.
        if (mShowType == 1) {
            cmd.setShowType(EnterpriseNoticeShowType.PREVIEW.getCode());
        } else {
            cmd.setShowType(EnterpriseNoticeShowType.SHOW.getCode());
        }
        GetEnterpriseNoticeDetailRequest request = new GetEnterpriseNoticeDetailRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        // Progress is switched to success first; parseResponse may then switch it to an error page
        // based on the content.
        mProgress.loadingSuccess();
        enterpriseNoticeDTO = ((GetEnterpriseNoticeDetailRestResponse) response).getResponse();
        parseResponse(enterpriseNoticeDTO);
        return true;
    }

    private void parseResponse(EnterpriseNoticeDTO notice){
        if (notice == null) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
            showContent();
            return;
        }
        // 缓存查询到的数据
        EnterpriseNoticeCacheUtil.insertEnterpriseNoticeDetail(notice);

        // A null status is treated as code 0 before it is mapped through fromCode.
        byte status = notice.getStatus() == null ? 0 : notice.getStatus();
        if (mShowType == 1) {
            mProgress.loadingSuccess();
            showContent(notice);
        } else {
            // ACTIVE renders the notice, INACTIVE shows the withdrawn message with no retry label,
            // and every other status shows the deleted message.
            switch (EnterpriseNoticeStatus.fromCode(status)) {
                case ACTIVE:
                    mProgress.loadingSuccess();
                    showContent(notice);
                    break;
                case INACTIVE:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此公告已被撤回，无法查看", null);
                    break;
                default:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此公告已被删除，无法查看", null);
            }
        }
        // Runs on every non-null path, so the container is revealed and the menu refreshed even
        // when an error page is showing.
        showContent();
    }

    private void showDefaultTitle() {
        // The intent's title is used only while the toolbar title is still empty, so a title set
        // by showContent(EnterpriseNoticeDTO) always wins.
        if (Utils.isNullString(mTvEnterpriseNoticeToolbarTitle.getText().toString()) && !Utils.isNullString(mTitle)) {
            mTvEnterpriseNoticeToolbarTitle.setText(mTitle);
        }

        // The toolbar title is forced visible only for progress states 4 and 5; in other states
        // the scroll listener decides.
        if (mProgress.getProgress() == 4
                || mProgress.getProgress() == 5) {
            mTvEnterpriseNoticeToolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    private void showContent(EnterpriseNoticeDTO notice) {
        // Hidden at first; the scroll listener shows it once the in-page title scrolls past.
        mTvEnterpriseNoticeToolbarTitle.setVisibility(View.GONE);
        mTvEnterpriseNoticeToolbarTitle.setText(notice.getTitle() == null ? "" : notice.getTitle());
        mTvEnterpriseNoticeTitle.setText(notice.getTitle() == null ? "" : notice.getTitle());

        String publisher = notice.getPublisher();
        if (!Utils.isNullString(publisher)) {
            mTvEnterpriseNoticePublisher.setText(publisher);
            mTvEnterpriseNoticePublisher.setVisibility(View.VISIBLE);
        } else {
            mTvEnterpriseNoticePublisher.setVisibility(View.GONE);
        }

        Date createTime = notice.getCreateTime();
        if (createTime != null) {
            mTvEnterpriseNoticeTime.setText(YYYY_MM_DD.format(new Date(createTime.getTime())));
            mTvEnterpriseNoticeTime.setVisibility(View.VISIBLE);
        } else {
            mTvEnterpriseNoticeTime.setVisibility(View.GONE);
        }

        String content = notice.getContent();
        mTvEnterpriseNoticeContent.setText(content == null ? "" : content);

        List<EnterpriseNoticeAttachmentDTO> attachments = notice.getAttachments();
        // With 3 attachments, the badge reads "3" and the section header shows the count 3 in
        // parentheses. A null or empty list hides the badge, the gap and the list container.
        if (attachments != null && attachments.size() > 0) {
            mTvEnterpriseNoticeAttachmentCount.setVisibility(View.VISIBLE);
            mTvEnterpriseNoticeAttachmentCount.setText(String.valueOf(attachments.size()));
            mTvEnterpriseNoticeAttachmentTitle.setText("附件（" + attachments.size() + "）");
            mTvEnterpriseNoticeAttachmentGap.setVisibility(View.VISIBLE);
            mLlEnterpriseNoticeListContent.setVisibility(View.VISIBLE);
        } else {
            mTvEnterpriseNoticeAttachmentCount.setVisibility(View.GONE);
            mTvEnterpriseNoticeAttachmentGap.setVisibility(View.GONE);
            mLlEnterpriseNoticeListContent.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is null or empty.
        mEnterpriseNoticeAttachmentListAdapter.setAttachmentList(attachments);
        mEnterpriseNoticeAttachmentListAdapter.notifyDataSetChanged();

        Byte secretFlag = notice.getSecretFlag();
        // A null flag counts as public. Any non-null flag other than PUBLIC's code turns the
        // watermark on and the share menu off.
        isShowWaterText = secretFlag != null && secretFlag.byteValue() != EnterpriseNoticeSecretFlag.PUBLIC.getCode();
        isShowMenu = isShowWaterText ? false : true;
        // If the contact info is not stored yet, nothing is drawn now; the contact request's
        // callback calls this again when its data arrives.
        updateWaterText();
    }

    private void updateWaterText() {
        if (isShowWaterText) {
            // Looks up the same preference key that the contact-info callback writes, with an
            // empty default.
            UserContactSimpleInfoDTO userContactSimpleInfoDTO = GsonHelper.fromJson(
                    LocalPreferences.getString(
                            EnterpriseNoticeDetailActivity.this,
                            "getCurrentUserContactSimpleInfo" + mOrganizationId + UserCacheSupport.get(EnterpriseNoticeDetailActivity.this).getId(),
                            ""),
                    UserContactSimpleInfoDTO.class);
            // When parsing yields null, the watermark is left as it was.
            if (userContactSimpleInfoDTO != null) {
                String info = EnterpriseNoticeUtil.parseWaterMarkText(userContactSimpleInfoDTO.getContactName(), userContactSimpleInfoDTO.getContactToken());
                EnterpriseNoticeHelper.setWaterMarkText(info, mLlEnterpriseNoticeContent);
            }
        } else {
            // Public notices clear any watermark by setting empty text.
            EnterpriseNoticeHelper.setWaterMarkText("", mLlEnterpriseNoticeContent);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);
        // The cached copy is queried on a background task and the result is posted to the UI
        // thread through mHandler, because parseResponse and Progress touch views.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.toString()) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // This local variable shadows the field, so a cached notice is rendered without
                // being stored for sharing.
                final EnterpriseNoticeDTO enterpriseNoticeDTO = EnterpriseNoticeCacheUtil.queryEnterpriseNoticeDetail(mEnterpriseNoticeId);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (enterpriseNoticeDTO != null) {
                            mProgress.loadingSuccess();
                            parseResponse(enterpriseNoticeDTO);
                        } else {
                            // A cache miss after an error shows the retry page; the QUIT path
                            // shows the network-blocked state instead.
                            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                            showContent();
                        }
                    }
                });
                return null;
            }
        });
        return false;
    }

    private void showContent() {
        // When the official overlay is still showing, the change is delayed by 1000 ms. After the
        // delay the overlay is hidden and the container fades in over 500 ms. Otherwise only the
        // menu is refreshed.
        if (mFlEnterpriseNoticeOffical.getVisibility() == View.VISIBLE) {
            mFlEnterpriseNoticeOffical.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set before invalidateOptionsMenu so that onPrepareOptionsMenu applies
                    // isShowMenu during the refresh.
                    isNeedInvalidate = true;

                    mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
                    mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    mFlEnterpriseNoticeContainer.startAnimation(alphaAnimation);

                    // 标题文字
                    showDefaultTitle();

                    // toolbar menu
                    invalidateOptionsMenu();
                }
            }, 1000);
        } else {
            isNeedInvalidate = true;

            // toolbar menu
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled. It runs the same cache fallback as onRestError, except that a miss
        // shows the network-blocked state.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.toString()) {
                    @Override
                    protected Object doInBackground(Object ref, Object... params) {
                        final EnterpriseNoticeDTO enterpriseNoticeDTO = EnterpriseNoticeCacheUtil.queryEnterpriseNoticeDetail(mEnterpriseNoticeId);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (enterpriseNoticeDTO != null) {
                                    mProgress.loadingSuccess();
                                    parseResponse(enterpriseNoticeDTO);
                                } else {
                                    mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                                    showContent();
                                }
                            }
                        });
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Each retry hook sends only the detail request again; the contact-info request is not
        // repeated.
        getEnterpriseNoticeDetail();
    }

    @Override
    public void todoAfterError() {
        getEnterpriseNoticeDetail();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getEnterpriseNoticeDetail();
    }
}
