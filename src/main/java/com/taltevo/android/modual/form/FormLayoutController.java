/*
 * Builds a vertical form from a list of field DTOs by creating one component per field through
 * reflection, then collects, validates and tears down those components. inflateLayout inflates the
 * container and calls addAllComponents, which maps each field type to a component class, adds its
 * view, aligns title widths and hides the last divider. It then registers on EventBus so that
 * every input update reruns the required-field check and reports the result to OnFormListener. A
 * controller with a parent component acts as a nested sub-form: it hands attachments, activity
 * starts and permission requests up to that parent. onDestroy must be called to unregister from
 * EventBus and from the data pool.
 */
package com.taltevo.android.modual.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.ExceptionComponent;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.component.editor.SubFormInputView;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表单布局管理
 */
public class FormLayoutController {

    /**
     * Display options read while components are built: isEditMode false makes each component
     * read-only, and isVerticalViewer is passed to both the class lookup and the component.
     */
    public static class Config {

        public boolean isEditMode = true;
        public boolean isVerticalViewer = false;
        public Long orgId;

        //预览时隐藏空的字段
        public boolean hideEmptyFieldInViewMode = false;
    }

    public interface OnFormListener {
        void onRequireInputCheck(boolean isAll);
    }

    public View mRoot;
    public LinearLayout mLayoutForm;
    public Activity mActivity;
    public Fragment mFragment;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Row index of this controller when it is a sub-form; setPosition uses it in the data pool
     * keys.
     */
    public int mPosition = 0;
    public BaseComponent mParentComponent;
    public Config mConfig = new Config();
    /**
     * Widest title seen while building components; every component is then given this width so
     * that all titles line up.
     */
    public int mMaxTitleWidth = 0;
    /**
     * Hash of the hosting fragment or activity; copy passes it on, so sub-forms write into the
     * same pool as their root.
     */
    public String mDataPoolKey;


    /**
     * Field DTOs in input order; mComponentViews holds the built components in display order, with
     * an ExceptionComponent wherever construction failed.
     */
    public List<GeneralFormFieldDTO> mComponents = new ArrayList<>();
    public List<BaseComponent> mComponentViews = new ArrayList<>();

    /**
     * 维护attachment
     * {uri,uploaded url}
     */
    public Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();
    /**
     * 请求权限期间，对应的业务组件
     */
    public BaseComponent mPermissionsResultRequestComponent;

    /**
     * 打开activity，对应的业务组件
     */
    public BaseComponent mActivityResultRequestComponent;

    public OnFormListener mOnFormListener;


    /**
     * Context, key and inflater are set only when the fragment is already attached to an activity;
     * otherwise they stay null, and such a controller cannot inflate.
     */
    public FormLayoutController(Fragment fragment) {
        this.mFragment = fragment;
        if (mFragment != null && mFragment.getActivity() != null) {
            this.mContext = this.mFragment.getActivity();
            this.mDataPoolKey = String.valueOf(this.mFragment.hashCode());
            this.mLayoutInflater = LayoutInflater.from(fragment.getContext());
        }
    }

    public FormLayoutController(Activity activity) {
        this.mActivity = activity;
        if (this.mActivity != null) {
            this.mContext = this.mActivity;
            this.mDataPoolKey = String.valueOf(this.mContext.hashCode());
            this.mLayoutInflater = LayoutInflater.from(activity);
        }
    }

    public List<BaseComponent> getComponentViews() {
        return mComponentViews == null ? new ArrayList<BaseComponent>() : mComponentViews;
    }

    /**
     * 获取所有field name上传的值，包含子窗体
     */
    public Map<String, UploadedUri> getAttachmentUriUrlMaps() {
        // Walks up through parent components, so every nested sub-form reads and writes the root
        // controller's attachment map.
        if (this.mParentComponent != null) {
            //返回父组件的 attachment
            FormLayoutController formLayoutController = this.mParentComponent.getFormLayoutController();
            if (formLayoutController != null) {
                return formLayoutController.getAttachmentUriUrlMaps();
            }
        }

        // When the field is null, a fresh empty map is returned and not stored, so anything put
        // into it is lost.
        return mAttachmentUriUrlMaps == null ? new HashMap<String, UploadedUri>() : mAttachmentUriUrlMaps;
    }

    public void setAttachmentUriUrlMaps(Map<String, UploadedUri> attachmentUriUrlMaps) {
        this.mAttachmentUriUrlMaps = attachmentUriUrlMaps;
    }

