/*
 * Shows a paged list of enterprise notices, caches each loaded page and falls back to that cache
 * when a request fails or quits. Every page load goes through listEnterpriseNoticeByUserId, whose
 * result reaches onRestComplete, onRestError or onRestStateChanged. The completion path writes the
 * page to the cache off the main thread, then posts parseResponse back through mHandler. The
 * failure paths read a cache page off the main thread and post parseResponse the same way.
 * mPageOffset is shared by all these paths: 0 means first page, a positive value is the server's
 * next offset, and -1 means no pages are left.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.enterprisenotice.adapter.EnterpriseNoticeListAdapter;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeCacheUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeResponse;

import java.util.List;

/**
 * Acts as the pull-to-refresh listener, the Progress retry callback and the REST callback, so all
 * three kinds of events share mPageOffset and the adapter status.
 */
public class EnterpriseNoticeMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {

    private static final String TAG = EnterpriseNoticeMainActivity.class.getSimpleName();

    private FrameLayout mFlEnterpriseNoticeOffical;
    private FrameLayout mFlEnterpriseNoticeContainer;

    private Progress mProgress;

    private SwipeRefreshLayout mSrlEnterpriseNoticeContent;

    private RecyclerView mRvEnterpriseNoticeList;
    private LinearLayoutManager mLinearLayoutManager;

    private EnterpriseNoticeListAdapter mEnterpriseNoticeListAdapter;

    private Handler mHandler;

    /**
     * Read once when the activity object is built, so a later organization change is not seen by
     * this screen.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Also the row count of each cache page in the fallback paths, and the size a cache page must
     * reach to imply more pages.
     */
    private int mPageSize = 20;
    private int mPageOffset = 0;

