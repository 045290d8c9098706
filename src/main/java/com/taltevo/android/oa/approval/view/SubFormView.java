/*
 * Edits a repeating sub-form inside an approval form. Each entry is an ApprovalEditor built from
 * the same GeneralFormDTO field list and inflated into its own item layout with a numbered title
 * and a delete button; the user can add entries, or delete them after a confirmation dialog. Entry
 * values round-trip as a JSON list of JSON string maps through getString and setFormValues, and
 * setFormValues must run before getView for saved entries to be recreated. getForms turns every
 * entry into name, value and type items for submission. commit uploads attachments one entry at a
 * time through upload, onUploadComplete and nextStep, which share currentPosition,
 * mAttachmentCount and a request queue, and posts the result as an AttachmentUploadSuccessEvent on
 * the EventBus.
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.activity.ApprovalActivity.AttachmentInfo;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformItemValue;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.user.FieldContentType;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as one EditView of the parent form and is also the UploadRestCallback for every upload
 * request it creates.
 */
public class SubFormView extends EditView implements UploadRestCallback {

    /**
     * Built once by getView and returned as-is on every later call.
     */
    private ViewGroup mViewRoot;//父容器
    private OnRequest mOnRequest;
    private Activity mActivity;
    private GeneralFormDTO mResponse;//子表单的表单定义
    /**
     * Holds one item layout per entry, added and removed together with mApprovalEditors so child i
     * shows editor i.
     */
    private ViewGroup mViewContainer;//子表单容器
    private String mText;
    private String mTag;//唯一标识
    private TextView mTvAdd;
    private String mTagName;//列表名
    private View mRlAdd;
    /**
     * Saved entry values, each element a JSON map string; element i seeds the entry created at
     * position i.
     */
    private List<String> mFormValueList;
    /**
     * Entry editors in display order; an editor's index here is its entry number minus one.
     */
    private List<ApprovalEditor> mApprovalEditors = new ArrayList<ApprovalEditor>();
    /**
     * Attachment results gathered per entry during commit; getFormInput reads them to build image
     * field values.
     */
    private Map<ApprovalEditor, List<AttachmentInfo>> mAttachmentMap = new HashMap<ApprovalEditor, List<AttachmentInfo>>();
    /**
     * Attachments of the current entry still waiting for an upload to finish; nextStep moves on
     * only when it reaches zero.
     */
    private int mAttachmentCount = 0;
    /**
     * Maps each started request id to its attachment; onUploadComplete ignores responses whose id
     * is not here.
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<Integer, AttachmentDTO>();
    /**
     * Request id to the local file name taken from the attachment's path.
     */
    private Map<Integer, String> mFileNameMap = new HashMap<Integer, String>();
    private String mSourceType;//页面来源
    /**
     * Index in mApprovalEditors of the entry whose attachments are being uploaded.
     */
    private int currentPosition = 0;
    /**
     * Upload requests created but not yet started; they are started one per completed upload.
     */
    private List<UploadRequest> mUploadRequestList = new ArrayList<UploadRequest>();

    public SubFormView(Activity activity, String tag, String sourceType, String tagName) {
        super(tagName);
        mActivity = activity;
        mTag = tag;
        mTagName = tagName;
        mSourceType = sourceType;
    }

