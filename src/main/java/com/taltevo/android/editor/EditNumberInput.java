/*
 * A numeric form input that can also compute its value from a formula over other fields. addToPool
 * registers the field in DataPoolHelper under the calculator key and its name. Each text change
 * calls DataPoolHelper.notifyChange with this field's name. reCalculator(tagName) recomputes only
 * when that name is in the subscription list built from the formula. setDefaultValue parses the
 * formula through Calculator, and setPosition rewrites it for a row index inside a parent. Every
 * displayed result is rounded to two places with trailing zeros dropped. getString returns the
 * trimmed text as PostApprovalFormTextValue JSON.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.helper.Calculator;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.math.BigDecimal;
import java.util.List;

public class EditNumberInput extends EditView implements TextWatcher, View.OnFocusChangeListener {

    private View mView;
    public String mTitle;
    public String mContent;
    public String mHint;
    private TextView mTvTitle;
    private EditText mEditText;
    public boolean mIsRequire;
    private PostApprovalFormTextValue dto;
    private String mTag;
    private String mTagName;
    /**
     * Pool key, also handed to Calculator.
     */
    private String mKey;
    private String mFormula;
    private Calculator mCalculator;
    /**
     * Field names the formula depends on, from Calculator.subscribe. It is null until
     * setDefaultValue runs, so reCalculator(String) does nothing until then.
     */
    private List<String> mSubscribeList;
    private String mParentTagName;
    /**
     * The formula as given, kept so setPosition can rebuild the row-specific formula from it each
     * time.
     */
    private String mSourceFormula = "";
    /**
     * -1 means no row position has been set.
     */
    private int mPosition = -1;

    public EditNumberInput(int randomId, String tagId, String tagName, String title, String hint, String content, boolean isRequire, String key) {
        super(tagName);
        this.id = randomId;
        this.mTag = tagId;
        this.mTagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.mKey = key;
        this.mCalculator = new Calculator(key);
    }

    @Override
    public View getView(LayoutInflater inflate, ViewGroup container) {
        if (mView == null) {
            // Built once and cached, so the listeners are attached only once.
            mView = inflate.inflate(R.layout.topic_editer_number_input, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (EditText) mView.findViewById(R.id.et_edit_text_content);

            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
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
        if (mEditText != null) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }

            // Trimmed before being stored, unlike the date field's text.
            String text = mEditText.getText().toString().trim();
            dto.setText(text);
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    @Override
    public boolean checkValid() {
        if (mIsRequire && TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Counts as filled only when the field is visible, non-blank and editable, meaning
        // focusable both normally and in touch mode.
        if (mView.getVisibility() == View.VISIBLE && !Utils.isNullString(mEditText.getText().toString())) {
            if (getEditText().isFocusable() && getEditText().isFocusableInTouchMode()) {
                return false;
            }
        }
        return true;
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void useDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mEditText != null && mTagName != null) {
            int hashCode = (formOriginId + mTagName).hashCode();
            mEditText.setText(draftArray.get(hashCode));
        }
    }

    @Override
    public void saveDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mEditText != null && mTagName != null) {
            int hashCode = (formOriginId + mTagName).hashCode();
            draftArray.put(hashCode, mEditText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // Strips line breaks. The setText call runs this method again with the cleaned text, and
        // the cursor is then moved to the end.
        if (str.contains("\n")) {
            str = str.replaceAll("\n", "");
            mEditText.setText(str);
            mEditText.setSelection(str.length());
        }

        // Top-level fields notify with their bare name, and fields inside a parent notify with
        // "parent.name". mParentTagName is set only by addToPool.
        DataPoolHelper.notifyChange(mKey,
                TextUtils.isEmpty(mParentTagName) ? mTagName : mParentTagName + "." + mTagName);
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public void setText(String valueJson) {
        if (!TextUtils.isEmpty(valueJson) && mEditText != null) {
            // Empty JSON, or a call before getView, is ignored. The parsed dto is kept so
            // getString reuses it.
            dto = GsonHelper.newGson().fromJson(valueJson, PostApprovalFormTextValue.class);
            setData(dto.getText());
        }
    }

    private void setData(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Rounds half-up to two places, then drops trailing zeros and a bare trailing dot:
            // "3.14159" becomes "3.14", "2.50" becomes "2.5", and "7" becomes "7.00" and then "7".
            // The text must parse as a BigDecimal, or the constructor throws
            // NumberFormatException.
            String trim = new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP).toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
            mEditText.setText(trim);
            mEditText.setSelection(mEditText.getText().toString().length());
        }
    }

    public void setTextNumLimit(int limit) {
        // Limits the input length to limit and uses the given message when it is exceeded.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), mEditText, limit, "最多输入" + limit + "个字");
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    public void setDefaultValue(String formula) {
        if (!TextUtils.isEmpty(formula)) {
            mSourceFormula = formula;
            // Normalizes the formula, derives its subscriptions and evaluates it at once. If a
            // position is already known, setPosition rebuilds mFormula from mSourceFormula for
            // that row first.
            mFormula = mCalculator.formatString(formula);
            mSubscribeList = mCalculator.subscribe(mFormula);

            if (mPosition != -1) {
                setPosition(mPosition);
            }

            reCalculator();

        }
    }

    private void reCalculator() {
        // The result goes through setData, so the same rounding applies. The setText there fires
        // afterTextChanged, which notifies the pool in turn.
        setData(mCalculator.eval(mFormula).toString());
    }

    public void reCalculator(String tagName) {
        // Recomputes only when the changed name is one the formula subscribes to.
        if (mSubscribeList != null && mSubscribeList.contains(tagName)) {
            reCalculator();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
        // Rebuilds the formula from the source text for this row. addToPool includes mPosition in
        // the pool name, so the position should be set before it; otherwise the name ends in
        // ".-1".
        mFormula = mCalculator.motifyFormulaPosition(mSourceFormula, mPosition);
    }

    public void addToPool(String parentTagName) {
        if (TextUtils.isEmpty(parentTagName)) {
            DataPoolHelper.putData(mCalculator.getKey(), mTagName, this);
        } else {
            mParentTagName = parentTagName;
            // For parent "items", field "amount" and position 2, the pool name is
            // "items.amount.2".
            DataPoolHelper.putData(mCalculator.getKey(), parentTagName + "." + mTagName +
                    "." + mPosition, this);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted with a 10 ms delay, so the cursor moves to the end only after the current
            // focus handling finishes.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            }, 10);
        }
    }

    @Override
    public int getTitleSize() {
        // Number of characters in the trimmed title.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
