/*
 * Bridges web page image calls (choose, pick and upload) to native pickers and an upload request,
 * answering each call through its JsContext. Each call's JsContext is stored under a new id with
 * an option tag, and that id is passed to the picker activity or the upload request. The result
 * then comes back through onActivityResult or the upload callbacks, which look the context up by
 * id, answer success, fail or cancel, and expire it. When a permission is missing, the pending
 * context and option are kept in fields, a PermissionEvent is posted on EventBus, and the flow
 * resumes in onPermissionGrantedEvent, so the instance stays registered with EventBus from
 * construction until onRecycle.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.browser.wrscheme.WebResourceScheme;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.picturepicker.PickerType;
import com.taltevo.android.gallery.picturepicker.PicturePickerWithoutCrop;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.message.core.client.FileStorage;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片相关的API
 *
 */
public class ImageApi extends ApiWrapper implements UploadRestCallback {
    private static final String TAG = ImageApi.class.getSimpleName();

    // 下面的三个值用于内部各function间回调,“image_api”:标识来自Image调用
    private static final String OPTION_UPLOAD_IMAGE = "image_api_upload_image";
    /**
     * Option tags are stored with each context id so that onActivityResult can tell which result
     * format the waiting page expects.
     */
    private static final String OPTION_PICK_IMAGE = "image_api_pick_image";
    private static final String OPTION_CHOOSE_IMAGE = "image_api_choose_image";

    /**
     * Ids of the two dialog items, compared against the clicked item's id in the dialog listener.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    /**
     * Only the most recently shown dialog is kept here; each new call replaces it.
     */
    private BottomDialog imageChoosenDialog;

    public ImageApi(FeatureProxy featureProxy) {
        super(featureProxy);
        // The registration check avoids registering twice, and registration is what lets
        // onPermissionGrantedEvent receive events.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRecycle() {
        // Unregistering releases the EventBus reference to this instance when the API is recycled.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onRecycle();
    }

