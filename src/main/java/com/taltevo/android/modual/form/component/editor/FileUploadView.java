/*
 * Renders a form field that lets the user attach files, shows each attached file as a row, and
 * writes the list back into the field's value. createView reads the count and size limits and a
 * description from the field's extra JSON, then rebuilds rows from any previously saved value
 * JSON. The upload button hands the current list as JSON to FileUploadDialogActivity, and a
 * changed list returned in onActivityResult replaces all rows. mUploadFileInfoList is the shared
 * state behind the rows, the button label, the validation check and getInput. Every updateUI call
 * posts a FormInputUpdateEvent on the default EventBus.
 */
package com.taltevo.android.modual.form.component.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFileDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class FileUploadView extends BaseComponent {
    /**
     * Request code sent with the upload dialog and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_DOC = 0x1;
    public String mTitle;
    public String mSupportFileExtensions;
    /**
     * Stays null when the extra JSON is missing or fails to parse, and is passed unchanged to the
     * upload dialog.
     */
    public Integer mFileSizeLimit;
    public BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Null until a list is first assigned; row deletions remove entries from it, and
     * addItemsToLayout replaces it wholesale.
     */
    public ArrayList<UploadFileInfo> mUploadFileInfoList;
    public TextView mTvTitle, mTvFieldDesc;
    public LinearLayout mLayoutFileList;
    public Button mBtnUpload;
    /**
     * One fade-in Animation, loaded from the application context when the component is
     * constructed, is shared by every row.
     */
    public Animation mAnimationFadeIn = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_in);
    /**
     * A value of Integer.MAX_VALUE switches the button label to the count-only string in updateUI.
     */
    public int mFileNumLimit = 9;

    public FileUploadView(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);
    }

    @Override
    public View createView() {
        View contentView = mLayoutInflator.inflate(R.layout.form_component_file_upload, null, false);
        View customView;
        // Only the stub for the current mode is inflated, so the views below are looked up in
        // customView rather than contentView.
        if (mIsVerticalMode) {
            customView = ((ViewStub) contentView.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            customView = ((ViewStub) contentView.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTvTitle = customView.findViewById(R.id.tv_title);
        mLayoutFileList = customView.findViewById(R.id.layout_file_list);
        mBtnUpload = customView.findViewById(R.id.btn_upload);
        mBtnUpload.setOnClickListener(mMildClickListener);

        mTitle = mFormFieldDTO.getFieldName();

        FormUtils.formatTitle(mTvTitle, mTitle, mIsRequire);

        GeneralFormFileDTO formFileDTO = null;
        // Any exception here leaves the defaults in place (limit 9, size limit null). A null parse
        // result fails on getLimitCount, so finally substitutes an empty DTO for the description
        // check below.
        try {
            formFileDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormFileDTO.class);
            // A missing limitCount falls back to 9; a limitCount of 3 gives a limit of 3.
            mFileNumLimit = formFileDTO.getLimitCount() == null ? 9 : formFileDTO.getLimitCount();
            mFileSizeLimit = formFileDTO.getLimitPerSize();
        } catch (Exception e) {
        } finally {
            if (null == formFileDTO)
                formFileDTO = new GeneralFormFileDTO();
        }
        mTvFieldDesc = customView.findViewById(R.id.tv_field_desc);
        mTvFieldDesc.setVisibility(View.GONE);
        // The description shows only when it is non-blank after trimming, so a value of "  " keeps
        // the view GONE.
        if (formFileDTO.getDescription() != null && !TextUtils.isEmpty(formFileDTO.getDescription().trim())) {
            mTvFieldDesc.setText(formFileDTO.getDescription());
            mTvFieldDesc.setVisibility(View.VISIBLE);
        }
        try {
            // Restores files saved in the field value; a missing fileSize becomes 0, and an
            // unparsable value leaves the list empty.
            PostGeneralFormFileValue postFileValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
            if (null != postFileValue && postFileValue.getFiles() != null) {
                UploadFileInfo uploadFileInfo;
                ArrayList<UploadFileInfo> list = new ArrayList<>();
                for (PostGeneralFormFileValueItem item : postFileValue.getFiles()) {
                    uploadFileInfo = new UploadFileInfo();
                    uploadFileInfo.setFileName(item.getFileName());
                    uploadFileInfo.setSize(item.getFileSize() == null ? 0L : Long.valueOf(item.getFileSize()));
                    uploadFileInfo.setUri(item.getUri());
                    uploadFileInfo.setUrl(item.getUrl());
                    list.add(uploadFileInfo);
                }
                addItemsToLayout(list);
            }
        } catch (Exception e) {
            //可能不合法的fieldValue
        }
        // Runs even when nothing was restored, so the label shows a count of 0 while
        // mUploadFileInfoList may still be null.
        updateUI();
        return contentView;
    }

    /**
     * Stores the caller's list itself, not a copy, so later row deletions change that same list.
     */
    private void addItemsToLayout(ArrayList<UploadFileInfo> list) {
        mLayoutFileList.removeAllViews();
        mUploadFileInfoList = list;
        for (UploadFileInfo item : mUploadFileInfoList) {
            addItemToLayout(item);
        }
    }

    /**
     * A null entry gets no row.
     */
    private void addItemToLayout(final UploadFileInfo uploadFileInfo) {
        if (null == uploadFileInfo)
            return;

        View contentView = mLayoutInflator.inflate(R.layout.form_list_item_file, null, false);

        ImageView ivType = contentView.findViewById(R.id.iv_file_type);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvSize = contentView.findViewById(R.id.tv_size);
        ImageView ivDelete = contentView.findViewById(R.id.iv_delete);

        // The type icon is chosen from the file name alone.
        ivType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));
        tvName.setText(uploadFileInfo.getFileName());
        tvSize.setText(FileUtils.getReadableFileSize(uploadFileInfo.getSize()));

        // The lambda captures both the info and its row, so the deferred removal drops exactly
        // that pair.
        ivDelete.setOnClickListener(v -> removeItemFromLayout(uploadFileInfo, contentView));
        contentView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the preview route; a null url or uri is replaced by an empty string before
                // Base64 encoding, and a null size is sent as 0.
                Router.open(new Route.Builder(mContext)
                        .path("zl://file-management/preview-details")
                        .withParam("name", uploadFileInfo.getFileName())
                        .withParam("contentUrl", new String(Base64.encode((uploadFileInfo.getUrl() == null ? "" : uploadFileInfo.getUrl()).getBytes(), Base64.DEFAULT)))
                        .withParam("contentUri", new String(Base64.encode((uploadFileInfo.getUri() == null ? "" : uploadFileInfo.getUri()).getBytes(), Base64.DEFAULT)))
                        .withParam("fileSize", uploadFileInfo.getSize() == null ? 0L : uploadFileInfo.getSize())
                        .withParam("operationType","0")
                        .build());
            }
        });

        mLayoutFileList.addView(contentView);
        contentView.startAnimation(mAnimationFadeIn);
        // Runs after addView so that margins are recomputed for the new last child.
        invalidateFileList();
    }

    private void removeItemFromLayout(UploadFileInfo uploadFileInfo, View contentView) {
        if (null != contentView) {
            // Each delete gets its own fade-out Animation, so overlapping deletes each keep
            // their own end callback.
            Animation fadeOut = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view and the list entry are removed only when the fade-out ends;
                    // updateUI then refreshes the count and button visibility.
                    mLayoutFileList.removeView(contentView);
                    mUploadFileInfoList.remove(uploadFileInfo);
                    invalidateFileList();
                    updateUI();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentView.startAnimation(fadeOut);
        }
    }

    /**
     * Gives every row a 4dp bottom margin except the last, which gets 0; three rows get 4, 4 and
     * 0. The layout is hidden when it has no children.
     */
    private void invalidateFileList() {
        mLayoutFileList.setVisibility(mLayoutFileList.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        int size = mLayoutFileList.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mLayoutFileList.getChildAt(i);
            // The cast holds because rows are added straight into a LinearLayout with addView.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.bottomMargin = i == size - 1 ? 0 : DensityUtils.dp2px(mContext, 4);
            view.setLayoutParams(lp);
        }
    }

    private void updateUI() {
        // A null list counts as 0 files.
        int size = mUploadFileInfoList == null ? 0 : mUploadFileInfoList.size();

        if (mFileNumLimit == Integer.MAX_VALUE) {
            mBtnUpload.setText(mContext.getString(R.string.form_upload_with_count, size));
        } else {
            mBtnUpload.setText(mContext.getString(R.string.form_upload_with_count_limit, size, mFileNumLimit));
        }

        // The button hides once the count reaches the limit; for example, 9 files with a limit of
        // 9 hide it, while 8 keep it visible.
        mBtnUpload.setVisibility(size < mFileNumLimit ? View.VISIBLE : View.GONE);
        mLayoutFileList.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    /**
     * Builds fresh upload settings from the current state on each click and serialises them into
     * the intent extra. A null list is sent as an empty list.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            mBusinessUploadInfo = new BusinessUploadInfo();
            mBusinessUploadInfo.setTitle(mTitle);
            mBusinessUploadInfo.setLimitCount(mFileNumLimit);
            mBusinessUploadInfo.setLimitPerSize(mFileSizeLimit);
            mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
            mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
            mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<>() : mUploadFileInfoList);

            Intent intent = new Intent(ModuleApplication.getContext(), FileUploadDialogActivity.class);
            intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
            startActivityForResult(intent, REQUEST_CODE_DOC);
        }
    };

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result code returns false without delegating.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case REQUEST_CODE_DOC: {
                        String jsonString = data.getStringExtra("jsonString");
                        // Compares the returned JSON with the current list serialised the same way
                        // and skips the rebuild when they are equal. A null list compares as "",
                        // so any non-empty result is applied.
                        String originString = (mUploadFileInfoList == null) ? "" : GsonHelper.toJson(mUploadFileInfoList);
                        if (!Utils.isNullString(jsonString) && !jsonString.equals(originString)) {
                            ArrayList<UploadFileInfo> list = GsonHelper.newGson().fromJson(jsonString,
                                    new TypeToken<ArrayList<UploadFileInfo>>() {
                                    }.getType());
                            // Replaces all rows and the list with the returned one; updateUI then
                            // refreshes the label and posts the update event.
                            addItemsToLayout(list);
                            updateUI();
                        }
                    }
                    // REQUEST_CODE_DOC is reported as handled even when nothing changed; other
                    // request codes with RESULT_OK go to the superclass.
                    return true;
                }
                return super.onActivityResult(requestCode, resultCode, data);
            }
            default:
                return false;
        }
    }

    @Override
    public CheckResult checkInput(boolean allowEdit) {
        // A required field with no files fails with a hint built from the field name; every other
        // case defers to the base check.
        if (mIsRequire && isInputEmpty()) {
            return new CheckResult(true, false,
                    mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        } else {
            return super.checkInput(allowEdit);
        }
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Rebuilds the posted value from the current list on every call. Each item's upload time
        // is the time of this call, not the time of the upload.
        PostGeneralFormFileValue postFileValue = new PostGeneralFormFileValue();
        List<PostGeneralFormFileValueItem> list = new ArrayList<>();
        if (!isInputEmpty()) {
            PostGeneralFormFileValueItem postFileValueItem;
            for (UploadFileInfo file : mUploadFileInfoList) {
                postFileValueItem = new PostGeneralFormFileValueItem();
                postFileValueItem.setUri(file.getUri());
                postFileValueItem.setUrl(file.getUrl());
                postFileValueItem.setFileName(file.getFileName());
                postFileValueItem.setUploadTime(DateUtils.getCurrentDate().getTime());
                if (null != file.getSize()) {
                    // The long size is narrowed to int with intValue; a null size leaves fileSize
                    // unset.
                    postFileValueItem.setFileSize(file.getSize().intValue());
                }
                list.add(postFileValueItem);
            }
        }
        postFileValue.setFiles(list);

        // With no files the field value is set to null rather than to JSON holding an empty files
        // array.
        if (CollectionUtils.isEmpty(list)) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(postFileValue));
        }
        return mFormFieldDTO;
    }

    @Override
    public boolean isInputEmpty() {
        // True for both a null list and an empty one.
        return CollectionUtils.isEmpty(mUploadFileInfoList);
    }

}
