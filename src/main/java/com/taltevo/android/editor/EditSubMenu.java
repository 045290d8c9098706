/*
 * Shows a titled row whose content text holds a value picked elsewhere, and keeps the ids behind
 * that value. A tap only calls the listener given to setOnClickListener; results come back through
 * onActivityResult, where the request code decides which extras are read and which fields change.
 * getString, checkValid and the draft all work on the content text, while the typed getters expose
 * scope, region, tag, address and category values. Most setters and getString need getView to have
 * run, since the text views are created there.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.category.ActivityTagChoosenFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.visibility.VisibleRegionType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub menu item that opens a selector and shows the chosen value.
 * 
 *
 */
public class EditSubMenu extends EditView {
	/**
	 * Request codes matched in onActivityResult; each one selects the extras that are read.
	 */
	public static final int REQUEST_RENTING_RESULT = 1;
	
	public static final int REQUEST_VISIBLE_SCOPE = 3;
	public static final int REQUEST_TAGS = 4;
	public static final int REQUEST_LOCATION_BY_MAP = 5;
	public static final int REQUEST_ACTIVITY_TAG = 6;
	public static final int REQUEST_CONTENT_CATEGORY = 7;
	public static final int REQUEST_BULLETIN_VISIBLE_SCOPE = 8;
	
	private Bundle mBundle;

	private LinearLayout mLayout;
	private TextView mTvTitle;
	private TextView mTvContent;
	private ImageButton mIbButton;
	private View dividerMargin;
	private View dividerNoMarin;
	/**
	 * Chooses which divider shows: the one with a margin when true, the one without otherwise.
	 */
	private boolean hasMargin = false;
    /**
     * When true, getView fills in a default text for known tag names; when false it resets scopeId
     * and scopeDisplay instead.
     */
    private boolean setDefaultScope = true;
	
	private Context mContext;
	private View view;
	private View topDivider;

	private String mTitle;
	private String mHint;

	private long selectedId;
	/**
	 * Zero means no scope chosen yet; setCurrentScope overwrites it only then, unless forced.
	 */
	private long scopeId = 0;
    /**
     * Default text shown for the visible_scope tag: a please-select prompt.
     */
    private String scopeDisplay = "请选择";
	private String tags = "";
	private long tagId = 0;
	private Address address;
    /**
     * Default content category until a REQUEST_CONTENT_CATEGORY result replaces it.
     */
    private long contentCategoryId = 1001L;
    private Long embedAppId = 0L;
    private long visibleRegionId;
    private byte visibleRegionType;
    /**
     * Filled only by REQUEST_VISIBLE_SCOPE results; the same list object is cleared and refilled,
     * never replaced.
     */
    private List<Long> selectVisibleRegionIdList = new ArrayList<>();

    public interface onClickListener {
		void onClick();
	}

	private onClickListener mClickListener;

	/**
	 * name becomes the superclass tag name, which the default-content switch and the draft keys
	 * use.
	 */
	public EditSubMenu(int tagName, String name, Context context, String title, String hint) {
		super(name);
		mContext = context;
		mTitle = title;
		mHint = hint;
		this.hasMargin = false;
	}

	public EditSubMenu(int tagName, String name, Context context, String title, String hint, boolean hasMargin) {
		super(name);
		mContext = context;
		mTitle = title;
		mHint = hint;
		this.hasMargin = hasMargin;
	}

