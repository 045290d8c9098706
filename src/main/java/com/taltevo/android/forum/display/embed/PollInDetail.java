/*
 * Full poll view for the post detail screen: a title, the vote total, one row per item, and a
 * submit button. bindView reads the embedded PollShowResultResponse into pollDTO and pollItemDTOs.
 * updateUi then sets the header and button state and calls layoutItem, which draws selectable rows
 * while the poll is active and voter status is 1, and result rows with counts and percentages
 * otherwise. Row taps toggle checkedItemIds and redraw the rows. Submitting sends a VoteRequest,
 * and on success a ShowPollResultRequest whose response replaces the poll and items and reruns
 * updateUi. One click listener serves every view, dispatching by view id, and the REST callbacks
 * dispatch by request id.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.widget.PollProgressView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.poll.PollConstants;
import com.taltevo.android.rest.poll.ShowPollResultRequest;
import com.taltevo.android.rest.poll.VoteRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollShowResultCommand;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.taltevo.rest.poll.PollVoteCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PollInDetail extends PostView implements PollConstants, RestCallback {
    private SubmitTextView submit;
    private TextView titleView;
    private TextView tvPollCount;
    private TextView tvPollFinish;
    private ViewGroup itemLayout;
    private View divider;

    /**
     * Stays -1 until bindView finds a poll. vote and getPollResult send this id.
     */
    private long pollId = -1;
    private long postId = -1;

    private ArrayList<PollItemDTO> pollItemDTOs = new ArrayList<>();
    /**
     * Ids of the items the user has ticked. They drive both the check icons and whether submit is
     * enabled, and they survive updateUi redraws.
     */
    private ArrayList<Long> checkedItemIds = new ArrayList<>();

    private PollDTO pollDTO;

    //rest请求ID
    private static final int REST_POLL_RESULT = 1;
    /**
     * Request ids set on each request so that the shared RestCallback methods can tell a vote from
     * a result fetch.
     */
    private static final int REST_VOTE = 2;

    public PollInDetail(Activity context, PostHandler handler, byte entityType) {
        super(context, handler, entityType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_poll_result, null);

        itemLayout = (ViewGroup) view.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        tvPollFinish = (TextView) view.findViewById(R.id.tv_poll_finish);
        tvPollCount = (TextView) view.findViewById(R.id.tv_poll_count);
        titleView = (TextView) view.findViewById(R.id.stub_object_data_vote_details_title);

        submit = (SubmitTextView) view.findViewById(R.id.stub_object_data_vote_details_submit);
        // The submit button uses the same listener as the item rows. The listener tells them apart
        // by view id.
        submit.setOnClickListener(mMildClickListener);
        divider = view.findViewById(R.id.divider);
        return view;
    }

    @Override
    public void bindView() {
        PollShowResultResponse showResultResponse = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
        // Nothing is bound unless the response carries a poll. If the item list is null, the
        // previously held items are kept.
        if (null != showResultResponse && null != showResultResponse.getPoll()) {

            List<PollItemDTO> pollItemDTOs = showResultResponse.getItems();
            if (null != pollItemDTOs) {
                this.pollItemDTOs.clear();
                this.pollItemDTOs.addAll(pollItemDTOs);
            }

            pollDTO = showResultResponse.getPoll();
            pollId = pollDTO.getPollId();
            postId = post.getPostDTO().getId();

            updateUi();
        }
    }


    private void updateUi() {
        //设置标题
        String stopTime = "";
        // If the stop time cannot be parsed, stopTime stays empty and the title is formatted with
        // an empty deadline.
        Date activeDate = DateUtils.changeString2DateDetail(pollDTO.getStopTime());
        if (null != activeDate) {
            SimpleDateFormat activeFormat;
            // The year is dropped when the deadline falls in the current year and kept otherwise.
            if (DateUtils.isSameYear(activeDate, Calendar.getInstance().getTime())) {
                activeFormat = new SimpleDateFormat("MM-dd HH:mm");
            } else {
                activeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }
            stopTime = activeFormat.format(activeDate);

            if (null != post && null != post.getPostDTO()) {
                // Gives a post with empty content a "poll deadline" line, so it has text to show.
                if (Utils.isNullString(post.getPostDTO().getContent())) {
                    post.getPostDTO().setContent("投票截止：" + stopTime);
                }
            }
        }

        // The single-choice label is used whenever the multi-choice flag is missing or 0.
        String choiceType = isSingleChoice() ? context.getString(R.string.single_choice) : context.getString(R.string.multiple_choice);
        titleView.setText(context.getString(R.string.forum_poll_item_list_title, choiceType, stopTime));


        //投票信息
        tvPollCount.setText(null == pollDTO.getPollCount() ? "0" : String.valueOf(pollDTO.getPollCount()));

        if (isActive()) {
            tvPollFinish.setVisibility(View.GONE);

            // Voting is still open for this user: the button is enabled (state 1) only when at
            // least one item is checked, otherwise it is set to state 0.
            if (isNoPoll()) {
                //可以投票
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                String anonymousText = isAnonymous() ? "（匿名）" : "";
                String text = "投票" + anonymousText;
                submit.setIdleText(text);
                submit.setDiasbleText(text);
                submit.updateState(checkedItemIds.size() > 0 ? 1 : 0);
            } else {
                //显示已投票文案
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                String anonymousText = isAnonymous() ? "（匿名）" : "";
                String text = "您已投票" + anonymousText;
                submit.setDiasbleText(text);
                submit.updateState(0);
            }
        } else {
            //投票完毕后显示已结束
            tvPollFinish.setVisibility(View.VISIBLE);

            // The poll has ended and the user's voter status is still 1, so the divider and button
            // are hidden entirely.
            if (isNoPoll()) {
                //无需看结果的投票信息
                divider.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
            } else {
                //展示结果投票信息
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                String anonymousText = isAnonymous() ? "（匿名）" : "";
                String text = "您已投票" + anonymousText;
                submit.setDiasbleText(text);
                submit.updateState(0);
            }
        }

        // Passes true so that old rows are cleared and reinflated with the row type matching the
        // new state.
        layoutItem(true);
    }

    private boolean isActive() {
        // Any missing data counts as inactive. With data present, every process status except 3
        // counts as active.
        return null != pollDTO && null != pollDTO.getProcessStatus() && pollDTO.getProcessStatus() != 3;
    }

    private boolean isNoPoll() {
        // True only for a voter status of exactly 1. Null data gives false, which routes drawing
        // to the result rows.
        return null != pollDTO && null != pollDTO.getPollVoterStatus() && pollDTO.getPollVoterStatus() == 1;
    }

    private boolean isAnonymous() {
        return null != pollDTO && null != pollDTO.getAnonymousFlag() && pollDTO.getAnonymousFlag() != 0;
    }

    private boolean isSingleChoice() {
        // Missing data defaults to single choice, matching the title label logic.
        return null == pollDTO || null == pollDTO.getMultiChoiceFlag() || pollDTO.getMultiChoiceFlag() == 0;
    }

    private void layoutItem(boolean isNewItem) {
        if (isNewItem) {
            // When false is passed, as on a row tap, the existing rows are reused and only their
            // content is redrawn.
            itemLayout.removeAllViewsInLayout();
        }

        int itemCount = pollItemDTOs.size();
        int childCount = itemLayout.getChildCount();


        // Selectable rows are used only when the poll is active and the voter status is 1. Every
        // other combination gets result rows.
        boolean isSupport = isActive() && isNoPoll();
        // Only adds rows. With 4 items and 2 existing children, 2 rows are inflated, so every item
        // index has a child view to fill.
        if (itemCount >= childCount) {
            int lack = itemCount - childCount;
            for (; lack > 0; lack--) {
                View view;
                if (isSupport) {
                    view = LayoutInflater.from(context).inflate(R.layout.embed_poll_result_support_item, itemLayout, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.embed_poll_result_finish_item, itemLayout, false);
                }
                itemLayout.addView(view);
            }
        }

        if (isSupport) {
            layoutSupportItem();
        } else {
            layoutFinishItem();
        }
    }

    private int getTotalPollingCount(ArrayList<PollItemDTO> pollItemDTOs) {
        int totalCount = 0;
        for (PollItemDTO pollItemDTO : pollItemDTOs) {
            totalCount += pollItemDTO.getVoteCount();
        }
        return totalCount;
    }

    private void layoutFinishItem() {
        int totalCount = getTotalPollingCount(pollItemDTOs);

        int index = 0;
        int precent;
        for (PollItemDTO item : pollItemDTOs) {
            View view = itemLayout.getChildAt(index);
            FinishPollViewHolder viewHolder = new FinishPollViewHolder(view);
            viewHolder.text.setText(item.getSubject());
            if (Utils.isNullString(item.getCoverUrl())) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setTag(item.getCoverUrl());
                RequestManager.applyPortrait(viewHolder.image, item.getCoverUrl());
                viewHolder.image.setVisibility(View.VISIBLE);
            }

            //设置投票结果
            if (null != item.getPollVoterStatus() && item.getPollVoterStatus() == 2) {
                viewHolder.icSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icSelected.setVisibility(View.GONE);
            }

            precent = 0;
            // Both checks guard the division. Integer division truncates: 1 vote of 3 gives 33, so
            // three such items sum to 99.
            if (null != pollDTO.getPollCount() && pollDTO.getPollCount() > 0 && totalCount > 0) {
                precent = item.getVoteCount() * 100 / totalCount;
            }
            String number = context.getString(R.string.forum_poll_vote_count, item.getVoteCount(), precent);
            viewHolder.number.setText(number);
            // Converts the whole percent to the 0..1 fraction that the progress view takes, for
            // example 33 becomes 0.33.
            viewHolder.progressView.setProgress(precent * 0.01f);
            index++;
        }
    }

    private void layoutSupportItem() {
        int index = 0;
        for (PollItemDTO item : pollItemDTOs) {
            View view = itemLayout.getChildAt(index);
            // The item is tagged on the row root and on the check button, because a tap on either
            // one reaches the listener, which reads the tag.
            view.setTag(item);

            SupportPollViewHolder viewHolder = new SupportPollViewHolder(view);
            viewHolder.text.setText(item.getSubject());
            if (Utils.isNullString(item.getCoverUrl())) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                // The URL tag is what the image click uses to open the album preview.
                viewHolder.image.setTag(item.getCoverUrl());
                RequestManager.applyPortrait(viewHolder.image, item.getCoverUrl());
                viewHolder.image.setVisibility(View.VISIBLE);
            }

            viewHolder.check.setTag(item);


            int selectedIcon = isSingleChoice() ? R.drawable.forum_vote_opiton_single_selected_icon : R.drawable.forum_vote_option_multiple_selected_icon;
            int normalIcon = isSingleChoice() ? R.drawable.forum_vote_opiton_single_icon : R.drawable.forum_vote_option_multiple_icon;

            if (checkedItemIds.contains(item.getItemId())) {
                viewHolder.check.setImageResource(selectedIcon);
            } else {
                viewHolder.check.setImageResource(normalIcon);
            }

            // Hides the separator under the last row only.
            viewHolder.divider.setVisibility(index == pollItemDTOs.size() - 1 ? View.GONE : View.VISIBLE);
            index++;
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Toggles the selection, then redraws without reinflating and re-enables or disables
            // submit from the new selection size.
            if (v.getId() == R.id.topic_editer_vote_item_check || v.getId() == R.id.poll_item_root) {
                toggleCheckedItem((PollItemDTO) v.getTag());
                layoutItem(false);
                submit.updateState(checkedItemIds.size() > 0 ? 1 : 0);
            } else if (v.getId() == R.id.topic_editer_vote_item_image) {
                String url = (String) v.getTag();
                AlbumPreviewActivity.activeActivity(context, url);
            } else if (v.getId() == R.id.stub_object_data_vote_details_submit) {
                // Voting requires the AUTH access check. The button is set to state 2 while the
                // request is in flight.
                if (AccessController.verify(context, Access.AUTH)) {
                    //更新提示
                    submit.updateState(2);
                    vote();
                }
            }
        }
    };

    private void toggleCheckedItem(PollItemDTO pollItemDTO) {
        // In single choice, ticking a different item replaces the selection and ticking the same
        // item clears it: with [5] checked, tapping 7 gives [7], and tapping 7 again gives []. In
        // multiple choice, each tap adds or removes one id.
        if (isSingleChoice()) {
            //单选
            if (checkedItemIds.contains(pollItemDTO.getItemId())) {
                //选中状态，执行反选
                checkedItemIds.remove(pollItemDTO.getItemId());
            } else {
                //未选中状态，执行单选
                checkedItemIds.clear();
                checkedItemIds.add(pollItemDTO.getItemId());
            }
        } else {
            //多选
            if (checkedItemIds.contains(pollItemDTO.getItemId())) {
                //选中状态，执行反选
                checkedItemIds.remove(pollItemDTO.getItemId());
            } else {
                //未选中状态，执行多选
                checkedItemIds.add(pollItemDTO.getItemId());
            }
        }
    }

    private void vote() {
        PollVoteCommand command = new PollVoteCommand();
        command.setPollId(pollId);
        command.setItemIds(checkedItemIds);
        VoteRequest request = new VoteRequest(context, command);
        request.setId(REST_VOTE);
        request.setRestCallback(this);
        // The result comes back through the RestCallback methods under REST_VOTE.
        handler.call(request.call());
    }

    private void getPollResult() {
        PollShowResultCommand command = new PollShowResultCommand();
        command.setPollId(pollId);
        ShowPollResultRequest showPollResultRequest = new ShowPollResultRequest(context, command);
        showPollResultRequest.setId(REST_POLL_RESULT);
        showPollResultRequest.setRestCallback(this);
        handler.call(showPollResultRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        switch (restRequestBase.getId()) {
            case REST_POLL_RESULT: {
                ShowResultRestResponse response = (ShowResultRestResponse) restResponseBase;
                // Unlike bindView, this clears the item list even when the response holds no
                // items.
                List<PollItemDTO> pollItemDTOs = response.getResponse().getItems();
                this.pollItemDTOs.clear();
                if (null != pollItemDTOs) {
                    this.pollItemDTOs.addAll(pollItemDTOs);
                }
                pollDTO = response.getResponse().getPoll();
                pollId = pollDTO.getPollId();
                updateUi();
                break;
            }
            case REST_VOTE: {
                // After a successful vote, fetches fresh results to redraw with counts, posts a
                // PollSucEvent on the default EventBus for other subscribers, and sets the button
                // back to state 1.
                getPollResult();
                EventBus.getDefault().post(new PollSucEvent());
                submit.updateState(1);
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        switch (restRequestBase.getId()) {
            case REST_VOTE: {
                // A failed vote returns the button from state 2 to state 1.
                submit.updateState(1);
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // When a vote request reaches DONE or QUIT, the button is also reset to state 1. Other
        // states leave it alone.
        switch (restRequestBase.getId()) {
            case REST_VOTE: {
                switch (restState) {
                    case DONE:
                    case QUIT: {
                        submit.updateState(1);
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        }
    }


    /**
     * Built fresh for every row on each result layout pass. It looks up the views and attaches the
     * image click listener each time.
     */
    private class FinishPollViewHolder {
        TextView text;
        TextView number;
        PollProgressView progressView;
        ImageView icSelected;
        AutoFitNetworkImageView image;

        public FinishPollViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);
            number = (TextView) view.findViewById(R.id.topic_editer_vote_item_number);
            progressView = (PollProgressView) view.findViewById(R.id.topic_editer_vote_item_progress);
            icSelected = (ImageView) view.findViewById(R.id.topic_editer_vote_item_selected_ic);
            image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);
        }
    }

    /**
     * Wires the shared listener to the image, the check button and the row root, so a tap anywhere
     * on the row either toggles the item or opens the preview.
     */
    private class SupportPollViewHolder {
        TextView text;
        AutoFitNetworkImageView image;
        ImageButton check;
        View divider;

        public SupportPollViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);
            divider = view.findViewById(R.id.stub_object_data_vote_details_item_divider);

            image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);

            check = (ImageButton) view.findViewById(R.id.topic_editer_vote_item_check);
            check.setOnClickListener(mMildClickListener);

            view.setOnClickListener(mMildClickListener);
        }
    }

}
