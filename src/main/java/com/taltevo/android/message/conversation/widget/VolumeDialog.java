package com.taltevo.android.message.conversation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Shown in the middle of the screen while a voice message is held to record. It tells the user to
 * slide up to cancel, and once slid up, to release to cancel.
 */
public class VolumeDialog extends Dialog {

    private ImageView mIvRecord;
    private TextView mTvHint;

    public VolumeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_volume);
        // Touches outside do not close it while the user is recording.
        setCanceledOnTouchOutside(false);
        mIvRecord = (ImageView) findViewById(R.id.iv_record);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        // Starts with the slide-up hint and a fully opaque microphone.
        setRecordState(false);
    }

    /**
     * A cancelled recording dims the microphone and asks the user to release; otherwise the hint
     * says that sliding up cancels.
     */
    public void setRecordState(boolean isCancel) {
        // An alpha of 0.4 dims the microphone while the recording is set to cancel.
        mIvRecord.setAlpha(isCancel ? 0.4f : 1f);
        mTvHint.setText(isCancel ? R.string.volume_dialog_release_cancel : R.string.volume_dialog_slide_up);
    }
}
