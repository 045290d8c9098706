/*
 * Provides an image-attachment field for a post editor: a grid of thumbnails backed by mUrlList, a
 * list of AttachmentDTO records that the add, delete and draft paths update. Instances register
 * with the default EventBus in their constructors and unregister in destroy. An AddImageEvent
 * opens a bottom dialog offering album or camera; the choice checks runtime permission, limits the
 * request to the remaining slots, and launches a picker or camera activity for result.
 * onActivityResult turns the returned Image objects into AttachmentDTOs and posts a
 * TopicImageCountEvent with the new total. getView must run before the add, delete and dialog
 * paths, because they use the view, adapter and recycler it creates.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.editor.Adapter.EditImageAdapter;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.event.AddImageEvent;
import com.taltevo.android.forum.event.TopicImageCountEvent;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditNewImage extends EditView implements EditImageAdapter.OnItemClickListener, PermissionUtils.PermissionListener {
    public static final String TAG = EditNewImage.class.getName();

    public View view;
    public NestedRecyclerView mRecyclerView;
    public GridLayoutManager mGridLayoutManager;
    public EditImageAdapter mAdapter;
    /**
     * Set only by useDraft when the draft marks a link post; onItemClick then passes viewer type 0
     * instead of 2.
     */
    public boolean isLink = false;
    public BottomDialog mMediaBottomDialog;
    /**
     * Created along with the instance so the bottom dialog, which is built lazily, can take it as
     * its click handler.
     */
    public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ZLCAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    /**
     * Maximum number of attachments. The album and camera paths subtract the current count from
     * it: with 9 and 4 images held, the chooser is asked for 5 more, and with 9 held a toast shows
     * the limit instead.
     */
    public int mAttachmentNumLimit = 9;
    //默认图片横向个数
    public int mHorizontalCount = 3;
    //每个图片宽度
    public int mMaxWidth;
    /**
     * Item ids for the bottom dialog, matched in AttachMediaChoosenListener.onClick; the dialog is
     * built with the ALBUM and CAMERA items.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_AUDIO = 1;
    public static final int ATTACH_ALBUM = 2;
    //拍照的图片路径
    public String currentPicturePath;
    //重新赋值
    public List<AttachmentDTO> mUrlList = new ArrayList<>();
    public String mTagName;
    //是否为必填
    public boolean mIsRequire;

    /**
     * Registers with the default EventBus so onImageAddEvent and onImageDeleteEvent receive
     * events. The isRegistered check avoids a double-registration error, and destroy undoes the
     * registration. mTagName stays null with this constructor.
     */
    public EditNewImage(String tagName) {
        super(tagName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     *
     * @param tagName
     * @param isRequire 是否一定要有 输入
     */
    public EditNewImage(String tagName,boolean isRequire){
        super(tagName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mIsRequire = isRequire;
    }

    /**
     *
     * @param tagName 前缀
     * @param mTagName 临时存的uri的tag
     * @param isRequire 是否一定要有 输入
     */
    public EditNewImage(String tagName,String mTagName,boolean isRequire){
        super(tagName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only this constructor sets mTagName, which getTagName returns in place of the tagName
        // given to the superclass.
        this.mTagName = mTagName;
        this.mIsRequire = isRequire;
    }

    public void setRequire(boolean isRequire) {
        this.mIsRequire = isRequire;
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    /**
     * Returns mTagName rather than the superclass tagName, so the result is null unless the
     * three-argument constructor was used.
     */
    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is built once and cached; later calls return the same instance with its adapter
        // and list intact.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.post_editor_new_image, viewGroup, false);
        mRecyclerView = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        // Nested scrolling is turned off, so the grid does not take part in nested scrolling
        // inside the editor's scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mGridLayoutManager = new GridLayoutManager(view.getContext(), mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were disabled above so that setUrls refreshes do not cross-fade
        // thumbnails. The cell size is computed from the context and the column count, and the
        // same value is passed as both width and height, which gives square cells.
        mMaxWidth = EditViewUtils.getImageViewWidth(view.getContext(),mHorizontalCount);
        // The adapter receives the mUrlList instance itself; later changes are pushed to it again
        // through setUrls.
        mAdapter = new EditImageAdapter(mUrlList, mMaxWidth,mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public boolean checkValid() {
        // Only a required field can fail. A null or empty list shows a short toast and returns
        // false; an optional field always passes.
        if(mIsRequire){
            if (mUrlList == null || mUrlList.size() == 0) {
                ToastManager.showToastShort(ModuleApplication.getContext(), "请上传");
                return false;
            }
            return true;
        }else {
            return true;
        }
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty only when the view is visible and holds at least one attachment, so a
        // hidden field counts as empty even when it has images. The view must already be inflated.
        return (view.getVisibility() == View.VISIBLE && (mUrlList != null && !mUrlList.isEmpty()))?false:true;
    }

    public List<AttachmentDTO> getImages() {
        return mUrlList;
    }

    @Override
    public void destroy() {
        // Unregisters from EventBus so a discarded editor stops receiving add and delete events,
        // then lets the superclass finish its cleanup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if (requestCode == REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            // The chooser returns its selection under the files extra. addImages ignores a null or
            // empty list, but the count event is posted in either case.
            ArrayList<Image> images = data.getParcelableArrayListExtra("files");
            addImages(images);
            EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
        } else if (requestCode == REQUEST_CODE_ZLCAMERA) {
            if (data == null) {
                return;
            }
            // The camera activity sends back the output path it was given; that path is copied to
            // currentPicturePath and wrapped in a single Image.
            String outputPath = data.getStringExtra("output_path");
            currentPicturePath = outputPath;
            ArrayList<Image> images = new ArrayList<>();
            Image image = new Image(currentPicturePath);
            images.add(image);
            addImages(images);
            EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // This branch reads nothing from the Intent and relies on currentPicturePath having
            // been set before the capture was launched.
            ArrayList<Image> images = new ArrayList<>();
            Image image = new Image(currentPicturePath);
            images.add(image);
            addImages(images);
            EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
        }

    }

    /**
     * Appends one AttachmentDTO per non-null Image, skipping null entries, then hands the whole
     * list to the adapter and shows the grid. getView must have run first, because mAdapter and
     * mRecyclerView come from it.
     */
    public void addImages(ArrayList<Image> images) {
        if (images == null || images.size() == 0) {
            return;
        }

        int count = images.size();
        for (int i = 0; i < count; i++) {
            Image image = images.get(i);
            if (image != null) {
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                mUrlList.add(attachmentDTO);
            }
        }

        mAdapter.setUrls(mUrlList);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private int getImageCount() {
        return mUrlList == null ? 0 : mUrlList.size();
    }


    /**
     * Builds an IMAGE-typed attachment. If urlPath passes RegexUtils.isURL, it becomes contentUrl
     * and image.uri is kept as contentUri. Otherwise urlPath itself is stored as contentUri, so a
     * local file path from the camera ends up in contentUri. A null image still yields a DTO,
     * carrying only the content type.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if(image!= null){
            String url = image.urlPath;
            boolean isUrl = RegexUtils.isURL(url);
            String fileName = image.fileName;
            if (isUrl) {
                attachmentDTO.setContentUrl(url);
                attachmentDTO.setContentUri(image.uri);
            }else {
                attachmentDTO.setContentUri(url);
            }
            attachmentDTO.setFileName(fileName);
            // The compress flag is copied through AttachmentUtils, so it carries over into the DTO
            // and back into the Image in onItemClick.
            AttachmentUtils.setNeedCompress(attachmentDTO, image.needCompress);
        }
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        return  attachmentDTO;
    }

    @Override
    public String getString() {
        // Images have no text form here; the field's value is read through getImages instead.
        return "";
    }

    /**
     * Runs on the main thread. Every registered instance reacts to an AddImageEvent by showing its
     * own dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageAddEvent(final AddImageEvent event) {
        if (event == null)
            return;
        // The dialog is created on first use, with album listed before camera, and reused after
        // that.
        if(mMediaBottomDialog == null){
            //构造欲显示的布局项
            ArrayList<BottomDialogItem> itemList = new ArrayList<>();
            itemList.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            itemList.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mMediaBottomDialog = new BottomDialog(view.getContext(),itemList,mAttachMediaChoosenListener);
        }
        mMediaBottomDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(final DeleteImageEvent event) {
        if (event == null)
            return;
        // The event carries the images that remain after a deletion. The list is cleared and
        // rebuilt from them, skipping null images; a null list is treated as empty, which hides
        // the grid.
        ArrayList<Image> images = event.getImages() == null ? (new ArrayList<>()) : event.getImages();
        int size = images.size();
        mUrlList.clear();
        if (size > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                Image image = images.get(i);
                if (image != null) {
                    AttachmentDTO imageElement = getAttachmentDTO(image);
                    mUrlList.add(imageElement);
                }
            }
            mAdapter.setUrls(mUrlList);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        // The count event goes out on every delete, including when nothing remains and the count
        // is 0.
        EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
    }

    @Override
    public void useDraft(String mainKey, SparseArray<String> values) {
        // Draft data is applied only after getView has created the recycler. Entries are looked up
        // by the String hashCode of their keys, and the image key is suffixed with tagName so that
        // several image fields keep separate drafts.
        if (mRecyclerView != null) {
            if (tagName != null) {
                String linkImage = values.get(("cachemainkey_link_images" + tagName).hashCode());
                String link_state = values.get("cachemainkey_link_state".hashCode());
                String link = values.get("cachemainkey_linklink".hashCode());
                Type type = new TypeToken<List<AttachmentDTO>>() {
                }.getType();
                // The old list is cleared and then replaced by the parsed list, or by a new empty
                // list if parsing returns null. setUrls hands the new list object to the adapter,
                // replacing any images already shown.
                List<AttachmentDTO> imageElements = GsonHelper.fromJson(linkImage, type);
                mUrlList.clear();
                mUrlList = imageElements != null ? imageElements : new ArrayList<AttachmentDTO>();
                mAdapter.setUrls(mUrlList);

                // 链接帖子
                if (!Utils.isEmpty(link_state) && link_state.equals("2") && !Utils.isEmpty(link)) {
                    isLink = true;
                }
            }
        }
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void onItemClick(int position) {
        // Converts each attachment back into an Image for the viewer, preferring contentUrl over
        // contentUri as urlPath. An attachment with both values empty is left out of the list
        // passed to the viewer.
        List<AttachmentDTO> urls = mUrlList;
        int size = urls.size();
        ArrayList<Image> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AttachmentDTO attachmentDTO = urls.get(i);
            String uri = attachmentDTO.getContentUri();
            String url = attachmentDTO.getContentUrl();
            Image image = new Image();
            image.fileName = attachmentDTO.getFileName();
            image.uri = uri;
            image.needCompress = AttachmentUtils.isNeedCompress(attachmentDTO);
            if (!TextUtils.isEmpty(url)) {
                image.urlPath = url;
                items.add(image);
            } else if (!TextUtils.isEmpty(uri)) {
                image.urlPath = uri;
                items.add(image);
            }
        }
        // fromType is 0 for link posts and 2 otherwise; position is forwarded unchanged.
        int fromType = isLink ? 0 : 2;
        ImageViewerActivity.activeActivity(view.getContext(), items, position, fromType);
    }

    @Override
    public void onPermissionDenied(int permissionCode) {
        // The permission dialog needs an Activity, so nothing is shown when the view sits in any
        // other kind of context.
        if (view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (Activity) view.getContext(), permissionCode);
        }
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        // Runs after a permission requested by the dialog listener is granted. It works out the
        // remaining slots again instead of relying on the dialog's earlier check, then launches
        // the same chooser or camera flow.
        switch (permissionCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                //launch image chooser
                int requestNum = mAttachmentNumLimit - getImageCount();
                if (requestNum > 0) {
                    Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                    intent.putExtra("img_request_num", requestNum);
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                int cNum = mAttachmentNumLimit - getImageCount();
                if (cNum > 0) {
                    // A fresh output path is stored before launch so the camera result handling in
                    // onActivityResult can find the photo.
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),
                            ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", currentPicturePath);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
        }
    }

    /**
     * Handles dialog picks. Without the needed permission it requests it and returns, leaving the
     * launch to onPermissionGranted; with the permission, it opens the chooser or camera if fewer
     * than mAttachmentNumLimit attachments are held.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            String outputPath;
            // The count is taken once before the switch, and both branches compare it with the
            // limit.
            int cNum = getImageCount();
            switch (item.id){
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        // A permission request needs an Activity; in any other context the click
                        // does nothing.
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }
                        return;
                    }

                    if (cNum < mAttachmentNumLimit) {
                        Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                        intent.putExtra("img_request_num", mAttachmentNumLimit - cNum);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }
                        return;
                    }

                    if (cNum < mAttachmentNumLimit) {
                        outputPath = FileManager.createImagePath(view.getContext());
                        currentPicturePath = outputPath;
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(),
                                ZlCameraActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("output_path", currentPicturePath);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
            }
        }
    }

    /**
     * Exposes the AttachmentUtils compress flag of an attachment to callers.
     */
    public boolean isNeedCompress(AttachmentDTO attachmentDTO){
        return AttachmentUtils.isNeedCompress(attachmentDTO);
    }
}
