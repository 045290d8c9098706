/*
 * Turns user actions on forum posts into REST calls: like and unlike, delete after a confirmation
 * dialog, favorite and unfavorite, listing a forum's service types, listing a page of topics and
 * loading one topic. Each method builds a command, wraps it in a request, tags the request with
 * one of the REST_* ids, registers this object as the callback and hands the request to the
 * inherited call(). Replies come back through onRestComplete and onRestError, which forward to
 * onComplete and onError before anything else runs. Subclasses tell replies apart by the request
 * id. onRestStateChanged shows the progress indicator while a request runs and hides it when the
 * request ends.
 */
package com.taltevo.android.forum;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.CancelLikeTopicRequest;
import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.forum.LikeTopicRequest;
import com.taltevo.android.rest.forum.ListForumServiceTypesRequest;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.FavoriteRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.CancelLikeTopicCommand;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.LikeTopicCommand;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;
import com.taltevo.rest.visibility.VisibilityScope;

public abstract class PostHandler extends RequestHandler implements RestCallback {

	/**
	 * The Activity that every request is built with, that owns the delete dialog and that supplies
	 * the strings for toasts.
	 */
	private final Activity context;

	public PostHandler(Activity context) {
		super(context);
		this.context = context;
		// Fetched once from the application at construction, so a subclass reads the same player
		// through getPlayVoice for the handler's whole life.
		this.playVoice = TaltevoApp.getPlayVoice();
	}

	private PlayVoice playVoice;

	public PlayVoice getPlayVoice() {
		return playVoice;
	}

	/**
	 * True when the AUTH check fails; like and cancelLike then return without sending anything.
	 */
	private boolean invalid() {
		return !AccessController.verify(context, Access.AUTH);	
	}
	
	public void like(Post post) {
		if (invalid())
			return;

		LikeTopicCommand cmd = new LikeTopicCommand();
        cmd.setForumId(post.getPostDTO().getForumId());
        cmd.setTopicId(post.getPostDTO().getId());

		// The Post goes into the request together with the command. The REST_LIKE id is what makes
		// onRestComplete show the "like done" toast.
		LikeTopicRequest request = new LikeTopicRequest(context, cmd, post);
		request.setId(REST_LIKE);
		request.setRestCallback(this);
		call(request.call());
	}

