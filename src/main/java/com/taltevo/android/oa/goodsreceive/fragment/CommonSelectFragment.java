/*
 * Shows one selection list chosen by a type read from the fragment arguments: warehouses of the
 * current community (0), categories of a warehouse (1) or a paged list of materials in a category
 * (2). The lazy fetch reads the arguments, builds the views, wires the listeners and then sends
 * the request for that type after a delay. The REST callbacks route each response by request id
 * into parseList, which fills the adapter and sets the progress page and footer status.
 * mNextPageAnchor is null while the first page is loading and decides whether a failure shows a
 * full-page error or only a footer error.
 */
package com.taltevo.android.oa.goodsreceive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.goodsreceive.GoodConstants;
import com.taltevo.android.oa.goodsreceive.activity.GoodSearchActivity;
import com.taltevo.android.oa.goodsreceive.adapter.GoodsSelectAdapter;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent;
import com.taltevo.android.oa.goodsreceive.rest.ListCategoriesByWarehouseIdRequest;
import com.taltevo.android.oa.goodsreceive.rest.ListWarehousesByCommunityRequest;
import com.taltevo.android.oa.goodsreceive.rest.SearchMaterialsByCategoryIdRequest;
import com.taltevo.android.oa.goodsreceive.utils.GoodsListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdCommand;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdRestResponse;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonSelectFragment extends OABaseFragment implements RestCallback, UiProgress.Callback {
    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;
    public LinearLayout mllSearchBar;
    public RecyclerView mRvList;
    public GoodsSelectAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;

    /**
     * 0 仓库列表，1 分类列表，2 物品列表
     */
    public int mType;

    /**
     * Read from the "categoryId" argument, or from an UpdateSelectEvent, where null becomes 0.
     */
    public Long mCategoryId;

    /**
     * Read from the "warehouseId" argument or from an UpdateSelectEvent; sent with category and
     * material requests.
     */
    public Long mWarehouseId;

    /**
     * Null while the first page is loading, or when the server returns no further page; otherwise
     * the anchor sent for the next material page.
     */
    public Long mNextPageAnchor;

    /**
     * The latest material request; replies from any other id-3 request are dropped in
     * onRestComplete.
     */
    private RestRequestBase mMaterialsRequest;

    /**
     * These three ids are read once, when the fragment object is constructed, not on each request.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mCommunityId = CommunityHelper.getCommunityId();
    public int mNameSpaceId = TaltevoApp.getBaseConfig().getNamespace();

    public UiProgress mProgress;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_select, null);
    }

    @Override
    public void lazyFetchData() {
        initialize();
        // The isRegistered check avoids registering twice if lazyFetchData runs again;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.ll_search_bar:
                    // Opens the search screen for the current warehouse and category with request
                    // code 1002; the bar is shown only for type 2.
                    GoodSearchActivity.actionActivityForResult(getActivity(),mWarehouseId,mCategoryId,1002);
                    break;
            }
        }
    };


    public CommonSelectFragment() {

    }

    public static CommonSelectFragment getInstance(int type, long warehouseId) {
        return getInstance(type, warehouseId, 0);
    }


    /**
     * Argument keys must match the ones praseArgument reads; the two-argument overload passes
     * categoryId 0.
     */
    public static CommonSelectFragment getInstance(int type, long warehouseId, long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("SELECTE_TYPE", type);
        bundle.putLong("warehouseId", warehouseId);
        bundle.putLong("categoryId", categoryId);
        CommonSelectFragment fragment = new CommonSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 点击、RvList 滑动加载更多的监听
     */
    private void initListener() {
        mllSearchBar.setOnClickListener(mildClickListener);
        mAdapter.setOnItemClickListener((data, position) -> {
            // Single selection: every row is cleared, then only the tapped row is marked, the list
            // is pushed back, and the chosen item is posted on EventBus for whoever listens.
            List<CommonSelectDto> list = mAdapter.getList();
            for (CommonSelectDto dto : list) {
                dto.setSelected(false);
            }
            data.setSelected(true);
            mAdapter.setList(list);
            EventBus.getDefault().post(data);
        });
        // Load more: onScrolled keeps the last visible position, and when scrolling settles on the
        // last adapter item a next page is requested.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 状态：0 空闲，1 加载中，2 出错，3 到底
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // Only the idle status 0 starts a load, and it moves to 1 first, so repeated
                    // idle events on the footer send just one request; statuses 3 and 2 block it
                    // until a retry.
                    if (mAdapter.getStatus() == 0) {
                        mAdapter.updateStatus(1);
                        searchMaterialsByCategoryIdRequest();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        // A tap on the footer retries only from the error status 2, with the same anchor, so the
        // failed page is fetched again.
        mAdapter.setOnErrorClickListener(status -> {
            if (status == 2) {

                mAdapter.updateStatus(1);
                searchMaterialsByCategoryIdRequest();

            }
        });

    }

    /**
     * 控件初始化
     */
    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mllSearchBar = (LinearLayout) findViewById(R.id.ll_search_bar);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(mLayoutManager);
        mAdapter = new GoodsSelectAdapter();
        mRvList.setAdapter(mAdapter);
        // The search bar only makes sense for the material list.
        mllSearchBar.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress switches fl_container between the loading, empty, error and blocked pages and
        // ll_container, which holds the list.
        mProgress.attach(mFlContainer, mllContainer);
    }


    /**
     * 初始化
     */
    private void initialize() {
        praseArgument();
        initView();
        initListener();
        // Arguments must be parsed before initView, because the search bar visibility depends on
        // mType, and views must exist before toRequest uses mProgress.
        toRequest(500);
    }


    /**
     * 请求仓库下的分类
     */
    private void listCategoriesByWarehouseIdRequest() {
        ListCategoriesByWarehouseIdCommand cmd = new ListCategoriesByWarehouseIdCommand();
        cmd.setNamespaceId(mNameSpaceId);
        cmd.setWarehouseId(mWarehouseId);
        ListCategoriesByWarehouseIdRequest request = new ListCategoriesByWarehouseIdRequest(getContext(), cmd);
        // Id 2 sends this reply to the code after the switch in onRestComplete.
        request.setId(2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 请求园区下的仓库
     */
    private void listWarehousesByCommunityRequest() {
        ListWarehousesByCommunityCommand cmd = new ListWarehousesByCommunityCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setCommunityId(mCommunityId);
        cmd.setNamespaceId(mNameSpaceId);
        ListWarehousesByCommunityRequest request = new ListWarehousesByCommunityRequest(getContext(), cmd);
        // Id 1 is handled as a full refresh in onRestComplete.
        request.setId(1);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,getString(R.string.empty_hint_text), null);
    }

    /**
     * 列表数据展示
     * @param list
     */
    private void parseList(List<?> list,boolean isRefresh){
        // The converter is given mType, so the same method serves all three list kinds.
        List<CommonSelectDto> commonSelectListByWarehouses = GoodsListUtils.getCommonSelectListByWarehouses(list, mType);
        if (isRefresh){
            mAdapter.setList(commonSelectListByWarehouses);
        }else {
            mAdapter.addList(commonSelectListByWarehouses);
        }
        // The empty page is shown only for a first page; an empty later page just appends nothing.
        if (isRefresh){
            if (CollectionUtils.isEmpty(commonSelectListByWarehouses)){
                loadSuccessButEmpty();
            }else {
                loadSuccess();
            }
        }

        // Warehouse and category replies never set an anchor, so those lists always end at status
        // 3 and never load more.
        if (mNextPageAnchor == null){
            mAdapter.updateStatus(3);
        }else {
            mAdapter.updateStatus(0);
        }

    }

    /**
     * 参数
     */
    private void praseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When no arguments are set, the fields keep their defaults: type 0 and null ids.
            mType = arguments.getInt("SELECTE_TYPE", 0);
            mCategoryId = arguments.getLong("categoryId", 0L);
            mWarehouseId = arguments.getLong("warehouseId", 0L);
        }
    }

    /**
     * 物品列表
     */
    private void searchMaterialsByCategoryIdRequest() {
        SearchMaterialsByCategoryCommand cmd = new SearchMaterialsByCategoryCommand();
        cmd.setWarehouseId(mWarehouseId);
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(mNameSpaceId);
        cmd.setPageSize(GoodConstants.PAGE_SIZE);
        // A null anchor asks for the first page.
        cmd.setPageAnchor(mNextPageAnchor);
        SearchMaterialsByCategoryIdRequest request = new SearchMaterialsByCategoryIdRequest(getContext(), cmd);
        request.setId(3);
        // Stored before sending, so that the reply can be matched to this exact request.
        mMaterialsRequest = request;
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 请求数据
     */
    private void toRequest(long time) {
        mProgress.loading();
        // Clearing the anchor makes the next material reply count as a refresh; clearing
        // mMaterialsRequest drops any reply still pending from an older request.
        mNextPageAnchor = null;
        mMaterialsRequest = null;

        // Types other than 0 and 1 both load materials; with the 500 ms used on first load and on
        // reload events, the request runs on the container's handler after that delay.
        mFlContainer.postDelayed(() -> {
            switch (mType) {
                case 0:
                    listWarehousesByCommunityRequest();
                    break;
                case 1:
                    listCategoriesByWarehouseIdRequest();
                    break;
                case 2:
                    searchMaterialsByCategoryIdRequest();
                    break;
                default:
                    searchMaterialsByCategoryIdRequest();
                    break;
            }
        }, time);
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Request ids set by the three request builders: 1 warehouses, 2 categories, 3 materials.
        switch (request.getId()){
            case 1:
                if (response instanceof ListWarehousesByCommunityRestResponse)
                    parseList(((ListWarehousesByCommunityRestResponse)response).getResponse(),true);
                break;
            case 2:
                break;
            case 3:
                // A stale reply, for example one sent before an UpdateSelectEvent reset, is
                // consumed without touching the list.
                if (request != mMaterialsRequest) return true;
                if (response instanceof SearchMaterialsByCategoryIdRestResponse){
                    SearchMaterialsByCategoryResponse materialsResponse = ((SearchMaterialsByCategoryIdRestResponse) response).getResponse();
                    Long nextPageAnchor = materialsResponse.getNextPageAnchor();
                    List<SearchMaterialsByCategoryDTO> materials = materialsResponse.getMaterials();
                    // The refresh flag must be taken before the anchor is overwritten: a first
                    // page arrives with a null anchor, so it replaces the list, while later pages
                    // append.
                    boolean isRefresh = mNextPageAnchor == null;
                    mNextPageAnchor = nextPageAnchor;
                    parseList(materials,isRefresh);
                }
                return true;
            default:
                return true;
        }

        // Case 2 breaks out of the switch, so its category reply is shown here as a full refresh.
        if (response instanceof ListCategoriesByWarehouseIdRestResponse){
            parseList(((ListCategoriesByWarehouseIdRestResponse) response).getResponse(),true);
        }
        return true;
    }

    private void error(String errorDesc) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDesc, "重试");
    }


    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // With no anchor, the failure hit a first page and the whole screen shows the error with a
        // retry button; otherwise only the footer goes to status 2, so the rows already loaded
        // stay.
        if (mNextPageAnchor == null){
            error(message);
        }else {
            mAdapter.updateStatus(2);
        }
        return true;
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                // Same split as onRestError, but a first page shows the network-blocked page
                // instead.
                if (mNextPageAnchor == null){
                    mProgress.networkblocked();
                }else {
                    mAdapter.updateStatus(2);
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying from the error or blocked page reloads from the first page at once, without the
        // initial delay.
        toRequest(0);

    }

    @Override
    public void todoAfterNetworkBlocked() {
        toRequest(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in lazyFetchData, so no events reach a fragment whose views
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

    }

    /**
     * 事件分发 ，根据type类型判断分发
     * @param event
     */
    @Subscribe
    public void UpdateSelectEvent(UpdateSelectEvent event ){

        int type1 = event.getType();
        // Both ids are replaced for every event, even when the type differs and no reload follows,
        // so later requests and searches use them.
        mCategoryId = (event.getCategoryId()==null)?0:event.getCategoryId();
        mWarehouseId = (event.getWarehouseId()!=null)?event.getWarehouseId():0;
        // Only the fragment whose mType matches the event reloads; cancelling delivery stops
        // subscribers after it from handling the same event.
        if (mType == type1){
            EventBus.getDefault().cancelEventDelivery(event);
            toRequest(500);
        }

    }
}
