/*
 * A chat input bar that switches between typed text with the soft keyboard, a hold-to-talk voice
 * button, an emoji panel and an attachment panel, and shows a preview of picked images above the
 * text. The constructors only inflate the layout, so one of the two init overloads must run before
 * any other method: it stores the host, the feature switches and the player, then binds views and
 * wires listeners. Three fields decide what the next click does: inputFlag for the voice/keyboard
 * toggle, and mExpressionFlag and mAttachFlag for the two panel buttons. Subclasses supply
 * sendText, run on the keyboard's send action, and sendRecord.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.message.conversation.widget.VolumeDialog;
import com.taltevo.android.sdk.widget.expression.ExpressionView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the sending logic, while this class owns the view states and the recording
 * gesture.
 */
public abstract class ZLInputView extends LinearLayout {
    //语音切换按钮
    public ImageButton mBtnSendRecord;
    //语音按钮
    public RecordButton mBtnRecord;
    //语音录音标示TextView
    public TextView mTvVoice;
    //表情IBtn
    public ImageButton mIBtnExpression;
    /**
     * Emoji panel, widened to the display width and bound to mEtContent in initView.
     */
    public ExpressionView mExpressionView;
    //附件及其他IBtn
    public ImageButton mIBtnOthers;
    /**
     * Container for the attachment panel; isShowOthers gives it the keyboard's height when it
     * opens.
     */
    public LinearLayout mLlOthers;
    public ConversationAttachView mConversationAttachView;
    //编辑输入框
    public EditText mEtContent;

    /**
     * inputFlag holds the mode the toggle button switches to next, not the mode on screen:
     * isShowRecord(true) sets TEXT while the record button is showing, and isShowRecord(false)
     * sets VOICE while the text box is showing.
     */
    public static final int INPUT_STATE_VOICE = 1;
    public static final int INPUT_STATE_TEXT = 2;

    /**
     * Starts as VOICE because the text box is the first mode shown, so the first toggle click
     * moves to recording.
     */
    private int inputFlag = INPUT_STATE_VOICE;
    /**
     * True means the next emoji click opens the panel; false means the panel is open and the next
     * click goes back to the keyboard.
     */
    public boolean mExpressionFlag = true;
    /**
     * Same meaning as mExpressionFlag, but for the attachment panel.
     */
    public boolean mAttachFlag = true;

    private boolean isCancel = false;//是否取消発送语音.
    //点击了录音按钮，弹出的录音的dialog
    private VolumeDialog mDialog;

    private boolean recordMode = true;// 是否是录音输入模式，默认是语音输入模式
    private boolean supportAttachment = true;//是否支持附件选择
    private boolean supportEmoji = true;//是否支持表情显示

    /**
     * Set by both init overloads; initView and the touch handler read it, so init must run first.
     */
    private BaseFragmentActivity mActivity;
    /**
     * Stays null when the activity overload of init is used, and is passed on to the attach view
     * either way.
     */
    private BaseFragment mFragment;
    private Context mContext;
    private InputMethodManager inputMethodManager;

    private FrameLayout mLayoutPreviewImg;
    private ImageButton mBtnDeletePreview;
    private NetworkImageView mIvPreviewImg;

    //语音播放
    private PlayVoice mPlayVoice;
    /**
     * The extra view passed to init; setButtonState enables and disables it along with the bar.
     */
    private View mView;

    /**
     * The bar keeps its own copy of the picked image paths. Only the first path is previewed, and
     * the list is cleared after a send or a delete.
     */
    private List<String> mImgPaths = new ArrayList<String>();

    private View mLayoutEditBar;
    private View mLayoutEdit;
    private View mLayoutBtnRight;

    /**
     * Outside listener. Focus changes of the text box are forwarded to it, not focus changes of
     * the bar itself.
     */
    private OnFocusChangeListener mOnFocusChangeListener;