	public void cancelLike(Post post) {
		if (invalid())
			return;

        CancelLikeTopicCommand cmd = new CancelLikeTopicCommand();
        cmd.setForumId(post.getPostDTO().getForumId());
        cmd.setTopicId(post.getPostDTO().getId());

		CancelLikeTopicRequest request = new CancelLikeTopicRequest(context, cmd, post);
		request.setId(REST_CANCEL_LIKE);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * Nothing is sent until the user presses confirm. The cancel button has no listener, so it
	 * only closes the dialog.
	 */
	public void delete(final Post post) {
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.dialog_delete_confirm))
				.setMessage(context.getString(R.string.dialog_delete_content))
				.setNegativeButton(R.string.button_cancel, null)
				.setPositiveButton(R.string.button_confirm, 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { 
						// The post and its DTO are checked here, at click time, because the
						// request needs their forum id and topic id.
						if(null != post && null != post.getPostDTO()){
							DeleteTopicCommand cmd = new DeleteTopicCommand();
		            		cmd.setForumId(post.getPostDTO().getForumId());
		            		cmd.setTopicId(post.getPostDTO().getId());
		            		DeleteTopicRequest deleteRequest = new DeleteTopicRequest(context, cmd);
		            		deleteRequest.setId(REST_DELETE);
		            		// Inside the anonymous listener, a bare this would be the listener, so
		            		// the handler has to be named explicitly.
		            		deleteRequest.setRestCallback(PostHandler.this);
		            		call(deleteRequest.call());
						}	
					}
				}).create().show();   
	}

	public void favorite(Post post) {
		AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
		cmd.setTargetId(post.getPostDTO().getId());
		cmd.setTargetType(UserFavoriteTargetType.TOPIC.getCode());

		FavoriteRequest request = new FavoriteRequest(context, cmd, post);
		request.setId(REST_FAVORITE);
		request.setRestCallback(this);
		call(request.call());
	}

	public void cancelFavorite(Post post) {
		CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
		cmd.setTargetType(UserFavoriteTargetType.TOPIC.getCode());
		cmd.setTargetId(post.getPostDTO().getId());

		CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, post);
		request.setId(REST_CANCEL_FAVORITE);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * This overload marks an activity as the favorite target and uses the DTO's post id. It shares
	 * REST_CANCEL_FAVORITE with the topic version, so both show the same toast.
	 */
	public void cancelFavorite(ActivityDTO dto) {
		CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
		cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
		cmd.setTargetId(dto.getPostId());

		CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, dto);
		request.setId(REST_CANCEL_FAVORITE);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * The forum's service types (the post kinds its action menu offers).
	 */
	public void listForumServiceTypesReq(Long forumEntryId) {
		ListForumServiceTypesCommand cmd = new ListForumServiceTypesCommand();
		cmd.setCategoryId(forumEntryId);
		cmd.setNamespaceId(999918);
		cmd.setModuleType(ForumModuleType.FORUM.getCode());

		ListForumServiceTypesRequest request = new ListForumServiceTypesRequest(context, cmd);
		request.setId(REST_LIST_FORUM_SERVICE_TYPES);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * A page of the forum's topics; a null anchor asks for the first page.
	 */
	public void listTopicsRequest(Long forumId, Long pageAnchor) {
		ListTopicCommand cmd = new ListTopicCommand();
		cmd.setPageAnchor(pageAnchor);
		cmd.setForumId(forumId);
		cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
		// The topic list is scoped to the current community and to every visibility scope.
		cmd.setCommunityId(CommunityHelper.getCommunityId());

		ListTopicsRequest request = new ListTopicsRequest(context, cmd);
		request.setId(REST_LIST_TOPICS);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * The whole topic behind a listed post (of the given forum entry).
	 */
	public void loadPost(Long forumEntryId, PostDTO post) {
		// The forum id and topic id both come from the PostDTO. The forumEntryId argument is not
		// read.
		GetTopicCommand cmd = new GetTopicCommand();
		cmd.setForumId(post.getForumId());
		cmd.setTopicId(post.getId());
		cmd.setCommunityId(CommunityHelper.getCommunityId());

		GetTopicRequest request = new GetTopicRequest(context, cmd);
		request.setId(REST_LOAD_POST);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * Does nothing here; a subclass may override it.
	 */
	public void unsupport() {
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
		// Whatever the subclass's onError returns is handed back unchanged to the request layer.
		return onError(request, errorCode, errorMessage);
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		// onComplete runs for every request id first. The toast afterwards is shown only for the
		// four like and favorite ids, and REST_DELETE, REST_LIST_TOPICS and the other ids get no
		// toast. The method returns true in every case.
		onComplete(request, response);

		switch (request.getId()) {
		case REST_LIKE: 
			ToastManager.showToastShort(context, context.getString(R.string.like_done));
			break;
		case REST_CANCEL_LIKE:
			ToastManager.showToastShort(context, context.getString(R.string.like_cancel));
			break;
		case REST_FAVORITE: 
			ToastManager.showToastShort(context, context.getString(R.string.favorite_done));
			break;
		case REST_CANCEL_FAVORITE: 
			ToastManager.showToastShort(context, context.getString(R.string.favorite_cancel));
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		// Requests tagged REST_BULLETIN never touch the progress indicator. For all other
		// requests, RUNNING shows it and QUIT or DONE hides it, while any other state leaves it as
		// it is.
		if (request.getId() != REST_BULLETIN) {
			switch (state) {
			case RUNNING:
				progressShow();
				break;
			case QUIT:
			case DONE:
				progressHide();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Request ids that the callbacks switch on. The values must stay distinct, or two kinds of
	 * reply would take the same branch.
	 */
	public static final int REST_LIKE = 1;
	public static final int REST_CANCEL_LIKE = 2;
	public static final int REST_DELETE = 3;
	public static final int REST_SHARE = 4;
	public static final int REST_FAVORITE = 5;
	public static final int REST_CANCEL_FAVORITE = 6;
	public static final int REST_FORWARD = 7;
	public static final int REST_BULLETIN = 8;
	public static final int REST_LIST_TOPICS = 9;
	public static final int REST_LOAD_POST = 10;
	public static final int REST_LIST_FORUM_SERVICE_TYPES = 11;
}
