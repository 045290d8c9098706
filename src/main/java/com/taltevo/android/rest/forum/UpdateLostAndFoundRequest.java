/*
 * Sends a status change for a lost-and-found post and applies it to the local copy. When the
 * result is handled, the post's embedded JSON is parsed as a LostAndFoundDTO, given the command's
 * status, serialized back into the PostDTO and set on the held Post. That same PostDTO is then
 * saved through PostCache.updateItem on a background task.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.LostAndFoundCommand;
import com.taltevo.rest.forum.LostAndFoundDTO;
import com.taltevo.rest.forum.PostDTO;

public class UpdateLostAndFoundRequest extends RestRequestBase {

	private Post post;

	public UpdateLostAndFoundRequest(Context context, LostAndFoundCommand cmd, Post post) {

		super(context, cmd);
		setApi("/forum/updateLostAndFound");
		this.post = post;
	}

	@Override
	protected void onBackgroundResult()
	{
		LostAndFoundCommand cmd = (LostAndFoundCommand)this.getCommand();

		final PostDTO postDTO = this.post.getPostDTO();
		final String embeded = postDTO.getEmbeddedJson();
		LostAndFoundDTO lostAndFound = GsonHelper.fromJson(embeded, LostAndFoundDTO.class);
		// A parse that yields null leaves both the Post and the cache unchanged.
		if(lostAndFound != null) {
			lostAndFound.setStatus(cmd.getStatus());

			postDTO.setEmbeddedJson(GsonHelper.toJson(lostAndFound));
			this.post.setPostDTO(postDTO);

			// The cache write runs off the calling thread and stores the very PostDTO instance
			// edited above.
			ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

				@Override
				protected Object doInBackground(Object ref, Object... params)
				{
					PostCache.updateItem(UpdateLostAndFoundRequest.this.getContext(), postDTO);

					return null;
				}
			});
		}
	}


	public Post getPost() {
		return this.post;
	}

}