	public EditSubMenu(int tagName, String name, Context context, String title, String hint, boolean hasMargin, boolean setDefaultScope) {
		super(name);
		mContext = context;
		mTitle = title;
		mHint = hint;
		this.hasMargin = hasMargin;
		this.setDefaultScope = setDefaultScope;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {
		// Built once; the divider choice and the default-content switch run only on first
		// inflation.
		if (view == null) {
			view = inflater.inflate(R.layout.topic_editer_sub_menu, parent, false);
			topDivider = view.findViewById(R.id.top_divider);
			mLayout = (LinearLayout) view.findViewById(R.id.editer_sub_menu_layout);
			mTvTitle = (TextView) view.findViewById(R.id.editer_sub_menu_title);
			mTvContent = (TextView) view.findViewById(R.id.editer_sub_menu_content);
			// 此button目前暂无用处
			mIbButton = (ImageButton) view.findViewById(R.id.editer_sub_menu_button);
			dividerMargin = view.findViewById(R.id.divider_margin);
			dividerNoMarin = view.findViewById(R.id.divider_no_margin);
			if (hasMargin) {
				dividerMargin.setVisibility(View.VISIBLE);
				dividerNoMarin.setVisibility(View.GONE);
			} else {
				dividerMargin.setVisibility(View.GONE);
				dividerNoMarin.setVisibility(View.VISIBLE);
			}

			mTvTitle.setText(mTitle);
			mTvContent.setHint(mHint);

            // visible_scope shows scopeDisplay and category_constant shows the TOPIC category
            // name; any other tag name leaves the hint visible.
            if (setDefaultScope) {
                switch (this.tagName) {
                    case "visible_scope": {
                        mTvContent.setText(scopeDisplay);
                        break;
                    }
                    case "category_constant": {
                        mTvContent.setText(PostCategory.TOPIC.getCategory());
                        break;
                    }
                }
            } else {
                // Clearing scopeId lets a later setCurrentScope call take effect without
                // updateForce.
                this.scopeId = 0;
                this.scopeDisplay = "";
            }

			mLayout.setOnClickListener(mMildClickListener);
		}
		return view;
	}

	public View getView() {
		return view;
	}

	/**
	 * Needs getView first, since the divider view is found there.
	 */
	public void showTopDivider(boolean isShow) {
		topDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean checkValid() {
		// True before the view exists; afterwards the content text must be non-empty, so a hint
		// alone does not count.
		return mTvContent == null || !TextUtils.isEmpty(mTvContent.getText());
	}

	@Override
	public String getString() {
		return mTvContent.getText().toString();
	}

	@Override
	public void useDraft(String parentTagName, SparseArray<String> draft) {
		if (mTvContent != null && tagName != null) {
			// Keys are the hash of the parent tag name, the tag name and a suffix, matching
			// saveDraft. A missing selectedId entry reads as "0", while a non-numeric one throws
			// NumberFormatException.
			mTvContent.setText(draft.get((parentTagName + tagName + "content").hashCode()));
			selectedId = Long.valueOf(draft.get((parentTagName + tagName + "selectedId").hashCode(), "0"));
		}
	}

	@Override
	public void saveDraft(String parentTagName, SparseArray<String> draft) {
		if (mTvContent != null && tagName != null) {
			draft.put((parentTagName + tagName + "selectedId").hashCode(),
					String.valueOf(selectedId));
			draft.put((parentTagName + tagName + "content").hashCode(), mTvContent.getText().toString());
		}
	}

	public void setTitle(String str) {
		mTvTitle.setText(str);
	}

	public void setContent(String str) {
		mTvContent.setText(str);
	}

	private MildClickListener mMildClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View v) {
			// Only the row layout's id triggers the listener; with no listener set, a tap does
			// nothing.
			switch (v.getId()) {
			case R.id.editer_sub_menu_layout:
				if (mClickListener != null) {
					mClickListener.onClick();
				}
				break;
			}
		}
	};