    /**
     *  startActivity : EnterpriseNoticeMainActivity
     * */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeMainActivity.class);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * initViews must run before initListener because the listeners are attached to the adapter,
     * list and refresh layout it creates; initData runs last so the first request finds the
     * handler and Progress ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_main);
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Requests are added under the tag toString(), so this drops every pending request from
        // this activity before it goes away.
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }

    private void parseArgument() {
        // The optional bundle from actionActivity may carry "displayName"; a null or empty name
        // keeps the default title.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            String title = bundle.getString("displayName");
            if(!Utils.isNullString(title)) {
                setTitle(title);
            }
        }
    }

    private void initViews() {
        mFlEnterpriseNoticeOffical = (FrameLayout) findViewById(R.id.fl_enterprise_notice_official);
        mFlEnterpriseNoticeContainer = (FrameLayout) findViewById(R.id.enterprise_notice_container);
        mSrlEnterpriseNoticeContent = (SwipeRefreshLayout) findViewById(R.id.enterprise_notice_content);
        mSrlEnterpriseNoticeContent.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRvEnterpriseNoticeList = (RecyclerView) findViewById(R.id.rv_enterprise_notice_list);
        mLinearLayoutManager = new LinearLayoutManager(EnterpriseNoticeMainActivity.this);
        mRvEnterpriseNoticeList.setLayoutManager(mLinearLayoutManager);
        mEnterpriseNoticeListAdapter = new EnterpriseNoticeListAdapter();
        mRvEnterpriseNoticeList.setAdapter(mEnterpriseNoticeListAdapter);
        // Progress wraps the container and the refresh layout, and starts in the loading state
        // until the first response, error or quit is handled.
        mProgress = new Progress(EnterpriseNoticeMainActivity.this, this);
        mProgress.attach(mFlEnterpriseNoticeContainer, mSrlEnterpriseNoticeContent);
        mProgress.loading();
    }

    private void initListener() {
        mSrlEnterpriseNoticeContent.setOnRefreshListener(this);
        mEnterpriseNoticeListAdapter.setOnEnterpriseNoticeListItemClickListener(new EnterpriseNoticeListAdapter.OnEnterpriseNoticeListItemClickListener() {
            @Override
            public void onItemClick(EnterpriseNoticeDTO enterpriseNoticeDTO) {
                // The detail screen is started with the notice id and title under the keys
                // "bulletinId" and "bulletinTitle".
                Bundle bundle = new Bundle();
                bundle.putLong("bulletinId", enterpriseNoticeDTO.getId());
                bundle.putString("bulletinTitle", enterpriseNoticeDTO.getTitle());
                EnterpriseNoticeDetailActivity.actionActivity(EnterpriseNoticeMainActivity.this, bundle);
            }
        });
        mRvEnterpriseNoticeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a pull-to-refresh is running.
                return mSrlEnterpriseNoticeContent.isRefreshing();
            }
        });
        mRvEnterpriseNoticeList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached because the idle state change below carries no position of its own.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The adapter holds one row more than the notices, since an empty list gives a
                // count of 1. With 20 notices the count is 21, so loading starts once position 19,
                // the last notice, or the extra row after it is visible. Status 0 is required so that a load already running
                // (status 1) or an ended list (status 2) is not asked again.
                if(newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 2 >= mEnterpriseNoticeListAdapter.getItemCount()
                            && mEnterpriseNoticeListAdapter.getStatus() == 0) {
                    listEnterpriseNoticeByUserId();
                }
            }
        });
    }

    private void initData() {
        // Created on the main thread, so every runnable posted to it from the background tasks
        // runs on the UI thread.
        mHandler = new Handler();
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void onRefresh() {
        // The offset is reset on a background thread, and the request is then posted back to the
        // main thread, so the reload asks for the first page.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {

            @Override
            protected Object doInBackground(Object instance, Object... params) {
                mPageOffset = 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listEnterpriseNoticeByUserId();
                    }
                });
                return null;
            }
        });
    }

    private void listEnterpriseNoticeByUserId() {
        // A value of -1, set when the server gives no next offset, stops further loads until a
        // refresh or retry sets it back to 0.
        if (mPageOffset < 0) {
            return;
        }

        // Marks a load as running, which keeps the scroll listener from starting another one.
        mEnterpriseNoticeListAdapter.updateStatus(1);

        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        // The first page is requested with no offset at all, not with 0.
        cmd.setPageOffset(mPageOffset <= 0 ? null : mPageOffset);
        cmd.setPageSize(mPageSize);
        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        // Tagging with toString() ties the request to this activity so onDestroy can cancel it.
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The callback is detached first, so this request cannot call back into the activity
        // again.
        request.setRestCallback(null);
        mSrlEnterpriseNoticeContent.setRefreshing(false);
        showContent();
        final ListEnterpriseNoticeResponse listEnterpriseNoticeResponse = ((ListEnterpriseNoticeByUserIdRestResponse) response).getResponse();
        if (listEnterpriseNoticeResponse != null) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {

                @Override
                protected Object doInBackground(Object instance, Object... params) {
                    // On the first page the old cache is cleared before the insert, so the cache
                    // restarts from the newest page; later pages are appended.
                    if (mPageOffset == 0) {
                        EnterpriseNoticeCacheUtil.deleteEnterpriseNoticeList();
                    }
                    EnterpriseNoticeCacheUtil.insertEnterpriseNoticeList(listEnterpriseNoticeResponse.getDtos());
                    // parseResponse is posted only after the cache write, and it still sees the
                    // offset that was used for the request to decide between replacing and
                    // appending.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            parseResponse(listEnterpriseNoticeResponse);
                        }
                    });
                    return null;
                }
            });
        }
        return true;
    }

    private void parseResponse(ListEnterpriseNoticeResponse response) {
        final List<EnterpriseNoticeDTO> dtos = response.getDtos();
        // A null or empty page leaves the adapter data as it was, so an empty first page after a
        // refresh keeps the old rows shown.
        if (dtos != null && dtos.size() > 0) {
            if (mPageOffset == 0) {
                mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(dtos);
            } else {
                mEnterpriseNoticeListAdapter.addEnterpriseNoticeData(dtos);
            }
        }

        // An item count of exactly 1 is taken as "no notices" and shows the empty state.
        if(mEnterpriseNoticeListAdapter.getItemCount()-1 == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }

        mEnterpriseNoticeListAdapter.notifyDataSetChanged();
        Integer nextPageOffset = response.getNextPageOffset();
        // No next offset ends paging: the offset becomes -1 and status 2 stops the scroll listener
        // from loading more.
        if (nextPageOffset == null) {
            mPageOffset = -1;
            mEnterpriseNoticeListAdapter.updateStatus(2);
        } else {
            mPageOffset = nextPageOffset;
            mEnterpriseNoticeListAdapter.updateStatus(0);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);
        mSrlEnterpriseNoticeContent.setRefreshing(false);
        showContent();
        // Status goes back to 0 so scrolling can try the next page again after the failure.
        mEnterpriseNoticeListAdapter.updateStatus(0);
        // With paging already ended there is nothing to read from the cache, so only the loading
        // state is cleared.
        if (mPageOffset == -1) {
            mProgress.loadingSuccess();
        } else {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                @Override
                protected Object doInBackground(Object instance, Object... params) {
                    // The cache row start is derived from the offset. Offset 0 reads rows 0 to 19.
                    // Offset 2 reads (2-1)*20, which is rows 20 to 39. Offset 3 reads rows 40 to
                    // 59.
                    final List<EnterpriseNoticeDTO> dtos = EnterpriseNoticeCacheUtil.queryEnterpriseNoticeList((mPageOffset > 0 ? mPageOffset - 1 : mPageOffset) * mPageSize, mPageSize);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dtos != null && dtos.size() > 0) {
                                mProgress.loadingSuccess();
                                ListEnterpriseNoticeResponse listEnterpriseNoticeResponse = new ListEnterpriseNoticeResponse();
                                listEnterpriseNoticeResponse.setDtos(dtos);
                                // A full cache page implies more may follow. From offset 0 the
                                // next offset is 2, so the following read starts at row 20. From
                                // any other offset the next offset is one higher. A short page
                                // gives null, which ends paging in parseResponse.
                                listEnterpriseNoticeResponse.setNextPageOffset(dtos.size() == mPageSize ? (mPageOffset == 0 ? (mPageOffset + 2) : (mPageOffset + 1)) : null);
                                parseResponse(listEnterpriseNoticeResponse);
                            } else if (mPageOffset != 0) {
                                mProgress.loadingSuccess();
                                mEnterpriseNoticeListAdapter.updateStatus(2);
                            } else {
                                mProgress.error();
                            }
                        }
                    });
                    return null;
                }
            });
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A quit request is handled like an error, using the same cache fallback. Other states
            // are ignored.
            case QUIT:
                request.setRestCallback(null);
                mSrlEnterpriseNoticeContent.setRefreshing(false);
                showContent();
                mEnterpriseNoticeListAdapter.updateStatus(0);
                if (mPageOffset == -1) {
                    mProgress.loadingSuccess();
                } else {
                    ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                        @Override
                        protected Object doInBackground(Object instance, Object... params) {
                            final List<EnterpriseNoticeDTO> dtos = EnterpriseNoticeCacheUtil.queryEnterpriseNoticeList((mPageOffset > 0 ? mPageOffset - 1 : mPageOffset) * mPageSize, mPageSize);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (dtos != null && dtos.size() > 0) {
                                        mProgress.loadingSuccess();
                                        ListEnterpriseNoticeResponse listEnterpriseNoticeResponse = new ListEnterpriseNoticeResponse();
                                        listEnterpriseNoticeResponse.setDtos(dtos);
                                        listEnterpriseNoticeResponse.setNextPageOffset(dtos.size() == mPageSize ? (mPageOffset == 0 ? (mPageOffset + 2) : (mPageOffset + 1)) : null);
                                        parseResponse(listEnterpriseNoticeResponse);
                                    } else if (mPageOffset != 0) {
                                        mProgress.loadingSuccess();
                                        mEnterpriseNoticeListAdapter.updateStatus(2);
                                    } else {
                                        mProgress.networkblocked();
                                    }
                                }
                            });
                            return null;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void showContent() {
        // The official overlay is swapped out only while it is visible. One second later it is
        // hidden, and the container fades in from alpha 0 to 1 over 500 ms.
        if(mFlEnterpriseNoticeOffical.getVisibility() == View.VISIBLE) {
            mFlEnterpriseNoticeOffical.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlEnterpriseNoticeOffical.setVisibility(View.GONE);

                    AlphaAnimation animation = new AlphaAnimation(0.0f , 1.0f);
                    animation.setDuration(500);
                    mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
                    mFlEnterpriseNoticeContainer.startAnimation(animation);
                }
            }, 1000);
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Each Progress retry callback restarts paging from the first page, which also clears the
        // -1 end marker.
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterError() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }
}
