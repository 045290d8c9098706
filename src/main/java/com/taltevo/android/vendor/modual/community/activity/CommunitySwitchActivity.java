/*
 * Shows a sectioned, letter-indexed list of communities and lets the user pick one, returning it
 * to the caller under the extra "community" with RESULT_OK. All sections live in one
 * insertion-ordered map. That map holds a nearby section kept first, then a section of the user's
 * own related communities, then pinyin-letter sections read from CommunityCache on a background
 * task. After creation the screen requests location; a usable fix sends a nearby-community REST
 * call whose result replaces the nearby section, while failure or refusal only sets the adapter's
 * locate status. Tapping the search hint bar enters search mode, where each keystroke reruns the
 * cache query and the nearby section is left out; back leaves search mode before it finishes the
 * screen.
 */
package com.taltevo.android.vendor.modual.community.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.community.adapter.CommunitySectionsAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as its own listener for clicks, list items, cache changes, location, permissions, adapter
 * relocate requests and REST callbacks, so most entry points are the overridden methods below.
 */
public class CommunitySwitchActivity extends BaseFragmentActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener,
        ChangeNotifier.ContentListener,
        LocateResultListener,
        PermissionUtils.PermissionListener,
        CommunitySectionsAdapter.OnCommunityListener,
        RestCallback {

    private IndexBarView mIndexBarView;
    private LetterSectionsListView mListView;
    private LinearLayout mHeader;

    private CommunitySectionsAdapter mAdapter;
    /**
     * Section key for the nearby block; initData and onRestComplete remove and re-insert under
     * this exact key to move it to the front.
     */
    private String mKeyNearBy = TaltevoApp.getContext().getResources().getString(R.string.address_community_nearby);
    /**
     * Section key for the merged list of the user's own communities, built in loadData.
     */
    private String mKeyRelated = TaltevoApp.getContext().getResources().getString(R.string.address_my_address);
    /**
     * Insertion order is display order. initViews hands this same map to the adapter, so in-place
     * edits by initData show after notifyDataSetChanged, but loadData swaps in a new map and must
     * call setData again.
     */
    private LinkedHashMap<String, List<CommunityModel>> mCommunities = new LinkedHashMap<>();//所有社区
    /**
     * Shared by reference with the nearby map entry; holds one blank placeholder until a nearby
     * result arrives, then the single wrapped result.
     */
    private List<CommunityModel> mNearByCommunities = new ArrayList<>();//附近社区

    /**
     * Only the latest cache load is kept; loadData cancels the previous task before starting
     * another.
     */
    private WeakAsyncTask mLoadTask;

    private SearchHintBar mSearchHintBar;

    private ChangeNotifier mNotifier;

    /**
     * True while not in search mode; the scroll listener only shows the pinned section label when
     * this is set.
     */
    private boolean isShowSearchHintBar;

    private View mPreviewTextView;
    private TextView mTvSection;
    private LayoutInflater mInflater;

    private Toolbar mToolbar;
    private Toolbar mSearchToolbar;
    private SearchView mSvSearchView;
    private EditText mEtSearchKeyword;
    /**
     * Current search text; empty means no search, which is also the only case in which initData
     * keeps the nearby section.
     */
    private String mKeyWord = "";

    private MapHelper mMapHelper;
    /**
     * Last first-visible row seen by the scroll listener; 0 is the header row holding the search
     * hint bar, so the pinned section label stays hidden there.
     */
    private int position = 0;

    /**
     * Starts the picker for a result; the chosen community comes back to the caller's
     * onActivityResult under "community". A null activity is ignored.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, CommunitySwitchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult; a null
     * fragment is ignored.
     */
    public static void actionActivityForResult(androidx.fragment.app.Fragment fragment,
                                               int requestCode) {
        if (fragment == null)
            return;

        Intent intent = new Intent(fragment.getContext(),
                CommunitySwitchActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switch);

        // Order matters: initViews creates the list and adapter that every later step touches, and
        // initData puts the nearby placeholder section in place before the first cache load.
        initViews();

        initListener();

        initData();

        loadData();

        // Unlike findNearbyMixCommunity, this request is sent without setRestCallback.
        requestData();

        // The helper must exist before onRelocate, which calls locate on it once location
        // permission is held.
        mMapHelper = new MapHelper(this);
        onRelocate();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onStop() {
        // Stops location work when the screen is no longer visible; onDestroy additionally stops
        // any pending locate.
        if (null != mMapHelper) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != mNotifier) {
            // Unregisters the cache observer so onContentDirty no longer reloads after
            // destruction.
            mNotifier.unregister();
        }

        if (null != mMapHelper) {
            mMapHelper.stopLocate();
        }
        super.onDestroy();
    }

    /**
     * Leaves search mode when the search toolbar is up: the view is collapsed, the keyword box
     * disabled, the hint bar restored and the nearby section re-added; otherwise the activity
     * closes without setting a result.
     */
    private void onBack() {
        if (mSearchToolbar.getVisibility() == View.VISIBLE) {
            mSvSearchView.onActionViewCollapsed();
            mSearchToolbar.setVisibility(View.GONE);
            mEtSearchKeyword.setEnabled(false);
            mEtSearchKeyword.clearFocus();
            showSearchHintBar();
            // initData only re-adds the nearby section when mKeyWord is empty; collapsing the
            // SearchView clears its query text, which also fires the text watcher and starts a
            // fresh unfiltered load.
            initData();
            mAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    /**
     * Shared by both toolbars so the navigation arrow behaves like the system back button.
     */
    private View.OnClickListener mNavigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBack();
        }
    };

    /**
     * Builds both toolbars, the search field, and the list with a header that hosts the search
     * hint bar, plus a letter index bar with its preview bubble.
     */
    private void initViews() {
        mInflater = LayoutInflater.from(this);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this));

        mSearchToolbar = (Toolbar) findViewById(R.id.search_tool_bar);
        mSearchToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this));

        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        mSvSearchView.onActionViewCollapsed();
        mSvSearchView.setQueryHint(getString(R.string.menu_search));
        // search_src_text is the EditText inside the SearchView; the text watcher in initListener
        // attaches to it.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        mEtSearchKeyword.setEnabled(true);

        mSearchHintBar = new SearchHintBar(this);
        mSearchHintBar.setSearchHint(R.string.search_hint);
        mHeader = new LinearLayout(this);
        // Called before mListView, mAdapter and mTvSection are assigned, which is why
        // showSearchHintBar null-checks them.
        showSearchHintBar();
        mListView = (LetterSectionsListView) findViewById(R.id.listView);
        // The header occupies list position 0; onItemClick uses getItemAtPosition, which accounts
        // for the header, rather than indexing the adapter directly.
        mListView.addHeaderView(mHeader);

        mIndexBarView = (IndexBarView) mInflater.inflate(R.layout.layout_index_bar_view, mListView, false);
        mPreviewTextView = mInflater.inflate(R.layout.layout_sectionlistview_preview, mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);

        mAdapter = new CommunitySectionsAdapter(this, mListView, mHeader, mIndexBarView);
        mAdapter.setData(this.mCommunities);
        mAdapter.setOnCommunityListener(this);

        mListView.setIndexBarVisibility(true);
        mListView.setAdapter(mAdapter);
        mTvSection = (TextView) findViewById(R.id.include_section);
    }

    /**
     * Switches the list to browse mode: index bar on, pinned label restored if already scrolled
     * past the header, adapter told the hint bar is shown, and the bar re-added to the header. The
     * bar can only have one parent, so the header must be empty here; hideSearchHintBar empties
     * it.
     */
    private void showSearchHintBar() {
        isShowSearchHintBar = true;
        if (mTvSection != null) {
            mTvSection.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        }

        if (mListView != null) {
            mListView.setIndexBarVisibility(true);
        }

        if (mAdapter != null) {
            mAdapter.setShowSearchHintBar(true);
        }

        mHeader.addView(mSearchHintBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Search-mode counterpart: hides the index bar and pinned label and empties the header.
     */
    private void hideSearchHintBar() {
        isShowSearchHintBar = false;

        if (mTvSection != null) {
            mTvSection.setVisibility(View.GONE);
        }

        if (mListView != null) {
            mListView.setIndexBarVisibility(false);
        }

        if (mAdapter != null) {
            mAdapter.setShowSearchHintBar(false);
        }

        mHeader.removeAllViews();
    }

    private void initListener() {
        mSearchHintBar.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mToolbar.setNavigationOnClickListener(mNavigationOnClickListener);
        mSearchToolbar.setNavigationOnClickListener(mNavigationOnClickListener);
        // Registers for changes to the community cache URI; each change calls onContentDirty,
        // which reloads. onDestroy unregisters it.
        mNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.COMMUNITY, this).register();

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only acts when the first visible row changes, not on every scroll callback.
                if (position != firstVisibleItem) {
                    position = firstVisibleItem;
                    if (position > 0) {
                        // Example: with the header at 0, scrolling so row 3 is first asks the
                        // adapter for row 3's section title and puts it in the pinned label, which
                        // is visible only in browse mode.
                        String section = mAdapter.getSection(firstVisibleItem);
                        mTvSection.setVisibility(isShowSearchHintBar ? View.VISIBLE: View.GONE);
                        mTvSection.setText(section);
                    } else {
                        mTvSection.setVisibility(View.GONE);
                    }
                }
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, reruns the cache query with the new
                // keyword.
                mKeyWord = editable == null ? "" : editable.toString();
                loadData();
            }
        });
    }


    /**
     * Moves the nearby section to the front of mCommunities in place when there is no keyword, or
     * just drops it while searching. Example: {A, B} with an empty keyword becomes {nearby, A, B};
     * with keyword "x" it stays {A, B}.
     */
    private void initData() {
        mCommunities.remove(mKeyNearBy);
        if (Utils.isNullString(mKeyWord)) {
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<String, List<CommunityModel>>();
            if (mNearByCommunities.size() == 0) {
                // A blank CommunityModel keeps the nearby section visible before any location
                // result; onItemClick only returns models whose id is non-null.
                mNearByCommunities.add(new CommunityModel());
            }

            // The shared list is stored by reference, so a later clear-and-add in onRestComplete
            // changes this entry too.
            communities.put(mKeyNearBy, mNearByCommunities);
            communities.putAll(mCommunities);
            // Copying back into the existing map keeps the object the adapter holds while placing
            // the nearby key first.
            mCommunities.clear();
            mCommunities.putAll(communities);
        }
    }

    private void loadData() {
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }

        mLoadTask = new WeakAsyncTask<Object, Object, LinkedHashMap<String, List<CommunityModel>>, Object>(this) {
            @Override
            protected LinkedHashMap<String, List<CommunityModel>> doInBackground(Object o, Object... params) {
                // Both queries run on the background thread with mKeyWord as read when the task
                // runs, not when it was created.
                LinkedHashMap<String, List<CommunityModel>> relatedCommunity = CommunityCache.getUserRelatedCommunity(CommunitySwitchActivity.this, mKeyWord);
                LinkedHashMap<String, List<CommunityModel>> list = CommunityCache.getCommunitiesOrderByCapitalPinyin(CommunitySwitchActivity.this, false, mKeyWord);

                // Related results arrive grouped; all groups are flattened into one "my address"
                // section placed ahead of the letter sections. Example: related {x:[c1],
                // y:[c2,c3]} and letters {A:[a1]} give {myAddress:[c1,c2,c3], A:[a1]}.
                if (relatedCommunity != null && relatedCommunity.size() != 0) {
                    LinkedHashMap<String, List<CommunityModel>> tmp = new LinkedHashMap<>();
                    Iterator it = relatedCommunity.keySet().iterator();
                    List<CommunityModel> mRelatedCommunity = new ArrayList<>();
                    while (it.hasNext()) {
                        mRelatedCommunity.addAll(relatedCommunity.get(it.next()));
                    }

                    tmp.put(mKeyRelated, mRelatedCommunity);
                    tmp.putAll(list);
                    list = tmp;
                }
                return list;
            }

            @Override
            protected void onPostExecute(Object o, LinkedHashMap<String, List<CommunityModel>> linkedHashMap) {
                super.onPostExecute(o, linkedHashMap);
                // Replaces the map object, so the adapter must be given it again below; initData
                // then prepends the nearby section when not searching.
                mCommunities = linkedHashMap;
                initData();
                mAdapter.setData(mCommunities);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        };

        ThreadUtil.executeAsyncTask(mLoadTask);
    }

    private void requestData() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        executeRequest(request.call());
    }

    /**
     * Sends the located coordinates; with setRestCallback(this) the answer reaches onRestComplete,
     * and errors or a quit state reach onRestError or onRestStateChanged.
     */
    private void findNearbyMixCommunity(double longitude, double latitude) {
        FindNearbyMixCommunityCommand command = new FindNearbyMixCommunityCommand();
        command.setLongitude(longitude);
        command.setLatitude(latitude);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = mListView.getItemAtPosition(position);

        // The header row yields null here, and models with a null id are skipped, so only a real
        // community closes the screen.
        if (item != null) {
            CommunityModel communityBriefDTO = (CommunityModel) item;
            if (communityBriefDTO.getId() != null) {
                Intent intent = new Intent();
                intent.putExtra("community", communityBriefDTO);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        loadData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
                                  RestResponseBase response) {
        // The cast assumes the reporting request is the nearby one, the only request this code
        // registers the callback on.
        FindNearbyMixCommunityRestResponse restResponse = (FindNearbyMixCommunityRestResponse) response;
        CommunityInfoDTO dto = restResponse.getResponse();

        // With a result, the nearby section is rebuilt to hold exactly that one community and
        // moved to the front, whether or not a keyword is set; a null result leaves the list and
        // locate status unchanged.
        if (dto != null) {
            mCommunities.remove(mKeyNearBy);
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<String, List<CommunityModel>>();
            mNearByCommunities.clear();
            mNearByCommunities.add(CommunityHelper.wrap(dto));

            communities.put(mKeyNearBy, mNearByCommunities);
            communities.putAll(mCommunities);
            mCommunities.clear();
            mCommunities.putAll(communities);

            mAdapter.setData(mCommunities);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // 2: located
            mAdapter.setLocateStatus(2);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        findNearByMixCommunityFailed();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,
                                   RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                findNearByMixCommunityFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void locateResult(LocationMsg msg) {
        // Locating stops on the first result, so one fix produces at most one nearby request.
        mMapHelper.stopLocate();
        int locateType = msg.getLocateType();
        // 61: GPS, 161: network, 66: offline location
        if (locateType == 61
                || locateType == 161
                || locateType == 66) {
            findNearbyMixCommunity(msg.getLongitude(), msg.getLatitude());
        } else {
            // Any other locate type counts as failure.
            findNearByMixCommunityFailed();
        }
    }

    @Override
    public void onRelocate() {
        if (PermissionUtils.hasPermissionForLocation(this)) {
            // 0: locating
            mAdapter.setLocateStatus(0);
            mMapHelper.locate(this);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mAdapter.setLocateStatus(1);
                        }
                    })
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Request code 0 is only passed through; onPermissionGranted and
                            // onPermissionDenied ignore it.
                            PermissionUtils.requestPermissions(CommunitySwitchActivity.this, PermissionUtils.PERMISSION_LOCATION, 0);
                        }
                    })
                    .create().show();
        }
    }

    private void findNearByMixCommunityFailed() {
        // Restores the nearby section, a placeholder if it is empty, when no keyword is set, then
        // rebinds the list before marking location as failed.
        initData();
        mAdapter.setData(mCommunities);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // 1: locate failed
        mAdapter.setLocateStatus(1);
    }

    @Override
    public void onClick(View view) {
        mSearchToolbar.setVisibility(View.VISIBLE);
        mSvSearchView.onActionViewExpanded();
        mEtSearchKeyword.setEnabled(true);
        mEtSearchKeyword.requestFocus();
        hideSearchHintBar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils dispatches to onPermissionGranted or onPermissionDenied when it handles
        // the result; otherwise the base class gets it.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Once granted, locating restarts from the permission check, which now passes.
        onRelocate();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Refusal is shown as locate failure, the same status as cancelling the dialog.
        mAdapter.setLocateStatus(1);
    }
}
