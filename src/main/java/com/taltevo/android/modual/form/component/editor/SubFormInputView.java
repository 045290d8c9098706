/*
 * A form component that shows a repeatable group of sub-form entries, each with its own
 * FormLayoutController copied from the parent controller. createView reads the template fields and
 * description from the field's extra JSON and any saved entries from the field's value JSON,
 * builds one item from the first field set and copies it for each further set. Add, copy and
 * delete keep mSubFormItemViews, mFormLayoutControllers and the children of mLayoutSubformList in
 * the same order, then refreshSubFormItems renumbers titles, toggles delete buttons and refreshes
 * DataPoolHelper. Validation, input collection, pending images, emptiness and activity results are
 * passed through each item's controller, and getInput writes the entries back into the field value
 * as JSON.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ListUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValue;
import com.taltevo.rest.generalformv2.PostGeneralFormSubformValueItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 子表单 input view
 */
public class SubFormInputView extends BaseComponent {
    /**
     * Set in createView from the field name; used as the base of every item title and of the
     * add-button label.
     */
    public String mSubFormTitle; //标题：eg 子表单
    /**
     * Description from the extra JSON, shown only on the first item.
     */
    public String mDesc;
    /**
     * Parsed field extra; createView replaces a failed or null parse with an empty instance, so it
     * is non-null afterwards.
     */
    public PostGeneralFormSubformValueItem mPostGeneralFormSubformValueItem;
    public LinearLayout mRoot;
    public LinearLayout mLayoutSubformList;
    public LinearLayout.LayoutParams mParams;
    /**
     * Pixel bottom margin applied by setDividerEnable(true), 0 otherwise.
     */
    public int mTopBottomMargin;
    /**
     * Parallel to mFormLayoutControllers: every add or copy appends one entry to both, and
     * removeSubFormItem removes from both, so index i in each refers to the same on-screen item.
     */
    public List<SubFormItemView> mSubFormItemViews = new ArrayList<>();
    public List<FormLayoutController> mFormLayoutControllers = new ArrayList<>();
    /**
     * Field sets: index 0 is the template for new items; after restoring a saved value it holds
     * one list per saved entry, in saved order.
     */
    public List<List<GeneralFormFieldDTO>> mComponents = new ArrayList<>();
    public TextView mTvAdd;

    /**
     * Only prepares layout params and the margin; views and items are created later in createView.
     */
    public SubFormInputView(Context context, FormLayoutController formLayoutController,
                            GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Resolved through the application context, so it is available before any view exists.
        mTopBottomMargin = ModuleApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        mHidePreviousComponentDivider = true;
    }

    /**
     * 添加子表单item
     *
     * @param isUserAdd 是否用户点击添加按钮事件
     */
    private void addSubFormItem(boolean isUserAdd) {
        List<GeneralFormFieldDTO> generalFormFieldDTOS = null;
        if (CollectionUtils.isNotEmpty(mComponents)) {
            generalFormFieldDTOS = ListUtils.deepCopyList(mComponents.get(0));
            if (isUserAdd) {
                if (CollectionUtils.isNotEmpty(generalFormFieldDTOS)) {
                    for (GeneralFormFieldDTO formFieldDTO : generalFormFieldDTOS) {
                        if (formFieldDTO != null) { //清除子表单模板中的value
                            formFieldDTO.setFieldValue(null);
                        }
                    }
                }
            }
        }

        // If mComponents is empty the list passed here is null, and the item constructor falls
        // back to mComponents as well.
        SubFormItemView subFormItemView = new SubFormItemView(generalFormFieldDTOS);
        mSubFormItemViews.add(subFormItemView);
        mLayoutSubformList.addView(subFormItemView.getView());
        mFormLayoutControllers.add(subFormItemView.getFormLayoutController());
        // Refreshing before posting the events means titles, indexes and data-pool entries are
        // already updated when listeners react.
        refreshSubFormItems();

        // 通知变化
        EventBus.getDefault().post(new FormInputUpdateEvent());

        // Only user-added items are announced; the first item built in createView posts no
        // AddSubFormLayoutEvent.
        if (isUserAdd) {
            //通知新增了子表单布局
            EventBus.getDefault().post(new AddSubFormLayoutEvent(subFormItemView.getFormLayoutController(), false));
        }

    }

    /**
     * 复制子表单item
     *
     * @param formItemView 正在操作的item
     */
    private void copySubFormItem(SubFormItemView formItemView) {
        // copy() snapshots the source item's draft inputs, so the new item starts with whatever
        // the user has entered so far.
        SubFormItemView subFormItemView = formItemView.copy();
        mSubFormItemViews.add(subFormItemView);
        mLayoutSubformList.addView(subFormItemView.getView());
        mFormLayoutControllers.add(subFormItemView.getFormLayoutController());
        refreshSubFormItems();

        //通知新增了子表单布局
        EventBus.getDefault().post(new AddSubFormLayoutEvent(formItemView.getFormLayoutController(), true));
    }

