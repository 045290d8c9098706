/*
 * Lets the user attach either a set of images or one recorded audio clip to a post, shows what is
 * attached, and turns it into JSON. A tap on the chooser or the grid's add cell opens a bottom
 * dialog. AttachMediaChoosenListener then checks the needed permission and either asks for it,
 * resuming in onPermissionGranted, or starts the camera, the album chooser or the recorder.
 * Results come back through onActivityResult and onRecordDone into addImages and setAudio. Those
 * set mMediaFileType, which updateUi and getAttachments switch on. imageMap is shared with the
 * GridImageContainer, and deletions made in the image viewer return as EventBus events. getView
 * must run before any method that touches the views.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.RecordBottomDialog;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the grid's change and add-click callback and as the receiver of permission results, so
 * all three flows end in the same mode and map state.
 */
public class EditAttachments extends EditView implements GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener {
    
    private static final String TAG = EditAttachments.class.getName();
    /**
     * Item ids for the bottom dialogs, matched again in AttachMediaChoosenListener.onClick.
     */
    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_AUDIO = 1;
    private static final int ATTACH_ALBUM = 2;
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    /**
     * Set just before the camera is launched and read back when the REQUEST_CODE_CAMERA result
     * arrives, so it must survive until onActivityResult.
     */
    private String currentPicturePath;
    private LinearLayout mLinearTitle;
    private TextView mTvTitle;
    private TextView mTvIsImportant;
    private TextView mTvHint;
    private LinearLayout layoutAudioEditor;
    private TextView tvAudio;
    private View view;
    /**
     * Read only in getView, so changing it after the view is inflated has no effect.
     */
    private boolean mTitleVisible = false;
    private boolean mIsRequire;
    private String mTagName;
    
    /**
     * Distinguishes the two activity results in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 1;
    /**
     * Extra read from the album result; when absent, compression stays on (true).
     */
    private static final String KEY_NEED_COMPRESS = "need_compress";
    private GridImageContainer mImageKeeperView;
    private View mMediaTypeChooserView;
    private View mMediaShowcaseView;
    private boolean mAudioEnable = false;
    private BottomDialog mPicBottomDialog;
    private BottomDialog mMediaBottomDialog;
    /**
     * Current mode code: TEXT means nothing is attached, IMAGE means grid images, AUDIO means
     * mAudio; updateUi and getAttachments both switch on it.
     */
    private String mMediaFileType = PostContentType.TEXT.getCode();
    /**
     * The single audio attachment; a new recording replaces it.
     */
    private AttachmentDTO mAudio;
    /**
     * Insertion-ordered image attachments, handed to the grid in getView; getAttachments later
     * points this field at the grid's own real map.
     */
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    /**
     * Copied onto image attachments only when non-empty; audio always receives it.
     */
    private String metaData = "";
    /**
     * Maximum image count, checked before each launch and reduced by the current count to get the
     * album request size.
     */
    private int mAttachmentNumLimit = 9;
    private long mFileSizeLimit = Integer.MAX_VALUE;
    private PlayVoice mPlayVoice;
    // The editor that last opened the image viewer; only it applies delete events.
    private static EditAttachments sViewerOwner;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.media_type_chooser:
                    mTvTitle.requestFocus();
                    // The dialog is built once on the first click, so setAudioEnable must be
                    // called before then; later changes do not alter the items.
                    if(mMediaBottomDialog == null){
                        List<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
                        bottomDialogItemList.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                        bottomDialogItemList.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                        if (mAudioEnable) {
                            bottomDialogItemList.add(new BottomDialogItem(ATTACH_AUDIO, R.string.media_type_audio));
                        }
                        mMediaBottomDialog = new BottomDialog(view.getContext(), bottomDialogItemList, mAttachMediaChoosenListener);
                    }

