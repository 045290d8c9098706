/*
 * Shows a community park map on a Baidu MapView: an image overlay is laid over the area between
 * two converted corner points, buildings are picked by tapping their polygons or pins, and a
 * sliding-up panel shows a short summary that can be dragged open into a detail fragment. Map data
 * comes first from CommunityMapCache and then from ParkMapHandler's init-data request.
 * onRequestComplete redraws only when the fetched data serializes differently from the cached
 * copy. When the activity is started with a search-result JSON extra, initMap places pins for that
 * one organization, building or shop instead of enabling polygon taps. Shared fields such as
 * title, tempId, shopNo and markers carry the current selection between initMap, the click
 * listeners and the panel listeners.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.cache.CommunityMapCache;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout;
import com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.CommunityParkUtil;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.fragment.BuildingDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.OrganizationDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingGeoDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapInitDataDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.CommunityMapShopFlag;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;
import com.taltevo.rest.community_map.GetCommunityMapInitDataRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

import static com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED;
import static com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED;
import static com.taltevo.android.sdk.widget.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;

@Router(stringParams = {"displayName"}, value = {"community-map/main"})
public class CommunityMapActivity extends BaseFragmentActivity implements BaiduMap.OnMarkerClickListener {

    // Icon given to every new pin at creation. The click code swaps icons using fresh descriptors
    // from the pressed and normal drawables, not this object. It is recycled in onDestroy, so no
    // pin may be created with it after that.
    BitmapDescriptor pinBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_normal);

    // Image laid over the park bounds by initMap, and by saveOutImage at 0.7 transparency. It is
    // recycled in onDestroy after the map view has been destroyed.
    BitmapDescriptor bdGround = BitmapDescriptorFactory.fromResource(R.drawable.map_android);

    private ImageLoader mImageLoader;
    private File mDir;
    private FragmentManager mFm;

    private static final String TAG = "aaa";

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    // Heading for the summary card, and the action bar text while the panel is open. initMap, both
    // click handlers and onRequestComplete change it, and it is also passed to
    // BuildingDetailFragment.
    private String title = "";
    // Rectangle spanned by the converted south-west and north-east corners, rebuilt on each
    // initMap call. saveOutImage reads it, so saveOutImage must not run before initMap has set it.
    private LatLngBounds bounds;
    // Building outlines in converted coordinates, keyed by building. They are filled only in
    // polygon-tap mode and searched by the map click listener. A redraw clears this map together
    // with the overlays, so an old outline cannot match a new tap.
    private HashMap<CommunityMapBuildingDTO, List<LatLng>> points = new HashMap<>();
    // Latest init data from the network. onRequestComplete compares it with mCacheDTO as JSON text
    // to decide whether to redraw.
    private CommunityMapInitDataDTO mNetworkDTO;
    // Init data read from CommunityMapCache under the api key. It is null when nothing was cached,
    // and in that case any non-null network reply triggers a redraw.
    private CommunityMapInitDataDTO mCacheDTO;
    private SlidingUpPanelLayout mLayout;
    // Cache key built by the handler from the token, the fixed version argument and the GAO_DE geo
    // type code. onStateChanged rebuilds a key from the same three arguments.
    private String mApiKey;
    // The single selection pin of polygon-tap mode. Each tap removes the previous pin before
    // adding a new one. A redraw resets this field to null because the map has just been cleared.
    private Marker mMarker;

    // Routes the handler's callbacks into this activity. Requests run through executeRequest,
    // completed replies go to onRequestComplete, and both progress callbacks do nothing, so map
    // requests show no spinner.
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this){
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            // Every state other than QUIT is ignored. At QUIT on an offline device, the cached
            // data is read again and drawn. initMap ignores a null result, so with no cached copy
            // nothing changes.
            boolean finish = restState == RestRequestBase.RestState.QUIT;
            if(!finish){
                return;
            }

            if (!TaltevoApp.getNetHelper().isConnected()) {
                mCacheDTO = CommunityMapCache.get(CommunityMapActivity.this, mParkMapHandler.getApiKey(SceneHelper.getToken(), "5.12.1", CommunityMapGeoType.GAO_DE.getCode()));
                initMap(mCacheDTO);
            }
        }

        @Override
        public void call(Request request) {
            CommunityMapActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {}

        @Override
        public void progressHide() {}

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Replies to both the init-data request and the building-detail request arrive here.
            // onRequestComplete tells them apart by request id.
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    String address = "";

    // Router entry for community-map/index. The given extras are copied onto the intent unchanged,
    // so a displayName passed this way reaches the activity like any other launch.
    @Router(stringParams = {"displayName"}, value = {"community-map/index"})
    public static void actionActivity(Context context, Bundle extras){
        Intent intent = new Intent(context, CommunityMapActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    // Starts the map in search-result mode. onCreate parses the JSON into a SearchResultDTO, and
    // the presence of the extra also suppresses the init-data request. FLAG_ACTIVITY_SINGLE_TOP
    // lets Android reuse an instance already at the top of the task instead of creating a new one.
    public static void actionActivity(Context context, String json){
        Intent intent = new Intent(context, CommunityMapActivity.class);
        intent.putExtra("json", json);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_map);

        mFm = getSupportFragmentManager();

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // Tapping the faded area above an open panel folds it back to the collapsed summary card.
        mLayout.setFadeOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mLayout.setPanelState(COLLAPSED);
            }
        });

        // A non-empty launch title is stored in preferences. A launch without one falls back to
        // the last stored title, or to the built-in default when none was ever saved.
        if (!Utils.isNullString(mActionBarTitle)) {
            LocalPreferences.saveString(CommunityMapActivity.this, "community_map_display_name", mActionBarTitle);
        } else {
            mActionBarTitle = LocalPreferences.getString(CommunityMapActivity.this, "community_map_display_name", "园区地图");
        }

        setTitle(mActionBarTitle);

        Intent intent = getIntent();

        // A null or empty JSON string leaves mSearchResultDTO null. initMap then falls through to
        // polygon mode, while onMarkerClick returns after changing only the pin icon.
        if (intent.hasExtra("json")){
            String json = intent.getStringExtra("json");

            if (!Utils.isNullString(json))
                mSearchResultDTO = GsonHelper.fromJson(json, SearchResultDTO.class);
        }


        // The cache is read before any request, so a cached map appears at once. The network reply
        // replaces it later only if the data differs.
        mApiKey = mParkMapHandler.getApiKey(SceneHelper.getToken(), "5.12.1", CommunityMapGeoType.GAO_DE.getCode());
        mCacheDTO = CommunityMapCache.get(this, mApiKey);

        if (mCacheDTO != null){
            ELog.d(TAG, "从缓存中读取地图数据");
            initMap(mCacheDTO);
        }

        // Search-result launches never request fresh init data. In that mode the map is drawn only
        // when a cached copy exists.
        if (!intent.hasExtra("json")) {
            mParkMapHandler.getCommunityMapInitData(SceneHelper.getToken(), "5.12.1", CommunityMapGeoType.GAO_DE.getCode());
        }

    }

    // Back first folds an expanded or anchored panel. In any other panel state it falls through to
    // the default behaviour and closes the activity.
    @Override
    public void onBackPressed() {

        if (mLayout != null &&
                (mLayout.getPanelState() == EXPANDED || mLayout.getPanelState() == ANCHORED)) {
            mLayout.setPanelState(COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    // Highlights the tapped pin and fills the summary card from the JSON stored in the pin's
    // "building" extra. In search mode it also registers a panel listener that opens the matching
    // detail fragment once the panel is dragged fully open. Every path returns true.
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Only the organization search case puts pins into markers. When there are two or more,
        // the others are reset to the normal icon so that just the tapped pin looks pressed.
        if (CollectionUtils.isNotEmpty(markers) && markers.size() != 1){
            for (Marker m : markers) {
                if (m!= marker)
                    m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_normal));
            }
        }


        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_pressed));

        CommunityMapBuildingDTO buildingDTO;
        Bundle extraInfo = marker.getExtraInfo();

        // The extra holds building JSON for building and organization pins but shop JSON for a
        // shop pin. Each case below parses it with the type that matches the search content type.
        final String json = extraInfo.getString("building");

        if (getIntent().hasExtra("json")){

            // Without a content type no case can be chosen, so the tap is consumed with only the
            // icon change.
            if (mSearchResultDTO == null || Utils.isNullString(mSearchResultDTO.contentType))
                return true;

            CommunityMapSearchContentType contentType = CommunityMapSearchContentType.fromCode(mSearchResultDTO.contentType);

            switch (contentType) {
                case ORGANIZATION:


                    // The summary line joins the building name with its first apartment name, e.g.
                    // name "A" and apartment "101" give "A101". The heading keeps the title
                    // initMap set from the organization.
                    final CommunityMapBuildingDTO dto1 = GsonHelper.fromJson(json, CommunityMapBuildingDTO.class);
                    String dialogContent = "";

                    if (!Utils.isNullString(dto1.getName())) {
                        dialogContent = dto1.getName();

                        if (CollectionUtils.isNotEmpty(dto1.getApartments())) {
                            ApartmentDTO apartment = dto1.getApartments().get(0);
                            if (!Utils.isNullString(apartment.getApartmentName()))
                                dialogContent += apartment.getApartmentName();
                        }
                    }

                    showDialog(title, dialogContent);
                    mLayout.setPanelState(COLLAPSED);
                    mLayout.addPanelSlideListener(new PanelSlideListener() {
                        @Override
                        public void onPanelSlide(View panel, float slideOffset) {}

                        @Override
                        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                            if (newState == EXPANDED){
                                findViewById(R.id.dialog).setVisibility(View.GONE);

                                // The organization page opens only when the panel reached EXPANDED
                                // from a drag, not from a programmatic change. It uses tempId,
                                // which initMap set from the organization id, together with this
                                // pin's building id and first apartment name.
                                if (previousState == PanelState.DRAGGING && dto1 != null && dto1.getId() != null && tempId != null){
                                    String apartmentName = "";
                                    if (CollectionUtils.isNotEmpty(dto1.getApartments())) {
                                        ApartmentDTO apartment = dto1.getApartments().get(0);
                                        if (!Utils.isNullString(apartment.getApartmentName()))
                                            apartmentName = apartment.getApartmentName();
                                    }
                                    OrganizationDetailFragment fragment = OrganizationDetailFragment.newInstance(tempId, dto1.getId(), apartmentName);

                                    CommunityMapActivity.this.getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.content_container, fragment)
                                            .commitAllowingStateLoss();
                                }
                            }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                // Dragging back to collapsed brings back the summary card and the
                                // title chosen in onCreate.
                                findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                setTitle(mActionBarTitle);
                            }
                        }
                    });
                    break;
                case BUILDING:

                    // The title prefers the alias, then the name. When both are empty the previous
                    // title stays.
                    final CommunityMapBuildingDTO buildingDTO1 = GsonHelper.fromJson(json, CommunityMapBuildingDTO.class);

                    if (!Utils.isNullString(buildingDTO1.getAliasName()))
                        title = buildingDTO1.getAliasName();
                    else if (!Utils.isNullString(buildingDTO1.getName()))
                        title = buildingDTO1.getName();

                    showDialog(title, buildingDTO1.getAddress());
                    mLayout.setPanelState(COLLAPSED);
                    mLayout.addPanelSlideListener(new PanelSlideListener() {
                        @Override
                        public void onPanelSlide(View panel, float slideOffset) {}

                        @Override
                        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                            if (newState == EXPANDED){
                                findViewById(R.id.dialog).setVisibility(View.GONE);

                                // Dragging the panel open records the building in tempId and opens
                                // BuildingDetailFragment straight from the pin's JSON, without a
                                // detail request.
                                if (previousState == PanelState.DRAGGING && buildingDTO1 != null && buildingDTO1.getId() != null && tempId != buildingDTO1.getId()) {
                                    tempId = buildingDTO1.getId();
                                    BuildingDetailFragment fragment = BuildingDetailFragment.newInstance(GsonHelper.toJson(buildingDTO1), title);
                                    CommunityMapActivity.this.getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.content_container, fragment)
                                            .commitAllowingStateLoss();
                                }
                            }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                setTitle(mActionBarTitle);
                            }
                        }
                    });
                    break;
                case SHOP:
                    // For a shop, the title comes from the first building's alias or else its
                    // name. The summary lists every building followed by its apartments, e.g.
                    // building A with apartments 101 and 102, then building B with none, gives
                    // "A101，102、B". The card heading uses the search subject, not title.
                    final CommunityMapShopDTO dto = GsonHelper.fromJson(json, CommunityMapShopDTO.class);

                    // With no buildings the card keeps what initMap showed, but the panel is still
                    // collapsed and the listener below is still added.
                    if (CollectionUtils.isNotEmpty(dto.getBuildings())){
                        String buildingName = "";
                        CommunityMapBuildingDTO building = dto.getBuildings().get(0);

                        if (building != null) {
                            if (!Utils.isNullString(building.getAliasName()))
                                title = building.getAliasName();
                            else
                                title = building.getName();
                        }

                        List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
                        StringBuilder stringBuilder = new StringBuilder();

                        final int buildingSize = buildings.size();

                        for (int i = 0; i < buildingSize; i++) {
                            CommunityMapBuildingDTO buildingDTO2 = buildings.get(i);

                            stringBuilder.append(buildingDTO2.getName());
                            if (CollectionUtils.isNotEmpty(buildingDTO2.getApartments())){
                                List<ApartmentDTO> apartments = buildingDTO2.getApartments();
                                final int apartmentSize = apartments.size();

                                for (int j = 0; j < apartmentSize; j++) {
                                    ApartmentDTO apartment = apartments.get(j);

                                    stringBuilder.append(apartment.getApartmentName());
                                    if (j != apartmentSize - 1)
                                        stringBuilder.append("，");
                                }
                            }

                            if (i!= buildingSize - 1)
                                stringBuilder.append("、");

                        }

                        buildingName = stringBuilder.toString();

                        showDialog(mSearchResultDTO.subject, buildingName);
                    }

                    mLayout.setPanelState(COLLAPSED);
                    mLayout.addPanelSlideListener(new PanelSlideListener() {
                        @Override
                        public void onPanelSlide(View panel, float slideOffset) {}

                        @Override
                        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                            if (newState == EXPANDED){
                                findViewById(R.id.dialog).setVisibility(View.GONE);

                                // A shop page opens only after a drag to fully open, when the shop
                                // number is non-empty and equal to shopNo, which starts as "0".
                                // The shop flag then chooses between the native detail page and
                                // the shop's web page.
                                if (previousState == PanelState.DRAGGING && !Utils.isNullString(dto.getShopNo()) && shopNo.equals(dto.getShopNo())) {
                                    shopNo = dto.getShopNo();

                                    if (dto.getShopFlag() != null && dto.getShopFlag() == CommunityMapShopFlag.NOT_OPEN_IN_BIZ.getCode() && !Utils.isNullString(dto.getShopNo())){
                                        ShopDetailFragment fragment = ShopDetailFragment.newInstance(Long.parseLong(dto.getShopNo()));
                                        CommunityMapActivity.this.getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.content_container, fragment)
                                                .commitAllowingStateLoss();
                                    }else {
                                        if (!Utils.isNullString(dto.getAppUserShopUrl())){
                                            WebViewFragment fragment = WebViewFragment.newInstance(dto.getAppUserShopUrl(), null, false);
                                            CommunityMapActivity.this.getSupportFragmentManager()
                                                    .beginTransaction()
                                                    .replace(R.id.content_container, fragment)
                                                    .commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                setTitle(mActionBarTitle);
                            }
                        }
                    });
                    break;
            }

        }else {
            // Outside search mode the tapped pin carries building JSON. The tap only refreshes the
            // card, the panel and tempId, and sends no detail request.
            buildingDTO = GsonHelper.fromJson(json, CommunityMapBuildingDTO.class);

            if (buildingDTO != null){
                if (!Utils.isNullString(buildingDTO.getAliasName()))
                    title = buildingDTO.getAliasName();
                else if (!Utils.isNullString(buildingDTO.getName()))
                    title = buildingDTO.getName();

                showDialog(title, buildingDTO.getAddress());
                mLayout.setPanelState(COLLAPSED);
                tempId = buildingDTO.getId();
            }
        }

        return true;
    }

    // 异步保存至文件
    private void saveOutImage(ImageLoader cache, String key, String path) {
        final String pathTemp = mDir.getPath() + "/" + path + ".jpg";
        final ImageLoader cacheTemp = cache;
        final String keyTemp = key;
        showWaitingDialog();
        ThreadPool.Job<Integer> job = new ThreadPool.Job<Integer>() {

            @Override
            public Integer run(ThreadPool.JobContext jc) {
                final File file = new File(pathTemp);
                cacheTemp.saveOut(keyTemp, file.getAbsolutePath());
                return 1;
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Integer>() {
            @Override
            public void onFutureDone(final Future<Integer> future) {
                hideProgressDialog();
                GroundOverlayOptions option = new GroundOverlayOptions().positionFromBounds(bounds).image(bdGround).transparency(0.7f);
                mBaiduMap.addOverlay(option);
            }
        }, true);
    }

    // Id of the current selection. It holds a building id after map taps, building pins and
    // building drags, and the organization id in organization search mode. It starts at 0 and
    // feeds detail requests and fragments.
    private Long tempId = 0l;
    // Handles both kinds of reply. Request id 2 is cast to the building-detail response, and any
    // other id is cast to the init-data response.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        if (request.getId() == 2) {
            GetCommunityMapBuildingDetailByIdRestResponse buildingDetailResponse = (GetCommunityMapBuildingDetailByIdRestResponse) response;
            CommunityMapBuildingDetailDTO buildingDetailDTO = buildingDetailResponse.getResponse();

            if (buildingDetailDTO != null){
                // A detail with exactly one organization and no shops opens that organization
                // directly, using its first building and that building's first apartment name. If
                // that organization lists no buildings, nothing opens. Any other non-null detail
                // opens BuildingDetailFragment with the whole detail as JSON. Example: 1
                // organization and 0 shops opens the organization page, while 2 organizations, or
                // 1 plus a shop, opens the building page.
                if (CollectionUtils.isNotEmpty(buildingDetailDTO.getOrganizations()) && buildingDetailDTO.getOrganizations().size() == 1 && CollectionUtils.isEmpty(buildingDetailDTO.getShops())){
                    if (CollectionUtils.isNotEmpty(buildingDetailDTO.getOrganizations())) {
                        CommunityMapOrganizationDTO dto = buildingDetailDTO.getOrganizations().get(0);

                        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
                            CommunityMapBuildingDTO dto1 = dto.getBuildings().get(0);


                            String apartmentName = "";


                            if (CollectionUtils.isNotEmpty(dto1.getApartments())) {
                                ApartmentDTO apartment = dto1.getApartments().get(0);
                                apartmentName = apartment.getApartmentName();
                            }

                            // title switches to the organization name; the map tap had set it from
                            // the building before the request.
                            title = dto.getName();
                            OrganizationDetailFragment fragment = OrganizationDetailFragment.newInstance(dto.getId(), dto1.getId(), apartmentName);
                            mFm.beginTransaction().replace(R.id.content_container, fragment).commitAllowingStateLoss();
                        }
                    }
                }else {
                    String json = GsonHelper.toJson(buildingDetailDTO);
                    BuildingDetailFragment fragment = BuildingDetailFragment.newInstance(json, title);
                    mFm.beginTransaction().replace(R.id.content_container, fragment).commitAllowingStateLoss();
                }
            }
        }else {
            GetCommunityMapInitDataRestResponse initDataResponse = (GetCommunityMapInitDataRestResponse) response;
            mNetworkDTO = initDataResponse.getResponse();

            // 网络数据与缓存数据不同时, 重新初始化地图
            if (mNetworkDTO != null){
                // Two DTOs count as equal when Gson turns them into the same text. Overlays,
                // outlines, pins and the selection pin are cleared before the redraw because
                // initMap only adds to the map.
                if (mCacheDTO == null || !GsonHelper.toJson(mNetworkDTO).equals(GsonHelper.toJson(mCacheDTO))) {
                    mBaiduMap.clear();
                    points.clear();
                    markers.clear();
                    mMarker = null;
                    initMap(mNetworkDTO);
                }
            }
        }
    }

    // Draws the map from init data. It sets bounds, lays the overlay image, animates the camera to
    // the centre of the bounds at zoom 18.5 and registers the marker listener. It then either
    // shows the search result or enables polygon taps. A null argument does nothing, so callers
    // may pass a missing cache entry.
    private void initMap(CommunityMapInitDataDTO response) {
        if (response != null){

            // Both corners go through CommunityParkUtil.coordinateConverter, as does every vertex
            // and centre below, so the overlay, outlines and pins are all placed in the same
            // converted coordinates.
            LatLng southWestLatLng = CommunityParkUtil.coordinateConverter(new LatLng(response.getSouthWestLatitude(), response.getSouthWestLongitude()));
            LatLng northEastLatLng = CommunityParkUtil.coordinateConverter(new LatLng(response.getNorthEastLatitude(), response.getNorthEastLongitude()));

            bounds = new LatLngBounds.Builder()
                    .include(northEastLatLng)
                    .include(southWestLatLng)
                    .build();

            // Hides the base map's own points of interest, leaving the park overlay and pins.
            mBaiduMap.showMapPoi(false);
            // 图纸
            GroundOverlayOptions option = new GroundOverlayOptions()
                    .positionFromBounds(bounds)
                    .image(bdGround)
                    .transparency(1.0f);
            mBaiduMap.addOverlay(option);
            //定义地图状态
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(bounds.getCenter())
                    .zoom(18.5f)
                    .build();


            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            //改变地图状态
            mBaiduMap.animateMapStatus(mapStatusUpdate);

            mBaiduMap.setOnMarkerClickListener(this);

            // Search mode needs the json extra, a parsed result and a non-zero latitude and
            // longitude. A result at exactly 0 for either value falls through to polygon mode
            // instead.
            if(getIntent().hasExtra("json") && mSearchResultDTO != null && mSearchResultDTO.latitude != 0 && mSearchResultDTO.longitude != 0){

                // An empty content type stops here, after the camera move but before any pin or
                // listener is added.
                if (Utils.isNullString(mSearchResultDTO.contentType))
                    return;

                // The panel starts collapsed, so only the summary card shows until the user drags
                // it.
                mLayout.setPanelState(COLLAPSED);

                CommunityMapSearchContentType contentType = CommunityMapSearchContentType.fromCode(mSearchResultDTO.contentType);

                switch (contentType){
                    case ORGANIZATION:
                        // Each building of the organization that has both centre values gets a pin
                        // in markers, and the first pin starts pressed. The summary always
                        // describes the first listed building. If that building has no centre, the
                        // pressed pin belongs to a different building.
                        final CommunityMapOrganizationDTO organizationDTO = GsonHelper.fromJson(mSearchResultDTO.json, CommunityMapOrganizationDTO.class);


                        if (!Utils.isNullString(organizationDTO.getName()))
                            title = organizationDTO.getName();

                        if (organizationDTO.getId() != null)
                            tempId = organizationDTO.getId();

                        if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())){
                            final List<CommunityMapBuildingDTO> buildings = organizationDTO.getBuildings();

                            final CommunityMapBuildingDTO organizationBuildingDTO = buildings.get(0);

                            if (!Utils.isNullString(organizationBuildingDTO.getAddress()))
                                address = organizationBuildingDTO.getAddress();

                            for (CommunityMapBuildingDTO building : buildings) {
                                if (building.getCenterLatitude() == null || building.getCenterLongitude() == null)
                                    continue;
                                LatLng centerLatLng = CommunityParkUtil.coordinateConverter(new LatLng(building.getCenterLatitude(), building.getCenterLongitude()));

                                MarkerOptions options = new MarkerOptions().position(centerLatLng)
                                        .icon(pinBitmap).perspective(false)
                                        .anchor(0.5f, 0.5f).zIndex(5).draggable(false);
                                Marker marker = (Marker) mBaiduMap.addOverlay(options);

                                Bundle bundle = new Bundle();
                                bundle.putString("building", GsonHelper.toJson(building));
                                marker.setExtraInfo(bundle);

                                markers.add(marker);
                            }

                            if (CollectionUtils.isNotEmpty(markers))
                                markers.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_pressed));

                            String contentTemp = "";

                            if (!Utils.isNullString(organizationBuildingDTO.getName())) {
                                contentTemp = organizationBuildingDTO.getName();

                                if (CollectionUtils.isNotEmpty(organizationBuildingDTO.getApartments())) {
                                    ApartmentDTO apartment = organizationBuildingDTO.getApartments().get(0);
                                    if (!Utils.isNullString(apartment.getApartmentName()))
                                        contentTemp += apartment.getApartmentName();
                                }
                            }

                            showDialog(title, contentTemp);

                            mLayout.addPanelSlideListener(new PanelSlideListener() {
                                @Override
                                public void onPanelSlide(View panel, float slideOffset) {
                                    Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                                }

                                @Override
                                public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                                    Log.i(TAG, "onPanelStateChanged " + newState);

                                    if (newState == EXPANDED){
                                        findViewById(R.id.dialog).setVisibility(View.GONE);

                                        setTitle(title);
                                        // The organization page opens on every drag to fully open.
                                        // It uses tempId, which stays 0 if the organization had no
                                        // id, together with the first building's id.
                                        if (previousState == PanelState.DRAGGING && tempId != null && CollectionUtils.isNotEmpty(buildings)){
                                            String apartmentName = "";


                                            if (CollectionUtils.isNotEmpty(organizationBuildingDTO.getApartments())) {
                                                ApartmentDTO apartment = organizationBuildingDTO.getApartments().get(0);
                                                if (!Utils.isNullString(apartment.getApartmentName()))
                                                    apartmentName = apartment.getApartmentName();
                                            }

                                            OrganizationDetailFragment fragment = OrganizationDetailFragment.newInstance(tempId, organizationBuildingDTO.getId(), apartmentName);

                                            CommunityMapActivity.this.getSupportFragmentManager()
                                                    .beginTransaction()
                                                    .replace(R.id.content_container, fragment)
                                                    .commitAllowingStateLoss();
                                        }
                                    }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                        findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                        setTitle(mActionBarTitle);
                                    }
                                }
                            });
                        }
                        break;
                    case BUILDING:

                        // The pin is placed at the search result's own coordinates rather than at
                        // the building centre. It carries the building JSON so onMarkerClick can
                        // rebuild the same card.
                        final CommunityMapBuildingDTO buildingDTO = GsonHelper.fromJson(mSearchResultDTO.json, CommunityMapBuildingDTO.class);

                        if (!Utils.isNullString(buildingDTO.getAliasName()))
                            title = buildingDTO.getAliasName();
                        else if (!Utils.isNullString(buildingDTO.getName()))
                            title = buildingDTO.getName();

                        LatLng center = new LatLng(mSearchResultDTO.latitude, mSearchResultDTO.longitude);

                        center = CommunityParkUtil.coordinateConverter(center);
                        MarkerOptions options = new MarkerOptions().position(center)
                                .icon(pinBitmap).perspective(false)
                                .anchor(0.5f, 0.5f).zIndex(5).draggable(false);
                        Marker marker = (Marker) mBaiduMap.addOverlay(options);
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_pressed));

                        Bundle bundle = new Bundle();
                        bundle.putString("building", GsonHelper.toJson(buildingDTO));
                        marker.setExtraInfo(bundle);

                        showDialog(title, buildingDTO.getAddress());

                        mLayout.addPanelSlideListener(new PanelSlideListener() {
                            @Override
                            public void onPanelSlide(View panel, float slideOffset) {
                                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                            }

                            @Override
                            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                                Log.i(TAG, "onPanelStateChanged " + newState);

                                if (newState == EXPANDED){
                                    findViewById(R.id.dialog).setVisibility(View.GONE);

                                    setTitle(title);
                                    // Dragging the panel open requests this building's detail. A
                                    // reply delivered to the handler's onComplete reaches
                                    // onRequestComplete, which then picks the organization or
                                    // building fragment.
                                    if (previousState == PanelState.DRAGGING && buildingDTO != null && buildingDTO.getId() != null && tempId != buildingDTO.getId()){
                                        tempId = buildingDTO.getId();


                                        mParkMapHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), tempId, CommunityMapGeoType.GAO_DE.getCode());
                                    }
                                }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                    findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                    setTitle(mActionBarTitle);
                                }
                            }
                        });
                        break;
                    case SHOP:
                        // Reuses center, options, marker and bundle declared in the BUILDING case,
                        // because all cases of a switch share one block; each is assigned here
                        // before use. The pin stores shop JSON under the "building" key, and
                        // onMarkerClick reads it back as a shop. Without buildings, no pin, card
                        // text or listener is added.
                        final CommunityMapShopDTO dto = GsonHelper.fromJson(mSearchResultDTO.json, CommunityMapShopDTO.class);

                        if (!Utils.isNullString(dto.getShopName()))
                            title = dto.getShopName();

                        if (CollectionUtils.isNotEmpty(dto.getBuildings())){
                            center = new LatLng(mSearchResultDTO.latitude, mSearchResultDTO.longitude);

                            center = CommunityParkUtil.coordinateConverter(center);
                            options = new MarkerOptions().position(center)
                                    .icon(pinBitmap).perspective(false)
                                    .anchor(0.5f, 0.5f).zIndex(5).draggable(false);
                            marker = (Marker) mBaiduMap.addOverlay(options);
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_pressed));

                            bundle = new Bundle();
                            bundle.putString("building", GsonHelper.toJson(dto));
                            marker.setExtraInfo(bundle);

                            showDialog(title, mSearchResultDTO.content);

                            mLayout.addPanelSlideListener(new PanelSlideListener() {
                                @Override
                                public void onPanelSlide(View panel, float slideOffset) {
                                    Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                                }

                                @Override
                                public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                                    Log.i(TAG, "onPanelStateChanged " + newState);

                                    if (newState == EXPANDED){
                                        findViewById(R.id.dialog).setVisibility(View.GONE);

                                        setTitle(title);
                                        // shopNo remembers the last shop opened, so dragging open
                                        // again for the same shop does not reload its page.
                                        if (previousState == PanelState.DRAGGING && !Utils.isNullString(dto.getShopNo()) && !shopNo.equals(dto.getShopNo())) {
                                            shopNo = dto.getShopNo();

                                            if (dto.getShopFlag() != null && dto.getShopFlag() == CommunityMapShopFlag.NOT_OPEN_IN_BIZ.getCode() && !Utils.isNullString(dto.getShopNo())){
                                                // Shops flagged NOT_OPEN_IN_BIZ use the native page
                                                // keyed by the shop number as a long, and
                                                // Long.parseLong throws NumberFormatException if
                                                // that number is not a decimal long. Other shops
                                                // open their app URL in a WebViewFragment, or open
                                                // nothing when the URL is empty.
                                                ShopDetailFragment fragment = ShopDetailFragment.newInstance(Long.parseLong(dto.getShopNo()));
                                                CommunityMapActivity.this.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .replace(R.id.content_container, fragment)
                                                        .commitAllowingStateLoss();
                                            }else {
                                                if (!Utils.isNullString(dto.getAppUserShopUrl())){
                                                    WebViewFragment fragment = WebViewFragment.newInstance(dto.getAppUserShopUrl(), null, false);
                                                    CommunityMapActivity.this.getSupportFragmentManager()
                                                            .beginTransaction()
                                                            .replace(R.id.content_container, fragment)
                                                            .commitAllowingStateLoss();
                                                }
                                            }
                                        }
                                    }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                                        findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                                        setTitle(mActionBarTitle);
                                    }
                                }
                            });
                        }
                        break;
                }


            }else if (CollectionUtils.isNotEmpty(response.getBuildings())){
                // Buildings without geos get no outline and cannot be tapped. Each remaining
                // building maps to its converted vertices in the order received, and
                // isPolygonContainsPoint treats that order as the outline.
                final List<CommunityMapBuildingDTO> buildings = response.getBuildings();

                for (CommunityMapBuildingDTO building : buildings) {
                    if (CollectionUtils.isNotEmpty(building.getGeos())){
                        final List<CommunityMapBuildingGeoDTO> geos = building.getGeos();
                        List<LatLng> latLngs = new ArrayList<>();
                        for (CommunityMapBuildingGeoDTO geo : geos) {
                            LatLng latLng = CommunityParkUtil.coordinateConverter(new LatLng(geo.getLatitude(), geo.getLongitude()));
                            latLngs.add(latLng);
                        }
                        points.put(building, latLngs);
                    }
                }
                // In polygon mode, dragging the panel open only hides the card and shows the
                // selected building's title. The detail fragment comes from the request sent on
                // the tap.
                mLayout.addPanelSlideListener(new PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                    }

                    @Override
                    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                        Log.i(TAG, "onPanelStateChanged " + newState);

                        if (newState == EXPANDED){
                            findViewById(R.id.dialog).setVisibility(View.GONE);

                            setTitle(title);


                        }else if (newState == COLLAPSED && previousState == PanelState.DRAGGING){
                            findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                            setTitle(mActionBarTitle);
                        }
                    }
                });

                // Takes the first stored outline, in HashMap iteration order, that contains the
                // tap and belongs to a building with a centre, so overlapping outlines are
                // resolved by that order. A tap outside every outline changes nothing.
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    /**
                     * 地图单击事件回调函数
                     * @param point 点击的地理坐标
                     */
                    public void onMapClick(LatLng point) {
                        Iterator iter = points.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            List<LatLng> ll = (List<LatLng>) entry.getValue();

                            boolean inPoint = SpatialRelationUtil.isPolygonContainsPoint(ll, point);

                            if (!inPoint)
                                continue;

                            CommunityMapBuildingDTO building = (CommunityMapBuildingDTO) entry.getKey();

                            // A building without both centre values cannot place a marker and is
                            // skipped.
                            if (building.getCenterLatitude() == null || building.getCenterLongitude() == null)
                                continue;

                            tempId = building.getId();

                            LatLng center = new LatLng(building.getCenterLatitude(), building.getCenterLongitude());

                            center = CommunityParkUtil.coordinateConverter(center);

                            // Removing the previous pin keeps one selection pin on the map.
                            if (mMarker != null)
                                mMarker.remove();

                            MarkerOptions options = new MarkerOptions().position(center)
                                    .icon(pinBitmap).perspective(false)
                                    .anchor(0.5f, 0.5f).zIndex(5).draggable(false);
                            mMarker = (Marker) mBaiduMap.addOverlay(options);

                            Bundle bundle = new Bundle();
                            bundle.putString("building", GsonHelper.toJson(building));
                            mMarker.setExtraInfo(bundle);

                            if (!Utils.isNullString(building.getAliasName()))
                                title = building.getAliasName();
                            else if (!Utils.isNullString(building.getName()))
                                title = building.getName();

                            mMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_btn_pressed));
                            showDialog(title, building.getAddress());
                            // The action bar keeps the saved title while the panel is collapsed;
                            // the building title appears once the panel is dragged open.
                            setTitle(mActionBarTitle);

                            // The detail request goes out on every matching tap, even for the same
                            // building, and its reply fills content_container through
                            // onRequestComplete.
                            mParkMapHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), tempId, CommunityMapGeoType.GAO_DE.getCode());
                            mLayout.setPanelState(COLLAPSED);

                            // Stops at the first match so that one tap selects one building.
                            break;
                        }
                    }
                    /**
                     * 地图内 Poi 单击事件回调函数
                     * @param poi 点击的 poi 信息
                     */
                    public boolean onMapPoiClick(MapPoi poi) {
                        // Taps on base-map POIs are left unhandled.
                        return false;
                    }

                });
            }
        }
    }


    // Writes the heading and the second line of the summary card. A null or empty value leaves
    // that view's old text, so a new selection without an address still shows the last address.
    private void showDialog(String title1, String content) {

        TextView name =  ((TextView)findViewById(R.id.name));
        TextView addressTV = (TextView) findViewById(R.id.address);

        if (!Utils.isNullString(title1))
            name.setText(title1);

        if (!Utils.isNullString(content))
            addressTV.setText(content);
    }

    // Adds the search action defined in menu_searchable.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_searchable, menu);

        return true;
    }

    // The search item opens SearchActivity; every other item goes to the base class's mild-click
    // handling.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                SearchActivity.actionActivity(this);
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    // The up button acts like back: it collapses an expanded or anchored panel, otherwise it calls
    // super.onBackPressed(). It is consumed in both cases.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                if (mLayout != null &&
                        (mLayout.getPanelState() == EXPANDED || mLayout.getPanelState() == ANCHORED)) {
                    mLayout.setPanelState(COLLAPSED);
                } else {
                    super.onBackPressed();
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause (), 实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume (), 实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        super.onDestroy();
        // The shared descriptors are recycled only after the map view and the activity have been
        // torn down, when no further pin or overlay will be created with them.
        pinBitmap.recycle();
        bdGround.recycle();
    }

    // Pins of the organization search case, in the order of the organization's buildings.
    // onMarkerClick resets their icons, and a redraw empties the list.
    private List<Marker> markers = new ArrayList<>();
    // Number of the last shop page opened by a drag. It starts as "0" and is read and updated by
    // the shop panel listeners.
    private String shopNo = "0";

    // The json extra as parsed in onCreate. It is null outside search mode or when the extra was
    // empty.
    private SearchResultDTO mSearchResultDTO;
}
