/*
 * Shows a titled, single-line form field whose full text is edited on a separate screen. getView
 * inflates the layout once and wires a click on the root; the click either hands off to an
 * external OnClickListener or builds an intent with the title, length limit, hint, current text
 * and editable flag and sends it through the inherited startActivityForResult. The edited text
 * comes back in onActivityResult, and getString and setText convert it to and from
 * PostApprovalFormTextValue JSON. Several methods read the views without a null check, so call
 * them after getView.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

public class EditTextMultiLineInput extends EditView {

	/**
	 * Only checkValid reads this; it is false by default, so an empty field passes validation.
	 */
	private boolean	isRequire = false;
	private View	mView;
	private TextView mTvTitle;
	private TextView	mTvContent;

	/**
	 * Passed unchanged to the editor screen; stays 0 unless setTextNumLimit is called.
	 */
	private int mTextNumLimit;

	private OnClickListener mOnClickListener;

	private String mTag;

	public interface OnClickListener{
		/**
		 * 此时外部应该通知启动activity
		 */
		void onClick();
	}

	private Activity mActivity;
	private String mHint;

	public EditTextMultiLineInput(Activity activity, int id, String tagName, String hint) {
		super(tagName);
		this.mActivity = activity;
		this.id = id;
		this.mHint = hint;
	}

	/**
	 * Replaced by each setText call with the parsed object; getString overwrites only its text
	 * before serializing.
	 */
	private PostApprovalFormTextValue dto;

	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
			case R.id.root:

				mTvContent.requestFocus();

				// Without an external listener the editor screen is launched through the OnRequest
				// set on EditView, and nothing starts if none was set; request code 0 is not
				// checked when the result returns.
				if (null == mOnClickListener) {
					String title = mTvTitle.getText().toString();
					String content = mTvContent.getText().toString();//可能为空
					Intent intent = DefaultMultiLineInputFragment.buildIntent(mActivity, title, mTextNumLimit, mHint, content, isEditable());
					EditTextMultiLineInput.this.startActivityForResult(intent, 0);
				}else {
					mOnClickListener.onClick();
				}

				break;
			default:
				break;
			}
		}
	};

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		// Inflates only on the first call; later calls return the same view, so the hint and
		// listener are set once.
		if(mView == null){
			mView = inflater.inflate(R.layout.topic_editer_text_multiline_input, parent, false);
			mView.setVisibility(visibility ? View.VISIBLE : View.GONE);

			mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
			mTvContent = (TextView) mView.findViewById(R.id.tv_content);

			if(!TextUtils.isEmpty(mHint)){
				mTvContent.setHint(mHint);
			}

			mTvContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			mTvContent.setSingleLine(true);
			mTvContent.setSelected(true);
			mTvContent.setFocusable(true);
			mTvContent.setFocusableInTouchMode(true);

			// 初始化各种事件的响应
			initListeners();

		}
		return mView;
	}

	/**
	 * 初始化各种事件的监听
	 */
	private void initListeners() {
		mView.setOnClickListener(mMildClickListener);
	}



	@Override
	public boolean checkValid() {

		boolean result = true;

		// Trims before checking, so whitespace-only content fails a required field; the toast
		// shows the title followed by the required marker.
		if (isRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
			ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
			result = false;
		}

		return result;
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty when hidden, when Utils.isNullString accepts the text, or when not
		// editable; isEditable stays false until setEditable(true), so such an instance always
		// reports empty.
		return mView.getVisibility() != View.VISIBLE || Utils.isNullString(mTvContent.getText().toString()) || !isEditable;
	}

	@Override
	public void useDraft(String key, SparseArray<String> values) {

	}

	@Override
	public void saveDraft(String key, SparseArray<String> values) {

	}

	@Override
	public String getString() {
		if (dto == null) {
			dto = new PostApprovalFormTextValue();
		}
		// The trimmed text goes into the dto before serializing, e.g. content "  a " gives JSON
		// whose text value is "a".
		String content = mTvContent.getText().toString().trim();
		dto.setText(content);
		return GsonHelper.toJson(dto);
	}

	/**
	 * 得到文本内容
	 */
	public String getContent() {
		return mTvContent.getText().toString().trim();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A non-OK result leaves the current text unchanged.
		if (resultCode == Activity.RESULT_OK) {
			mTvContent.setText(data.getStringExtra("result"));
		}
	}

	@Override
	public void setVisibility(boolean visibility) {
		super.setVisibility(visibility);

		if (mView != null) {
			// Applies the flag only once the view exists; before that, getView applies it while
			// inflating.
			mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
		}
	}
	public String getTag() {
		return mTag;
	}

	public void setTag(String tag) {
		this.mTag = tag;
	}
	/**
	 * 设置名称
	 */
	public void setTitle(String title) {
		// Ignored before getView; an empty title hides the title view instead of clearing it.
		if (this.mTvTitle != null) {
			if (Utils.isNullString(title)) {
				this.mTvTitle.setVisibility(View.GONE);
			}else {
				this.mTvTitle.setVisibility(View.VISIBLE);
				this.mTvTitle.setText(title);
			}
		}

	}

	/**
	 * 设置内容
	 */
	public void setText(String value) {
		if (this.mTvContent != null) {
			// When parsing yields null, dto becomes null and the field is cleared.
			dto = GsonHelper.newGson().fromJson(value, PostApprovalFormTextValue.class);
			String content = dto == null ? null : dto.getText();
			if(content != null){
				this.mTvContent.setText(content);
			}else {
				this.mTvContent.setText("");
			}
		}
	}

	public void setContent(String content) {
		if (this.mTvContent != null) {
			if(content != null){
				this.mTvContent.setText(content);
			}else {
				this.mTvContent.setText("");
			}
		}
	}
	/**
	 * 设置是否必填
	 */
	public void setRequire(boolean isRequire) {
		this.isRequire = isRequire;
	}

	/**
	 * 设置输入框文字的对齐方式
	 */
	public void setInputTextGravity(int gravity) {
		if (this.mTvContent != null) {
			this.mTvContent.setGravity(gravity);
		}
	}

	public void setTextNumLimit(int mTextNumLimit) {
		this.mTextNumLimit = mTextNumLimit;
	}



	public void setOnClickListener(OnClickListener onClickListener){
		this.mOnClickListener = onClickListener;
	}

	private boolean isEditable;
	public boolean isEditable() {
		return isEditable;
	}
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	@Override
	public int getTitleSize() {
		// Length of the trimmed title, e.g. " Name " gives 4.
		return mTvTitle.getText().toString().trim().length();
	}

	@Override
	public void setTitleSize(int size){
		// Caps the title width at size ems and ends longer titles with an ellipsis.
		mTvTitle.setMaxEms(size);
		mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
	}

}
