/*
 * Handles a form field that selects one or several people or departments, kept as AddressModel
 * entries in mSelectedList. getView restores the stored JSON into the list, then
 * onSelectedOptionUpdated writes the display text and notifies the form. A click opens a single-
 * or multi-select activity with request code 0, or a read-only viewer for several picks, and
 * onActivityResult rebuilds the list from that activity's JSON extras. getFieldValue serializes
 * the list as a checkbox value with one text/value item per entry, or as a radio value holding
 * only the first entry, depending on mMultiSwitch.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.UserOrganizationFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.oa.multicheck.activity.UserOrganizationFormMultiSelectListActivity;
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
 * 人员部门
 */
public class UserOrganizationSwitchStyleView extends BaseStyleView {
    /**
     * Replaced wholesale by multi-select results; the CollectionUtils checks below treat a null
     * list as empty.
     */
    public List<AddressModel> mSelectedList = new ArrayList<>();
    public View mView;
    public TextView mTvResult;

    public UserOrganizationSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> groups, List<String> options, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, groups, options, itemSeperator);
        // Unlike the region field, mMultiSwitch is left as the base constructor set it, so this
        // field can be single or multi select.
        mDynamicTitleWidth = true;
    }

    @Override
    public boolean isInputEmpty() {
        // Emptiness comes from the selection list, not from the shown text, so a read-only
        // placeholder never counts as input.
        return CollectionUtils.isEmpty(mSelectedList);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Only a required field with no selection fails; otherwise the default CheckResult is
        // returned.
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return checkResult;
    }

    @Override
    public String getDisplayData() {
        // Names are joined with mItemSeperator, so entries named A and B with separator "," leave
        // "A,B" in the builder.
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            for (AddressModel addressModel : mSelectedList) {
                if (builder.length() > 0) {
                    builder.append(mItemSeperator);
                }
                builder.append(addressModel.getDisplayName());
            }
        }
        // An empty selection shows the empty placeholder in read-only mode and an empty string
        // otherwise, which leaves the hint visible.
        if (CollectionUtils.isEmpty(mSelectedList)) {
            if (mReadOnly) {
                return mContext.getString(R.string.form_empty);
            }
            return "";
        }
        // Two or more entries use a formatted string given the joined names and the count, so A
        // and B fill it with "A,B" and 2.
        if (mSelectedList.size() > 1) {
            return mContext.getString(R.string.form_edit_multi_switch_result, builder.toString(), mSelectedList.size());
        }
        return builder.toString();
    }

    @Override
    public String getFieldValue() {
        // No selection gives null, not an empty JSON object.
        if (!isInputEmpty()) {
            if (mMultiSwitch) {
                PostGeneralFormCheckboxValue value = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> items = new ArrayList<>();
                for (AddressModel addressModel : mSelectedList) {
                    PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                    item.setText(addressModel.getDisplayName());
                    // Ids go out as decimal strings, the form that setDefaultData parses back with
                    // Long.parseLong.
                    item.setValue(String.valueOf(addressModel.getId()));
                    items.add(item);
                }
                value.setSelected(items);
                return GsonHelper.toJson(value);
            }
            // In single mode only the first entry is written, even if the list holds more.
            PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
            value.setText(mSelectedList.get(0).getDisplayName());
            value.setValue(String.valueOf(mSelectedList.get(0).getId()));
            return GsonHelper.toJson(value);
        }
        return null;
    }

    @Override
    public View getView() {
        View view = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);
        if (mIsVerticalMode) {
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
        // The default data is loaded before the text is updated; an empty list shows the hint or
        // the placeholder below.
        setDefaultData();
        onSelectedOptionUpdated();
        if (mReadOnly) {
            // Rows with two or more entries stay enabled even when read-only, so the click still
            // reaches the viewer branch for multi-select fields.
            if (CollectionUtils.isEmpty(mSelectedList) || mSelectedList.size() == 1) {
                if (CollectionUtils.isEmpty(mSelectedList)) {
                    mTvResult.setText(R.string.form_empty);
                }
                mView.setEnabled(false);
                mTvResult.setEnabled(false);
                mTvResult.setCompoundDrawables(null, null, null, null);
            }
        }
        return view;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // mMultiSwitch decides both the activity launched here and how onActivityResult reads
            // the reply, so the two branches must stay in step.
            if (mMultiSwitch) {
                if (mReadOnly) {
                    // Read-only multi-select only shows the chosen names in a viewer; null entries
                    // are skipped.
                    List<String> valueList = new ArrayList<>();
                    for (AddressModel addressModel : mSelectedList) {
                        if (null == addressModel) continue;
                        valueList.add(addressModel.getDisplayName());
                    }
                    FormMultiSelectViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), valueList);
                }else {
                    // The current selection is passed to the multi-select list, and its reply
                    // comes back in the "list" extra as a JSON array.
                    Intent intent = UserOrganizationFormMultiSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, mSelectedList);
                    mBaseComponent.startActivityForResult(intent, 0);
                }
            } else {
                AddressModel addressModel = null;
                // With nothing picked, the single-select activity receives null as the current
                // option.
                if (CollectionUtils.isNotEmpty(mSelectedList)) {
                    addressModel = mSelectedList.get(0);
                }
                Intent intent = UserOrganizationFormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, addressModel);
                mBaseComponent.startActivityForResult(intent, 0);
            }
        }
    };

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 0 that carries data changes the selection; anything
        // else keeps the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && null != data) {
            if (mMultiSwitch) {
                final String listString = data.getStringExtra("list");
                // The whole list is replaced by the parsed JSON array rather than merged with the
                // old one.
                mSelectedList = GsonHelper.fromJson(listString, new TypeToken<List<AddressModel>>() {
                }.getType());
            } else {
                // The list is cleared first, so an OK result without a selectedOption extra leaves
                // the field empty.
                if (null == mSelectedList) {
                    mSelectedList = new ArrayList<>();
                } else {
                    mSelectedList.clear();
                }
                String selectedOptionJson = data.getStringExtra("selectedOption");
                if (!Utils.isNullString(selectedOptionJson)) {
                    mSelectedList.add(GsonHelper.fromJson(selectedOptionJson, AddressModel.class));
                }
            }
        }
        // The update runs for every result, even canceled ones.
        onSelectedOptionUpdated();
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelectedOptionUpdated() {
        // Text and notification stay together, so every path that changes mSelectedList, including
        // a canceled result, refreshes both.
        mTvResult.setText(getDisplayData());
        notifyDataChanged();
    }

    private void setDefaultData() {
        // Clearing first makes repeated getView calls start from the stored value instead of
        // adding duplicates.
        mSelectedList.clear();
        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue value = null;
            try {
                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each item is parsed on its own: with stored values "12" and "x", the first becomes
            // an entry with id 12 and the second is logged and dropped, while null items are
            // skipped.
            if (null != value && CollectionUtils.isNotEmpty(value.getSelected())) {
                for (PostGeneralFormCheckboxValueItem item : value.getSelected()) {
                    if (null != item) {
                        try {
                            AddressModel mode = new AddressModel();
                            mode.setId(Long.parseLong(item.getValue()));
                            mode.setName(item.getText());
                            mSelectedList.add(mode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            PostGeneralFormRadioValue value = null;
            try {
                value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A value whose id is not numeric, or JSON that fails to parse, leaves the list empty,
            // so the field shows as unselected.
            if (null != value) {
                try {
                    AddressModel mode = new AddressModel();
                    mode.setId(Long.parseLong(value.getValue()));
                    mode.setName(value.getText());
                    mSelectedList.add(mode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