    /**
     * Returns null; this view is built only through getView(GeneralFormDTO, OnRequest).
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup layout) {
        return null;
    }

    public View getView(GeneralFormDTO response, OnRequest onRequest) {
        if (mViewRoot != null) {
            return mViewRoot;
        } else {
            // With no form definition nothing is built and mViewRoot stays null, so a later call
            // can try again.
            if(response == null){
                return null;
            }
            mViewRoot = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form, null);
            mViewContainer = (ViewGroup) mViewRoot.findViewById(R.id.linear_container);
            mTvAdd = (TextView) mViewRoot.findViewById(R.id.tv_add);
            mTvAdd.setText("添加" + mTagName);
            mRlAdd = mViewRoot.findViewById(R.id.linear_add);
            // Adding an entry also refreshes delete buttons so the first entry's button reappears
            // once there are two.
            mRlAdd.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    inflaterNewView();
                    updateDelButton();
                }
            });

            mResponse = response;
            mOnRequest = onRequest;
            final LinearLayout linearLayoutItem = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
            final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
            if(mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()){
                // mApprovalEditors.size() is the index of the entry being created, so the first
                // entry takes saved value 0.
                Map<String, String> value = GsonHelper.newGson().fromJson(mFormValueList.get(mApprovalEditors.size()), new TypeToken<Map<String, String>>() {}.getType());
                approvalEditor.setFormValues(value);
            }
            approvalEditor.setParentTagName(mTagName);
            approvalEditor.setPosition(mApprovalEditors.size());
            // A failed inflate returns null before the entry is recorded or shown.
            boolean inflateLayout = approvalEditor.inflateLayout((ViewGroup) linearLayoutItem.findViewById(R.id.linear_item_container), mResponse == null ? null : mResponse.getFormFields(), mOnRequest);
            if (!inflateLayout) {
                return null;
            }
            mApprovalEditors.add(approvalEditor);

            mViewContainer.addView(linearLayoutItem);

            TextView tvTitle = (TextView) linearLayoutItem.findViewById(R.id.tv_title);
            // Titles are the tag name plus the 1-based count, so with tag name X the first entry
            // is titled X1.
            tvTitle.setText(mTagName + mApprovalEditors.size());
            TextView tvDel = (TextView) linearLayoutItem.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(approvalEditor, linearLayoutItem);
                }
            });
            updateDelButton();
            // The first entry has already used saved value 0, so one more entry is added per
            // remaining value; with three saved values the loop runs twice, using values 1 and 2.
            if(mFormValueList != null){
                for (int i = 0; i < mFormValueList.size() - 1; i++) {
                    inflaterNewView();
                    updateDelButton();
                }
            }

            return mViewRoot;
        }

    }
    /**
     * after deleting an item, renumber the item titles
     */
    private void reNameItem() {
        // Titles come from view order, so after deleting entry 2 of 3 the old third entry is
        // retitled with number 2.
        int childCount = mViewContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tvTitle = (TextView) mViewContainer.getChildAt(i).findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + (i + 1));
        }
    }

    /**
     * add view sub form item editor
     */
    private void inflaterNewView() {
        // Without a root the call builds the whole view, which creates the first entry and any
        // saved ones instead of a single extra entry.
        if (mViewRoot == null) {
            getView(mResponse, mOnRequest);
        } else {
            if(mResponse ==null){
                return;
            }
            final LinearLayout linearLayoutItem = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);

            final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());

            // Entries beyond the saved list start empty; after getString the list matches the
            // entry count, so entries added later never take saved values.
            if(mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()){
                Map<String, String> value = GsonHelper.newGson().fromJson(mFormValueList.get(mApprovalEditors.size()), new TypeToken<Map<String, String>>() {}.getType());
                approvalEditor.setFormValues(value);
            }
            approvalEditor.setParentTagName(mTagName);
            approvalEditor.setPosition(mApprovalEditors.size());
            boolean inflateLayout = approvalEditor.inflateLayout((ViewGroup) linearLayoutItem.findViewById(R.id.linear_item_container), mResponse != null ? mResponse.getFormFields() : null, mOnRequest);
            if (!inflateLayout) {
                return;
            }

            mApprovalEditors.add(approvalEditor);
            mViewContainer.addView(linearLayoutItem);
            TextView tvTitle = (TextView) linearLayoutItem.findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + mApprovalEditors.size());

            TextView tvDel = (TextView) linearLayoutItem.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(approvalEditor, linearLayoutItem);
                }
            });
        }
    }

    private void updateDelButton() {
        // With no entries there is nothing to update.
        if (mViewContainer != null && mViewContainer.getChildCount() > 0) {
            int childCount = mViewContainer.getChildCount();
            // With two or more entries every entry can be deleted; with exactly one, its delete
            // button is hidden so at least one entry remains.
            if (childCount > 1) {
                for (int i = 0; i < childCount; i++) {
                    TextView tvDel = (TextView) mViewContainer.getChildAt(i).findViewById(R.id.tv_del);
                    tvDel.setVisibility(View.VISIBLE);
                }
            } else {
                TextView tvDel = (TextView) mViewContainer.getChildAt(0).findViewById(R.id.tv_del);
                tvDel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean checkValid() {
        // Stops at the first invalid entry; with no entries it returns true.
        boolean valid = true;
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            valid = valid && approvalEditor.checkValid();
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    @Override
    public boolean isEmpty() {
        // True when there are no entries or every entry is empty; stops at the first non-empty
        // entry.
        boolean empty = true;
        for (ApprovalEditor approvalEditor: mApprovalEditors) {
            empty = empty && approvalEditor.isEmpty();
            if (!empty) {
                break;
            }
        }
        return empty;
    }

    /**
     * Does nothing; entry values round-trip through getString and setFormValues instead.
     */
    @Override
    public void useDraft(String tag, SparseArray<String> array) {

    }

    /**
     * Does nothing, like useDraft.
     */
    @Override
    public void saveDraft(String tag, SparseArray<String> array) {

    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Only requests created by upload are registered in mAttachMap.
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            // Starts the next queued request before handling this result, so queued uploads run
            // one after another.
            if (mUploadRequestList.size() > 0) {
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                uploadRequest.call();
            }
            synchronized (this) {
                mAttachmentCount--;
            }
            AttachmentInfo info = new AttachmentInfo();
            // The attachment's metadata names the image field it belongs to; getFormInput matches
            // it against the field's tag name.
            info.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            info.contentType = mAttachMap.get(request.getId()).getContentType();
            // The stored URI and URL come from the server response, while the file name is the
            // local name recorded when the request was created.
            info.file.setUri(response.getResponse().getUri());
            info.file.setFileName(mFileNameMap.get(request.getId()));
            info.url = response.getResponse().getUrl();
            // Results are filed under the entry currently being uploaded, not the one that owns
            // the attachment.
            List<AttachmentInfo> list = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
            if (list == null) {
                list = new ArrayList<AttachmentInfo>();
                mAttachmentMap.put(mApprovalEditors.get(currentPosition), list);
            }
            list.add(info);
            // The last pending upload of this entry moves processing on to the next entry.
            if (mAttachmentCount == 0) {
                nextStep();
            }
        }

    }

    /**
     * post the attachment upload result event
     */
    private void notifyCommit(boolean success) {
        // true means every entry finished uploading; false means an upload failed.
        EventBus.getDefault().post(new AttachmentUploadSuccessEvent(success));
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A failure neither lowers mAttachmentCount nor advances currentPosition, so no success
        // event follows from this run.
        notifyCommit(false);
    }

    /**
     * 获取form表单提交的数据
     */
    private List<PostApprovalFormItem> getFormInput(final ApprovalEditor approvalEditor) {
        // Builds one PostApprovalFormItem per supported field view of the entry, in the entry's
        // view order; unmatched view types add nothing.
        List<PostApprovalFormItem> forms = new ArrayList<PostApprovalFormItem>();
        List<EditView> editViews = approvalEditor.getEditViews();
        for (int i = 0, n = editViews.size(); i < n; i++) {
            EditView editView = editViews.get(i);
            // The instanceof checks run in this order and the first match wins, so a view matching
            // several types is handled once.
            if (editView instanceof EditNumberInput) {
                EditNumberInput editNumberInput = (EditNumberInput) editView;
                // Each field view's tag holds its field definition as JSON, which supplies the
                // submitted name and type.
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editNumberInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editNumberInput.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof EditNewDateTimePicker) {
                EditNewDateTimePicker editNewDateTimePicker = (EditNewDateTimePicker) editView;
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editNewDateTimePicker.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editNewDateTimePicker.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof EditPickerInput) {
                EditPickerInput editPickerInput = (EditPickerInput) editView;
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editPickerInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editPickerInput.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof SubFormView) {
                SubFormView subFormView = (SubFormView) editView;
                // A nested sub-form is submitted as one field whose value is the JSON of all its
                // own entries.
                if (subFormView.getForms() == null) {
                    continue;
                }
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(subFormView.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormSubformValue postApprovalFormSubformValue = new PostApprovalFormSubformValue();
                postApprovalFormSubformValue.setForms(subFormView.getForms());
                form.setFieldValue(GsonHelper.toJson(postApprovalFormSubformValue));
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof EditTextInput) {
                EditTextInput editTextInput = (EditTextInput) editView;
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editTextInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editTextInput.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof EditTextMultiLineInput) {
                EditTextMultiLineInput editTextMultiLineInput = (EditTextMultiLineInput) editView;
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editTextMultiLineInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editTextMultiLineInput.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            } else if (editView instanceof EditAttachments) {
                EditAttachments editAttachments = (EditAttachments) editView;
                // Image fields use the view's tag name both as the field name and to select which
                // attachments belong to it.
                String tagName = editAttachments.getTagName();

                PostApprovalFormImageValue value = new PostApprovalFormImageValue();
                value.setUris(new ArrayList<String>());
                value.setUrls(new ArrayList<String>());
                value.setImageNames(new ArrayList<String>());

                // Filled only during commit; before that, image fields are submitted with empty
                // lists.
                List<AttachmentInfo> attachmentInfos = mAttachmentMap.get(approvalEditor);
                if (attachmentInfos != null) {
                    for (AttachmentInfo info : attachmentInfos) {
                        // Skips attachments with no content type or that belong to another field.
                        if (TextUtils.isEmpty(info.contentType) || !info.targetFieldName.equals(tagName)) {
                            continue;
                        }
                        FieldContentType contentType = FieldContentType.fromCode(info.contentType);
                        // Only image attachments are added; other content types are dropped from
                        // this field.
                        if (contentType == FieldContentType.IMAGE) {
                            PostApprovalFormFileDTO file = info.file;
                            String url = info.url == null ? "" : info.url;
                            String uri = file.getUri() == null ? "" : file.getUri();
                            String name = file.getFileName() == null ? "" : file.getFileName();
                            // The three lists stay index-aligned: position k of uris, urls and
                            // names describes the same image, with missing parts as empty strings.
                            value.getUris().add(uri);
                            value.getUrls().add(url);
                            value.getImageNames().add(name);
                        }
                    }
                }
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(tagName);
                form.setFieldValue(GsonHelper.toJson(value));
                form.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                forms.add(form);
            } else if (editView instanceof EditFile) {
                EditFile editFile = (EditFile) editView;
                String tagName = editFile.getTagName();

                PostApprovalFormFileValue value = new PostApprovalFormFileValue();
                value.setFiles(new ArrayList<PostApprovalFormFileDTO>());
                value.setUrls(new ArrayList<String>());

                // File fields take their data from the view's own upload list, not from
                // mAttachmentMap.
                ArrayList<UploadFileInfo> uploadFileInfos = editFile.getUploadFileInfoList();
                if (uploadFileInfos != null) {
                    for (UploadFileInfo info : uploadFileInfos) {
                        PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                        file.setFileName(info.getFileName());
                        file.setUri(info.getUri());
                        value.getFiles().add(file);
                        value.getUrls().add(info.getUrl());
                    }
                }
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(tagName);
                form.setFieldValue(GsonHelper.toJson(value));
                form.setFieldType(GeneralFormFieldType.FILE.getCode());
                forms.add(form);
            } else if (editView instanceof EditMultiSelectView) {
                EditMultiSelectView editPickerInput = (EditMultiSelectView) editView;
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(editPickerInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem form = new PostApprovalFormItem();
                form.setFieldName(fieldDTO.getFieldName());
                form.setFieldValue(editPickerInput.getString());
                form.setFieldType(fieldDTO.getFieldType());
                forms.add(form);
            }
        }
        return forms;
    }

    /**
     * getFormInput parses this tag as a GeneralFormFieldDTO when a SubFormView sits inside an
     * entry.
     */
    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * getSubForm PostApprovalFormSubformItemValue lists
     */
    public List<PostApprovalFormSubformItemValue> getForms() {
        // One element per entry in display order; an empty list when there are no entries.
        List<PostApprovalFormSubformItemValue> postApprovalFormSubformItemValues = new ArrayList<PostApprovalFormSubformItemValue>();

        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            List<PostApprovalFormItem> forms = getFormInput(approvalEditor);
            PostApprovalFormSubformItemValue postApprovalFormSubformItemValue = new PostApprovalFormSubformItemValue();
            postApprovalFormSubformItemValue.setValues(forms);
            postApprovalFormSubformItemValues.add(postApprovalFormSubformItemValue);
        }

        return postApprovalFormSubformItemValues;
    }

    public void deleteConfirm(final ApprovalEditor approvalEditor, final View view) {
        // The index is taken when the dialog opens and is used for the message, the data pool
        // removal and renumbering.
        final int index = mApprovalEditors.indexOf(approvalEditor);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("是否删除该" + mTagName + (index + 1) + "?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //remove data
                DataPoolHelper.register(mActivity.toString()).removeData(mTagName, index);
                mApprovalEditors.remove(approvalEditor);

                mViewContainer.removeView(view);

                // Positions above the removed index move down one: deleting position 1 of 0, 1, 2
                // turns position 2 into 1, keeping positions equal to list indexes.
                for (ApprovalEditor approvalEditorItem : mApprovalEditors) {
                    int position = approvalEditorItem.getPosition();
                    approvalEditorItem.setPosition(position > index ? position - 1 : position);
                }
                reNameItem();

                //notify data change
                List<EditNumberInput> editNumberInputs = approvalEditor.getEditNumberInputs();
                for (EditNumberInput iter : editNumberInputs) {
                    DataPoolHelper.notifyChange(mActivity.toString(), mTagName + "." + iter.getTagName());
                }

                updateDelButton();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Returns the live list, so changes made by a caller affect this view.
     */
    public List<ApprovalEditor> getApprovalEditors() {
        return mApprovalEditors;
    }

    public List<EditView> getEditViews() {
        // Flattens every entry's field views into one list in entry order.
        List<EditView> editViews = new ArrayList<>();
        if(mApprovalEditors != null && !mApprovalEditors.isEmpty()) {
            for (ApprovalEditor approvalEditor: mApprovalEditors) {
                List<EditView> views = approvalEditor.getEditViews();
                if (views != null && !views.isEmpty()) {
                    editViews.addAll(views);
                }
            }
        }

        return editViews;
    }

    /**
     * restore the per-item form values from a JSON list
     */
    public void setFormValues(String formValues){
        // Parses a JSON array of strings; each string is a JSON map later applied to the matching
        // entry when the view is built.
        mFormValueList = GsonHelper.newGson().fromJson(formValues, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * serialize the per-item form values as a JSON list
     */
    @Override
    public String getString() {
        // Also replaces mFormValueList with the current values, so the cached list matches what is
        // returned.
        int size = mApprovalEditors.size();
        mFormValueList = new ArrayList<String>();
        for(int i = 0; i < size; i++){
            Map<String, String> formValues = mApprovalEditors.get(i).getFormValues();
            mFormValueList.add(GsonHelper.toJson(formValues));
        }

        return GsonHelper.toJson(mFormValueList);
    }

    @Override
    public int getTitleSize() {
        // Reports the largest title size over all entries, or 0 when there are none.
        int titleSize = 0;
        for (ApprovalEditor approvalEditorItem : mApprovalEditors) {
            int size = approvalEditorItem.getTitleSize();
            titleSize = size > titleSize ? size : titleSize;
        }
        return titleSize;
    }

    @Override
    public void setTitleSize(int titleSize) {
        for (ApprovalEditor approvalEditorItem : mApprovalEditors) {
            approvalEditorItem.setTitleSize(titleSize);
        }
    }

    /**
     * commit attachment files if exists
     */
    public boolean commit() {
        // One flag per attachment field across all entries; an upload run starts only if at least
        // one field has attachments.
        List<Boolean> simples = new ArrayList<Boolean>();
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            for (int i = 0, n = approvalEditor.getEditAttachmentses().size(); i < n; i++) {
                if (CollectionUtils.isNotEmpty(approvalEditor.getEditAttachmentses().get(i).getAttachments())) {
                    simples.add(true);
                } else {
                    simples.add(false);
                }
            }
        }
        // Uploads always restart from the first entry.
        currentPosition = 0;
        boolean isCallUploader = simples.contains(true);
        if (isCallUploader) {
            // needReset true clears results and requests of any previous run before the first
            // entry is processed.
            upload(mApprovalEditors.get(currentPosition), true);
        }
        // When this returns false no upload runs and no AttachmentUploadSuccessEvent is posted, so
        // callers should only wait for the event when it is true.
        return isCallUploader;
    }

    private void upload(ApprovalEditor approvalEditor, boolean needReset) {
        // Only the first entry resets, so results gathered for earlier entries stay available to
        // getFormInput.
        if(needReset){
            mAttachmentMap.clear();
            mAttachMap.clear();
            mFileNameMap.clear();
            mUploadRequestList.clear();//将上一次的同步请求都清空
        }
        // The count covers the current entry only; earlier entries had finished before nextStep
        // called this method.
        mAttachmentCount = 0;

        for (int i = 0, n = approvalEditor.getEditAttachmentses().size(); i < n; i++) {
            ArrayList<AttachmentDTO> attachments = approvalEditor.getEditAttachmentses().get(i).getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                //获取图片数量
                mAttachmentCount += attachments.size();

                for (AttachmentDTO attachmentDTO : attachments) {
                    //创建当前 uri 的 id
                    int id = UUID.randomUUID().hashCode();
                    String filePath = attachmentDTO.getContentUri();
                    String url = attachmentDTO.getContentUrl();

                    // An attachment that already has a URL is recorded at once and removed from
                    // the pending count without uploading.
                    if (!TextUtils.isEmpty(url)) {
                        //已经在表单中上传
                        synchronized (this) {
                            mAttachmentCount--;
                        }
                        AttachmentInfo info = new AttachmentInfo();
                        info.targetFieldName = attachmentDTO.getMetadata();
                        info.contentType = attachmentDTO.getContentType();
                        info.file.setUri(filePath);
                        info.file.setFileName(attachmentDTO.getFileName());

                        info.url = url;
                        // The entry at currentPosition is the one passed in, because commit and
                        // nextStep both pass mApprovalEditors.get(currentPosition).
                        List<AttachmentInfo> list = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
                        if (list == null) {
                            list = new ArrayList<AttachmentInfo>();
                            mAttachmentMap.put(mApprovalEditors.get(currentPosition), list);
                        }
                        list.add(info);

                    }else{
                        UploadRequest uploadRequest = new UploadRequest(mActivity, filePath, this);
                        uploadRequest.setNeedCompress(true);
                        uploadRequest.setId(id);
                        mAttachMap.put(id, attachmentDTO);
                        File file = new File(filePath);
                        // The file name is taken from the local path and later stored with the
                        // uploaded file's URI.
                        mFileNameMap.put(id,file.getName());
                        mUploadRequestList.add(uploadRequest);
                    }
                }
                //如果集合大于0则获取集合中第一个UploadRequest的call
                if (mUploadRequestList.size() > 0) {
                    UploadRequest uploadRequest = mUploadRequestList.remove(0);
                    uploadRequest.call();
                }
            }
        }
        // If nothing is pending, for example no attachments or all already uploaded, this moves
        // straight on to the next entry.
        nextStep();

    }

    /**
     * Advances only when the current entry has nothing pending. With two entries, where the first
     * has no attachments and the second has one new file: upload(0) leaves 0 pending and moves on
     * to position 1; upload(1) leaves 1 pending; its completion drops it to 0 and currentPosition
     * becomes 2, which is not less than the entry count, so success is posted.
     */
    private void nextStep() {
        //当前项里面的图片全部上传完之后进入下一项
        if (mAttachmentCount == 0) {
            currentPosition++;

            // Passing the last entry ends the run with a success event.
            if (currentPosition >= mApprovalEditors.size()) {
                //所有都传完时
                notifyCommit(true);
            } else {
                ApprovalEditor approvalEditor = mApprovalEditors.get(currentPosition);
                // Later entries keep the results gathered so far instead of resetting them.
                upload(approvalEditor, false);
            }
        }
    }
}
