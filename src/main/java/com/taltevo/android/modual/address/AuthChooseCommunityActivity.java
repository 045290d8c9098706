/*
 * Lets the user pick a community for authentication from a list grouped by capital-pinyin key,
 * with an optional nearby group on top, a city selector and a keyword search. Tapping an entry
 * opens an enterprise or building chooser, depending on the entry's community type. Startup
 * fetches the user auth configuration first, and its classify flag decides whether the city row is
 * shown and location is requested or a plain search runs. Server results for an empty keyword are
 * written to AuthCommunityCache, whose change notification reloads the grouped map on a background
 * task and rebuilds the index bar, decorations and adapter. Keyword results go straight to the
 * adapter, and responses to superseded searches are dropped by comparing against the latest
 * searchCommunitiesRequest.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.adapter.AuthChooseCommunityAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.address.GetUserAuthConfigurationsRequest;
import com.taltevo.android.rest.address.ListNearbyMixCommunitiesRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.IndexBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommand;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommandResponse;
import com.taltevo.rest.address.ListNearbyMixCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.user.user_auth.GetUserAuthConfigurationsRestResponse;
import com.taltevo.rest.userauth.UserAuthConfigurationsCommand;
import com.taltevo.rest.userauth.UserAuthConfigurationsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own callback for location results, permission results, REST callbacks and
 * cache-change notifications, so every handler below works on the same instance fields.
 */
