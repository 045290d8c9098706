/*
 * Shows a tabbed forum page whose tabs come from a launch-pad layout, drawing first from cache and
 * then refreshing from the server. loadData reads the cached layout, picks its group whose widget
 * is "Tab", loads that group's cached apps and builds the pager and tabs through updateUi; it then
 * asks the server for the layout. onRestComplete chains the layout answer into a list-all-apps
 * request, whose answer rebuilds the tabs. In parallel, a ChangeNotifier and a Handler debounce
 * unread-message changes into toolbar icon updates. initViews must run before initListeners and
 * loadData, because both use the toolbar, scene view and pager it binds.
 */
package com.taltevo.android.forum.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.adapter.ForumIndexAdapter;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Description: 兴趣tab页
 */
public class ForumIndexFragment extends BaseFragment  implements StandardMainFragment.OnCurrentPageListener
        , UiSceneView.OnUiSceneRetryListener, RestCallback {

    private UiSceneView mUiSceneView;
    private ViewPager mViewPager;
    private ZLTabLayout mZLTabLayout;
    private Toolbar mToolbar;
    private ForumIndexAdapter mAdapter;
    private FrameLayout mTopLayout;


    //字段名
    private String mLayoutName = "ForumLayout";
    /**
     * Location defaults; layoutName and itemLocation from the arguments replace them in
     * parseArgument.
     */
    private String mItemLocation = "/forum";
    private ItemGroupDTO mLayoutGroup;
    /**
     * Group id of the layout's "Tab" group, set by loadLayoutCache or by the layout response;
     * getListAllAppsCacheKey and getTabItems both send it, so it must be set before either runs.
     */
    private Long mGroupId = null;
    /**
     * Null means "use the cached layout version" in updateFromRemote. Because Bundle.getLong
     * returns 0 for a missing key, any non-empty argument bundle leaves this non-null.
     */
    private Long mVersionCode = null;
    private String mDisplayName = "";

    private LaunchPadLayoutDTO mLaunchPadLayoutDTO;
    private static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    private static final int REST_LIST_ALL_APPS = 2;
    /**
     * Apps backing the tabs, one page per app; onRestComplete may replace the list object with a
     * new one, and updateUi always builds a new adapter from whatever list is current.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    /**
     * Set by onCurrentPageClick, and no shown code sets it back; from then on every list-all-apps
     * response rebuilds the tabs, not only the first one that finds the list empty.
     */
    private boolean mNeedToRefresh = false;
    private int mUnReadMsgCount = 0;
    /**
     * Puts only key_index in the arguments. The bundle is therefore non-empty, so parseArgument
     * runs its branch, and mVersionCode becomes 0 rather than null.
     */
    public static ForumIndexFragment newInstance(boolean isIndex) {
        ForumIndexFragment fragment = new ForumIndexFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_index", isIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the pager in step when the user picks a tab; reselect and unselect need no action.
     */
    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener(){
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private ChangeNotifier mChangeNotifier;
    private boolean mIndex = false;

    /**
     * Fires when the message snapshot cache changes. Removing any pending MSG_NEW_HINT before
     * posting a new one collapses a burst of changes into one unread-count read, 200 ms after the
     * last change.
     */
    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri target) {
            //监听会话未读数
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(target)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }

        }
    };

    /**
     * MSG_REFRESH_ADDRESS_HINT only re-posts MSG_NEW_HINT, and only while the fragment is added.
     * MSG_NEW_HINT reads the unread count and redraws the menu icons. DELAY_MSG is the shared
     * delay in milliseconds.
     */
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    private static final int DELAY_MSG = 200;
    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if (isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);

                }
            } else if(msg.what == MSG_NEW_HINT){
                mUnReadMsgCount = TaltevoApp.getUserMessageApp().getUnreadCount();
                updateMenu();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_index, container, false);
        parseArgument();
        // On API 19 and up, index mode pads the top by the status-bar height so content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19 && mIndex) {
            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Stop listening and drop every queued message, so no hint callback touches the toolbar
        // after the view is gone.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Runs from onCreateView, before initViews, because initViews branches on mIndex and
     * mDisplayName. A JSON "param" string, when present and parseable, overrides key_index; a
     * parse failure keeps the bundle's value.
     */
    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            mLayoutName = bundle.getString("layoutName", mLayoutName);
            mItemLocation = bundle.getString("itemLocation", mItemLocation);
            mVersionCode = bundle.getLong("versionCode");
            mDisplayName = bundle.getString("displayName");
            mIndex = bundle.getBoolean("key_index", true);
            String param = bundle.getString("param");
            if (!Utils.isNullString(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    mIndex = jsonObject.optBoolean("key_index");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Index mode gets the search and message menu. Otherwise the page stands alone: the action
        // bar is hidden and the toolbar's back arrow finishes the host activity.
        if (mIndex) {
            mToolbar.inflateMenu(R.menu.menu_main_information);
            updateMenu();
        } else {
            getSupportActionBar().hide();
            mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity()));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // A missing or empty displayName argument falls back to the fixed default title. After
        // this line, mDisplayName is non-empty.
        if(Utils.isNullString(mDisplayName)){
            mDisplayName = "发现";
        }
        mToolbar.setTitle(mDisplayName);

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The scene view sits over the pager in top_layout and switches between loading, empty,
        // success and failed states.
        mUiSceneView = new UiSceneView(getActivity(), mViewPager);
        mUiSceneView.attachTo(mTopLayout);
    }
    /**
     * Precedence is mDisplayName, then the given title, then the default. For example, an empty
     * mDisplayName with title "Clubs" shows "Clubs". Because initViews already filled
     * mDisplayName, calls made after it show that name.
     */
    private void updateTitle(String title){
        if(Utils.isNullString(mDisplayName)&&Utils.isNullString(title)){
            mToolbar.setTitle("发现");
        }else{
            if(!Utils.isNullString(mDisplayName)){
                mToolbar.setTitle(mDisplayName);
            }else{
                mToolbar.setTitle(title);
            }
        }

    }

    /**
     * Only index mode inflated the menu, so the item lookups are limited to it. The alert icon
     * switches to the "new message" drawable for any count other than 0.
     */
    private void updateMenu() {
        if(mIndex){
            MenuItem searchItem = mToolbar.getMenu().findItem(R.id.menu_action_search);
            searchItem.setIcon(R.drawable.uikit_navigator_search_btn_normal);

            if (mUnReadMsgCount == 0) {
                MenuItem actionSettings = mToolbar.getMenu().findItem(R.id.menu_alert);
                actionSettings.setIcon(R.drawable.uikit_navigator_message_btn_normal);
            } else {
                MenuItem actionSettings = mToolbar.getMenu().findItem(R.id.menu_alert);
                actionSettings.setIcon(R.drawable.uikit_navigator_new_message_btn_normal);
            }
        }

    }

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        mUiSceneView.setOnRetryListener(this);
        // Watches only the message snapshot URI. The two delayed messages give the menu an initial
        // unread count even before any change arrives.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT
        }, mContentListener);
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, DELAY_MSG);
        }
        if (mChangeNotifier != null) {
            mChangeNotifier.register();
        }

        // Inside the main activity, this registers for taps on the already-current page, which
        // trigger onCurrentPageClick.
        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }

    }

    /**
     * Cache first, so tabs can appear at once. The remote request then decides whether they are
     * rebuilt.
     */
    private void loadData() {
        loadLayoutCache();
        updateFromRemote();
    }

    /**
     * Every "Tab" group overwrites mLayoutGroup and reloads items, so the last one in the cached
     * list wins; null entries are skipped. The title comes from the cached layout's display name.
     */
    private void loadLayoutCache() {
        List<ItemGroupDTO> layoutGroupList = StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey());
        for(ItemGroupDTO groupDTO : layoutGroupList){
            if(groupDTO ==null){
                continue;
            }
            if(groupDTO.getWidget().equals("Tab")){
                mLayoutGroup = groupDTO;
                mGroupId = mLayoutGroup.getGroupId();
                loadItemCache();
            }
        }
        updateTitle(StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(), getApiKey()));
    }

    /**
     * Fills the list in place from the cache keyed by the current mGroupId. An empty result shows
     * the EMPTY scene; otherwise the tabs are built and the success scene is shown.
     */
    private void loadItemCache() {
        mLaunchPadApps.clear();
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));

        if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            updateUi();
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }


    }


    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Without the AUTH access, the click is consumed and neither search nor messages open.
            if(!AccessController.verify(getActivity(), Access.AUTH)){
                return true;
            }
            switch (item.getItemId()) {
                case R.id.menu_action_search:
                    SearchActivity.actionActivity(getContext());
                    break;
                case R.id.menu_alert:
                    FragmentLaunch.launch(getActivity(), SessionFragment.class);
                    break;
            }
            return true;
        }
    };


    /**
     * Each call discards the old adapter and views and binds a fresh adapter to the current list.
     * The offscreen limit equals the page count, so every tab page is kept alive.
     */
    private synchronized void updateUi() {
        mAdapter = new ForumIndexAdapter(getChildFragmentManager(), mLaunchPadApps);
        mViewPager.removeAllViewsInLayout();
        mViewPager.setAdapter(mAdapter);

        int count = mAdapter.getCount();

        mViewPager.setOffscreenPageLimit(count);

        mZLTabLayout.setupWithViewPager(mViewPager);
        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);

    }

    @Override
    public void onUiSceneRetry() {
        updateFromRemote();
    }

    /**
     * Builds the layout request with a null version code only to read its API key. The cache key
     * is therefore the same whatever version is later requested, and both cache reads and the
     * update in onRestComplete use it.
     */
    private String getApiKey(){
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest getLastLaunchPadLayoutRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return getLastLaunchPadLayoutRequest.getApiKey();
    }

    /**
     * The explicit version from the arguments wins; otherwise the cached layout's version is sent,
     * and the response handler treats "cache not updated" as the layout being unchanged.
     */
    private void updateFromRemote() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        if(mVersionCode==null){
            cmd.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey()));
        }else{
            cmd.setVersionCode(mVersionCode);
        }
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());

        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_LAUNCHPAD_LAYOUT);
        executeRequest(request.call());
    }

    /**
     * Fetches the apps of group mGroupId; the answer arrives in onRestComplete under
     * REST_LIST_ALL_APPS.
     */
    private void getTabItems() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest listAllAppsRequest = new ListAllAppsRequest(getContext(), cmd);
        listAllAppsRequest.setRestCallback(this);
        listAllAppsRequest.setId(REST_LIST_ALL_APPS);
        executeRequest(listAllAppsRequest.call());
    }

    /**
     * Same command as getTabItems, used only for its API key, so cached apps are keyed by group
     * id.
     */
    private String getListAllAppsCacheKey(){
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest listAllAppsRequest = new ListAllAppsRequest(getContext(), cmd);
        return listAllAppsRequest.getApiKey();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_GET_LAUNCHPAD_LAYOUT: {
                mLaunchPadLayoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                // When the cache reports no update, the group id already taken from the cache is
                // reused and only the apps are fetched.
                boolean hasUpdated = StandardLaunchPadLayoutCache.update(getContext(),getApiKey(), mLaunchPadLayoutDTO);
                if(!hasUpdated){
                    getTabItems();
                }else{
                    // An updated but empty layout leaves nothing to show, so the EMPTY scene ends
                    // the chain here.
                    if (mLaunchPadLayoutDTO == null || Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        return true;
                    }
                    try{
                        // The layout JSON needs "displayName" and "groups". A missing key or bad
                        // JSON throws, and the catch below shows the FAILED scene. The first
                        // non-null "Tab" group starts the app request and returns at once.
                        JsonObject jo = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                        String displayName = jo.get("displayName").getAsString();
                        updateTitle(displayName);
                        List<ItemGroupDTO> groups = GsonHelper.newGson().fromJson(jo.get("groups").toString(), new TypeToken<List<ItemGroupDTO>>() {
                        }.getType());
                        for(ItemGroupDTO groupDTO : groups){
                            if(groupDTO ==null){
                                continue;
                            }
                            if(groupDTO.getWidget().equals("Tab")){
                                mLayoutGroup = groupDTO;
                                mGroupId = mLayoutGroup.getGroupId();
                                getTabItems();
                                return true;
                            }
                        }
                        // 布局中没有Tab分组
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

                    }catch (Exception e){
                        e.printStackTrace();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    }

                }

                break;
            }
            case REST_LIST_ALL_APPS:{
                // Tabs are replaced only when a refresh was requested or nothing is shown yet;
                // otherwise the cached tabs stay as they are.
                if(mNeedToRefresh||mLaunchPadApps==null||mLaunchPadApps.size()==0){
                    if(mLaunchPadApps==null){
                        mLaunchPadApps = new ArrayList<>();
                    }else{
                        mLaunchPadApps.clear();
                    }
                    //更新UI为空
                    updateUi();
                    ListAllAppsResponse getTabItemResponse = ((ListAllAppsRestResponse) response).getResponse();
                    if(getTabItemResponse!=null&&!CollectionUtils.isEmpty(getTabItemResponse.getDefaultDtos())){
                        mLaunchPadApps = LaunchPadApp.wrap(getTabItemResponse.getDefaultDtos());
                        updateUi();
                    }

                    if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                }
                break;
            }

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Any failure of either request shows the retry-able failed scene; onUiSceneRetry restarts
        // from the layout request.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A request that quits is shown the same way as an error.
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }
    }

    @Override
    public void onCurrentPageClick() {
        mNeedToRefresh = true;
        updateFromRemote();

    }
}