	public void setOnClickListener(onClickListener listener) {
		mClickListener = listener;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without data leave every field and the text unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (data == null) {
			return;
		}
		mBundle = data.getExtras();
		
		switch (requestCode) {
		
		case REQUEST_RENTING_RESULT:
			// The shown text joins the two name extras with no separator; in Java string
			// concatenation a missing extra becomes the word null.
			selectedId = mBundle.getLong("key_community_id", 0);
			mTvContent.setText(mBundle.getString("city-communityName") + mBundle.getString("key_community_name"));
			break;
			
		case REQUEST_VISIBLE_SCOPE: {
		    String idListString = data.getStringExtra("key_select_region_id_list");
		    // The id list arrives as a JSON string; the stored list is replaced only when it
		    // parses to a non-null list, otherwise the previous ids remain.
		    List<Long> selectRegionIdList = GsonHelper.fromJson(idListString, new TypeToken<List<Long>>(){}.getType());
		    if (selectRegionIdList != null) {
		        this.selectVisibleRegionIdList.clear();
                this.selectVisibleRegionIdList.addAll(selectRegionIdList);
            }

            this.scopeId = data.getLongExtra("key_forum_id", 0L);
			this.scopeDisplay = data.getStringExtra("key_display");
            this.visibleRegionType = data.getByteExtra("key_visible_region_type", (byte)0);
            mTvContent.setText(scopeDisplay);
			break;
		}
		// The bulletin scope reads its id from key_id and stores a single visibleRegionId instead
		// of an id list.
		case REQUEST_BULLETIN_VISIBLE_SCOPE: {
            this.scopeId = data.getLongExtra("key_id", 0);
            this.scopeDisplay = data.getStringExtra("key_display");
            this.visibleRegionId = data.getLongExtra("key_visible_region_id", 0);
            this.visibleRegionType = data.getByteExtra("key_visible_region_type", (byte)0);
            mTvContent.setText(scopeDisplay);
            break;
        }
		case REQUEST_TAGS:
			tags = mBundle.getString("key_activity_category_name", "");
			mTvContent.setText(tags);
			break;
		case REQUEST_LOCATION_BY_MAP:
			// key_poi_info must hold an Address; its address text is shown.
			address = (Address) data.getSerializableExtra("key_poi_info");
			mTvContent.setText(address.getAddress());
			break;
		case REQUEST_ACTIVITY_TAG:
			tags = mBundle.getString("key_activity_category_name", "");
			// A missing category id falls back to ActivityTagChoosenFragment.ALL_CATEGORY_ID.
			tagId = mBundle.getLong("key_activity_category_id", ActivityTagChoosenFragment.ALL_CATEGORY_ID);
			mTvContent.setText(tags);
			break;
		case REQUEST_CONTENT_CATEGORY:
            // A missing code reads as 0 from the Bundle; the code is mapped to a PostCategory,
            // which supplies both the content category id and the embed app id stored here.
            byte code = mBundle.getByte("key_post_category_code");
            PostCategory category = PostCategory.fromCode(code);
            contentCategoryId = category.getContentCategoryId();
            embedAppId = category.getEmbedAppId();
		    mTvContent.setText(category.getCategory());
		    break;
		default:
			break;
		}
	}

	/**
	 * Applies only when forced or when no scope is set yet, so a scope picked earlier stays in
	 * place unless updateForce is true. Nulls fall back to scope id 1, region id 0 and the
	 * COMMUNITY region type code: for example (null, name, null, null, false) with scopeId 0 sets
	 * scopeId to 1 and shows name. It needs getView first for the text.
	 */
	public void setCurrentScope(Long currentScopeId, String scopeDisplay, Long visibleRegionId, Byte visibleRegionType, boolean updateForce) {
		if (updateForce || this.scopeId == 0) {
            this.scopeId = currentScopeId == null ? 1 : currentScopeId;
            this.scopeDisplay = scopeDisplay;
			this.visibleRegionId = visibleRegionId == null ? 0 : visibleRegionId;
			this.visibleRegionType = visibleRegionType == null ? VisibleRegionType.COMMUNITY.getCode() : visibleRegionType.byteValue();
			mTvContent.setText(scopeDisplay);
		}
	}

	/**
	 * Extras of the latest OK result that carried data, or null before any.
	 */
	public Bundle getBundle() {
		return mBundle;
	}

	public long getSelectedId() {
		return selectedId;
	}

	public long getScopeId() {
		return scopeId;
	}

	public String getTags() {
		return tags;
	}

	public long getTagId() {
		return tagId;
	}

	public Address getAddress() {
		return address;
	}

	/**
	 * Returns the same text as getString and likewise needs the view.
	 */
	@Override
	public String toString() {
		return mTvContent.getText().toString();
	}

    public long getContentCategoryId() {
        return contentCategoryId;
    }

    public long getEmbedAppId() {
        return embedAppId;
    }

    public long getVisibleRegionId() {
        return visibleRegionId;
    }

    public byte getVisibleRegionType() {
        return visibleRegionType;
    }

    /**
     * Returns the field itself, so changes made by callers change this editor's list.
     */
    public List<Long> getSelectVisibleRegionIdList() {
        return selectVisibleRegionIdList;
    }
}
