/*
 * Shows, page by page, the users who liked one moment, with the total count in the title. Each
 * page of up to 25 is fetched by ListMomentFavouritesRequest using the anchor the server returned
 * with the previous page, and a null mNextPageAnchor marks the first request. The first page
 * reports loading, empty, error and no-network through the full-screen Progress, whose retry
 * callbacks resend the request. Later pages report through the adapter's footer status and a
 * toast. Scrolling to the footer while the status is 0 loads the next page, and tapping a row
 * opens that user's contact info.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesLikeAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesLikeHolder;
import com.taltevo.android.oa.associates.rest.ListMomentFavouritesRequest;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesResponse;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesRestResponse;

import java.util.List;

public class OAAssocaitesLikeActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private RecyclerView mRvList;
    private FrameLayout mFlContainer;
    private long mEnterpriseMomentId;
    private LinearLayoutManager linearLayoutManager;
    private OAAssociatesLikeAdapter mAdapter;
    private Progress mProgress;
    /**
     * Defaults to the workbench organization and is replaced by the organizationId extra when the
     * intent carries one.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Anchor sent with the next request; null asks for the first page, and null is also what the
     * server returns after the last page.
     */
    private Long mNextPageAnchor;

    private static final int PAGE_SIZE = 25;

    /**
     * Puts both ids under the same keys that parseArgument reads back, so the keys in the two
     * methods must change together.
     */
    public static void actionActivity(Context context, long enterpriseMomentId, long organizationId) {
        Intent intent = new Intent(context, OAAssocaitesLikeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("enterpriseMomentId", enterpriseMomentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_like);
        initialize();
    }

    /**
     * initView must run before initListener and initData, since both use mAdapter and mProgress;
     * parseArgument runs first so the first request carries the ids from the intent.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A missing extra leaves the moment id at 0, which is still sent in the command.
            mEnterpriseMomentId = bundle.getLong("enterpriseMomentId", 0);
        }
    }

    private void initView(){
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);

        mAdapter = new OAAssociatesLikeAdapter();
        mRvList.setAdapter(mAdapter);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initListener(){
        //上拉加载
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every scroll so that the idle check below compares against the last
            // position actually shown.
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount() - 2 is the last data row and getItemCount() - 1 the footer item;
                // status 0 means idle, so a request already in flight (status 1) or a finished
                // list (status 3) is not fetched twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= mAdapter.getItemCount() - 2 && mAdapter.getStatus() == 0) {
                    // 加载更多
                    listMomentFavouritesRequest();
                }
            }
        });

        mAdapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the footer after a failed page marks it loading and requests the same
                // anchor again, since mNextPageAnchor only advances when a response arrives.
                mAdapter.updateStatus(1);
                listMomentFavouritesRequest();
            }
        });

        mAdapter.setOnItemClickListener(new OAAssociatesLikeHolder.OnItemClickListener() {
            @Override
            public void onItemClick(FavouriteDTO dto) {
                Long userId = dto.getUserId() == null ? 0L : dto.getUserId();
                ContactInfoFragment.newInstance(OAAssocaitesLikeActivity.this, userId, null, null, true, mOrganizationId);
            }
        });
    }

    private void initData(){
        listMomentFavouritesRequest();
    }

    private void listMomentFavouritesRequest(){
        // Only the first page shows the full-screen loading state; later pages show loading
        // through footer status 1 alone.
        if (mNextPageAnchor == null) {
            mProgress.loading();
        }
        mAdapter.updateStatus(1);
        ListMomentFavouritesCommand command = new ListMomentFavouritesCommand();
        command.setOrganizationId(mOrganizationId);
        command.setPageAnchor(mNextPageAnchor);
        command.setEnterpriseMomentId(mEnterpriseMomentId);
        command.setPageSize(PAGE_SIZE);
        ListMomentFavouritesRequest request = new ListMomentFavouritesRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the full-screen error page resends with the unchanged anchor.
        listMomentFavouritesRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listMomentFavouritesRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMomentFavouritesRestResponse) {
            ListMomentFavouritesResponse listMomentFavouritesResponse = ((ListMomentFavouritesRestResponse) response).getResponse();
            // A missing count shows as 0; a count of 12 sets the title to 12点赞.
            Long totalCount = listMomentFavouritesResponse.getTotalCount() == null ? 0 : listMomentFavouritesResponse.getTotalCount().longValue();
            List<FavouriteDTO> favouriteDTOList = listMomentFavouritesResponse.getFavourites();
            Long nextPageAnchor = listMomentFavouritesResponse.getNextPageAnchor();

            setTitle(String.format("%1$d点赞", totalCount));

            // A non-empty page is appended to the rows the adapter already holds, and the
            // full-screen state is dismissed.
            if (favouriteDTOList != null && !favouriteDTOList.isEmpty()){
                // 有数据
                mAdapter.addData(favouriteDTOList);

                loadingSuccess();
            } else {
                // 没有更多数据
                if (mNextPageAnchor == null) {
                    // An empty first page shows the empty page instead of an empty list.
                    loadingSuccessButEmpty();
                } else {
                    mAdapter.updateStatus(2);
                }
            }
            // Stored only after the branch above, which must still see the anchor of the request
            // being answered to tell the first page from later ones.
            mNextPageAnchor = nextPageAnchor;
            // 正确返回
            if (mNextPageAnchor == null) {
                // 没有更多了
                mAdapter.updateStatus(3);
            } else {
                mAdapter.updateStatus(0);
            }

        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // 有错误
        if (mNextPageAnchor == null) {
            error(errorDescription);
        } else {
            mAdapter.updateStatus(2);
            ToastManager.showToastShort(OAAssocaitesLikeActivity.this, errorDescription);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is handled like a lost network: the no-network page on the first request,
            // otherwise footer status 2 and a toast. Other states are ignored.
            case QUIT:
                if (mNextPageAnchor == null) {
                    netwrokBlock();
                } else {
                    mAdapter.updateStatus(2);
                    ToastManager.showToastShort(OAAssocaitesLikeActivity.this, R.string.net_error_wait_retry);
                }
                break;
        }
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                "暂时还没有人点赞", null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), "再试一次");
    }

    /**
     * Shows the server's error description as the title of the error page.
     */
    public void error(String title) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, title,
                "再试一次");
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }
}
