/*
 * Shows an organization's moment feed under a collapsing toolbar. On creation it reads appId and
 * organizationId from the launch extras and shows any cached moments for the derived api key. It
 * then sends a list request and an admin check. The admin reply stores isAdmin, passes it to the
 * adapter, starts the banner request and rebuilds the options menu, whose items depend on isAdmin
 * and on whether the app bar is fully collapsed. Pages are fetched by anchor: a null
 * mNextPageAnchor means the reply replaces both list and cache, while a non-null anchor appends.
 * Results from the publish and tag-filter screens, and event-bus moment events, feed back into the
 * same list and request path.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.adapter.OAAssociatesMainAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianMsgHolder;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.rest.CheckAdminRequest;
import com.taltevo.android.oa.associates.rest.GetBannerRequest;
import com.taltevo.android.oa.associates.rest.ListMomentsRequest;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.android.volley.VolleyError;
import com.taltevo.android.volley.framwork.toolbox.ImageLoader;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;
import com.taltevo.rest.enterprisemoment.GetBannerCommand;
import com.taltevo.rest.enterprisemoment.GetBannerRestResponse;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.ListMomentsResponse;
import com.taltevo.rest.enterprisemoment.ListMomentsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered for the route "moments/index"; the declared parameter names are the same keys
 * parseArgument reads from the extras bundle.
 */
@Router(value = "moments/index", stringParams = "displayName", longParams = {"appId", "organizationId"})
public class OAAssociatesMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ProgressHolder.Callback, RestCallback {

    // Number of moments asked for per page; every list command carries this value.
    private static final int PAGE_SIZE = 10;
    // Ids set on each request so the error and state callbacks can tell them apart; only the
    // moment list id is checked in onRestError and onRestStateChanged.
    private static final int LIST_MOMENTS_REQEUST = 1; //查询同事圈动态请求;
    private static final int CHECK_ADMIN_REQUEST = 2;  //是否为同事圈管理员请求;
    private static final int GET_BANNER_REQUEST = 3;   //查询bannerUrl;     

    private long mAppId;
    // Defaults to the workbench organization and is replaced only when the extras hold an
    // organizationId.
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    // Cache key derived in parseArgument from organization and app ids; used to read, replace,
    // extend and delete cached moments through OAAssociatesCache.
    private String mApiKey;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRvList;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar toolbar;

    private OAAssociatesMainAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    // Besides paging, this field is how the reply, error and state handlers tell a first page or
    // refresh (null) from a later page while a request is in flight.
    private Long mNextPageAnchor;// 上一页响应的锚点信息，第一页为null;

    private TextView mTvTagName;
    private LinearLayout mllHeadContainer;
    private LinearLayout mllTitleContainer;
    private ImageView mIvMainAdd;
    // True only while the app bar is fully collapsed; it drives the toolbar title and the edit
    // menu item's visibility, and it keeps each collapse or expand change from being applied
    // twice.
    private boolean isShowEdit;
    // Tag chosen on the filter screen, or null when none has been chosen.
    private MomentTagDTO mSelectedTag;
    // Mirrors mSelectedTag's id, with 0 when there is no tag or no id; it is sent as the list
    // request's tag filter and passed to the filter screen.
    private long mTagId;

    private boolean isAdmin;
    // Set between onResume and onPause, so detail-open events are acted on only while this screen
    // is in front.
    private boolean isResume;
    // Handle of the banner image load, kept so onDestroy can cancel it.
    private ImageLoader.ImageContainer newContainer;
    // Title text computed in updateTagUI and reused as the collapsed toolbar title.
    private String tagStr;

