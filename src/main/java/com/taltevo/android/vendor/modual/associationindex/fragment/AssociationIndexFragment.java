/*
 * Shows one launch pad layout, looked up by name, as a strip of tabs over a pager, with one page
 * per app in that layout's "Tab" group. After the view is created, initViews and initListeners run
 * first, then loadData, which fills the UI from cached layout groups and cached apps before asking
 * the server for the layout. The layout reply gives the tab group's id and style, which drive a
 * second request for the apps; that reply replaces mLaunchPadApps and rebuilds the tabs through
 * updateUi. The toolbar's message icon follows the unread count through debounced handler
 * messages, and address or community changes force a fresh load.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;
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
import com.taltevo.rest.user.qrcode.QRCodeSource;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.widget.AssociactionCategoryStyle;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;

public class AssociationIndexFragment extends BaseFragment implements AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, StandardMainFragment.OnCurrentPageListener, UiSceneView.OnUiSceneRetryListener, RestCallback {
    /**
     * Message codes for mMainHandler; they are separate from the REST request ids below, so
     * sharing the value 1 does not clash.
     */
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    /**
     * Request ids set on each outgoing request and read back in onRestComplete to tell the layout
     * reply from the app list reply.
     */
    private static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    private static final int REST_LIST_ALL_APPS = 2;

    /**
     * Delay in milliseconds for handler messages; each send first removes the pending copy, so
     * bursts within this window cause one refresh.
     */
    private static final int DELAY_MSG = 200;

    private Toolbar mToolbar;
    private AssociationIndexAdapter mAdapter;
    private LaunchPadLayoutDTO mLaunchPadLayoutDTO;
    private ItemGroupDTO mLayoutGroup;

    private String mLayoutName = "AssociationLayout";

    private String mItemLocation = "/association";

    /**
     * Id of the layout's "Tab" group; stays null until a cached or remote layout yields one, and
     * both the app list request and its cache key are built from it.
     */
    private Long mGroupId = null;

    /**
     * Null only when the fragment has no arguments; otherwise parseArgument sets it, and
     * Bundle.getLong gives 0 when the key is absent.
     */
    private Long mVersionCode = null;

    private String mDisplayName = "";

    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    /**
     * Style code of the tab group, kept only when AssociactionCategoryStyle recognises it; null
     * makes updateUi use tab style 1.
     */
    private Byte mTabStyle = null;

    /**
     * Once set by a page click or an address change, an app list reply replaces the shown apps
     * even when some are already present.
     */
    private boolean mNeedToRefresh = false;

    private TextView mTvTitle;

    private FrameLayout mTopLayout;

    private LinearLayout mContentLayout;

    private UiSceneView mUiSceneView;
    
    private ZLTabLayout mZLTabLayout;
    
    private NoScrollViewPager mViewPager;

    /**
     * True once cached apps have been shown; a request that quits then leaves them on screen
     * instead of showing the failure scene.
     */
    private boolean hasCache;

    /**
     * Custom title view holding the address text; it is added to the toolbar only on the first
     * index page, but its text view is still updated in the other modes.
     */
    private View mTitleView;

    private boolean isFirstIndex;

    /**
     * Set in initListeners and used in onDestroyView to unregister, so the view must have been
     * created before it is destroyed.
     */
    private SharedPreferences sharedPreferences;
    
    private ChangeNotifier mChangeNotifier;

    private int mUnReadMsgCount = 0;

    private boolean mIndex = false;
    private static final String KEY_INDEX = "key_index";

    private boolean mToolbarEnable = true;

    private Handler mHandler = new Handler();

    /**
     * Factory for use as a main page; KEY_INDEX switches on the search, message and scan menu
     * instead of a back arrow.
     */
    public static AssociationIndexFragment newInstance(boolean index) {
        AssociationIndexFragment fragment = new AssociationIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Route entry that opens this fragment in its own container; the routed long and string params
     * arrive in the bundle that parseArgument reads.
     */
    @Router(value = {"association/main"}, longParams = {"versionCode"}, stringParams = {"layoutName", "itemLocation", "displayName"})
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), bundle);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Refreshes the address title whenever the stored user system info changes; other
            // preference keys are ignored.
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parseArgument must run before mIndex is read for the padding and before initViews reads
        // any flag.
        View view = inflater.inflate(R.layout.fragment_association_index, container, false);
        parseArgument();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mIndex) {
                // In index mode, pushes the content down by the status bar height.
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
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
        // Undoes, in turn, the registrations made in initListeners and drops pending handler
        // messages so no unread refresh runs after the view is gone.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }

        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);

        super.onDestroyView();
    }

    private void parseArgument() {
        Bundle args = getArguments();
        if (args != null && !args.isEmpty()) {
            // Reads "first_index" through a second getArguments call; only the first index page
            // shows the scan action and the address title.
            isFirstIndex = getArguments().getBoolean("first_index", false);
            mLayoutName = args.getString("layoutName", mLayoutName);
            mItemLocation = args.getString("itemLocation", mItemLocation);
            mVersionCode = args.getLong("versionCode");
            // Bundle.getString returns null when "displayName" is missing, replacing the empty
            // default; updateTitle treats null and empty alike.
            mDisplayName = args.getString("displayName");
            mIndex = args.getBoolean("key_index", false);
            mToolbarEnable = args.getBoolean("toolbarEnable", true);

            // A JSON "param" string overrides key_index and toolbarEnable; a missing "isIndex"
            // field gives false, so a param without it turns index mode off.
            String param = args.getString("param");
            if (!Utils.isNullString(param)) {
                try {
                    JSONObject json = new JSONObject(param);
                    mIndex = json.optBoolean("isIndex");
                    mToolbarEnable = json.optBoolean("toolbarEnable", true);
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the flags keep the values read from the
                    // bundle.
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Index mode: menu with search, messages and a scan action shown only on the first index
        // page. Otherwise a back arrow that finishes the activity, or no toolbar at all when
        // toolbarEnable is false.
        if (mIndex) {
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);

            if (!isFirstIndex) {
                mToolbar.setTitle(mDisplayName);
                mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);
            } else {
                mToolbar.setTitle("");
                mToolbar.addView(mTitleView);
                mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
            }
            // Sets the search and message icons now; the unread count is still 0 here, so the
            // plain message icon shows until MSG_NEW_HINT runs.
            updateMenu();
        } else {
            if (mToolbarEnable) {
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity()));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
        updateTitle("");

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mContentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // The scene view swaps content_layout for loading, empty or failed states inside
        // top_layout.
        mUiSceneView = new UiSceneView(getActivity(), mContentLayout);
        mUiSceneView.attachTo(mTopLayout);

        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.pager);

        updateAddress();
    }

    /**
     * Only in non-index mode: a display name from the arguments wins, then the given title, else
     * the default string. For example, a null display name and the title "Clubs" give "Clubs", and
     * both empty give combo_association.
     */
    private void updateTitle(String title) {
        if (!mIndex) {
            if (Utils.isNullString(mDisplayName) && Utils.isNullString(title)) {
                mToolbar.setTitle(getString(R.string.combo_association));
            } else if (!Utils.isNullString(mDisplayName)) {
                mToolbar.setTitle(mDisplayName);
            } else {
                mToolbar.setTitle(title);
            }
        }
    }

    private void updateMenu() {
        if (mIndex) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);

            // The message icon switches to the "new" variant for any non-zero unread count.
            if (mUnReadMsgCount == 0) {
                mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
            } else {
                mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_new_message_btn_normal);
            }
        }
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener =  new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Menu actions run only after the access check passes; the click is reported as
            // handled either way.
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                switch (item.getItemId()) {
                    case R.id.menu_action_search:
                        SearchActivity.actionActivity(getContext());
                        break;
                    case R.id.menu_alert:
                        FragmentLaunch.launch(getActivity(), SessionFragment.class);
                        break;
                    case R.id.menu_action_qrcode:
                        // Opens the QR scanner at once if camera permission is held, otherwise
                        // requests it and continues in onRequestPermissionsResult.
                        checkCameraPermission(getContext());
                        break;
                }
            }
            return true;
        }
    };
    
    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with the custom tab strip when the user picks a tab.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            // Only message snapshot changes matter; each one reschedules MSG_NEW_HINT, so many
            // changes in quick succession cause a single unread refresh.
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    private Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The address hint message only schedules an unread refresh, and only while the
            // fragment is still added.
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if(isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            }else if (msg.what == MSG_NEW_HINT) {
                // Reads the unread count from the message app and redraws the message icon to
                // match.
                mUnReadMsgCount = TaltevoApp.getUserMessageApp().getUnreadCount();
                updateMenu();
            }
        }
    };

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);

        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        // Tapping the address title opens address switching when location permission is held;
        // otherwise a dialog explains the need and can start the location permission request.
        mTitleView.findViewById(R.id.tv_title).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    AddressSwitchUtils.actionAddressSwitch(AssociationIndexFragment.this);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.address_community_request_permission_title)
                            .setMessage(R.string.address_community_request_permission_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        mUiSceneView.setOnRetryListener(this);

        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, mContentListener);

        // Queues the first unread count refresh and an address hint message, both after DELAY_MSG,
        // since the snapshot listener fires only on later changes.
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);

            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, DELAY_MSG);
        }
        if (mChangeNotifier != null) {
            mChangeNotifier.register();
        }

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // When hosted in MainActivity, registers for taps on this page in the main fragment's
        // bottom bar, which arrive as onCurrentPageClick.
        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity)getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    /**
     * Sets the address title text 50 ms later, on the title view's message queue.
     */
    public void updateAddress() {

        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
            mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty results, for example when the request is cancelled, are ignored.
        if (!ArrayUtils.isEmpty(grantResults)) {
            // Granted camera: opens the scanner marked as started from the index page. Granted
            // location: opens address switching. Anything else, including a denial, shows the
            // permission dialog for that request code.
            if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                CaptureActivity.actionActivity(getActivity());
            } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AddressSwitchUtils.actionAddressSwitch(this);
            } else {
                PermissionUtils.showPermissionDialog(getActivity(), requestCode);
            }

        }
    }

    /**
     * Shows cached data first, then always asks the server, so the cache is replaced when a
     * fresher layout arrives.
     */
    private void loadData() {
        loadLayoutCache();
        updateFromRemote();
    }

    private void loadLayoutCache() {
        List<ItemGroupDTO> groups = StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey());
        // Unlike the remote path, this loop does not stop at a match, so with several "Tab" groups
        // the last one sets the group id and style, and the app cache is loaded for each.
        for (ItemGroupDTO dto: groups) {
            if (dto != null && dto.getWidget().equals("Tab")) {
                mLayoutGroup = dto;
                mGroupId = mLayoutGroup.getGroupId();
                getTabStyle(dto);
                loadItemCache();
            }
        }
        // Falls back to the cached layout's display name for the title; updateTitle still prefers
        // a display name passed in the arguments.
        updateTitle(StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(), getApiKey()));
    }

    private void loadItemCache() {
        mLaunchPadApps.clear();
        // Reads the cached apps under the key for the current group id; an empty result shows the
        // empty scene and leaves hasCache false.
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));
        if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            hasCache = true;
            updateUi();
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }

    private synchronized void updateUi() {
        // The adapter is created once with the list passed in and then updated with the list
        // current at each call, since onRestComplete may replace mLaunchPadApps with a new list.
        if (mAdapter == null) {
            mAdapter = new AssociationIndexAdapter(getContext(), getChildFragmentManager(), mLaunchPadApps);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.update(getChildFragmentManager(), mLaunchPadApps);
        }

        // Swiping is turned off when there is at most one page, and every page is kept alive off
        // screen, so switching tabs does not rebuild child fragments.
        mViewPager.setNoScroll(mAdapter.getCount() <= 1);
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mZLTabLayout.setupWithViewPager(mViewPager);

        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);
        
        // Maps the group's style to the strip's numeric style: board 2, icon 3, image 4; no style
        // or any other value stays at 1.
        int zlStyle = 1;
        if (mTabStyle != null) {
            AssociactionCategoryStyle categoryStyle = AssociactionCategoryStyle.fromCode(mTabStyle);
            switch (categoryStyle) {
                case TEXT_WITH_BOARD:
                    zlStyle = 2;
                    break;
                case TEXT_WITH_ICON:
                    zlStyle = 3;
                    break;
                case TEXT_WITH_IMAGE:
                    zlStyle = 4;
                    break;
            }
        }

        mZLTabLayout.setStyle(zlStyle);
    }

    @Override
    public void onUiSceneRetry() {
        // Retrying from the failed or empty scene repeats only the layout request, and the app
        // list follows from its reply.
        updateFromRemote();
    }

    /**
     * Builds the same layout request as updateFromRemote but with a null version code and the
     * context rather than the activity, and uses only its API key, the key for all layout cache
     * reads and writes.
     */
    private String getApiKey() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return request.getApiKey();
    }


    private void updateFromRemote() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();

        // Without a version code from the arguments, sends the cached layout's version, so the
        // server can compare it with the version it holds.
        if (mVersionCode == null) {
            cmd.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey()));
        } else {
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
     * Requests every app in the tab group; the reply is handled under REST_LIST_ALL_APPS.
     */
    private void getTabItems() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);
        executeRequest(request.call());
    }
    
    /**
     * Built from the same group id and app context as getTabItems, so it names the same app list
     * as that request.
     */
    private String getListAllAppsCacheKey() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        return request.getCustomCacheKey();
    }

    
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_LAUNCHPAD_LAYOUT: {
                GetLastLaunchPadLayoutByVersionCodeRestResponse resp = ((GetLastLaunchPadLayoutByVersionCodeRestResponse)response);
                mLaunchPadLayoutDTO = resp.getResponse();
                // When the cache update returns false, the cached layout is kept and only the app
                // list is fetched again for the current group id.
                if (!StandardLaunchPadLayoutCache.update(getContext(), getApiKey(), mLaunchPadLayoutDTO)) {
                    getTabItems();
                    return true;
                }

                if (mLaunchPadLayoutDTO != null
                        && !Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                    try {
                        JsonObject jsonObject = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                        // Takes the title from the layout's "displayName", then scans "groups" for
                        // the first "Tab" widget; that group sets the id and style and starts the
                        // app request.
                        updateTitle(jsonObject.get("displayName").getAsString());
                        List<ItemGroupDTO> groups = GsonHelper.newGson().fromJson(jsonObject.get("groups").toString(), new TypeToken<List<ItemGroupDTO>>() {}.getType());
                        for (ItemGroupDTO dto: groups) {
                            if (dto != null && dto.getWidget().equals("Tab")) {
                                mLayoutGroup = dto;
                                mGroupId = mLayoutGroup.getGroupId();
                                getTabStyle(dto);
                                getTabItems();
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        return true;
                    }
                }
                
                // Reached when the layout has no JSON or no "Tab" group, and shows the empty
                // scene.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

                break;
            }

            case REST_LIST_ALL_APPS:
                // The reply is used only on a forced refresh or when nothing is shown yet;
                // otherwise cached apps stay as they are.
                if (mNeedToRefresh || mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
                    if(mLaunchPadApps == null) {
                        mLaunchPadApps = new ArrayList<LaunchPadApp>();
                    } else {
                        mLaunchPadApps.clear();
                    }
                    // Clears the tabs first, so a reply with no apps leaves an empty pager rather
                    // than the old pages.
                    updateUi();

                    ListAllAppsRestResponse resp = ((ListAllAppsRestResponse)response);
                    
                    ListAllAppsResponse listAllAppsResponse = resp.getResponse();
                    if (listAllAppsResponse != null && !CollectionUtils.isEmpty(listAllAppsResponse.getDefaultDtos())) {
                        // Replaces the list with a new wrapped list; updateUi hands it to the
                        // adapter, which is why the adapter cannot keep only the first list.
                        mLaunchPadApps = LaunchPadApp.wrap(listAllAppsResponse.getDefaultDtos());
                        updateUi();
                    }
                    
                    if(mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                }
                break;

        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any error on either request shows the failed scene, even over cached apps already on
        // screen.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A request that quits shows the failed scene only when no cached apps were
                // loaded.
                if (!hasCache) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                break;

            default:
                break;
        }

    }
    
    /**
     * Stores the style code only when it maps to a known style, so an unknown code keeps the
     * previous one.
     */
    private void getTabStyle(ItemGroupDTO dto) {
        AssociactionCategoryStyle style = AssociactionCategoryStyle.fromCode(dto.getStyle());
        if (style != null) {
            mTabStyle = style.getCode();
        }

    }

    @Override
    public void onCurrentPageClick() {
        // A tap on this page in the bottom bar forces a reload in which the app list reply
        // replaces the shown apps.
        mNeedToRefresh = true;
        updateFromRemote();
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onAddressChanged() {
        // Ignores address change events while there is no current address; community changes
        // always trigger a reload.
        if(AddressHelper.getCurrent() != null){
            updateWhileAddressChanged();
        }
    }


    @Override
    public void onCommunityChanged() {
        updateWhileAddressChanged();
    }

    private void updateWhileAddressChanged() {
        // Posted to mHandler, so the reload and title update run as a separate message after the
        // listener callback returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mNeedToRefresh = true;
                updateFromRemote();
                updateAddress();
            }
        });
    }
}
