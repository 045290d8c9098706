/*
 * Shows the chat records of one past conversation. actionActivity starts FragmentLaunch with the
 * keys "id" and "displayName", and onViewCreated reads the same keys from the fragment arguments.
 * onViewCreated then builds the list and issues a single request. onRestComplete appends records
 * to mChatRecordList, which the adapter shares, wrapping them in locally built system lines:
 * [start time, opening notice, records..., time, closing notice]. mProgress switches between the
 * content and the empty state.
 */
package com.taltevo.android.modual.hotlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.hotlines.adapter.HistoryConversationsAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.hotline.ListConversationRecordsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.ChatRecordDTO;
import com.taltevo.rest.servicehotline.ConversationsDTO;
import com.taltevo.rest.servicehotline.ListConversationRecordsCommand;
import com.taltevo.rest.servicehotline.ListConversationRecordsRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @Desc 历史会话列表展示
 */
public class HistoryConversationsFragment extends BaseFragment implements UiProgress.Callback, RestCallback {

    /**
     * Conversation id taken from the arguments; it defaults to 0 when absent.
     */
    public Long mId;
    /**
     * The same instance is given to the adapter and is appended to, never replaced.
     */
    public List<ChatRecordDTO> mChatRecordList;
    public HistoryConversationsAdapter mAdapter;
    public UiProgress mProgress;
    /**
     * Only ever set to 1, so with PAGE_SIZE 999 one request covers up to 999 records.
     */
    public Integer mPageNo = 1;
    public final static int PAGE_SIZE = 999;

    public RelativeLayout mLayoutRoot;
    public LinearLayout mLayoutContent;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Tags the request so that onRestComplete can pick out its response.
     */
    public static final int REST_ID_LIST_CONVERSATION_RECORD = 4;

    // Message type used for locally inserted system lines (time stamps, start/end notices)
    private static final byte MESSAGE_SYSTEM_TYPE = 4;

    public HistoryConversationsFragment() {
        this.mChatRecordList = new ArrayList<>();
    }

    public static void actionActivity(Context context, String title, long id) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HistoryConversationsFragment.class.getName());
        intent.putExtra("displayName", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Result arrives asynchronously in onRestComplete through the callback set here.
     */
    private void listConversationRecords(Long id) {
        ListConversationRecordsCommand cmd = new ListConversationRecordsCommand();
        cmd.setId(id);
        cmd.setPageSize(PAGE_SIZE);
        cmd.setPageNo(mPageNo);
        ListConversationRecordsRequest request = new ListConversationRecordsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_CONVERSATION_RECORD);
        executeRequest(request.call());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history_conversations, container, false);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null response returns before any UI change.
        if (response == null) {
            return true;
        }
        if (request.getId() == REST_ID_LIST_CONVERSATION_RECORD) {
            ListConversationRecordsRestResponse rspResponse = (ListConversationRecordsRestResponse) response;

            if (rspResponse.getResponse() != null) {
                ConversationsDTO conversationsDTO = rspResponse.getResponse().getDto();

                // Opening pair: one line that carries only the conversation's start time, then one
                // line holding a fixed notice text.
                if (conversationsDTO != null) {
                    ChatRecordDTO dto1 = new ChatRecordDTO();
                    dto1.setSendTime(conversationsDTO.getStartTime());
                    dto1.setMessageType(MESSAGE_SYSTEM_TYPE);
                    mChatRecordList.add(dto1);

                    ChatRecordDTO dto2 = new ChatRecordDTO();
                    dto2.setMessage("\u4f1a\u8bdd\u5f00\u59cb");
                    dto2.setMessageType(MESSAGE_SYSTEM_TYPE);
                    mChatRecordList.add(dto2);
                }

                if (CollectionUtils.isNotEmpty(rspResponse.getResponse().getChatRecordList())) {
                    List<ChatRecordDTO> responseList = rspResponse.getResponse().getChatRecordList();
                    // Reverses the server list in place before appending; for example, [c, b, a]
                    // is shown as a, b, c.
                    Collections.reverse(responseList);
                    mChatRecordList.addAll(responseList);
                }

                // Closing pair, added only when a DTO is present; its time line also takes
                // getStartTime.
                if (conversationsDTO != null) {
                    ChatRecordDTO dto3 = new ChatRecordDTO();
                    dto3.setSendTime(conversationsDTO.getStartTime());
                    dto3.setMessageType(MESSAGE_SYSTEM_TYPE);
                    mChatRecordList.add(dto3);

                    ChatRecordDTO dto4 = new ChatRecordDTO();
                    dto4.setMessage("\u60a8\u7684\u4f1a\u8bdd\u5df2\u8d85\u65f6\uff0c\u7cfb\u7edf\u81ea\u52a8\u5173\u95ed");
                    dto4.setMessageType(MESSAGE_SYSTEM_TYPE);
                    mChatRecordList.add(dto4);
                }
                // Passes the list to the adapter after every row has been added, so the system
                // lines and records show together.
                mAdapter.setChatRecordList(mChatRecordList);
                mProgress.loadingSuccess();
            } else {
                // A response with no body shows the empty state instead of the list.
                mProgress.loadingSuccessButEmpty();
            }
            return false;
        }
        return false;
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Reloads page 1 for the same conversation id.
        mPageNo = 1;
        listConversationRecords(mId);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Errors change no UI state here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null, which holds when the fragment is started through
        // actionActivity and FragmentLaunch.
        mId = getArguments().getLong("id", 0L);
        mActionBarTitle = getArguments().getString("displayName");
        setTitle(mActionBarTitle);

        mLayoutRoot = (RelativeLayout) view.findViewById(R.id.layout_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh is disabled because the data is loaded once.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list_conversations);
        mLayoutContent = (LinearLayout) view.findViewById(R.id.layout_content);
        mAdapter = new HistoryConversationsAdapter(getActivity(), mChatRecordList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mLayoutContent, View.GONE);
        // The content is marked loaded at once so the list area shows while the request is in
        // flight.
        mProgress.loadingSuccess();

        // Must come after mAdapter and mProgress are created, since onRestComplete uses both.
        listConversationRecords(mId);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }
}
