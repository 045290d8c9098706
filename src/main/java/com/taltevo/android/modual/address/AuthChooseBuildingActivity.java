/*
 * Shows the buildings of one community so the user can pick one during authentication, then opens
 * the apartment chooser for the chosen building. On creation it registers for changes to the
 * building cache, asks the server for the full list, and shows whatever the cache already holds. A
 * keyword-less server answer is written to the cache, and the resulting change notice reloads the
 * list from it; an answer for a keyword is shown directly. Typing in the search box is debounced,
 * then either filters the cache or asks the server again when nothing is listed yet.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.AuthBuildingCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.adapter.AuthChooseBuildingAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.BuildingDTO;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：认证时选择楼栋界面
 */
public class AuthChooseBuildingActivity extends BaseFragmentActivity implements RestCallback, ChangeNotifier.ContentListener {
    public FrameLayout layoutToolbar;
    public View statusBarBg;
    public TextView tvTitle;
    public EditText editSearch;
    public FrameLayout layoutContainer;
    public RecyclerView recyclerView;
    public UiProgress uiProgress;
    /**
     * Backing list for the adapter. Network and cache results reassign it, so updateData must hand
     * each new list to the adapter.
     */
    public List<BuildingDTO> dataList = new ArrayList<>();
    public AuthChooseBuildingAdapter adapter;
    /**
     * Stays null when the starting intent carried no community id.
     */
    public Long communityId;

    public static final String KEY_COMMUNITY_ID = "communityId";

    /**
     * The id extra is only added when non-null, so parseData leaves communityId null instead of
     * reading a default.
     */
    public static void actionActivity(Context context, Long communityId) {
        Intent intent = new Intent(context, AuthChooseBuildingActivity.class);
        if (communityId != null) {
            intent.putExtra(KEY_COMMUNITY_ID, communityId);
        }
        context.startActivity(intent);
    }