    public Config getConfig() {
        return this.mConfig == null ? new Config() : this.mConfig;
    }

    public String getDataPoolKey() {
        return this.mDataPoolKey;
    }

    /**
     * @param position 行号
     */
    public void setPosition(int position) {
        // Must be called after inflateLayout, because the loop below only covers components that
        // already exist.
        this.mPosition = position;

        //将数据存储到 dataPool 中
        if (this.mParentComponent != null) {
            if (CollectionUtils.isNotEmpty(this.mComponentViews)) {
                for (BaseComponent baseComponent : this.mComponentViews) {
                    if (baseComponent instanceof IFormDataProvider) {
                        // The key joins the parent field, the child field and the row, e.g. parent
                        // "items", child "amount", position 2 gives "items.amount.2". This keeps
                        // rows of the same sub-form apart.
                        String dataKey = mParentComponent.getFieldName() + "." + baseComponent.getFieldName() + "." + this.mPosition; //组件名 ＋ formlayout position
                        DataPoolHelper.putData(this.mDataPoolKey, dataKey, (IFormDataProvider) baseComponent);
                    }
                }
            }
        }
    }

    public int getPosition() {
        return this.mPosition;
    }

    public void setParentComponent(BaseComponent parentComponent) {
        this.mParentComponent = parentComponent;
    }

    /**
     * 获取表单数据，只用于草稿保存
     */
    public List<GeneralFormFieldDTO> getDraftDataInputs(){

        // Null components are skipped, so the list follows display order but may be shorter than
        // mComponentViews.
        List<GeneralFormFieldDTO> result = new ArrayList<>();
        for (BaseComponent baseComponent : this.mComponentViews) {
            if(baseComponent != null){
                result.add(baseComponent.getDraftDataInput());
            }
        }

        return result;
    }

    /**
     * 获取表单数据
     */
    public List<GeneralFormFieldDTO> getInputs() {
        List<GeneralFormFieldDTO> result = new ArrayList<>();
        for (BaseComponent baseComponent : this.mComponentViews) {
            if(baseComponent != null){
                result.add(baseComponent.getInput());
            }
        }

        return result;
    }

    public View inflateLayout(List<GeneralFormFieldDTO> components) {
        return inflateLayout(components, this.mConfig == null ? new Config() : this.mConfig);
    }

    /**
     * Replaces the root view, config and fields on every call. The isRegistered check keeps
     * repeated inflation from registering this controller twice.
     */
    public View inflateLayout(List<GeneralFormFieldDTO> components, Config config) {
        mRoot = mLayoutInflater.inflate(R.layout.form_editor_layout, null, false);
        mLayoutForm = (LinearLayout) mRoot.findViewById(R.id.layout_form);
        this.mConfig = config;
        this.mComponents = components;
        addAllComponents();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return mRoot;
    }

