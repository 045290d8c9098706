/*
 * Adds images from an album or a custom camera, shows them in a grid, can watermark them, and
 * uploads those not yet on the server, all inside one FrameLayout. The host supplies a Callback
 * for permission requests, activity launches and progress UI, and forwards onActivityResult_2 and
 * onRequestPermissionsResult here. Chosen images become AttachmentDTO entries in a LinkedHashMap
 * shared with GridImageContainer, whose map getAttachments treats as the current set. Uploads run
 * one UploadRequest per local entry, and this view, as UploadRestCallback, counts successes down
 * to report the finished batch. DeleteImageEvent messages from EventBus rebuild the map from the
 * event's list.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 图片选择、展示、拍照、上传，支持水印
 *
 *      <com.taltevo.android.sdk.widget.ImageViewPicker
 *         android:id="@+id/picker"
 *         android:layout_width="wrap_content"
 *         android:layout_height="wrap_content"
 *         app:imageLimitCount="2"
 *         app:imageLimitSize="2"
 *         app:needWaterMark="true"
 *         app:pickerType="1" />
 */
public class ImageViewPicker extends FrameLayout implements GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener, UploadRestCallback {
    /**
     * Ids of the bottom dialog items, dispatched by AttachMediaChoosenListener. mPickerType is
     * compared with the literal 1 instead, where 1 makes the chooser button open the camera
     * directly.
     */
    public final static int ATTACH_CAMERA = 0;
    public final static int ATTACH_ALBUM = 1;
    //camera
    public final static int REQUEST_CODE_CAMERA = 100;
    /**
     * Request code action2Camera launches with; the host must pass that result back through
     * onActivityResult_2.
     */
    public final static int REQUEST_CODE_ZLCAMERA = 101;
    //album
    public final static int REQUEST_CODE_ALBUM = 102;

    /**
     * Implemented by the host. Every call goes through the callback field with no null check, so
     * setCallback must run before the user taps anything or uploadImage is called.
     */
    public interface Callback {
        void requestPermissions(@IntRange(from = 0) int requestCode, @NonNull String[] permissions);
        void startActivityForResult(Intent request, int requestCode);
        void onUploading();
        void onUploadFailed();
        void onUploadCompleted(ArrayList<AttachmentDTO> attachments);
        void showProgress(String title);
        void hideProgress();
    }

    /**
     * Both dialogs are built lazily with the same two items and listener; this one opens from the
     * grid's add cell, the other from the chooser button.
     */
    public BottomDialog mPicBottomDialog;
    public BottomDialog mMediaBottomDialog;

    public int mPickerType = ATTACH_CAMERA;
    public int mAttachmentNumLimit = 9;
    /**
     * Size limit in bytes: 5 * 1024 * 1024 = 5242880. It is passed to ImageChooserActivity as
     * img_size_limit.
     */
    public int mLimitPerSize = 5 * 1024 * 1024;

    public ImageView mMediaTypeChooserView;
    public GridImageContainer mImageKeeperView; //图片显示
    public boolean mNeedWaterMark = false;

    /**
     * Holds 1 when the pending storage request was made on the way to the camera, and 0
     * when it was made for the album. onPermissionGranted reads it to decide which action to
     * resume.
     */
    public int mRequestPermissionForStorageFlag = 0;
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    /**
     * Display order follows insertion order. addImages keys entries by random ints, while
     * onImageDeleteEvent keys them by list position; getAttachments replaces this reference with
     * the container's map.
     */
    public LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();

    /**
     * Set by uploadImage and decremented on each successful completion; reaching zero fires
     * onUploadCompleted.
     */
    public int mNeedUploadCount;//需要上传的附件数量

    /**
     * 用来保存水印文件路径
     */
    public List<String> waterMarkFiles = new ArrayList<>();

    /**
     * Created on the first waterMark call.
     */
    public WaterMarkHelper mWaterMarkHelper; //水印

    /**
     * Set to a fresh path before the camera launches, then overwritten by the path the custom
     * camera returns.
     */
    public String currentPicturePath; //拍照文件

    public ImageViewPicker.Callback callback;

    public ImageViewPicker(@NonNull Context context) {
        this(context, null);
    }

