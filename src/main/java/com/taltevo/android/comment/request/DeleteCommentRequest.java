/*
 * Builds the delete-comment REST request for /comment/deleteComment; unlike the other comment
 * requests here, it sets no response class.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;

public class DeleteCommentRequest extends RestRequestBase {
	
	public DeleteCommentRequest(Context context, DeleteCommonCommentCommand request) {
		
		super(context, request);

		setApi("/comment/deleteComment");
	}
}
