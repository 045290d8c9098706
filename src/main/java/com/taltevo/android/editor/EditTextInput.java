/*
 * A titled single-line text input for an approval form, whose value travels as
 * PostApprovalFormTextValue JSON. setText parses incoming JSON and shows its text, and getString
 * writes the current text back into the same object and serializes it. setContent takes plain text
 * instead, and both setters truncate to the limit set by setTextNumLimit. The class listens to its
 * own text changes to strip newlines, and to focus gains to move the cursor to the end. checkValid
 * and isEmpty read the widgets directly, so getView must run first.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

public class EditTextInput extends EditView implements
        TextWatcher,
        View.OnFocusChangeListener {

    private android.widget.EditText mEditText;
    private View mView;
    private TextView mTvTitle;
    private String tag;
    public String mTitle;
    public String mHint;
    public String mContent;
    public boolean mIsRequire;
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;

    /**
     * Shared by setText and getString. When a value was loaded, fields of the parsed JSON other
     * than text are kept when it is serialized back.
     */
    private PostApprovalFormTextValue dto;
    private String tagName;
    /**
     * A value of 0 means no limit. It only affects later calls to setText and setContent.
     */
    private int textNumLimit;

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        this(id, tag, tagName, title, hint, content, -1, isRequire);
    }

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, int inputType, boolean isRequire) {
        super(tagName);
        this.id  = id;
        this.tag = tag;
        this.tagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.inputType = inputType;
        this.mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.topic_editer_text_input, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_content);
            mTvTitle.setText(mTitle);

            // Initial content is shown as given, without truncation.
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            // This object is both the text watcher (afterTextChanged) and the focus listener
            // (onFocusChange).
            mEditText.addTextChangedListener(this);//输入监听
            mEditText.setOnFocusChangeListener(this);//获取焦点监听

            if(-1 != inputType){
                mEditText.setInputType(inputType);
                mEditText.setSingleLine(false);
                mEditText.setHorizontallyScrolling(false);
            }

            mView.setVisibility(visibility? View.VISIBLE : View.GONE);
        }

        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        if(mEditText != null){
            // Creates the DTO on first use if setText never supplied one. Example: typed text
            // "abc" yields the JSON of a DTO whose text is "abc".
            if(null == dto){
                dto = new PostApprovalFormTextValue();
            }
            dto.setText(mEditText.getText().toString());
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    @Override
    public boolean checkValid() {
        // A whitespace-only entry counts as missing. The toast shows the title followed by a
        // required-field suffix.
        if(mIsRequire){
            if(TextUtils.isEmpty(mEditText.getText().toString().trim())){
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Hidden fields count as empty, so they are skipped by the emptiness check.
        if(mView.getVisibility() != View.VISIBLE){
            //已经隐藏的，跳过检测
            return true;
        }

        if (!Utils.isNullString(mEditText.getText().toString())) {
            // Non-blank text counts only while the field is editable by touch; a non-focusable
            // (read-only) field reports empty even with text.
            if(getEditText().isFocusable() && getEditText().isFocusableInTouchMode()) {
                return false;
            }
        }

        return true;
    }

    public android.widget.EditText getEditText() {
        return mEditText;
    }

    @Override
    public void useDraft(String draftKey, SparseArray<String> map) {
        if (mEditText != null && tagName != null) {
            // Drafts hold raw text, not the JSON that setText expects.
            mEditText.setText(map.get((draftKey + tagName).hashCode()));
        }
    }

    @Override
    public void saveDraft(String draftKey, SparseArray<String> map) {
        if (mEditText != null && tagName != null) {
            map.put((draftKey + tagName).hashCode(), mEditText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Same newline stripping as the title style: the recursive setText call finds no newline
        // and stops.
        if(text.contains("\n")){
            text = text.replaceAll("\n","");
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setText(String text) {
        // Expects JSON, not plain text. A null text inside becomes "", and an empty result leaves
        // the box untouched. Example: with limit 5, {"text":"abcdefg"} shows "abcde".
        if (!Utils.isNullString(text)) {
            if (null != mEditText) {
                dto = GsonHelper.newGson().fromJson(text, PostApprovalFormTextValue.class);
                String valueText;
                if (null == dto.getText()){
                    valueText = "";
                } else {
                    valueText = dto.getText();
                }

                if (!TextUtils.isEmpty(valueText)) {
                    int length = valueText.length();
                    if (textNumLimit > 0 && length > textNumLimit) {
                        valueText = valueText.substring(0, textNumLimit);
                    }
                    mEditText.setText(valueText);
                    mEditText.setSelection(valueText.length());
                }
            }
        }
    }

    public void setContent(String content) {
        // Plain-text counterpart of setText, with the same truncation. It needs getView to have
        // run.
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            if (textNumLimit > 0 && length > textNumLimit) {
                content = content.substring(0, textNumLimit);
            }
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }
    }

    /**
     * Needs mEditText from getView. The limit is also stored here so that later setters truncate
     * to it.
     */
    public void setTextNumLimit(int number) {
        textNumLimit = number;

        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(
                TaltevoApp.getContext(), mEditText, number, "最多输入"+number+"个字");
    }

    public void setRequire(boolean mIsRequire) {
        this.mIsRequire = mIsRequire;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // lost focus;
            return;
        }
        // get focus;
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        }, 10);
    }

    @Override
    public int getTitleSize() {
        // Length of the trimmed title in characters. It needs getView to have run.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int ems) {
        // Long titles are limited to the given width in ems and end in an ellipsis.
        mTvTitle.setMaxEms(ems);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
