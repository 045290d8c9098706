/*
 * Renders a form field for a three-level region (province, city, area) and turns the choice into
 * the form's stored value. getView inflates the collapsed row, restores the saved JSON text and
 * region ids, and wires a click that lazily builds a RegionPickerView on the activity's content
 * view. Confirming in the picker replaces the three current regions and the result text. Any text
 * change then calls notifyDataChanged, and getFieldValue serializes the text plus the joined ids,
 * returning null until all three levels are set.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.widget.RegionPickerView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.taltevo.rest.region.RegionTreeDTO;

import java.util.List;

/**
 * 地址交互
 */
public class RegionSwitchStyleView extends BaseStyleView {
    public View mView;
    public TextView mTvResult;
    public RegionPickerView mRegionPickerView;
    /**
     * The three current levels hold either id-only objects restored in getView or the full objects
     * delivered by the picker; getFieldValue reads only their ids.
     */
    public RegionTreeDTO mCurrentProvince;
    public RegionTreeDTO mCurrentCity;
    public RegionTreeDTO mCurrentArea;

    public RegionSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> groups, List<String> optionStatus, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, groups, optionStatus, itemSeperator);
        mDynamicTitleWidth = true;
        // Single choice: one region triple per field, so mMultiSwitch is forced off after the base
        // constructor runs.
        mMultiSwitch = false;
    }

    @Override
    public boolean isInputEmpty() {
        // Emptiness is judged from the shown text, not from the region objects, so a restored text
        // with no ids still counts as filled.
        return Utils.isNullString(mTvResult.getText().toString());
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // An error is produced only for required fields; an optional empty field returns the
        // default CheckResult.
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return checkResult;
    }

    @Override
    public String getDisplayData() {
        return mTvResult.getText().toString();
    }

    @Override
    public String getFieldValue() {
        // A partial selection, for example a restored value with only two ids, yields null rather
        // than a shortened id list.
        if (mCurrentProvince == null || mCurrentCity == null || mCurrentArea == null) {
            return null;
        }
        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(mTvResult.getText().toString());
        int[] regions = new int[3];
        // A missing id is written as 0, so the array always has three entries.
        regions[0] = mCurrentProvince.getId() == null ? 0 : mCurrentProvince.getId().intValue();
        regions[1] = mCurrentCity.getId() == null ? 0 : mCurrentCity.getId().intValue();
        regions[2] = mCurrentArea.getId() == null ? 0 : mCurrentArea.getId().intValue();
        String tempValue = "";
        // The separator goes before every id but the first, so ids 11, 1101 and 110101 with ","
        // give "11,1101,110101".
        for (int i : regions) {
            if (!Utils.isNullString(tempValue)) {
                tempValue += mItemSeperator;
            }
            tempValue += i;
        }
        value.setValue(tempValue);
        value.setRegions(regions);
        // The display text, the joined string and the raw id array are all sent together as one
        // JSON object.
        return GsonHelper.toJson(value);
    }

    @Override
    public View getView() {
        // The wrapper layout holds two stubs and only the one matching mIsVerticalMode is
        // inflated; mView is that inflated row, while the wrapper is what gets returned.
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
        try {//set data
            // Only the ids of the stored regions are restored here; names and paths come back only
            // after the user picks again.
            PostGeneralFormRadioValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            if (null != value) {
                mTvResult.setText(value.getText());
                int[] regions = value.getRegions();
                if (null != regions) {
                    // The length checks let a shorter array restore the levels it has, leaving the
                    // rest null.
                    if (regions.length >= 1) {
                        mCurrentProvince = new RegionTreeDTO();
                        mCurrentProvince.setId((long) regions[0]);
                    }
                    if (regions.length >= 2) {
                        mCurrentCity = new RegionTreeDTO();
                        mCurrentCity.setId((long) regions[1]);
                    }
                    if (regions.length >= 3) {
                        mCurrentArea = new RegionTreeDTO();
                        mCurrentArea.setId((long) regions[2]);
                    }
                }
            }
        } catch (Exception e) {//ignore default value
            // A malformed stored value is logged and skipped, leaving whatever was already set
            // before the failure.
            e.printStackTrace();
        }
        // Read-only rows drop the compound drawables and show the empty placeholder text instead
        // of a blank.
        if (mReadOnly) {
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            mTvResult.setCompoundDrawables(null, null, null, null);
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }
        mView.setOnClickListener(mMildClickListener);
        // The watcher is added last, so restoring the text and setting the placeholder above do
        // not trigger notifyDataChanged.
        mTvResult.addTextChangedListener(mTextWatcher);
        return view;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            ViewGroup container = (ViewGroup) mView.getRootView().findViewById(android.R.id.content);//act content~~
            // The picker is built and attached to the content view only on the first click; later
            // clicks reuse it along with its confirm listener.
            if (null == mRegionPickerView) {
                mRegionPickerView = new RegionPickerView(mContext);
                mRegionPickerView.setOnRegionConfirmListener((province, city, area) -> {
                    // The leading slash of the area path is stripped for display; a province
                    // without cities gives no area and clears the text. The chosen objects
                    // replace any id-only ones restored from the stored value.
                    mTvResult.setText(area == null ? "" : area.getPath().replaceFirst("^/", ""));
                    mCurrentProvince = province;
                    mCurrentCity = city;
                    mCurrentArea = area;
                });
                container.addView(mRegionPickerView.getView());
            }

            //关闭键盘
            InputMethodManager imm = (InputMethodManager) mView
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The system service may be null, and hiding is attempted only while an input method
            // is active.
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(mView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            mRegionPickerView.show();
        }
    };

    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every text change, including a picker confirmation that clears the text;
            // this is how the form learns the value changed.
            notifyDataChanged();
        }
    };

}
