/*
 * Builds a poll post. It wires the same visible-scope sub-menu and all-scope check box as the
 * general editor, then turns the time picker, three option check boxes and the vote list into a
 * PollPostCommand serialized as the embed JSON. The tag-name constants are the lookup keys
 * getEmbedJson uses to find its input views. mEditTag is only filled by inflateSubLayout, so the
 * tag is added to the command only after inflation has found a tag view.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.editor.EditVote;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollPostCommand;

import java.util.ArrayList;

public class PostEditorOfPoll extends PostEditor {
    /**
     * Tag names under which getEmbedJson looks up its input views; each must match a view held by
     * this editor.
     */
    public static final String TAG_NAME_ANONYM = "anonym";
    public static final String TAG_NAME_MULTIPLE = "multiple";
    public static final String TAG_NAME_TIME = "time";
    public static final String TAG_NAME_VOTE = "vote";
    public static final String TAG_NAME_WECHAT_POLL = "wechat_poll";
    private Context mContext;
    public EditSubMenu mSubMenuOfVisibleScope;
    private EditCheckBox mAllScopeVisibleCheckBox;
    public EditTag mEditTag;

    public PostEditorOfPoll(Context context) {
        super();

        mContext = context;
    }

    @Override
    public void inflateSubLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup) {
        super.inflateSubLayout(request, inflater, viewGroup);

        mSubMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");
        mAllScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName("all_scope_visible");

        if(mSubMenuOfVisibleScope != null) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // Opens the chooser with the current region selection, using request code 3.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(mContext, getSelectVisibleRegionIdList());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });

            mSubMenuOfVisibleScope.showTopDivider(true);
            if(mSubMenuOfVisibleScope.getView() != null)
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
        }

        if(mAllScopeVisibleCheckBox != null) {
            mAllScopeVisibleCheckBox.setCheckBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Checked hides the scope sub-menu, unchecked shows it.
                    mSubMenuOfVisibleScope.getView().setVisibility((isChecked ? View.GONE : View.VISIBLE));
                }
            });

            if(mAllScopeVisibleCheckBox.getView() != null)
                mAllScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            if(mSubMenuOfVisibleScope != null)
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
        }
        mEditTag = (EditTag) findEditViewByTagName("tag");
    }

    @Override
    public Long getEmbedAppId() {
        // Fixed embed app id for poll posts.
        return 14L;
    }

    @Override
    public String getEmbedJson() {
        PollPostCommand command = new PollPostCommand();
        // Each view looked up here by tag must exist and be of the cast type, otherwise the cast
        // or the following call throws.
        EditDateTimePicker editDateTime = (EditDateTimePicker) findEditViewByTagName(TAG_NAME_TIME);

        // Start time is the moment the JSON is built; stop time is whatever date and time the
        // picker holds, both converted with DateUtils.getTime.
        command.setStartTime(DateUtils.getTime(System.currentTimeMillis()));
        command.setStopTime(DateUtils.getTime(editDateTime.getDateAndTimeInMilles()));
        // Check boxes map to flags: checked gives 1 and unchecked 0, with the wechat_poll flag
        // passed as a byte.
        command.setMultiChoiceFlag(((EditCheckBox)findEditViewByTagName(TAG_NAME_MULTIPLE)).isChecked() ? 1 : 0);
        command.setAnonymousFlag(((EditCheckBox) findEditViewByTagName(TAG_NAME_ANONYM)).isChecked() ? 1 : 0);
        command.setWechatPoll(((EditCheckBox) findEditViewByTagName(TAG_NAME_WECHAT_POLL)).isChecked() ? (byte)1 : 0);

        EditVote editVote = (EditVote) findEditViewByTagName(TAG_NAME_VOTE);
        ArrayList<PollItemDTO> itemDTOArrayList = new ArrayList<PollItemDTO>();
        // Items get ids from their position in the vote list, so three entries become ids 0, 1 and
        // 2 in list order; the count is read once before the loop.
        for(int i = 0, count = editVote.getVoteItems().size(); i < count; i++) {
            EditVote.VoteItem voteItem = editVote.getVoteItems().get(i);

            PollItemDTO itemDTO = new PollItemDTO();
            itemDTO.setItemId((long) i);
            itemDTO.setSubject(voteItem.text);
            itemDTO.setCoverUrl(voteItem.imagePath);
            itemDTOArrayList.add(itemDTO);
        }
        // The tag is set only when a tag view was found during inflation; otherwise the command
        // keeps its default tag.
        if (mEditTag != null){
            command.setTag(mEditTag.getTag());
        }
        command.setItemList(itemDTOArrayList);

        // GsonHelper serializes the whole command, item list included, into the embed JSON string.
        return GsonHelper.toJson(command);
    }
}
