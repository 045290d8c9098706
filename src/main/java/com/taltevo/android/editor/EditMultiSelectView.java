/*
 * Shows a list of chosen options as one line of text and lets the user change them on a separate
 * list screen. setGeneralFormMultiSelectDTO fills multiSelectList by pairing each value with its
 * pinyin string, and the current choice is held in selectedValue. When the field is editable,
 * tapping the content serializes both to JSON and starts FormMultiSelectListActivity.
 * onActivityResult reads back a JSON list of strings, stores it in selectedValue and redraws the
 * text. getString serializes selectedValue, while drafts save and restore only the displayed text.
 * getView must run before setEditable, checkValid, isEmpty or the title methods, because those use
 * the views it creates.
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
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;
import com.taltevo.rest.general_approval.PostApprovalFormMultiSelectValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EditMultiSelectView extends EditView {
    /**
     * Request code for the selection screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 1;
    private View mView;
    public String mTitle;
    public String mContent;
    public String mHint;
    private TextView mTvTitle;
    private TextView mTvContent;
    public boolean mIsRequire;
    private String tag;
    private String tagName;
    private boolean isEditable;
    /**
     * Options offered to the picker. The list stays empty until a DTO with matching non-empty
     * lists arrives.
     */
    private List<Item> multiSelectList = new ArrayList<>();
    /**
     * Current selection, null until one is set. While it is null, getString returns "".
     */
    private PostApprovalFormMultiSelectValue selectedValue;

    public EditMultiSelectView(int randomId, String randomTag, String formName, String title, String hint, String content, boolean isRequire) {
        super(formName);
        this.id = randomId;
        this.tag = randomTag;
        this.tagName = formName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflate, ViewGroup container) {
        // The view is built once and cached, so later calls return the same instance and the click
        // listener is attached only once.
        if (mView == null) {
            mView = inflate.inflate(R.layout.multi_select_editer_view, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);

            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mTvContent.setHint(mHint);
            }

            // visibility is the EditView field, so a state set before inflation still takes effect
            // here.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);

            mTvContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Read-only fields ignore taps. The current selection is passed so the picker
                    // can show it as checked, and an empty list is passed when nothing is
                    // selected.
                    if (isEditable) {
                        List<String> selected = new ArrayList<>();
                        if (selectedValue != null)
                            selected = selectedValue.getSelected();
                        startActivityForResult(FormMultiSelectListActivity.newIntent(mView.getContext(), mTitle, GsonHelper.toJson(multiSelectList), GsonHelper.toJson(selected)), REQUEST_CODE_SELECT);
                    }
                }
            });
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
        // Serializes the whole selection object, not the displayed text, so text restored from a
        // draft does not change what is submitted.
        if (selectedValue != null) {
            return GsonHelper.toJson(selectedValue);
        }
        return "";
    }

    @Override
    public boolean checkValid() {
        // The required check applies only to editable fields and reads the displayed text, not
        // selectedValue, so text restored from a draft counts as filled.
        if (mIsRequire && isEditable && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Counts as filled only when the field is visible, shows text and is editable, so a
        // read-only field is empty here even while it shows a value.
        if (mView.getVisibility() == View.VISIBLE && !Utils.isNullString(mTvContent.getText().toString())) {
            if (isEditable)
                return false;
        }
        return true;
    }

    @Override
    public void useDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mTvContent != null && tagName != null) {
            // The draft key is the hash of the form id joined to the field name. Any two pairs
            // whose joined strings are equal, such as "ab"+"c" and "a"+"bc", use the same slot.
            int hashCode = (formOriginId + tagName).hashCode();
            // Restores only the text; selectedValue is left as it was. A missing key yields null,
            // which leaves the TextView empty.
            mTvContent.setText(draftArray.get(hashCode));
        }
    }

    @Override
    public void saveDraft(String formOriginId, SparseArray<String> draftArray) {
        if (mTvContent != null && tagName != null) {
            int hashCode = (formOriginId + tagName).hashCode();
            draftArray.put(hashCode, mTvContent.getText().toString());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setText(String value) {
        // Does nothing before getView has created the views.
        if (mTvContent == null)
            return;

        if (!Utils.isNullString(value)) {
            mTvContent.setText(value);

        } else {
            // For an empty value, an editable field keeps its current text and a read-only field
            // shows the placeholder.
            if (!isEditable) {
                mTvContent.setText("无");
            }
        }
    }

    public TextView getContentTextView() {
        return this.mTvContent;
    }

    public void setGeneralFormMultiSelectDTO(GeneralFormMultiSelectDTO dto) {
        if (dto != null) {
            // The two lists are paired by index, so they are taken only when both are non-empty
            // and the same size. Otherwise the previous options stay.
            if (CollectionUtils.isNotEmpty(dto.getSelectValue()) && CollectionUtils.isNotEmpty(dto.getPinYin()) && dto.getSelectValue().size() == dto.getPinYin().size()) {
                multiSelectList.clear();

                for (int i = 0; i < dto.getSelectValue().size(); i++) {
                    Item item = new Item();
                    item.setValue(dto.getSelectValue().get(i));
                    item.setPinYin(dto.getPinYin().get(i));
                    multiSelectList.add(item);
                }
            }
        }
    }

    public void setSelectedValue(PostApprovalFormMultiSelectValue selectedValue) {
        this.selectedValue = selectedValue;

        // Joins the selections with "、", so ["A","B","C"] is shown as "A、B、C".
        if (selectedValue != null && CollectionUtils.isNotEmpty(selectedValue.getSelected())) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedValue.getSelected().size(); i++) {
                builder.append(selectedValue.getSelected().get(i));
                if (i < selectedValue.getSelected().size() - 1) {
                    builder.append("、");
                }
            }
            setText(builder.toString());
        } else {
            // A null selection leaves an editable field's text as it was, and an empty one clears
            // it. A read-only field shows a placeholder.
            if (!isEditable) {
                setText("无");
            } else if (selectedValue != null && mTvContent != null) {
                mTvContent.setText("");
            }
        }
    }

    public void setSelectedValue(String source) {
        // Parses the JSON form of PostApprovalFormMultiSelectValue and applies it through the
        // overload above.
        setSelectedValue(GsonHelper.fromJson(source, PostApprovalFormMultiSelectValue.class));
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        // Needs getView to have run first. Editable fields show a trailing arrow icon, and passing
        // 0 removes it.
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEditable ? R.drawable.ic_navigation_next : 0, 0);
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public int getTitleSize() {
        // Number of characters in the trimmed title.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        // Caps the title width in ems and ends overflowing text with an ellipsis.
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                // The "list" extra is a JSON array of strings. selectedValue is created if it is
                // absent, then setSelectedValue redraws the joined text.
                List<String> list = GsonHelper.fromJson(data.getStringExtra("list"), new TypeToken<List<String>>() {}.getType());
                if (selectedValue == null)
                    selectedValue = new PostApprovalFormMultiSelectValue();

                selectedValue.setSelected(list);
                this.setSelectedValue(selectedValue);
            }
        }
    }

    /**
     * One option: its display value and its pinyin string, paired by index from the DTO and sent
     * to the picker as JSON.
     */
    public static class Item {
        private String value;
        private String pinYin;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }
    }
}
