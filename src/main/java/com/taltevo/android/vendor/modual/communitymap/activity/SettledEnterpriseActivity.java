/*
 * Shows a paged list of community-map search results of one content type (organizations, buildings
 * or shops) for a building. It is opened through actionActivity with the building id, keyword and
 * content type as extras. onCreate reads them, builds the status overlay, the list with its footer
 * and the adapter for that type, then sends the first search with a null page anchor. Each
 * response passes through the ParkMapHandler callbacks into onRequestComplete, which refills or
 * extends mDTOs and stores the next anchor in mPageAnchor. A user drag to the bottom sends the
 * next search until the footer reaches TheEnd, and tapping a row opens a detail screen chosen by
 * the content type.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BuildingAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.ShopAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.CommunityMapShopFlag;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SettledEnterpriseActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    private ListView mListView;
    private BaseAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    private FrameLayout mRootContainer;
    private LinearLayout mLayoutContainer;
    private UiSceneView mUiSceneView;
    /**
     * Shared with the adapter built in getAdapter, so the list shows whatever onRequestComplete
     * puts here. It is a raw list because it holds organization, building or shop DTOs depending
     * on contentType.
     */
    private List mDTOs = new ArrayList();
    /**
     * Null until the first response; afterwards it holds the next-page anchor from the server, and
     * it is null again after the last page.
     */
    private Long mPageAnchor;
    private String contentType;
    private Long buildingId;
    private String keyword;

    /**
     * Set true when a drag starts and false only when the list comes to rest, so a fling after a
     * drag keeps it true; onScroll pages only while it is true.
     */
    private boolean isUserOperation;

    /**
     * Request states drive the footer: RUNNING shows Loading, which also blocks further paging in
     * onScroll, and DONE returns it to Idle; QUIT and onError show the failed scene instead.
     */
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this){
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Reads the anchor the finished request was sent with, not the current field; null marks a
        // first-page load, so old rows are cleared before the new ones are added.
        Long pageAnchor = ((SearchCommunityMapContentsCommand)request.getCommand()).getPageAnchor();
        if (pageAnchor == null) {
            mDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        SearchCommunityMapContentsResponse resp = ((SearchCommunityMapContentsRestResponse)response).getResponse();
        if (resp != null) {
            List<CommunityMapOrganizationDTO> organizations = resp.getOrganizations();
            List<CommunityMapBuildingDTO> buildings = resp.getBuildings();
            List<CommunityMapShopDTO> shops = resp.getShops();

            // The three lists are appended in this order into the same mDTOs; the adapter and the
            // click handler read rows as the type given by contentType.
            if (CollectionUtils.isNotEmpty(organizations)) {
                mDTOs.addAll(organizations);
                mAdapter.notifyDataSetChanged();

            }

            if (CollectionUtils.isNotEmpty(buildings)) {
                mDTOs.addAll(buildings);
                mAdapter.notifyDataSetChanged();
            }

            if (CollectionUtils.isNotEmpty(shops)) {
                mDTOs.addAll(shops);
                mAdapter.notifyDataSetChanged();
            }

            // A non-null anchor leaves the footer Idle so a later scroll can load more; a null
            // anchor sets TheEnd, which stops onScroll from paging. For example, 20 rows with
            // anchor A give Idle, and the next page with no anchor gives TheEnd.
            mPageAnchor = resp.getNextPageAnchor();

            if (mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }

            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // Empty is shown only for a first page that left no rows, including a null response body;
        // a later page that adds nothing keeps the existing rows.
        if (pageAnchor == null && mAdapter.getCount() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // When offline, nothing is sent and the network-unavailable scene replaces the list. At
        // onCreate mPageAnchor is still null, so this fetches the first page.
        if (TaltevoApp.getNetHelper().isConnected()){
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(),buildingId,"",contentType,
                    mPageAnchor,null, CommunityMapGeoType.GAO_DE.getCode());
        }else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }

    }

    /**
     * The extra keys must match those read in parseArguments; buildingId is boxed and may be null.
     */
    public static void actionActivity(Context context, Long buildingId, String keyWord, String contentType) {
        Intent intent = new Intent(context, SettledEnterpriseActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled_enterprise);

        // Must run before getAdapter, because contentType and keyword choose and configure the
        // adapter.
        parseArguments();

        // The overlay must exist before loadData, because every callback updates mUiSceneView.
        initTipView();

        // 添加列表
        mListView = (ListView) findViewById(R.id.list);
        // 添加做底部
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter and is not selectable; it counts in the
        // totalItemCount that onScroll compares against.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        // 设置 Adapter
        mAdapter = getAdapter(contentType,mDTOs);
        mListView.setAdapter(mAdapter);
        // 设置滚动监听器
        mListView.setOnScrollListener(this);
        // Rows are cast by contentType, so the cast matches the adapter chosen in getAdapter.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isNullString(contentType)){
                    CommunityMapSearchContentType  mapSearchContentType = CommunityMapSearchContentType.fromCode(contentType);
                    switch (mapSearchContentType){
                        case ORGANIZATION:
                            CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO)parent.getItemAtPosition(position);
                            // Opens the organization detail with the first building whose name or
                            // alias contains the keyword, or the first building when there is no
                            // keyword. If no building matches, or the organization has no
                            // buildings, the tap does nothing.
                            if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())){
                                List<CommunityMapBuildingDTO> buildings = organizationDTO.getBuildings();
                                int size = buildings.size();
                                for (int i = 0; i < size; i++){
                                    CommunityMapBuildingDTO buildingDTO = buildings.get(i);
                                    if (Utils.isNullString(keyword) 
                                            || ((!Utils.isNullString(buildingDTO.getName()) && buildingDTO.getName().contains(keyword)) 
                                            || (!Utils.isNullString(buildingDTO.getAliasName()) && buildingDTO.getAliasName().contains(keyword)))){
                                        OrganizationDetailActivity.actionActivity(SettledEnterpriseActivity.this, organizationDTO.getId(), organizationDTO.getName(),keyword,buildingDTO.getId());
                                        break;
                                    }
                                }
                            }
                            break;
                        case BUILDING:
                            CommunityMapBuildingDTO buildingDTO = (CommunityMapBuildingDTO)parent.getItemAtPosition(position);
                            // The title prefers the alias, then the name, and stays null when both
                            // are empty.
                            String buildingName = null;
                            if (!Utils.isNullString(buildingDTO.getAliasName())){
                                buildingName = buildingDTO.getAliasName();
                            }else if (!Utils.isNullString(buildingDTO.getName())){
                                buildingName = buildingDTO.getName();
                            }
                            BuildingDetailActivity.actionActivity(SettledEnterpriseActivity.this,buildingDTO.getId(),buildingName);
                            break;
                        case SHOP:
                            CommunityMapShopDTO shopDTO = (CommunityMapShopDTO)parent.getItemAtPosition(position);
                            // A shop whose flag equals NOT_OPEN_IN_BIZ and that has a shop number
                            // opens the native detail screen, with the number parsed as a long.
                            // Otherwise a non-empty user shop URL is opened through the browser
                            // route, and a shop with neither does nothing.
                            if (shopDTO.getShopFlag() != null && shopDTO.getShopFlag().byteValue() == CommunityMapShopFlag.NOT_OPEN_IN_BIZ.getCode() && !Utils.isNullString(shopDTO.getShopNo())){
                                ShopDetailActivity.actionActivity(SettledEnterpriseActivity.this,Long.parseLong(shopDTO.getShopNo()));
                            }else if (!Utils.isNullString(shopDTO.getAppUserShopUrl())){
                                //跳转商户详情
                                String url = new Action2Router.Route("zl://browser/i").withParam("url",shopDTO.getAppUserShopUrl()).build();
                                Router.open(SettledEnterpriseActivity.this, url);
                            }
                            break;
                    }
                }
            }
        });
        loadData();

    }

    private void initTipView() {
        // The overlay is added to the root container over the content layout and starts in LOADING
        // until the first callback changes it.
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        mUiSceneView = new UiSceneView(this, mLayoutContainer);
        mRootContainer.addView(mUiSceneView.getView());

        mUiSceneView.setFailedMsg("数据加载失败");

        //不使用单个布局中重新加载功能
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }



    private void parseArguments(){
        Intent intent = getIntent();
        buildingId = (Long) intent.getSerializableExtra("buildingId");
        keyword = intent.getStringExtra("keyWord");
        contentType = intent.getStringExtra("contentType");

        // The title is set only for ORGANIZATION and SHOP; BUILDING keeps the default title.
        if (!Utils.isNullString(contentType)){
            CommunityMapSearchContentType  mapSearchContentType = CommunityMapSearchContentType.fromCode(contentType);
            switch (mapSearchContentType){
                case ORGANIZATION:
                    setTitle("入驻企业");
                    break;
                case SHOP:
                    setTitle("入驻商户");
                    break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case SCROLL_STATE_IDLE: //停止滑动
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL: //滑动
                isUserOperation = true;
                break;
            // A fling leaves isUserOperation unchanged, so paging can still trigger while a drag's
            // fling settles.
            case SCROLL_STATE_FLING: //滑动后松开手

                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // 用户滑动时
        if (isUserOperation) {
            // 到了底部
            if ((firstVisibleItem + visibleItemCount >= totalItemCount)
                    && (mLoadingFooter.getState() != LoadingFooter.State.Loading) && (mLoadingFooter.getState() != LoadingFooter.State.TheEnd)) {
                // 列表没有数据项时不加载
                if (totalItemCount == 0 || totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount())
                    return;

                if (mAdapter.getCount() > 0) {
                    // Sends the request directly with the stored anchor, without loadData's
                    // connectivity check.
                    mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(),buildingId,"",contentType,
                            mPageAnchor,null, CommunityMapGeoType.GAO_DE.getCode());
                }
            }
        }
    }

    /**
     * Returns null when the type is empty or not one of the three handled cases.
     */
    private BaseAdapter getAdapter(String type,List list) {
        BaseAdapter baseAdapter = null;
        if (!Utils.isNullString(type)) {
            CommunityMapSearchContentType searchContentType = CommunityMapSearchContentType.fromCode(type);
            switch (searchContentType) {
                case ORGANIZATION:
                    baseAdapter = new SettledEnterpriseAdapter(list,keyword);
                    break;

                case BUILDING:
                    baseAdapter = new BuildingAdapter(list);
                    break;

                case SHOP:
                    baseAdapter = new ShopAdapter(list,keyword);
                    break;
            }
        }
        return baseAdapter;
    }

}
