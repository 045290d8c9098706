/*
 * Base class for one form field. It reads the required and read-only flags from the field DTO and
 * builds a vertical root view that stacks the subclass content, a divider and a hidden description
 * line. Subclasses supply the content through createView and override the input, validation,
 * emptiness and result hooks, whose defaults here do nothing or return fixed values. Permission
 * and activity requests go through the FormLayoutController with this component attached. getView
 * must run before the divider, description or root view are used, and the lazy setters call it
 * first when the root is missing.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.datahelper.FormCalculator;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent {
    public FormLayoutController mFormLayoutController;
    public GeneralFormFieldDTO mFormFieldDTO;
    public Context mContext;
    public LayoutInflater mLayoutInflator;
    public boolean mIsRequire;
    public boolean mReadOnly;
    public LinearLayout mComponentRootView;
    /**
     * Set when this component hides itself as empty, or by subclasses such as section titles, so
     * the neighbouring component's divider can be hidden.
     */
    public boolean mHidePreviousComponentDivider = false;//是否隐藏分割线

    public View mDivider;
    public TextView mTvFieldDesc;

    public FormCalculator mFormCalculator;
    public String mFormula;

    public String mFieldName;
    public boolean mIsVerticalMode;

    public BaseComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        mContext = context;
        mFormLayoutController = formLayoutController;
        //值为空，默认成员变量不为空，避免下面空指针
        mFormFieldDTO = (formFieldDTO == null) ? new GeneralFormFieldDTO() : formFieldDTO;
        // A null flag counts as false; otherwise the byte must equal the TRUE code.
        mIsRequire = (mFormFieldDTO.getRequiredFlag() == null ? false : mFormFieldDTO.getRequiredFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue());
        mReadOnly = mFormFieldDTO.getReadonly() == null ? false : mFormFieldDTO.getReadonly() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        // The inflater and calculator stay null without a controller; subclasses that inflate in
        // createView depend on the inflater.
        if (mFormLayoutController != null) {
            mLayoutInflator = mFormLayoutController.getLayoutInflater();
            mFormCalculator = new FormCalculator(mFormLayoutController.getDataPoolKey());
        }
        if (mFormFieldDTO != null) {
            mFieldName = mFormFieldDTO.getFieldName();
        }
    }

    /**
     * Default performs no checking and returns a fresh CheckResult built from fixed values with an
     * empty message.
     */
    public CheckResult checkInput(boolean forSubmit) {
        CheckResult checkResult = new CheckResult(false, true, "");
        return checkResult;
    }

    /**
     * A field inside a parent component is keyed by both names; for example, parent "items" and
     * field "price" give "items.price".
     */
    public String getDataTag() {
        String dataTag = null;
        if (mFormLayoutController.getParentComponent() != null) {
            dataTag = mFormLayoutController.getParentComponent().getFieldName() + "." + mFieldName;
        } else {
            dataTag = mFieldName;
        }
        return dataTag;
    }

    /**
     * 获取待上传的图片
     */
    public List<Image> getWaitingUploadImages(){
        return new ArrayList<>();
    }

    /**
     * 庞大的表单label长度同步
     */
    public int getTitleViewWidth(){

        return 0;
    }

    /**
     * 庞大的表单label长度同步
     */
    public void updateTitleViewWidth(int viewWidth){

    }

    /**
     * 获取用户输入数据
     */

    public GeneralFormFieldDTO getInput() {
        return null;
    }

    /**
     * 获取草稿箱用户输入数据
     *
     * @Description 一般情况下，草稿箱中得数据和提交时的数据是一致的， getInput可加一个参数，以便区分草稿箱中得数据和提交时的数据。
     */

    public GeneralFormFieldDTO getDraftDataInput() {
        // Draft data defaults to the submitted data; the base getInput returns null.
        return getInput();
    }

    public String getFieldName() {
        return mFieldName;
    }

    public abstract View createView();

    public View getView() {
        // The divider and description are created before createView runs, so subclasses may
        // already change their visibility there.
        mDivider = FormUtils.getDividerView(mContext);
        mTvFieldDesc = FormUtils.getTvFieldDesc(mContext);
        mTvFieldDesc.setVisibility(View.GONE);

        // The root is assigned before createView, so setDividerEnable called from createView does
        // not rebuild the view.
        mComponentRootView = new LinearLayout(mContext);
        mComponentRootView.setOrientation(LinearLayout.VERTICAL);
        mComponentRootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
        mComponentRootView.addView(createView());

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        dividerParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        // Child order is content, then divider, then description.
        mComponentRootView.addView(mDivider, dividerParams);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mComponentRootView.addView(mTvFieldDesc, params);
        mTvFieldDesc.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl), StaticUtils.dpToPixel(4),
                mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xxl), mContext.getResources().getDimensionPixelOffset(R.dimen.margin_large));

        //如果是空，隐藏,并且分割线也隐藏
        if (mFormLayoutController != null && mFormLayoutController.getConfig() != null
                && mFormLayoutController.getConfig().hideEmptyFieldInViewMode && isContentEmpty()) {
            mComponentRootView.setVisibility(View.GONE);
            mHidePreviousComponentDivider = true;
        }


        return mComponentRootView;
    }

    /**
     * 是否输入为空
     *
     * @return 为空返回true
     */
    public boolean isInputEmpty() {
        //默认为空
        return true;
    }

    /**
     * 是否内容为空
     *
     * @return 为空返回true，非空返回false
     */
    public boolean isContentEmpty() {
        //默认非空
        return false;
    }

    /**
     * 处理返回事件
     *
     * @return 拦截返回返回true，不拦截返回false
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setDividerEnable(boolean enable) {
        if (mComponentRootView == null) {
            // Builds the view on demand so the divider exists before its visibility is set.
            getView();
        }
        mDivider.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setFieldDesc(String fieldDesc) {
        if (mComponentRootView == null) {
            getView();
        }
        mTvFieldDesc.setText(fieldDesc);
        mTvFieldDesc.setVisibility(View.VISIBLE);
        // Only a top-level field trades its divider for a tinted description background; a field
        // inside a parent component keeps its divider.
        if (mFormLayoutController!=null&&mFormLayoutController.getParentComponent() == null) {
            setDividerEnable(false);
            mTvFieldDesc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_003));
        }
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }

    public boolean isHidePreviousComponentDivider() {
        return mHidePreviousComponentDivider;
    }

    /**
     * Passing this lets the controller route the permission result back to this component; without
     * a controller the request is dropped.
     */
    public void requestPermissions(int requestCode, @NonNull String[] permissions) {
        if (mFormLayoutController != null) {
            mFormLayoutController.requestPermissions(this, requestCode, permissions);
        }
    }


    public void startActivityForResult(Intent intent, int requestCodeUser) {
        if (mFormLayoutController != null) {
            // The controller receives the component so the result can reach its onActivityResult.
            mFormLayoutController.startActivityForResult(BaseComponent.this, intent, requestCodeUser);
        }
    }

    /**
     * Default reports false for any request code; overriding components return true for their own
     * codes.
     */
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        return false;
    }
    /**
     * Drops the context, inflater and calculator; the controller and DTO stay referenced.
     */
    public void onDestroy(){
        mLayoutInflator = null;
        mContext = null;
        mFormCalculator = null;
    }

    public void setVerticalMode(boolean verticalMode) {
        // Only stored here; the base class never reads it.
        mIsVerticalMode = verticalMode;
    }

    public void setRootBackgroundColor(@ColorInt int color){
        // Builds the root first if needed, so the colour replaces the default white background set
        // in getView.
        if (mComponentRootView == null) {
            getView();
        }
        mComponentRootView.setBackgroundColor(color);
    }

    public FormLayoutController getFormLayoutController() {
        return mFormLayoutController;
    }
}
