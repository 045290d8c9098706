/*
 * Hosts the shared attachment-upload flow for screens that let a user add files either from the
 * phone or through a separate PC upload step. On creation it reads a JSON-encoded
 * BusinessUploadInfo from the launching intent, which seeds the already-uploaded list and the
 * count and size limits. Phone uploads pass through permission checks, a system file picker, size
 * checks and UploadRequest callbacks, and finished files are merged into mUploadedFiles. A
 * SyncFileCompleteEvent from the PC path triggers a server query whose result replaces the list.
 * Subclasses render the list in updateUploadFiles and react in uploadFailed, and finish() hands
 * the final list back to the caller as JSON.
 */
package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.scan.upload.request.QueryUploadResultRequest;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.QueryUploadResultRestResponse;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.contentserver.UploadFileInfoDTO;
import com.taltevo.rest.contentserver.UploadIdCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FileUploadBaseActivity extends BaseFragmentActivity implements UploadRestCallback, RestCallback, PermissionUtils.PermissionListener {
    public static final int REQUEST_CODE_PICK_FILES = 1;
    public static final String KEY_JSON_STRING = "jsonString";

    /**
     * Upper bound on the number of files in mUploadedFiles; null means unlimited, as canUpload
     * shows.
     */
    public Integer mLimitCount;
    /**
     * Maximum size per picked file, compared directly against File.length(), so it is in bytes;
     * null skips the check.
     */
    public Integer mLimitSize;
    public UploadSupportType mSupportType = UploadSupportType.ALL_TYPE;
    public BusinessUploadInfo mBusinessUploadInfo;
    public String mTitle;
    /**
     * Holds the files of the current phone batch until every request in it has reported back, and
     * is then moved to the front of mUploadedFiles.
     */
    public List<UploadFileInfo> mPhoneUploadedFiles = new ArrayList<>();
    public List<UploadFileInfo> mUploadedFiles = new ArrayList<>();
    public List<UploadFileInfo> mSelectFiles = new ArrayList<>();
    public List<UploadFileInfo> mCopySelectFiles = new ArrayList<>();
    /**
     * Number of requests in the current phone batch still waiting for a successful callback; it is
     * set again on each uploadImg call.
     */
    public int mImgCount;

    public abstract void uploadFailed();

    public abstract void updateUploadFiles();

    /**
     * Returns true when mLimitCount is null or not yet reached. For example, with a limit of 5 and
     * 5 files already uploaded, it shows a dialog and returns false.
     */
    private boolean canUpload(){
        if(mLimitCount == null){
            return true;
        }

        if(mUploadedFiles.size() >= mLimitCount){
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.upload_count_limit_tip, mLimitCount))
                    .setPositiveButton(R.string.known, null)
                    .create()
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Asks for only one missing permission at a time, storage first when both are missing. When
     * that is granted, onPermissionGranted calls phoneUpload again, which runs this check once
     * more and then asks for camera access.
     */
    private boolean checkPermission(){
        if (PermissionUtils.hasPermissionForCamera(this) && PermissionUtils.hasPermissionForStorage(this)) {
            return true;
        }
        if (PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else if (PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        }
        return false;
    }

    /**
     * A missing or unparsable extra leaves mBusinessUploadInfo null, and the exception is only
     * printed. The title, type, lists and limits then keep their field defaults.
     */
    private void parseData(){
        try {
            Intent intent = getIntent();
            mBusinessUploadInfo = GsonHelper.fromJson(intent.getStringExtra(KEY_JSON_STRING), BusinessUploadInfo.class);
            mTitle = mBusinessUploadInfo.getTitle();
            mSupportType = UploadSupportType.fromCode(mBusinessUploadInfo.getUploadType());
            if(mBusinessUploadInfo.getInfos() != null){
                mUploadedFiles.addAll(mBusinessUploadInfo.getInfos());
            }
            mLimitCount = mBusinessUploadInfo.getLimitCount();
            mLimitSize = mBusinessUploadInfo.getLimitPerSize();
        } catch(Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseData();

        // Falls back to a built-in default title when the intent gave none or parsing failed.
        if (Utils.isNullString(mTitle)){
            mTitle = "附件上传";
        }
    }

    @Override
    public void finish() {
        // Keeps a repeated finish call from setting the result and finishing a second time.
        if (isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_JSON_STRING, GsonHelper.toJson(mUploadedFiles));
        // The JSON list is always attached, but the caller sees RESULT_CANCELED when no file was
        // uploaded.
        setResult(CollectionUtils.isEmpty(mUploadedFiles) ? Activity.RESULT_CANCELED : Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Delivered on the main thread. It looks up the files synced under the event's upload id, and
     * the answer arrives in onRestComplete through this activity as RestCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event) {
        UploadIdCommand command = new UploadIdCommand();
        command.setUploadId(event.getUploadId());
        RestRequestBase request = new QueryUploadResultRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void pcUpload() {
        if(canUpload()) {
            // Passes the current list along inside the JSON so the PC step starts from what is
            // already uploaded.
            mBusinessUploadInfo.setInfos(mUploadedFiles);
            PcUploadStepActivity.actionActivity(this, GsonHelper.toJson(mBusinessUploadInfo));
        }
    }

    public void phoneUpload() {
        // checkPermission runs first, so the limit dialog only appears once both permissions are
        // held.
        if(checkPermission() && canUpload()){
            FileUtils.pickFiles(this, REQUEST_CODE_PICK_FILES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // Only the picker request code is handled. Any other request code that returns RESULT_OK
        // throws IllegalArgumentException.
        switch (requestCode) {
            case REQUEST_CODE_PICK_FILES:
                Uri uri = data.getData();
                if(uri != null) {
                    String path = FileUtils.getPathByUri(this, uri);
                    if(path != null) {
                        File file = new File(path);
                        if(file.exists()) {
                            // The per-file limit is checked before the fixed large-file warning,
                            // so a file over mLimitSize is rejected outright with no offer to use
                            // the PC path.
                            if(mLimitSize != null && mLimitSize < file.length()){
                                new AlertDialog.Builder(this)
                                        .setMessage("文件过大，无法上传")
                                        .setPositiveButton("知道了", null)
                                        .show();
                                return;
                            }

                            // 1024*1024*20 is 20,971,520 bytes. A 25 MB file with no mLimitSize
                            // lands here, and the user can switch to pcUpload or continue the
                            // phone upload anyway.
                            if(file.length() > (1024*1024*20)) {
                                new AlertDialog.Builder(this)
                                        .setMessage("检测到文件过大，上传时间较长，建议到电脑端上传")
                                        .setNegativeButton("到电脑上传", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                pcUpload();
                                            }
                                        })
                                        .setPositiveButton("继续上传", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The anonymous listener captures the local file,
                                                // which is why the upload path is rebuilt from it
                                                // here.
                                                String path = file.toString();
                                                ArrayList<Image> imageArrayList = new ArrayList<>();
                                                imageArrayList.add(new Image(path));
                                                uploadImg(imageArrayList);
                                            }
                                        })
                                        .show();
                                return;
                            }

                            String filePath = file.toString();
                            ArrayList<Image> imageArrayList = new ArrayList<>();
                            imageArrayList.add(new Image(filePath));
                            uploadImg(imageArrayList);
                        }
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("不支持的requestCode" + requestCode);
        }
    }

    /**
     * Starts one UploadRequest per image with compression off and sets mImgCount so that
     * onUploadComplete can tell when the last one is done. An empty list returns before the
     * progress dialog is shown.
     */
    private void uploadImg(ArrayList<Image> mImageList){
        if (CollectionUtils.isEmpty(mImageList)) {
            return;
        }

        showProgress(getString(R.string.uploading));

        // Clears leftovers from a previous batch, which would otherwise be merged in again.
        mPhoneUploadedFiles.clear();
        mImgCount = mImageList.size();
        for (Image image : mImageList) {
            UploadRequest request = new UploadRequest(this, image.urlPath, this);
            request.setNeedCompress(false);
            request.call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils consumes results for its own request codes and reports them through
        // onPermissionGranted or onPermissionDenied. Other codes go to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Both grants re-enter phoneUpload, so a user who lacked both permissions is asked for
        // them one after another before the picker opens.
        switch (requestCode){
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                phoneUpload();
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                phoneUpload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides the progress without decrementing mImgCount, so that file is never
        // added to the batch.
        if(response == null){
            hideProgress();
            return;
        }

        // The name and size come from the local file; the uri and url are set only when the server
        // response carries a body.
        UploadFileInfo info = new UploadFileInfo();
        info.setFileName(FileUtils.getFileName(request.getFilePath()));
        File file = new File(request.getFilePath());
        info.setSize(file.length());
        if(response.getResponse() != null) {
            info.setUri(response.getResponse().getUri());
            info.setUrl(response.getResponse().getUrl());
        }
        mPhoneUploadedFiles.add(info);
        mImgCount--;
        // Only the last callback of a batch publishes it. The new files go to index 0, so the most
        // recent uploads appear first.
        if(mImgCount == 0){
            hideProgress();

            mUploadedFiles.addAll(0, mPhoneUploadedFiles);
            mPhoneUploadedFiles.clear();
            updateUploadFiles();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Drops the whole batch, including files that already succeeded. mImgCount is not reset
        // here; the next uploadImg sets it again.
        mPhoneUploadedFiles.clear();
        uploadFailed();
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        uploadFailed();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the only REST request sent with this callback is
        // QueryUploadResultRequest, which holds for the request sent in onSyncFileCompleteEvent. A
        // null DTO leaves the lists unchanged.
        UploadFileInfoDTO uploadFileInfoDTO = ((QueryUploadResultRestResponse)response).getResponse();
        if(uploadFileInfoDTO != null) {
            // The server result replaces the whole list rather than merging, and any selection in
            // mSelectFiles is cleared with it.
            mUploadedFiles.clear();
            mSelectFiles.clear();
            if(uploadFileInfoDTO.getInfos() != null) {
                mUploadedFiles.addAll(uploadFileInfoDTO.getInfos());
            }
            updateUploadFiles();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState requestState) {
        // Controls the progress dialog for REST requests such as the sync query. Phone uploads
        // show and hide it themselves in uploadImg and the upload callbacks.
        switch (requestState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }
}
