/*
 * Sends a status change for a free-stuff post and mirrors it locally. When the result is handled,
 * the post's embedded JSON is parsed as a FreeStuffDTO, given the command's status and written
 * back into the held Post. The edited PostDTO is then saved through PostCache.updateItem on a
 * background task, and getPost returns the updated post.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.FreeStuffCommand;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.PostDTO;

public class UpdateFreeStuffRequest extends RestRequestBase {

	private Post post;

	public UpdateFreeStuffRequest(Context context, FreeStuffCommand cmd, Post post) {

		super(context, cmd);
		setApi("/forum/updateFreeStuff");
		this.post = post;
	}

	@Override
	protected void onBackgroundResult()
	{
		FreeStuffCommand cmd = (FreeStuffCommand)this.getCommand();

		final PostDTO postDTO = this.post.getPostDTO();
		final String embeded = postDTO.getEmbeddedJson();
		FreeStuffDTO freeStuff = GsonHelper.fromJson(embeded, FreeStuffDTO.class);
		// If the embedded JSON yields no FreeStuffDTO, neither the post nor the cache changes.
		if(freeStuff != null) {
			// The new status comes from the command that was sent, not from the server's reply.
			freeStuff.setStatus(cmd.getStatus());

			postDTO.setEmbeddedJson(GsonHelper.toJson(freeStuff));
			this.post.setPostDTO(postDTO);

			ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

				@Override
				protected Object doInBackground(Object ref, Object... params)
				{
					PostCache.updateItem(UpdateFreeStuffRequest.this.getContext(), postDTO);

					return null;
				}
			});
		}
	}


	public Post getPost() {
		return this.post;
	}

}
