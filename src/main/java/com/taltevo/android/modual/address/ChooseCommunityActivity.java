/*
 * Lets the user pick a community in one city and hands back its id and name as the activity
 * result. On create it asks the server, through mHandler, for the communities of the city id
 * passed in the intent. Results go into two shared lists, groups and items, which back a
 * pinned-section list with one header row per first letter and a side bar of those letters. Typing
 * in the search box queries AuthCommunityCache on a background thread and rebuilds the same lists
 * on the UI thread. Request state drives the Progress overlay, whose retry callbacks repeat the
 * server search.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandAdapter;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.vendor.modual.park.widget.SideBar;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseCommunityActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, Progress.Callback, SideBar.OnTouchingLetterChangedListener {
    private FrameLayout mRootContainer;
    private LinearLayout mContentContainer;
    private Progress mProgress;
    /**
     * Connects AuthHandler to this activity: the requests it builds run through executeRequest,
     * and completed responses go to onRequestComplete.
     */
    private AuthHandler mHandler = new AuthHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        // Left empty because loading is shown from onStateChanged instead.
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
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            // RUNNING shows loading, QUIT shows the network-blocked state and DONE shows success;
            // other states leave the overlay as it is.
            switch (restState) {
                case RUNNING:
                    mProgress.loading();
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    mProgress.loadingSuccess();
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int resultCode) {

        }
    };
    /**
     * Read from the intent in loadData, 0 when the extra is missing, and reused by both retry
     * callbacks.
     */
    private long mCityId;
    private CleanableEditText mEtSearch;
    private BrandAdapter mAdapter;

    /**
     * Latest search text. It stays null until the search box first changes, and loadData passes it
     * to the server search as it is.
     */
    protected String mKeyword;
    private PinnedSectionListView mListView;
    /**
     * Upper-case first letters that already have a header row, in order of first appearance; the
     * same order is given to the side bar.
     */
    private ArrayList<String> groups = new ArrayList<String>();
    private SideBar mSideBar;
    private TextView mDialog;

    /**
     * Callback for the server search. A non-empty result is cached for the typed search, rebuilds
     * both lists and replaces the adapter; an empty result only shows the empty state and keeps the old rows.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        List<CommunityDoc> communities = ((SearchCommunitiesRestResponse) response).getResponse();
        if(CollectionUtils.isNotEmpty(communities)){
            // kept under the search's key, where search() looks the typed name up
            AuthCommunityCache.updateAll(this, request.getApiKey(), communities);
            groups.clear();
            items.clear();
            loadCommunities(communities);
            mAdapter = new BrandAdapter(this, -1, items);
            mListView.setAdapter(mAdapter);
            mProgress.loadingSuccess();
        }else{
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Appends to groups and items without clearing them, so callers clear both first. Rows follow
     * input order and are not regrouped: names whose sort keys start with B, A and B give header
     * B, the first name, header A, then the second and third names, so the third row sits under
     * header A.
     */
    private void loadCommunities(List<CommunityDoc> communities) {
        if(CollectionUtils.isNotEmpty(communities)){
            for (CommunityDoc doc : communities) {
                // A community with no name gets no row and no header.
                if(Utils.isNullString(doc.getName())){
                    continue;
                }
                String name = doc.getName().trim();
                String letter = PinyinUtil.getSortKey(name);
                // With an empty sort key no header is added, but the community row is still added
                // below the previous header.
                if(!Utils.isNullString(letter)) {
                    String group = letter.substring(0, 1).toUpperCase();
                    if(!groups.contains(group)){
                        groups.add(group);
                        Item item = new Item();
                        item.type = 0;
                        item.text = group;
                        items.add(item);
                    }
                }
                Item item = new Item();
                item.type = 1;
                item.text = name;
                item.parentId = doc.getId();
                items.add(item);
            }
            // The side bar is only hidden here and never made visible again.
            if(CollectionUtils.isNotEmpty(groups)){
                mSideBar.setB((String[]) groups.toArray(new String[groups.size()]));
            }else{
                mSideBar.setVisibility(View.GONE);
            }
        }else{
            // An empty input shows the empty state and leaves the lists as they are.
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Rows behind the adapter; the click listener indexes into this list by list position.
     */
    private ArrayList<Item> items = new ArrayList<Item>();

    /**
     * The context must be an Activity because of the cast. The caller receives the result under
     * request code 99, with key_community_id and key_community_name in the intent.
     */
    public static void actionActivity(Context context, long cityId){
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        intent.putExtra("cityId", cityId);
        ((Activity) context).startActivityForResult(intent, 99);
    }

    /**
     * Views are set up first because initListeners and loadData use mListView, mSideBar and
     * mProgress.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_community);
        initViews();
        initListeners();
        loadData();
    }

    private void loadData() {
        mCityId = getIntent().getLongExtra("cityId", 0L);
        mHandler.searchCommunities(mCityId, mKeyword);
    }

    private void initViews() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);

        // The overlay covers the content container inside the root and shows loading until the
        // first request reports its state.
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();

        mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
        mEtSearch.addTextChangedListener(searchTextWatcher);
        mEtSearch.setHint("请输入小区");

        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(R.id.dialog);
        mListView = (PinnedSectionListView) findViewById(R.id.list);
        mSideBar.setTextView(mDialog);
        mListView.setShadowVisible(false);
    }

    /**
     * Only afterTextChanged acts; empty text becomes "", so search never receives null from here.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            mKeyword = !TextUtils.isEmpty(s) ? s.toString() : "";
            search(mKeyword);
        }
    };

    /**
     * Stores the keyword, then on a new thread queries the cache only if no later keystroke has
     * replaced mKeyword by the time the thread runs. The check happens once, before the query, so
     * a query that has already started still posts its result. List changes happen on the UI
     * thread. An existing adapter is only notified, because items was refilled in place.
     */
    private void search(final String keyword) {
        synchronized (mKeyword) {
            mKeyword = keyword;
        }
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(keyword.equals(mKeyword)){
                    final List<CommunityDoc> communityDocs = AuthCommunityCache.searchCommunity(ChooseCommunityActivity.this, mHandler.getCommunityApiKey(), keyword);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(CollectionUtils.isNotEmpty(communityDocs)){
                                groups.clear();
                                items.clear();
                                loadCommunities(communityDocs);
                                if (mAdapter == null) {
                                    mAdapter = new BrandAdapter(ChooseCommunityActivity.this, -1, items);
                                    mListView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProgress.loadingSuccess();
                            }else{
                                // An empty cache result shows the empty state but leaves the old
                                // rows in the list.
                                mProgress.loadingSuccessButEmpty();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    private void initListeners() {

        // The list has no header views, so position indexes items directly. Header rows (type 0)
        // are ignored, and a community row ends the activity with its id and name.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Item item = items.get(position);
                    if (item.type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("key_community_id", item.parentId);
                        intent.putExtra("key_community_name", item.text);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

            }
        });

        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Does nothing until an adapter is set. It jumps to the header whose letter matches
        // the touched one, and -1 means there is no such header.
        if (mAdapter == null) return;
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) mListView.setSelection(position);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        mHandler.searchCommunities(mCityId, mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.searchCommunities(mCityId, mKeyword);
    }
}
