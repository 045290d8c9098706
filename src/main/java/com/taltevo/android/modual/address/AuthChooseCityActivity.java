/*
 * Lets the user pick a city for authentication and returns its id and name to the caller through
 * setResult before finishing. onCreate starts location, registers for change notices on the auth
 * city cache, sends two requests (cities matching the search keyword, and active "hot" cities) and
 * loads both lists from AuthCityCache. Unfiltered network results are written into the cache, and
 * a dirty notice for the cache URI reloads it. Each load ends in handlerRegionDTOs, which rebuilds
 * regionDTOSMap with the hot group first, refreshes the index bar and hands flattened rows to the
 * adapter. Typing in the search box is debounced by 500 ms. The search either filters the cached
 * data or goes to the network.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.AuthCityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.adapter.AuthChooseCityAdapter;
import com.taltevo.android.modual.address.model.AuthCityMode;
import com.taltevo.android.modual.address.model.RegionListModel;
import com.taltevo.android.modual.address.rest.ListActiveRegionRequest;
import com.taltevo.android.modual.address.rest.ListRegionByKeywordRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.IndexBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListActiveRegionCommand;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.region.RegionAdminStatus;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.rest.region.RegionScope;
import com.taltevo.rest.user.user_auth.ListActiveRegionRestResponse;
import com.taltevo.rest.user.user_auth.ListRegionByKeywordRestResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择认证的城市
 */