    /**
     * EventBus delivers every FormInputUpdateEvent, whichever form it came from, and each one
     * triggers a full required-field recheck on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFormInputUpdateEvent(FormInputUpdateEvent event) {
        if (this.mOnFormListener != null) {
            this.mOnFormListener.onRequireInputCheck(this.checkRequireInput());
        }
    }

    private void addAllComponents() {

        // Clearing first keeps a repeated inflation from doubling the component list.
        this.mComponentViews.clear();
        if (CollectionUtils.isEmpty(this.mComponents)) {
            return;
        }

        ComponentMapping.Param param = new ComponentMapping.Param();
        for (GeneralFormFieldDTO dto : this.mComponents) {
            if (dto != null) {

                String fieldType = dto.getFieldType();
                // For CUSTOM fields, the custom type string is what selects the component class.
                if (GeneralFormFieldType.CUSTOM.getCode().equals(fieldType)) {
                    fieldType = dto.getFieldCustomType();
                }
                param.name = fieldType;
                param.readMode = !this.mConfig.isEditMode;
                param.verticalMode = this.mConfig.isVerticalViewer;
                // A null class means the field is skipped entirely: no view and no list entry are
                // added.
                Class<?> clazz = ComponentMapping.getClassByName(param);

                BaseComponent baseComponent = null;
                if (clazz != null) {
                    try {

                        // Each component class needs a public constructor taking (Context,
                        // FormLayoutController, GeneralFormFieldDTO). A missing constructor, or a
                        // throw inside it, lands in the catch below.
                        Constructor<?> constructor = clazz.getConstructor(Context.class, FormLayoutController.class, GeneralFormFieldDTO.class);
                        baseComponent = (BaseComponent) constructor.newInstance(this.mContext, this, dto);
                        baseComponent.setVerticalMode(this.mConfig.isVerticalViewer);
                        this.mLayoutForm.addView(baseComponent.getView(), mParams);

                        //如果前面组件隐藏该分隔符，则即时隐藏最后一个组件title下的横线
                        if (baseComponent.isHidePreviousComponentDivider()) {
                            hideLastComponentDivider();
                        }

                        this.mComponentViews.add(baseComponent);
                        if(baseComponent.getTitleViewWidth() > this.mMaxTitleWidth){
                            this.mMaxTitleWidth = baseComponent.getTitleViewWidth();
                        }

                        // A sub-form instead stores its providers under row-qualified keys in
                        // setPosition.
                        if (this.mParentComponent == null) {
                            //仅主控制器才存数据
                            if (baseComponent instanceof IFormDataProvider) {
                                DataPoolHelper.putData(this.mDataPoolKey, baseComponent.getFieldName(), (IFormDataProvider) baseComponent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        // A placeholder with a null DTO keeps the form displayable and still takes
                        // a slot in the component list.
                        baseComponent = new ExceptionComponent(mContext, this, null);
                        this.mLayoutForm.addView(baseComponent.getView(), mParams);
                        this.mComponentViews.add(baseComponent);
                    }
                }
            }
        }

        // Runs after the loop so that mMaxTitleWidth already holds the maximum over all
        // components.
        updateComponentTitleWidth();
        hideLastComponentDivider();

        //发消息加载完成组件
        if(this.mParentComponent == null){
            // Only the root controller posts this, so nested sub-forms never signal that loading
            // has finished.
            EventBus.getDefault().post(new FormLayoutFinishLoadEvent());
        }
    }

    /**
     * Returns null when no component has been built.
     */
    public BaseComponent getLatestComponent(){
        if(CollectionUtils.isNotEmpty(mComponentViews)){
            return this.mComponentViews.get(mComponentViews.size() - 1);
        }
        return null;
    }
    /**
     * 隐藏最后一个组件title下的横线
     */
    private void hideLastComponentDivider(){
        if(CollectionUtils.isNotEmpty(mComponentViews)){
            if(this.mParentComponent == null){
                this.mComponentViews.get(mComponentViews.size()-1).setDividerEnable(false);
            }
        }
    }

    /**
     * 设置统一的标题最大宽度
     */
    private void updateComponentTitleWidth(){
        if(CollectionUtils.isNotEmpty(mComponentViews)){
            for(BaseComponent baseComponent : this.mComponentViews){
                if(baseComponent != null){
                    baseComponent.updateTitleViewWidth(mMaxTitleWidth);
                }
            }
        }
    }

    /**
     * 验证所有组件的输入，返回第一个验证失败的结果
     */
    public CheckResult checkInput(boolean isShowTip) {

        List<GeneralFormFieldDTO> result = new ArrayList<>();
        for (BaseComponent baseComponent : this.mComponentViews) {
            if(baseComponent != null){

                CheckResult itemChekResult = baseComponent.checkInput(false);

                if (!itemChekResult.isValid) {
                    //验证失败
                    if (isShowTip) {
                        TopTip.Param param = new TopTip.Param();
                        param.message = itemChekResult.errorMsg;
                        param.pin = true;
                        TopTip.show((Activity) this.mContext, param);
                    }
                    return itemChekResult;
                }
            }
        }
        return new CheckResult(true, "", result);
    }

    /**
     * 判断必填项是否已经填写完毕
     */
    public boolean checkRequireInput(){
        CheckResult result;
        for (BaseComponent baseComponent : this.mComponentViews) {

            if(baseComponent == null){
                continue;
            }

            if(baseComponent instanceof SubFormInputView){
                //子窗体组件
                result = baseComponent.checkInput(true);
            } else{
                //过滤只读、非必填
                if(baseComponent.isReadOnly() || !baseComponent.isRequire()){
                    continue;
                }

                result = baseComponent.checkInput(true);
            }

            if(result != null && result.isEmpty){
                //是否有空项目
                return false;
            }
        }

        return true;
    }