                    mMediaBottomDialog.show();
                    break;
                // Removing the audio stops any playback first, then returns to TEXT so updateUi
                // shows the chooser again.
                case R.id.audio_showcase_clear:
                    if (mPlayVoice != null) {
                        mPlayVoice.stopPlay();
                    }
                    mAudio = null;
                    mMediaFileType = PostContentType.TEXT.getCode();
                    updateUi();
                    break;
                case R.id.audio_showcase_control:
                    // The control's selected state marks playback: it is set only when play
                    // reports success, and the voice listener's onStop clears it.
                    if (mAudio != null && mPlayVoice != null) {
                        tvAudio.setSelected(false);
                        boolean selected = mPlayVoice.play(mAudio.getContentUri(), view, mVoiceStatusChangedListener);
                        if(selected) {
                            tvAudio.setSelected(true);
                        } else {
                            tvAudio.setSelected(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Overwritten by each album result; camera shots leave it as it was.
     */
    private boolean needCompress = true;
    /**
     * When a recording finishes, setAudio switches to AUDIO mode and clears the images, then
     * updateUi shows the audio row.
     */
    private RecordBottomDialog.OnRecodeDone mRecordStateListener = new RecordBottomDialog.OnRecodeDone() {
        @Override
        public void onRecordDone(String path) {
            EditAttachments.this.setAudio(path);
            EditAttachments.this.updateUi();
        }
    };

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice;
     * every constructor does the same.
     */
    public EditAttachments(String key) {
        super(key);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public EditAttachments(String key, boolean enable) {
        super(key);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTitleVisible = enable;
    }

    public EditAttachments(String key, boolean mTitleVisible, boolean mIsRequire) {
        super(key);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTitleVisible = mTitleVisible;
        this.mIsRequire = mIsRequire;
    }

    public EditAttachments(String key, String mTagName, boolean mTitleVisible, boolean mIsRequire) {
        super(key);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTagName = mTagName;
        this.mTitleVisible = mTitleVisible;
        this.mIsRequire = mIsRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Returns the cached view so the widgets are inflated and wired only once per editor.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.post_editor_attachments, container, false);
        mLinearTitle = (LinearLayout) view.findViewById(R.id.linear_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
        mMediaTypeChooserView = view.findViewById(R.id.media_type_chooser);
        // Sizes the chooser like one photo cell so it lines up with the grid.
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());
        mMediaShowcaseView = view.findViewById(R.id.layout_media_showcase);
        mImageKeeperView = (GridImageContainer) view.findViewById(R.id.image_showcase);
        // The grid reads and edits this same map instance and reports changes back through this
        // object's callbacks.
        mImageKeeperView.setImageMap(imageMap, this);
        layoutAudioEditor = (LinearLayout) view.findViewById(R.id.audio_showcase);
        tvAudio = (TextView) view.findViewById(R.id.audio_showcase_control);

        mLinearTitle.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);

        setOnClickListener(R.id.media_type_chooser);
        setOnClickListener(R.id.audio_showcase_clear);
        setOnClickListener(R.id.audio_showcase_control);

        return view;
    }

    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        // Four cells per row after a 16dp edge and four 10dp gaps; e.g. a 1080px width at density
        // 3 gives (1080 - 48 - 4*30) / 4 = 228px per side.
        int photoSize = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(16) - 4 * StaticUtils.dpToPixel(10)) / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoSize, photoSize);
        layoutParams.setMargins(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10));
        return layoutParams;
    }

    private void setOnClickListener(@IdRes int id) {
        // Every click goes through the same listener, which dispatches on the view id.
        view.findViewById(id).setOnClickListener(mMildClickListener);
    }

    @Override
    public void destroy() {
        // Unregistering stops delete events for a discarded editor, and clearing the static owner
        // drops the reference to this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sViewerOwner == this) {
            sViewerOwner = null;
        }
        imageMap.clear();
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.destroy();
    }

    @Override
    public void onInterrupt() {
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.onInterrupt();
    }

    @Override
    public boolean checkValid() {
        // Only the image map is checked, so an attached audio clip does not meet the requirement;
        // the toast text is a fixed prefix followed by the title.
        if (mIsRequire && (imageMap == null || imageMap.isEmpty()) ) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "请上传" + mTvTitle.getText());
            return false;
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        // A hidden section counts as empty whatever it holds; this needs getView to have run,
        // since it reads view.
        return view.getVisibility() != View.VISIBLE || imageMap == null || imageMap.isEmpty();
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public EditAttachments setAudioEnable(boolean audioEnable) {
        this.mAudioEnable = audioEnable;

        return this;
    }

    /**
     * 删除图片事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent deleteImageEvent){
        // Every registered editor receives each delete event, so only the instance that last
        // opened the viewer applies it.
        if (deleteImageEvent == null || sViewerOwner != this) {
            return;
        }

        // A null image list is treated as empty, which clears all images.
        ArrayList<Image> imgs =  null;
        if (deleteImageEvent.getImages() == null) {
            imgs = new ArrayList<>();
        } else {
            imgs = deleteImageEvent.getImages();
        }
        // Rebuilds the grid's real map from the viewer's remaining images, keyed by list index;
        // null entries are skipped, so e.g. [a, null, c] gives keys 0 and 2.
        LinkedHashMap<Integer,AttachmentDTO> mapDtos = mImageKeeperView.getRealImageMap();

        int size = imgs.size();
        mapDtos.clear();
        if (size > 0) {
            for (int index = 0; index < size; index++) {
                Image image = imgs.get(index);
                if (image != null) {
                    AttachmentDTO attachment = getAttachmentDTO(image);
                    mapDtos.put(index, attachment);
                }
            }
        } else {
            // With no images left, shows the chooser again and hides the showcase.
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mMediaShowcaseView.setVisibility(View.GONE);
        }
        mImageKeeperView.notifyImageChanged();

        // The grid children changed, so touch listeners are attached again with the new positions.
        refreshImageClick();
    }

    /**
     * 是否压缩图片
     */
    public boolean isNeedCompress() {
        return needCompress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the attachments stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA: // 拍照
                    ArrayList<Image> images = new ArrayList<>();
                    // The camera wrote its photo to the path recorded before launch; no data is
                    // read from the intent.
                    images.add(new Image(currentPicturePath));
                    addImages(images);
                    break;
                case REQUEST_CODE_ALBUM:  // 从相册获取
                    if (data != null) {
                        // The chooser returns the picked images under "files"; addImages ignores a
                        // null or empty list.
                        ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("files");
                        needCompress = data.getBooleanExtra(KEY_NEED_COMPRESS, true);
                        addImages(selectedImages);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected void addImages(ArrayList<Image> images) {
        // Empty input leaves the mode unchanged, so cancelling a pick does not switch to IMAGE.
        if (images == null || images.size() == 0) {
            return;
        }

        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if (image == null)
                continue;
            // Each image gets a random int key; if the key is already in the map, that image is
            // not added.
            int key = UUID.randomUUID().hashCode();
            if (!imageMap.containsKey(key)) {
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                imageMap.put(key, attachmentDTO);
            }
        }
        // The order matters: set the mode, show the grid, let it rebuild its children, and only
        // then attach touch listeners to those children.
        mMediaFileType = PostContentType.IMAGE.getCode();
        updateUi();
        mImageKeeperView.notifyImageChanged();

        refreshImageClick();
    }

    /**
     * Builds an image attachment from a viewer or chooser image: a URL path goes to contentUrl
     * with image.uri kept as contentUri, and a local path goes to contentUri. A null image still
     * yields a DTO holding only the type and metadata.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachment = new AttachmentDTO();
        if (image != null) {

            String imagePath = image.urlPath;
            boolean isUrlPath = RegexUtils.isURL(imagePath);
            String fileName = image.fileName;
            if (isUrlPath) {
                attachment.setContentUrl(imagePath);
                attachment.setContentUri(image.uri);
            } else {
                attachment.setContentUri(imagePath);
            }
            attachment.setFileName(fileName);
        }
        attachment.setContentType(PostContentType.IMAGE.getCode());
        // An empty metadata string leaves the DTO's metadata unset.
        if (!TextUtils.isEmpty(metaData)) {
            attachment.setMetadata(metaData);
        }
        return attachment;
    }

    /**
     * Attaches one touch listener per attachment to the preview inside grid child i, so the grid's
     * first children must match the attachments in order. getAttachments returns null in TEXT
     * mode, which ends it early.
     */
    private void refreshImageClick(){
        ArrayList<AttachmentDTO> attachmentDTOs = getAttachments();
        if (attachmentDTOs == null || attachmentDTOs.size() <= 0) {
            return;
        }
        int size = attachmentDTOs.size();
        for (int i = 0; i < size; i++) {
            final int position = i;
            View childView = mImageKeeperView.getChildAt(i);
            childView.findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The viewer opens on the first touch; returning true consumes every event on
                    // the preview.
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            // The list is rebuilt at touch time so it reflects images added or
                            // removed after the listener was set.
                            ArrayList<AttachmentDTO> attachmentDTOList = getAttachments();
                            int sizeImage = attachmentDTOList.size();
                            ArrayList<Image> mImages = new ArrayList<>();
                            for (int j = 0; j < sizeImage; j++) {
                                AttachmentDTO attachmentDTO = attachmentDTOList.get(j);
                                String imagePath = attachmentDTO.getContentUri();
                                String imageUrl = attachmentDTO.getContentUrl();
                                String fileName = attachmentDTO.getFileName();

                                Image image = new Image();
                                image.fileName = fileName;
                                image.uri = imagePath;

                                // The remote URL is preferred as the viewer path, then the local
                                // URI; attachments with neither are left out of the list.
                                if(!TextUtils.isEmpty(imageUrl)) {
                                    image.urlPath = imageUrl;
                                    mImages.add(image);
                                } else if(!TextUtils.isEmpty(imagePath)) {
                                    image.urlPath = imagePath;
                                    mImages.add(image);
                                }
                            }
                            // Recorded before launching so that delete events from this viewer are
                            // applied by this editor only.
                            sViewerOwner = EditAttachments.this;
                            ImageViewerActivity.activeActivity(view.getContext(), mImages, position, 2);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * TEXT shows only the chooser and returns early. IMAGE and AUDIO pick which showcase row is
     * visible, then hide the chooser and show the showcase. Any other code throws with a localized
     * message.
     */
    private void updateUi() {
        switch (PostContentType.fromCode(mMediaFileType)) {
            case TEXT:
                mMediaTypeChooserView.setVisibility(View.VISIBLE);
                mMediaShowcaseView.setVisibility(View.GONE);
                return;
            case IMAGE:
                mImageKeeperView.setVisibility(View.VISIBLE);
                layoutAudioEditor.setVisibility(View.GONE);
                break;
            case AUDIO:
                mImageKeeperView.setVisibility(View.GONE);
                layoutAudioEditor.setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException(view.getContext().getString(R.string.media_type_unsupported, mMediaFileType));
        }
        mMediaTypeChooserView.setVisibility(View.GONE);
        mMediaShowcaseView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置图片附件列表
     */
    public void setAttachmentList(List<AttachmentDTO> links) {
        // A null list keeps the current images. A non-null list replaces them, and each DTO is
        // changed in place to the IMAGE type and given random keys.
        if(links != null) {
            imageMap.clear();

            for (AttachmentDTO l : links) {
                l.setContentType(PostContentType.IMAGE.getCode());
                if (!TextUtils.isEmpty(metaData)) {
                    l.setMetadata(metaData);
                }
                imageMap.put(UUID.randomUUID().hashCode(), l);
            }

            // An empty list means nothing is attached, so the mode goes back to TEXT.
            if(imageMap.size() == 0) {
                mMediaFileType = PostContentType.TEXT.getCode();
            } else {
                mMediaFileType = PostContentType.IMAGE.getCode();
            }
            updateUi();
            mImageKeeperView.notifyImageChanged();

            refreshImageClick();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.d("aaa", EditAttachments.class.getSimpleName());
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                int num = getImageCount();
                if (num < mAttachmentNumLimit) {
                    Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                    // The chooser is asked only for the remaining slots; e.g. a limit of 9 with 3
                    // images requests 6.
                    intent.putExtra("img_request_num", mAttachmentNumLimit - num);
                    startActivityForResult(intent, REQUEST_CODE_ALBUM); // 从相册获取
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                int num1 = getImageCount();
                if (num1 < mAttachmentNumLimit) {
                    // A fresh file path per shot, exposed to the camera app through
                    // FileProviderUtil as the output target.
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                    startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA); // 拍照
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO:
                if (mPlayVoice == null) {
                    // The player is obtained from the app the first time it is needed and then
                    // reused for recording and playback.
                    mPlayVoice = TaltevoApp.getPlayVoice();
                }
                new RecordBottomDialog(view.getContext(), mPlayVoice, mRecordStateListener).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The explanation dialog needs an Activity, so with any other context a denial is silent.
        if (view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog((Activity) view.getContext(), requestCode);
        }
    }

    private int getImageCount(){
        // Before getView the grid does not exist, so the count is 0.
        if (mImageKeeperView == null) {
            return 0;
        }

        // Counts the grid's real map, which can differ from the imageMap field until
        // getAttachments syncs them.
        return mImageKeeperView.getRealMapSize();
    }

    private void setAudio(String audioPath) {
        // Images and audio are exclusive: a recording replaces any previous clip and clears all
        // images. Metadata is set even when empty.
        mAudio = null;
        mAudio = new AttachmentDTO();
        mAudio.setContentUri(audioPath);
        mAudio.setContentType(PostContentType.AUDIO.getCode());
        mAudio.setMetadata(metaData);
        mMediaFileType = PostContentType.AUDIO.getCode();
        imageMap.clear();
        mImageKeeperView.notifyImageChanged();
    }

    @Override
    public void onImageKeeperChanged() {
       // Called by the grid after a change; when the last image is gone and there is no audio, the
       // section returns to the chooser.
       if(getImageCount() == 0 && mAudio == null) {
           mMediaFileType = PostContentType.TEXT.getCode();
           updateUi();
       }
    }

    @Override
    public void onImageKeeperAddClicked() {
        // The add cell offers only album and camera, never audio, and its dialog is built once and
        // reused.
        if(mPicBottomDialog == null){
            List<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
            bottomDialogItemList.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            bottomDialogItemList.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(view.getContext(), bottomDialogItemList, mAttachMediaChoosenListener);
        }

        mPicBottomDialog.show();
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String prefix, SparseArray<String> sparseArray) {

    }

    /**
     * In IMAGE mode the field is repointed to the grid's real map so both share the current
     * images. AUDIO gives a one-element list. TEXT gives null, which callers must handle.
     */
    public ArrayList<AttachmentDTO> getAttachments() {
        List<AttachmentDTO> attachments = null;
        switch (PostContentType.fromCode(mMediaFileType)) {
            case IMAGE:
                imageMap = mImageKeeperView.getRealImageMap();
                attachments = new ArrayList<>(imageMap.values());
                break;
            case AUDIO:
                attachments = new ArrayList<>();
                attachments.add(mAudio);
                break;
            default:
                break;
        }
        return (ArrayList<AttachmentDTO>) attachments;
    }

    /**
     * For each choice it checks the permission first; if missing, it requests it (only from an
     * Activity) and stops, and onPermissionGranted carries on once it is granted.
     */
    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener{
        @Override
        public void onClick(BottomDialogItem item) {
            // The count is read once per click, before any branch launches anything.
            int num = getImageCount();
            switch (item.id) {
                case ATTACH_CAMERA:
                    if(!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }
                        break;
                    }

                    if (num < mAttachmentNumLimit) {
                        currentPicturePath = FileManager.createImagePath(view.getContext());
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(view.getContext(), currentPicturePath));
                        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA); // 拍照
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_ALBUM:
                    if(!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }
                        break;
                    }

                    if (num < mAttachmentNumLimit) {
                        Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                        intent.putExtra("img_request_num", mAttachmentNumLimit - num);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM); // 从相册获取
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_AUDIO:
                    if(!PermissionUtils.hasPermissionForAudio(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_AUDIO, PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO);
                        }
                        break;
                    }
                    if (mPlayVoice == null) {
                        mPlayVoice = TaltevoApp.getPlayVoice();
                    }
                    new RecordBottomDialog(view.getContext(), mPlayVoice, mRecordStateListener).show();
                    break;
                default:
                    break;
            }
        }
    }

    public void setTitle(CharSequence title) {
        // Needs getView to have run, since mTvTitle is found there; the same holds for the other
        // view setters.
        mTvTitle.setText(title);
    }

    public void setTitle(@StringRes int stringRes) {
        mTvTitle.setText(TaltevoApp.getContext().getResources().getText(stringRes));
    }

    public void setHint(String hint) {
        // The hint row is hidden whenever Utils.isNullString treats the hint as null.
        mTvHint.setVisibility(Utils.isNullString(hint) ? View.GONE : View.VISIBLE);
        mTvHint.setText(hint);
    }

    public void setMetaData(String metaData) {
        // Null is stored as an empty string, so the later TextUtils.isEmpty checks skip image
        // metadata.
        this.metaData = metaData == null ? "" : metaData;
    }

    public void setFileSizeLimit(long sizeLimit) {
        this.mFileSizeLimit = sizeLimit;
    }

    public void setAttachmentNumLimit(int attachmentNumLimit) {
        this.mAttachmentNumLimit = attachmentNumLimit;
        // Also pushed to the grid, so this must follow getView.
        mImageKeeperView.setMediaLimit(mAttachmentNumLimit);
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean require) {
        this.mIsRequire = require;
    }

    /**
     * Resets the play control when playback stops, so the selected state set on play does not stay
     * on.
     */
    private PlayVoice.OnVoiceStatusChanged mVoiceStatusChangedListener = new PlayVoice.OnVoiceStatusChanged() {
        @Override
        public void onPrepare(int status) {

        }

        @Override
        public void onStop() {
            tvAudio.setSelected(false);
        }
    };

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    @Override
    public String getString() {
        // Serializes the current attachments with Gson; in TEXT mode a null list is passed.
        List<AttachmentDTO> attachments = getAttachments();
        return GsonHelper.toJson(attachments);
    }
}