public class AuthChooseCityActivity extends BaseFragmentActivity implements LocateResultListener, PermissionUtils.PermissionListener, RestCallback
        , ChangeNotifier.ContentListener {

    /**
     * 城市id
     */
    public static final String KEY_CITY_ID = "cityId";
    /**
     * 城市名称
     */
    public static final String KEY_CITY_NAME = "cityName";
    public View statusBarBg;
    public FrameLayout layoutToolbar;
    public EditText editSearch;
    public FrameLayout layoutContainer;
    public RecyclerView recyclerView;
    public UiProgress uiProgress;
    public TextView tvLocationCity;
    public TextView tvLocateRetry;
    public IndexBar indexBar;
    public AuthChooseCityAdapter adapter;
    public MapHelper mapHelper;
    /**
     * Set on every edit of the search box. It is read when building the keyword request and when
     * filtering the cache. Null or blank means unfiltered mode, with the hot group and the index
     * bar shown.
     */
    public String searchKeyword;
    public ChangeNotifier notifier;
    /**
     * Cities from the active-region query. handlerRegionDTOs overwrites each one's pinyin name
     * with the hotCity label so they group under that label.
     */
    public List<RegionDTO> hotRegionDTOS = new ArrayList<>();
    /**
     * City groups keyed by index label, in insertion order. After handlerRegionDTOs the hot group,
     * if present, is the first key. This key order decides both the row order in the list and the
     * entries of the index bar.
     */
    public LinkedHashMap<String, List<RegionDTO>> regionDTOSMap = new LinkedHashMap<>();
    /**
     * Mirrors the keys of regionDTOSMap in the same order, so index i of the index bar names the
     * i-th group.
     */
    public List<String> capitals = new ArrayList<>();
    /**
     * Request ids that route the shared RestCallback methods to the right handling.
     */
    public static final int REST_ID_LIST_ACTIVE_REGION = 1;
    public static final int REST_ID_LIST_REGION = 2;
    /**
     * The most recent keyword request. Callbacks compare by identity against it and ignore
     * responses from searches that a newer keyword has replaced.
     */
    public ListRegionByKeywordRequest listRegionByKeywordRequest;
    /**
     * Label of the hot-city group. It is used both as a map key and as the pinyin name given to
     * hot cities, and it is compared case-insensitively.
     */
    public String hotCity = ModuleApplication.getContext().getResources().getString(R.string.auth_address_hot_city);

    /**
     * Callers read KEY_CITY_ID and KEY_CITY_NAME from the result intent when the result code is
     * RESULT_OK.
     */
    public static void actionActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AuthChooseCityActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Runs 500 ms after the last edit. If cached groups are loaded, it filters the cache with the
     * loading view shown; emptyReturn is false, so an empty match still replaces the list. With
     * nothing loaded yet, it sends both requests instead.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (regionDTOSMap != null && !regionDTOSMap.isEmpty()) {
                loadLocalData(true, false);
            } else {
                toRequest();
            }
        }
    };

    /**
     * Wraps each non-null region as a one-city row. A null or empty input gives an empty list.
     */
    private List<AuthCityMode> changeToAuthCityModes(List<RegionDTO> regionDTOS) {
        List<AuthCityMode> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(regionDTOS)) {
            for (RegionDTO r : regionDTOS) {
                if (r != null) {
                    result.add(new AuthCityMode(null, r));
                }
            }
        }
        return result;
    }

    /**
     * Flattens the map in key order. The hot group becomes one row holding all hot cities, and
     * every other group adds one row per city. For example, hot with 5 cities, A with 3 and B with
     * 2 gives 1+3+2 = 6 rows. onIndexChanged counts rows by the same rule.
     */
    private List<AuthCityMode> getAuthCityModes() {
        List<AuthCityMode> result = new ArrayList<>();
        for (String key : regionDTOSMap.keySet()) {
            if (hotCity.equalsIgnoreCase(key)) {
                RegionListModel regionListModel = new RegionListModel(regionDTOSMap.get(key), hotCity);
                result.add(new AuthCityMode(regionListModel, null));
            } else {
                result.addAll(changeToAuthCityModes(regionDTOSMap.get(key)));
            }

        }
        return result;
    }

    /**
     * Builds a request only to read its api key, the cache key for active-region results. The
     * scope must match listActiveRegionRequest so that reads and writes use the same key.
     */
    private String getListActiveRegionApiKey() {
        ListActiveRegionCommand command = new ListActiveRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        RestRequestBase request = new ListActiveRegionRequest(this, command);
        return ((ListActiveRegionRequest) request).getApiKey();
    }

    /**
     * The cache key for the city list, built with no keyword. onRestComplete writes unfiltered
     * results under it and loadLocalData reads from it, passing the keyword separately as a
     * filter.
     */
    private String getListRegionApiKey() {
        ListRegionByKeywordCommand command = new ListRegionByKeywordCommand();
        command.setScope(RegionScope.CITY.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListRegionByKeywordRequest request = new ListRegionByKeywordRequest(this, command);
        return request.getApiKey();
    }

    /**
     * Called after each of the two background cache loads finishes, so the list is rebuilt once
     * per load from the current state of both fields.
     */
    private void handlerRegionDTOs() {
        if (CollectionUtils.isNotEmpty(hotRegionDTOS)) {
            for (RegionDTO regionDTO : hotRegionDTOS) {
                if (regionDTO != null) {
                    regionDTO.setPinyinName(hotCity);
                }
            }
        }
        LinkedHashMap<String, List<RegionDTO>> map = new LinkedHashMap<>();
        // LinkedHashMap keeps an existing key in its old position, so the stale hot group is
        // dropped here and put first in a fresh map. This also stops it from appearing twice.
        regionDTOSMap.remove(hotCity);
        // With a keyword, the hot group is left out and the index bar hidden, so search results
        // show as a plain list.
        if (isNullSearchKeyword()) {
            if (CollectionUtils.isNotEmpty(hotRegionDTOS)) {
                map.put(hotCity, hotRegionDTOS);
            }
            indexBar.setVisibility(View.VISIBLE);
        } else {
            indexBar.setVisibility(View.GONE);
        }
        // Remaining groups follow the hot group. The field's own map is then cleared and refilled,
        // so the new order takes effect in place.
        map.putAll(regionDTOSMap);
        regionDTOSMap.clear();
        regionDTOSMap.putAll(map);
        capitals.clear();
        if (!regionDTOSMap.isEmpty()) {
            capitals.addAll(regionDTOSMap.keySet());
        }
        indexBar.setIndexs(capitals);
        // Decoration 0 is the divider added in initViews, and decoration 1 is the index header.
        // Removing it and adding it again only in unfiltered mode keeps at most one and matches
        // the current mode. Scrolling is stopped before the decorations change.
        if (recyclerView.getItemDecorationCount() > 1) {
            recyclerView.stopScroll();
            recyclerView.removeItemDecorationAt(1);
        }
        if (isNullSearchKeyword() && recyclerView.getItemDecorationCount() == 1) {
            recyclerView.stopScroll();
            recyclerView.addItemDecoration(new AuthIndexItemDecoration(adapter));
        }
        updateData(getAuthCityModes());
    }

    private void initViews() {
        StatusBarCompat.translucentStatusBar(this, true);
        layoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);

        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        // The status bar is translucent, so this view is sized to the status bar height to fill
        // the area drawn beneath it.
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);

        mBaseToolbar = new BaseToolbar(this);
        ViewGroup decorView = (ViewGroup) mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");
        tvLocationCity = (TextView) findViewById(R.id.tv_location_city);
        tvLocateRetry = (TextView) findViewById(R.id.tv_locate_retry);
        tvLocateRetry.setOnClickListener(mildClickListener);
        // 字母索引器
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        indexBar.setLetterColor(ContextCompat.getColor(this, R.color.sdk_color_008));
        indexBar.setMaxIndexCount(28);
        indexBar.setTextSize(10);
        indexBar.setTypeface(Typeface.DEFAULT_BOLD);
        indexBar.setExcludePreviewIndex(0);
        indexBar.setSelectedIndexTextView((TextView) findViewById(R.id.pieview_view));
        indexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // Finds the adapter position of the chosen group by counting rows for every group
                // before it: 1 row for the hot group, list size for the others. With hot, A(3) and
                // B(2), picking B gives pos = 1+3 = 4. A position past the item count is ignored.
                String capital = capitals.get(index);
                int pos = 0;
                for (String key : regionDTOSMap.keySet()) {
                    if (key.equalsIgnoreCase(capital)) {
                        break;
                    }
                    List<RegionDTO> list = regionDTOSMap.get(key);
                    if (hotCity.equalsIgnoreCase(key)) {
                        pos++;
                    } else {
                        if (list != null) {
                            pos += list.size();
                        }
                    }
                }
                if (pos < adapter.getItemCount()) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                }
            }
        });

        View searchView = LayoutInflater.from(this).inflate(R.layout.layout_auth_search_city_toolbar, decorView, false);
        searchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBaseToolbar.setCustomView(searchView);
        editSearch = (EditText) searchView.findViewById(R.id.edit_search);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The Done key only hides the keyboard and consumes the event. Other actions
                    // fall through to the default handling.
                    case EditorInfo.IME_ACTION_DONE:
                        hideSoftInputFromWindow();
                        return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and posts it again, so only a pause of 500
                // ms after the last keystroke runs searchRunnable.
                searchKeyword = s.toString();
                editSearch.removeCallbacks(searchRunnable);
                editSearch.postDelayed(searchRunnable, 500);
            }
        });

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The map is still empty at this point, so the adapter starts with no rows until the first
        // load fills it.
        adapter = new AuthChooseCityAdapter(this, getAuthCityModes());
        adapter.setOnClickCallback(new AuthChooseCityAdapter.OnClickCallback() {
            @Override
            public void onClick(RegionDTO regionDTO) {
                // Rows without a region are ignored. Otherwise the id and name go back to the
                // caller and the screen closes.
                if (regionDTO == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_CITY_ID, regionDTO.getId());
                intent.putExtra(KEY_CITY_NAME, regionDTO.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl));
        // No divider is drawn under row 0, which is the hot group row when that group is present.
        dividerItemDecoration.setExcludeDividerIndexs(0);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Every retry action offered by the error, empty and blocked views sends both requests
        // again.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                toRequest();
            }

            @Override
            public void todoAfterEmpty() {
                toRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                toRequest();
            }
        });
        uiProgress.attach(layoutContainer, recyclerView);
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.loading();
    }

    private boolean isNullSearchKeyword() {
        // A keyword made only of whitespace counts as no keyword.
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }

    /**
     * 最新的活跃服务城市
     */
    private void listActiveRegionRequest() {
        // The response arrives in onRestComplete under REST_ID_LIST_ACTIVE_REGION and is stored in
        // the cache.
        ListActiveRegionCommand command = new ListActiveRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        RestRequestBase request = new ListActiveRegionRequest(this, command);
        request.setId(REST_ID_LIST_ACTIVE_REGION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 服务城市
     */
    private void listRegionRequest() {
        ListRegionByKeywordCommand command = new ListRegionByKeywordCommand();
        command.setScope(RegionScope.CITY.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // The keyword may be null or blank. onRestComplete asks the request itself whether it was
        // unfiltered.
        command.setKeyword(searchKeyword);
        // Kept in the field before the call so the callbacks can tell whether a response belongs
        // to this request.
        listRegionByKeywordRequest = new ListRegionByKeywordRequest(this, command);
        listRegionByKeywordRequest.setId(REST_ID_LIST_REGION);
        listRegionByKeywordRequest.setRestCallback(this);
        executeRequest(listRegionByKeywordRequest.call());
    }

    /**
     * 加载本地缓存数据
     */
    private void loadLocalData(boolean loading, final boolean emptyReturn) {
        if (loading) {
            uiProgress.loading();
        }
        // The two cache reads run as independent background tasks. Each handles its result in
        // onPostExecute and calls handlerRegionDTOs, so they may finish in either order.
        WeakAsyncTask regionTask = new WeakAsyncTask<Object, Object, LinkedHashMap<String, List<RegionDTO>>, Context>(this) {
            @Override
            public LinkedHashMap<String, List<RegionDTO>> doInBackground(Context context, Object... params) {
                // Groups the cached cities by pinyin name, filtered by the keyword current when
                // the task runs.
                return AuthCityCache.getRegionDTOsOrderByPinyinName(context, getListRegionApiKey(), searchKeyword);
            }

            @Override
            public void onPostExecute(Context context, LinkedHashMap<String, List<RegionDTO>> result) {
                super.onPostExecute(context, result);
                // emptyReturn is true only for the first load in onCreate. An empty cache then
                // leaves the loading view in place while the network requests are still pending.
                if (emptyReturn && (result == null || result.isEmpty())) {
                    return;
                }
                // The result may be null when emptyReturn is false; an empty map is used instead
                // because handleRegionDTOs calls remove on it.
                regionDTOSMap = result != null ? result : new LinkedHashMap<String, List<RegionDTO>>();
                handlerRegionDTOs();
            }
        };
        ThreadUtil.executeAsyncTask(regionTask);

        WeakAsyncTask hotRegionTask = new WeakAsyncTask<Object, Object, List<RegionDTO>, Context>(this) {
            @Override
            public List<RegionDTO> doInBackground(Context context, Object... params) {
                return AuthCityCache.getRegionDTOs(context, getListActiveRegionApiKey());
            }

            @Override
            public void onPostExecute(Context context, List<RegionDTO> result) {
                super.onPostExecute(context, result);
                if (emptyReturn && (result == null || CollectionUtils.isEmpty(result))) {
                    return;
                }
                // Without emptyReturn this may be null, which handlerRegionDTOs treats as having
                // no hot cities.
                hotRegionDTOS = result;
                handlerRegionDTOs();
            }
        };
        ThreadUtil.executeAsyncTask(hotRegionTask);
    }

    /**
     * The keyword request is sent first, and its state drives the loading, error and network
     * views.
     */
    private void toRequest() {
        uiProgress.loading();
        listRegionRequest();
        listActiveRegionRequest();
    }

    /**
     * 更新界面
     */
    private void updateData(List<AuthCityMode> datas) {
        // An empty result shows a different message depending on whether a search keyword is
        // active.
        if (CollectionUtils.isNotEmpty(datas)) {
            uiProgress.loadingSuccess();
        } else {
            if (isNullSearchKeyword()) {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_empty_tip));
            } else {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_search_empty_tip));
            }
        }
        adapter.setAuthCityModes(datas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any drag anywhere on the screen hides the keyboard and takes focus off the search box.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 隐藏软键盘
            hideSoftInputFromWindow();
            editSearch.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        hideSoftInputFromWindow();
        editSearch.clearFocus();
        super.finish();
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_locate_retry:
                    locate();
                    break;
            }
        }
    };

    public void locate() {
        // Without permission, the request result reaches onRequestPermissionsResult, and
        // PermissionUtils then calls onPermissionGranted, which retries locate, or
        // onPermissionDenied.
        if (PermissionUtils.hasPermissionForLocation(this)) {
            tvLocationCity.setText("");
            tvLocationCity.setHint(R.string.auth_address_locating);
            // mapHelper must already exist here, which is why onCreate creates it before calling
            // locate.
            mapHelper.locate(this);
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_LOCATION, 0);
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // For the three listed result types the city is shown, or error text if the city is null.
        // Any other type clears the text and shows the error hint.
        switch (locationMsg.getLocateType()) {
            case 61:// GPS定位结果
                tvLocationCity.setText(locationMsg.getCity() == null ? getString(R.string.auth_address_locate_error) : locationMsg.getCity());
                break;
            case 161: // 网络定位结果
                tvLocationCity.setText(locationMsg.getCity() == null ? getString(R.string.auth_address_locate_error) : locationMsg.getCity());
                break;
            case 66:// 离线定位结果
                tvLocationCity.setText(locationMsg.getCity() == null ? getString(R.string.auth_address_locate_error) : locationMsg.getCity());
                break;
            default:
                tvLocationCity.setText("");
                tvLocationCity.setHint(R.string.auth_address_locate_error);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Reloads only for the auth city cache URI, without the loading view and without skipping
        // empty results, so the list follows the cache.
        if (uri == CacheProvider.CacheUri.AUTH_CITY_CACHE) {
            loadLocalData(false, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_city);
        initViews();
        mapHelper = new MapHelper(ModuleApplication.getContext());
        // Registered before the requests are sent, so cache changes they cause are seen.
        notifier = new ChangeNotifier(this, CacheProvider.CacheUri.AUTH_CITY_CACHE, this).register();
        locate();
        toRequest();
        // The first cache read shows the loading view and ignores empty results until network data
        // arrives.
        loadLocalData(true, true);
    }

    @Override
    public void onDestroy() {
        if (notifier != null) { // 注销消息中心监听
            notifier.unregister();
        }
        if (mapHelper != null) { // 关闭定位
            mapHelper.stopLocate();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        tvLocationCity.setText("");
        tvLocationCity.setHint(R.string.auth_address_locate_error);
        new AlertDialog.Builder(this)
                .setTitle(R.string.auth_address_request_permission_title)
                .setMessage(R.string.auth_address_request_permission_msg)
                .setPositiveButton(R.string.contacts_i_know, null)
                .create()
                .show();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        locate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils handles the result, the default handling is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVE_REGION:
                List<RegionDTO> regionDTOS = ((ListActiveRegionRestResponse) response).getResponse();
                // Active cities are only written to the cache here. The list changes when the
                // cache is reloaded.
                AuthCityCache.updateAll(this, getListActiveRegionApiKey(), regionDTOS);
                break;
            case REST_ID_LIST_REGION:
                // Responses for a keyword that has since changed are dropped.
                if (request != listRegionByKeywordRequest) {
                    break;
                }
                regionDTOS = ((ListRegionByKeywordRestResponse) response).getResponse();
                // Unfiltered results are cached. Keyword results are shown directly as one-city
                // rows, without grouping.
                if (((ListRegionByKeywordRequest) request).isNullSearchKeyword()) {
                    AuthCityCache.updateAll(this, getListRegionApiKey(), regionDTOS);
                } else {
                    updateData(changeToAuthCityModes(regionDTOS));
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors from the active-region query change nothing on screen. For a replaced keyword
        // request the method returns early, and only the current one shows the error view.
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVE_REGION:
                break;
            case REST_ID_LIST_REGION:
                if (request != listRegionByKeywordRequest) {
                    return true;
                }
                uiProgress.apiError();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVE_REGION:
                break;
            case REST_ID_LIST_REGION:
                if (request != listRegionByKeywordRequest) {
                    break;
                }
                // When the current keyword request quits, the view shows no network or a blocked
                // network, depending on whether the device is connected.
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        uiProgress.networkNo();
                    } else {
                        uiProgress.networkblocked();
                    }
                }
                break;
        }
    }

    @Override
    public void onStop() {
        // Passes the stop to the map helper before the activity stops.
        if (mapHelper != null) {
            mapHelper.onStop();
        }
        super.onStop();
    }
}