    /**
     * 以指定的组件数据复制子表单item
     *
     * @param formItemView 作为模板的item
     * @param components   新item的组件数据
     */
    private void copySubFormItem(SubFormItemView formItemView, List<GeneralFormFieldDTO> components) {
        // Used by createView to rebuild saved entries after the first; the source item only serves
        // to construct the new one, whose fields come entirely from components.
        SubFormItemView subFormItemView = formItemView.copy(components);
        mSubFormItemViews.add(subFormItemView);
        mLayoutSubformList.addView(subFormItemView.getView());
        mFormLayoutControllers.add(subFormItemView.getFormLayoutController());
        refreshSubFormItems();

        //通知新增了子表单布局
        EventBus.getDefault().post(new AddSubFormLayoutEvent(formItemView.getFormLayoutController(), true));
    }

    private void initListeners() {
        // The footer inflated in createView holds layout_add_item, so this must run after
        // createView has inflated it.
        mRoot.findViewById(R.id.layout_add_item).setOnClickListener(mMildClickListener);
    }

    private void initViews() {
        // Goes through the override below, which sets this component's bottom margin to 0.
        setDividerEnable(false);
        setRootBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mTvAdd = mRoot.findViewById(R.id.tv_add);
        // The title is formatted into the string resource, so the label follows the field name.
        mTvAdd.setText(mContext.getString(R.string.form_subform_additem, mSubFormTitle));
    }

    /**
     * Each tap on the add button appends a blank item through addSubFormItem(true).
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            addSubFormItem(true);
        }
    };

    /**
     * 如果组件中存在数值计算组件则刷新
     */
    private void notifyDataChange() {
        if (CollectionUtils.isNotEmpty(mFormLayoutControllers)) {
            for (FormLayoutController controller : mFormLayoutControllers) {
                if (controller != null) {
                    List<BaseComponent> componentViews = controller.getComponentViews();
                    for (BaseComponent componentView : componentViews) {
                        if (componentView instanceof NumberInputView) {
                            DataPoolHelper.notifyChange(mFormCalculator.getKey(), getFieldName() + "." + componentView.getFieldName());
                        }
                    }
                    // 各item的字段名相同，只需处理第一个
                    break;
                }
            }
        }
    }

    private void refreshSubFormItems() {
        // Drops this field's pooled data under the calculator key first, so entries of removed or
        // renumbered items do not linger; notifyDataChange at the end prompts recalculation.
        DataPoolHelper.removeData(mFormCalculator.getKey(), mFieldName);

        if (CollectionUtils.isEmpty(mSubFormItemViews)) {
            return;
        }
        // Count is taken once, so every item in this pass sees the same total.
        int count = mSubFormItemViews.size();
        int i = 1;
        for (SubFormItemView subFormItemView : mSubFormItemViews) { //刷新子表单item的标题名字
            if (subFormItemView != null) {
                boolean formCountMoreThanOne = count > 1; //子表单item个数大于1
                // Titles are numbered from 1 only when there is more than one item: with title
                // "Details" and three items the titles are "Details1", "Details2", "Details3"; a
                // single item is titled just "Details".
                subFormItemView.setTitle(formCountMoreThanOne ? mSubFormTitle + i : mSubFormTitle); //子表单标题 ；eg：子表单3
                // The delete button is shown only when more than one item exists, so the last
                // remaining item cannot be removed.
                subFormItemView.configButton(formCountMoreThanOne);
                // Controller positions are zero-based while titles start at 1.
                subFormItemView.setIndex(i - 1);
                // Only the first item shows the description, and only when it is non-blank after
                // trimming.
                if (i > 1) {
                    subFormItemView.showFieldDesc(false);
                } else {
                    if (mDesc == null || TextUtils.isEmpty(mDesc.trim())) {
                        subFormItemView.showFieldDesc(false);
                    } else {
                        subFormItemView.setFieldDesc(mDesc);
                        subFormItemView.showFieldDesc(true);
                    }
                }
                i++;
            }
        }

        if (mSubFormItemViews.size() == 1) {
            mSubFormItemViews.get(0).configButton(false);
        }
        notifyDataChange();
    }


