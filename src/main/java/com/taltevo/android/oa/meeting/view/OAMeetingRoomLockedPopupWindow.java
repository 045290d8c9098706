/*
 * Builds a full-screen, focusable popup that shows the formatted date and time of an already
 * booked slot, and shows it at the bottom of the parent view. A tap anywhere on the root or on the
 * close view dismisses it. Each dismissal, including an outside touch or back, calls the optional
 * OnDismissListener with refresh set to false.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 点到已被预订的时段时弹出：显示该时段已被预订及其日期时间
 */
public class OAMeetingRoomLockedPopupWindow {

    private final Activity mActivity;
    private final View mParent;
    private final PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;

    /**
     * parent must be a ViewGroup or the cast fails; it is used only for layout parameters
     * (attachToRoot false) and as the anchor for show.
     */
    public OAMeetingRoomLockedPopupWindow(Activity activity, View parent, long meetingDate, long beginTime, long endTime, long organizationId, long meetingRoomId) {
        mActivity = activity;
        mParent = parent;
        View root = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_room_locked, (ViewGroup) parent, false);
        TextView tvTime = (TextView) root.findViewById(R.id.tv_oa_meeting_locked_time);
        tvTime.setText(DateHelper.getMeetingRoomPopDate(meetingDate, beginTime, endTime));
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable lets the outside-touch setting take effect on older platform
        // versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Focusable so the back key reaches the popup and dismisses it.
        mPopupWindow.setFocusable(true);
        MildClickListener dismiss = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mPopupWindow.dismiss();
            }
        };
        // Because the popup fills the screen, a tap on the root works like tapping outside the
        // content.
        root.setOnClickListener(dismiss);
        root.findViewById(R.id.tv_oa_meeting_locked_close).setOnClickListener(dismiss);
        // mOnDismissListener is read at dismissal time, so setOnDismissListener may be called
        // before or after show; with none set, dismissal does nothing more.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(false);
                }
            }
        });
    }

    public void show() {
        // Showing a window on a finishing activity can fail, so the popup is silently not shown
        // then.
        if (!mActivity.isFinishing()) {
            mPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Callback for the end of the popup; this class always passes false.
     */
    public interface OnDismissListener {
        /**
         * @param refresh 是否需要刷新会议室预订情况
         */
        void onDismiss(boolean refresh);
    }
}
