/*
 * Shows a form field whose choices are CommunityModel objects, each holding an id and a display
 * name, as one collapsed row. It works in single- or multi-choice mode depending on the inherited
 * mMultiSwitch flag, which this class never sets. getView rebuilds mSelectedList from the DTO's
 * saved JSON, checkbox JSON in multi mode and radio JSON otherwise, then draws the summary. Picks
 * come back through onActivityResult on request code 0 as JSON-encoded models. getFieldValue
 * writes the list back out with each model's id as the value and its display name as the text, and
 * checkInput reports a required field left empty.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 可折叠样式
 */
public class CommunitySwitchStyleView extends BaseStyleView {

    public View mView;
    public TextView mTvResult;

    /**
     * This view's own selection, used in place of the inherited string list by every method here
     * that reads or writes the choice.
     */
    public List<CommunityModel> mSelectedList = new ArrayList<>();

    public CommunitySwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO dto,
                                    List<String> options, List<String> selectedOptions, String placeHolder) {
        super(context, baseComponent, dto, options, selectedOptions, placeHolder);
        // Unlike the other collapsed styles, the saved value is not parsed here; setDefaultData
        // parses it when getView runs.
        this.mDynamicTitleWidth = true;
    }

    /**
     * Discards the current list and reloads it from the DTO's saved value, so each getView call
     * replaces any pick not yet stored in the DTO. In multi mode each non-null item becomes a
     * model with its id parsed from the item value and its name from the item text; e.g. value
     * "12" with text North gives id 12. A non-numeric or null value throws NumberFormatException,
     * and only that item is skipped.
     */
    private void setDefaultData() {
        mSelectedList.clear();

        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue value = null;
            try {
                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            } catch (Exception e){
                e.printStackTrace();
            }

            if (null != value && CollectionUtils.isNotEmpty(value.getSelected())) {
                for (PostGeneralFormCheckboxValueItem item: value.getSelected()) {
                    if (null == item){
                        continue;
                    }
                    try {
                        CommunityModel model = new CommunityModel();
                        model.setId(Long.parseLong(item.getValue()));
                        model.setName(item.getText());
                        mSelectedList.add(model);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        } else {
            // Single mode yields at most one model, and a value that cannot be parsed leaves the
            // list empty.
            PostGeneralFormRadioValue value = null;
            try {

                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            } catch (Exception e){
                e.printStackTrace();
            }

            if (null != value){
                try {
                    CommunityModel model = new CommunityModel();
                    model.setId(Long.parseLong(value.getValue()));
                    model.setName(value.getText());
                    mSelectedList.add(model);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean isInputEmpty() {
        return CollectionUtils.isEmpty(mSelectedList);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // An optional field always passes here. A required empty field gets a message naming the
        // field, and every other CheckResult field keeps its default.
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }

        return checkResult;
    }

    @Override
    public String getDisplayData() {
        // The whole summary is built here, and onSelectedOptionUpdated only shows it. e.g. two
        // models give the multi-result string with the joined names and the count 2; one model
        // gives its name; none gives the empty-form text when read-only and an empty string
        // otherwise.
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            for (CommunityModel model: mSelectedList) {
                if (builder.length() > 0){
                    builder.append(this.mItemSeperator);
                }
                builder.append(model.getDisplayName());
            }
        }

        if (CollectionUtils.isEmpty(mSelectedList)) {
            if (mReadOnly) {
                return mContext.getString(R.string.form_empty);
            }
            return "";

        } else if (mSelectedList.size() > 1) {
            return mContext.getString(R.string.form_edit_multi_switch_result, builder.toString(), mSelectedList.size());
        }

        return builder.toString();
    }

    @Override
    public String getFieldValue() {
        // Null when nothing is chosen. Multi mode stores every model as a checkbox item, and
        // single mode stores only the first model as a radio value. In both, the id is written as
        // a decimal string so that setDefaultData can parse it back.
        if (!isInputEmpty()) {
            if (this.mMultiSwitch) {
                PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> items = new ArrayList<>();
                for (CommunityModel model: mSelectedList) {
                    PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                    item.setText(model.getDisplayName());
                    item.setValue(String.valueOf(model.getId()));
                    items.add(item);
                }
                value.setSelected(items);
                return GsonHelper.toJson(value);
            } else {
                PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
                value.setText(mSelectedList.get(0).getDisplayName());
                value.setValue(String.valueOf(mSelectedList.get(0).getId()));
                return GsonHelper.toJson(value);
            }
        }
        return null;
    }

    @Override
    public View getView() {
        // The layout steps match the other collapsed styles.
        View view = this.mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);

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
        mView.setOnClickListener(mMildClickListener);

        // Must come before onSelectedOptionUpdated so that the first summary shows the saved
        // value.
        setDefaultData();

        onSelectedOptionUpdated();

        // A read-only row with zero or one community is disabled and loses its trailing drawables;
        // with more it stays tappable for the viewer.
        if (mReadOnly && (CollectionUtils.isEmpty(mSelectedList) || mSelectedList.size() == 1)) {
            if (CollectionUtils.isEmpty(mSelectedList)) {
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
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0) {
                if (data != null) {
                        // Multi mode replaces the list with the models decoded from the "list"
                        // JSON array. Single mode decodes one model from the "selectedOption" JSON
                        // and leaves the list empty when that extra is empty.
                        if (this.mMultiSwitch) {
                            String json = data.getStringExtra("list");
                            mSelectedList = GsonHelper.fromJson(json, new TypeToken<List<CommunityModel>>() {}.getType());
                        } else {
                            if (mSelectedList == null) {
                                mSelectedList = new ArrayList<>();
                            }else {
                                mSelectedList.clear();
                            }
                            String option = data.getStringExtra("selectedOption");
                            if (!Utils.isNullString(option)) {
                                mSelectedList.add(GsonHelper.fromJson(option, CommunityModel.class));
                            }
                        }
                    }
            }
        }
        // Runs for every result, whatever its request or result code, so the row is redrawn and
        // the change reported even after a cancel.
        onSelectedOptionUpdated();
        return super.onActivityResult(requestCode, resultCode, data);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // In multi mode, a read-only tap opens a viewer with the display names of the non-null
            // models. An editable tap passes null for the options and the current models to the
            // multi-select activity.
            if (mMultiSwitch) {
                if (mReadOnly) {
                    List<String> list = new ArrayList<>();
                    for (CommunityModel model: mSelectedList) {
                        if (model != null){
                            list.add(model.getDisplayName());
                        }
                    }
                    FormMultiSelectViewerActivity.actionActivity(
                            mContext, mFormFieldDTO.getFieldName(),
                            list);
                } else {
                    mBaseComponent.startActivityForResult(
                            CommunityFormMultiSelectListActivity.newIntent(
                                    mContext, mFormFieldDTO.getFieldName(),
                                    null, mSelectedList)
                            , 0
                    );
                }
            } else {
                // Single mode passes the first model, or null when none is chosen, whether or not
                // the field is read-only. Both picker launches use request code 0, which
                // onActivityResult handles.
                CommunityModel model = null;
                if (CollectionUtils.isNotEmpty(mSelectedList)) {
                    model = mSelectedList.get(0);
                }
                mBaseComponent.startActivityForResult(
                        CommunityFormSingleSelectListActivity.newIntent(mContext,
                                mFormFieldDTO.getFieldName(), null, model),
                        0);
            }
        }

    };

    @Override
    public void onSelectedOptionUpdated() {
        // Requires getView to have set mTvResult first.
        mTvResult.setText(getDisplayData());
        notifyDataChanged();
    }
}
