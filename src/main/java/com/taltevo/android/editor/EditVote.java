/*
 * Holds a list of vote options, each an EditVoteItem row, inside a vertical layout that ends with
 * a footer holding the add button. The first getView creates two blank rows, and each later added
 * row removes and re-adds the footer so it stays last. Row deletions come back through
 * onDeleteItemListener, which keeps at least one row, and getVoteItems collects each row's
 * VoteItem.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;

public class EditVote extends EditView {
	
	private static final String KEY_VOTE_ITEM_TEXT = "text";
	private static final String KEY_VOTE_ITEM_PATH = "path";
	
	private TextView addButton;
	private View footerView;
	private LinearLayout itemLayout;
	private ArrayList<EditVoteItem> editVoteItems = new ArrayList<EditVoteItem>();
	private EditVoteItem.OnDeleteItemListener onDeleteItemListener = new EditVoteItem.OnDeleteItemListener() {
		@Override
		public void onDeleteItem(EditVoteItem editVoteItem) {
			// Deletion is ignored when one row remains; afterwards only the first row's icon is
			// updated, e.g. going from 2 rows to 1 hides it, and the add button shows again since
			// the count dropped.
			if (editVoteItems.size() > 1) {
				editVoteItem.removeView();
				editVoteItems.remove(editVoteItem);
				editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1);
				addButton.setVisibility(View.VISIBLE);
			}
		}
	};
	
	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
			case R.id.topic_editer_vote_add:
				addVoteItem(null);
				addButton.setError(null);
				// Hides the add button once the count reaches maxCount, e.g. with maxCount 4 it
				// goes after the fourth row is added.
				addButton.setVisibility(maxCount == editVoteItems.size() ? View.GONE : View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	
	public static class VoteItem {
		public String text;
		public String imagePath;
	}
	
	private int maxCount;

	public EditVote(String tagName, int maxCount) {
		super(tagName);
		this.maxCount = maxCount;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		if (itemLayout == null) {
			itemLayout = new LinearLayout(parent.getContext());
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			// These rows are added before footerView exists, so addVoteItem skips the footer
			// handling; each captures the onRequest present now, so setOnEditViewRequest must come
			// before the first getView for them to launch pickers.
			addVoteItem(null);
			addVoteItem(null);
		}
		if (footerView == null) {
            footerView = inflater.inflate(R.layout.topic_editer_vote, parent, false);
			addButton = (TextView) footerView.findViewById(R.id.topic_editer_vote_add);
			addButton.setOnClickListener(mMildClickListener);
			itemLayout.addView(footerView);
		}
		return itemLayout;
	}
	
	
	private void addVoteItem(VoteItem voteItem) {
		if (itemLayout != null && footerView != null) {
			itemLayout.removeView(footerView);
		}
		// The row's constructor adds its own view to itemLayout, between the removal and
		// re-addition of the footer.
		EditVoteItem editVoteItem = new EditVoteItem(onRequest, itemLayout, onDeleteItemListener, voteItem == null ? new VoteItem() : voteItem);
		editVoteItems.add(editVoteItem);
		editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1);
		if (itemLayout != null && footerView != null) {
			itemLayout.addView(footerView);
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
		// Clears the child views but keeps editVoteItems.
		if (itemLayout != null) {
			itemLayout.removeAllViews();
		}
	}
	
	public ArrayList<VoteItem> getVoteItems() {
		ArrayList<VoteItem> voteItems = new ArrayList<VoteItem>();
		// Returns a new list holding the same VoteItem objects the rows keep editing.
		for (EditVoteItem item : editVoteItems) {
			voteItems.add(item.getVoteItem());
		}
		return voteItems;
	}
	
	@Override
	public boolean checkValid() {
		boolean isValid = true;
		// Stops at the first invalid row, so at most one dialog appears.
		for (EditVoteItem item : editVoteItems) {
			if(!item.checkValid()) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	@Override
	public void useDraft(String key, SparseArray<String> values) {
	}

	@Override
	public void saveDraft(String key, SparseArray<String> values) {
		if (editVoteItems.size() == 0) {
			return;
		}
	}
	
	private void updateUi() {
		if (editVoteItems.size() == 0) {
			itemLayout.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
		} else {
			itemLayout.setVisibility(View.VISIBLE);
		}
	}

	public ArrayList<EditVoteItem> getEditVoteItems() {
		return editVoteItems;
	}
}