public class AuthChooseCommunityActivity extends BaseFragmentActivity implements LocateResultListener
        , PermissionUtils.PermissionListener, RestCallback, ChangeNotifier.ContentListener {

    /**
     * Request ids let onRestComplete, onRestError and onRestStateChanged tell the three kinds of
     * request apart.
     */
    public final static int REST_ID_FIND_NEARBY_COMMUNITY = 1;
    public final static int REST_ID_SEARCH_COMMUNITY = 2;
    public final static int REST_ID_GET_USER_AUTH_CONFIGURATIONS = 3;
    /**
     * Matched only in onActivityResult. It shares the value 1 with REST_ID_FIND_NEARBY_COMMUNITY,
     * but the two are compared in separate places, so they never meet.
     */
    public static final int REQUEST_CODE_CHOOSE_CITY = 1;

    public FrameLayout layoutToolbar;
    public View statusBarBg;

    public TextView tvTitle;
    public IndexBar indexBar;
    public EditText editSearch;
    public ImageView icCityArrow;
    public TextView tvCity;
    public View layoutCity;
    public View dividerSearchEdit;
    public RecyclerView recyclerView;
    public UiProgress uiProgress;//网络异常时整个界面显示
    public UiProgress listUiProgress;//加载异常时列表界面显示

    /**
     * Null means mixed, so no type filter is sent. It is set once in parseData and passed to the
     * search and nearby commands, the cache key and the title.
     */
    public Byte communityType;
    /**
     * cityId is set only from the city chooser result and is reset to null whenever a located or
     * default city name is applied. Both cityId and cityName are sent only while
     * searchCommunitiesClassifyFlag is 1.
     */
    public Long cityId;
    public String cityName;

    /**
     * Serves both as the map key of the nearby group and as the capital pinyin given to each
     * nearby doc, so it shows up as an index-bar entry and must be stripped before the groups are
     * re-merged.
     */
    public String keyNearBy = ModuleApplication.getContext().getResources().getString(R.string.address_community_nearby);
    public String defaultCityName = ModuleApplication.getContext().getResources().getString(R.string.auth_address_default_city_name);
    public String locatingMsg = ModuleApplication.getContext().getResources().getString(R.string.auth_address_locating);
    /**
     * Starts empty, so the screen begins in the no-keyword mode with the index bar and the nearby
     * group.
     */
    public String searchKeyword = "";

    /**
     * Filled only from the nearby response. It lives apart from communities because every cache
     * reload replaces that map.
     */
    public List<CommunityDoc> nearByCommunities = new ArrayList<>();
    /**
     * Insertion order is the display order: the flattened values feed the adapter, and capitals
     * mirrors the keys, so index-bar position i is the i-th group.
     */
    public LinkedHashMap<String, List<CommunityDoc>> communities = new LinkedHashMap<>();
    public List<String> capitals = new ArrayList<>();
    public MapHelper mapHelper;
    public AuthChooseCommunityAdapter adapter;
    public ChangeNotifier notifier;
    public SearchCommunitiesRequest searchCommunitiesRequest;
    /**
     * Once the user has picked a city, later location results and permission denial no longer
     * overwrite cityName or cityId.
     */
    public boolean manualSelectedCity;
    public boolean textChangedNeedQuery = true;//设置EditText时避免再次请求
    /**
     * Stays 1 until the configuration answers. Any other value hides the city row and leaves the
     * city out of both the search command and the cache key.
     */
    public int searchCommunitiesClassifyFlag = 1;//是否使用城市切换查询ClassifyFlag

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AuthChooseCommunityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs 500 ms after the last text change. If a grouped list is already loaded, it filters the
     * cache with the new keyword instead of calling the server; otherwise it starts a server
     * search with a spinner.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {

            //本地搜索
            if (communities != null && !communities.isEmpty()) {
                loadLocalData( true,false);
            } else {
                search(true);
            }
        }
    };


    /**
     * Only the city row uses this listener. It opens the city chooser for a result, which
     * onActivityResult applies.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_city:
                    AuthChooseCityActivity.actionActivity(AuthChooseCommunityActivity.this, REQUEST_CODE_CHOOSE_CITY);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_community);

        // parseData must run before initViews, because initTitle reads communityType. The notifier
        // is registered after the views exist, since onContentDirty updates them, and the
        // configuration request goes last because its callback uses layoutCity and the progress
        // views.
        parseData();
        initViews();
        //监听社区缓存变化
        notifier = new ChangeNotifier(this, CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE, this).register();

        getUserAuthConfigurationsRequest();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the community cache URI triggers a reload. It rereads the cache for the current
        // keyword without showing a spinner and does not skip empty results.
        if (uri == CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE) {
            loadLocalData(false,false);
        }
    }

    private void getUserAuthConfigurationsRequest() {
        // The whole-content overlay stays in the loading state until this request succeeds, fails
        // or quits.
        uiProgress.loading();
        UserAuthConfigurationsCommand command = new UserAuthConfigurationsCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase getAuthConfigurationsRequest = new GetUserAuthConfigurationsRequest(this, command);
        getAuthConfigurationsRequest.setId(REST_ID_GET_USER_AUTH_CONFIGURATIONS);
        getAuthConfigurationsRequest.setRestCallback(this);
        executeRequest(getAuthConfigurationsRequest.call());
    }

    private void parseData() {
        // A missing preference falls back to the mixed code.
        String communityType = SharedPreferenceManager.getString(this, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.fromCode(communityType);

        // An unknown stored code also counts as mixed.
        if (namespaceCommunityType == null) {
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }

        switch (namespaceCommunityType) {
            case COMMUNITY_RESIDENTIAL:
                this.communityType = CommunityType.RESIDENTIAL.getCode();
                break;
            case COMMUNITY_COMMERCIAL:
                this.communityType = CommunityType.COMMERCIAL.getCode();
                break;

            case COMMUNITY_MIX:
                this.communityType = null;
                break;
            default:
                break;
        }
    }

    private void initTitle(){
        // A null communityType (mixed) maps to no CommunityType, so it gets the mixed title.
        CommunityType type = CommunityType.fromCode(communityType);
        if (type == null) {
            tvTitle.setText(R.string.auth_please_choose_community_mix);
            return;
        }

        switch (type) {
            case RESIDENTIAL:
                tvTitle.setText(R.string.auth_please_choose_community_residential);
                break;

            case COMMERCIAL:
                tvTitle.setText(R.string.auth_please_choose_community_commercial);
                break;

            default:
                tvTitle.setText(R.string.auth_please_choose_community_mix);
                break;
        }
    }

    private void initViews() {
        //透明状态栏
        StatusBarCompat.translucentStatusBar(this, true);

        //设置toolbar
        layoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);
        // With a translucent status bar the content draws underneath it, so a white view the
        // height of the status bar fills that strip above the toolbar.
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams params = statusBarBg.getLayoutParams();
        params.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(params);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        // Both toolbar titles are blanked because the visible heading is tv_search_title, set by
        // initTitle.
        setTitle("");
        mBaseToolbar.setTitle("");

        tvTitle = (TextView) findViewById(R.id.tv_search_title);
        initTitle();

        //indexbar
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        indexBar.setLetterColor(ContextCompat.getColor(this, R.color.sdk_color_008));
        indexBar.setMaxIndexCount(28);
        indexBar.setTextSize(10);
        indexBar.setTypeface(Typeface.DEFAULT_BOLD);
        // No preview popup for index 0, which holds the nearby key whenever nearby communities are
        // listed.
        indexBar.setExcludePreviewIndex(0);
        indexBar.setSelectedIndexTextView((TextView) findViewById(R.id.pieview_view));
        indexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // Adds up the sizes of the groups before the chosen key to get the adapter
                // position of that group's first row. Example: with nearby(3), A(5) and B(2),
                // choosing B gives offset 3 + 5 = 8. Keys match without regard to case.
                String indexKey = capitals.get(index);
                int offset = 0;
                Set<Map.Entry<String, List<CommunityDoc>>> set = communities.entrySet();
                for (Iterator<Map.Entry<String, List<CommunityDoc>>> it = set.iterator(); it.hasNext(); ) {
                    Map.Entry<String, List<CommunityDoc>> entry = it.next();
                    if (entry.getKey().equalsIgnoreCase(indexKey)) {
                        break;
                    }
                    if (entry.getValue() != null) {
                        offset += entry.getValue().size();
                    }
                }

                // If no key matches, offset ends up equal to the total item count, so this check
                // skips the scroll.
                if (offset < adapter.getItemCount()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(offset, 0);
                }
            }
        });

        //city and edittext
        layoutCity = findViewById(R.id.layout_city);
        layoutCity.setOnClickListener(mildClickListener);
        tvCity = (TextView)findViewById(R.id.tv_city);
        dividerSearchEdit = findViewById(R.id.divider_search_edit);
        // The locating text remains until a location result, a permission denial or a chosen city
        // replaces it.
        tvCity.setText(locatingMsg);
        icCityArrow = (ImageView) findViewById(R.id.ic_city_arrow);
        Drawable drawableRight = ContextCompat.getDrawable(this, R.drawable.task_management_filter_collapse_icon);
        drawableRight = TintUtils.tintDrawable(drawableRight, Color.parseColor("#494949"));
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        icCityArrow.setImageDrawable(drawableRight);
        editSearch = (EditText)findViewById(R.id.edit_search);


        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action only hides the keyboard. Searching is driven solely by the text
                // watcher below.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftInputFromWindow();
                    return true;
                } else {
                    return false;
                }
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

                String searchKeyword = s.toString();
                // A change that leaves the trimmed text equal to the stored keyword is ignored,
                // for example "abc" to "abc ". The flag is reset here too, so a programmatic
                // setText that does not change the keyword cannot leave it false.
                if (AuthChooseCommunityActivity.this.searchKeyword != null && searchKeyword.trim().equals(AuthChooseCommunityActivity.this.searchKeyword.trim())) {
                    textChangedNeedQuery = true;
                    return;
                }
                // The keyword is stored before the flag check, so text set from code still becomes
                // the current keyword even though no query is scheduled.
                AuthChooseCommunityActivity.this.searchKeyword = searchKeyword;
                //代码中setText时跳过本次查询
                if (!textChangedNeedQuery) {
                    textChangedNeedQuery = true;
                    return;
                }
                // The pending run is removed before reposting, so only the last edit within 500 ms
                // triggers a search.
                editSearch.removeCallbacks(searchRunnable);
                editSearch.postDelayed(searchRunnable, 500);
            }
        });

        //recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // At this point the map is empty, so the adapter starts with an empty list.
        adapter = new AuthChooseCommunityAdapter(this, getCommunityDocs());
        adapter.setOnClickCallback(new AuthChooseCommunityAdapter.OnClickCallback() {
            @Override
            public void onClick(CommunityDoc communityDoc) {
                // Commercial communities open the enterprise chooser with the enterprise
                // organization type, residential ones open the building chooser, and null docs or
                // unknown and other types do nothing.
                if (communityDoc != null) {
                    CommunityType communityType = CommunityType.fromCode(communityDoc.getCommunityType());
                    if (communityType == null) {
                        return;
                    }
                    switch (communityType) {
                        case COMMERCIAL:
                            AuthChooseEnterpriseActivity.actionActivity(AuthChooseCommunityActivity.this, communityDoc.getId(), OrganizationType.ENTERPRISE.getCode());
                            break;
                        case RESIDENTIAL:
                            AuthChooseBuildingActivity.actionActivity(AuthChooseCommunityActivity.this, communityDoc.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // This divider is decoration index 0. handlerCommunities keeps it and only swaps whatever
        // sits at index 1.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl)));

        //uiprogress
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.layout_content));
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.loading();

        // Each retry action from the list overlay runs a fresh server search with a spinner.
        listUiProgress = new UiProgress(this, new UiProgress.Callback() {

            @Override
            public void todoAfterEmpty() {
                AuthChooseCommunityActivity.this.search(true);
            }

            @Override
            public void todoAfterError() {
                AuthChooseCommunityActivity.this.search(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                AuthChooseCommunityActivity.this.search(true);
            }
        });
        listUiProgress.attach((ViewGroup) findViewById(R.id.layout_list_container), recyclerView);
        listUiProgress.setThemeColor(R.color.bg_white);
        listUiProgress.loading();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops cache notifications from reaching the views after destroy, and any
        // location request in progress is stopped.
        if (notifier != null) {
            notifier.unregister();
        }
        if (null != mapHelper) {
            mapHelper.stopLocate();
        }
        super.onDestroy();
    }

    /**
     * Each call replaces searchCommunitiesRequest, so callbacks for earlier searches fail the
     * identity checks in the REST handlers and are ignored. An empty cityName is replaced by the
     * default before it is sent.
     */
    private void search(boolean startProgress) {
        if (startProgress) {
            listUiProgress.loading();
        }
        SearchCommunityCommand Command = new SearchCommunityCommand();
        if (searchCommunitiesClassifyFlag == 1) {
            Command.setCityId(cityId);
            if (TextUtils.isEmpty(cityName)) {
                cityName = defaultCityName;
            }
            Command.setCityName(cityName);
        }
        Command.setCommunityType(communityType);
        Command.setKeyword(searchKeyword);
        searchCommunitiesRequest = new SearchCommunitiesRequest(this, Command);
        searchCommunitiesRequest.setId(REST_ID_SEARCH_COMMUNITY);
        searchCommunitiesRequest.setRestCallback(this);
        executeRequest(searchCommunitiesRequest.call());
    }

    /**
     * A non-empty list marks success. An empty one shows one of two empty-state tips, chosen by
     * whether a keyword is present. The adapter receives the list in both cases.
     */
    private void updateData(List<CommunityDoc> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            listUiProgress.loadingSuccess();
        } else {
            if (isNullSearchKeyword()) {
                listUiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_empty_tip));
            } else {
                listUiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_search_empty_tip));
            }
        }

        adapter.setCommunityDocs(data);
    }

    /**
     * Rebuilds the map so the nearby group, if any, comes first. Example: cached {A, B}, two
     * nearby docs and no keyword give {nearby, A, B} and capitals [nearby, A, B]. With a keyword
     * the nearby group is dropped and the index bar hidden.
     */
    private void handlerCommunities() {
        LinkedHashMap<String, List<CommunityDoc>> tmp = new LinkedHashMap<>();
        // Removing the old nearby key first stops putAll from re-adding a stale nearby group after
        // the new one, or in keyword mode.
        communities.remove(keyNearBy);
        if (isNullSearchKeyword()) {
            if (CollectionUtils.isNotEmpty(nearByCommunities)) {
                tmp.put(keyNearBy, nearByCommunities);
            }
            indexBar.setVisibility(View.VISIBLE);
        } else {
            indexBar.setVisibility(View.GONE);
        }
        tmp.putAll(communities);
        communities.clear();
        communities.putAll(tmp);

        capitals.clear();
        if (!communities.isEmpty()) {
            capitals.addAll(communities.keySet());
        }
        indexBar.setIndexs(capitals);

        // Decoration index 1 is removed every time, then exactly one mode-specific decoration is
        // added, so at most two ever exist. stopScroll halts any fling before each change.
        if (recyclerView.getItemDecorationCount() > 1) {
            recyclerView.stopScroll();
            recyclerView.removeItemDecorationAt(1);
        }

        if (isNullSearchKeyword()) {
            if (recyclerView.getItemDecorationCount() == 1) {
                recyclerView.stopScroll();
                // With no keyword the list gets the index header decoration, built on the
                // adapter's data.
                recyclerView.addItemDecoration(new AuthIndexItemDecoration(adapter));
            }
        } else {
            if (recyclerView.getItemDecorationCount() == 1) {
                recyclerView.stopScroll();
                // In keyword mode the only extra decoration is an 8 dp gap above the first row.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        int pos = parent.getChildAdapterPosition(view);

                        if (pos == 0) {
                            outRect.top = DensityUtils.dp2px(AuthChooseCommunityActivity.this, 8);
                        }
                    }
                });
            }
        }

        updateData(getCommunityDocs());
    }

    private boolean isNullSearchKeyword() {
        // Null, empty and whitespace-only keywords all count as no keyword.
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }

    private List<CommunityDoc> getCommunityDocs() {
        List<CommunityDoc> communityDocs = new ArrayList<>();
        // Flattens the groups in map order, the same order the index-bar offsets are summed in.
        for (List<CommunityDoc> communities : communities.values()) {
            communityDocs.addAll(communities);
        }
        return communityDocs;
    }

    /**
     * The cache is queried on a background task under the current city and type key, filtered by
     * the current keyword. When needNetWorkDoUpdate is true, an empty or null result is discarded
     * so the current state stays until the network answer arrives.
     */
    private void loadLocalData(boolean loading, boolean needNetWorkDoUpdate) {
        if (loading) {
            listUiProgress.loading();
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, LinkedHashMap<String, List<CommunityDoc>>, Context>(this) {

            @Override
            public LinkedHashMap<String, List<CommunityDoc>> doInBackground(Context context, Object... params) {
                return AuthCommunityCache.getCommunitiesOrderByCapitalPinyin(context, getSearchApiKey(), searchKeyword);
            }

            @Override
            public void onPostExecute(Context context, LinkedHashMap<String, List<CommunityDoc>> communities) {
                super.onPostExecute(context, communities);
                if (needNetWorkDoUpdate && (communities == null || communities.isEmpty())) {
                    return;
                }
                // The cache result replaces the map outright; a null result becomes an empty map
                // because handlerCommunities calls remove on it.
                AuthChooseCommunityActivity.this.communities = communities != null ? communities : new LinkedHashMap<String, List<CommunityDoc>>();
                handlerCommunities();
            }
        });
    }

    @Override
    public void onStop() {
        // Forwards onStop to the location helper, if one exists.
        if (null != mapHelper) {
            mapHelper.onStop();
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if (event == null) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden and focus cleared before the window goes away.
        hideSoftInputFromWindow();
        editSearch.clearFocus();
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A drag anywhere hides the keyboard and clears focus, and the event is still passed on
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            editSearch.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * One MapHelper, built on the application context, is created lazily and reused. Without
     * permission a request is made, and its outcome arrives through onPermissionGranted or
     * onPermissionDenied.
     */
    public void locate() {
        if (PermissionUtils.hasPermissionForLocation(this)) {
            if (null == mapHelper) {
                mapHelper = new MapHelper(ModuleApplication.getContext());
            }
            mapHelper.locate(this);
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_LOCATION, 0);
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        int locateType = locationMsg.getLocateType();
        String city = "";
        //定位成功的类型
        if (locateType == 61
                || locateType == 161
                || locateType == 66) {
            // Only for these types is the nearby query sent, and a null city falls back to the
            // default name. Every other type uses the default name without a nearby query.
            city = locationMsg.getCity() == null ? defaultCityName : locationMsg.getCity();
            listNearbyMixCommunities(locationMsg.getLatitude(), locationMsg.getLongitude());
        } else {
            city = defaultCityName;
        }
        // After a manual city choice, a location result can still trigger the nearby query but
        // leaves the city and the search untouched.
        if (manualSelectedCity) {
            return;
        }
        cityName = city;
        // The located or default city is applied by name, so any earlier cityId is cleared.
        cityId = null;
        tvCity.setText(city);

        // The spinner is shown only when no grouped list is displayed yet.
        search(communities == null || communities.isEmpty());
    }

    /**
     * Asks for one page of three nearby communities from the first anchor, filtered by the same
     * community type.
     */
    private void listNearbyMixCommunities(Double latitude, Double longitude) {
        ListNearbyMixCommunitiesCommand command = new ListNearbyMixCommunitiesCommand();
        command.setCommunityType(communityType);
        command.setLatigtue(latitude);
        command.setLongitude(longitude);
        command.setPageSize(3);
        command.setPageAnchor(null);
        ListNearbyMixCommunitiesRequest request = new ListNearbyMixCommunitiesRequest(this, command);
        request.setId(REST_ID_FIND_NEARBY_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils returns true when it has handled the result and dispatched it to
        // onPermissionGranted or onPermissionDenied.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        locate();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The dialog only informs. Unless a city was chosen manually, the default city is applied
        // and a search follows.
        new AlertDialog.Builder(AuthChooseCommunityActivity.this)
                .setTitle(R.string.auth_address_request_permission_title)
                .setMessage(R.string.auth_address_request_permission_msg)
                .setPositiveButton(R.string.contacts_i_know, null)
                .create().show();

        if (manualSelectedCity) {
            return;
        }
        cityName = defaultCityName;
        cityId = null;
        tvCity.setText(cityName);

        search(communities == null || communities.isEmpty());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data from the city chooser is applied.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            manualSelectedCity = true;

            // Extras that are absent leave the previous value, and an empty name falls back to the
            // default.
            if (data.hasExtra("cityId")) {
                cityId = data.getLongExtra("cityId", 0L);
            }
            if (data.hasExtra("cityName")) {
                cityName = data.getStringExtra("cityName");
            }
            if (TextUtils.isEmpty(cityName)) {
                cityName = defaultCityName;
            }

            tvCity.setText(cityName);
            // Setting the flag to false makes the watcher skip the debounced search that clearing
            // the text would schedule. afterTextChanged then sets it back to true, and the
            // explicit search below runs for the new city.
            textChangedNeedQuery = false;
            editSearch.setText("");
            searchKeyword = "";
            search(true);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the same command as search but without a keyword, so the cache key depends only on
     * city and community type, and all keywords share one cached list. Like search, it may fill an
     * empty cityName with the default.
     */
    private String getSearchApiKey() {
        SearchCommunityCommand Command = new SearchCommunityCommand();
        if (searchCommunitiesClassifyFlag == 1) {
            Command.setCityId(cityId);
            if (TextUtils.isEmpty(cityName)) {
                cityName = defaultCityName;
            }
            Command.setCityName(cityName);
        }
        Command.setCommunityType(communityType);
        return new SearchCommunitiesRequest(this, Command).getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_FIND_NEARBY_COMMUNITY:
                // Each nearby DTO becomes a doc whose capital pinyin is keyNearBy, so the docs
                // form the nearby group. Null DTOs are skipped, and a null or empty response
                // clears the group. The cache reload that follows merges the group on top.
                ListNearbyMixCommunitiesCommandResponse nearbyResponse = ((ListNearbyMixCommunitiesRestResponse) response).getResponse();
                if (nearbyResponse != null && nearbyResponse.getDtos() != null && nearbyResponse.getDtos().size() > 0) {
                    nearByCommunities.clear();
                    for (CommunityDTO dto : nearbyResponse.getDtos()) {
                        if (dto == null) {
                            continue;
                        }
                        CommunityDoc doc = new CommunityDoc();
                        doc.setId(dto.getId());
                        doc.setName(dto.getName());
                        doc.setCapitalPinyin(keyNearBy);
                        doc.setCommunityType(dto.getCommunityType());
                        nearByCommunities.add(doc);
                    }
                } else {
                    nearByCommunities.clear();
                }

                loadLocalData( false,false);
                return true;
            case REST_ID_SEARCH_COMMUNITY:
                // A response for a superseded search is dropped.
                if (request != searchCommunitiesRequest) {
                    return true;
                }
                SearchCommunitiesRestResponse restResponse = (SearchCommunitiesRestResponse) response;
                List<CommunityDoc> communityDocList = restResponse.getResponse();

                //入缓存，数据变化会通知UI更新
                if (searchCommunitiesRequest.isNullSearchKeyword()) {
                    AuthCommunityCache.updateAll(AuthChooseCommunityActivity.this, getSearchApiKey(), communityDocList);
                } else {
                    //刷新UI
                    updateData(communityDocList);
                }

                return true;
            case REST_ID_GET_USER_AUTH_CONFIGURATIONS:
                GetUserAuthConfigurationsRestResponse getUserAuthConfigurationsRestResponse = (GetUserAuthConfigurationsRestResponse) response;
                UserAuthConfigurationsResponse userAuthConfigurationsResponse = getUserAuthConfigurationsRestResponse.getResponse();
                // A missing response or flag counts as 1, the city-based mode.
                searchCommunitiesClassifyFlag = userAuthConfigurationsResponse != null && userAuthConfigurationsResponse.getSearchCommunitiesClassifyFlag() != null ?
                        userAuthConfigurationsResponse.getSearchCommunitiesClassifyFlag() : 1;

                uiProgress.loadingSuccess();

                if (searchCommunitiesClassifyFlag == 1) {
                    layoutCity.setVisibility(View.VISIBLE);
                    dividerSearchEdit.setVisibility(View.VISIBLE);
                    locate();
                } else {
                    layoutCity.setVisibility(View.GONE);
                    dividerSearchEdit.setVisibility(View.GONE);
                    search(true);
                }
                // Cached data, if any, is shown at once while the location or search request is
                // still pending. An empty cache is ignored.
                loadLocalData(true,true);

                return true;
            default:
                return true;
        }
    }


    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        switch (request.getId()) {
            // A failed nearby query leaves the list as it is.
            case REST_ID_FIND_NEARBY_COMMUNITY:
                return false;
            case REST_ID_SEARCH_COMMUNITY:
                if (request != searchCommunitiesRequest) {
                    return true;
                }
                listUiProgress.apiError();
                return false;
            case REST_ID_GET_USER_AUTH_CONFIGURATIONS:
                // If the configuration fails, the screen continues in the default city-based mode:
                // it starts locating and shows cached data, but leaves the city row visibility
                // unchanged.
                uiProgress.loadingSuccess();
                locate();
                loadLocalData(true,true);
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (request.getId()) {
            case REST_ID_FIND_NEARBY_COMMUNITY:
                break;
            case REST_ID_SEARCH_COMMUNITY:
                if (request != searchCommunitiesRequest) {
                    return;
                }
                // When a search quits, the overlay chosen depends on whether the device has any
                // connection: no network at all or a blocked network.
                if (restState == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        listUiProgress.networkNo();
                    } else {
                        listUiProgress.networkblocked();
                    }
                }
                break;
            case REST_ID_GET_USER_AUTH_CONFIGURATIONS:
                // The same check applies to the configuration request, but here it drives the
                // whole-content overlay.
                if (restState == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        uiProgress.networkNo();
                    } else {
                        uiProgress.networkblocked();
                    }
                }
                break;
            default:
                break;
        }
    }
}
