/*
 * Runs the picture-upload field of a task form: it lets the user pick photos from the album or
 * take one with the camera, keeps them as AttachmentDTOs, and returns them as
 * GeneralTaskImageValues. Tapping the empty placeholder or the grid's add slot opens a bottom
 * dialog, and AttachMediaChoosenListener checks permissions and the 9-image limit before it starts
 * the chooser or camera for a result. onAlbumResult and onCameraResult must be given those
 * results; they feed addImages, which fills imageMap, and the GridImageContainer shows that same
 * map. createView must run first, since it sets the views that nearly every other method uses.
 * Deletions made in the viewer come back as an EventBus DeleteImageEvent, and onDestroy ends that
 * subscription.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateTaskPicUploadView extends BaseCreateTaskView implements GridImageContainer.OnImageKeeperChanged
        , PermissionUtils.PermissionListener{
    /**
     * Set just before the camera starts and read later by onCameraResult, so it has to keep its
     * value until the camera result arrives.
     */
    public String currentPicturePath;
    public GridImageContainer mImageKeeperView;
    public TextView mCountLimitHint;
    public View mRoot;
    /**
     * True from the moment a runtime permission request is issued until onPermissionGranted or
     * onPermissionDenied clears it.
     */
    public boolean isRequestingPermission;
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_ALBUM = 1;
    public int mAttachmentNumLimit = 9;
    /**
     * Equals 5242880 and goes to the album chooser as its img_size_limit extra.
     */
    public int mLimitPerSize = 5 * 1024 * 1024;
    public View mMediaTypeChooserView;
    /**
     * Built lazily by onImageKeeperAddClicked. It has the same items and listener as
     * mMediaBottomDialog, which serves the empty-state placeholder.
     */
    public BottomDialog mPicBottomDialog;
    public BottomDialog mMediaBottomDialog;
    public TextView mTvTitle;
    /**
     * Keys come from random UUID hashes in addImages, or from list indexes after a delete event.
     * Insertion order sets the order of getAttachments and getInput.
     */
    public LinkedHashMap<Integer, AttachmentDTO> imageMap;
    public List<GeneralTaskImageValue> imageValues;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.media_type_chooser) {
                mTvTitle.requestFocus();

                if (null == mMediaBottomDialog) {
                    ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
                    items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mMediaBottomDialog = new BottomDialog(getContext(), items, mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            }
        }
    };

    /**
     * Album and camera choices take the same path: without permission it only requests permission
     * and returns, and the launch is repeated later in onPermissionGranted. With permission it
     * starts the activity only while the image count is under the limit, and otherwise shows a
     * toast.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        private AttachMediaChoosenListener() {}

        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            // Read before the switch so both branches compare the same count against
            // mAttachmentNumLimit.
            int num = getImageCount();

            switch (bottomDialogItem.id) {
                case ATTACH_CAMERA: {
                    if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                        // The request goes through the hosting activity or fragment, whichever
                        // this view was built with. If neither exists, nothing is requested and
                        // the flag stays false.
                        if (getActivity() != null) {
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(getActivity(),
                                    PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        } else if (getFragment() != null) {
                            isRequestingPermission = true;
                            getFragment().requestPermissions(
                                    PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }

                        return;
                    }

                    // With 8 images the camera still opens; with 9 the limit toast is shown
                    // instead.
                    if (num < mAttachmentNumLimit) {
                        // create image path
                        currentPicturePath = FileManager.createImagePath(getContext());

                        try {
                            if (getContext() != null) {
                                // start
                                Intent intent = new Intent();
                                intent.setClass(getContext(), ZlCameraActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("output_path", currentPicturePath);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, ATTACH_CAMERA);
                            }
                        } catch (ActivityNotFoundException ae) {
                            ae.printStackTrace();

                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }

                    } else {
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                }
                break;

                case ATTACH_ALBUM: {
                    if (!PermissionUtils.hasPermissionForStorage(getContext())) {
                        if (getActivity() != null) {
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(getActivity(),
                                    PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        } else if (getFragment() != null) {
                            isRequestingPermission = true;
                            getFragment().requestPermissions(
                                    PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }

                        return;
                    }

                    if (num < mAttachmentNumLimit) {
                        Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                        // Asks the chooser for at most the remaining slots; for example 9 - 7 = 2
                        // when seven images are already attached.
                        intent.putExtra("img_request_num", mAttachmentNumLimit - num);
                        intent.putExtra("img_size_limit", mLimitPerSize);

                        if(getContext() != null) {
                            startActivityForResult(intent, ATTACH_ALBUM);
                        }
                    } else {
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                }

                break;
                default:break;
            }
        }
    }

    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    public CreateTaskPicUploadView(Fragment fragment, ViewGroup parent, List<GeneralTaskImageValue> imageValues) {
        super(fragment, parent);
        imageMap = new LinkedHashMap<>();
        this.imageValues = imageValues;
    }

    public CreateTaskPicUploadView(Activity activity, ViewGroup parent, List<GeneralTaskImageValue> imageValues) {
        super(activity, parent);
        imageMap = new LinkedHashMap<>();
        this.imageValues = imageValues;
    }

    public boolean isRequestingPermission() {
        return isRequestingPermission;
    }

    /**
     * Repeats the launch that the dialog listener skipped for lack of permission. The count is
     * read again here because it may have changed while the permission dialog was open.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        isRequestingPermission = false;
        int num = getImageCount();

        switch (requestCode) {
            // storage permission
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE: {
                if (num < mAttachmentNumLimit) {
                    Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                    intent.putExtra("img_request_num", mAttachmentNumLimit - num);
                    intent.putExtra("img_size_limit", mLimitPerSize);

                    if (getContext() != null) {
                        startActivityForResult(intent, ATTACH_ALBUM);
                    }
                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            }
            // camera permission
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA: {
                if (num < mAttachmentNumLimit) {
                    // create image path
                    currentPicturePath = FileManager.createImagePath(getContext());
                    try {
                        // start
                        if (getContext() != null) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ZlCameraActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("output_path", currentPicturePath);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, ATTACH_CAMERA);
                        }
                    } catch (ActivityNotFoundException ae) {
                        ae.printStackTrace();
                        if(getContext() != null) {
                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }
                    }

                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        isRequestingPermission = false;
    }

    /**
     * Called by the grid when its contents change. When the last image is removed, it swaps the
     * grid back to the placeholder chooser.
     */
    @Override
    public void onImageKeeperChanged() {
        updateLimitHint();
        refreshImageClick();

        if(this.getImageCount() == 0){
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageKeeperAddClicked() {
        if (null == mPicBottomDialog) {
            ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
            items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(getContext(), items, mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }

    /**
     * Returns 0 before createView has found the grid view, so the limit checks can run safely
     * before the view exists.
     */
    private int getImageCount() {
        if (null == mImageKeeperView) {
            return 0;
        }

        return mImageKeeperView.getRealMapSize();
    }

    //  picture from album
    public void onAlbumResult(Intent data) {
        if (null == data) {
            return;
        }

        // The chooser returns the picked images under the files extra. A missing list becomes a
        // no-op inside addImages.
        ArrayList<Image> images = data.getParcelableArrayListExtra("files");
        addImages(images);
        updateLimitHint();
    }

    // picture from camera
    public void onCameraResult() {
        ArrayList<Image> images = new ArrayList<Image>();
        images.add(new Image(currentPicturePath));
        addImages(images);
        updateLimitHint();
    }

    /**
     * A null or empty list returns before any visibility change. Otherwise every non-null image
     * gets a random key and is stored as a DTO. If a key already exists in the map, that image is
     * skipped rather than overwriting another one. Afterwards the grid is shown, the placeholder
     * is hidden and the preview touch handlers are rebound.
     */
    private void addImages(ArrayList<Image> images) {
        if (null == images) {
            return;
        }

        if (images.size() == 0) {
            return;
        }

        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if (image != null) {
                int randomNum = UUID.randomUUID().hashCode();
                if (imageMap.containsKey(randomNum)) {
                    continue;
                }

                AttachmentDTO dto = getAttachmentDTO(image);

                imageMap.put(randomNum, dto);
            }
        }

        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();

        mMediaTypeChooserView.setVisibility(View.GONE);

        refreshImageClick();
    }

    /**
     * If urlPath matches a URL, it becomes the content URL and image.uri is kept as the content
     * URI. Otherwise urlPath itself is stored as the content URI. The content type is always
     * IMAGE, even for a null image, which yields an otherwise empty DTO.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO dto = new AttachmentDTO();
        if (image != null) {
            String uri = image.urlPath;
            boolean isUrl = RegexUtils.isURL(uri);

            String fileName = image.fileName;
            if (isUrl) {
                dto.setContentUrl(uri);
                dto.setContentUri(image.uri);
            } else {
                dto.setContentUri(uri);
            }
            dto.setFileName(fileName);

            AttachmentUtils.setNeedCompress(dto, image.needCompress);
        }
        dto.setContentType(PostContentType.IMAGE.getCode());
        return dto;
    }

    private void updateLimitHint() {
        int count = mImageKeeperView.getRealMapSize();
        // Formats the current count and the limit, for example 3 and 9, into the form_count_limit
        // string.
        mCountLimitHint.setText(getContext().getString(R.string.form_count_limit, count, mAttachmentNumLimit));
    }

    @Override
    public View createView() {
        // The root is inflated against mParent without being attached, so it gets layout params
        // that getDefaultLayoutParams can read.
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.task_create_component_input_media, mParent, false);
        mCountLimitHint = (TextView)mRoot.findViewById(R.id.tv_count_limit);
        mTvTitle = (TextView)mRoot.findViewById(R.id.tv_title);
        mMediaTypeChooserView = (View)mRoot.findViewById(R.id.media_type_chooser);
        // Sizes the placeholder as one square grid cell.
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());

        mTvTitle.setText("\u56fe\u7247\u4e0a\u4f20");

        mImageKeeperView = (GridImageContainer)mRoot.findViewById(R.id.image_showcase);
        // The grid shares this map, and this object receives its change and add-slot callbacks.
        mImageKeeperView.setImageMap(imageMap, this);

        // Pre-fills the field from existing values. Each value's url goes into urlPath, so values
        // that hold a URL end up as content URLs.
        if (imageValues != null) {
            ArrayList<Image> images = new ArrayList<>();
            for (GeneralTaskImageValue value : imageValues) {
                Image image = new Image();
                image.fileName = value.getImageName();
                image.uri = value.getUri();
                image.urlPath = value.getUrl();
                images.add(image);
            }

            addImages(images);
        }

        updateLimitHint();
        initListeners();

        return mRoot;
    }

    /**
     * Splits the screen width, minus the root's margins and padding and three 4dp gaps, into four
     * equal cells. For example, with a 1080px display, no margin or padding, and 4dp equal to
     * 12px: 1080 - 12*3 = 1044, and 1044 / 4 = 261, giving a 261x261 cell.
     */
    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (mRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
        } else {
            marginLayoutParams = null;
        }
        int marginHorizontal = marginLayoutParams == null ? 0 : marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;

        final int THUMB_COUNT_PER_ROW = 4;
        int padding = StaticUtils.dpToPixel(4);
        int remainWidth = DensityUtils.displayWidth(getContext()) - marginHorizontal - mRoot.getPaddingLeft() - mRoot.getPaddingRight() - padding * (THUMB_COUNT_PER_ROW - 1);
        int actualWidth = remainWidth / THUMB_COUNT_PER_ROW;

        return new LinearLayout.LayoutParams(actualWidth, actualWidth);
    }

    private void initListeners() {
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);

        // The guard keeps a second createView from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        // Replaces imageMap with the grid's current map, so deletions made inside the grid show up
        // in the result.
        imageMap = mImageKeeperView.getRealImageMap();

        return new ArrayList<>(imageMap.values());
    }

    /**
     * Copies only the content URI and file name of each attachment. With no attachments it returns
     * an empty list, never null.
     */
    public List<GeneralTaskImageValue> getInput() {
        List<GeneralTaskImageValue> result = new ArrayList<>();
        List<AttachmentDTO> attachmentDTOS = getAttachments();

        if (CollectionUtils.isNotEmpty(attachmentDTOS)){
            for (AttachmentDTO dto : attachmentDTOS) {
                GeneralTaskImageValue value = new GeneralTaskImageValue();
                value.setUri(dto.getContentUri());
                value.setImageName(dto.getFileName());
                result.add(value);
            }
        }
        return result;
    }

    //取消图片event bus的接收
    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        if(event == null) return;

        ArrayList<Image> images;
        if(event.getImages() == null){
            images = new ArrayList<>();
        }else{
            images = event.getImages();
        }

        //传递的集合是否为空
        LinkedHashMap<Integer, AttachmentDTO> linkedHashMap = mImageKeeperView.getRealImageMap();
        int size = images.size();
        int key;

        linkedHashMap.clear();
        if(size > 0){
            //传递的集合不为空
            for(int i=0;i<size;i++){
                Image image = images.get(i);
                if (image != null) {
                    AttachmentDTO dto = getAttachmentDTO(image);
                    key = i;
                    linkedHashMap.put(key, dto);
                }
            }
            imageMap = linkedHashMap;
        }else{
            //传递的集合为空
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }

        mImageKeeperView.notifyImageChanged();
        updateLimitHint();
        refreshImageClick();
    }

    /**
     * Binds a touch handler to each thumbnail. Child i is assumed to show attachment i, so the
     * grid's children must follow the map's order.
     */
    public void refreshImageClick() {
        final ArrayList<AttachmentDTO> attachments = getAttachments();
        if (null == attachments || attachments.size() <= 0) return;

        int size = attachments.size();
        for (int i = 0; i < size; i++) {
            View childAt = mImageKeeperView.getChildAt(i);
            final int position = i;

            childAt.findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The list is rebuilt on each press, so the viewer sees the current
                    // attachments. For each one the content URL is preferred over the URI, and an
                    // attachment that has neither is left out.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ArrayList<AttachmentDTO> attachments = getAttachments();
                        int size = attachments.size();

                        ArrayList<Image> images = new ArrayList<Image>();

                        for (int i = 0; i < size; i++) {
                            AttachmentDTO dto = attachments.get(i);

                            String contentUri = dto.getContentUri();
                            String contentUrl = dto.getContentUrl();
                            String fileName = dto.getFileName();

                            Image image = new Image();
                            image.fileName = fileName;
                            image.uri = contentUri;
                            image.needCompress = AttachmentUtils.isNeedCompress(dto);

                            if (!TextUtils.isEmpty(contentUrl)) {
                                image.urlPath = contentUrl;
                                images.add(image);
                            } else if (!TextUtils.isEmpty(contentUri)) {
                                image.urlPath = contentUri;
                                images.add(image);
                            }
                        }

                        ImageViewerActivity.activeActivity(childAt.getContext(), images, position, 2);

                    }

                    // Consumes every touch event on the preview, not only ACTION_DOWN.
                    return true;
                }
            });
        }
    }
}
