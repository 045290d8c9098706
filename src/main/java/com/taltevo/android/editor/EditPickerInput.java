/*
 * A single-choice field in an approval form. The constructor attaches a picker overlay to the
 * activity's content view, and setDataList fills its items. Tapping the row hides the keyboard and
 * opens the picker, and confirming writes the chosen item into the content text. The value is
 * saved as a JSON text object, and drafts go into a SparseArray keyed by the hash of key plus
 * tagName. checkValid, isEmpty and getTitleSize use views that exist only after getView.
 */
package com.taltevo.android.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.util.List;

/**
 * @Description 选择项, 选择项需通过 setDataList 设置
 */
public class EditPickerInput extends EditView implements TextWatcher {
    private String tag;
    private String tagName;
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private PickerView mPickerView;

    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;

    /**
     * The picker is created and added to the window here, before getView runs, so setDataList,
     * show and hide work without inflation.
     */
    public EditPickerInput(Activity activity, int id, String tag, String key, String title, String hint, String content, boolean isRequire) {
        super(key);
        this.id = id;
        this.tag = tag;
        this.tagName = key;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.mPickerView = new PickerView(activity);
        View view = mPickerView.getView();
        ViewGroup windowView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        windowView.addView(view);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.topic_editer_picker_input, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);

            // A null item is shown as an empty string.
            mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(int index) {
                    String content = mPickerView.getItem(index);
                    mTvContent.setText(content == null ? "" : content);
                }
            });

            mTvTitle.setText(mTitle);
            // The initial content is applied only when non-empty, and the hint only when
            // non-blank, so the layout's defaults stay otherwise.
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }
            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }
            // The whole row is the tap target; the content view takes focus and the keyboard is
            // hidden before the picker opens.
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mTvContent.requestFocus();
                    InputMethodManager manager = (InputMethodManager) mView.getContext().
                            getSystemService(mView.getContext().INPUT_METHOD_SERVICE);

                    if (manager != null && manager.isActive()) {
                        manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    mPickerView.show();
                }
            });
            mTvContent.addTextChangedListener(this);
            // Applies any visibility set through setVisibility before the view existed.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    public static String formatTime(int pTime) {
        return pTime > 9 ? "" + pTime : "0" + pTime;
    }

    /**
     * The base class stores the flag; the view is updated now only if inflated, and getView
     * applies it otherwise.
     */
    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);

        if (null != mView) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns "" before inflation. After that, it reuses the dto so other fields loaded by setText
     * stay, and sets only its text, which may be empty.
     */
    @Override
    public String getString() {
        String json = "";
        if (mTvContent != null) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }

            String text = mTvContent.getText().toString();
            dto.setText(text);
            json = GsonHelper.toJson(dto);
        }
        return json;
    }

    public String getContent() {
        if (mTvContent != null) {
            return mTvContent.getText().toString();
        }
        return "";
    }

    /**
     * Only required fields are checked, and whitespace-only text counts as empty.
     */
    @Override
    public boolean checkValid() {
        if (mIsRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        } else {
            return true;
        }
    }

    /**
     * A hidden field counts as empty whatever its text.
     */
    @Override
    public boolean isEmpty() {
        if (mView.getVisibility() == View.VISIBLE) {
            return Utils.isNullString(mTvContent.getText().toString());
        }
        return true;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    /**
     * Restores text saved under the hash of key + tagName; a missing entry gives null, which the
     * TextView shows as empty.
     */
    @Override
    public void useDraft(String key, SparseArray<String> drafts) {
        if (mTvContent == null || tagName == null)
            return;
        mTvContent.setText(drafts.get((key + tagName).hashCode()));
    }

    @Override
    public void saveDraft(String key, SparseArray<String> drafts) {
        if (mTvContent == null || tagName == null)
            return;
        drafts.put((key + tagName).hashCode(),
                mTvContent.getText().toString());
    }

    public String getTag() {
        return tag;
    }

    private PostApprovalFormTextValue dto;

    /**
     * Ignored when the text is null or the view is not inflated; a null dto or a null text shows
     * as empty.
     */
    public void setText(String text) {
        if (text == null || mTvContent == null)
            return;

        dto = GsonHelper.newGson().fromJson(text, PostApprovalFormTextValue.class);
        String content = dto == null || dto.getText() == null ? "" : dto.getText();
        mTvContent.setText(content);
    }

    public void setContent(String content) {
        if (content == null || mTvContent == null)
            return;
        mTvContent.setText(content);
    }

    public void setRequire(boolean isRequire) {
        this.mIsRequire = isRequire;
    }

    public void setDataList(List<String> list) {
        mPickerView.setDataList(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reports whether the picker overlay is currently open.
     */
    public boolean isShow() {
        return mPickerView.isShow();
    }

    public void show() {
        mPickerView.show();
    }

    public void hide() {
        mPickerView.hide();
    }

    @Override
    public int getTitleSize() {
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int valueToSet) {
        mTvTitle.setMaxEms(valueToSet);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
