/*
 * Multi-select form field that hands display, input and validation to a style view chosen at
 * creation time. createView reads checkbox settings from the field's extra JSON, falling back to
 * empty settings, and copies the options and default selections. It then picks a style class
 * through MultiSwitchDataSourceMapping, or the expanded style, builds it reflectively and adds its
 * view. getInput, isInputEmpty, checkInput, getData and onActivityResult forward to that style
 * view. The title-width methods measure the style view's own title only for the collapsed style.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.ExpandMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 多选组件
 * 包括
 * 1. 展开样式
 * 2. 收起样式
 * <p>
 */
public class MultiSwitchInputView extends BaseComponent implements IFormDataProvider {

    public boolean mExpandChoiceList = false; // 是否展开选项列表
    public String mPlaceHolder; // 提示文案
    public BaseStyleView mSwitchStyleView;
    /**
     * Passed with mSelectedOptions into the style view's constructor, keeping the order from the
     * settings.
     */
    public List<String> mOptions = new ArrayList<>(); // 选项列表 注意按照配置文件的顺序生成item
    public List<String> mSelectedOptions = new ArrayList<>(); // 已选中列表
    public GeneralFormCheckboxDTO mGeneralFormCheckboxDTO;
    /**
     * Set only when the collapsed style is chosen. It makes the title-width methods work on the
     * style view's own title.
     */
    public boolean mDynamicTtitleWidth = false;

    public MultiSwitchInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        FrameLayout rootView = new FrameLayout(mContext);
        try {
            // Parse errors are swallowed; the finally block guarantees a non-null settings object
            // for every getter below.
            mGeneralFormCheckboxDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
        } catch (Exception e) {
        }finally {
            if (mGeneralFormCheckboxDTO == null){
                mGeneralFormCheckboxDTO = new GeneralFormCheckboxDTO();
            }
        }

        mPlaceHolder = mGeneralFormCheckboxDTO.getPlaceholder();
        // True only when displayType is present and equals 1; null or any other value means a
        // collapsed list.
        mExpandChoiceList = !(mGeneralFormCheckboxDTO.getDisplayType() == null || mGeneralFormCheckboxDTO.getDisplayType().byteValue() != (byte)1);
        if (mGeneralFormCheckboxDTO.getOptions() != null){
            mOptions.addAll(mGeneralFormCheckboxDTO.getOptions());
        }

        // 初始默认选中已选中列表
        if(mGeneralFormCheckboxDTO.getDefaultOptions() != null) {
            mSelectedOptions.addAll(mGeneralFormCheckboxDTO.getDefaultOptions());
        }


        MultiSwitchDataSourceMapping multiSwitchDataSourceMapping = MultiSwitchDataSourceMapping.getInstance();
        Class<? extends BaseStyleView> cls =  multiSwitchDataSourceMapping.getViewDataSource(mGeneralFormCheckboxDTO.getOptionsConfig());
        // The expanded style replaces the mapping only for an absent or "default" config,
        // displayType 1 and an editable field. For example, config "selectUser" with displayType 1
        // still uses UserSwitchStyleView.
        if ((mGeneralFormCheckboxDTO.getOptionsConfig() == null || mGeneralFormCheckboxDTO.getOptionsConfig().equals("default")) && mExpandChoiceList && !mReadOnly){
            cls = ExpandMultiSwitchStyleView.class;
        }
        if (cls == null){
            cls = CollapseMultiSwitchStyleView.class;
        }

        // Identity check on the class object, so this matches the collapsed style only, not
        // subclasses.
        if (cls == CollapseMultiSwitchStyleView.class){
            mDynamicTtitleWidth = true;
        }

        try {
            // Every style class must declare a constructor with exactly these six parameter types
            // in this order. Otherwise the exception is only printed and mSwitchStyleView stays
            // null.
            Constructor<? extends BaseStyleView> constructor = cls.getDeclaredConstructor(
                    Context.class,
                    BaseComponent.class,
                    GeneralFormFieldDTO.class,
                    List.class,
                    List.class,
                    String.class);
            mSwitchStyleView = constructor.newInstance(mContext, this, mFormFieldDTO, mOptions, mSelectedOptions, mPlaceHolder);
            mSwitchStyleView.setMultiSwitch(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // The limit applies only when the flag equals TrueOrFalseFlag.TRUE's code and maxNum is
        // present.
        if (mGeneralFormCheckboxDTO.getMaxNumFlag() != null && mGeneralFormCheckboxDTO.getMaxNumFlag().intValue() == TrueOrFalseFlag.TRUE.getCode() && mGeneralFormCheckboxDTO.getMaxNum() != null){
            mSwitchStyleView.setMaxNumLimit(mGeneralFormCheckboxDTO.getMaxNum());
        }

        mSwitchStyleView.setVerticalMode(mIsVerticalMode);
        rootView.addView(mSwitchStyleView.getView());

        TextView titleTv = mSwitchStyleView.getTitleView();
        // The required marker appears only when the field is required and not read-only; the
        // non-short-circuit & gives the same result as &&.
        FormUtils.formatTitle(titleTv, mFormFieldDTO.getFieldName(), mIsRequire & (!mReadOnly));

        // 展开样式和人员选择样式不显示描述
        if (cls != ExpandMultiSwitchStyleView.class && cls != UserSwitchStyleView.class){
            // A description that is blank after trimming is not shown.
            if (mGeneralFormCheckboxDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormCheckboxDTO.getDescription().trim())) {
                setFieldDesc(mGeneralFormCheckboxDTO.getDescription());
            }
        }

        return rootView;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        mFormFieldDTO.setFieldValue(mSwitchStyleView.getFieldValue());
        return mFormFieldDTO;
    }

    @Override
    public boolean isInputEmpty() {
        return mSwitchStyleView.isInputEmpty();
    }

    @Override
    public String getData() {
        // Returns an empty string when no style view was built.
        return mSwitchStyleView == null ? "" : mSwitchStyleView.getDisplayData();
    }

    @Override
    public CheckResult checkInput(boolean mode) {
        // The mode argument is not passed on; validation rules live in the style view.
        return mSwitchStyleView.checkInput();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);

        // Only the collapsed style aligns its own title; other styles keep just the base
        // behaviour.
        if (mDynamicTtitleWidth){
            TextView titleTv = mSwitchStyleView.getTitleView();
            if (titleTv != null){
                titleTv.setWidth(width);
            }
        }
    }

    @Override
    public int getTitleViewWidth() {
        if (mDynamicTtitleWidth){
            TextView titleTv = mSwitchStyleView.getTitleView();
            if (titleTv != null){
                // Measuring with zero specs means unspecified in both directions, giving the
                // title's natural text width.
                titleTv.measure(0, 0);
                return titleTv.getMeasuredWidth();
            }
        }else{
            return super.getTitleViewWidth();
        }

        // Reached only for the collapsed style when its title view is null.
        return super.getTitleViewWidth();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The style view gets the result first; the base class sees it only when the style view
        // does not consume it.
        if (mSwitchStyleView.onActivityResult(requestCode, resultCode, data)){
            return true;
        }

        return super.onActivityResult(requestCode, resultCode, data);
    }
}
