/*
 * Single-choice style view whose answer is a building and apartment picked on a separate screen.
 * getView restores any saved value from the field's JSON and opens the building picker on tap.
 * onActivityResult stores the returned building id and apartment and refreshes the text.
 * getFieldValue encodes them back into JSON as display text, a "building,apartment" value and a
 * custom-data object holding the ids. Emptiness depends on the ids, not on the selected-options
 * list the base class checks.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.SwitchBuildingFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

public class AddressSwitchStyleView extends BaseStyleView {

    public View mView;
    public TextView mTvResult;
    /**
     * Chosen apartment; its id is sent as the address id and its names feed the display text and
     * the value.
     */
    public ApartmentBriefInfoDTO mApartment;
    /**
     * Building id from the picker or the saved custom data; it must be set for the input to count
     * as filled.
     */
    public Long mBuildingId;

    public AddressSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO fieldDTO, List<String> options, List<String> checkedOptions, String placeHolder) {
        super(context, baseComponent, fieldDTO, options, checkedOptions, placeHolder);
        mMultiSwitch = false;
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Same emptiness rule as the base class, but with a localized message formatted with the
        // field name.
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return checkResult;
        }
        return checkResult;
    }

    @Override
    public String getDisplayData() {

        if (mApartment == null) {
            return "";
        }
        // Both names are needed; if either is missing the display text is empty even when the ids
        // are set.
        if (Utils.isNullString(mApartment.getBuildingName()) || Utils.isNullString(mApartment.getApartmentName())) {
            return "";
        }
        return mApartment.getBuildingName() + "/" + mApartment.getApartmentName();
    }

    @Override
    public String getFieldValue() {
        // Returns null rather than empty JSON when either id is missing.
        if (isInputEmpty()) {
            return null;
        }
        PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
        value.setText(getDisplayData());
        // Example: building "A" and apartment "101" give the value "A,101" and the text "A/101";
        // getView later splits this value on commas to restore the names.
        value.setValue(mApartment.getBuildingName() + "," + mApartment.getApartmentName());
        JSONObject json = new JSONObject();
        // Only ids that are set go into custom data, which is stored as a JSON string inside the
        // outer JSON.
        if (mBuildingId != null) {
            json.put("buildingId", mBuildingId);
        }
        if (mApartment.getId() != null) {
            json.put("addressId", mApartment.getId());
        }
        value.setCustomData(json.toString());
        return GsonHelper.toJson(value);
    }

    @Override
    public View getView() {
        // Inflated on every call, replacing mView, mTitleView and mTvResult.
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_address, null, false);
        mTitleView = mView.findViewById(R.id.tv_title);
        mTvResult = mView.findViewById(R.id.tv_result);
        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }
        try {
            // If parsing throws, mApartment is left unset. Otherwise it is created even when
            // nothing was saved, but its ids stay null, so the input still counts as empty.
            PostGeneralFormRadioValue postValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            mApartment = new ApartmentBriefInfoDTO();
            if (postValue != null) {
                if (postValue.getCustomData() != null) {
                    JSONObject json = new JSONObject(postValue.getCustomData());
                    mApartment.setId(json.getLong("addressId"));
                    mBuildingId = json.getLong("buildingId");
                }
                if (postValue.getValue() != null) {
                    // Restores names from "building,apartment"; with only one part, just the
                    // building name is set.
                    String[] values = postValue.getValue().split(",");
                    if (values.length >= 1) {
                        mApartment.setBuildingName(values[0]);
                    }
                    if (values.length >= 2) {
                        mApartment.setApartmentName(values[1]);
                    }
                }
                // Shows the saved display text as stored instead of rebuilding it from the names.
                mTvResult.setText(postValue.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read-only fields drop the compound drawables and disable the row, and show the form's
        // empty text when nothing was saved.
        if (mReadOnly) {
            mTvResult.setCompoundDrawables(null, null, null, null);
            mView.setEnabled(false);
            mTvResult.setEnabled(false);

            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Bundle args = new Bundle();
                // Passes the current community id to the picker when one is known.
                if (CommunityHelper.getCommunityId() != null) {
                    args.putLong("communityId", CommunityHelper.getCommunityId());
                }
                Intent intent = FragmentLaunch.newIntent(mContext, SwitchBuildingFragment.class.getName(), args);
                // Launched through the owning component so the result can be routed back to
                // onActivityResult here.
                mBaseComponent.startActivityForResult(intent, 0);
            }
        });

        return mView;
    }

    @Override
    public boolean isInputEmpty() {
        if (mApartment == null || mApartment.getId() == null || mBuildingId == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is taken as this view's pick, whatever the request code; other results go
        // to the base, which returns false.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // Bundle.getLong returns 0 for an absent key, so a missing building id becomes 0,
                // not null.
                mBuildingId = data.getExtras().getLong("buildingId");
                String apartmentJson = data.getExtras().getString("apartment");
                if (!Utils.isNullString(apartmentJson)) {
                    try {
                        // Bad apartment JSON is logged and the previous apartment is kept.
                        mApartment = GsonHelper.fromJson(apartmentJson, ApartmentBriefInfoDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (mApartment != null) {
                mTvResult.setText(getDisplayData());
            }
            // Listeners are notified even when no apartment is set.
            notifyDataChanged();
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
