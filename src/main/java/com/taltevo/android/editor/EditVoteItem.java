/*
 * Edits one vote option: a text field whose every change is copied into the shared VoteItem, plus
 * an optional image from the album or the camera. A tap on the chooser or the image opens a bottom
 * dialog; the chosen entry checks the needed permission, then sends an intent through OnRequest
 * with this row as listener, and the result arrives in onActivityResult. updateUI copies the
 * VoteItem back into the views and shows either the image or the chooser. The constructor adds the
 * row's view to root, and removeView detaches it.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;
import java.util.ArrayList;

public class EditVoteItem implements TextWatcher,OnRequest.OnRequestListener, PermissionUtils.PermissionListener{
	/**
	 * Request codes matched in onActivityResult; the ATTACH values below are the ids of bottom
	 * dialog entries.
	 */
	private static final int REQUEST_CODE_CAMERA = 0;
	private static final int REQUEST_CODE_ALBUM  = 1;
	
	private static final int ATTACH_CAMERA = 0;
	private static final int ATTACH_ALBUM = 2;
	private static final int ATTACH_CANCEL = 3;
	
	private final OnRequest onRequest;
	/**
	 *  本结构的根 
	 */
	private final ViewGroup root;
	private final Context context;
	private View view;
	/**
	 *  选择图片 
	 */
	private View chooser;
	/**
	 *  投票项内容 
	 */
	private android.widget.EditText editText;
	/**
	 * 选择的图片在本布局、删除图标可见，同时选择图片按钮不可见 
	 */
	private View imageLayout;
	private NetworkImageView imageView;
	private ImageView icDelete;


	/**
	 * Read from the album result; a camera photo leaves the previous value, true by default.
	 */
	private boolean needCompress = true;

	private EditVote.VoteItem voteItem;
	private BottomDialog mPicBottomDialog;

	
	public static interface OnDeleteItemListener { void onDeleteItem(EditVoteItem editVoteItem);}
	private final OnDeleteItemListener onDeleteItemListener;
	
	public EditVoteItem(OnRequest onRequest, ViewGroup root, OnDeleteItemListener onDeleteItemListener, EditVote.VoteItem voteItem) {
		this.onRequest = onRequest;
		this.context = root.getContext();
		this.onDeleteItemListener = onDeleteItemListener;
		this.root = root;
		// A null item is replaced so text and image edits always have a target.
		this.voteItem = voteItem == null ? new EditVote.VoteItem() : voteItem;
		// Inflation must come first because updateUI writes into the views it looks up.
		inflateLayout();
		updateUI();
	}
	
	public EditVote.VoteItem getVoteItem() {
		return voteItem;
	}
	
	public boolean checkValid() {
		boolean result = true;
		// Checks the mirrored text rather than the field, and focuses the field before showing the
		// dialog.
		if (Utils.isNullString(voteItem.text)) {
			editText.requestFocus();
			AlertDialog dialog = new AlertDialog.Builder(context).setMessage("请完善选项内容").setPositiveButton("我知道了", null).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			result = false;
		}
		return result;
	}

	private void inflateLayout() {
		if (view == null) {
            // Guarded by view == null so the row is inflated and attached to root at most once.
            view = LayoutInflater.from(context).inflate(R.layout.topic_editer_vote_item_editer, root, false);
			editText = (android.widget.EditText) view.findViewById(R.id.topic_editer_vote_item_editer_text);
			// From here on every text change, including setText in updateUI, is written back to
			// voteItem.text.
			editText.addTextChangedListener(this);
			// 限制输入长度
			ValidatorUtil.lengthFilter(context, editText, 300, "最多输入150字");
			
			chooser = view.findViewById(R.id.topic_editer_vote_item_editer_chooser);
			imageLayout = view.findViewById(R.id.topic_editer_vote_item_editer_showcase_layout);
			imageView = (NetworkImageView) view.findViewById(R.id.topic_editer_vote_item_editer_image);
			icDelete = (ImageView) view.findViewById(R.id.topic_editer_vote_item_editer_del);
			root.addView(view);
			
			setOnClickListener(R.id.topic_editer_vote_item_editer_chooser);
			setOnClickListener(R.id.topic_editer_vote_item_editer_del);
			setOnClickListener(R.id.topic_editer_vote_item_editer_image);
		}
	}
	
	private void setOnClickListener(int id) {
		view.findViewById(id).setOnClickListener(mMildClickListener);
	}
	
	/**
	 * 控制浮动出来的删除按钮是否出来，至于显不显示隐藏就由活动来调用
	 * @param show
	 */
	public void showDeleteIcon(boolean show) {
		// INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
		icDelete.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
	
	public void removeView() {
		// Only detaches the view; removing the row from any list is left to the caller.
		root.removeView(view);
	}
	
	private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
		@Override
		public void onClick(BottomDialogItem item) {
			switch (item.id) {
				case ATTACH_CAMERA:
					// Without permission, onPermissionGranted resumes the camera after the request;
					// non-Activity contexts simply stop here.
					if (!com.taltevo.android.utils.PermissionUtils.hasPermissionForCamera(view.getContext())) {
						if (view.getContext() instanceof Activity) {
							com.taltevo.android.utils.PermissionUtils.requestPermissions((Activity) view.getContext(), com.taltevo.android.utils.PermissionUtils.PERMISSION_CAMERA, com.taltevo.android.utils.PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
						}
						break;
					}
					// A fresh target path is stored before launching, so the camera saves the
					// photo there and onActivityResult only has to check that the file exists.
					voteItem.imagePath = FileManager.createImagePath(context);
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(context, voteItem.imagePath));
					onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_CAMERA);
					break;
				case ATTACH_ALBUM:
					if (!com.taltevo.android.utils.PermissionUtils.hasPermissionForStorage(view.getContext())) {
						if (view.getContext() instanceof Activity) {
							// onPermissionGranted continues with the album.
							com.taltevo.android.utils.PermissionUtils.requestPermissions((Activity) view.getContext(), com.taltevo.android.utils.PermissionUtils.PERMISSION_STORAGE, com.taltevo.android.utils.PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
						}
						break;
					}
                    // Asks the chooser for a single image.
                    intent = new Intent(context, ImageChooserActivity.class);
                    intent.putExtra("img_request_num",1);
					onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_ALBUM);
					break;
				default:
					break;
			}
		}
	}
	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
			case R.id.topic_editer_vote_item_editer_del:
				// The listener decides whether the row actually goes; EditVote keeps at least one.
				if (onDeleteItemListener != null) {
					onDeleteItemListener.onDeleteItem(EditVoteItem.this);
				}
				break;
			case R.id.topic_editer_vote_item_editer_image:
			case R.id.topic_editer_vote_item_editer_chooser:
				// Built once and reused, listing the album entry before the camera entry.
				if (mPicBottomDialog == null) {
					ArrayList<BottomDialogItem> list = new ArrayList<BottomDialogItem>();
					list.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
					list.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
					mPicBottomDialog = new BottomDialog(v.getContext(), list, new AttachMediaChoosenListener());
				}
				mPicBottomDialog.show();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onPermissionGranted(int requestCode) {
		Log.d("aaa", EditVoteItem.class.getSimpleName());
		switch (requestCode) {
			// The codes match the ones passed to requestPermissions above and repeat the
			// camera and album launches.
			case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
				voteItem.imagePath = FileManager.createImagePath(context);
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(context, voteItem.imagePath));
				onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_CAMERA);
				break;
			case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
				intent = new Intent(context, ImageChooserActivity.class);
				intent.putExtra("img_request_num",1);
				onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_ALBUM);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPermissionDenied(int requestCode) {

	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Any non-OK result, such as a cancel, clears imagePath, which also drops an image chosen
    	// earlier, then refreshes the views.
    	if (resultCode != Activity.RESULT_OK) {
    		voteItem.imagePath = null;
    		updateUI();
    		return;
    	}
		ArrayList<Image> files;
    	switch (requestCode) {
    	case REQUEST_CODE_CAMERA:
			updateUI();
    		break;
    	case REQUEST_CODE_ALBUM:
			// With no data nothing changes; otherwise the compress flag is read with true as
			// default.
			if (null != data) {
                files = data.getParcelableArrayListExtra("files");
                needCompress = data.getBooleanExtra("need_compress", true);
            }else {
                return;
            }

			// Only the first returned file is used; an empty list keeps the current image.
			if (files != null && files.size() > 0) {
                voteItem.imagePath = files.get(0).urlPath;
				updateUI();
			}
			break;
		default:
			// Any other request code is rejected with an exception whose message ends with the
			// code.
			throw new IllegalArgumentException(context.getString(R.string.request_code_unsupported) + requestCode);
    	}
    }
	
	private void updateUI() {
		editText.setText(voteItem.text);
		// Shows the image only when the path names an existing file; otherwise the path is
		// cleared, e.g. a camera launch that saved nothing ends with no image and the chooser
		// visible.
		if(voteItem.imagePath != null && new File(voteItem.imagePath).exists()){
			RequestManager.applyPortrait(imageView, voteItem.imagePath);
			imageLayout.setVisibility(View.VISIBLE);
			chooser.setVisibility(View.GONE);
		}else{
			voteItem.imagePath = null;
			imageLayout.setVisibility(View.GONE);
			chooser.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		// Keeps voteItem.text in step with the field, including an empty string once the text is
		// cleared.
		voteItem.text = s.toString();
	}

	/**
	 * 是否需要压缩
	 * @return
	 */
	public boolean isNeedCompress() {
		return needCompress;
	}
}
