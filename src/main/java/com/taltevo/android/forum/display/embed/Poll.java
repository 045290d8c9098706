/*
 * Compact poll card that shows the vote count and a hint line, and opens the post detail screen
 * when tapped. bindView first reads the embedded JSON as a PollShowResultResponse and takes its
 * poll. If that yields nothing, it parses the same JSON directly as a PollDTO, so both shapes of
 * payload are accepted.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.modual.poll.PollConstants;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

public class Poll extends PostView implements PollConstants {
    private TextView number;
    private TextView hint;

    /**
     * Opens PostDetailActivity for the current post's forum id and post id. It reads post at click
     * time, so it always targets whichever post was bound last.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            PostDetailActivity.actionActivity(context, post.getPostDTO().getForumId(), post.getPostDTO().getId());
        }
    };

    public Poll(Activity context, PostHandler handler, byte entityType) {
        super(context, handler, entityType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_poll, null);
        view.setOnClickListener(mMildClickListener);

        number = (TextView) view.findViewById(R.id.stub_object_data_vote_number);
        hint = (TextView) view.findViewById(R.id.stub_object_data_vote_hint);
        return view;
    }

    @Override
    public void bindView() {
        // First attempt: the JSON is treated as a result response wrapping the poll.
        PollShowResultResponse showResultResponse = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
        PollDTO pollDTO = null;
        if (null != showResultResponse) {
            pollDTO = showResultResponse.getPoll();
        }

        // Fallback used when the wrapper is missing or has no poll: the same JSON is read as a
        // bare PollDTO.
        if (null == pollDTO) {
            pollDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollDTO.class);
        }

        if (null != pollDTO) {
            // A missing count is shown as 0 rather than left with the layout's default text.
            if (null != pollDTO.getPollCount()) {
                number.setText(context.getString(R.string.stub_object_data_vote_number, pollDTO.getPollCount()));
            } else {
                number.setText(context.getString(R.string.stub_object_data_vote_number, 0));
            }

            // A voter status of 1 selects the forum_wanna_poll string; any other non-null value
            // selects forum_poll_detail. A null status leaves the hint text untouched.
            if (null != pollDTO.getPollVoterStatus()) {
                hint.setText(pollDTO.getPollVoterStatus() == 1 ? context.getString(R.string.forum_wanna_poll) : context.getString(R.string.forum_poll_detail));
            }
        }
    }
}
