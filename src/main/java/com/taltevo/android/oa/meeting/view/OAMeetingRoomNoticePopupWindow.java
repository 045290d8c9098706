/*
 * Presents a meeting room's name and bulletin text from a MeetingRoomDetailInfoDTO in a
 * full-screen PopupWindow. Construction builds the views, attaches click and dismiss listeners,
 * then copies the DTO fields into the text views. This order matters, since listeners and data
 * binding need the found views. Calling show() dims the activity to alpha 0.5. Dismissal always
 * resets alpha to 1 and clears the dim flag. The anchor-based show methods resize the popup so it
 * spans from the computed top point to the bottom of the display.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;

public class OAMeetingRoomNoticePopupWindow {

    public View parent;
    public Activity activity;
    public View mRoot;
    public TextView mTvNotice;
    public TextView mTvMeetingRoomName;
    public ImageView mIvClose;
    public RelativeLayout mRlContainer;
    public PopupWindow mPopupWindow;
    public MeetingRoomDetailInfoDTO dto;

    /**
     * Building happens right here, so the layout is inflated under the parent's context on each
     * construction.
     */
    public OAMeetingRoomNoticePopupWindow(Activity activity, final ViewGroup parent, MeetingRoomDetailInfoDTO dto) {
        this.activity = activity;
        this.parent = parent;
        this.dto = dto;
        initialize();
    }

    private void initData() {
        if (dto != null) {
            // Null name or bulletin each fall back to empty text independently; a null dto skips
            // binding entirely.
            String meetingRoomName = dto.getName() == null ? "" : dto.getName();
            String notice = dto.getBulletin() == null ? "" : dto.getBulletin();

            mTvMeetingRoomName.setText(meetingRoomName);
            mTvNotice.setText(notice);
        }
    }

    /**
     * Both the backdrop container and the close icon route here, and dismissing triggers the
     * listener that restores the window alpha.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.rl_container || v.getId() == R.id.iv_close) {
                mPopupWindow.dismiss();
            }
        }
    };

    private void initListener() {
        mRlContainer.setOnClickListener(mildClickListener);
        mIvClose.setOnClickListener(mildClickListener);

        //remove dim when dismiss the popup window.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void initView() {
        // Passing the parent with attachToRoot false yields non-null layout params on mRoot, which
        // the height refresh depends on.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_notice, (ViewGroup) parent, false);
        mRlContainer = (RelativeLayout) mRoot.findViewById(R.id.rl_container);
        mTvMeetingRoomName = (TextView) mRoot.findViewById(R.id.tv_meeting_room_name);
        mTvNotice = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_room_notice);
        mIvClose = (ImageView) mRoot.findViewById(R.id.iv_close);

        // Full width and height by default; the anchored show methods override the height before
        // display.
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // Taking focus lets the popup receive key input such as the back key.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * 刷新弹窗高度
     * @param top 顶部间距
     */
    private void refreshPopupWindowHeight(int top) {
        // For instance, a display height of 1800 minus a top of 450 leaves 1350 for the popup.
        int height = StaticUtils.getDisplayHeight() - top;
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.height = height;
        mRoot.setLayoutParams(layoutParams);
        mPopupWindow.setHeight(height);
    }

    private void setBackgroundAlpha(float alpha) {
        // Rejects alpha values below 0 or above 1 without touching the window.
        if (alpha < 0 || alpha > 1) {
            return;
        }

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // Half alpha adds the dim-behind flag while 1 removes it; the edited params only take
        // effect through the setAttributes call.
        if (alpha != 1) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    public void dismiss() {
        // Only dismisses when currently visible, so calling it on a closed popup is harmless.
        if (mPopupWindow != null && isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void show() {
        // The popup sits at the parent window's bottom-left with zero offsets, and only this path
        // dims the background.
        mPopupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    public void showAsDropDown(View anchor) {
        // Skips everything while already visible, avoiding a second show or a height change during
        // display.
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            // Screen y of the anchor's bottom edge; an anchor at 500 with height 80 gives 580.
            int y = location[1] + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int x2 = location[0];
            // Only the parent's screen top and the y offset set the height; gravity and x do not
            // affect it.
            int y2 = location[1] + y;
            refreshPopupWindowHeight(y2);
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            // Including yoff keeps the popup height equal to the space left below the offset
            // position, e.g. 500 + 30 + 80 = 610.
            int y = location[1] + yoff + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
