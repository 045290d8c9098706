/*
 * Keeps a comment thread for one owner token: it loads pages of comments, sends new text or image
 * comments, deletes and resends them, and gives the results to an ICommentView. Each new comment
 * goes into the shared list at once as a local item with a negative id. For an image, the file is
 * uploaded first, then the comment is added with the uploaded URI as its attachment. Server
 * callbacks then either swap the local item for the server's comment or mark it failed. Results
 * are sorted by request id in onRestComplete, onRestError and onRestStateChanged.
 */
package com.taltevo.android.oa.associates.presenter;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentRequestCode;
import com.taltevo.android.comment.CommentRequestManager;
import com.taltevo.android.comment.CommentUtils;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.request.AddCommentRequest;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentRestResponse;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.AttachmentDescriptor;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OAAssociatesCommentPresent implements CommentRequestCode, ICommentPresent, OnItemClickListener, OnItemLongClickListener, RestCallback, UploadRestCallback {

	private ICommentView mView;

	private BaseFragmentActivity mContext;

	/**
	 * getList returns this same instance, so callers see every later insert and removal. Newest
	 * items go in at index 0, and pending local items sit in it beside loaded ones.
	 */
	private List<CommentDTOWrapper> mCommentDTOWrappers = new ArrayList<CommentDTOWrapper>();

	/**
	 * Set from the server's total on each page load, raised by one on each add success, and
	 * lowered by one on each delete success, but never below zero.
	 */
	private long mCommentCount;

	/**
	 * Null asks for the first page. After each list response it holds the next anchor; it is null
	 * again after the last page, which turns off "has more".
	 */
	private Long mPageAnchor = null;

	/**
	 * loadCommentList does nothing while this is empty, so it must be set before the first load.
	 */
	private String mOwnToken;

	/**
	 * Set by onItemClick on another user's comment and read by sendText to build a reply;
	 * clearParentComment resets both fields.
	 */
	private Long mParentCommentId;
	private String mParentCommentName;

	/**
	 * The item built by the latest sendText call; each call resets it to null first, so
	 * getCacheDto returns null when nothing was sent.
	 */
	private CommentDTOWrapper sendCache;

	/**
	 * Only passed to CommentUtils.reportComment when an item is long-clicked.
	 */
	private Byte mTargetType = ReportConstant.TARGET_TYPE_TOPIC;

	private OnUpdateCommentListener listener;

	/**
	 * Called after an add succeeds, with the item's negative local id and the comment the server
	 * returned.
	 */
	public interface OnUpdateCommentListener {
		void onUpdateComment(long id, CommentDTO commentDTO);
	}

	public OAAssociatesCommentPresent(BaseFragmentActivity context, ICommentView view) {

		mContext = context;

		mView = view;

	}

	@Override
	public List<CommentDTOWrapper> getList() {
		return mCommentDTOWrappers;
	}

	@Override
	public void setOwnToken(String token) {
		mOwnToken = token;
	}

	@Override
	public OnItemClickListener getItemClickListener() {
		return this;
	}

	@Override
	public OnItemLongClickListener getItemLongClickListener() {
		return this;
	}

	@Override
	public void setTargetType(Byte targetType) {
		this.mTargetType = targetType;
	}

	@Override
	public void loadCommentList() {

		if (TextUtils.isEmpty(mOwnToken)) {

			return;

		}

		mView.setLoading(true);

		// Asks for 10 comments from the current anchor; the response comes back to onRestComplete
		// as request id 1000.
		CommentRequestManager.listCommentsRequest(mContext, mOwnToken, mPageAnchor, 10, this);

	}

	@Override
	public void clearParentComment() {
		mParentCommentId = null;
		mParentCommentName = null;
	}

	@Override
	public void clearPageAnchor() {
		mPageAnchor = null;
	}

	@Override
	public Long getParentCommentId() {
		return mParentCommentId;
	}

	@Override
	public boolean onRestComplete(RestRequestBase base, RestResponseBase response) {

		// 1000 is handled as a list response, 1001 as an add and 1002 as a delete; other ids fall
		// through and return false.
		switch (base.getId()) {

		case 1000:

			mView.setRefreshing(false);

			mView.setLoading(false);

			ListCommentsCommand cmd = (ListCommentsCommand) base.getCommand();

			// A null anchor in the sent command means a first-page load, so the old items are
			// dropped; later pages are appended. For example, a refresh after clearPageAnchor
			// replaces 25 shown items with the new first 10.
			if (cmd.getPageAnchor() == null) {

				mCommentDTOWrappers.clear();

			}

			ListCommentsRestResponse listCommentsResponse = (ListCommentsRestResponse) response;

			mPageAnchor = listCommentsResponse.getResponse().getNextPageAnchor();

			List<CommentDTO> dtoList = listCommentsResponse.getResponse().getCommentDtos();

			if (dtoList != null && dtoList.size() > 0) {

				for (CommentDTO commentDTO : dtoList) {

					mCommentDTOWrappers.add(CommentUtils.wrap(commentDTO));

				}

			}

			// A missing count is treated as 0.
			mCommentCount = listCommentsResponse.getResponse().getCommentCount() == null ? 0 : listCommentsResponse.getResponse().getCommentCount();

			mView.setHasMore(mPageAnchor != null);

			mView.updateCommentCount(mCommentCount);

			mView.notifyDataSetChanged();

			break;

		case 1001:

			if (base instanceof AddCommentRequest) {

				// Non-null attachments mark an image comment, whose upload opened a progress
				// dialog; text comments have none to close.
				if (((AddCommentRequest) base).getCommand().getAttachments() != null) {

					ToastManager.show(mContext, "已发送");

					mView.dismissProgress();

				}

				// Replace the local placeholder with the comment returned by the server
				Iterator<CommentDTOWrapper> iterator = mCommentDTOWrappers.iterator();

				while (iterator.hasNext()) {

					CommentDTOWrapper wrapper = iterator.next();

					// The request carries the negative local id given in sendText; only the first
					// match is removed.
					if (wrapper.getCommentDTO().getId() == ((AddCommentRequest) base).getLocalId()) {

						mCommentDTOWrappers.remove(wrapper);

						break;

					}

				}

				CommentDTO dto = ((AddCommentRestResponse) response).getResponse();

				// The create time is the device's current time. Timestamp.valueOf throws
				// IllegalArgumentException if the string is not in JDBC timestamp format.
				dto.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));

				mCommentDTOWrappers.add(0, CommentUtils.wrap(dto));

				mView.notifyDataSetChanged();

				// Pre-increment, so the view gets the new total: 4 becomes 5 and 5 is shown.
				mView.updateCommentCount(++mCommentCount);

				if (listener != null) {
					listener.onUpdateComment(((AddCommentRequest) base).getLocalId(), dto);
				}

			}

			break;

		case 1002:

			// The command holds the id of the deleted comment, which is compared with each item's
			// id.
			DeleteCommonCommentCommand command = (DeleteCommonCommentCommand) base.getCommand();

			Iterator<CommentDTOWrapper> iterator = mCommentDTOWrappers.iterator();

			while (iterator.hasNext()) {

				CommentDTOWrapper wrapper = iterator.next();

				if (wrapper.getCommentDTO().getId().longValue() == command.getId()) {

					mCommentDTOWrappers.remove(wrapper);

					break;

				}

			}

			mView.notifyDataSetChanged();

			// Keeps the count from going negative: 0 stays 0, 3 becomes 2.
			if (mCommentCount <= 0) {

				mView.updateCommentCount(0L);

			} else {

				mView.updateCommentCount(--mCommentCount);

			}

			break;

		}

		return false;
	}

	@Override
	public boolean onRestError(RestRequestBase base, int errorCode, String errorDescription) {

		// Only the add-comment error path sets this to true.
		boolean handle = false;

		switch (base.getId()) {

		case 1000:

			mView.setLoading(false);

			mView.setRefreshing(false);

			break;

		case 1001:

			if (base instanceof AddCommentRequest) {

				if (((AddCommentRequest) base).getCommand().getAttachments() != null) {

					mView.dismissProgress();

				}

				// This checks the request's own error code rather than the errorCode parameter.
				if (base.getErrCode() == 10000) {

					AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage(R.string.content_contains_improper_words).setPositiveButton(R.string.forum_know, null).create();

					dialog.show();

				} else {

					ToastManager.show(mContext, Utils.isNullString(errorDescription) ? mContext.getString(R.string.send_failed) : errorDescription);

				}

				// Marks the local item FAIL, so tapping it later opens the resend menu.
				updateSendFailItem(((AddCommentRequest) base).getLocalId());

				handle = true;

			}

			break;

		}

		return handle;
	}

	@Override
	public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState state) {

		// Any state change stops the refresh indicator.
		mView.setRefreshing(false);

		switch (state) {

		case QUIT:

			if (base.getId() == 1000) {

				mView.setLoading(false);

			} else if (base.getId() == 1001) {

				// A quit add request is treated like a failure: the progress closes for image
				// comments and the item is marked FAIL.
				if (((AddCommentRequest) base).getCommand().getAttachments() != null) {

					mView.dismissProgress();

				}

				updateSendFailItem(((AddCommentRequest) base).getLocalId());

			}

			break;

		case DONE:

			if (base.getId() == 1000) {

				mView.setLoading(false);

			}

			break;

		}

	}

	@Override
	public void onUploadComplete(UploadRequest request, UploadRestResponse response) {

		if (response != null) {

			// The upload's id is the negative local id set in upload(), so it finds the pending
			// item.
			CommentDTOWrapper wrapper = findWrapperItemById(request.getId());

			// Only items that still exist and have an attachment go on to the add step; otherwise
			// the uploaded file is not used.
			if (wrapper != null && wrapper.getCommentDTO().getAttachments() != null && wrapper.getCommentDTO().getAttachments().size() > 0) {

				UploadedUri uploadedUri = (UploadedUri) response.getResponse();

				AttachmentDescriptor descriptor = new AttachmentDescriptor();

				// Keeps the content type of the first local attachment and swaps the local path
				// for the uploaded URI.
				descriptor.setContentType(wrapper.getCommentDTO().getAttachments().get(0).getContentType());

				descriptor.setContentUri(uploadedUri.getUri());

				List<AttachmentDescriptor> attachments = new ArrayList<AttachmentDescriptor>();

				attachments.add(descriptor);

				// Passing the local id lets the add response replace this same item.
				CommentRequestManager.addCommentRequest(mContext, mOwnToken, wrapper.getCommentDTO().getParentCommentId(), wrapper.getCommentDTO().getContent(), wrapper.getCommentDTO().getContentType(), attachments,
						wrapper.getCommentDTO().getId(), this);

			}

		}

	}

	@Override
	public void onUploadFailed(UploadRequest request, String message) {

		// Shows a send-failed toast, closes the progress and marks the item FAIL.
		ToastManager.show(mContext, mContext.getString(R.string.send_failed));

		mView.dismissProgress();

		updateSendFailItem(request.getId());

	}

	@Override
	public void upload(String mContentType, String res, int id) {

		UploadRequest request = new UploadRequest(mContext, res, this);

		// Compression is on only for the image content type, matched without regard to case; null
		// or other types are sent as they are.
		if (!Utils.isNullString(mContentType) && mContentType.equalsIgnoreCase(ContentType.IMAGE.getCode())) {

			request.setNeedCompress(true);

		} else {

			request.setNeedCompress(false);

		}

		// The id comes back in onUploadComplete and onUploadFailed to find the pending item.
		request.setId(id);

		request.call();

		mView.showProgressMsg("发送中");

	}

	@Override
	public void onItemClick(int i, CommentDTOWrapper wrapper) {

		// Nothing happens unless AccessController.verify passes for Access.AUTH.
		if (AccessController.verify(mContext, Access.AUTH)) {

			// Another user's comment becomes the reply target. A tap on one's own comment offers
			// resend if it failed, or starts a delete otherwise.
			if (wrapper.getCommentDTO().getCreatorUid() != LocalPreferences.getUid(mContext)) {
				mParentCommentId = wrapper.getCommentDTO().getId();
				mParentCommentName = wrapper.getCommentDTO().getCreatorNickName();
				mView.focusReplyComment("回复" + wrapper.getCommentDTO().getCreatorNickName() + ":");
			} else {
				if (wrapper.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL) {

					resendComment(wrapper);

				} else {

					CommentUtils.deleteComment(mContext, wrapper.getCommentDTO().getId(), mOwnToken, this);

				}
			}

		}

	}

	@Override
	public void onItemLongClick(int i, CommentDTOWrapper wrapper) {

		// Long-click reports the item, using mTargetType.
		if (AccessController.verify(mContext, (Access.AUTH)) && wrapper != null) {

			CommentUtils.reportComment(mContext, wrapper, mTargetType);

		}

	}

	/**
	 * 删除自己的一条评论：发出删除请求，并从动态的评论列表中移除
	 */
	public void deleteComment(Long commentId, String ownToken, List<CommentDTO> comments, CommentDTO comment) {
		// The passed list is changed at once, before the server answers, and mCommentDTOWrappers
		// is not touched here.
		CommentRequestManager.deleteCommentRequest(mContext, commentId, ownToken, this);
		comments.remove(comment);
		mView.notifyDataSetChanged();
	}

	public CommentDTO getCacheDto() {

		return sendCache == null ? null : sendCache.getCommentDTO();

	}

	@Override
	public void sendText(String content, List<String> uris) {

		sendCache = null;

		String namePre = "";

		// The reply prefix is put in front of the typed content for both text and image comments.
		if (!TextUtils.isEmpty(mParentCommentName)) {

			namePre = mContext.getString(R.string.forum_comment_reply_to, mParentCommentName);

		}

		// uris must not be null. Only the first URI is used, and the comment is sent only after
		// its upload succeeds, in onUploadComplete.
		if (uris.size() > 0) {

			List<AttachmentDTO> images = new ArrayList<AttachmentDTO>();

			AttachmentDTO attachment = new AttachmentDTO();

			attachment.setContentType(ContentType.IMAGE.getCode());

			attachment.setContentUrl(uris.get(0));

			images.add(attachment);

			sendCache = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, namePre + content, ContentType.IMAGE.getCode(), images);

			// Negative temporary id marks the local item until the server assigns one
			int id = System.identityHashCode(sendCache) * (-1);

			sendCache.getCommentDTO().setId((long) id);

			mCommentDTOWrappers.add(0, sendCache);

			upload(ContentType.IMAGE.getCode(), images.get(0).getContentUrl(), id);

			mView.notifyDataSetChanged();

		} else {

			// Empty text with no image sends nothing, yet the input is still reset below.
			if (!TextUtils.isEmpty(content)) {

				sendCache = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, namePre + content, ContentType.TEXT.getCode(), null);

				int id = System.identityHashCode(sendCache) * (-1);

				sendCache.getCommentDTO().setId((long) id);

				mCommentDTOWrappers.add(0, sendCache);

				CommentRequestManager.addCommentRequest(mContext, mOwnToken, mParentCommentId, namePre + content, ContentType.TEXT.getCode(), null, (long) id, this);

				mView.notifyDataSetChanged();

			}

		}

		mView.showEmptyView(false);

		mView.inputReset();

	}

	/**
	 * Marks only the first item with the given id; if no item matches, nothing changes.
	 */
	private void updateSendFailItem(long id) {

		Iterator<CommentDTOWrapper> iterator = mCommentDTOWrappers.iterator();

		while (iterator.hasNext()) {

			CommentDTOWrapper wrapper = iterator.next();

			if (wrapper.getCommentDTO().getId() == id) {

				wrapper.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);

				mView.notifyDataSetChanged();

				break;

			}

		}

	}

	/**
	 * Returns the first item whose id equals the given one, or null if there is none.
	 */
	private CommentDTOWrapper findWrapperItemById(long id) {

		CommentDTOWrapper wrapper = null;

		Iterator<CommentDTOWrapper> iterator = mCommentDTOWrappers.iterator();

		while (iterator.hasNext()) {

			wrapper = iterator.next();

			if (wrapper.getCommentDTO().getId() == id) {

				return wrapper;

			}

		}

		return null;
	}

	private void resendComment(final CommentDTOWrapper wrapper) {

		ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();

		// Dialog item 0 resends and item 1 deletes; onClick below checks these ids.
		items.add(new BottomDialogItem(0, R.string.context_menu_resend, 0));

		items.add(new BottomDialogItem(1, R.string.button_delete, 1));

		new BottomDialog(mContext, items, new BottomDialog.OnBottomDialogClickListener() {

			@Override
			public void onClick(BottomDialogItem item) {

				if (item.id == 0) {

					// Set to PROCESSING before the new attempt, so a later failure sets FAIL
					// again.
					wrapper.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);

					if (wrapper.getCommentDTO().getAttachments() != null && wrapper.getCommentDTO().getAttachments().size() > 0) {

						// intValue keeps the value, because the local id was first made from an
						// int in sendText.
						upload(wrapper.getCommentDTO().getAttachments().get(0).getContentType(), wrapper.getCommentDTO().getAttachments().get(0).getContentUrl(),
								wrapper.getCommentDTO().getId().intValue());

					} else {

						// The resend uses the parent id set when the comment was first written, not
						// the current one.
						CommentRequestManager.addCommentRequest(mContext, mOwnToken, wrapper.getCommentDTO().getParentCommentId(), wrapper.getCommentDTO().getContent(), wrapper.getCommentDTO().getContentType(), null,
								wrapper.getCommentDTO().getId(), OAAssociatesCommentPresent.this);

					}

				} else if (item.id == 1) {

					// Removes the item only from the local list; no request is sent.
					mCommentDTOWrappers.remove(wrapper);

				}

				// Refreshes the view after either choice.
				mView.notifyDataSetChanged();

			}
		}).show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Canceled results are ignored.
		if (resultCode == Activity.RESULT_OK) {

			List<String> images = new ArrayList<String>();

			switch (requestCode) {

			case 1001:

				// Request code 1001 takes the picture at the view's camera path.
				images.add(mView.getCameraPicturePath());

				mView.showPreviewImg(images);

				break;

			case 1002:
				// Request code 1002 reads the "files" extra and uses only its first image; if
				// there is none, an empty list is still passed to the preview.
				if (data != null) {
					@SuppressWarnings("unchecked")
					ArrayList<Image> ret = data.getParcelableArrayListExtra("files");

					if (ret != null && ret.size() > 0) {

						Image image = ret.get(0);

						String path = image.urlPath;
						images = new ArrayList<String>();
						images.add(path);

					}

				}
				mView.showPreviewImg(images);
				break;

			default:
				break;

			}

		}

	}

	/**
	 * Gives the same value as getParentCommentId.
	 */
	public Long getmParentCommentId() {
		return mParentCommentId;
	}

	public void setmParentCommentId(Long id) {
		mParentCommentId = id;
	}

	public String getmParentCommentName() {
		return mParentCommentName;
	}

	public void setmParentCommentName(String name) {
		mParentCommentName = name;
	}
	
	public void setOnUpdateCommentListener(OnUpdateCommentListener listener) {
		this.listener = listener;
	}
}
