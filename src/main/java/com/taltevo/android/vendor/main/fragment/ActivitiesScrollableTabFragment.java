package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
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

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCategoryCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivitiesTabAdapter;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.rest.widget.AssociactionCategoryStyle;

import java.util.ArrayList;
import java.util.List;

@Router(value = "activity/index"
        , intParams = {"scope", "publishPrivilege", "livePrivilege", "listStyle", "style"}
        , longParams = "categoryId"
        , stringParams = "displayName")
public class ActivitiesScrollableTabFragment extends BaseFragment implements ChangeNotifier.ContentListener
        , AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener
        , StandardMainFragment.OnCurrentPageListener, RestCallback {

    private static final String TAG = ActivitiesScrollableTabFragment.class.getName();
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";
    private static final int REST_ID_LIST_ACTIVITY_CATEGORY = 1;
    private boolean mIndex = false;
    private ChangeNotifier mObserver;
    private ZLTabLayout mZLTabLayout;
    private ViewPager mViewPager;
    private Toolbar mToolbar;
    private Long mCategoryId = null;
    private Byte mTabStyle = null;
    private ActivityActionData mActivityActionData;
    private ActivitiesTabAdapter mAdapter;
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();
    private int mUnReadMsgCount = 0;

    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    private static final int DELAY_MSG = 200;

    public ActivitiesScrollableTabFragment() {
    }

    // Used when the fragment is embedded as a main page. The JSON in param is parsed in
    // parseArguments and, when it parses, takes precedence over the router's scalar arguments.
    public static ActivitiesScrollableTabFragment newInstance(String param, boolean index) {
        ActivitiesScrollableTabFragment fragment = new ActivitiesScrollableTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PARAM, param);
        bundle.putBoolean(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Opens the fragment as a standalone screen. index is forced to false, so the title goes to
    // the host action bar and the in-layout toolbar stays hidden.
    public static void actionActivity(Context context, String actionBarTitle, String param) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PARAM, param);
        bundle.putString("displayName", actionBarTitle);
        bundle.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, ActivitiesScrollableTabFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_scrollable_tab, container, false);
    }

    // The order matters. The views must be found before the toolbar and listeners use them. The
    // cached tabs are shown before the network request, so the screen is filled at once and then
    // replaced when the response arrives.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initToolbar();
        initListeners();
        loadCache();
        listCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty displayName falls back to the default title on every resume.
        if (Utils.isNullString(mActionBarTitle)) {
            mActionBarTitle = "活动";
        }
        if (mIndex) {
            mToolbar.setTitle(mActionBarTitle);
        } else {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the message-snapshot observer registered in initListeners. It is nulled so a
        // second call does nothing.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
    }

    // Router arguments that are absent read as 0 from the Bundle. A missing categoryId becomes 0L
    // and a missing style becomes (byte) 0, not null.
    private void parseArguments() {
        mActionBarTitle = getArguments().getString("displayName");
        try {
            mIndex = getArguments().getBoolean(KEY_INDEX, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCategoryId = getArguments().getLong("categoryId");
        mTabStyle = (byte) getArguments().getInt("style");
        String param = getArguments().getString(KEY_PARAM);

        // A non-empty param JSON overrides the category and style taken from the router arguments.
        // If it parses to null, the router values stay.
        if (!Utils.isNullString(param)) {
            try {
                mActivityActionData = GsonHelper.fromJson(param, ActivityActionData.class);

                if (mActivityActionData != null) {
                    mCategoryId = mActivityActionData.getCategoryId();
                    mTabStyle = mActivityActionData.getStyle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without param, the action data is built from the individual router arguments so the
            // tab adapter always gets one object in this branch.
            mActivityActionData = new ActivityActionData();
            mActivityActionData.setCategoryId(mCategoryId);
            mActivityActionData.setStyle(mTabStyle);
            mActivityActionData.setListStyle((byte)getArguments().getInt("listStyle"));
            mActivityActionData.setLivePrivilege((byte)getArguments().getInt("livePrivilege"));
            mActivityActionData.setPublishPrivilege((byte)getArguments().getInt("publishPrivilege"));
            mActivityActionData.setScope((byte)getArguments().getInt("scope"));
        }
    }

    private void initViews() {
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Only the index variant shows its own toolbar and hides the host action bar. The toolbar
        // menu is inflated only inside MainActivity.
        if (mIndex) {
            //沉侵式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat and later the root view is padded by the status bar height, so the
                // toolbar is not drawn under a translucent status bar.
                getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }

            mToolbar.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                mToolbar.inflateMenu(R.menu.menu_main_information);
            }
            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);

            getSupportActionBar().hide();
        } else {
            mToolbar.setVisibility(View.GONE);
        }
        updateMenu();
    }

    private void initListeners() {
        if (mObserver != null) {
            mObserver.unregister();
        }
        // Watches the message snapshot cache so the unread badge on the alert icon can be
        // refreshed.
        mObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // The current-page click callback is only wired when this fragment is a page of the main
        // screen.
        if (mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment fragment = ((MainActivity) getActivity()).getMainFragment();
            if (fragment != null) {
                fragment.registOnCurrentPageListener(this, this);
            } else {
                ELog.e(TAG, "getActivity.getMainFragment null");
            }
        }
    }

    // The cache key must match the key used when the response is stored, so it is built from the
    // same command as the request.
    private void loadCache() {
        mActivityCategoryDTOs.clear();

        mActivityCategoryDTOs.addAll(ActivityCategoryCache.get(getActivity(), generateApiKey()));
        updateUi();
    }

    private void listCategory() {
        ListActivityCategoryCommand command = new ListActivityCategoryCommand();
        command.setCategoryId(mCategoryId);
        command.setNamespaceId(999918);
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), command);
        request.setId(REST_ID_LIST_ACTIVITY_CATEGORY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // This must build exactly the same command as listCategory. If the fields differ, loadCache
    // reads a different key from the one onRestComplete writes, and the cached tabs are never
    // shown.
    private String generateApiKey() {
        ListActivityCategoryCommand command = new ListActivityCategoryCommand();
        command.setCategoryId(mCategoryId);
        command.setNamespaceId(999918);
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), command);
        return request.getApiKey();
    }

    private void updateUi() {
        // Network and change callbacks can arrive after the host activity is finishing. Touching
        // the child fragment manager then would fail.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mZLTabLayout.setTabItems(ActivityUtils.wrap(mActivityCategoryDTOs));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);

        // 左右滑动
        if (mAdapter == null) {
            mAdapter = new ActivitiesTabAdapter(getChildFragmentManager(), mActivityActionData, mActivityCategoryDTOs);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.update(getChildFragmentManager(), mActivityActionData, mActivityCategoryDTOs);
        }

        // Called after the adapter is set, so the tabs follow the pager's current pages.
        mZLTabLayout.setupWithViewPager(mViewPager);
        //根据配置项决定样式
        int type = 1;
        if (mTabStyle != null) {
            switch (AssociactionCategoryStyle.fromCode(mTabStyle)) {
                case TEXT_WITH_BOARD:
                    type = 2;
                    break;
                case TEXT_WITH_ICON:
                    type = 3;
                    break;
                case TEXT_WITH_IMAGE:
                    type = 4;
                    break;
                default:
                    break;
            }
        }
        mZLTabLayout.setStyle(type);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVITY_CATEGORY:
                ListActivityCategoryRestResponse resp = (ListActivityCategoryRestResponse) response;
                ListActivityCategoryReponse result = resp.getResponse();
                // A null response or null list clears the tabs. The empty list is then written to
                // the cache as well.
                mActivityCategoryDTOs.clear();

                if (result != null && result.getActivityCategoryList() != null) {
                    mActivityCategoryDTOs.addAll(result.getActivityCategoryList());
                }

                updateUi();
                // Stored under the request's own API key, which is the same key generateApiKey
                // produces for the next loadCache.
                ActivityCategoryCache.update(getActivity(), request.getApiKey(), mActivityCategoryDTOs);
                break;
            default:
                break;
        }
        // Returning true marks the response as handled here.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVITY_CATEGORY:
                break;
            default:
                break;
        }
        // Errors are not consumed, so any default handling still runs. The cached tabs stay on
        // screen.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVITY_CATEGORY:
                break;
            default:
                break;
        }
    }

    // Refreshes the alert icon from the current unread count. The condition matches the one under
    // which the menu was inflated, so findItem only runs when menu_alert exists.
    private void updateMenu() {
        if (mToolbar != null) {
            mUnReadMsgCount = TaltevoApp.getUserMessageApp().getUnreadCount();
            if (mIndex && getActivity() instanceof MainActivity) {
                if (mUnReadMsgCount == 0) {
                    mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
                } else {
                    mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_new_message_btn_normal);
                }
            }
        }
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Both actions require an authenticated user. The click is reported as handled even
            // when verification fails.
            if (AccessController.verify(getActivity(), Access.AUTH)) {

                switch (item.getItemId()) {
                    case R.id.menu_action_search:
                        SearchActivity.actionActivity(getContext());
                        break;
                    case R.id.menu_alert:
                        FragmentLaunch.launch(getActivity(), SessionFragment.class);
                        break;
                    default:
                        break;
                }

            }
            return true;
        }
    };

    @Override
    public void onAddressChanged() {
        // Changes with no current address are ignored.
        if (AddressHelper.getCurrent() == null) {
            return;
        }
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            // Re-requests the categories for the new address and also schedules a badge refresh,
            // on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    listCategory();
                }
            });
        }
    }

    @Override
    public void onCommunityChanged() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    listCategory();
                }
            });
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Debounces bursts of snapshot changes. Each change cancels the pending refresh and
        // schedules a new one 200 ms later, so only the last one updates the menu.
        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An address or community change does not refresh the menu directly. It goes through
            // the same 200 ms debounce as message changes.
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if (isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            } else if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    @Override
    public void onCurrentPageClick() {
        // Forwards a tap on the already-selected main page to the current tab page, if the tabs
        // have been built.
        if (mAdapter != null) {
            mAdapter.onCurrentPageClick();
        }
    }
}
