/*
 * Sets up a request that sends a CreateGeneralTaskCommentCommand to the comment-creation path and
 * registers CreateGeneralTaskCommentRestResponse with the base class as the reply type.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommentCommand;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommentRestResponse;

public class CreateGeneralTaskCommentRequest extends RestRequestBase {

	public CreateGeneralTaskCommentRequest(Context context, CreateGeneralTaskCommentCommand command) {
		// The base constructor takes the command first, and the two setters below then add the
		// path and the reply type.
		super(context, command);

		setApi("/generalTask/createGeneralTaskComment");

		setResponseClazz(CreateGeneralTaskCommentRestResponse.class);
	}

}
