package com.taltevo.android.vendor.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsHandler;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.user.qrcode.QRCodeSource;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

/**
 * List screen for the news-flash widget; rows come from the local news cache through a
 * CursorLoader, and network pages only write into that cache and move the footer and refresh
 * state.
 */
public class NewsFlashListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener,
        AbsListView.OnScrollListener, ChangeNotifier.ContentListener,
        AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, StandardMainFragment.OnCurrentPageListener, StandardMainFragment.OnCurrentPageSelectedListener {
    private static final String TAG = NewsFlashListFragment.class.getSimpleName();
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_PARAM = "param";

    private FrameLayout mTopLayout;
    private View mTitleView;
    private TextView mTvTitle;
    private Toolbar mToolbar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;

    private UiSceneView mUiSceneView;
    private NewsFlashAdapter mAdapter;
    private ChangeNotifier mObserver;
    private ChangeNotifier mChangeNotifier;

    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    private boolean mIsUserOperation = false;
    private int mPreviousVisibleItem;

    // view
    private LoadingFooter mLoadingFooter;


    private String mCacheTag = Widget.NEWS_FLASH.getCode();// use tag to identify the cache.

    private long mCategoryId;
    private boolean mIndex = false;

    //数据请求加载
    private NewsHandler mNewsHandler;

    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    /**
     * @param index 是否用作首页
     * @param param param
     * @return new NewsFlashListFragment instance
     */
    public static NewsFlashListFragment newInstance(boolean index, String param){
        NewsFlashListFragment fragment = new NewsFlashListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_news_list, container, false);
        initViews(view);
        initData();
        initListeners();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener l = mRequestForResultListener;
            mRequestForResultListener = null;
            l.onActivityResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case 0:
                    if (resultCode == Activity.RESULT_OK) {
                        WorkbenchHelper.setCurrent((AddressModel) null);
                        AddressHelper.setCurrent((AddressModel) null);
                        CommunityModel model = (CommunityModel) data.getSerializableExtra("community");
                        CommunityHelper.setCurrentAndUpdateAddress(getContext(), model);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        super.onDestroy();
    }

    private SharedPreferences sharedPreferences;
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)){
                updateAddress();
            }
        }
    };

    // =======================================Loader and DB Content Provider=======================================

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The cache is filtered by the request's api key and the widget tag, so only rows written
        // by this list's request and tag are shown. The api key is built from the current scene
        // token, category and page anchor.
        String selection = "api_key" + " = '" + apiKey() + "'" + " AND " + "tag" + " = " + "'" + mCacheTag + "'";

        return new CursorLoader(getContext(), CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, selection, null , null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mAdapter != null) {
            mAdapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public void onContentDirty(Uri uri) {
        // Compared by reference, unlike the other two uris, so a dirty notice for the news cache
        // only restarts the loader when the same Uri object is passed back. Nothing restarts once
        // the fragment is finishing.
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE && !isFinishing()) {
            getActivity().getSupportLoaderManager().restartLoader(0, null, this);
        }else if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
            if (mToolbar != null) {
                // Earlier pending hints are dropped first, so a burst of message or session
                // changes ends in a single alert refresh.
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    }

    // =======================================List=======================================

    @Override
    public void onRefresh() {
        if (null != mLoadingFooter) {
            loadFirstPageAndScrollToTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mPreviousVisibleItem = firstVisibleItem;

        // Loads the next page only while the user is dragging, the footer is neither loading nor
        // at the end, and the last row is visible. A list holding only header and footer views, or
        // an empty adapter, never pages.
        if (mIsUserOperation
                && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            //加载更多
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // A fling leaves the flag as it was, so a fling that starts from a drag can still
                // trigger paging.
                mIsUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    /**
     * Uses the first visible position from the last scroll callback, which starts at 0 before any
     * scroll happens.
     */
    private boolean isPageAlreadyTop(){
        return mPreviousVisibleItem == 0;
    }

    /**
     * A tap on the current tab refreshes when the list is already at the top and otherwise only
     * scrolls to the top. The refresh is skipped while a refresh or page load is running.
     */
    @Override
    public void onCurrentPageClick() {
        if(isPageAlreadyTop()){
            if(!mSwipeRefreshLayout.isRefreshing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageAndScrollToTop();
            }

        }else if (mAdapter.getCount() > 0){
            // if current list is not at the top, return to the top.
            ListViewUtils.smoothScrollListViewToTop(mListView);
        }
    }

    @Override
    public void onCurrentPageSelected() {
        if(isPageAlreadyTop()){
            if(!mSwipeRefreshLayout.isRefreshing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageAndScrollToTop();
            }

        }else if (mAdapter.getCount() > 0){
            // if current list is not at the top, return to the top.
            ListViewUtils.smoothScrollListViewToTop(mListView);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Without authorization the click goes to the base class's mild option handling, and the
        // menu action does not run.
        if(!AccessController.verify(getActivity(), Access.AUTH)){
            return super.onOptionsItemMildSelected(item);
        }

        boolean processed = true;

        switch (item.getItemId()){
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                break;
            case R.id.menu_action_qrcode:
                checkCameraPermission(getContext());
                break;
            case R.id.menu_alert:
                FragmentLaunch.launch(getActivity(), SessionFragment.class);
                break;
            default:
                processed = false;
                break;
        }

        return processed;
    }

    // =======================================实现方法=======================================

    private void parseArguments() {
        Bundle bd = getArguments();
        // Arguments are always set by newInstance; a fragment built any other way has none here.
        mIndex = getArguments().getBoolean(KEY_INDEX, false);
        String param = bd.getString(KEY_PARAM);
        if(!TextUtils.isEmpty(param)){
            NewsFlashActionData actionData = GsonHelper.fromJson(param, NewsFlashActionData.class);
            // A param that parses to no data is logged as null. Only the non-debuggable branch
            // checks for null before reading the category id.
            ELog.d("aaa", actionData == null ? "null" : actionData.categoryId+"");
            if(!StaticUtils.isDebuggable()){
                if(actionData != null){
                    mCategoryId = actionData.categoryId;
                }
            }else {
                mCategoryId = actionData.categoryId;

            }
        }

    }
    private void initViews(View view) {
        mTopLayout = (FrameLayout) view.findViewById(R.id.top_layout);
        // The toolbar, address title and alert icon exist only on the index page. Code that
        // touches them later checks mTvTitle or mToolbar for null.
        if (mIndex) {
            mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
            mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
            updateAddress();
            mToolbar = (Toolbar) view.findViewById(R.id.tool_bar);
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KitKat on, the root view is padded down by the status bar height so the
                // toolbar is not drawn under it.
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            updateAlerts();
        }
        mListView = (ListView) view.findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mUiSceneView = new UiSceneView(getContext(), mSwipeRefreshLayout);
        mTopLayout.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initListeners() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        if (mTvTitle != null) {
            mTvTitle.setOnClickListener(mMildClickListener);
        }

        // Both listeners are removed here and never added again in this class, so neither address
        // nor community callbacks are registered from here.
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (mToolbar != null) {
            mToolbar.setOnMenuItemClickListener(this);
        }

        Uri[] uris = {
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                CacheProvider.CacheUri.SESSION_STORE
        };

        if (mObserver != null) {
            mObserver.unregister();
        }
        // Watches the news cache for list reloads and the session store for unread hints;
        // onContentDirty handles both.
        mObserver = new ChangeNotifier(getContext(), uris, this).register();

        if(getActivity() instanceof MainActivity){
            StandardMainFragment standardMainFragment = ((MainActivity) getActivity()).getMainFragment();
            if(standardMainFragment != null){
                standardMainFragment.registOnCurrentPageListener(NewsFlashListFragment.this, this);
                standardMainFragment.registerOnCurrentPageSelectedListener(NewsFlashListFragment.this, this);
            }else{
                ELog.e(TAG, "getActivity.getMainFragment null");
            }
        }
    }

    @Override
    public void onAddressChanged() {
        if (AddressHelper.getCurrent() != null) {
            // The title update is posted to the main thread, since the listener may be called from
            // another thread. It runs only when a current address exists.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateAddress();
                }
            });
        }
    }

    @Override
    public void onCommunityChanged() {
        // 更新Address
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });

    }

    private Handler mHandler = new Handler();

    /**
     * 初始化数据
     */
    private void initData() {
        prepare();
        // The adapter watches the list's data set so that emptyCheck runs on every cursor change,
        // and onDestroy unregisters the same observer.
        mAdapter = new NewsFlashAdapter(getActivity(), mListView);
        mAdapter.registerDataSetObserver(mDataSetObserver);

        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added before setAdapter, so footer views are counted when onScroll
        // compares totalItemCount.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        // The loader is owned by the activity's LoaderManager, under id 0.
        getActivity().getSupportLoaderManager().initLoader(0, null , this);

        // The first page is requested at once, and cached rows show when the loader finishes.
        loadFirstPageAndScrollToTop();
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions come from the ListView, not the adapter, so the header and footer offset
            // is already taken into account.
            News news = (News) mListView.getItemAtPosition(position);
            NewsInDetailActivity.actionActivity(getContext(), news.newsToken);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mMainHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
                default:
                    break;
            }
        }
    };

    public void updateAddress() {
        // the title only exists when used as the index page
        if (mTvTitle == null) {
            return;
        }
        // The title text is set 50 ms later, on the title view's own queue, not right away.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50L);
    }

    private void prepare(){

        mNewsHandler = new NewsHandler(getActivity()) {


            @Override
            public void call(Request request) {
                NewsFlashListFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {
                NewsFlashListFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                NewsFlashListFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                mSwipeRefreshLayout.setRefreshing(false);
                switch (request.getId()) {

                    // Id 6 is the only request id handled; it carries the paging state. The next
                    // anchor and hasNext come from the finished request.
                    case 6:

                        mHasNext = ((ListNewsBySceneRequest) request).isHasNext();
                        mPageAnchor = ((ListNewsBySceneRequest) request).getNextAnchor();

                        if (!mHasNext) {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }else{
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        }
                        // An empty response clears the adapter by hand, since no cache change may
                        // follow to empty the list.
                        if (((ListNewsBySceneRequest) request).isEmpty()) {
                            mAdapter.changeCursor(null);
                            emptyCheck();

                        }
                        break;

                }
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                mSwipeRefreshLayout.setRefreshing(false);
                // On error the footer is set to Error, which blocks further paging from onScroll
                // until a first-page load resets it to Idle.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        // Loading blocks both scroll paging and tap refresh until the request
                        // reaches QUIT or DONE.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // The listener is stored for a single use; onActivityResult clears it before
                // calling it, so a second result goes to the normal handling.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };

    }


    /**
     * This resets paging to the start: a null anchor, hasNext true and an Idle footer. That lets
     * loadData pass its Idle check even after TheEnd or Error.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
            // This Idle check is the only guard against duplicate requests. Loading, TheEnd and
            // Error all block a new one.
            if (mLoadingFooter.getState() == LoadingFooter.State.Idle) {
                ListNewsBySceneCommand command = new ListNewsBySceneCommand();
                command.setSceneToken(SceneHelper.getToken());
                command.setCategoryId(mCategoryId);
                command.setPageAnchor(mPageAnchor);
                mNewsHandler.listNews(command, mCacheTag);
            }

    }

    /**
     * Builds a request only to read its api key. That key depends on the current page anchor, so
     * the loader filter changes as paging moves the anchor on.
     */
    private String apiKey() {
        ListNewsBySceneCommand command = new ListNewsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setCategoryId(mCategoryId);
        command.setPageAnchor(mPageAnchor);
        ListNewsBySceneRequest _request = new ListNewsBySceneRequest(getContext(), command);
        return _request.getApiKey();
    }

    /**
     * 根据缓存和联网状态进行UI切换
     */
    private void emptyCheck() {
        if (!isFinishing()) {
            // The empty or success state is not changed while a page is loading, so a reload in
            // progress never shows the empty screen.
            if (mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
            }
        }
    }

    /**
     * 扫一扫二维码
     */
    private void checkCameraPermission(Context context) {
        if(!PermissionUtils.hasPermissionForCamera(context)) {
            // Request code 4 is the camera request; onRequestPermissionsResult opens the scanner
            // when it is granted.
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        }else {
            // 标记扫一扫来源
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestType, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestType, permissions, grantResults);
        // The camera code opens the scanner and the location code opens address switching. Any other result, including
        // a denial, shows the permission dialog.
        if(requestType == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // 标记扫一扫来源
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }else if (requestType == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            AddressSwitchUtils.actionAddressSwitch(this);
        } else{
            PermissionUtils.showPermissionDialog(getActivity(), requestType);
        }
    }

    private void updateAlerts() {
        if(mToolbar != null){
            // The message icon switches to its new-message form when the unread count is above
            // zero.
            int alertCount = TaltevoApp.getUserMessageApp().getUnreadCount();
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(alertCount > 0 ? R.drawable.uikit_navigator_new_message_btn_normal : R.drawable.uikit_navigator_message_btn_normal);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title:
                    if(PermissionUtils.hasPermissionForLocation(getContext())){
                        AddressSwitchUtils.actionAddressSwitch(NewsFlashListFragment.this);
                    } else {
                        // 申请权限
                        new AlertDialog.Builder(getContext())
                            .setTitle(R.string.address_community_request_permission_title)
                            .setMessage(R.string.address_community_request_permission_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 1 is the location request, answered in
                                    // onRequestPermissionsResult.
                                    requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                                }
                            })
                            .create()
                            .show();
                    }
                    break;
            }
        }
    };

    public class NewsFlashActionData {
        public long categoryId;
    }


    /**
     * With a delay of 0, the alert update runs on the next main-loop pass, after earlier pending
     * messages.
     */
    private static final int DELAY_MSG = 0;
    private static final int MSG_NEW_HINT = 2;
}