    /**
     * Removes from both parallel lists and from the layout, then renumbers; unlike adding, no
     * AddSubFormLayoutEvent is posted.
     */
    private void removeSubFormItem(SubFormItemView formItemView) {
        mSubFormItemViews.remove(formItemView);
        mFormLayoutControllers.remove(formItemView.formLayoutController);
        mLayoutSubformList.removeView(formItemView.getView());
        refreshSubFormItems();

        // 通知变化
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    /**
     * On submit only required fields are checked, and the first item missing one yields a fixed
     * CheckResult with an empty message; otherwise each item's full check runs and the first
     * invalid result is returned. The parent check runs only if all items pass.
     */
    @Override
    public CheckResult checkInput(boolean submit) {
        for (FormLayoutController flc : mFormLayoutControllers) {
            if (flc != null) {
                if (submit) {
                    if (!flc.checkRequireInput()) {
                        return new CheckResult(true, false, "");
                    }
                } else {
                    CheckResult checkResult = flc.checkInput(submit);
                    if (!checkResult.isValid) {
                        return checkResult;
                    }
                }
            }
        }

        return super.checkInput(submit);
    }

    @Override
    public View createView() {
        // Items go into mLayoutSubformList, and the footer is inflated after it into mRoot, so the
        // add button always sits below the last item.
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setLayoutParams(mParams);

        mLayoutSubformList = new LinearLayout(mContext);
        mLayoutSubformList.setLayoutParams(mParams);
        mLayoutSubformList.setOrientation(LinearLayout.VERTICAL);
        mRoot.addView(mLayoutSubformList);

        mLayoutInflator.inflate(R.layout.form_component_subform_footer, mRoot, true);

        mSubFormTitle = mFormFieldDTO.getFieldName();

        // Parse failures are swallowed; the finally block substitutes an empty item so the getters
        // below have an object.
        try {
            mPostGeneralFormSubformValueItem = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(),
                    PostGeneralFormSubformValueItem.class);
        } catch (Exception e) {
        } finally {
            if (mPostGeneralFormSubformValueItem == null) {
                mPostGeneralFormSubformValueItem = new PostGeneralFormSubformValueItem();
            }
        }

        mDesc = mPostGeneralFormSubformValueItem.getDescription();

        // The template is added only when the extra supplies a field list; otherwise mComponents
        // stays empty unless a saved value fills it.
        if (mPostGeneralFormSubformValueItem.getFormFields() != null) {
            mComponents.add(mPostGeneralFormSubformValueItem.getFormFields());
        }

        //表单内容
        if (!Utils.isNullString(mFormFieldDTO.getFieldValue())) {
            PostGeneralFormSubformValue formSubformValue = null;
            try {
                formSubformValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),
                        PostGeneralFormSubformValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (formSubformValue == null) {
                    formSubformValue = new PostGeneralFormSubformValue();
                }
            }

            if (CollectionUtils.isNotEmpty(formSubformValue.getSubForms())) {
                mComponents.clear();

                List<PostGeneralFormSubformValueItem> items = formSubformValue.getSubForms();
                for (PostGeneralFormSubformValueItem item : items) {
                    if (item != null && CollectionUtils.isNotEmpty(item.getFormFields())) {
                        mComponents.add(item.getFormFields());
                    }
                }
            }
        }

        initViews();
        initListeners();

        // The first item is built from mComponents[0] with its saved values kept.
        addSubFormItem(false);

        // Example: a saved value with three entries gives mComponents size 3; addSubFormItem built
        // item 0, and this loop copies items for indexes 1 and 2, giving three items in saved
        // order.
        if (CollectionUtils.isNotEmpty(mComponents) && mComponents.size()>1) {
            if (CollectionUtils.isNotEmpty(mSubFormItemViews) && mSubFormItemViews.get(0) != null) {
                for (int i = 1; i < mComponents.size(); i++) {
                    List<GeneralFormFieldDTO> components = mComponents.get(i);
                    if (CollectionUtils.isNotEmpty(components)) {
                        copySubFormItem(mSubFormItemViews.get(0), components);
                    }
                }
            }
        }

        return mRoot;

    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Each non-null controller with non-empty inputs becomes one entry; controllers returning
        // nothing are skipped, so the entry count can be lower than the item count.
        PostGeneralFormSubformValue formSubformValue = new PostGeneralFormSubformValue();

        List<PostGeneralFormSubformValueItem> postGeneralFormSubformValueItems = new ArrayList<>();
        List<GeneralFormFieldDTO> generalFormFieldDTOS;
        for (FormLayoutController flc : mFormLayoutControllers) {
            if (flc != null) {
                generalFormFieldDTOS = flc.getInputs();
                if (CollectionUtils.isNotEmpty(generalFormFieldDTOS)) {
                    PostGeneralFormSubformValueItem postGeneralFormSubformValueItem = new PostGeneralFormSubformValueItem();
                    postGeneralFormSubformValueItem.setFormFields(generalFormFieldDTOS);
                    postGeneralFormSubformValueItems.add(postGeneralFormSubformValueItem);
                }
            }
        }
        formSubformValue.setSubForms(postGeneralFormSubformValueItems);

