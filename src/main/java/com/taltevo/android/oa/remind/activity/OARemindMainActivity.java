/*
 * Lists reminders that are either the user's own or those shared by one colleague. Each list is
 * fetched as two requests, undone and done, whose replies fill the two halves of the adapter on
 * screen. mCategory and mSharingPerson hold the filter, and choosing one in the popup clears the
 * other; reload reads them to set the title, pick the adapter and build the requests. The screen
 * reloads on create, on restart, on retry from the progress view, on a failed sort and on a
 * category change. Drag reordering of the own list is saved on pause through a service, which
 * reports a failure back as an event.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.adapter.OARemindSelfListAdapter;
import com.taltevo.android.oa.remind.adapter.OARemindShareListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.helper.OnOARemindItemCallbackHelper;
import com.taltevo.android.oa.remind.rest.ListSelfRemindsRequest;
import com.taltevo.android.oa.remind.rest.ListShareRemindsRequest;
import com.taltevo.android.oa.remind.service.OARemindSortService;
import com.taltevo.android.oa.remind.view.OARemindCategoryPopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindResponse;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SharingPersonDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程提醒首页：我的提醒(可按分类筛选、拖动排序、勾选完成)或同事共享给我的提醒
 */
public class OARemindMainActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Tell the undone and done replies apart, since both reach the same onRestComplete.
     */
    private static final int REQUEST_LIST_UNDO = 1;
    private static final int REQUEST_LIST_DONE = 2;

    private TextView mTvTitle;
    private RecyclerView mRvList;
    private Progress mProgress;
    private OARemindCategoryPopupWindow mCategoryPopupWindow;
    private OARemindSelfListAdapter mSelfListAdapter;
    private OARemindShareListAdapter mShareListAdapter;

    /**
     * Uses the workbench organization unless a positive organizationId arrives in the extras. It
     * is passed to every request and to each screen opened from here.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * At most one of these two filters is non-null; with both null the screen lists the user's own
     * reminders across all categories.
     */
    private OARemindCategoryBean mCategory;
    private SharingPersonDTO mSharingPerson;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OARemindMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_main);
        Bundle bundle = getIntent().getExtras();
        // A missing or non-positive organizationId keeps the default.
        if (bundle != null && bundle.getLong("organizationId", 0) > 0) {
            mOrganizationId = bundle.getLong("organizationId", 0);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTvTitle = (TextView) findViewById(R.id.tv_oa_remind_main_title);
        mRvList = (RecyclerView) findViewById(R.id.rv_oa_remind_main_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mProgress = new Progress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), mRvList);

        mSelfListAdapter = new OARemindSelfListAdapter(this);
        // Only the own list is draggable and shows categories; the shared list gets neither.
        mSelfListAdapter.setDragable(true);
        mSelfListAdapter.setShowCategory(true);
        mSelfListAdapter.setOnItemClickListener(new OARemindSelfListAdapter.OnItemClickListenr() {
            @Override
            public void onItemClick(OARemindBean bean) {
                openRemind(bean);
            }
        });
        mShareListAdapter = new OARemindShareListAdapter();
        mShareListAdapter.setOnItemClickListener(new OARemindShareListAdapter.OnItemClickListenr() {
            @Override
            public void onItemClick(OARemindBean bean) {
                openRemind(bean);
            }
        });
        new ItemTouchHelper(new OnOARemindItemCallbackHelper(mSelfListAdapter)).attachToRecyclerView(mRvList);

        mCategoryPopupWindow = new OARemindCategoryPopupWindow(this, mOrganizationId);
        // Picking a category clears the colleague filter and picking a colleague clears the
        // category, so at most one filter is ever set.
        mCategoryPopupWindow.setOnItemClickListener(new OARemindCategoryPopupWindow.OnItemClickListenr() {
            @Override
            public void onRemindCategoryItemClick(OARemindCategoryBean remindCategory) {
                mCategory = remindCategory;
                mSharingPerson = null;
                mCategoryPopupWindow.dismiss();
                reload();
            }

            @Override
            public void onShareMemberItemClick(SharingPersonDTO sharingPerson) {
                mSharingPerson = sharingPerson;
                mCategory = null;
                mCategoryPopupWindow.dismiss();
                reload();
            }
        });
        mTvTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mCategoryPopupWindow.isShowing()) {
                    mCategoryPopupWindow.dismiss();
                } else {
                    // The popup drops below the toolbar, and tapping the title again closes it.
                    mCategoryPopupWindow.showAsDropDown(toolbar);
                }
            }
        });
        // A new reminder starts in the selected category when that category has an id, using the
        // same key the create screen reads.
        findViewById(R.id.btn_oa_remind_create).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Bundle args = new Bundle();
                args.putLong("organizationId", mOrganizationId);
                if (mCategory != null && mCategory.getId() != null) {
                    args.putLong("remind_category_id", mCategory.getId());
                }
                OARemindCreateActivity.actionActivity(OARemindMainActivity.this, args);
            }
        });
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        reload();
    }

    /**
     * Reloads whenever the user comes back from another screen, so changes made there show up
     * here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }

    /**
     * Runs on every pause, but saveSort only acts when the adapter reports a pending reorder.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveSort();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_remind_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The search screen gets the current filter: with a colleague filter, remindType 1 and
        // that user id; otherwise the category id, if there is one.
        if (item.getItemId() == R.id.menu_action_search) {
            Intent intent = new Intent(this, OARemindSearchActivity.class);
            intent.putExtra("organizationId", mOrganizationId);
            if (mSharingPerson != null && mSharingPerson.getUserId() != null) {
                intent.putExtra("remindType", (byte) 1);
                intent.putExtra("remindUserId", mSharingPerson.getUserId());
            } else if (mCategory != null && mCategory.getId() != null) {
                intent.putExtra("remind_category_id", mCategory.getId());
            }
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Decides which screen opens a tapped reminder and with which id.
     */
    private void openRemind(OARemindBean bean) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        Long userId = UserCacheSupport.get(TaltevoApp.getContext()).getId();
        // The edit screen opens only with no colleague filter and an owner equal to the cached
        // user id; everything else opens the share detail.
        if (mSharingPerson == null && bean.getOwnerUserId() != null && bean.getOwnerUserId().equals(userId)) {
            bundle.putLong("remindId", bean.getId());
            OARemindCreateActivity.actionActivity(this, bundle);
        } else {
            // In the own list a reminder owned by someone else is opened by its trackRemindId; in
            // a colleague's list it is opened by its own id.
            bundle.putLong("remindId", mSharingPerson == null ? bean.getTrackRemindId() : bean.getId());
            // A null owner is sent as 0.
            bundle.putLong("remindUserId", bean.getOwnerUserId() == null ? 0 : bean.getOwnerUserId());
            OARemindShareDetailActivity.actionActivity(this, bundle);
        }
    }

    /**
     * 拖动排序后，把待办提醒的新顺序交给排序服务
     */
    private void saveSort() {
        // Acts only for the own list and only when a reorder is pending. The ids are sent as a
        // JSON array in the current undone order.
        if (mSharingPerson == null && mSelfListAdapter.getNeedSort() && mSelfListAdapter.getTodoList() != null) {
            List<Long> ids = new ArrayList<>();
            for (OARemindBean bean : mSelfListAdapter.getTodoList()) {
                ids.add(bean.getId());
            }
            // The flag is cleared before the service starts, so a later pause sends nothing until
            // the next drag.
            mSelfListAdapter.setNeedSort(false);
            Intent intent = new Intent(this, OARemindSortService.class);
            intent.putExtra(OARemindSortService.SORT_TYPE, OARemindSortService.SORT_TYPE_REMIND_ID_LIST);
            intent.putExtra(OARemindSortService.SORT_CONTENT, GsonHelper.toJson(ids));
            startService(intent);
        }
    }

    /**
     * The title shows the colleague's name, else the category name, else the all-reminders string.
     */
    private void reload() {
        mTvTitle.setText(mSharingPerson != null ? mSharingPerson.getContractName()
                : mCategory != null ? mCategory.getName() : getString(R.string.oa_remind_all));
        // The adapter is swapped before the requests go out, so each reply refreshes the list now
        // on screen.
        mRvList.setAdapter(mSharingPerson != null ? mShareListAdapter : mSelfListAdapter);
        mProgress.loading();
        listReminds(RemindStatus.UNDO.getCode(), REQUEST_LIST_UNDO);
        listReminds(RemindStatus.DONE.getCode(), REQUEST_LIST_DONE);
    }

    /**
     * Builds a share or own request from the current filter for one status; the reply comes back
     * tagged with requestId.
     */
    private void listReminds(byte status, int requestId) {
        RestRequestBase request;
        if (mSharingPerson != null) {
            ListShareRemindCommand command = new ListShareRemindCommand();
            command.setOwnerId(mOrganizationId);
            command.setShareUserId(mSharingPerson.getUserId());
            command.setStatus(status);
            request = new ListShareRemindsRequest(TaltevoApp.getContext(), command);
        } else {
            ListSelfRemindCommand command = new ListSelfRemindCommand();
            command.setOwnerId(mOrganizationId);
            command.setStatus(status);
            // A null category id asks for reminders of every category.
            command.setRemindCategoryId(mCategory == null ? null : mCategory.getId());
            request = new ListSelfRemindsRequest(TaltevoApp.getContext(), command);
        }
        request.setId(requestId);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response class, not the request id, decides own versus shared, so each reply goes to
        // the adapter matching its kind of request. A null list from the converter becomes an
        // empty one.
        ListRemindResponse listResponse = response instanceof ListSelfRemindsRestResponse
                ? ((ListSelfRemindsRestResponse) response).getResponse()
                : ((ListShareRemindsRestResponse) response).getResponse();
        List<OARemindBean> list = OARemindBeanConvertHelper.transRemindDTOList2BeanList(
                listResponse == null ? null : listResponse.getDtos());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The request id then decides whether the list fills the undone half or the done half.
        boolean self = response instanceof ListSelfRemindsRestResponse;
        if (request.getId() == REQUEST_LIST_UNDO) {
            if (self) {
                mSelfListAdapter.setTodoList(list);
            } else {
                mShareListAdapter.setTodoList(list);
            }
        } else if (self) {
            mSelfListAdapter.setDoneList(list);
        } else {
            mShareListAdapter.setDoneList(list);
        }
        // Only the adapter on screen is refreshed and checked. Because this runs after each of the
        // two replies, the empty or loaded state can change once the second half arrives.
        RecyclerView.Adapter adapter = mRvList.getAdapter();
        adapter.notifyDataSetChanged();
        boolean empty = adapter == mSelfListAdapter ? mSelfListAdapter.isEmpty() : mShareListAdapter.isEmpty();
        if (empty) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.oa_remind_empty), null);
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    /**
     * Retry from the error page repeats the full reload with the current filter.
     */
    @Override
    public void todoAfterError() {
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    /**
     * 排序失败时按服务器的顺序重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindSortEvent(OARemindSortEvent event) {
        // Only a failed id-list sort triggers the reload, which discards the local order in favour
        // of what the server returns; a success keeps the order on screen.
        if (event.getSortType() == OARemindSortService.SORT_TYPE_REMIND_ID_LIST && !event.isSuccess()) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindCategoryChangedEvent(OARemindCategoryChangedEvent event) {
        // Any category deletion clears the filter, since the deleted category may be the selected
        // one. The popup's categories and the list are reloaded in every case.
        if (event.getChangedType() == OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_DELETE) {
            mCategory = null;
        }
        mCategoryPopupWindow.refreshCategories(null);
        reload();
    }
}
