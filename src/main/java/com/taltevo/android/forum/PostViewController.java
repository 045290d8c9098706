/*
 * Creates, keeps and reuses two PostView objects for one post, one for the content and one for the
 * embed. It picks their classes from PostContentViewType and PostEmbedViewType and builds them by
 * reflection through an (Activity, PostHandler, byte) constructor. bindData has to run before
 * getContentView and getEmbedView can return a view. The two type codes are packed into a single
 * int, which bindData compares to decide whether anything must be rebuilt; getViewTypeCount gives
 * the size of that range.
 */
package com.taltevo.android.forum;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.embed.Empty;

import java.lang.reflect.Constructor;

public class PostViewController {

	private final static String TAG = PostViewController.class.getName();

	private final Activity context;
	private final PostHandler handler;
	/**
	 * Passed to getClazz and to every bindData call, so detail screens can use different view
	 * classes from list screens.
	 */
	private final boolean inDetail;

	private PostView contentView;
	private PostView embedView;
	/**
	 * -1 means nothing has been bound yet; the first bindData compares the post's type against
	 * this value.
	 */
	private int targetViewType = -1;

	public PostViewController(Activity context, PostHandler handler) {
		this.context = context;
		this.handler = handler;		
		this.inDetail = false;
	}
	
	public PostViewController(Activity context, PostHandler handler, boolean inDetail) {
		this.context = context;
		this.handler = handler;		
		this.inDetail = inDetail;
	}

	/**
	 * Create a target view holder which that should not be created repeated.
	 * NOTE: if {viewType} are the same, we just bind data for exists view holder,
	 *       otherwise we'll create a target view holder.
	 * @param post {Post}
	 * @return True means View was created, otherwise reuse prev-view.
	 */
	public boolean bindData(Post post) {
		int viewType = getViewType(post);
		// Even when the combined type changes, each half is rebuilt only if its own type changed.
		// For example, if only the embed type differs, the content view is kept and rebound.
		boolean created = (targetViewType != viewType);

		if (created) {
			if (null != contentView && contentView.getType() != post.getContentViewType()) {
				contentView = null;
			}
			if (null == contentView) {
				contentView = createContentView(post.getContentViewType());
			}
			if (null != embedView && embedView.getType() != post.getEmbedViewType()) {
				embedView = null;
			}
			if (null == embedView) {
				embedView = createEmbedView(post.getEmbedViewType());
			}
		}

		if (null != contentView) {
			// Rebinding happens on every call, whether or not the views were just created.
			contentView.bindData(post, inDetail);
		}
		if (null != embedView) {
			embedView.bindData(post, inDetail);
		}
		// Saved after binding so that the next call can compare the new post's type against this
		// one.
		targetViewType = viewType;
		return created;
	}

	private PostView createContentView(byte targetViewType) {

		PostView view = null;
		if (PostContentViewType.NONE.getCode() == targetViewType) {
			return view;
		}

		// The chosen class needs a public constructor taking (Activity, PostHandler, byte). A null
		// class or any reflection failure leaves view null, and the code below then falls back to
		// an Empty view tagged UNSUPPORT.
		Class<? extends PostView> clazz = PostContentViewType.fromCode(targetViewType).getClazz(inDetail);
		if (null != clazz) {
			try {
				Constructor<? extends PostView> c = clazz.getConstructor(new Class[] { Activity.class, PostHandler.class, byte.class });
				view = c.newInstance(context, handler, targetViewType);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}

		if (null == view) {
			view = new Empty(context, handler, PostContentViewType.UNSUPPORT.getCode());
		}
		return view;
	}

	private PostView createEmbedView(byte targetViewType) {

		PostView view = null;
		// The NONE code returns null instead of the fallback, so getEmbedView then returns null.
		if (PostEmbedViewType.NONE.getCode() == targetViewType) {
			return view;
		}

		// Built the same way as the content view, but with the embed enum and the embed UNSUPPORT
		// code as the fallback.
		Class<? extends PostView> clazz = PostEmbedViewType.fromCode(targetViewType).getClazz(inDetail);
		if (null != clazz) {
			try {
				Constructor<? extends PostView> c = clazz.getConstructor(new Class[] { Activity.class, PostHandler.class, byte.class });
				view = c.newInstance(context, handler, targetViewType);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}

		if (null == view) {
			view = new Empty(context, handler, PostEmbedViewType.UNSUPPORT.getCode());
		}
		return view;
	}

	public View getContentView() {
		return (null != contentView) ? contentView.getView() : null;
	}

	public View getEmbedView() {
		return (null != embedView) ? embedView.getView() : null;
	}

	/**
	 * A post view type, exclusive content view type and embed view type.
	 */
	public static int getViewType(Post post) {
		
		// A null post maps to type 0.
		if (null == post) {
			return 0;
		}
		
		int postType = 0;
		// Mixed-radix packing. If PostEmbedViewType.getSize() were 4, content 2 and embed 3 would
		// give 2*4+3 = 11, which no other pair with embed codes below 4 can produce.
		postType = post.getContentViewType() * PostEmbedViewType.getSize() + post.getEmbedViewType();

		return postType;
	}

	public static int getViewTypeCount() {
		// With both codes running from 0 up to their enum sizes, the packed type runs from 0 to
		// this count minus 1.
		return PostContentViewType.getSize() * PostEmbedViewType.getSize();
	}
}
