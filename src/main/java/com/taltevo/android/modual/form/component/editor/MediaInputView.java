/*
 * Binds one image-attachment field of a form: it builds the field's layout, shows chosen pictures
 * in a grid, and turns them into the field's JSON value. Pictures come from an album chooser or
 * camera screen, reached from a bottom dialog, after any needed permission is granted. Each
 * picture becomes an AttachmentDTO in an insertion-ordered map that this class shares with the
 * GridImageContainer. When a picture is tapped, the image viewer opens and this field is recorded
 * as its owner. A later DeleteImageEvent then replaces the field's pictures with the images the
 * event carries, and each count change posts FormInputUpdateEvent.
 */
package com.taltevo.android.modual.form.component.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormImageDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps images in the grid's map and reports changes back through the OnImageKeeperChanged
 * callbacks; permission results arrive through PermissionListener.
 */
public class MediaInputView extends BaseComponent implements
		GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener {
	// bottomDialog options
	public static final int ATTACH_CAMERA = 0;
	/**
	 * These ids go into BottomDialogItem and come back as data.id in
	 * AttachMediaChoosenListener.onClick; they are separate from the request codes below.
	 */
	public static final int ATTACH_ALBUM = 1;

	// startActivity request codes
	public static final int REQUEST_CODE_CAMERA = 0; // 拍照
	/**
	 * The camera is launched with the literal 1, which equals this code, so its result is handled
	 * by the REQUEST_CODE_ZLCAMERA case.
	 */
	public static final int REQUEST_CODE_ZLCAMERA = 1; // 拍照
	/**
	 * Also used as the permission request code for storage, so onPermissionGranted receives the
	 * album case under this value.
	 */
	public static final int REQUEST_CODE_ALBUM = 2; // 相册

	public View mRoot;
	public TextView mTvTitle;
	public View mMediaTypeChooserView;

	/**
	 * Default of 9, replaced in createView by limitCount from the field's extra JSON when that
	 * value is present.
	 */
	public int mAttachmentNumLimit = 9; // 表单的图片的限制数目
	/**
	 * Sent to the album chooser as "img_size_limit"; stays at Integer.MAX_VALUE unless
	 * limitPerSize is set in the field's extra JSON.
	 */
	public int mLimitPerSize = Integer.MAX_VALUE; // 单张图片的最在限制

	/**
	 * Starts as TEXT, so getAttachments returns null and the field counts as empty until addImages
	 * switches it to IMAGE.
	 */
	public String mMediaFileType = PostContentType.TEXT.getCode();

	public TextView mTvFieldDesc;

	public TextView mCountLimitHint;

	public BottomDialog mMediaBottomDialog;

	public AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

	/**
	 * Insertion order is the display order. After createView the grid holds this map, and
	 * getAttachments and onImageDeleteEvent rebind this field to the grid's own map.
	 */
	public LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();


	/**
	 * Set to a fresh path before the camera is launched, then replaced by the "output_path" the
	 * camera returns.
	 */
	public String currentPicturePath;

	public GridImageContainer mImageKeeperView;
	public BottomDialog mPicBottomDialog;

	// The field whose images were last opened in the image viewer.
	private static MediaInputView sViewerOwner;


	public MediaInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
		super(context, formLayoutController, formFieldDTO);
	}

	private int getImageCount() {
		// Null-safe because the permission and dialog callbacks can read the count before
		// createView has built the grid.
		return mImageKeeperView == null ? 0 : mImageKeeperView.getRealMapSize();
	}

	@Override
	public CheckResult checkInput(boolean showHint) {
		// A required field with no pictures fails here and never reaches the base check; the
		// message names the field.
		if (mIsRequire && isInputEmpty()) {
			return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
		}
		return super.checkInput(showHint);
	}

	@Override
	public GeneralFormFieldDTO getInput() {
		PostGeneralFormImageValue fieldValue = new PostGeneralFormImageValue();

		List<PostGeneralFormImageValueItem> items = new ArrayList<>();

		// Called first so that imageMap is synced with the grid before isInputEmpty reads it.
		List<AttachmentDTO> attachmentDTOS = getAttachments();

		if (!isInputEmpty()) {
			for (AttachmentDTO attachmentDTO : attachmentDTOS) {
				if (attachmentDTO == null) {
					continue;
				}
				PostGeneralFormImageValueItem item = new PostGeneralFormImageValueItem();
				item.setFileName(attachmentDTO.getFileName());
				Image image = convertToImage(attachmentDTO);
				// convertToImage puts the content URI into urlPath, so each attachment is looked
				// up in the controller's map by that URI.
				UploadedUri uploadedUri = (UploadedUri) mFormLayoutController.getAttachmentUriUrlMaps().get(image.urlPath);
				item.setUri(uploadedUri == null ? attachmentDTO.getContentUri() : uploadedUri.getUri());
				// The URL comes from the uploaded entry if there is one, otherwise from
				// contentUrl, and falls back to contentUri when contentUrl is null.
				item.setUrl(uploadedUri == null ? (attachmentDTO.getContentUrl() == null ? attachmentDTO.getContentUri(): attachmentDTO.getContentUrl()) : uploadedUri.getUrl());
				item.setUploadTime(DateUtils.getCurrentDate().getTime());
				items.add(item);
			}
		}

		fieldValue.setFiles(items);
		// With no pictures the value is cleared to null instead of storing JSON with an empty
		// files list.
		if (CollectionUtils.isEmpty(items)) {
			mFormFieldDTO.setFieldValue(null);
		} else {
			mFormFieldDTO.setFieldValue(GsonHelper.toJson(fieldValue));
		}

		return mFormFieldDTO;
	}

	@Override
	public List<Image> getWaitingUploadImages() {
		List<AttachmentDTO> attachmentDTOS = getAttachments();
		if(CollectionUtils.isNotEmpty(attachmentDTOS)) {
			List<Image> imageList  = new ArrayList<>();
			for (AttachmentDTO attachmentDTO : attachmentDTOS) {
				if(attachmentDTO != null && !attachmentDTO.getContentUri().startsWith("cs://")) {
					imageList.add(convertToImage(attachmentDTO));
				}
			}
			return imageList;
		}
		// Reached when the field type is still TEXT (null list) or no pictures remain.
		return super.getWaitingUploadImages();
	}

	@Override
	public boolean isInputEmpty() {
		return CollectionUtils.isEmpty(getAttachments());
	}

	@Override
	public View createView() {
		View contentView = mLayoutInflator.inflate(R.layout.form_component_input_media, null, false);
		// Only one of the two stubs is inflated, so mRoot and every view found below come from the
		// layout chosen by mIsVerticalMode.
		if (mIsVerticalMode) {
			ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.viewstub_vertical);
			mRoot = viewStub.inflate();
		} else {
			ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.viewstub_horizontal);
			mRoot = viewStub.inflate();
		}

		mCountLimitHint = (TextView) mRoot.findViewById(R.id.tv_count_limit);
		mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);

		mMediaTypeChooserView = mRoot.findViewById(R.id.media_type_chooser);
		mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());

		FormUtils.formatTitle(mTvTitle, mFormFieldDTO.getFieldName(), mIsRequire);

		mImageKeeperView = (GridImageContainer) mRoot.findViewById(R.id.image_showcase);
		// The grid takes this very map and this listener, so additions made to imageMap appear
		// after notifyImageChanged.
		mImageKeeperView.setImageMap(imageMap, this);

		// 有可能已经进行了编辑工作,因此需要从编辑那里拉取到值,然后进行初始化
		GeneralFormImageDTO generalFormImageDTO = null;

		try {
			// Any failure here, including a null result that makes the limit getters throw, is
			// caught and leaves the defaults of 9 and Integer.MAX_VALUE in place.
			generalFormImageDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormImageDTO.class);
			if (generalFormImageDTO.getLimitCount() != null) {
				mAttachmentNumLimit = generalFormImageDTO.getLimitCount();
			}
			if (generalFormImageDTO.getLimitPerSize() != null) {
				mLimitPerSize = generalFormImageDTO.getLimitPerSize();
			}
		} catch (Exception e) {
			// fall back to an empty config below
		}
		if (generalFormImageDTO == null) {
			generalFormImageDTO = new GeneralFormImageDTO();
		}

		// Must run after the extra is parsed so the grid uses the configured count instead of the
		// default.
		mImageKeeperView.setMediaLimit(mAttachmentNumLimit);

		mTvFieldDesc = (TextView) mRoot.findViewById(R.id.tv_field_desc);
		mTvFieldDesc.setVisibility(View.GONE);

		if (generalFormImageDTO.getDescription() != null) {
			// A description made only of spaces keeps the view hidden.
			if (!TextUtils.isEmpty(generalFormImageDTO.getDescription().trim())) {
				mTvFieldDesc.setText(generalFormImageDTO.getDescription());
				mTvFieldDesc.setVisibility(View.VISIBLE);
			}
		}

		PostGeneralFormImageValue fieldValue = null;
		try {
			// Restores pictures saved earlier: each file's url becomes urlPath and its uri is
			// kept. For an http URL, getAttachmentDTO later puts that URL in contentUrl and the
			// uri in contentUri. Parse errors leave the field empty.
			fieldValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormImageValue.class);
			if (fieldValue != null) {
				List<PostGeneralFormImageValueItem> files = fieldValue.getFiles();
				if (files != null) {
					ArrayList<Image> images = new ArrayList<>();
					for (PostGeneralFormImageValueItem file : files) {
						Image image = new Image();
						image.fileName = file.getFileName();
						image.uri = file.getUri();
						image.urlPath = file.getUrl();
						images.add(image);
					}
					addImages(images);
				}
			}
		} catch (Exception e) {

		}

		// Called after the restore so the hint shows the real count, and the listeners are set
		// last.
		updateLimitHint();
		initListeners();

		return contentView;
	}

	/**
	 * Opens the same album/camera dialog as onImageKeeperAddClicked, but keeps its own dialog
	 * instance. The dialog is created on the first tap and reused after that.
	 */
	public MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			if (v.getId() == R.id.media_type_chooser) {
				//清除editText焦点
				mTvTitle.requestFocus();

				if (mMediaBottomDialog == null) {
					ArrayList<BottomDialogItem> data = new ArrayList<>();
					data.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
					data.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
					mMediaBottomDialog = new BottomDialog(mContext, data, mAttachMediaChoosenListener);
				}
				mMediaBottomDialog.show();
			}
		}
	};

	/**
	 * Sizes the add button as one cell of a four-column square grid. For example, a display width
	 * of 1080 with no margins and 32px padding on each side gives a width of 1016. At 3x density
	 * the three 4dp gaps take 36px, so each cell is (1016-36)/4 = 245px square.
	 */
	private LinearLayout.LayoutParams getDefaultLayoutParams() {
		final ViewGroup.MarginLayoutParams progressLayoutParams;
		if (mRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			progressLayoutParams = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
		} else {
			progressLayoutParams = null;
		}

		int margin = 0;
		if (progressLayoutParams == null) {
			margin = 0;
		} else {
			margin = progressLayoutParams.leftMargin + progressLayoutParams.rightMargin;
		}

		int displayWidth = DensityUtils.displayWidth(mContext);
		int paddingLeft = mRoot.getPaddingLeft();
		int paddingRight = mRoot.getPaddingRight();
		int width = displayWidth - margin - paddingLeft - paddingRight;
		int itemWidth = (width - 3 * StaticUtils.dpToPixel(4)) / 4;
		int itemHeight = itemWidth;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		layoutParams.topMargin = DensityUtils.dp2px(mContext, 12);
		return layoutParams;
	}

	private void initListeners() {
		// 列表项回调点击
		mMediaTypeChooserView.setOnClickListener(mMildClickListener);
		// EventBus refuses a second registration of the same subscriber, so this check lets
		// initListeners run more than once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
		private AttachMediaChoosenListener() {
		}

		@Override
		public void onClick(BottomDialogItem data) {
			// 针对选择的类型，打开对应的选择器
			int key = data.id;
			// The count is read once per tap, and the chooser is asked for only the remaining
			// slots. For example, 3 pictures with a limit of 9 requests 6.
			int count = getImageCount();
			switch (key) {
				case ATTACH_CAMERA:
					// 拍照
					if (!PermissionUtils.hasPermissionForCamera(mContext)) {
						// the grant is handled in onPermissionGranted
						requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA, PermissionUtils.PERMISSION_CAMERA);
					} else {
						if (count < mAttachmentNumLimit) {
							currentPicturePath = FileManager.createImagePath(mContext);
							Intent intent = new Intent();
							intent.setClass(mContext, ZlCameraActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("output_path", currentPicturePath);
							intent.putExtras(bundle);
							// Request code 1 is REQUEST_CODE_ZLCAMERA, so the photo path is read
							// back from the result's "output_path" extra.
							startActivityForResult(intent, 1);
							//zlCamera camera
						} else {
							ToastManager.showToastShort(mContext, mContext.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
						}
					}
					break;
				case ATTACH_ALBUM:
					// 相册
					if (!PermissionUtils.hasPermissionForStorage(mContext)) {
						requestPermissions(REQUEST_CODE_ALBUM, PermissionUtils.PERMISSION_STORAGE);
					} else {
						if (count < mAttachmentNumLimit) {
							Intent intent = new Intent(mContext, ImageChooserActivity.class);
							intent.putExtra("img_request_num", mAttachmentNumLimit - count);
							intent.putExtra("img_size_limit", mLimitPerSize);
							startActivityForResult(intent, REQUEST_CODE_ALBUM);
						} else {
							ToastManager.showToastShort(mContext, mContext.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
						}
					}
					break;
			}
		}
	}

	/**
	 * Returns null rather than an empty list unless the type is IMAGE. It also repoints imageMap
	 * to the grid's map, so later additions go to the map the grid shows.
	 */
	public ArrayList<AttachmentDTO> getAttachments() {
		ArrayList<AttachmentDTO> attachmentDTOS;
		switch (PostContentType.fromCode(mMediaFileType)) {
			case IMAGE:
				imageMap = mImageKeeperView.getRealImageMap();
				attachmentDTOS = new ArrayList<>(imageMap.values());
				break;
			default:
				attachmentDTOS = null;
				break;
		}
		return attachmentDTOS;
	}

	private void refreshImageClick() {
		ArrayList<AttachmentDTO> datas = getAttachments();

		// Child views are matched to attachments by index, so the i-th child of the grid opens the
		// viewer at position i.
		if (datas == null || datas.size() <= 0) {
			return;
		}

		int childCount = datas.size();
		for (int i = 0; i < childCount; i++) {
			final int position = i;
			View image = mImageKeeperView.getChildAt(i);
			View imagePreview = image.findViewById(R.id.preview);
			imagePreview.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					// 图片预览
					List<AttachmentDTO> datas = getAttachments();
					int length = datas.size();

					ArrayList<Image> images = new ArrayList<>();
					for (int i = 0; i < length; i++) {
						AttachmentDTO attachmentDTO = datas.get(i);

						String uri = attachmentDTO.getContentUri();
						String url = attachmentDTO.getContentUrl();
						String fileName = attachmentDTO.getFileName();

						Image image = new Image();
						image.fileName = fileName;
						image.uri = uri;
						image.needCompress = AttachmentUtils.isNeedCompress(attachmentDTO);
						// A remote URL is preferred over the content URI for display; attachments
						// with neither are not shown in the viewer.
						if (!TextUtils.isEmpty(url)) {
							image.urlPath = url;
							images.add(image);
						} else if (!TextUtils.isEmpty(uri)) {
							image.urlPath = uri;
							images.add(image);
						}
					}

					// Records which field opened the viewer, so only this instance applies the
					// DeleteImageEvent the viewer sends back.
					sViewerOwner = MediaInputView.this;
					ImageViewerActivity.activeActivity(v.getContext(), images, position, REQUEST_CODE_ALBUM);
				}
			});
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored and reported as unhandled.
		if (resultCode != Activity.RESULT_OK) {
			return false;
		}

		switch (requestCode) {
			case REQUEST_CODE_CAMERA:
				ArrayList<Image> images = new ArrayList<>();
				images.add(new Image(currentPicturePath));
				addImages(images);
				updateLimitHint();
				return true;
			case REQUEST_CODE_ZLCAMERA:
				if (data != null) {
					currentPicturePath = data.getStringExtra("output_path");
					images = new ArrayList<>();
					images.add(new Image(currentPicturePath));
					addImages(images);
					updateLimitHint();
				}
				break;
			case REQUEST_CODE_ALBUM:
				if (data != null) {
					// The chooser returns a parcelable list under "files"; addImages returns at
					// once if it is null or empty.
					images = data.getParcelableArrayListExtra("files");
					addImages(images);
					updateLimitHint();

					return true;
				}
				break;
		}
		return false;
	}

	private void addImages(ArrayList<Image> images) {
		if (images == null || images.size() == 0) {
			return;
		}

		AttachmentDTO mediaAttachment;
		for (int i = 0; i < images.size(); i++) {
			Image image = images.get(i);

			if (image != null) {
				// Keys are random hashes of a new UUID. A key that is already in the map is
				// skipped, so that image is dropped rather than replacing an existing entry.
				int k = UUID.randomUUID().hashCode();
				if (!imageMap.containsKey(k)) {
					mediaAttachment = getAttachmentDTO(image);

					imageMap.put(k, mediaAttachment);
				}
			}
		}

		// Switching the type to IMAGE is what makes getAttachments, and so isInputEmpty and
		// getInput, see these pictures.
		mMediaFileType = PostContentType.IMAGE.getCode();
		mImageKeeperView.setVisibility(View.VISIBLE);
		mImageKeeperView.notifyImageChanged();
		mMediaTypeChooserView.setVisibility(View.GONE);
		// Listeners are reattached after every change because the grid's child views may have been
		// rebuilt.
		refreshImageClick();
	}

	private Image convertToImage(AttachmentDTO attachmentDTO) {
		Image image = new Image();
		// Only the content URI and the compression flag are copied. getInput and
		// getWaitingUploadImages both rely on urlPath holding that URI.
		image.urlPath = attachmentDTO.getContentUri();
		image.needCompress = AttachmentUtils.isNeedCompress(attachmentDTO);
		return image;
	}

	private AttachmentDTO getAttachmentDTO(Image image) {
		AttachmentDTO mediaAttachment = new AttachmentDTO();
		if (image != null) {
			String path = image.urlPath;
			// A URL path means the picture is already remote: the URL goes to contentUrl and the
			// separate uri to contentUri. A local path becomes the contentUri itself.
			boolean isUrl = RegexUtils.isURL(path);

			String fileName = image.fileName;
			if (isUrl) {
				mediaAttachment.setContentUrl(path);
				String uri = image.uri;
				mediaAttachment.setContentUri(uri);
			} else {
				mediaAttachment.setContentUri(path);
			}

			mediaAttachment.setFileName(fileName);
			AttachmentUtils.setNeedCompress(mediaAttachment, image.needCompress);
		}

		// The content type is set to IMAGE even when image is null, which gives an attachment with
		// only its type.
		mediaAttachment.setContentType(PostContentType.IMAGE.getCode());
		return mediaAttachment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onImageDeleteEvent(DeleteImageEvent event) {
		// The subscriber is static-gated: every registered field receives the event, but only the
		// field that last opened the viewer acts on it.
		if (event == null || sViewerOwner != this) {
			return;
		}

		List<Image> images = event.getImages();
		if (images == null) {
			images = new ArrayList<>();
		}

		LinkedHashMap<Integer, AttachmentDTO> imagesMap = mImageKeeperView.getRealImageMap();
		int length = images.size();
		AttachmentDTO mediaAttachmentDTO;
		// The grid's map is cleared and refilled from the event's list with keys 0..n-1, so the
		// event's order becomes the new display order. A null list empties the field.
		imagesMap.clear();
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				Image image = images.get(i);
				if (image != null) {
					mediaAttachmentDTO = getAttachmentDTO(image);
					imagesMap.put(i, mediaAttachmentDTO);
				}
			}
			imageMap = imagesMap;
		} else {
			// With no pictures left, the chooser button comes back in place of the grid, as in
			// onImageKeeperChanged.
			mMediaTypeChooserView.setVisibility(View.VISIBLE);
			mImageKeeperView.setVisibility(View.GONE);
		}

		mImageKeeperView.notifyImageChanged();
		updateLimitHint();
		refreshImageClick();
	}

	private void updateLimitHint() {
		int realMapSize = mImageKeeperView.getRealMapSize();
		mCountLimitHint.setText(mContext.getString(R.string.form_count_limit, realMapSize, mAttachmentNumLimit));

		// Posted on every count change so that listeners to FormInputUpdateEvent can re-read the
		// form.
		EventBus.getDefault().post(new FormInputUpdateEvent());
	}

	@Override
	public void onDestroy() {
		// Clears the static owner so a destroyed field is not kept referenced and cannot match
		// later delete events.
		if (sViewerOwner == this) {
			sViewerOwner = null;
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onImageKeeperChanged() {
		updateLimitHint();

		// Called when the grid's contents change; when the last picture is removed, the chooser
		// button is shown again.
		if (getImageCount() == 0) {
			mMediaTypeChooserView.setVisibility(View.VISIBLE);
			mImageKeeperView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onImageKeeperAddClicked() {
		if (mPicBottomDialog == null) {
			ArrayList<BottomDialogItem> data = new ArrayList<>();
			data.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
			data.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
			mPicBottomDialog = new BottomDialog(mContext, data, mAttachMediaChoosenListener);
		}
		mPicBottomDialog.show();
	}

	/**
	 * Called once a requested permission has been granted.
	 */
	@Override
	public void onPermissionGranted(int requestCode) {
		// The count is read at grant time, since pictures may have changed while the permission
		// prompt was open.
		int count = getImageCount();
		switch (requestCode) {
			case REQUEST_CODE_ALBUM:
				if (count < mAttachmentNumLimit) {
					Intent intent = new Intent(mContext, ImageChooserActivity.class);
					intent.putExtra("img_request_num", mAttachmentNumLimit - count);
					// Sends the same "img_size_limit" extra as AttachMediaChoosenListener.
					intent.putExtra("img_size_limit", mLimitPerSize);
					startActivityForResult(intent, REQUEST_CODE_ALBUM);
				} else {
					ToastManager.showToastShort(mContext, mContext.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
				}
				break;
			// Matches the camera permission request made in
			// AttachMediaChoosenListener.
			case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
				if (count < mAttachmentNumLimit) {
					currentPicturePath = FileManager.createImagePath(mContext);
					Intent intent = new Intent();
					intent.setClass(mContext, ZlCameraActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("output_path", currentPicturePath);
					intent.putExtras(bundle);
					startActivityForResult(intent, 1);
					//zlCamera camera
				} else {
					ToastManager.showToastShort(mContext, mContext.getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));

				}
				break;
		}
	}

	@Override
	public void onPermissionDenied(int requestCode) {
	}

	@Override
	public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// PermissionUtils gets the first chance and may call back onPermissionGranted or
		// onPermissionDenied on this object; codes it does not claim go to the base component.
		if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
			return true;
		} else {
			return super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
