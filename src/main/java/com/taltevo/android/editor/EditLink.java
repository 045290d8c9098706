/*
 * Editor item that shows a link chip with a poster, its title text and a delete button. getView
 * inflates the layout once, caches it and starts hidden; the click listener clears and hides the
 * chip on delete, or opens the stored link on tap. useDraft restores the link, its title and an
 * edit flag from a draft array, and saveDraft stores nothing, so the link is only ever restored,
 * never saved by this class.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Editor item showing a link
 */
public class EditLink extends EditView {
	public View mView;
    public RelativeLayout rltContent;
	public ImageView imgPoster;
	public TextView tvContent;
	public ImageView ivDel;
	/**
	 * Target opened on tap; it is set only by useDraft.
	 */
	public String mLink;
	public EditLink(String tagName) {
		super(tagName);
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		// Inflating only once means later calls return the same view with its listeners already
		// attached.
		if (mView == null) {
			mView = inflater.inflate(R.layout.topic_editer_link, parent, false);
            rltContent = (RelativeLayout) mView.findViewById(R.id.rlt_topic_editer_link);
			imgPoster = (ImageView) mView.findViewById(R.id.img_poster);
			tvContent = (TextView) mView.findViewById(R.id.tv_content);
			ivDel = (ImageView) mView.findViewById(R.id.iv_del);
			ivDel.setOnClickListener(mMildClickListener);
            rltContent.setOnClickListener(mMildClickListener);
			setVisibility(false);
		}
		return mView;
	}

	@Override
	public void setVisibility(boolean visibile) {
		super.setVisibility(visibile);
		if (mView != null) {
			// Reads visibility, the flag that the superclass call just updated.
			mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
	}

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.iv_del) {
                tvContent.setText("");
                EditLink.this.setVisibility(false);
            }else if(v.getId() == R.id.rlt_topic_editer_link){
                // An empty title means the link was deleted or never restored, so taps do nothing.
                if(!Utils.isEmpty(tvContent.getText()))
                    UrlHandler.redirect(mView.getContext(), mLink);
            }
        }
    };

	@Override
	public boolean checkValid() {
		return true;
	}

	/**
	 * 设置草稿
	 */
	@Override
    public void saveDraft(String cacheMainKey, SparseArray<String> dataArray) {
		//No operation
	}

	/**
	 * 草稿箱
	 */
	@Override
	public void useDraft(String cacheMainKey, SparseArray<String> dataArray) {
		// tvContent is non-null only after getView has run, so drafts are applied only to an
		// inflated view.
		if(tvContent != null && tagName != null) {
			// Draft keys are hash codes of a fixed prefix plus tagName, so each link item reads
			// its own entries.
			mLink = dataArray.get(("cachemainkey_link" + tagName).hashCode());
			String linkName = dataArray.get(("cachemainkey_link_name" + tagName).hashCode());
			String isEditLinkName = dataArray.get(("cachemainkey_link_edit" + tagName).hashCode());
			if(!Utils.isEmpty(linkName)) {
                tvContent.setText(linkName);
                // Shows the view directly, without going through setVisibility.
                mView.setVisibility(View.VISIBLE);
            }
			// The edit flag "1" hides the delete button, so a restored link of that kind cannot be
			// removed.
			if(!Utils.isEmpty(isEditLinkName) && isEditLinkName.equals("1")){
                ivDel.setVisibility(View.GONE);
            }
		}
	}
}
