/*
 * Runs a keyword search over forum posts that restarts on every edit of the search box and loads
 * more pages as the user scrolls to the bottom. onCreateView wraps the list in a UiSceneView that
 * starts on the empty scene, and reads the search scope and forum id from the hosting activity's
 * intent. onViewCreated then builds the adapter, footer and listeners. search() sends one request
 * at a time, gated by the LoadingFooter state, with the current keyword and pageAnchor.
 * onRestComplete drops any response whose request is not the latest mSearchRequest, replaces or
 * extends postDTOs, and sets the footer to Idle or TheEnd from the returned next-page anchor.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.adapter.PostResultAdapter;
import com.taltevo.android.rest.forum.SearchRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.SearchRestResponse;
import com.taltevo.rest.ui.forum.SearchTopicBySceneCommand;

import java.util.ArrayList;
import java.util.List;

public class PostSearchFragment extends BaseFragment implements RestCallback {

    /**
     * Intent extra keys; parseArgument reads them back from the hosting activity's intent, not
     * from fragment arguments.
     */
    private static final String KEY_ACTION_TYPE = "key_action_type";
    private static final String KEY_TARGET_FORUM = "key_target_forum";

    /**
     * Search scopes: search() sends flag 1 for ACTION_TYPE_GLOBAL and 0 for any other value, so
     * ACTION_TYPE_LOCAL and unknown values search alike.
     */
    public static final int ACTION_TYPE_GLOBAL = 1;
    public static final int ACTION_TYPE_LOCAL = 2;

    private ListView listView;
    private CleanableEditText tvSearch;
    private PostResultAdapter adapter;
    private LoadingFooter loadingFooter;
    private FrameLayout mFrameContainer;
    /**
     * Results shown in the list: cleared when a first-page response arrives and extended by each
     * later page.
     */
    private List<PostDTO> postDTOs = new ArrayList<>();

    private int actionType = ACTION_TYPE_GLOBAL;
    private long forumId;
    /**
     * Anchor of the next page to request, where null means the first page; reset to null on each
     * keyword change and replaced by the server's next-page anchor on each accepted response.
     */
    private Long pageAnchor = null;
    private String keyword = "";
    private UiSceneView mUiSceneView;
    /**
     * Most recent request sent; onRestComplete compares against it to skip responses of superseded
     * searches.
     */
    private SearchRequest mSearchRequest;

    /**
     * Starts FragmentLaunch with this class name under fragmentName plus the scope and forum id,
     * which parseArgument later reads from that activity's intent.
     */
    public static void actionActivity(Context context, int actionType, long forumId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostSearchFragment.class.getName());
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_TARGET_FORUM, forumId);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_search, container, false);
        listView = (ListView) view.findViewById(R.id.list_shots);
        tvSearch = (CleanableEditText) view.findViewById(R.id.txt_search);
        mFrameContainer = (FrameLayout) view.findViewById(R.id.frame_container);
        // The scene view takes the list so it can switch between it and the empty, loading and
        // failed states; it starts as EMPTY because nothing is searched until text is typed.
        mUiSceneView = new UiSceneView(getActivity(), listView);
        mFrameContainer.addView(mUiSceneView.getView());
        mUiSceneView.setEmptyMsg(R.string.empty_result);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

        // Reads the scope here, before any search can run, since search() is only started from
        // listeners set up in onViewCreated.
        parseArgument();
        setTitle(R.string.button_search);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new PostResultAdapter(getActivity(), postDTOs);
        loadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter and marked not selectable, so taps on it are not
        // item clicks; it adds one to the list's item count, which the paging check in onScroll
        // allows for.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition maps the position through the list's header and footer views;
                // a post with no id opens nothing.
                PostDTO post = (PostDTO)listView.getItemAtPosition(position);
                if (null != post && null != post.getId()) {
                    ForumHelper.gotoDetail(getActivity(), post);
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // True only while a finger drags the list, so onScroll calls caused by layout or data
            // changes do not fetch pages; during a fling it keeps its value until the list goes
            // idle.
            private boolean isUserOperation;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        isUserOperation = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isUserOperation = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isUserOperation && (loadingFooter.getState() != LoadingFooter.State.Loading && loadingFooter.getState() != LoadingFooter.State.TheEnd)) {
                    // For example, with 15 posts plus the footer, firstVisibleItem 10 and
                    // visibleItemCount 6 give 16 >= 16, so the next page loads; when only the
                    // footer is present, totalItemCount is 1, which equals header plus footer
                    // count, so nothing loads.
                    if ((firstVisibleItem + visibleItemCount >= totalItemCount)
                            && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                            && adapter.getCount() > 0) {
                        search();
                    }
                }
            }
        });

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change resets the footer to Idle and the anchor to null before searching,
                // so search() is not blocked by a previous Loading or TheEnd state and asks for
                // page one. A response from an older request that arrives later is ignored.
                keyword = s == null ? "" : s.toString();
                loadingFooter.setState(LoadingFooter.State.Idle);
                pageAnchor = null;
                search();
            }
        });
    }

    private void parseArgument() {
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_GLOBAL);
        forumId = getActivity().getIntent().getLongExtra(KEY_TARGET_FORUM, 0);
    }

    private void search() {
        // loadingFooter is created in onViewCreated, so calls made before then return without
        // searching.
        if (null == loadingFooter) {
            return;
        }
        // Any state but Idle blocks the call, which keeps one request in flight and stops paging
        // after TheEnd.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        // An empty keyword sends nothing; the footer stays Idle and the list keeps what it showed
        // before.
        if(Utils.isNullString(keyword)) {
            loadingFooter.setState(LoadingFooter.State.Idle);
            return;
        }

        SearchTopicBySceneCommand command = new SearchTopicBySceneCommand();
        command.setQueryString(keyword);
        command.setPageAnchor(pageAnchor);
        command.setSceneToken(SceneHelper.getToken());
        if (actionType == ACTION_TYPE_GLOBAL) {
            command.setSearchFlag(1);
        } else {
            command.setSearchFlag(0);
        }
        SearchRequest request = new SearchRequest(getActivity(), command);
        request.setRestCallback(this);
        // Recorded before executing so that responses to any earlier request are discarded in
        // onRestComplete.
        mSearchRequest = request;
        // Loading is set before the call so that scroll events during the request cannot start
        // another page.
        loadingFooter.setState(LoadingFooter.State.Loading);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A stale response returns true without touching the list or the footer.
        if (request != mSearchRequest) {
            return true;
        }
        // A null anchor on the command that was sent marks a first-page request, so the old
        // results are dropped before the new ones are added.
        if (((SearchTopicBySceneCommand)request.getCommand()).getPageAnchor() == null) {
            postDTOs.clear();
        }
        List<PostDTO> postdtos = ((SearchRestResponse) response).getResponse().getPosts();
        pageAnchor = ((SearchRestResponse) response).getResponse().getNextPageAnchor();
        if (pageAnchor == null) {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        // For example, 20 posts with a non-null next anchor leave the footer Idle for another
        // page; 20 posts with a null anchor, or no posts at all, set TheEnd.
        if (postdtos != null && postdtos.size() > 0) {
            if (pageAnchor == null) {
                loadingFooter.setState(LoadingFooter.State.TheEnd);
            } else {
                loadingFooter.setState(LoadingFooter.State.Idle);
            }
            postDTOs.addAll(postdtos);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
            // An empty page after earlier pages keeps the list visible; the empty scene appears
            // only when no results are held at all.
            mUiSceneView.updateUIStatus(postDTOs.isEmpty() ? UiSceneView.UiScene.EMPTY : UiSceneView.UiScene.LOADING_SUCCESS);
        }
        // notifyDataSetChanged is skipped once the fragment is no longer attached.
        if (isAdded()) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The footer keeps its Loading state, so only a keyword change, which resets it to Idle,
        // starts another search.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                // Shows the loading scene while a request runs; other states change nothing here.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                break;
        }
    }
}