    // Puts only organizationId in the extras, so parseArgument leaves mAppId at 0 for screens
    // started this way.
    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, OAAssociatesMainActivity.class);
        Bundle b = new Bundle();
        b.putLong("organizationId", organizationId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_main);
        initialize();
    }

    // Order matters: parseArgument sets the ids and api key that initView hands to the adapter,
    // initListener needs the views and adapter that initView creates, and initData reads the cache
    // and sends the requests last.
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    // Without extras, mAppId stays 0 and the workbench organization is kept; the api key is
    // derived afterwards in either case.
    private void parseArgument() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            mAppId = bundle.getLong("appId", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            bundle.getString("displayName", "");
        }
        mApiKey = OAAssociateUtils.getListMomentsApiKey(OAAssociatesMainActivity.this, mOrganizationId, mAppId);
    }

    private void initView() {
        // 初始化collapsingToolbarLayout;
        initCollapsingToolbar();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_associates_main);
        mRvList = (RecyclerView) findViewById(R.id.rv_oa_associates_main);
        mllTitleContainer = (LinearLayout) findViewById(R.id.ll_title_container);
        mTvTagName = (TextView) findViewById(R.id.tv_tag_name);
        mIvMainAdd = (ImageView) findViewById(R.id.iv_oa_associates_main_add);
        // The add button uses the same layered, theme-tinted drawable as the edit menu item.
        mIvMainAdd.setImageDrawable(getEditDrawable());

        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 初始化recyclerView;
        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mRvList.setHasFixedSize(true);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvList.setItemViewCacheSize(10);
        mAdapter = new OAAssociatesMainAdapter(this, this);
        mRvList.setAdapter(mAdapter);
        // The adapter receives the same app id and api key this screen uses for its own requests
        // and cache.
        mAdapter.setAppId(mAppId);
        mAdapter.setApiKey(OAAssociateUtils.getListMomentsApiKey(OAAssociatesMainActivity.this, mOrganizationId, mAppId));
        // At this point mSelectedTag is null, so the posted update sets the default title.
        updateTagUI();
    }

    // Makes the status bar translucent and, from API 19 on, adds a top margin equal to the status
    // bar height so the toolbar sits below the status bar.
    private void initStatusBackground() {
        StatusBarCompat.translucentStatusBar(this, true);
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);// 得到状态栏实际长度;
            OAViewUtils.setMargins(toolbar, 0,
                    statusBarHeight, 0, 0);
        }

    }

    private void initListener() {
        // Returning true consumes every touch while the refresh spinner shows, so the list can't
        // be scrolled or tapped mid-refresh.
        mRvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });

        // Only flag 2 retries. The footer goes back to status 1 and the same page is requested
        // again, because mNextPageAnchor was not changed by the failure.
        mAdapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int flag) {
                if (flag == 2) {
                    mAdapter.updateStatus(1);
                    listMomentsRequest();
                }
            }
        });

        // Opening the message record from the list header passes true; the toolbar message item
        // passes false.
        mAdapter.setOnMsgRecordListenter(new OAAssociatesMianMsgHolder.OnItemClickListener() {
            @Override
            public void onItemClick() {
                toRecordMsgActivity(true);
            }
        });

        mTvTagName.setOnClickListener(mildClickListener);
        mIvMainAdd.setOnClickListener(mildClickListener);

        // recylcerView滑到底部 自动加载更多;
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == (mAdapter.getItemCount() - 1)
                        && mAdapter.getStatus() == 0) {
                    listMomentsRequest();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //可见 条目的最后一条；
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    // The adapter's new-message count is cleared as soon as the record screen is launched, without
    // waiting for that screen to report back.
    private void toRecordMsgActivity(boolean flag) {
        OAAssociatesRecordMsgActivity.actionActivity(OAAssociatesMainActivity.this, mOrganizationId, flag, mAppId);
        mAdapter.setMsgCount(0);
    }

    // Only RESULT_OK results are handled. Code 10001 returns from the publish screen, opened by
    // the add button or the edit item. Code 10003 returns from the tag filter screen.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 发布动态完成;
                case 10001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String momentDtoStr = bundle.getString("momentDto");
                            if (!TextUtils.isEmpty(momentDtoStr)) {
                                MomentDTO dto = GsonHelper.newGson().fromJson(momentDtoStr, MomentDTO.class);
                                // The new moment is inserted locally only if it matches the
                                // current filter: no tag selected (0), tag id -1, or the same tag
                                // id, with a missing tag on the moment counted as 0. Example: with
                                // filter 5, a moment tagged 7 or untagged is not shown; one tagged
                                // 5 goes to position 0.
                                Long tagId = dto.getTagId() == null ? 0 : dto.getTagId();
                                Long currentTagId = mSelectedTag != null && mSelectedTag.getId() != null ? mSelectedTag.getId() : 0;
                                if (currentTagId == -1 || currentTagId == 0 || tagId.equals(currentTagId)) {
                                    List<MomentDTO> list;
                                    if (mAdapter.getList() == null) {
                                        list = new ArrayList<>();
                                    } else {
                                        list = mAdapter.getList();
                                    }
                                    // An empty list means the adapter was in its empty or loading
                                    // state, so it is switched to success before the first item is
                                    // added.
                                    if (list.isEmpty()) {
                                        loadingSuccess();
                                    }
                                    list.add(0, dto);
                                    mAdapter.setData(list);
                                    // Posted with a 300 ms delay so the scroll runs after the list
                                    // has taken the data from setData.
                                    mRvList.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRvList.smoothScrollToPosition(0);
                                        }
                                    }, 300);
                                }
                            } else {
                                // A result without moment JSON falls back to a full refresh from
                                // the first page.
                                onRefresh();
                            }
                        } else {
                            onRefresh();
                        }
                    }
                    break;

                // 标签筛选完成;
                case 10003:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            String moment_tag_dto = bundle.getString("moment_tag_dto");
                            if (!TextUtils.isEmpty(moment_tag_dto)) {
                                mSelectedTag = GsonHelper.newGson().fromJson(moment_tag_dto, MomentTagDTO.class);
                                if (mSelectedTag != null) {
                                    mTagId = mSelectedTag.getId() != null ? mSelectedTag.getId() : 0;
                                } else {
                                    mTagId = 0;
                                }
                                updateTagUI();
                                // A new tag resets paging. The anchor is cleared, the full
                                // progress state is shown, and the first page for the tag is
                                // requested; its reply replaces both the list and the cache.
                                mNextPageAnchor = null;
                                mAdapter.updateProgressStatus(1);
                                listMomentsRequest();
                            }
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateTagUI() {

        // Posted so the title container has been measured. A tag with a non-zero id and a
        // non-empty name shows that name; otherwise the default title shows. If the text measured
        // at size 25 is wider than the container, the size drops to 20, with at most two lines and
        // an ending ellipsis.
        mTvTagName.post(new Runnable() {
            @Override
            public void run() {
                if (mSelectedTag != null && mSelectedTag.getId() != null && mSelectedTag.getId() != 0) {
                    tagStr = !TextUtils.isEmpty(mSelectedTag.getName()) ? mSelectedTag.getName() : "同事圈";
                } else {
                    tagStr = "同事圈";
                }
                mTvTagName.setTextSize(25);
                mTvTagName.setText(tagStr);
                TextPaint paint = mTvTagName.getPaint();
                int width = mllTitleContainer.getWidth();
                if (paint.measureText(tagStr) > width) {
                    mTvTagName.setTextSize(20);
                } else {
                    mTvTagName.setTextSize(25);
                }
                mTvTagName.setMaxLines(2);
                mTvTagName.setEllipsize(TextUtils.TruncateAt.END);
            }
        });

    }

    private void initData() {
        // Cached moments appear at once when present; otherwise the full progress state shows.
        // Either way a fresh first page and the admin check are requested, and the first-page
        // reply overwrites the cache.
        List<MomentDTO> momentDTOS = getCachedDtos();
        if (momentDTOS == null || momentDTOS.isEmpty()) {
            mAdapter.updateProgressStatus(1);
        } else {
            mRvList.scrollToPosition(0);
            loadingSuccess();
            mAdapter.setData(momentDTOS);
        }
        listMomentsRequest();
        checkAdminRequest();
    }

    private List<MomentDTO> getCachedDtos() {
        return OAAssociatesCache.queryAll(this, mApiKey);
    }

    // Called only from the admin-check reply, so the banner loads only after that check succeeds.
    private void getBannerRequest() {
        GetBannerCommand getBannerCommand = new GetBannerCommand();
        getBannerCommand.setOrganizationId(mOrganizationId);
        GetBannerRequest request = new GetBannerRequest(this, getBannerCommand);
        request.setId(GET_BANNER_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void checkAdminRequest() {
        CheckAdminCommand cmd = new CheckAdminCommand();
        cmd.setAppId(mAppId);
        cmd.setOrganizationId(mOrganizationId);
        CheckAdminRequest request = new CheckAdminRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(CHECK_ADMIN_REQUEST);
        executeRequest(request.call());
    }

    private void listMomentsRequest() {
        // Pull-to-refresh is disabled and the footer is set to loading (status 1) until a reply or
        // failure ends the request. The anchor picks the page: null fetches the first page.
        mSwipeRefreshLayout.setEnabled(false);
        mAdapter.updateStatus(1);
        ListMomentsCommand cmd = new ListMomentsCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        cmd.setTagId(mTagId);
        cmd.setPageSize(PAGE_SIZE);
        cmd.setPageAnchor(mNextPageAnchor);
        ListMomentsRequest request = new ListMomentsRequest(OAAssociatesMainActivity.this, cmd);
        request.setRestCallback(this);
        request.setId(LIST_MOMENTS_REQEUST);
        executeRequest(request.call());
    }

    // 初始化CollapsingToolbar;
    private void initCollapsingToolbar() {
        mllHeadContainer = (LinearLayout) findViewById(R.id.ll_head_container);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.abl_oa_associates_main);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl_oa_associates_main);
        setSupportActionBar(toolbar);
        // 隐藏源生title;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 系统自带的返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Offset i is 0 when the bar is fully expanded and negative as it collapses, so
        // pull-to-refresh is enabled only at 0. When the absolute offset equals the total scroll
        // range, the bar counts as collapsed: the title is set and the menu is rebuilt to show the
        // edit item. Example: range 400 and offset -400 collapses; -399 restores the empty title.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                if (i >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }

                if (Math.abs(i) == scrollRange) {
                    if (!isShowEdit) {
                        isShowEdit = true;
                        toolbar.setTitle(TextUtils.isEmpty(tagStr) ? "同事圈" : tagStr);
                        invalidateOptionsMenu();
                    }
                } else {
                    if (isShowEdit) {
                        toolbar.setTitle("");
                        isShowEdit = false;
                        invalidateOptionsMenu();
                    }
                }
            }
        });

        // 初始化状态栏
        initStatusBackground();
        // 设置collapsingToolbarLayout遮罩;
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.sdk_color_008));
        // This color stays as the header background and scrim until a banner bitmap replaces both.
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.sdk_color_008));
    }

    // The tag title opens the filter screen with the current tag id (result code 10003); the add
    // button opens the publish screen (result code 10001).
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tag_name:
                    OAAssociatesFilterActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10003, mOrganizationId, mTagId);
                    break;

                case R.id.iv_oa_associates_main_add:
                    OAAssocaitesEditDynamicActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10001, mOrganizationId);
                    break;
            }
        }
    };

    // 根据透明度，改变颜色的值;
    public int changeAlpha(int color, float fraction) {
        // Scales only the alpha channel by fraction and keeps RGB. Example: 0xFF336699 with 0.5
        // gives alpha 127 (255 × 0.5, truncated), so the result is 0x7F336699.
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        alpha = (int) (alpha * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_oa_associates_main, menu);
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // When the menu's class is named MenuBuilder, its setOptionalIconsVisible method is called
        // through reflection so overflow items show their icons; any failure is only printed, and
        // the menu opens without icons.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method iconVisible = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    iconVisible.setAccessible(true);
                    iconVisible.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on each invalidateOptionsMenu call, after the admin reply and on each collapse
        // change. Admins get tag management, and the message item moves to the overflow with the
        // management icon. Other users get the message item as an always-shown toolbar action. The
        // edit item is visible only while collapsed.
        MenuItem item = menu.findItem(R.id.menu_tag_manage);
        MenuItem item2 = menu.findItem(R.id.menu_msg_list);
        MenuItem item3 = menu.findItem(R.id.menu_edit);
        item3.setVisible(isShowEdit);
        item3.setIcon(getEditDrawable());
        if (isAdmin) {
            item.setVisible(true);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            item2.setIcon(R.drawable.colleague_circle_management_message_icon);
        } else {
            item.setVisible(false);
            item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item2.setIcon(R.drawable.colleague_circle_message_btn);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the message, tag-management and home items. The edit item opens the
        // publish screen but leaves handled false.
        boolean handled = false;
        if (item.getItemId() == R.id.menu_msg_list) {
            toRecordMsgActivity(false);
            handled = true;
        } else if (item.getItemId() == R.id.menu_tag_manage) {
            OAAssociatesTagManageActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10002, mOrganizationId, mAppId);
            handled = true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else if (item.getItemId() == R.id.menu_edit) {
            OAAssocaitesEditDynamicActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10001, mOrganizationId);
        }
        return handled;
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page. The full progress state shows only when the adapter has no
        // data, so pulling on an existing list keeps it visible. The retry callbacks and moment
        // events also use this path.
        mNextPageAnchor = null;
        if (mAdapter.getDataCount() == 0) {
            mAdapter.updateProgressStatus(1);
        }
        listMomentsRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMomentsRestResponse) {
            ListMomentsResponse listMomentsResponse = ((ListMomentsRestResponse) response).getResponse();
            List<MomentDTO> momentDTO = listMomentsResponse.getMoments();
            // The field this.mNextPageAnchor still holds the anchor the request was sent with. A
            // null value marks a first page, which sets the message count and replaces the cache.
            // A later page appends to the cache. This local holds the reply's next anchor and
            // overwrites the field only after the list is updated.
            Long mNextPageAnchor = listMomentsResponse.getNextPageAnchor();
            int msgCount = listMomentsResponse.getNewMessageCount() == null ? 0 : listMomentsResponse.getNewMessageCount();
            if (this.mNextPageAnchor == null) {
                mAdapter.setMsgCount(msgCount);
                OAAssociatesCache.updateAll(this, mApiKey, momentDTO);
            } else {
                OAAssociatesCache.incrementUpdate(this, mApiKey, momentDTO);
            }
            // An empty first page shows the empty state and clears the adapter; an empty later
            // page only ends the loading state.
            if (momentDTO == null || momentDTO.isEmpty()) {
                if (this.mNextPageAnchor != null) {
                    loadingSuccess();
                } else {
                    loadingSuccessButEmpty();
                    mAdapter.setData(null);
                }
            } else {
                if (this.mNextPageAnchor == null) {
                    mRvList.scrollToPosition(0);
                    loadingSuccess();
                    mAdapter.setData(momentDTO);
                } else {
                    mAdapter.addData(momentDTO);
                }
            }
            this.mNextPageAnchor = mNextPageAnchor;
            // 没有下一页时显示无更多数据，否则可继续加载
            if (this.mNextPageAnchor == null) {
                mAdapter.updateStatus(3);
            } else {
                mAdapter.updateStatus(0);
            }
        } else if (response instanceof CheckAdminRestResponse) {
            CheckAdminResponse checkAdminResponse = ((CheckAdminRestResponse) response).getResponse();
            // The user counts as admin only when getIsAdmin is present and its byte value is 1;
            // null or any other value means not admin.
            isAdmin = checkAdminResponse.getIsAdmin() != null && checkAdminResponse.getIsAdmin().byteValue() == 1;
            mAdapter.setIsAdmin(isAdmin);
            getBannerRequest();
            invalidateOptionsMenu();
        } else if (response instanceof GetBannerRestResponse) {
            String bannerUrl = ((GetBannerRestResponse) response).getResponse().getBannerUrl();
            // UI操作;
            updateHeadImg(bannerUrl);
        }
        return true;
    }

    private void updateHeadImg(final String bannerUrl) {
        // Posted so the collapsing layout has its size, which is passed to the image loader as
        // target width and height with center-crop. A null URL becomes an empty string. When a
        // bitmap arrives, two separately mutated drawables become the background and the scrim;
        // load errors are ignored and the initial color stays.
        collapsingToolbarLayout.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = collapsingToolbarLayout.getWidth();
                int viewHeight = collapsingToolbarLayout.getHeight();
                String url = bannerUrl == null ? "" : bannerUrl;
                ImageLoader imageLoader = RequestManager.getImageLoader();
                newContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        Bitmap bitmap = response.getBitmap();
                        if (bitmap != null) {
                            BitmapDrawable drawable = (BitmapDrawable) new BitmapDrawable(bitmap).mutate();
                            BitmapDrawable colorDrawable = (BitmapDrawable) new BitmapDrawable(bitmap).mutate();
                            collapsingToolbarLayout.setBackgroundDrawable(drawable);
                            collapsingToolbarLayout.setContentScrim(colorDrawable);
                        }
                    }
                }, viewWidth, viewHeight, ImageView.ScaleType.CENTER_CROP);
            }
        });
    }

    // The four end-state helpers differ only in the adapter progress status they set: 2 here, 4
    // for error, 3 for empty, 5 for network. Each one re-enables pull-to-refresh and stops the
    // spinner.
    private void loadingSuccess() {
        mAdapter.updateProgressStatus(2);
        mSwipeRefreshLayout.setEnabled(true);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void error() {
        mAdapter.updateProgressStatus(4);
        mSwipeRefreshLayout.setEnabled(true);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadingSuccessButEmpty() {
        mAdapter.updateProgressStatus(3);
        mSwipeRefreshLayout.setEnabled(true);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void netwrokBlock() {
        mAdapter.updateProgressStatus(5);
        mSwipeRefreshLayout.setEnabled(true);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only moment-list failures are handled. With no loaded page and no data, the full error
        // state shows, and its retry runs onRefresh. Otherwise the message is toasted and the
        // current list stays.
        int requestId = request.getId();
        if (requestId == LIST_MOMENTS_REQEUST) {
            if (mNextPageAnchor == null && mAdapter.getDataCount() == 0) {
                error();
            } else {
                ToastManager.showToastShort(this, message);
                loadingSuccess();
                // A failed later page or refresh leaves the footer at status 2, which the error
                // click listener retries with another page request.
                mAdapter.updateStatus(2);
            }
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Mirrors onRestError for the QUIT state: the full network-blocked state when nothing is
        // shown, otherwise a no-network toast and the retryable footer.
        switch (restState) {
            case QUIT:
                if (request.getId() == LIST_MOMENTS_REQEUST) {
                    if (mNextPageAnchor == null && mAdapter.getDataCount() == 0) {
                        netwrokBlock();
                    } else {
                        ToastManager.showToastShort(this, R.string.no_network_dialog);
                        loadingSuccess();
                        mAdapter.updateStatus(2);
                    }
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry paths from the progress holder restart from the first page through onRefresh.
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    // 接收动态改变事件;
    @Subscribe
    public void getOAAssociatesMomentEvent(OAAssociatesMomentEvent event) {
        // Flag 1 removes the moment from the cache and the list, flag 0 reloads from the first
        // page, and other flags are ignored.
        int flag = event.getFlag();
        MomentDTO DTO = event.getDto();
        if (flag == 1) {
            deleteMomentDto(DTO);
        } else if (flag == 0) {
            onRefresh();
        }
    }

    // 接收跳转详情监听事件
    @Subscribe
    public void getOAAssociateToDetailEvent(OAAssociateToDetailEvent event) {
        // Ignored unless resumed, so only a screen in front opens the detail screen; the admin
        // flag and app id are forwarded with the moment id.
        if (isResume) {
            MomentDTO dto = event.getDto();
            int flag = event.getFlag();
            OAAssociatesDetailActivity.actionActivity(this, dto.getId(), mOrganizationId, isAdmin, mAppId, flag);
        }
    }

    private void deleteMomentDto(MomentDTO dto) {
        List<MomentDTO> list = mAdapter.getList();
        // The cache entry is deleted by id even when the moment is not in the list. In the list,
        // the item is removed only when OAAssociateUtils.indexOf finds it (not -1), and removing
        // the last item switches to the empty state.
        OAAssociatesCache.delete(this, dto.getId());
        if (list != null && !list.isEmpty()) {
            int index = OAAssociateUtils.indexOf(list, dto);
            if (index != -1) {
                list.remove(index);
                mAdapter.removePosition(index);
                if (list.isEmpty()) {
                    loadingSuccessButEmpty();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending banner load keeps its listener from setting drawables after the
        // screen is destroyed.
        if (newContainer != null) {
            newContainer.cancelRequest();
            newContainer = null;
        }
    }

    // 实时换肤、修改编辑按钮;
    public Drawable getEditDrawable() {
        // Layers the edit icon, tinted with the theme color, over an untinted background. Both
        // drawables are mutated first so the tint doesn't change other users of the same
        // resources. A new drawable is built on every call, including each menu rebuild.
        Drawable upArrow = getResources().getDrawable(R.drawable.colleague_circle_edit_bg_btn).mutate();
        Drawable upArrow2 = getResources().getDrawable(R.drawable.colleague_circle_edit_btn).mutate();
        TintUtils.tintDrawable(upArrow2, getResources().getColor(R.color.sdk_color_theme));
        Drawable[] arr = {upArrow, upArrow2};
        LayerDrawable layerDrawable = new LayerDrawable(arr);
        return layerDrawable;
    }
}
