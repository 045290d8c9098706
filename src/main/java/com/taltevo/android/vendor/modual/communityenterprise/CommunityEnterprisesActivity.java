/*
 * Shows the park's enterprises as a list grouped under pinned initial headers, with a letter side
 * bar, a keyword search and a building filter chosen on another screen. onCreate builds the views
 * and sends a flag request and the enterprise list request for mBuildingName. onRequestComplete
 * tells the two apart by id: 101 sets flag, which gates item clicks, and 103 carries the list.
 * Every list source becomes rows the same way: groups and items are cleared, then loadEnterprises
 * refills them. The sources are the server response, the cached fallback, a keyword search and the
 * stored full list. mAllDTOs keeps the last unfiltered full list, so goBack and onClose restore it
 * without a request.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.EnterpriseDetailCache;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communityenterprise.adapter.BuildingAdapter;
import com.taltevo.android.vendor.modual.communityenterprise.view.BuildingActionBar;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.vendor.modual.park.widget.SideBar;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;
import com.taltevo.rest.techpark.expansion.EntryListEnterprisesAbstractRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@Router(stringParams = "displayName",value = {"park-service/enterprises", "park-enterprises/index"})
public class CommunityEnterprisesActivity extends BaseFragmentActivity implements SearchHintBar.OnSearchBarClickListener,
        UiSceneView.OnUiSceneRetryListener, BuildingActionBar.OnCloseListener,
        BuildingActionBar.OnKeywordChangeListener,
         SideBar.OnTouchingLetterChangedListener{

    // titlebar
    protected BuildingActionBar mActionBar;
    // bar
    private SearchHintBar mSearchHintBar;

    private FrameLayout mLayoutRoot;
    private FrameLayout mLayoutContainer;
    private UiSceneView mUiSceneView;

    private PinnedSectionListView mListView;
    private SideBar mSideBar;
    private TextView mDialog;

    // Created anew on each full load or cache fallback; search, goBack and onClose only notify it,
    // so those paths expect an earlier load to have set it.
    private BuildingAdapter mAdapter;

    //这里的组
    private ArrayList<String> groups = new ArrayList<String>();
    //这里的项目
    private ArrayList<Item> items = new ArrayList<Item>();

    // The caller's bundle becomes the activity's extras.
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommunityEnterprisesActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_enterprise);
        mLayoutContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);
        // The scene view overlays loading, empty and failed states on mLayoutRoot; it stays in
        // LOADING until some list source replaces it.
        mUiSceneView = new UiSceneView(this, mLayoutRoot);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100);
        mLayoutContainer.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mUiSceneView.setOnRetryListener(this);
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(R.id.dialog);
        mListView = (PinnedSectionListView) findViewById(R.id.list);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mSideBar.setTextView(mDialog);
        mListView.setShadowVisible(false);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mSearchHintBar = new SearchHintBar(this);
        mSearchHintBar.setOnSearchBarClickListener(this);
        // The search bar is the list's only header. Item clicks subtract it while it is attached,
        // and search mode removes it.
        mListView.addHeaderView(mSearchHintBar);
        mSearchHintBar.setSearchHint("搜索");

        mActionBar = new BuildingActionBar(this, getSupportActionBar(), true);
        mActionBar.setTitle(mActionBarTitle);
        setSupportActionBar(mActionBar);
        setTitle(mActionBarTitle);

        // mHandler is already usable here because field initializers run before onCreate, even
        // though it is declared near the end of the class.
        mHandler.getOrganizationDetailFlag();
        //选择楼宇的时候会用到，用ALL标志位为全部
        mBuildingName = getString(R.string.all);

        // Must follow the assignment above, because loadData sends mBuildingName and the "all"
        // value also lets the 103 response refill mAllDTOs.
        loadData();
    }

    // Only registers the keyword and close callbacks on the custom bar; it does not install it as
    // the platform action bar.
    public void setSupportActionBar(BuildingActionBar buildingActionBar){
        buildingActionBar.setOnKeywordChangeLisetener(this);
        buildingActionBar.setOnCloseListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        boolean consumed = true;

        switch (item.getItemId()) {
            case R.id.action_filter:
                startActivityForResult(CommBuildingChoosenFragment.buildIntent(this, mBuildingName),
                        REQUEST_CODE_BUILDING);
                break;
            default:
                consumed = super.onOptionsItemMildSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                // In search mode goBack restores the full list and the press is consumed;
                // otherwise control falls through into default and the superclass handles it.
                ret = goBack();
                if (ret) {
                    return true;
                }
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    private void loadData() {
        mHandler.listEnterprisesAbstract(mBuildingName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK with data is handled; other result codes are ignored, and only unknown
        // request codes reach the superclass.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }

                switch (requestCode) {
                    case REQUEST_CODE_BUILDING:
                        // A new building ends any search: the action bar search closes, the hint
                        // bar header returns if hidden, and the keyword is cleared before the
                        // request.
                        mActionBar.closeSearch();
                        if (!mSearchHintBar.isShow()) {
                            mSearchHintBar.show();
                            mListView.addHeaderView(mSearchHintBar);
                        }

                        mKeyword = "";
                        // For the chooser's "all" entry this is the "all" string, so the following
                        // 103 response refills mAllDTOs again.
                        mBuildingName = data.getExtras().getString(CommBuildingChoosenFragment.KEY_BUILDING_NAME);
                        mHandler.listEnterprisesAbstract(mBuildingName);
                        return;
                    default:
                        break;
                }

                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }


    // Shared by startActivityForResult and onActivityResult to recognise the chooser's answer.
    private static final int REQUEST_CODE_BUILDING = 1;

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 101:
                StringRestResponse flagResponse = (StringRestResponse) response;
                // Any response other than the string "1", including null, sets flag false and
                // turns item clicks off.
                if ("1".equals(flagResponse.getResponse())) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
            case 103:
                EntryListEnterprisesAbstractRestResponse enterprisesResponse = (EntryListEnterprisesAbstractRestResponse) response;
                ListEnterpriseDetailResponse detailResponse = enterprisesResponse.getResponse();
                // A null payload and an empty list both end in the empty scene.
                if (detailResponse == null) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    List<EnterpriseDetailDTO> list = detailResponse.getDetails();
                    if (CollectionUtils.isNotEmpty(list)) {
                       // Only the unfiltered full list goes into mAllDTOs, which goBack and
                       // onClose reload from. It is replaced on each full load.
                       if(Utils.isNullString(mKeyword) && !Utils.isNullString(mBuildingName)
                               && getString(R.string.all).equals(mBuildingName)) {
                           mAllDTOs.clear();
                           mAllDTOs.addAll(list);
                       }
                        groups.clear();
                        items.clear();

                        loadEnterprises(list);
                        // A fresh adapter over the rebuilt items keeps the pinned sections in step
                        // with this response.
                        mAdapter = new BuildingAdapter(this, -1, items);
                        mListView.setAdapter(mAdapter);
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }
                }
                break;
            default:

                break;
        }
    }

    // Turns enterprises into one flat list: a header Item of type 0 for each new initial, and an
    // Item of type 1 for each enterprise, all carrying their initial. Entries with no name, or no
    // initial after trimming, are skipped. Callers clear groups and items first, since a header is
    // added only when its initial is missing from groups.
    private void loadEnterprises(List<EnterpriseDetailDTO> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (EnterpriseDetailDTO dto : list) {
                if(Utils.isNullString(dto.getEnterpriseName())) {
                    continue;
                }

                //获取企业的显示名称
                String name = dto.getEnterpriseName().trim();

                //获取名称拼音的首字母
                String first = dto.getInitial() == null ? null : dto.getInitial().trim();

                //如果拼音的首字母不存在就continue
                if(Utils.isNullString(first)){
                    continue;
                }
                //添加分组
                if (!groups.contains(first)) {
                    //如果组名里面不存在就添加header
                    groups.add(first);
                    //添加组信息，同时用分组标记，以便下面用于判断分组是否需要添加
                    Item item = new Item();
                    item.type = 0;
                    item.text = first;
                    item.initial = first;

                    items.add(item);
                }

                Item item = new Item();
                item.text = name;
                item.type = 1;//标志为项目
                //企业Id
                item.parentId = dto.getId();
                //设置公司的地址
                item.address = dto.getAddress();
                //设置公司的头像Url
                item.avatarUrl = dto.getAvatarUrl();

                // 保存每条数据的源数据
                item.json = GsonHelper.toJson(dto);

                item.initial = first;
                items.add(item);
            }

            // Collections.sort is stable, so each header stays ahead of its enterprises and
            // enterprises keep server order within an initial. Example: Beta(B), Alpha(A),
            // Bravo(B) give [header B, Beta, header A, Alpha, Bravo], sorted to [header A, Alpha,
            // header B, Beta, Bravo].
            Collections.sort(items, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    // String.compareTo orders by character code, so uppercase initials come before
                    // lowercase ones.
                    return o1.initial.compareTo(o2.initial);
                }
            });
            Collections.sort(groups, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareTo(rhs);
                }
            });

            // The side bar shows exactly the initials present, in the same order as the sections.
            mSideBar.setB(groups.toArray(new String[groups.size()]));
        } else {
            // A null or empty input only changes the scene; groups and items stay as the caller
            // left them.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // While flag is false every tap is ignored.
            if (flag == true) {
                // The position counts the search bar header; subtracting it maps the tap onto
                // items. In search mode the header is removed and positions already match.
                if (mListView.getHeaderViewsCount() == 1) {
                    position--;
                }
                Item item = items.get(position);
                // Header rows do nothing; enterprise rows open details with parentId, which holds
                // the enterprise id.
                if (item.type == 1) {
                    //跳转到企业详情页面
                    EnterpriseDetailsActivity.actionActivity(CommunityEnterprisesActivity.this, item.parentId);
                }
            }
        }
    };

    @Override
    public void onUiSceneRetry() {
        mHandler.listEnterprisesAbstract(mBuildingName);
    }

    // 侧滑
    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; -1 means no section has it, and
        // the list stays put.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    // 搜索
    @Override
    public void onSearchBarClick(View v) {
        // Entering search mode removes the header, which changes the offset used by item clicks.
        if (mSearchHintBar.isShow()) {
            mSearchHintBar.hide();
            mListView.removeHeaderView(mSearchHintBar);
            mActionBar.openSearch();
        }
    }

    @Override
    public void beforeKeywordChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onKeywordChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterKeywordChanged(Editable s) {

        // A null editable counts as an empty keyword, for which search returns at once and leaves
        // the current list.
        mKeyword = s != null ? s.toString() : "";
        search(mKeyword);
    }

    // Filled only by a 103 response for the "all" building with no keyword.
    private List<EnterpriseDetailDTO> mAllDTOs = new ArrayList<>();

    private void search(String keyword) {
        if(Utils.isNullString(keyword)) {
            return;
        } else {
            synchronized (mKeyword) {
                mKeyword = keyword;
            }

            // The cache lookup runs off the main thread; groups, items and the adapter are changed
            // only inside runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // If a newer keyword arrived before this thread ran, mKeyword no longer
                    // matches and this search is dropped, so only the latest query updates the
                    // list.
                    if(keyword.equals(mKeyword)) {
                        // Searches the cache stored under the key generated for the current
                        // building, not the rows now on screen.
                        List<EnterpriseDetailDTO> list = EnterpriseDetailCache.searchEnterprise(CommunityEnterprisesActivity.this,
                                mHandler.generateApiKey(mBuildingName), keyword);
                        if(CollectionUtils.isNotEmpty(list)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    groups.clear();
                                    items.clear();
                                    loadEnterprises(list);
                                    mAdapter.notifyDataSetChanged();
                                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                                }
                            });
                    } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    public void onBackPressed() {
        // goBack runs first and leaves search mode; only outside search mode does back finish
        // the activity.
        if (!goBack()) {
            super.onBackPressed();
        }
    }

    // Returns true only in search mode, when the hint bar is hidden. It then resets the keyword
    // and building to "all", rebuilds rows from mAllDTOs, closes search, reattaches the header and
    // shows success. Outside search mode it changes nothing.
    private boolean goBack() {
        boolean ret = false;
        if (!mSearchHintBar.isShow()) {
            mKeyword = "";
            mBuildingName = getString(R.string.all);

            groups.clear();
            items.clear();
            loadEnterprises(mAllDTOs);
            mAdapter.notifyDataSetChanged();

            mActionBar.closeSearch();
            mSearchHintBar.show();
            mListView.addHeaderView(mSearchHintBar);

            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

            ret = true;
        }


        return ret;
    }

    @Override
    public void onClose() {

        // Restores the full list from mAllDTOs and clears the typed text, but unlike goBack it
        // does not call closeSearch or re-show the hint bar.
        mActionBar.setKeyword("");
        mKeyword = "";
        mBuildingName = getString(R.string.all);

        groups.clear();
        items.clear();
        loadEnterprises(mAllDTOs);
        mAdapter.notifyDataSetChanged();
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    protected String mKeyword = "";
    // Null until onCreate sets the "all" string; afterwards it is the building sent with list
    // requests.
    private String mBuildingName = null;
    //是否展示企业详情信息
    private boolean flag = true;
    // Field-initialized so it exists before onCreate; each request callback routes back into this
    // activity's list state.
    private EnterpriseHandler mHandler = new EnterpriseHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case DONE:

                    break;
                case QUIT:
                    // A list request that quits falls back to the cache stored under the handler's
                    // current api key; with nothing cached, the failed scene offers retry.
                    if (request.getId() == 103) {
                        List<EnterpriseDetailDTO> list = EnterpriseDetailCache.get(CommunityEnterprisesActivity.this, mHandler.getApiKey());
                        if (CollectionUtils.isNotEmpty(list)) {
                            groups.clear();
                            items.clear();
                            loadEnterprises(list);
                            mAdapter = new BuildingAdapter(CommunityEnterprisesActivity.this, -1, items);
                            mListView.setAdapter(mAdapter);
                            // 显示缓存
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        }
                    }
                    break;
                case RUNNING:
                    // Only the list request shows the loading scene; the flag request runs without
                    // one.
                    if (request.getId() == 103) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                    }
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
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed list request uses the same cache fallback as QUIT.
            if (request.getId() == 103) {
                //说明请求失败

                List<EnterpriseDetailDTO> list = EnterpriseDetailCache.get(CommunityEnterprisesActivity.this, mHandler.getApiKey());
                if (CollectionUtils.isNotEmpty(list)) {

                    // When this holds, the cached list is filtered through search with the current
                    // keyword instead of being shown whole.
                    if(!Utils.isNullString(mKeyword) && Utils.isNullString(mBuildingName)
                            && !getString(R.string.all).equals(mBuildingName)){
                        search(mKeyword);
                    } else {
                        groups.clear();
                        items.clear();
                        loadEnterprises(list);
                        mAdapter = new BuildingAdapter(CommunityEnterprisesActivity.this, -1, items);
                        mListView.setAdapter(mAdapter);
                        // 显示缓存
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                    }

                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

}
