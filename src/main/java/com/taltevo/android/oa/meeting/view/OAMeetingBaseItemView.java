/*
 * Abstract base for a meeting attachment item that holds a Context and a lazily built View;
 * subclasses create the view in getView and then fill it from attachment DTOs in bindData, which
 * takes an edit flag.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.view.View;

import com.taltevo.rest.meeting.MeetingAttachmentDTO;

import java.util.List;

/*
 * oa会议item是一个view,此基类包括数据,控件双重作用
 */

public abstract class OAMeetingBaseItemView {

    private static final String TAG = OAMeetingBaseItemView.class.getSimpleName();

    protected View mView;
    protected Context mContext;

    public OAMeetingBaseItemView(Context context) {
        this.mContext = context;
    }

    public abstract View getView();
    public abstract void bindData(List<MeetingAttachmentDTO> dtos,boolean isEdit);

}