    public ImageViewPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewPicker);
            mPickerType = a.getInt(R.styleable.ImageViewPicker_pickerType, mPickerType);
            mAttachmentNumLimit = a.getInt(R.styleable.ImageViewPicker_imageLimitCount, mAttachmentNumLimit);
            // The attribute is in megabytes as a float, e.g. imageLimitSize="2" gives 2 * 1024 *
            // 1024 = 2097152 bytes; the multiplication runs in long before the int cast.
            mLimitPerSize = (int) (a.getFloat(R.styleable.ImageViewPicker_imageLimitSize, 5f) * 1024L * 1024L);
            mNeedWaterMark = a.getBoolean(R.styleable.ImageViewPicker_needWaterMark, false);
            a.recycle();
        }

        // Runs after the attributes are read because init picks the icon and grid mode from
        // mPickerType.
        init(context);
    }

    private void init(Context context) {
        //1.view
        LayoutInflater.from(context).inflate(R.layout.layout_image_picker, this, true);
        mMediaTypeChooserView = (ImageView) findViewById(R.id.iv_chooser);
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);
        // Type 1 shows the camera icon, matching the click handler that skips the dialog.
        if (mPickerType == 1) {
            mMediaTypeChooserView.setImageResource(R.drawable.imagepicker_add_cam_btn_normal);
        } else {
            mMediaTypeChooserView.setImageResource(R.drawable.imagepicker_add_pic_btn_normal);
        }

        mImageKeeperView = (GridImageContainer) findViewById(R.id.image_showcase);
        mImageKeeperView.setPickerType(mPickerType);
        // Passes this view as the change listener, so removals in the grid reach
        // onImageKeeperChanged.
        mImageKeeperView.setImageMap(imageMap, this);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_chooser) {
                // Camera-only mode goes straight to the permission checks without a dialog.
                if (mPickerType == 1) {
                    requestAction2Camera();
                    return;
                }
                if (null == mMediaBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mMediaBottomDialog = new BottomDialog(getContext(), items, mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard prevents a second register, which EventBus rejects when the view
        // is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only watermark output files are deleted; original album or camera files stay on disk.
        if (mNeedWaterMark) {//删除水印图片
            for (String path : waterMarkFiles) {
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 图片删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        // A null event leaves the grid untouched.
        if (null == event) {
            return;
        }

        ArrayList<Image> images = null;
        // A null list is handled as empty, which hides the grid and shows the chooser button.
        if (null == event.getImages()) {//所有图片已经删除，不排除是所有图片为空列表
            images = new ArrayList<>();
        } else {
            images = event.getImages();
        }

        // Rebuilds the container's own map in place, keyed by list index, e.g. [a, null, b] gives
        // keys 0 and 2, since null entries are skipped.
        LinkedHashMap<Integer, AttachmentDTO> imageMap = mImageKeeperView.getRealImageMap();
        int count = images.size();
        imageMap.clear();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Image image = images.get(i);
                AttachmentDTO dto;
                if (image != null) {
                    dto = getAttachmentDTO(image);
                    imageMap.put(i, dto);
                }
            }
        } else {
            mMediaTypeChooserView.setVisibility(VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }

        // The grid is notified first, then the touch listeners are rebound to its current
        // children.
        mImageKeeperView.notifyImageChanged();
        refreshImageClick();
    }

    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        /**
         * Only this class creates the listener, through the field initializer.
         */
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    requestAction2Camera();
                    break;
                case ATTACH_ALBUM:
                    requestAction2Album();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加图片
     */
    @Override
    public void onImageKeeperAddClicked() {
        // Same items and listener as the chooser dialog, so both paths end in requestAction2Camera
        // or requestAction2Album.
        if (null == mPicBottomDialog) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(getContext(), items, mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }

    @Override
    public void onImageKeeperChanged() {
        // Only the empty case is handled here; addImages switches back to the grid when images
        // arrive.
        int count = getImageCount();
        if (count == 0) {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                // The flag tells apart storage requests made for the camera (1) and for the album
                // (0).
                if (mRequestPermissionForStorageFlag == 1) {
                    action2Camera();
                } else {
                    action2Album();
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                if (!PermissionUtils.hasPermissionForStorage(getContext())) {
                    // The camera was granted but storage is still missing, so storage is requested
                    // next. The flag makes the later storage grant open the camera rather than
                    // the album.
                    callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE, PermissionUtils.PERMISSION_STORAGE);
                    mRequestPermissionForStorageFlag = 1;
                } else {
                    action2Camera();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Counts entries in the container's map, not in the imageMap field; 0 if the container is
     * missing.
     */
    private int getImageCount() {
        if (mImageKeeperView == null) {
            return 0;
        }
        return mImageKeeperView.getRealMapSize();
    }

    /**
     * 拍照，先检查相机和存储权限
     */
    private void requestAction2Camera() {
        // Camera and storage permission must both be granted before action2Camera runs, camera
        // first.
        if (!PermissionUtils.hasPermissionForCamera(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA, PermissionUtils.PERMISSION_CAMERA);
            return;
        } else if (!PermissionUtils.hasPermissionForStorage(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE, PermissionUtils.PERMISSION_STORAGE);
            mRequestPermissionForStorageFlag = 1;
            return;
        }
        action2Camera();
    }

    private void action2Camera() {
        int numberImage = getImageCount();
        // With the default limit of 9, a tenth picture is refused with a toast naming the limit.
        if (numberImage < mAttachmentNumLimit) {
            currentPicturePath = FileManager.createImagePath(getContext());
            Intent intent = new Intent();
            intent.setClass(getContext(), ZlCameraActivity.class);
            Bundle b = new Bundle();
            // The custom camera receives the target path under output_path and returns it under
            // the same key.
            b.putString("output_path", currentPicturePath);
            intent.putExtras(b);
            callback.startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
        } else {
            ToastManager.showToastShort(getContext(),getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
        }
    }

    private void requestAction2Album() {
        if (!PermissionUtils.hasPermissionForStorage(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE,PermissionUtils.PERMISSION_STORAGE);
            // Flag 0 makes a later storage grant resume the album.
            mRequestPermissionForStorageFlag = 0;
            return;
        }
        action2Album();
    }

    /**
     * 从相册选择图片
     */
    private void action2Album() {
        int numberImage = getImageCount();
        if (numberImage < mAttachmentNumLimit) {
            Intent intent = new Intent(getContext(), ImageChooserActivity.class);
            // Asks only for the remaining slots, e.g. limit 9 with 3 images requests 6.
            intent.putExtra("img_request_num", mAttachmentNumLimit - numberImage);
            intent.putExtra("img_size_limit", mLimitPerSize);
            callback.startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else {
            ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
        }
    }

    /**
     * 处理activityResult，有图片添加，返回true
     */
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return false so the host can handle them itself.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        ArrayList<Image> images = null;
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                if (null != data) {
                    images = data.getParcelableArrayListExtra("files");
                    // Watermarking finishes asynchronously; addImages runs from its completion
                    // callback.
                    if (mNeedWaterMark) {
                        waterMark(images);
                    } else {
                        addImages(images);
                    }
                    // Returns true even when the files extra is null or empty, because addImages
                    // ignores such lists.
                    return true;
                }
                break;
            case REQUEST_CODE_CAMERA:
                // Relies on currentPicturePath having been set when this request was launched.
                String path = currentPicturePath;
                images = new ArrayList<>();
                images.add(new Image(path));

                if (mNeedWaterMark) {
                    waterMark(images);
                } else {
                    addImages(images);
                }

                File file = new File(path);
                //本地图库中显示
                if (file.exists()) {
                    try {
                        String picturePath = "currentPicturePath = " + currentPicturePath; /*图片路径*/
                        String picturePath_2 = "\u62cd\u7167\u8fd4\u56de\u7167\u7247\u8def\u5f84\uff1a" + file.getAbsolutePath(); /*图片绝对路径*/

                        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), currentPicturePath, file.getName(), null);/*插入图库*/
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);/*发送广播通知图库更新*/
                        scannerIntent.setData(Uri.fromFile(file));
                        getContext().sendBroadcast(scannerIntent);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case REQUEST_CODE_ZLCAMERA:
                if (null != data) {
                    // The camera activity reports the saved path, which replaces the one generated
                    // before launch.
                    currentPicturePath = data.getStringExtra("output_path");//拍照返回路径
                    images = new ArrayList<>();
                    images.add(new Image(currentPicturePath));

                    if (mNeedWaterMark) {
                        waterMark(images);
                    } else {
                        addImages(images);
                    }

                    File file2 = new File(currentPicturePath);
                    //本地图库中显示
                    if (file2.exists()) {
                        try {
                            String picturePath = "currentPicturePath = " + currentPicturePath; /*图片路径*/
                            String picturePath_2 = "\u62cd\u7167\u8fd4\u56de\u7167\u7247\u8def\u5f84\uff1a" + file2.getAbsolutePath(); /*图片绝对路径*/
                            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), currentPicturePath, file2.getName(), null);
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);/*发送广播通知图库更新*/
                            scannerIntent.setData(Uri.fromFile(file2));
                            getContext().sendBroadcast(scannerIntent);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Returns true even when data is null and nothing was added.
                return true;
        }
        // Request codes not listed above return false.
        return false;
    }

    private void waterMark(ArrayList<Image> images) {
        if (!mNeedWaterMark) {
            return;
        }
        // Built once and reused for later batches.
        if (null == mWaterMarkHelper) {
            mWaterMarkHelper = new WaterMarkHelper(getContext());
        }
        mWaterMarkHelper.waterMark(images, new WaterMarkHelper.SimpleCallback() {
            @Override
            public void waterMarkCompleted(ArrayList<Image> images) {
                // Output paths are recorded so onDetachedFromWindow can delete the watermarked
                // copies.
                callback.hideProgress();
                for (Image image : images) {
                    if (null != image) {
                        waterMarkFiles.add(image.urlPath);
                    }
                }
                addImages(images);
            }

            @Override
            public void waterMarkStart() {
                // Progress stays visible until waterMarkCompleted hides it.
                callback.showProgress(getContext().getString(R.string.waiting));
            }
        });
    }

    public void initImageList(ArrayList<Image> images) {
       addImages(images);
    }

    private void addImages(ArrayList<Image> images) {
        // Null or empty lists leave the views untouched.
        if (images == null || images.size() == 0) {
            return;
        }

        Image image;
        for (int i = 0; i < images.size(); i++) {
            image = images.get(i);
            AttachmentDTO dto = null;
            if (null != image) {
                // Each image gets a random key; if that key is already in the map, that image is
                // left out.
                int hashCode = UUID.randomUUID().hashCode();
                if (!imageMap.containsKey(hashCode)) {
                    dto = getAttachmentDTO(image);
                    imageMap.put(hashCode, dto);
                }

            }
        }
        // Any non-empty list switches the UI from the chooser button to the grid.
        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();

        mMediaTypeChooserView.setVisibility(View.GONE);
        refreshImageClick();
    }

    @NonNull
    private AttachmentDTO getAttachmentDTO(Image image) {
        // The content type is set to IMAGE even when image is null, leaving the other fields
        // unset.
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if (null != image) {
            String urlPath;
            // An edited file, when present, is used instead of the original path.
            if (Utils.isNullString(image.editedFilePath)) {
                urlPath = image.urlPath;
            } else {
                urlPath = image.editedFilePath;
            }
            boolean isUrl = RegexUtils.isURL(urlPath);
            String fileName = image.fileName;
            // A remote URL goes into contentUrl, with the image's uri as contentUri. A local path
            // goes into contentUri, which uploadImage later treats as not yet uploaded, unless the
            // image already carries a server uri.
            if (isUrl) {
                attachmentDTO.setContentUrl(urlPath);

                attachmentDTO.setContentUri(image.uri);
            } else if (isPicUploaded(image.uri)) {
                attachmentDTO.setContentUrl(urlPath);
                attachmentDTO.setContentUri(image.uri);
            } else {
                attachmentDTO.setContentUri(urlPath);
            }
            attachmentDTO.setFileName(fileName);
            AttachmentUtils.setNeedCompress(attachmentDTO, image.needCompress);
        }
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        return attachmentDTO;
    }

    private void refreshImageClick() {
        // Binds a listener on each grid child's preview; child i is assumed to show attachment i.
        final ArrayList<AttachmentDTO> dtos = getAttachments();
        if (dtos != null && dtos.size() > 0) {
            int size = dtos.size();
            for (int i = 0; i < size; i++) {
                final View view = mImageKeeperView.getChildAt(i);
                final int position = i;
                view.findViewById(R.id.preview).setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // The list is rebuilt at touch time so it reflects uploads and
                            // deletions made after binding.
                            ArrayList<AttachmentDTO> dtos = getAttachments();
                            int itemCount = dtos.size();
                            ArrayList<Image> images = new ArrayList<>();
                            for (int i = 0; i < itemCount; i++) {
                                AttachmentDTO dto = dtos.get(i);
                                String contentUri = dto.getContentUri();
                                String contentUrl = dto.getContentUrl();
                                String fileName = dto.getFileName();

                                Image image = new Image();
                                image.fileName = fileName;
                                image.uri = contentUri;
                                image.needCompress = AttachmentUtils.isNeedCompress(dto);
                                //优先显示链接
                                if (!TextUtils.isEmpty(contentUrl)) {
                                    image.urlPath = contentUrl;
                                    images.add(image);
                                } else if (!TextUtils.isEmpty(contentUri)) {
                                    image.urlPath = contentUri;
                                    images.add(image);
                                }
                            }
                            ImageViewerActivity.activeActivity(view.getContext(), images, position, 2);
                        }
                        // Returns true for every touch, so the preview consumes all events, not
                        // just ACTION_DOWN.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response counts as failure; the counter is not decremented, so onUploadCompleted
        // does not fire for this batch.
        if (response == null || response.getResponse() == null) {
            callback.hideProgress();
            callback.onUploadFailed();
            ToastManager.showToastShort(getContext(), "\u4e0a\u4f20\u5931\u8d25");
            return;
        }

        // Synchronized so concurrent completions do not lose a decrement.
        synchronized (this) {
            mNeedUploadCount--;
        }

        ArrayList<AttachmentDTO> dtos = getAttachments();
        for (AttachmentDTO dto : dtos) {
            if (dto != null && dto.getContentUri() != null && dto.getContentUri().equals(request.getFilePath())) {
                // These DTOs are the same objects held in the map, so the edits are visible
                // through later getAttachments calls.
                dto.setContentUrl(dto.getContentUri());
                dto.setContentUri(response.getResponse().getUri());
                dto.setFileName(Image.getFileNameByPath(request.getFilePath()));
            }
        }

        // Only the last success rebinds previews and hands the full list to the host.
        if (mNeedUploadCount == 0) {
            refreshImageClick();
            callback.hideProgress();
            callback.onUploadCompleted(dtos);
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // A failed request never decrements the counter, so the batch ends here instead of in
        // onUploadCompleted.
        callback.hideProgress();
        callback.onUploadFailed();
        ToastManager.showToastShort(getContext(), "\u4e0a\u4f20\u5931\u8d25");
    }

    /**
     * 上传图片
     */
    public boolean uploadImage() {
        // False means nothing needs uploading and no callback will follow; true means the result
        // arrives through onUploadCompleted or onUploadFailed.
        if (!hasUploadImage()) {
            return false;
        }

        mNeedUploadCount = 0;

        ArrayList<AttachmentDTO> dtos = getAttachments();
        for (AttachmentDTO dto : dtos) {
            if (dto != null && !isPicUploaded(dto.getContentUri())) {
                mNeedUploadCount++;
                // Called once per pending entry, so showProgress and onUploading may repeat within
                // one batch.
                callback.showProgress("\u4e0a\u4f20\u4e2d");
                callback.onUploading();
                UploadRequest request = new UploadRequest(getContext(), dto.getContentUri(), this);
                request.setNeedCompress(AttachmentUtils.isNeedCompress(dto));
                request.call();
            }
        }

        return true;
    }

    private boolean hasUploadImage() {
        boolean hasUploadImage = false;
        ArrayList<AttachmentDTO> dtos = getAttachments();
        for (AttachmentDTO dto : dtos) {
            if (dto != null && !isPicUploaded(dto.getContentUri())) {
                hasUploadImage = true;
            }
        }
        return hasUploadImage;
    }

    private boolean isPicUploaded(String ur) {
        // A null uri counts as not uploaded.
        return ur != null && ur.startsWith("cs://");
    }

    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils reports back through onPermissionGranted or onPermissionDenied.
        return PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this);
    }

    public void setLimitPerSize(int i) {
        // Takes bytes directly, unlike the imageLimitSize attribute, which is in megabytes.
        mLimitPerSize = i;
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        // Refreshes the field from the container each time; the returned list is new but holds the
        // same DTO objects.
        imageMap = mImageKeeperView.getRealImageMap();
        return new ArrayList<>(imageMap.values());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAttachmentNumLimit(int i) {
        // Affects only later additions; images already in the grid are kept even above the new
        // limit.
        mAttachmentNumLimit = i;
    }

    public void setNeedWaterMark(boolean i) {
        // Checked when a result arrives, so it applies to images picked afterwards.
        mNeedWaterMark = i;
    }
}
