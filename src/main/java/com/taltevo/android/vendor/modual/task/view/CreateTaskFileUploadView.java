/*
 * Builds the file-attachment section of the task form: a title, a list of file rows and an upload
 * button that opens FileUploadDialogActivity. The starting files come from GeneralTaskFileValue
 * objects and are turned into UploadFileInfo. The dialog's JSON result replaces the whole list
 * through onActivityResult, and getInput turns the list back into GeneralTaskFileValue objects.
 * Row deletion, the button label and the dialog all use mUploadFileInfoList. createView must run
 * before onActivityResult or any row method, because they use the views it binds.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CreateTaskFileUploadView extends BaseCreateTaskView {
    public TextView mTvTitle;
    public LinearLayout mLayoutFileList;
    public Button mBtnUpload;

    /**
     * Stays null until createView receives starting files or a dialog result arrives. updateUI,
     * getInput and the click listener all treat null as an empty list.
     */
    public ArrayList<UploadFileInfo> mUploadFileInfoList;

    /**
     * The fade-in is shared by all rows; each delete loads its own fade-out.
     */
    public Animation mAnimationFadeIn = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_in);

    // 业务参数
    public String mTitle;
    /**
     * Maximum number of files. The upload button hides once the count reaches this value, and
     * Integer.MAX_VALUE switches the label to the count-only string.
     */
    public int mFileNumLimit = 9;
    /**
     * Size limit for each file, in bytes: 10 × 1024 × 1024 = 10,485,760. It is passed to the
     * upload dialog.
     */
    public Integer mFileSizeLimit = 10 * 1024 * 1024;
    /**
     * Stays null unless a caller sets it, and is passed unchanged to the dialog as the allowed
     * file extensions.
     */
    public String mSupportFileExtensions;
    public BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Files to show on the first build. If this is null, createView starts with no rows.
     */
    public List<GeneralTaskFileValue> fileValues;

    public CreateTaskFileUploadView(Activity activity, ViewGroup parent, List<GeneralTaskFileValue> fileValues) {
        super(activity, parent);
        this.fileValues = fileValues;
    }

    public CreateTaskFileUploadView(Fragment fragment, ViewGroup parent, List<GeneralTaskFileValue> fileValues) {
        super(fragment, parent);
        this.fileValues = fileValues;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.task_create_component_file_upload, mParent, false);

        mTvTitle = view.findViewById(R.id.tv_title);
        mLayoutFileList = view.findViewById(R.id.layout_file_list);
        mBtnUpload = view.findViewById(R.id.btn_upload);
        mBtnUpload.setOnClickListener(mMildClickListener);

        // The title is fixed here and is also sent to the upload dialog as its title.
        mTitle = "文件上传";
        mTvTitle.setText(mTitle);
        if (fileValues != null){
            ArrayList<UploadFileInfo> uploadFileInfos = new ArrayList<>();
            for (GeneralTaskFileValue value : fileValues){
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.setFileName(value.getFileName());
                // A missing size is stored as 0, so the row shows a size of zero instead of
                // failing.
                uploadFileInfo.setSize(value.getFileSize() == null ? 0L : Long.valueOf(value.getFileSize()));
                uploadFileInfo.setUri(value.getUri());
                uploadFileInfo.setUrl(value.getUrl());
                uploadFileInfos.add(uploadFileInfo);
            }
            // An empty fileValues list still goes through this call, which sets
            // mUploadFileInfoList to an empty list instead of leaving it null.
            addItemsToLayout(uploadFileInfos);
        }

        // Runs whether or not there are starting files, so the button label and list visibility
        // match the starting count.
        updateUI();

        return view;
    }

    /**
     * Builds a new GeneralTaskFileValue list from the current entries on every call. An empty or
     * null list gives an empty result, never null. A null size is left unset instead of being
     * written as 0.
     */
    public List<GeneralTaskFileValue> getInput(){
        List<GeneralTaskFileValue> taskFileValueArrayList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(mUploadFileInfoList)){
            for(UploadFileInfo uploadFileInfo : mUploadFileInfoList){
                GeneralTaskFileValue fileValue = new GeneralTaskFileValue();
                fileValue.setUri(uploadFileInfo.getUri());
                fileValue.setUrl(uploadFileInfo.getUrl());
                fileValue.setFileName(uploadFileInfo.getFileName());
                if(uploadFileInfo.getSize() != null){
                    fileValue.setFileSize(uploadFileInfo.getSize());
                }
                taskFileValueArrayList.add(fileValue);
            }
        }
        return taskFileValueArrayList;
    }

    /**
     * Expects a JSON array of UploadFileInfo under the jsonString extra. A string that
     * Utils.isNullString rejects leaves the current list untouched. The dialog was given the
     * current list as its infos, and the list it returns replaces the current one as the full set.
     */
    public void onActivityResult(Intent data) {
        String jsonString = data.getStringExtra("jsonString");

        if (!Utils.isNullString(jsonString)) {
            ArrayList<UploadFileInfo> uploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
            addItemsToLayout(uploadFileInfoList);
            updateUI();
        }
    }

    private void addItemsToLayout(ArrayList<UploadFileInfo> uploadFileInfoList) {
        // Old rows are removed first so the layout mirrors the new list. The list object itself is
        // assigned without copying, so later deletions change that same object.
        mLayoutFileList.removeAllViews();
        mUploadFileInfoList = uploadFileInfoList;

        for (final UploadFileInfo uploadFileInfo : mUploadFileInfoList) {
            addItemToLayout(uploadFileInfo);
        }
    }

    private void addItemToLayout(UploadFileInfo uploadFileInfo) {
        if (uploadFileInfo == null) {
            return;
        }

        // The row is inflated without a parent, so it gets its layout params from addView.
        // invalidateFileList then casts them to LinearLayout.LayoutParams.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_task_create_file, null, false);

        ImageView ivFileType = (ImageView) view.findViewById(R.id.iv_file_type);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

        ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));
        tvName.setText(uploadFileInfo.getFileName());
        long fileSize = uploadFileInfo.getSize() == null ? 0 : uploadFileInfo.getSize();
        tvSize.setText(FileUtils.getReadableFileSize(fileSize));

        // Each delete icon captures its own row view and its own UploadFileInfo, and passes both
        // to removeItemFromLayout.
        ivDelete.setOnClickListener(v -> {
            removeItemFromLayout(uploadFileInfo, view);
        });

        // Tapping a row opens the file preview route. The url and uri are passed Base64-encoded
        // with Base64.DEFAULT, which inserts line breaks into the encoded text, and a null size is
        // sent as 0.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Router.open(new Route.Builder(getContext()).path("zl://file-management/preview-details").withParam("name", uploadFileInfo.getFileName())
                        .withParam("contentUrl", new String(Base64.encode(uploadFileInfo.getUrl().getBytes(), Base64.DEFAULT)))
                        .withParam("contentUri", new String(Base64.encode(uploadFileInfo.getUri().getBytes(), Base64.DEFAULT)))
                        .withParam("fileSize", Long.valueOf(uploadFileInfo.getSize() == null ? 0L : uploadFileInfo.getSize()))
                        .withParam("operationType", "0").build());
            }
        });

        mLayoutFileList.addView(view);

        // Every row plays the same shared fade-in Animation object, including rows added in bulk.
        view.startAnimation(mAnimationFadeIn);

        // Runs after each added row, so the margins are recomputed whenever a different row
        // becomes the last one.
        invalidateFileList();
    }

    private void removeItemFromLayout(final UploadFileInfo uploadFileInfo, final View itemView) {
        if (itemView == null) {
            return;
        }

        // Each delete loads a fresh fade-out, because each one needs its own listener bound to its
        // row and its file.
        Animation fadeOut = AnimationUtils.loadAnimation(ModuleApplication.getContext(), R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The row and the list entry are removed only when the fade ends. Until then, the
                // count, getInput and the button still include the file.
                mLayoutFileList.removeView(itemView);
                mUploadFileInfoList.remove(uploadFileInfo);

                invalidateFileList();

                updateUI();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        itemView.startAnimation(fadeOut);
    }


    /**
     * Shows the list only when it has rows, and gives every row a 4dp bottom gap except the last.
     * For example, three rows get 4, 4 and 0 dp.
     */
    private void invalidateFileList() {
        mLayoutFileList.setVisibility(mLayoutFileList.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        int count = mLayoutFileList.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = mLayoutFileList.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childView.getLayoutParams();
            lp.bottomMargin = (i == count - 1) ? 0 : DensityUtils.dp2px(getContext(), 4);
            childView.setLayoutParams(lp);
        }
    }

    private void updateUI() {
        // Counts the data list, not the layout rows. The two can differ while a fade-out runs, or
        // when the list holds a null entry that got no row.
        int count = mUploadFileInfoList == null ? 0 : mUploadFileInfoList.size();

        if (mFileNumLimit == Integer.MAX_VALUE) {
            mBtnUpload.setText(getContext().getString(R.string.form_upload_with_count, count));
        } else {
            mBtnUpload.setText(getContext().getString(R.string.form_upload_with_count_limit, count, mFileNumLimit));
        }
        // With the default limit of 9, the button shows at 8 files and hides at 9.
        mBtnUpload.setVisibility(count < mFileNumLimit ? View.VISIBLE : View.GONE);

        mLayoutFileList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a BusinessUploadInfo from the current limits and list, serialises it as JSON under
     * jsonString, and opens FileUploadDialogActivity with request code 2. The result reaches this
     * view only if the host passes the returned Intent to onActivityResult.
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
            // The current list, or an empty one, is sent as the dialog's existing infos.
            mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

            // The Intent is built with the application context, but the launch goes through the
            // host and happens only while getContext is non-null.
            Intent intent = new Intent(ModuleApplication.getContext(), FileUploadDialogActivity.class);
            intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
            if (getContext() != null) {
                startActivityForResult(intent, 2);
            }
        }
    };
}