    /**
     * The first component that consumes the back press ends the loop; later components are not
     * asked.
     */
    public boolean onBackPressed() {
        if (CollectionUtils.isNotEmpty(this.mComponentViews)) {
            for (BaseComponent baseComponent : this.mComponentViews) {
                if (baseComponent != null && baseComponent.onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Components are destroyed before the pool entry and the EventBus registration are dropped.
     * After this the context and views are null, so the controller cannot be inflated again.
     */
    public void onDestroy() {

        if (CollectionUtils.isNotEmpty(this.mComponentViews)) {
            for (BaseComponent baseComponent : this.mComponentViews) {
                if (baseComponent != null) {
                    baseComponent.onDestroy();
                }
            }
        }

        DataPoolHelper.unRegister(this.mDataPoolKey);

        //解绑注册
        EventBus.getDefault().unregister(this);

        this.mLayoutInflater = null;
        this.mRoot = null;
        this.mLayoutForm = null;
        this.mContext = null;
        this.mFragment = null;
        this.mActivity = null;
    }

    public BaseComponent getParentComponent() {
        return mParentComponent;
    }

    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    /**
     * 是否所有组件的输入均为空
     */
    public boolean isEmptyAllInput() {
        for (BaseComponent baseComponent : this.mComponentViews) {
            if (baseComponent == null || baseComponent.isInputEmpty()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 获取前一个组件
     */
    public BaseComponent getPreviousComponent(BaseComponent component) {

        if (component == null || CollectionUtils.isEmpty(this.mComponentViews)) {
            return null;
        }
        if (this.mComponentViews.contains(component)) {
            int position = this.mComponentViews.indexOf(component);
            if (position > 0) {
                return this.mComponentViews.get(position - 1);
            }
        }
        return null;
    }

    /**
     * The request goes to the parent component first, then the activity, then the fragment. The
     * component is remembered so that the next onActivityResult reaches it, and a later call
     * replaces it.
     */
    public void startActivityForResult(BaseComponent baseComponent, Intent intent, int requestCode){
        if(this.mParentComponent != null){
            this.mParentComponent.startActivityForResult(intent, requestCode);
        }  else if(this.mActivity != null){
            this.mActivity.startActivityForResult(intent, requestCode);
        } else if(this.mFragment != null){
            this.mFragment.startActivityForResult(intent, requestCode);
        }
        this.mActivityResultRequestComponent = baseComponent;
    }

    /**
     * The request code is not compared. The stored component gets the first result that arrives
     * and is then cleared, so delivery happens once.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if(this.mActivityResultRequestComponent != null){
            boolean result = this.mActivityResultRequestComponent.onActivityResult(requestCode, resultCode, data);
            this.mActivityResultRequestComponent = null;
            return result;
        }
        return false;
    }

    /**
     * Same routing order as startActivityForResult; only the latest requesting component is kept.
     */
    public void requestPermissions(BaseComponent baseComponent, int requestCode, @NonNull String[] permissions){

        if(this.mParentComponent != null){
            this.mParentComponent.requestPermissions(requestCode, permissions);
        }  else if(this.mActivity != null){
            ActivityCompat.requestPermissions(this.mActivity, permissions, requestCode);
        } else if(this.mFragment != null){
            this.mFragment.requestPermissions(permissions, requestCode);
        }

        this.mPermissionsResultRequestComponent = baseComponent;
    }

    /**
     * Delivers once to the stored component, then clears it, without checking the request code.
     */
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(this.mPermissionsResultRequestComponent != null){
            boolean result = this.mPermissionsResultRequestComponent.onRequestPermissionsResult(requestCode, permissions, grantResults);
            this.mPermissionsResultRequestComponent = null;
            return result;
        }
        return false;
    }

    /**
     * Creates a sub-form controller for the same host, sharing this Config object and data pool
     * key. When both activity and fragment are set, the activity wins; with neither, the result is
     * null.
     */
    public FormLayoutController copy(BaseComponent parentComponent){
        FormLayoutController formLayoutController = null;
        if(mFragment != null){
            formLayoutController =  new FormLayoutController(mFragment);
        }

        if(mActivity != null){
            formLayoutController = new FormLayoutController(mActivity);
        }

        if(formLayoutController != null){
            formLayoutController.setParentComponent(parentComponent);
            formLayoutController.mConfig = this.mConfig;
            formLayoutController.mDataPoolKey = this.mDataPoolKey;
        }

        return formLayoutController;
    }

    public void setOnFormListener(OnFormListener onFormListener){
        this.mOnFormListener = onFormListener;
    }

    /**
     * Gathers the pending images of all components, in display order.
     */
    public List<Image> getWaitingUploadImages(){
        List<Image> result = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(this.mComponentViews)){
            for(BaseComponent baseComponent : this.mComponentViews){
                if(baseComponent != null){
                    result.addAll(baseComponent.getWaitingUploadImages());
                }
            }
        }

        return result;
    }
}
