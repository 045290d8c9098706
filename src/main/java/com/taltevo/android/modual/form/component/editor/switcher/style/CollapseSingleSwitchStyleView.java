/*
 * Narrows the collapsed row to a single choice, where mSelectedOptions holds at most one string,
 * stored as radio JSON whose text and value are both that string. The constructor lets the parent
 * parse the saved value first, then reparses it as a radio value and, if that has text, replaces
 * the selection. A tap opens a half-height panel for up to eight options or a full list activity
 * started with request code 0 for more. Both paths end in the inherited onSelectedOptionUpdated,
 * which redraws the row.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchPanelHalfFragment;
import com.taltevo.android.modual.form.component.editor.switcher.widget.SingleSwitchPickerView;
import com.taltevo.android.modual.form.ui.FormSingleSelectListActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 可折叠单选样式
 */
public class CollapseSingleSwitchStyleView extends CollapseMultiSwitchStyleView {

    /**
     * Created on the first call to showBottomPickerView and reused on later calls.
     */
    public SingleSwitchPickerView mSingleSwitchPickerView;

    public CollapseSingleSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO dto,
                                         List<String> options, List<String> selectedOptions, String placeHolder) {
        super(context, baseComponent, dto, options, selectedOptions, placeHolder);
        // Must follow the super call, because the parent constructor sets mMultiSwitch to true.
        this.mMultiSwitch = false;
        this.mDynamicTitleWidth = true;

        PostGeneralFormRadioValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
        } catch (Exception e){
            e.printStackTrace();
        }

        // A radio value with null text leaves the selection from the parent constructor untouched.
        // Otherwise the selection becomes a one-element list; e.g. text X gives [X].
        if (null != value && null != value.getText()){
            mSelectedOptions = new ArrayList<>();
            mSelectedOptions.add(value.getText());
        }
    }

    /**
     * Attaches the picker once to the activity's content frame, found through mView's root, so
     * getView must have run first. Later calls only refresh its options and listener. A pick
     * replaces the current selection with the picked option alone.
     */
    private void showBottomPickerView() {
        if (mSingleSwitchPickerView == null) {
            ViewGroup contentView = (ViewGroup) mView.getRootView().findViewById(android.R.id.content);
            mSingleSwitchPickerView = new SingleSwitchPickerView(mContext);
            contentView.addView(mSingleSwitchPickerView.getView());
        }
        mSingleSwitchPickerView.setData(mOptions);
        mSingleSwitchPickerView.setOnSingleSwitchPickListener(option -> {
            mSelectedOptions.clear();
            mSelectedOptions.add(option);
            onSelectedOptionUpdated();
        });

        // 弹出选择器前收起软键盘
        InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        mSingleSwitchPickerView.show();
    }

    @Override
    public String getDisplayData() {
        // A null first element counts as no selection, and only the first element is ever shown.
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && null != mSelectedOptions.get(0)) {
            return mSelectedOptions.get(0);
        }

        return "";
    }

    @Override
    public String getFieldValue() {
        // Returns null when there is no usable first element, as the parent does for an empty
        // selection.
        if (CollectionUtils.isNotEmpty(mSelectedOptions) && null != mSelectedOptions.get(0)) {
            PostGeneralFormRadioValue value = new PostGeneralFormRadioValue();
            value.setText(mSelectedOptions.get(0));
            value.setValue(mSelectedOptions.get(0));
            return GsonHelper.toJson(value);
        }
        return null;
    }

    @Override
    public View getView() {
        // The parent's getView bound the parent's mMildClickListener field. This class declares
        // its own field of the same name, which hides that one, so the row is rebound here to open
        // the single-choice pickers.
        View view = super.getView();
        mView.setOnClickListener(mMildClickListener);

        return view;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0) {
                if (data != null) {
                    // The list is either reset in place or created. An empty or missing
                    // "selectedOption" extra leaves it empty, which clears the field.
                    if (mSelectedOptions == null) {
                        mSelectedOptions = new ArrayList<>();
                    }else {
                        mSelectedOptions.clear();
                    }
                    String option = data.getStringExtra("selectedOption");
                    if (!Utils.isNullString(option)){
                        mSelectedOptions.add(option);
                    }
                    onSelectedOptionUpdated();
                }
            }
        }
        // Returns true without calling the parent, so the parent's "list" handling never runs for
        // this view.
        return true;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // With no options there is nothing to pick, so the tap is ignored. The current choice,
            // or an empty string, is passed on so the picker can mark it.
            if (CollectionUtils.isEmpty(mOptions)) {
                return;
            }
            String option = "";
            if (mSelectedOptions != null && mSelectedOptions.size() > 0){
                option = mSelectedOptions.get(0);
            }


            // 符合底部弹出条件
            if (mOptions.size() <= 8) {
                // e.g. eight options open the half-height panel, while nine go to the full list
                // activity. The panel receives the field name, the options as JSON and the current
                // choice under these bundle keys.
                Bundle bundle=new Bundle();
                bundle.putString("displayName", mFormFieldDTO.getFieldName());
                bundle.putString("options", GsonHelper.toJson(mOptions));
                bundle.putString("selectedOption", option);
                // mContext must be an Activity here, or the cast throws ClassCastException.
                new PanelHalfDialog.Builder(((Activity)mContext))
                        .setDraggable(false)
                        .setOutsideTouchable(true)
                        .setOnTopPanelFragmentCreatedListener(new OnTopPanelFragmentCreatedListener() {
                            @Override
                            public void onCreated(final BasePanelFragment basePanelFragment) {
                                // The callback is set only when the created top fragment is the
                                // single-choice panel. The panel reports its result through this
                                // callback rather than through onActivityResult.
                                if (basePanelFragment instanceof SingleSwitchPanelHalfFragment) {
                                    ((SingleSwitchPanelHalfFragment) basePanelFragment).setCallback(new SingleSwitchPanelHalfFragment.Callback() {
                                        @Override
                                        public void onClear() {
                                            // Clearing empties the selection, so getFieldValue
                                            // then returns null.
                                            if (mSelectedOptions == null) {
                                                mSelectedOptions = new ArrayList<>();
                                            }else {
                                                mSelectedOptions.clear();
                                            }
                                            onSelectedOptionUpdated();
                                        }

                                        @Override
                                        public void onClick(String value) {
                                            if (mSelectedOptions == null) {
                                                mSelectedOptions = new ArrayList<>();
                                            }else {
                                                mSelectedOptions.clear();
                                            }
                                            // An empty value from the panel has the same effect as
                                            // a clear.
                                            if (!Utils.isNullString(value)){
                                                mSelectedOptions.add(value);
                                            }
                                            onSelectedOptionUpdated();
                                        }
                                    });
                                }
                            }
                        })
                        .setPanelFragmentBuilder(SingleSwitchPanelHalfFragment.newBuilder(bundle))
                        .show();
            } else {
                // Request code 0 sends the result back to onActivityResult above, which reads the
                // "selectedOption" extra.
                Intent intent = FormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), mOptions, option);
                mBaseComponent.startActivityForResult(intent, 0);
            }
        }

    };

}