    /**
     * 弹框选择拍照或从相册选择图片
     *
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void chooseImage(final JsContext jsContext) {
        // The dialog lets the user pick camera or album, and the result is later returned as
        // base64 data rather than as a localId.
        showImageChoosenDialog(jsContext, OPTION_CHOOSE_IMAGE);
    }

    /**
     * 拍照或本地选择
     *
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void pickImage(final JsContext jsContext) {
        try {
            ELog.d(TAG, "pickImage, jsContext = " + jsContext.toString());
            String sourceType = null;
            JSONObject arg = jsContext.getArg();
            // A missing or unknown sourceType both fall back to the chooser dialog, so the call
            // still reaches a picker.
            if (arg != null && arg.has("sourceType")) {
                sourceType = arg.getString("sourceType");
            }
            if (sourceType == null) {
                showImageChoosenDialog(jsContext, OPTION_PICK_IMAGE);
                return;
            }
            if (sourceType.equals("album")) {    //本地选择
                action4Image(jsContext, OPTION_PICK_IMAGE, PickerType.TYPE_ALBUM);
            } else if (sourceType.equals("camera")) {    //拍照方法
                action4Image(jsContext, OPTION_PICK_IMAGE, PickerType.TYPE_CAMERA);
            } else {
                //兼容的策略
                showImageChoosenDialog(jsContext, OPTION_PICK_IMAGE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed argument cancels the call, so the page still gets an answer.
            jsContext.cancel();
        }
    }

    /**
     * 上传图片
     *
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void uploadImage(final JsContext jsContext) {

        try {
            JSONObject arg = jsContext.getArg();
            // localId and isShowProgressTips are required, and a missing key makes getString or
            // getInt throw and end the call here.
            String localId = arg.getString("localId");
            int isShowProgressTips = arg.getInt("isShowProgressTips");
            Integer quality = null;
            if (arg.has("quality")) {
                quality = arg.getInt("quality");
                // The quality is clamped into 5 to 100, so 3 becomes 5, 120 becomes 100 and 60
                // stays 60; if the key is absent, null is passed on.
                quality = Math.min(100, Math.max(5, quality)); // 保证在5~100
            }

            // The page's localId is turned back into a file path, and if there is none the call is
            // cancelled before any request is sent.
            String fromLocalId = WebOfflineCache.fromLocalId(getActivity(), localId);
            if (fromLocalId == null) {
                jsContext.cancel();
                return;
            }
            int contextId = contextIdGenerator();
            // The context must be stored under the id before the request starts, because the
            // upload callbacks find it only by that id.
            newJsContext(contextId, jsContext, OPTION_UPLOAD_IMAGE);
            uploadRequest(contextId, fromLocalId, quality);
            // Only the value 1 shows the uploading progress; any other value hides a progress that
            // may be showing.
            if (1 == isShowProgressTips) {
                showProgress(R.string.uploading);
            } else {
                hideProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The context and option are read before expiring them, so this id can be answered only
        // once.
        JsContext jsContext = getJsContext(requestCode);
        String option = getOption(requestCode);
        expiredJsContext(requestCode);
        if (jsContext == null) {
            return;
        }
        // A cancelled picker or missing intent data cancels the call whatever the option was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (option.equals(OPTION_CHOOSE_IMAGE)) {
                String picPath = data.getStringExtra("result-path");
                // needCompress is read only for logging; the result is built from picPath alone.
                boolean needCompress = data.getBooleanExtra("need_compress", true);
                ELog.d(TAG, "picPath = " + picPath + ", needCompress = " + needCompress);
                // The picker's path must name an existing file, otherwise the page gets a cancel.
                if (picPath == null || !(new File(picPath).exists())) {
                    jsContext.cancel();
                    return;
                }
                jsContext.success(result4ChooseImage(picPath));
            } else if (option.equals(OPTION_PICK_IMAGE)) {
                String picPath = data.getStringExtra("result-path");
                ELog.d(TAG, "picPath = " + picPath);
                if (picPath == null || !(new File(picPath).exists())) {
                    jsContext.cancel();
                    return;
                }
                //复制图片到缓存目录中
                long timeMillis = System.currentTimeMillis();
                StringBuilder fileName = new StringBuilder();
                fileName.append("jsapi_").append(timeMillis).append(".").append(FileUtils.getExtension(picPath));
                File targetFilePath = FileManager.getResourceFile(getContext(), fileName.toString());
                ELog.e(TAG, "targetFilePath = " + targetFilePath.getAbsolutePath());
                FileUtils.copyFile(new File(picPath), targetFilePath);
                // The page gets the copied file's name prefixed with the resource scheme, which is
                // the localId that uploadImage later resolves.
                jsContext.success(result4PickImage(WebResourceScheme.ZL_RESOURCE.getScheme() + fileName));
            } else {
                jsContext.cancel();
            }
        } else {
            jsContext.cancel();
        }
    }

    /**
     * 展示照片选择弹框
     *
     * @param jsContext
     */
    private void showImageChoosenDialog(final JsContext jsContext, final String option) {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(INDEX_ALBUM,
                R.string.picture_album));
        items.add(new BottomDialogItem(INDEX_CAMERA,
                R.string.picture_camera));
        // The clicked item decides camera or album, and the option travels with it so the same
        // result handler applies.
        imageChoosenDialog = new BottomDialog(getActivity(), items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item.id == INDEX_CAMERA) {
                    if (!PermissionUtils.hasPermissionForCamera(getActivity())) {
                        EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA));
                        // The pending context and option are kept in fields so the permission
                        // grant event can continue this call.
                        mJsContext = jsContext;
                        mOption = option;
                    } else {
                        action4Image(jsContext, option, PickerType.TYPE_CAMERA);
                    }
                } else if (item.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForCamera(getActivity())) {
                        EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE));
                        mJsContext = jsContext;
                        mOption = option;
                    } else {
                        action4Image(jsContext, option, PickerType.TYPE_ALBUM);
                    }
                }
            }
        });
        imageChoosenDialog.show();
    }

    /**
     * Shared entry for both pickers: it registers the context under a fresh id and starts the
     * picker with that id as the request code.
     */
    private void action4Image(JsContext jsContext, String option, PickerType pickerType) {
        if (pickerType == null) {
            jsContext.cancel();
            return;
        }
        int contextId = contextIdGenerator();
        newJsContext(contextId, jsContext, option);
        Intent intent = null;
        switch (pickerType) {
            case TYPE_CAMERA:
                intent = PicturePickerWithoutCrop.buildIntent(getActivity(), PickerType.TYPE_CAMERA);
                break;
            case TYPE_ALBUM:
                intent = PicturePickerWithoutCrop.buildIntent(getActivity(), PickerType.TYPE_ALBUM);
                break;
            default:
                jsContext.cancel();
                break;
        }
        // The id passed here is the requestCode that later comes back to onActivityResult.
        startActivityForResult(contextId, intent);
    }

    /**
     * Decodes the picked file, re-encodes it as JPEG at quality 85 and returns it as base64 with
     * the format reported by FileStorage.
     */
    private JSONObject result4ChooseImage(String picPath) {
        ELog.d(TAG, "result4ChooseImage, path = " + picPath);
        JSONObject result = new JSONObject();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Bitmap bm = ImageUtils.decodeFile(new File(picPath));
            bm.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            String base64Str = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            FileStorage storage = new FileStorage(picPath);
            result.put("base64", base64Str);
            result.put("format", storage.getJsFormat());
        } catch (NullPointerException e) {
            return result;
        }
        ELog.d(TAG, "result4ChooseImage, result = " + result);
        return result;
    }

    /**
     * Wraps the resource-scheme path in the localId key expected by the page.
     */
    private JSONObject result4PickImage(String localId) {
        JSONObject result = new JSONObject();
        result.put("localId", localId);
        return result;
    }

    /**
     * Answers an upload at most once, because the context is expired after answering, and a
     * missing context is ignored.
     */
    private void result4UploadImage(int contextId, UploadRestResponse response, boolean isUploadSuccess) {
        JsContext jsContext = getJsContext(contextId);
        if (jsContext != null) {
            // A failed flag, a null response or a response without a body all become fail, with no
            // error details for the page.
            if (!isUploadSuccess || response == null || response.getResponse() == null) {
                jsContext.fail();
                expiredJsContext(contextId);
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", response.getResponse().getUrl());
            // The uid key carries getUri, while url carries getUrl.
            jsonObject.put("uid", response.getResponse().getUri());
            jsContext.success(jsonObject);
            expiredJsContext(contextId);
        }
    }

    /**
     * The id on the request is how onUploadComplete and onUploadFailed find the waiting context.
     */
    private void uploadRequest(int contextId, String filePath, Integer quality) {
        UploadRequest uploadRequest = new UploadRequest(getActivity(), filePath, this);
        uploadRequest.setId(contextId);
        // Compression is always enabled, and the quality may be null when the page gave none.
        uploadRequest.setNeedCompress(true);
        uploadRequest.setQuality(quality);
        uploadRequest.call();
    }

    @Override
    public void onUploadComplete(com.taltevo.android.volley.vendor.UploadRequest request, UploadRestResponse response) {
        int id = request.getId();

        // The progress is hidden before answering in both callbacks, so it never stays up after a
        // result.
        hideProgress();
        result4UploadImage(id, response, true);

        // 清理缓存，文件的删除，很难保证都能删除成功
        String filePath = request.getFilePath();
        // listFiles returns null for a plain file, so children are deleted only when the path is a
        // directory.
        File[] files = (new File(filePath)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
                ELog.d(TAG, "deleteX, path = " + file.getPath());
            }
        }
        // The path itself is then deleted if it still exists, and delete results are not checked.
        if ((new File(filePath)).exists()) {
            (new File(filePath)).delete();
            ELog.d(TAG, "delete, path = " + filePath);
        }
    }

    /**
     * The error code is ignored; the page only learns that the upload failed.
     */
    @Override
    public void onUploadFailed(com.taltevo.android.volley.vendor.UploadRequest request, String errorCode) {
        hideProgress();
        result4UploadImage(request.getId(), null, false);
    }

    /**
     * Runs on the main thread, where the picker can be started for the stored pending call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionGrantedEvent(PermissionGrantedEvent event){
        if (event != null){
            // The request code tells which picker to open: camera for the camera code and album
            // for the storage code.
            if (event.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA){
                action4Image(mJsContext, mOption, PickerType.TYPE_CAMERA);
            } else if (event.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE){
                action4Image(mJsContext, mOption, PickerType.TYPE_ALBUM);
            }
        }
    }

    /**
     * Only one pending call is held, so a second permission request before a grant replaces the
     * first call.
     */
    private JsContext mJsContext;
    private String mOption;
}