    /**
     * Each constructor only inflates zl_input_bar into this layout; no child view is bound until
     * init runs.
     */
    public ZLInputView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    public ZLInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    public ZLInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.zl_input_bar, this);
    }

    /**
     * The fields are assigned before initView because initView reads the support flags, recordMode
     * and mActivity to decide which buttons to hide and to set up the attach view.
     */
    public void init(BaseFragmentActivity activity, View view, PlayVoice playVoice, boolean mode, boolean emojiFlag, boolean attachmentFlag) {
        mView = view;
        mPlayVoice = playVoice;
        mActivity = activity;
        recordMode = mode;
        supportEmoji = emojiFlag;
        supportAttachment = attachmentFlag;
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    /**
     * The fragment's activity must be a BaseFragmentActivity for the cast. The input method
     * manager comes from that activity.
     */
    public void init(BaseFragment fragment, View view, PlayVoice playVoice, boolean mode, boolean emojiFlag, boolean attachmentFlag) {
        mView = view;
        mPlayVoice = playVoice;
        mFragment = fragment;
        mActivity = (BaseFragmentActivity) fragment.getActivity();
        recordMode = mode;
        supportEmoji = emojiFlag;
        supportAttachment = attachmentFlag;
        inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    /**
     * Changes only what the next toggle click does; icons and visible views are left as they are.
     */
    public void setInputFlag(int flag) {
        this.inputFlag = flag;
    }

    /**
     * Turning off horizontal scrolling with a limit of four lines makes the text wrap and grow up
     * to four lines before it scrolls.
     */
    private void initView() {
        mEtContent = (EditText) findViewById(R.id.et_input_content);
        mEtContent.setHorizontallyScrolling(false);
        mEtContent.setMaxLines(4);

        mBtnSendRecord = (ImageButton) findViewById(R.id.btn_input_send_record);
        mIBtnOthers = (ImageButton) findViewById(R.id.ibtn_input_attach);
        if (!supportAttachment){
            mIBtnOthers.setVisibility(View.GONE);
        }
        mIBtnExpression = (ImageButton) findViewById(R.id.ibtn_input_expression);
        if (!supportEmoji){
            mIBtnExpression.setVisibility(View.GONE);
        }

        mBtnRecord = (RecordButton) findViewById(R.id.btn_input_voice);
        // Recorded voice files are saved in the directory FileManager gives for voice files.
        mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath());
        mTvVoice = (TextView) findViewById(R.id.tv_input_voice);

        mExpressionView = (ExpressionView) findViewById(R.id.expression_view);
        // The emoji panel is set to the full display width, and its height is updated from its own
        // logic.
        LayoutParams layoutParams = (LayoutParams) mExpressionView.getLayoutParams();
        layoutParams.width = WidgetUtils.displayWidth(mContext);
        mExpressionView.updateLayoutHeight();
        mExpressionView.setHandleEditTextView(mEtContent);
        mLlOthers = (LinearLayout) findViewById(R.id.ll_others);
        // The attach view is built in code rather than in the layout, gets both hosts and the text
        // box, and is added to mLlOthers.
        mConversationAttachView = new ConversationAttachView(mContext);
        mConversationAttachView.attachActivity(mActivity);
        mConversationAttachView.attachFragment(mFragment);
        mConversationAttachView.setHandleView(mEtContent);
        mConversationAttachView.setItemVisibility(false);
        mLlOthers.addView(mConversationAttachView);

        // Without record mode the voice/keyboard toggle is hidden, so its width is zero in the
        // margin math below.
        if (!recordMode){
            mBtnSendRecord.setVisibility(View.GONE);
        }

        mLayoutPreviewImg = (FrameLayout) findViewById(R.id.layout_preview_img);
        mBtnDeletePreview = (ImageButton) findViewById(R.id.ibtn_delete_preview);
        mIvPreviewImg = (NetworkImageView) findViewById(R.id.iv_preview_img);
        mLayoutEditBar = findViewById(R.id.input_bar_edit_layout);
        // The edit bar's background color comes from the SDK widget resources.
        mLayoutEditBar.setBackgroundColor(mActivity.getResources().getColor(com.taltevo.android.sdk.widget.R.color.sdk_color_002));
        mLayoutEdit = findViewById(R.id.layout_edit);
        mLayoutBtnRight = findViewById(R.id.layout_btn_right);
        // Must run after mLayoutEdit and mLayoutBtnRight are found, because the listener reads
        // both.
        initInputLayout();
    }

    /**
     * The edit area is given side margins that match the widths of the left toggle and the right
     * button group, each plus 8 dp.
     */
    private void initInputLayout() {
        mLayoutBtnRight.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Remove once the buttons have been measured so it doesn't fire forever
                        if (!supportEmoji && !supportAttachment) {
                            // With no emoji and no attachment button, only the toggle has a width
                            // worth waiting for; if record mode is off as well, nothing needs
                            // measuring and the listener is removed on its first pass.
                            if (recordMode) {
                                if (mBtnSendRecord.getWidth() > 0) {
                                    mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                            } else {
                                mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                        } else {
                            if (mLayoutBtnRight.getWidth() > 0) {
                                mLayoutBtnRight.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                        }
                        // Example: a 120 px toggle and a 240 px right group, with dp2px(8) giving
                        // 24, produce margins of 144 on the left and 264 on the right. The top and
                        // bottom margins are kept.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutEdit.getLayoutParams();
                        layoutParams.setMargins(mBtnSendRecord.getWidth() + WidgetUtils.dp2px(mContext, 8), layoutParams.topMargin, mLayoutBtnRight.getWidth() + WidgetUtils.dp2px(mContext, 8), layoutParams.bottomMargin);
                        mLayoutEdit.setLayoutParams(layoutParams);
                        // Returning true lets the current frame draw, with the updated margins.
                        return true;
                    }
                });
    }

    /**
     * Every button click goes through one shared listener, which branches on the view id.
     */
    private void initListener() {
        //监听删除预览图片
        mBtnDeletePreview.setOnClickListener(mMildClickListener);
        //监听点击切换语音/键盘
        mBtnSendRecord.setOnClickListener(mMildClickListener);
        //监听点击表情按钮
        mIBtnOthers.setOnClickListener(mMildClickListener);
        mIBtnExpression.setOnClickListener(mMildClickListener);

        // When the text box gains focus, the panels close and the record view is swapped out for
        // the text box. The icons go back to their default state before the outside listener is
        // called.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideAll();
                    inputRevert();
                }
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        // Storage permission is checked before audio permission; the request codes are
        // what the activity receives in its permission callback. Without permission, returning
        // false leaves the event unconsumed. mContext must be an Activity for the cast.
        mBtnRecord.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // isOk also works as the return value, so once both permissions are granted every
                // touch is consumed. The record button's own touch handling is then skipped for
                // this listener's events.
                boolean isOk = true;
                if (!PermissionUtils.hasPermissionForStorage(mContext)) {
                    PermissionUtils.requestPermissions((Activity) mContext,
                            PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    isOk = false;
                } else if (!PermissionUtils.hasPermissionForAudio(mContext)) {
                    PermissionUtils.requestPermissions((Activity) mContext,
                            PermissionUtils.PERMISSION_AUDIO, PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO);
                    isOk = false;
                } else {
                    // Only ACTION_DOWN starts a recording. MOVE, CANCEL and UP all use the mDialog
                    // created by that press.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:// 按下按钮
                            // Playback is stopped first, so the recording does not pick up or
                            // overlap the player.
                            if (mPlayVoice.isPlaying()) {
                                mPlayVoice.stopPlay();
                            }
                            isCancel = false;
                            //等到点击的时候，再去提示音量对话框.
                            mDialog = new VolumeDialog(mContext);
                            mBtnRecord.initDialogAndStartRecord(mDialog);
                            mBtnRecord.setSelected(true);
                            mTvVoice.setText(R.string.button_voice_send);
                            mDialog.show();
                            // The action bar's home button is off while the finger is down; the UP
                            // and CANCEL path turns it back on.
                            mActivity.getSupportActionBar().setHomeButtonEnabled(false);
                            break;
                        case MotionEvent.ACTION_MOVE:// 手指移动时
                            // A 20 dp band around the last reference Y keeps the state from
                            // flickering. For example, with mYpositon at 300 and 20 dp equal to 60
                            // px, moving above 240 cancels and moves the reference to the new Y.
                            // Moving back more than 60 px below that new reference resumes
                            // sending.
                            if (event.getY() < mBtnRecord.mYpositon - StaticUtils.dpToPixel(20)) {
                                isCancel = true;
                                mDialog.setRecordState(isCancel);
                                mBtnRecord.mYpositon = (int) event.getY();
                                mBtnRecord.setSelected(true);
                                mTvVoice.setText(R.string.button_voice_cancel);
                            } else if (event.getY() > mBtnRecord.mYpositon + StaticUtils.dpToPixel(20)) {
                                isCancel = false;
                                mDialog.setRecordState(isCancel);
                                mBtnRecord.mYpositon = (int) event.getY();
                                mBtnRecord.setSelected(true);
                                mTvVoice.setText(R.string.button_voice_send);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:// 手势被系统取消，按取消录音处理
                            // There is no break here on purpose: a cancel marks the recording as
                            // cancelled, then falls into the UP branch so it is discarded and the
                            // UI is reset.
                            isCancel = true;
                        case MotionEvent.ACTION_UP:// 抬起按钮
                            // 未上滑取消则发送录音
                            if (isCancel == false) {
                                // The record button gets this bar, so it can hand the finished
                                // file to the subclass.
                                mBtnRecord.finishRecord(ZLInputView.this);
                            } else { // 上滑取消录音
                                mBtnRecord.cancelRecord();
                            }
                            // The button, label, dialog and home button are reset the same way
                            // whether the recording was sent or discarded.
                            mBtnRecord.setSelected(false);
                            mTvVoice.setText(R.string.button_voice);
                            mDialog.dismiss();
                            mActivity.getSupportActionBar().setHomeButtonEnabled(true);
                            break;
                        default:
                            break;
                    }
                }
                return isOk;
            }
        });

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed; any other IME action returns false and takes
                // the default handling.
                boolean isClick = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // A send needs some text or at least one previewed image. If both are empty, a
                    // toast is shown and nothing is sent.
                    if (mEtContent.length() == 0 && mImgPaths.size() <= 0) {
                        ToastManager.show(mContext, R.string.toast_input_null_content);
                    } else {
                        sendText();
                        // The preview is cleared after sendText, so the subclass can still read
                        // getImgPaths while sending.
                        clearPreviewImg();
                        inputFlag = INPUT_STATE_VOICE;
                    }
                    isClick = true;
                }
                return isClick;
            }
        });
    }

    /**
     * 显示预览图
     */
    public void showPreviewImg(List<String> imgPaths) {
        // A null or empty list is ignored and leaves the current preview as it is; otherwise the
        // paths replace the stored ones.
        if (imgPaths == null || imgPaths.size() <= 0) {
            return;
        }
        mImgPaths.clear();
        mImgPaths.addAll(imgPaths);
        RequestManager.applyPortrait(mIvPreviewImg, mImgPaths.get(0));
        mLayoutPreviewImg.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏预览图
     */
    public void clearPreviewImg() {
        mImgPaths.clear();
        mLayoutPreviewImg.setVisibility(View.GONE);
    }

    /**
     * 显示预览图
     */
    public void showPreviewImg() {
        // Shows the stored paths again after hidePreviewImg, without changing them.
        if (mImgPaths == null || mImgPaths.size() <= 0) {
            return;
        }
        RequestManager.applyPortrait(mIvPreviewImg, mImgPaths.get(0));
        mLayoutPreviewImg.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏预览图
     */
    public void hidePreviewImg() {
        // Unlike clearPreviewImg, this keeps mImgPaths, so the images are still sent with the next
        // text.
        mLayoutPreviewImg.setVisibility(View.GONE);
    }

    /**
     * get preview image path
     * @return
     */
    public List<String> getImgPaths(){
        // Returns the live internal list, so changes made by the caller change what is previewed
        // and sent.
        return mImgPaths;
    }

    /**
     * 显示/隐藏语音按钮
     *
     * @param isShow
     */
    public void isShowRecord(boolean isShow) {
        // Showing the recorder hides the text box and shows the keyboard icon. Hiding it does the
        // reverse. Either way inputFlag ends up pointing at the opposite mode.
        if (isShow) {
            mEtContent.setVisibility(View.GONE);
            mBtnRecord.setVisibility(View.VISIBLE);
            mTvVoice.setVisibility(View.VISIBLE);

            mBtnSendRecord.setImageResource(R.drawable.selector_keyboard_black);
            inputFlag = INPUT_STATE_TEXT;
        } else {
            mBtnRecord.setVisibility(View.GONE);
            mTvVoice.setVisibility(View.GONE);
            mEtContent.setVisibility(View.VISIBLE);

            mBtnSendRecord.setImageResource(R.drawable.selector_audio_black);
            inputFlag = INPUT_STATE_VOICE;
        }
    }

    /**
     * 显示/隐藏表情框
     *
     * @param isShow
     */
    public void isShowSmileyPicker(boolean isShow) {
        if (isShow) {
            mExpressionView.show();
        } else {
            mExpressionView.hide();
        }
    }

    /**
     * 显示/隐藏添加附件框
     *
     * @param isShow
     */
    public void isShowOthers(boolean isShow) {
        if (isShow) {
            // The attachment panel takes the soft keyboard's height, so the layout stays the same
            // height when switching between the two.
            int height = SmileyUtils.getKeyboardHeight(mActivity);
            mLlOthers.getLayoutParams().height = height;
            mLlOthers.setVisibility(VISIBLE);
        } else if (mLlOthers.isShown()) {
            mLlOthers.setVisibility(GONE);
        }
    }

    /**
     * Brings the bar back to plain text mode: the text box is shown, inputFlag is set to VOICE,
     * and both panels are closed.
     */
    public void hideAll() {
        isShowRecord(false);
        isShowSmileyPicker(false);
        isShowOthers(false);
    }

    /**
     * Resets both panel buttons, so the next click on either one opens its panel.
     */
    public void inputRevert() {
        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.selector_expression_black));
        mExpressionFlag = true;
        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.selector_edittext_attach));
        mAttachFlag = true;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // In VOICE, the keyboard is hidden and focus cleared before the recorder is shown, so
            // the focus listener does not switch back to text. In TEXT, the bar returns to text
            // mode, the keyboard is toggled and the box takes focus.
            if (R.id.btn_input_send_record == v.getId()) {
                switch (inputFlag) {
                    case INPUT_STATE_VOICE:
                        inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(),0);
                        mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                R.drawable.selector_keyboard_black));
                        inputFlag = INPUT_STATE_TEXT;
                        mEtContent.clearFocus();
                        isShowSmileyPicker(false);
                        isShowOthers(false);
                        isShowRecord(true);
                        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                R.drawable.selector_expression_black));
                        mExpressionFlag = true;
                        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                R.drawable.selector_edittext_attach));
                        mAttachFlag = true;
                        break;
                    case INPUT_STATE_TEXT:
                        hideAll();
                        mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                R.drawable.selector_audio_black));
                        inputFlag = INPUT_STATE_VOICE;

                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        mEtContent.requestFocus();
                        break;
                }
            } else if (R.id.ibtn_input_attach == v.getId()) {
                // Opening the panel closes the keyboard, the emoji panel and the recorder right
                // away. After 100 ms the attachment panel is shown and the other button is reset,
                // so the keyboard hide and the panel show happen at separate times.
                if (mAttachFlag) {
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(),0);
                    mEtContent.clearFocus();
                    isShowSmileyPicker(false);
                    isShowRecord(false);
                    mEtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowOthers(true);
                            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.drawable.selector_keyboard_circle));
                            mAttachFlag = false;
                            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.drawable.selector_expression_black));
                            mExpressionFlag = true;
                        }
                    }, 100);

                } else {
                    // Closing the panel returns to the keyboard, and both buttons go back to the
                    // state where they open their panels.
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.selector_edittext_attach));
                    mAttachFlag = true;
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.selector_expression_black));
                    mExpressionFlag = true;
                }
            } else if (R.id.ibtn_input_expression == v.getId()) {
                // Mirrors the attachment branch: the emoji panel opens after the same 100 ms
                // delay, and the attachment button is reset so only one panel is open.
                if (mExpressionFlag) {
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(),0);
                    mEtContent.clearFocus();
                    isShowOthers(false);
                    isShowRecord(false);
                    mEtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowSmileyPicker(true);
                            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.drawable.selector_keyboard_circle));
                            mExpressionFlag = false;
                            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.drawable.selector_edittext_attach));
                            mAttachFlag = true;
                        }
                    }, 100);
                } else {
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();

                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.selector_expression_black));
                    mExpressionFlag = true;
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.selector_edittext_attach));
                    mAttachFlag = true;
                }
            } else if (R.id.ibtn_delete_preview == v.getId()) {
                // Removes the stored paths as well as hiding the preview, so the images are not
                // sent.
                clearPreviewImg();
            }
        }
    };

    /**
     * Puts the microphone icon back only in record mode, with the text box showing and empty;
     * typed text or the recorder being on screen leaves the icon unchanged.
     */
    private void recordButtonRevert() {
        if (recordMode && mEtContent.length() == 0 && inputFlag == INPUT_STATE_VOICE) {
            mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.selector_audio_black));
        }
    }

    /**
     * When disabled, the buttons show their pressed-look drawables and stop being clickable. The
     * text box and the view passed to init are disabled too.
     */
    public void setButtonState(boolean isEnable) {
        if (isEnable) {
            mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.selector_keyboard_black));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.selector_edittext_attach));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.selector_expression_black));

        } else {
            mBtnSendRecord.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_keyboard_black_pressed));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_edittext_attach_pressed));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_attach_expression_black_pressed));

        }
        mView.setEnabled(isEnable);
        mEtContent.setEnabled(isEnable);
        mBtnSendRecord.setClickable(isEnable);
        mIBtnOthers.setClickable(isEnable);
        mIBtnExpression.setClickable(isEnable);
    }

    public void setEditHintText(String text) {
        mEtContent.setHint(text);
    }

    /**
     * The CharSequence overload keeps spans such as emoji images; the String overload sets plain
     * text.
     */
    public void setTextContent(CharSequence text) {
        mEtContent.setText(text);
    }

    public void setTextContent(String text) {
        mEtContent.setText(text);
    }

    public String getTextContent() {
        CharSequence charSequence = mEtContent.getText();
        // Gives null only if the text box has no text object, so an empty box returns an empty
        // string.
        return charSequence != null ? charSequence.toString() : null;
    }

    /**
     * The argument becomes the new hint after the text is emptied; it is not inserted as text.
     */
    public void clearTextContent(String text) {
        mEtContent.setText("");
        mEtContent.setHint(text);
    }

    public EditText getEditText() {
        return mEtContent;
    }

    /**
     * True while either bottom panel is open, whatever the state of the keyboard.
     */
    public boolean isExpandBottom(){
        return mExpressionView.getVisibility() == VISIBLE || mLlOthers.getVisibility() == VISIBLE;
    }

    /**
     * Focuses the text box, puts the cursor after the last character and toggles the soft
     * keyboard.
     */
    public void setFocus(){
        if (mEtContent != null){
            mEtContent.setFocusable(true);
            mEtContent.requestFocus();
            mEtContent.setSelection(mEtContent.length());

            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Part of the subclass contract; in this class the only link is the bar being handed to
     * RecordButton.finishRecord.
     */
    public abstract void sendRecord(String voiceFile, int duration);
    /**
     * Called when the keyboard's send action fires with some text or a preview. The preview is
     * cleared right after it returns.
     */
    public abstract void sendText();

}
