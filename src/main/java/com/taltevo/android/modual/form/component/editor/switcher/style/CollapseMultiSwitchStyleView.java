/*
 * Shows a multi-choice form field as one collapsed row whose result text summarizes the chosen
 * strings, and converts those strings to and from the checkbox JSON stored in the field DTO. The
 * constructor seeds mSelectedOptions from the DTO's saved value. getView must run before
 * onSelectedOptionUpdated, because the latter writes into mTvResult, which getView looks up. A tap
 * opens either a read-only viewer or a picker activity started with request code 0, and
 * onActivityResult takes the picker's "list" extra back into mSelectedOptions and redraws the row.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 可折叠样式
 */
public class CollapseMultiSwitchStyleView extends BaseStyleView {

    /**
     * Root of the row, inflated from whichever stub getView picks; the click listener is bound to
     * it, and the single-choice subclass also uses it.
     */
    public View mView;
    /**
     * Stays null until getView runs, so onSelectedOptionUpdated cannot be called before that.
     */
    public TextView mTvResult;

    public CollapseMultiSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO dto,
                                        List<String> options, List<String> selectedOptions, String placeHolder) {
        super(context, baseComponent, dto, options, selectedOptions, placeHolder);
        this.mDynamicTitleWidth = true;
        // The single-choice subclass sets this back to false after this constructor returns.
        this.mMultiSwitch = true;

        // A malformed or non-checkbox saved value is only logged; value stays null and the
        // mSelectedOptions left by the super constructor is kept.
        PostGeneralFormCheckboxValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        if (null != value) {
            List<PostGeneralFormCheckboxValueItem> data = value.getSelected();
            // Only a non-empty saved selection replaces mSelectedOptions, and only item texts are
            // kept while item values are dropped; e.g. saved items with texts A and B give [A, B].
            if (CollectionUtils.isNotEmpty(data)) {
                mSelectedOptions = new ArrayList<>();
                for (PostGeneralFormCheckboxValueItem item : data) {
                    mSelectedOptions.add(item.getText());
                }
            }
        }
    }

    @Override
    public String getDisplayData() {
        // Puts mItemSeperator between entries but not before the first; e.g. [A, B, C] gives A,
        // separator, B, separator, C. An empty or null list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            for (String str: mSelectedOptions) {
                if (builder.length() > 0){
                    builder.append(this.mItemSeperator);
                }
                builder.append(str);
            }
        }
        return builder.toString();
    }

    @Override
    public String getFieldValue() {
        // Each option becomes an item whose text and value are both the option string, because
        // this view keeps no separate value. An empty or null selection returns null rather than
        // JSON with an empty list.
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
            List<PostGeneralFormCheckboxValueItem> data = new ArrayList<>();
            for (String str: mSelectedOptions) {
                PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                item.setText(str);
                item.setValue(str);
                data.add(item);
            }
            value.setSelected(data);
            return GsonHelper.toJson(value);
        }
        return null;
    }

    @Override
    public View getView() {
        View view = this.mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);

        // The layout holds two ViewStubs, and only the one for the current orientation is inflated
        // into mView. The returned view is the outer layout that contains it.
        if (mIsVerticalMode){
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewstub_vertical);
            mView = viewStub.inflate();
        } else {
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewstub_horizontal);
            mView = viewStub.inflate();
        }

        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvResult = (TextView) mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }
        // Binds this class's listener field; a subclass that declares its own field of the same
        // name has to rebind after calling this method.
        mView.setOnClickListener(mMildClickListener);

        // Must come after mTvResult is looked up, since it writes the summary text into it.
        onSelectedOptionUpdated();

        // A read-only row with zero or one selection has nothing more to show, so it is disabled
        // and loses its trailing drawables. With two or more selections it stays tappable so the
        // viewer can list them all.
        if (mReadOnly && (CollectionUtils.isEmpty(mSelectedOptions) || mSelectedOptions.size() == 1)) {
            if (CollectionUtils.isEmpty(mSelectedOptions)) {
                mTvResult.setText(R.string.form_empty);
            }
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            mTvResult.setCompoundDrawables(null, null, null, null);
        }

        return view;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the code used by the picker launch below, is handled. The "list"
        // extra is a JSON array of strings that replaces the whole selection. Super is called for
        // every result.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0) {
                if (data != null) {
                    String json = data.getStringExtra("list");
                    mSelectedOptions = GsonHelper.fromJson(json, new TypeToken<List<String>>() {}.getType());
                    onSelectedOptionUpdated();
                }
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Read-only taps open a viewer of the current selection. Editable taps wrap every entry of
     * mOptions, not only the chosen ones, as picker items and pass the current selection
     * separately.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mReadOnly) {
                FormMultiSelectViewerActivity.actionActivity(
                        mContext, mFormFieldDTO.getFieldName(),
                        mSelectedOptions);
            }else {
                List<EditMultiSelectView.Item> selected = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(mOptions)) {
                    for (String option : mOptions) {
                        EditMultiSelectView.Item item = new EditMultiSelectView.Item();
                        item.setValue(option);
                        selected.add(item);
                    }
                }
                mBaseComponent.startActivityForResult(
                        FormMultiSelectListActivity.newIntent(
                                mContext, mFormFieldDTO.getFieldName(),
                                selected, mSelectedOptions)
                        , 0
                );
            }
        }
    };

    @Override
    public void onSelectedOptionUpdated() {
        // e.g. [A, B] shows the multi-result string formatted with the joined text and the count
        // 2; [A] shows A alone; an empty list shows the empty-form text when read-only and clears
        // the text otherwise.
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedOptions)) {
            for (String str: mSelectedOptions) {
                if (builder.length() > 0){
                    builder.append(this.mItemSeperator);
                }
                builder.append(str);
            }
        }
        if (CollectionUtils.isEmpty(mSelectedOptions)) {
            if (mReadOnly) {
                mTvResult.setText(R.string.form_empty);
            }else {
                mTvResult.setText("");
            }
        } else if (mSelectedOptions.size() > 1) {
            mTvResult.setText(mContext.getString(R.string.form_edit_multi_switch_result, builder.toString(), mSelectedOptions.size()));
        } else {
            mTvResult.setText(builder.toString());
        }

        notifyDataChanged();
    }
}
