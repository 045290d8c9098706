/*
 * Abstract base for the views that render a choice field. It reads the read-only and required
 * flags from the field DTO, holds the option list, the current selection and the title view, and
 * supplies default emptiness and required checks over the selection. Subclasses build the view in
 * getView and encode the answer in getFieldValue and getDisplayData, calling notifyDataChanged
 * after edits so the form and its data pool refresh.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseStyleView {

    public  BaseComponent mBaseComponent;
    public  GeneralFormFieldDTO mFormFieldDTO;
    public  Context mContext;
    public  List<String> mSelectedOptions;       //已选项
    public  List<String> mOptions;      //全部选项
    public  boolean mReadOnly;           //是否只读
    public  boolean mIsRequire;          //是否必填
    public  String mItemSeperator;      //选项分割
    public  LayoutInflater mLayoutInflater;
    public  TextView mTitleView;

    /**
     * Upper bound on picks in multi-select; unlimited by default.
     */
    public int mMaxNumLimit = Integer.MAX_VALUE;   //多选个数限制,只针对多选
    public  boolean mMultiSwitch;        //是否多选
    public  String mPlaceHolder;
    public  boolean mIsVerticalMode; //是否垂直布局
    /**
     * When true, the hosting component measures and sets this view's title width itself.
     */
    public boolean mDynamicTitleWidth = false;

    public BaseStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO fieldDTO , List<String> options, List<String> checkedOptions, String placeHolder){
        mContext = context;
        mBaseComponent = baseComponent;
        // A null DTO is replaced by an empty one so later getters need no null check, but both
        // flags below are then false.
        mFormFieldDTO = fieldDTO == null ? new GeneralFormFieldDTO() : fieldDTO;
        // True only when the flag byte equals the TRUE code; null or any other byte means false.
        mReadOnly =  fieldDTO != null && fieldDTO.getReadonly() != null && fieldDTO.getReadonly().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        mIsRequire = fieldDTO != null && fieldDTO.getRequiredFlag() != null && fieldDTO.getRequiredFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        mOptions = options;
        mSelectedOptions = checkedOptions;
        mPlaceHolder = placeHolder;

        // Without a context there is no inflater or separator, so getView implementations that
        // inflate need a non-null context.
        if(mContext != null) {
            mLayoutInflater = LayoutInflater.from(mContext);
            mItemSeperator = mContext.getString(R.string.form_item_seperator);
        }
    }

    public CheckResult checkInput(){
        CheckResult checkResult = new CheckResult();
        // Fails only when the field is required and empty; the message is the field name followed
        // by a fixed notice that it cannot be empty. Otherwise the default CheckResult is returned
        // unchanged.
        if(mIsRequire && isInputEmpty()){
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mFormFieldDTO.getFieldName() + "不能为空！";
            return checkResult;
        }
        return checkResult;
    }

    public List<String> getSelectedOptions(){
        if(mSelectedOptions == null)
            return new ArrayList<>();
        return mSelectedOptions;
    }

    public TextView getTitleView(){
        return mTitleView;
    }

    public boolean isDynamicTitleWidth() {
        return mDynamicTitleWidth;
    }

    public boolean isInputEmpty(){
        // A null or empty selection counts as empty; subclasses that keep their answer elsewhere
        // override this.
        return CollectionUtils.isEmpty(mSelectedOptions);
    }

    public abstract View getView();

    public  boolean onActivityResult(int requestCode, int resultCode, Intent data){
        return false;
    }

    public void notifyDataChanged() {
        // Posts a global update event, then, when attached to a component, marks this field's data
        // tag as changed in the pool keyed by the form controller.
        EventBus.getDefault().post(new FormInputUpdateEvent());
        if(mBaseComponent != null){
            DataPoolHelper.notifyChange(mBaseComponent.getFormLayoutController().getDataPoolKey(), mBaseComponent.getDataTag());
        }
    }

    /**
     * Hook run after setSelectedOptions; does nothing here.
     */
    public void onSelectedOptionUpdated(){}

    public abstract String getDisplayData();

    public abstract String getFieldValue();

    public void setMaxNumLimit(int maxNumLimit) {
        mMaxNumLimit = maxNumLimit;
    }

    public void setMultiSwitch(boolean multiSwitch){
        mMultiSwitch = multiSwitch;
    }

    public void setSelectedOptions(List<String> selectedOptions){
        // The list is kept as given, not copied, and the hook runs after it is replaced.
        mSelectedOptions = selectedOptions;
        onSelectedOptionUpdated();
    }

    public void setVerticalMode(boolean verticalMode) {
        mIsVerticalMode = verticalMode;
    }
}