        // With no entries the value is set to null rather than to JSON of an empty list.
        if (CollectionUtils.isEmpty(postGeneralFormSubformValueItems)) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(formSubformValue));
        }

        // The same field DTO passed to the constructor is updated in place and returned.
        return mFormFieldDTO;

    }

    @Override
    public List<Image> getWaitingUploadImages() {
        List<Image> waitingUploadImages = new ArrayList<>();
        for (FormLayoutController flc : mFormLayoutControllers) {
            if (flc != null) {
                List<BaseComponent> componentCollection = flc.getComponentViews();
                for (BaseComponent baseComponent : componentCollection) {
                    if (baseComponent != null) {
                        waitingUploadImages.addAll(baseComponent.getWaitingUploadImages());
                    }
                }
            }
        }
        return waitingUploadImages;
    }

    @Override
    public boolean isInputEmpty() {
        boolean isEmpty = true;
        for (FormLayoutController flc : mFormLayoutControllers) {
            if (flc != null) {
                isEmpty = flc.isEmptyAllInput();
                if (!isEmpty) {
                    return false;
                }
            }
        }
        return isEmpty;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSubFormItemViews != null) {
            for (SubFormItemView itemView : mSubFormItemViews) {
                if (itemView.onActivityResult(requestCode, resultCode, data)) {
                    return true;
                }
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        for (FormLayoutController formLayoutController : mFormLayoutControllers) {
            formLayoutController.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void setDividerEnable(boolean enable) {
        super.setDividerEnable(enable);
        ViewGroup.LayoutParams lp = mComponentRootView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.bottomMargin = enable ? mTopBottomMargin : 0;
            mComponentRootView.setLayoutParams(lp);
        }
    }

    /**
     * One entry: an inflated item layout with title, copy and delete buttons and a description,
     * plus a controller copied from the parent controller with this component as owner, whose
     * inflated form is appended below the header.
     */
    public class SubFormItemView {
        public LinearLayout subformItemView;
        public TextView tvTitle;
        public TextView tvCopy;
        public TextView tvDelete;
        public FormLayoutController formLayoutController;
        public List<GeneralFormFieldDTO> components;
        public TextView tvFieldDesc;
        
        /**
         * Deep-copies the given fields; with null it falls back to a deep copy of the template in
         * mComponents[0], and if that is absent too, components stays null and is passed as null
         * to inflateLayout.
         */
        public SubFormItemView(List<GeneralFormFieldDTO> generalFormFieldDTOS) {
            if (generalFormFieldDTOS != null) {
                components = ListUtils.deepCopyList(generalFormFieldDTOS);
            }
            if (components == null) {
                if (CollectionUtils.isNotEmpty(mComponents)) {
                    components = ListUtils.deepCopyList(mComponents.get(0));
                }
            }
            // Inflated without a parent; it gets its layout params when added to
            // mLayoutSubformList.
            subformItemView = (LinearLayout) mLayoutInflator.inflate(R.layout.form_list_item_subform, null, false);
            tvTitle = subformItemView.findViewById(R.id.tv_title);
            tvCopy = subformItemView.findViewById(R.id.tv_copy);
            tvDelete = subformItemView.findViewById(R.id.tv_delete);
            tvCopy.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    copySubFormItem(SubFormItemView.this);
                }
            });
            tvDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    removeSubFormItem(SubFormItemView.this);
                }
            });

            tvFieldDesc = subformItemView.findViewById(R.id.layout_desc);
            tvFieldDesc.setVisibility(View.GONE);

            //新建一个子FormLayoutController
            formLayoutController = mFormLayoutController.copy(SubFormInputView.this);
            if (formLayoutController != null) {
                View view = formLayoutController.inflateLayout(components);
                subformItemView.addView(view);
            }
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public void configButton(boolean visible) {
            tvDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setFieldDesc(String desc) {
            tvFieldDesc.setText(desc);
        }

        public void showFieldDesc(boolean visible) {
            tvFieldDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setIndex(int index) {
            if (formLayoutController != null) {
                formLayoutController.setPosition(index);
            }
        }

        public View getView() {
            return subformItemView;
        }

        /**
         * Uses the current draft inputs, which are then deep-copied by the constructor, so the two
         * items do not share DTOs.
         */
        public SubFormItemView copy() {
            return copy(formLayoutController.getDraftDataInputs());
        }

        public SubFormItemView copy(List<GeneralFormFieldDTO> generalFormFieldDTOS) {
            // Qualified creation ties the new item to the same outer component and its lists.
            return SubFormInputView.this.new SubFormItemView(generalFormFieldDTOS);
        }

        public FormLayoutController getFormLayoutController() {
            return formLayoutController;
        }

        /**
         * Returns false when there is no controller, letting the outer loop try the next item.
         */
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (formLayoutController != null) {
                return formLayoutController.onActivityResult(requestCode, resultCode, data);
            }
            return false;
        }
    }
}
