/*
 * Searches materials by name within one warehouse category, pages through the server results and
 * hands back the row the user taps. A caller starts it through actionActivityForResult with
 * warehouse and category ids; onCreate reads them, builds the list and the toolbar search field,
 * then requests the first page. Each request carries mNextPageAnchor, and a null anchor marks the
 * first page: its response replaces the list and drives the full-screen progress view, while later
 * pages are appended and change only the adapter status. Scrolling to the last row loads the next
 * page, and a keyboard search resets the anchor and starts over. Tapping an unselected row posts
 * it on EventBus and closes the screen.
 */
package com.taltevo.android.oa.goodsreceive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.goodsreceive.GoodConstants;
import com.taltevo.android.oa.goodsreceive.adapter.GoodsSelectAdapter;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.rest.SearchMaterialsByCategoryIdRequest;
import com.taltevo.android.oa.goodsreceive.utils.GoodsListUtils;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 搜索物品
 */
public class GoodSearchActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {
    /**
     * Attached over mFlContainer and the list in initView; it shows the loading, error and empty
     * states for the first page only, because later pages report through the adapter status.
     */
    public UiProgress mProgress;

    public LinearLayout mllContainer;
    public FrameLayout mFlContainer;

    public BaseToolbar mBaseToolbar;
    public NavigatorSearchView mNsvSearch;

    public RecyclerView mRvList;
    public LinearLayoutManager mLayoutManager;
    public GoodsSelectAdapter mAdapter;

    public long mWarehouseId;
    public long mCategoryId;
    /**
     * Null before the first-page request, and null again once a response carries no next anchor.
     * Request and error handlers read it to tell the first page from later ones.
     */
    public Long mNextPageAnchor; // 物品的锚点
    public String mQueryStr; // 搜索
    /**
     * Read once in the constructor from the app config and sent with every search request.
     */
    public int mNameSpaceId; // 域空间id

