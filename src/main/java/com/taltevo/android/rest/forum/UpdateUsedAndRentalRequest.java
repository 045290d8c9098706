/*
 * Sends a status change for a used-and-rental post and mirrors it into the held Post and
 * PostCache. When the result is handled, the embedded JSON is read as a UsedAndRentalDTO, its
 * status is replaced with the command's status, and the JSON is rewritten. The edited PostDTO then
 * goes to PostCache.updateItem on a background task.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.UsedAndRentalCommand;
import com.taltevo.rest.forum.UsedAndRentalDTO;

public class UpdateUsedAndRentalRequest extends RestRequestBase {

	private Post post;

	public UpdateUsedAndRentalRequest(Context context, UsedAndRentalCommand cmd, Post post) {

		super(context, cmd);
		setApi("/forum/updateUsedAndRental");
		this.post = post;
		
		// Logs the whole command at error level every time a request is built.
		ELog.e("usedAndRental", "cmd = " + cmd.toString());
	}

	@Override
	protected void onBackgroundResult()
	{
		UsedAndRentalCommand cmd = (UsedAndRentalCommand)this.getCommand();

		final PostDTO postDTO = this.post.getPostDTO();
		final String embeded = postDTO.getEmbeddedJson();
		UsedAndRentalDTO usedAndRental = GsonHelper.fromJson(embeded, UsedAndRentalDTO.class);
		// A null result from the JSON parse skips both the local edit and the cache write.
		if(usedAndRental != null) {
			// The status is taken from the sent command; the server's reply is never read here.
			usedAndRental.setStatus(cmd.getStatus());

			postDTO.setEmbeddedJson(GsonHelper.toJson(usedAndRental));
			this.post.setPostDTO(postDTO);

			ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

				@Override
				protected Object doInBackground(Object ref, Object... params)
				{
					PostCache.updateItem(UpdateUsedAndRentalRequest.this.getContext(), postDTO);

					return null;
				}
			});
		}
	}


	public Post getPost() {
		return this.post;
	}
}
