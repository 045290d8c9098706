/*
 * Runs a bottom sheet for recording a voice clip, playing it back and handing its file path to a
 * callback. Taps on the record button move recordFlag from START to STOP to PLAY: the first tap
 * starts RecordButton and the chronometer, the second finishes the recording, and later taps
 * toggle playback through playFlag. During playback, playCircleBar adds a progress ring that
 * mHandler advances while send and cancel are disabled. Send reports the path and dismisses,
 * cancel discards the clip, and the dismiss listener stops playback or ends the recording
 * depending on the flags.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.CircleProgressBarView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.support.audio.VoAACRecorder;

public class RecordBottomDialog extends Dialog{

	private Context mContext;
	private Resources mResources;
	/**
	 * Each message carries a progress value in what, and mProgressCount++ posts the current count
	 * before incrementing it. Trace: playCircleBar sends 0 and count becomes 1, then each message
	 * shows its value and posts the next one, so 0 through 99 are drawn. The message carrying 100
	 * arrives with count 101, which resets the ring, sets playFlag back to START and re-enables
	 * send and cancel.
	 */
	private Handler mHandler = new Handler (){
		@Override
		public void handleMessage(Message msg) {
			// Stopping playback from the record button sets mBarView to null, so a pending message
			// ends the chain here without posting another.
			if(mBarView != null){
				if(mProgressCount == 101){
					mBarView.setProgress(0.0);
					mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.theme_recording_stop_btn));
					playFlag = 1;
					mSendButton.setClickable(true);
					mCancelButton.setClickable(true);
					mSendButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_theme_white));
					mCancelButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_theme_white));
				}else {
					mBarView.setProgress(msg.what);
					// Each step waits a hundredth of getAudioDuration(); for a value of 5000, each
					// step waits 50 ms.
					mHandler.sendEmptyMessageDelayed(mProgressCount++, mPlayVoice.getAudioDuration()/100);
				}
			}

			super.handleMessage(msg);
		}	
	};
	private PlayVoice mPlayVoice;
	private OnRecodeDone mListener;
	private Window mWindow;
	public RelativeLayout  mLlRecord;
	public Chronometer mChronometer;
	public RecordButton mBtnRecord;
	public LinearLayout mLlRecordFunctions;
	public Button mCancelButton;
	public Button mSendButton;
	public FrameLayout mFrameLayout;
	public TextView mTvNotice;
	private CircleProgressBarView mBarView;
	private int mProgressCount;
	//    录音
	public int recordFlag = RECORD_STATE_START;
	//    播放
	public int playFlag = PLAY_STATE_START;

	/**
	 * START waits for the first tap, STOP means recording is in progress, and PLAY means a clip
	 * exists and further taps control playback.
	 */
	public static final int RECORD_STATE_START = 1;
	public static final int RECORD_STATE_STOP = 2;
	public static final int RECORD_STATE_PLAY = 3;

	/**
	 * PLAY_STATE_STOP means playback is running and the next tap stops it.
	 */
	public static final int PLAY_STATE_START = 1;
	public static final int PLAY_STATE_STOP = 2;
	
	public interface OnRecodeDone {
		public void onRecordDone(String pathname);
	}
	
	public RecordBottomDialog(Context context,PlayVoice pv,OnRecodeDone listener) {
		super(context);
		mContext = context;
		mResources = mContext.getResources();
		mPlayVoice = pv;
		this.mListener = listener;
		initView();
		initListener();
	}

	private void initView(){
		mWindow =  getWindow();
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);

		mWindow.setContentView(R.layout.record_parent_layout);
		mWindow.setWindowAnimations(R.style.bottom_dialog_anim);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The height comes from the keyboard height, and the cast requires an Activity context;
		// any other context throws ClassCastException here.
		lp.height = SmileyUtils.getKeyboardHeight((Activity) mContext);
		mWindow.setAttributes(lp);
		setCanceledOnTouchOutside(true);

		mLlRecord = (RelativeLayout) findViewById(R.id.conversation_rl_record);
		mLlRecord.setVisibility(View.VISIBLE);
		mChronometer = (Chronometer) findViewById(R.id.chronometer_record);
		mBtnRecord = (RecordButton) findViewById(R.id.btn_record);
		mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath());
		mLlRecordFunctions = (LinearLayout) findViewById(R.id.record_ll_functions);
		mCancelButton = (Button) findViewById(R.id.btn_record_cancel);
		mSendButton = (Button) findViewById(R.id.btn_record_send);
		mSendButton.setText(mContext.getString(com.taltevo.android.sdk.widget.R.string.button_done));
		mFrameLayout = (FrameLayout) findViewById(R.id.record_fl_progress_bar);
	}

	private void initListener(){
		mBtnRecord.setOnClickListener(mMildClickListener);
		mCancelButton.setOnClickListener(mMildClickListener);
		mSendButton.setOnClickListener(mMildClickListener);
		
		// Recorder failures are posted to mHandler so the reset runs on the thread whose looper
		// the handler uses; the dialog becomes cancellable again, returns to START and shows a
		// failure toast.
		mBtnRecord.mRecorder.setStateExceptionListener(new VoAACRecorder.OnStateExceptionListener() {
			
			@Override
			public void onStateException(Exception exception) {
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						setCanceledOnTouchOutside(true);
						recordRevert();
						ToastManager.showToastShort(mContext,R.string.toast_record_fail);
					}
				});
				
			}
		});
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Running playback is stopped, a finished clip (PLAY) goes through finishRecord,
				// and any other state cancels the recording.
				if (playFlag == PLAY_STATE_STOP){
					mPlayVoice.stopPlay();
				}else if(recordFlag == RECORD_STATE_PLAY){
					mBtnRecord.finishRecord(RecordBottomDialog.this);
				}else {
					//start,stop模式关闭dialog,需要停止录音
					mBtnRecord.cancelRecord();
				}
			}
		});
	}

	/**
	 * One listener serves all three buttons and dispatches on the clicked view's id.
	 */
	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			if (v.getId() == R.id.btn_record) {
				switch (recordFlag) {
					case RECORD_STATE_START:
						//录制过程中无法取消dialog
						setCanceledOnTouchOutside(false);
						mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.theme_recording_btn));
						recordFlag = RECORD_STATE_STOP;
						mBtnRecord.initDialogAndStartRecord();
						mChronometer.setFormat("%s");
						mChronometer.setBase(SystemClock.elapsedRealtime());
						mChronometer.start();
						break;
					case RECORD_STATE_STOP:
						mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.theme_recording_stop_btn));
						recordFlag = RECORD_STATE_PLAY;
						mBtnRecord.finishRecord(RecordBottomDialog.this);
						mChronometer.stop();
						break;
					case RECORD_STATE_PLAY:
						switch (playFlag) {
							case PLAY_STATE_START:
								mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.theme_recording_btn));
								playFlag = PLAY_STATE_STOP;
								mPlayVoice.play(mBtnRecord.getAudioPath(),v,null);
								playCircleBar();
								break;
							case PLAY_STATE_STOP:
								mFrameLayout.removeAllViews();
								// Clearing mBarView halts the handler's progress chain once the
								// ring view is removed.
								mBarView = null;
								mSendButton.setClickable(true);
								mCancelButton.setClickable(true);
								mSendButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_theme_white));
								mCancelButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_theme_white));
								mLlRecordFunctions.setVisibility(View.VISIBLE);
								mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.theme_recording_stop_btn));
								playFlag = PLAY_STATE_START;
								mPlayVoice.stopPlay();
								break;
						}
						break;
				}
			} else if(v.getId() == R.id.btn_record_send){
				// The callback is skipped when no listener was given.
				mPlayVoice.stopPlay();
				setCanceledOnTouchOutside(true);
				if(mListener != null){
					mListener.onRecordDone(mBtnRecord.getAudioPath());
				}
				dismiss();
			}else if (v.getId() == R.id.btn_record_cancel) {
				mPlayVoice.stopPlay();
				setCanceledOnTouchOutside(true);
				mBtnRecord.cancelRecord();
				// Returns to START and hides the send/cancel row.
				recordRevert();
			}
		}
	};
	
	/**
	 * Shared by the cancel button and the recorder-error path; playFlag is left unchanged.
	 */
	public void recordRevert() {
		mChronometer.stop();
		mChronometer.setBase(SystemClock.elapsedRealtime());
		mBtnRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_record_start));
		recordFlag = RECORD_STATE_START;
		mLlRecordFunctions.setVisibility(View.INVISIBLE);
	}

	private void playCircleBar(){
		mSendButton.setClickable(false);
		mCancelButton.setClickable(false);
		mSendButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_white_grey));
		mCancelButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_white_grey));
		this.mFrameLayout.bringToFront();
		// The ring is sized from the frame's current width and height, so the frame must already
		// be laid out when playback starts.
		this.mBarView = new CircleProgressBarView(mContext,
				this.mFrameLayout.getWidth(), this.mFrameLayout.getHeight());
		this.mBarView.setMax(100.0);
		this.mFrameLayout.addView(this.mBarView);
		mProgressCount = 0;
		this.mHandler.sendEmptyMessage(mProgressCount++);
	}
}
