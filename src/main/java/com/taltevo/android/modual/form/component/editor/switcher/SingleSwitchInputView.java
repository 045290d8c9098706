/*
 * Builds a single-choice form field. The constructor parses the field's extra JSON into a radio
 * config, and createView picks a BaseStyleView subclass from that config, creates it by reflection
 * and hosts its view. After that, input, checking, display, title-width and activity-result calls
 * are forwarded to that style view, so createView must run before them. Only getData copes with a
 * style view that was never made.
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
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.ExpandSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class SingleSwitchInputView extends BaseComponent implements IFormDataProvider {

    /**
     * Option list copied from the radio config; it stays empty when the config has no options.
     */
    public List<String> mOptions = new ArrayList<>();

    public String mCheckOption;   //选中选项
    public String mPlaceHolder;   //提示语
    public boolean mExpandChoiceList;  //是否展开选项列表
    public GeneralFormRadioDTO mGeneralFormRadioDTO;

    public BaseStyleView mSwitchStyleView;    //单选样式视图

    public SingleSwitchInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);
        try {
            // The extra JSON may be absent or malformed; any parse failure is swallowed and the
            // finally block substitutes an empty config, so the getters below always have a
            // non-null mGeneralFormRadioDTO.
            mGeneralFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        } catch (Exception e) {
        } finally {
            if (null == mGeneralFormRadioDTO) {
                mGeneralFormRadioDTO = new GeneralFormRadioDTO();
            }
        }
        mCheckOption = mGeneralFormRadioDTO.getDefaultOption();
        mPlaceHolder = mGeneralFormRadioDTO.getPlaceholder();
        // Only display type 1 turns on the expanded list; null or any other value leaves it
        // collapsed.
        mExpandChoiceList = mGeneralFormRadioDTO.getDisplayType() != null && mGeneralFormRadioDTO.getDisplayType() == 1;

        if (mGeneralFormRadioDTO.getOptions() != null) {
            mOptions.addAll(mGeneralFormRadioDTO.getOptions());
        }
    }

    @Override
    public CheckResult checkInput(boolean input) {
        return mSwitchStyleView.checkInput();
    }

    @Override
    public View createView() {
        FrameLayout frameLayout = new FrameLayout(mContext);

        // The configured default option, when non-empty, becomes the sole initially selected
        // value; otherwise the style view starts with an empty selection.
        List<String> optionValues = new ArrayList<>();
        if (!Utils.isNullString(mCheckOption)) {
            optionValues.add(mCheckOption);

        }

        //根据配置类型spec，创建不同的展示视图
        Class<? extends BaseStyleView> optionsConfigType = SingleSwitchDataSourceMapping.getInstance().getViewDataSource(mGeneralFormRadioDTO.getOptionsConfig());
        // The expanded style overrides the mapping only for the plain config (null or "default")
        // on an editable field with display type 1. For example, a null config with type 1 on a
        // read-only field keeps the mapped class, or falls to the collapsed style below.
        if ((mGeneralFormRadioDTO.getOptionsConfig() == null || mGeneralFormRadioDTO.getOptionsConfig().equals("default")) && mExpandChoiceList && !mReadOnly) {
            optionsConfigType = ExpandSingleSwitchStyleView.class;
        }

        // Fallback when the mapping has no class for this config.
        if (null == optionsConfigType) {
            optionsConfigType = CollapseSingleSwitchStyleView.class;
        }

        try {
            // Each candidate class must declare this exact six-argument constructor (Context,
            // BaseComponent, GeneralFormFieldDTO, List, List, String); the same options and
            // selection list objects are handed to it.
            mSwitchStyleView = optionsConfigType.getDeclaredConstructor(Context.class, BaseComponent.class, GeneralFormFieldDTO.class, List.class, List.class, String.class)
                    .newInstance(mContext, SingleSwitchInputView.this, mFormFieldDTO, mOptions, optionValues, mPlaceHolder);
            // Forced to single choice after construction, whatever the subclass constructor set.
            mSwitchStyleView.setMultiSwitch(false);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }



        mSwitchStyleView.setVerticalMode(mIsVerticalMode);
        frameLayout.addView(mSwitchStyleView.getView());
        //生成标题
        TextView titleView = mSwitchStyleView.getTitleView();
        // Title text comes from the field name; the required marker is requested only when the
        // field is required and also editable.
        FormUtils.formatTitle(titleView, mFormFieldDTO.getFieldName(), mIsRequire & (!mReadOnly));

        //非展开样式和非用户样式时显示字段描述
        if (optionsConfigType != ExpandSingleSwitchStyleView.class && optionsConfigType != UserSwitchStyleView.class && (mGeneralFormRadioDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormRadioDTO.getDescription
                ().trim()))) {
            setFieldDesc(mGeneralFormRadioDTO.getDescription());
        }

        return frameLayout;
    }

    @Override
    public String getData() {
        // Empty string until createView has made the style view.
        return mSwitchStyleView == null ? "" : mSwitchStyleView.getDisplayData();
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Writes the style view's encoded value into the shared field DTO and returns that same
        // object, so the DTO is updated in place.
        mFormFieldDTO.setFieldValue(mSwitchStyleView.getFieldValue());
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        if (mSwitchStyleView.isDynamicTitleWidth()) {
            TextView titleView = mSwitchStyleView.getTitleView();
            if (null != titleView) {
                // Measuring with 0, 0 uses the UNSPECIFIED spec on both axes, giving the title's
                // natural width; styles without a dynamic width use the base width instead.
                titleView.measure(0, 0);
                return titleView.getMeasuredWidth();
            }
        }

        return super.getTitleViewWidth();
    }

    @Override
    public boolean isInputEmpty() {
        return mSwitchStyleView.isInputEmpty();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The style view gets first claim on results; the base component sees only those it
        // declines.
        if (mSwitchStyleView.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);

        // The base width update runs first; dynamic-width styles then also get the width set
        // directly on their own title view.
        if (mSwitchStyleView.isDynamicTitleWidth()) {
            TextView titleView = mSwitchStyleView.getTitleView();
            if (null != titleView) {
                titleView.setWidth(width);
            }
        }
    }

}