    /**
     * Builds a command for the current community and namespace with no keyword, and returns its
     * api key. That key names the cache bucket used both when storing the full list and when
     * searching locally.
     */
    private String getBuildingApiKey() {
        ListBuildingByKeywordCommand command = new ListBuildingByKeywordCommand();
        command.setCommunityId(communityId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        return new ListBuildingsByKeywordRequest(this, command).getApiKey();
    }

    /**
     * The server request and the cache load start together. The cache load runs with isInit true,
     * so an empty cache does not replace the loading state while the request is still pending.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_choose_address);
        parseData();
        initViews();
        // Registered before the request is sent, so the cache write made on the first response
        // reaches onContentDirty.
        notifier = new ChangeNotifier(this, CacheProvider.CacheUri.AUTH_BUILDING_CACHE, this);
        notifier.register();
        listBuildingByKeyword();
        loadLocalData(true, true);
    }

    @Override
    public void onDestroy() {
        if (notifier != null) {
            notifier.unregister();
        }
        super.onDestroy();
    }

    private void initViews() {
        StatusBarCompat.translucentStatusBar(this, true);
        layoutToolbar = findViewById(R.id.layout_toolbar);
        statusBarBg = findViewById(R.id.status_bar_bg);
        // The status bar is made translucent above, so this view is sized to the status bar height
        // to keep the toolbar below it.
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");
        tvTitle = findViewById(R.id.tv_search_title);
        tvTitle.setText(R.string.auth_please_choose_building);
        editSearch = findViewById(R.id.edit_search);
        // The done key only hides the keyboard; searching is driven by the text watcher.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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
                searchKeyword = s.toString();
                // Debounce: each edit cancels the pending search and schedules it 500 ms later.
                // Typing "abc" quickly therefore runs one search for "abc" rather than three.
                editSearch.removeCallbacks(searchRunnable);
                editSearch.postDelayed(searchRunnable, 500);
            }
        });
        layoutContainer = findViewById(R.id.layout_container);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthChooseBuildingAdapter(this, dataList);
        adapter.setOnClickCallback(new AuthChooseBuildingAdapter.OnClickCallback() {
            @Override
            public void onClick(BuildingDTO buildingDTO) {
                // Clicks on items with a blank name or a null id are ignored.
                if (buildingDTO != null && !Utils.isNullString(buildingDTO.getBuildingName()) && buildingDTO.getBuildingId() != null) {
                    AuthChooseApartmentActivity.actionActivity(AuthChooseBuildingActivity.this, communityId, buildingDTO.getBuildingId(), buildingDTO.getBuildingName());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl)));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets an extra 8 dp top gap; other rows keep the offsets from
                // the divider decoration.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(AuthChooseBuildingActivity.this, 8);
                }
            }
        });
        // The empty, error and blocked-network retry actions all repeat the server request with
        // the current keyword.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listBuildingByKeyword();
            }

            @Override
            public void todoAfterError() {
                listBuildingByKeyword();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listBuildingByKeyword();
            }
        });

        uiProgress.attach(layoutContainer, recyclerView);
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.loading();
    }

    public String searchKeyword;
    /**
     * Runs after the debounce delay. With nothing listed yet, the server is asked for the keyword.
     * Otherwise the cache is searched with the loading view shown, and any result is displayed,
     * empty or not.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (CollectionUtils.isEmpty(dataList)) {
                listBuildingByKeyword();
            } else {
                loadLocalData(true, false);
            }
        }
    };

    private void parseData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The hasExtra check keeps communityId null, rather than 0, when no id was passed.
        if (intent.hasExtra(KEY_COMMUNITY_ID)) {
            communityId = intent.getLongExtra(KEY_COMMUNITY_ID, 0);
        }
    }

    /**
     * Whitespace counts as no keyword: "  " trims to "" and gives true.
     */
    private boolean isNullSearchKeyword() {
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }

    /**
     * Each call replaces listBuildingsByKeywordRequest. Callbacks from an earlier request then
     * fail the identity checks in the callbacks and are ignored.
     */
    private void listBuildingByKeyword() {
        uiProgress.loading();
        ListBuildingByKeywordCommand command = new ListBuildingByKeywordCommand();
        command.setCommunityId(communityId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setKeyword(searchKeyword);
        listBuildingsByKeywordRequest = new ListBuildingsByKeywordRequest(this, command);
        listBuildingsByKeywordRequest.setRestCallback(this);
        executeRequest(listBuildingsByKeywordRequest.call());
    }

    public ListBuildingsByKeywordRequest listBuildingsByKeywordRequest;

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses to any other request are ignored.
        if (request != listBuildingsByKeywordRequest) {
            return true;
        }
        ListBuildingsByKeywordRestResponse restResponse = (ListBuildingsByKeywordRestResponse) response;
        List<BuildingDTO> list = restResponse.getResponse();
        // A response to a keyword-less request is the full list for the community. It is stored in
        // the cache rather than shown. The cache change notice then triggers the reload that
        // displays it, filtered by the current keyword.
        if (listBuildingsByKeywordRequest.isNullSearchKeyword()) {
            // 更新数据库
            if (CollectionUtils.isNotEmpty(list)) {
                AuthBuildingCache.updateAll(this, getBuildingApiKey(), list);
            } else {
                // An empty full list clears the cache bucket and the visible list. It then reads
                // the cache again, so updateData runs and the loading view ends.
                AuthBuildingCache.updateAll(this, getBuildingApiKey(), null);
                dataList.clear();
                loadLocalData(false, false);
            }

        } else {
            // Keyword results skip the cache and replace the shown list directly, so the cache
            // holds only full lists.
            if (CollectionUtils.isNotEmpty(list)) {
                dataList = list;
            } else {
                dataList.clear();
            }
            updateData();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        if (request != listBuildingsByKeywordRequest) {
            return true;
        }
        // Shows the error view, whose retry calls listBuildingByKeyword.
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request != listBuildingsByKeywordRequest) {
            return;
        }
        // A request that quit is reported as no network when the device is offline, and as a
        // blocked network otherwise.
        if (state == RestRequestBase.RestState.QUIT) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                uiProgress.networkNo();
            } else {
                uiProgress.networkblocked();
            }
        }
    }

    public ChangeNotifier notifier;

    @Override
    public void onContentDirty(Uri dirty) {
        // Changes to any other cache URI are ignored. The reload keeps the current view and
        // filters by searchKeyword.
        if (dirty == CacheProvider.CacheUri.AUTH_BUILDING_CACHE) {
            loadLocalData(false, false);
        }
    }

    private void updateData() {
        if (CollectionUtils.isNotEmpty(dataList)) {
            uiProgress.loadingSuccess();
        } else {
            // The empty tip differs between an unfiltered list and a search with no match.
            if (isNullSearchKeyword()) {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_empty_tip));
            } else {
                uiProgress.loadingSuccessButEmpty(getString(R.string.auth_address_search_empty_tip));
            }
        }
        // The adapter always gets the current list, since dataList may have been reassigned since
        // the adapter was created.
        adapter.setDataList(dataList);
    }

    /**
     * 滑动时隐藏软键盘
     *
     * @param ev 触发事件
     * @return 事件被是否被拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any drag, including a list scroll, hides the keyboard and drops focus from the search
        // box. The event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            editSearch.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // The keyboard is hidden and the search box loses focus before the activity closes.
        hideSoftInputFromWindow();
        editSearch.clearFocus();
        super.finish();
    }

    /**
     * Reads the cache off the main thread with the current keyword and shows the result.
     * showProgress first puts up the loading view; isInit marks the startup load.
     */
    public void loadLocalData(boolean showProgress, final boolean isInit) {
        if (showProgress) {
            uiProgress.loading();
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<BuildingDTO>, Context>(this) {
            @Override
            public List<BuildingDTO> doInBackground(Context o, Object... params) {
                // searchKeyword is read when the background work runs, so the search uses the
                // keyword current at that moment.
                return AuthBuildingCache.searchBuilding(AuthChooseBuildingActivity.this, getBuildingApiKey(), searchKeyword);
            }

            @Override
            public void onPostExecute(Context o, List<BuildingDTO> result) {
                // On the startup load an empty result is dropped, leaving the loading view until
                // the server answers; every other load is shown. For example, a first visit with
                // an empty cache keeps the loading view instead of flashing the empty tip.
                if (!isInit || CollectionUtils.isNotEmpty(result)) {
                    super.onPostExecute(o, result);
                    dataList = result;
                    updateData();
                }
            }
        });
    }


    // 认证完成后关闭界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(final AuthFinishEvent event) {
        // Closes this screen once authentication completes, unless it is already finishing.
        if (event == null) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }
}
