/*
 * Lets the user pick the visible scope of a bulletin from a single-choice list, then returns the
 * pick to the calling activity. onViewCreated shows the cached scopes at once, then asks the
 * server for fresh ones. A non-empty reply overwrites the cache and replaces the list; an empty or
 * null reply keeps what is shown. showScopes fills mScopes and mNames in step, and mNames backs
 * the adapter, so a click position indexes mScopes directly. setResult converts null fields to
 * zeros and finishes the activity.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The visible scope of a bulletin, one of the scopes the user may post to: the cached scopes show
 * at once and the server's replace them; the current scope (a forum id) starts checked, and a tap
 * hands the chosen one back (key_id, key_display, key_visible_region_id, key_visible_region_type).
 */
public class PostVisibleScopeChoosenForBulletinFragment extends BaseFragment implements RestCallback {

    /**
     * The fragment arguments carry the current scope, which is compared against each scope's forum
     * id.
     */
    private static final String KEY_SCOPE_ID = "key_scope_id";
    /**
     * Request id set on the scope request; no other request is sent from here.
     */
    private static final int REST_GET_POST_SCOPE = 1;

    private final List<TopicScopeDTO> mScopes = new ArrayList<>();
    /**
     * The adapter's backing list: showScopes changes it in place and then notifies the adapter, so
     * it must never be replaced.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;
    private long mScopeId;

    /**
     * Launches the fragment through FragmentLaunch; the caller reads the chosen scope from the
     * activity result.
     */
    public static Intent buildIntent(Context context, long scopeId) {
        Bundle args = new Bundle();
        args.putLong(KEY_SCOPE_ID, scopeId);
        return FragmentLaunch.newIntent(context, PostVisibleScopeChoosenForBulletinFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bulletin_visible_scope, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("可见范围");
        // Missing arguments fall back to 0, which then matches only a scope whose forum id is 0.
        mScopeId = getArguments() == null ? 0 : getArguments().getLong(KEY_SCOPE_ID, 0);
        mListView = (ListView) view.findViewById(R.id.list_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, mNames);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                setResult(mScopes.get(position));
            }
        });
        // Shows the cache before the network reply so the list is not blank; a cache that returns
        // null simply shows nothing.
        showScopes(TopicSendScopeCache.get(getActivity()));
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // The scope type sent is fixed to "discovery".
        cmd.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(getActivity(), cmd);
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Only the leaves of the scope tree can be chosen. */
    private void showScopes(List<TopicScopeDTO> scopes) {
        mScopes.clear();
        mNames.clear();
        if (scopes != null) {
            for (TopicScopeDTO scope : scopes) {
                // Keeps scopes whose flag is null or non-zero; only a flag equal to 0 drops the
                // row.
                if (scope.getLeafFlag() == null || scope.getLeafFlag() != 0) {
                    mScopes.add(scope);
                    mNames.add(scope.getName());
                }
            }
        }
        // The adapter is notified before the check marks are set, so setItemChecked works on the
        // new rows.
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mScopes.size(); i++) {
            // A null forum id is never checked. Otherwise the Long is unboxed and compared by
            // value with mScopeId, and every match is checked.
            if (mScopes.get(i).getForumId() != null && mScopes.get(i).getForumId() == mScopeId) {
                mListView.setItemChecked(i, true);
            }
        }
    }

    private void setResult(TopicScopeDTO scope) {
        Intent intent = new Intent();
        // Each null field becomes 0 of the type the caller reads back: long for the ids and byte
        // for the region type.
        intent.putExtra("key_id", scope.getForumId() == null ? 0L : scope.getForumId().longValue());
        intent.putExtra("key_display", scope.getName());
        intent.putExtra("key_visible_region_id", scope.getVisibleRegionId() == null ? 0L : scope.getVisibleRegionId().longValue());
        intent.putExtra("key_visible_region_type", scope.getVisibleRegionType() == null ? (byte) 0 : scope.getVisibleRegionType().byteValue());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<TopicScopeDTO> scopes = ((ForumGetTopicSentScopesRestResponse) response).getResponse();
        // An empty reply is ignored, so it never wipes out a good cache.
        if (scopes != null && !scopes.isEmpty()) {
            TopicSendScopeCache.updateAll(getContext(), scopes);
            showScopes(scopes);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