    /**
     * The ids travel as intent extras that parseArgument reads back, and a missing extra becomes
     * 0.
     */
    public static void actionActivityForResult(Activity activity, long warehouseId, long categoryId, int requestCode) {
        Intent intent = new Intent(activity, GoodSearchActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("categoryId", categoryId);
        activity.startActivityForResult(intent, requestCode);
    }

    public GoodSearchActivity() {
        mNameSpaceId = TaltevoApp.getBaseConfig().getNamespace();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        initialize();
    }

    /**
     * Order matters: the ids must be parsed before initData sends the request. initView must run
     * before initListener, since it creates mAdapter and, through initToolbar, mNsvSearch.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mWarehouseId = intent.getLongExtra("warehouseId", 0);
        mCategoryId = intent.getLongExtra("categoryId", 0);
    }

    private void initView() {
        mllContainer = findViewById(R.id.ll_container);
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        mLayoutManager = new LinearLayoutManager(ModuleApplication.getContext());
        mRvList.setLayoutManager(mLayoutManager);

        //适配器
        mAdapter = new GoodsSelectAdapter();
        mRvList.setAdapter(mAdapter);



        initToolbar();

        // Created after the list exists, and before initData calls loading() on it.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initListener() {
        //滚动监听
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll so that it is current when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当滑到底部并且是自动加载状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1 &&
                        mAdapter.getStatus() == 0) {
                    mAdapter.updateStatus(1);
                    searchMaterialsByCategoryIdRequest();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        //item点击
        mAdapter.setOnItemClickListener((dto, position) -> {
            // Tapping a row that is already selected does nothing.
            boolean selected = dto.isSelected();
            List<CommonSelectDto> list = mAdapter.getList();
            //选中状态的不允许再次被选择
            if (!selected) {
                for (CommonSelectDto dto1 : list) {
                    dto1.setSelected(false);
                }
                dto.setSelected(true);
                mAdapter.setList(list);
                EventBus.getDefault().post(dto);//发送选中结果
                finish();//选择一次后界面就关闭了
            }
        });

        //错误监听
        mAdapter.setOnErrorClickListener(status -> {
            // Only a failed later page (status 2) retries, and it keeps the current anchor so the
            // same page is requested again.
            if (status == 2) {
                mAdapter.updateStatus(1);
                searchMaterialsByCategoryIdRequest();
            }
        });

        mNsvSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mNsvSearch.clearFocus();
                SoftInputUtils.hideSoftInputFromWindow(mNsvSearch);
                // The trimmed text is the material-name filter for every later request, including
                // next-page loads, until the next search.
                mQueryStr = mNsvSearch.getEditText().getText().toString().trim();
                // 重新请求数据
                initData();
                return true;
            }
            return false;
        });
    }

    /**
     * Clearing the anchor makes the next response count as a first page, so it replaces the list
     * instead of appending to it.
     */
    private void initData() {
        mProgress.loading();
        mNextPageAnchor = null;
        searchMaterialsByCategoryIdRequest();
    }

    private void initToolbar() {
        mBaseToolbar = new BaseToolbar(this);
        View toolbar = mBaseToolbar.initToolbar(mllContainer);
        mllContainer.addView(toolbar, 0);

        mNsvSearch = new NavigatorSearchView(this);
        mBaseToolbar.setCustomView(mNsvSearch);
        EditText editText = mNsvSearch.getEditText();
        editText.setTextSize(16);
        editText.setTextColor(getResources().getColor(R.color.sdk_color_008));
        editText.setEnabled(true);
        editText.setHint("搜索");
        mNsvSearch.showButton(false);
        mBaseToolbar.setShowDivide(true);//显示toolBar下阴影
    }

    private void searchMaterialsByCategoryIdRequest() {
        SearchMaterialsByCategoryCommand command = new SearchMaterialsByCategoryCommand();
        command.setCategoryId(mCategoryId);
        command.setWarehouseId(mWarehouseId);
        command.setNamespaceId(mNameSpaceId);
        command.setMaterialName(mQueryStr);
        command.setPageSize(GoodConstants.PAGE_SIZE);
        // Null on the first page; otherwise the anchor returned by the previous response.
        command.setPageAnchor(mNextPageAnchor);
        RestRequestBase request = new SearchMaterialsByCategoryIdRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        // The response and state changes come back to onRestComplete, onRestError and
        // onRestStateChanged on this activity.
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retrying from the full-screen error restarts from the first page with the current query.
     */
    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof SearchMaterialsByCategoryIdRestResponse) {
            // 列表
            SearchMaterialsByCategoryResponse res = ((SearchMaterialsByCategoryIdRestResponse) response).getResponse();
            Long nextPageAnchor = res.getNextPageAnchor();
            List<SearchMaterialsByCategoryDTO> materials = res.getMaterials();
            // This must be read before the anchor is overwritten. For example, the first request
            // sends null, so isFirstPage is true; if the response returns 20, the next scroll load
            // sends 20 and its response has isFirstPage false.
            boolean isFirstPage = mNextPageAnchor == null;
            mNextPageAnchor = nextPageAnchor;
            parseList(materials, isFirstPage);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A first-page failure takes over the whole screen with a retry button, while a later-page
        // failure keeps the loaded rows and shows the adapter's error state (2), which the error
        // click listener retries.
        if (mNextPageAnchor == null) {
            error(errorDescription);
        } else {
            mAdapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A request that quits is handled like an error: the full-screen blocked view for
                // the first page, otherwise the retryable adapter status.
                if (mNextPageAnchor == null) {
                    mProgress.networkblocked();
                } else {
                    mAdapter.updateStatus(2);
                }
                break;
        }
    }

    private void error(String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, "重试");
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.empty_hint_text), null);
    }

    private void parseList(List<?> materials, boolean isFirstPage) {
        // The server materials become selectable rows, and only a first page resolves the progress
        // view into its empty or content state.
        List<CommonSelectDto> dtoList = GoodsListUtils.getCommonSelectListByWarehouses(materials, 2);
        if (isFirstPage) {
            mAdapter.setList(dtoList);
        } else {
            mAdapter.addList(dtoList);
        }
        if (isFirstPage) {
            if (CollectionUtils.isEmpty(dtoList)) {
                loadSuccessButEmpty();
            } else {
                loadSuccess();
            }
        }

        // The anchor was already replaced by the response's value, so null here means no further
        // page. Status 3 stops scroll loading, and 0 lets the next scroll to the bottom request
        // again.
        if (mNextPageAnchor == null) {
            mAdapter.updateStatus(3);
        } else {
            mAdapter.updateStatus(0);
        }
    }

}
