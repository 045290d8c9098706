/*
 * Provides a single-tag picker row for a post editor. Tapping the container opens AddTagActivity
 * with customTags serialized to JSON, plus the service type, category id and module type. The
 * KEY_TAG result is parsed as a TagDTO, and its name becomes tag, shown in the selected style by
 * setTagName. The delete icon clears tag and restores the placeholder text and icons. checkValid
 * demands a tag only when isRequire is set, and useDraft restores tag from the draft values.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class EditNewTag extends EditView {
    public View tagContainer;
    public TextView tvTag;
    public View viewTagDivider;
    public ImageView ivTagDelete;
    public View viewDotFlag;
    public ImageView ivTag;

    public View view;
    public String tag;
    public List<TagDTO> customTags = new ArrayList<>();

    /**
     * Request code for the tag picker, matched in onActivityResult.
     */
    public static final int REQUEST_TAG = 1;

    public Bundle mBundle;
    public boolean isRequire = false;

    public Context context;
    public String serviceType;
    public long entryCategoryId;
    public Byte forumModuleType;

    public EditNewTag(Context context, String tagName, String serviceType, long entryCategoryId, Byte forumModuleType) {
        super(tagName);
        this.context = context;
        this.serviceType = serviceType;
        this.entryCategoryId = entryCategoryId;
        this.forumModuleType = forumModuleType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.tag_new_editor_layout, viewGroup, false);
        tagContainer = view.findViewById(R.id.tag_container);
        tvTag = (TextView) view.findViewById(R.id.tv_tag);
        viewTagDivider = view.findViewById(R.id.view_tag_divider);
        ivTagDelete = (ImageView) view.findViewById(R.id.iv_tag_delete);
        viewDotFlag = view.findViewById(R.id.view_dot_flag);
        ivTag = (ImageView) view.findViewById(R.id.iv_tag);

        tagContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = AddTagActivity.buildIntent(context, GsonHelper.toJson(customTags), serviceType, entryCategoryId, forumModuleType);
                startActivityForResult(intent, REQUEST_TAG);
            }
        });

        ivTagDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting tag to null makes checkValid fail again for a required field. The row is
                // reset to its unselected look, the reverse of setTagName.
                tag = null;
                tvTag.setText("添加标签");
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light_opaque_more));
                viewTagDivider.setVisibility(View.GONE);
                ivTagDelete.setVisibility(View.GONE);
                tagContainer.setBackgroundResource(R.drawable.forum_tag_bg_icon);
                ivTag.setImageResource(R.drawable.forum_edit_tag_icon);
            }
        });

        return view;
    }

    @Override
    public boolean checkValid() {
        if(!isRequire){
            return true;
        }else {
            // When Utils.isNullString reports no tag, a dialog tip is shown and false is returned;
            // this needs the inflated view for its context.
            if (Utils.isNullString(tag)) {
                showDialogTip(view.getContext(), "请添加标签");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Extras are kept in mBundle for any OK result that has data, before the request code
            // is checked.
            mBundle = data.getExtras();
            if(REQUEST_TAG == requestCode) {
                String tagJson = mBundle.getString("KEY_TAG", "");
                // An empty KEY_TAG value, which is also the default when the extra is absent,
                // leaves the current tag unchanged.
                if(!Utils.isNullString(tagJson)){
                    tag = GsonHelper.fromJson(tagJson, TagDTO.class).getName();
                    setTagName(tag);
                }
            }
        }
    }

    @Override
    public void saveDraft(String mainKey, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String mainKey, SparseArray<String> values) {
        // Needs the inflated view because setTagName updates its widgets. The tag is stored under
        // the String hashCode of tagName, and an empty value keeps the current tag.
        if (view != null) {
            if (tagName != null) {
                String tag = values.get(tagName.hashCode());
                if (!Utils.isNullString(tag)) {
                    this.tag = tag;
                    setTagName(this.tag);
                }
            }
        }
    }

    public String getTag() {
        return tag;
    }

    /**
     * Switches the row to the selected look with the delete icon visible; it must only be called
     * after getView has bound the widgets.
     */
    private void setTagName(String tag) {
        tvTag.setText(tag);
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_134));
        viewTagDivider.setVisibility(View.VISIBLE);
        ivTagDelete.setVisibility(View.VISIBLE);
        tagContainer.setBackgroundResource(R.drawable.forum_tag_bg_selected_icon);
        ivTag.setImageResource(R.drawable.forum_edit_tag_selected_icon);
    }

    /**
     * Also toggles the required-dot marker, so getView must run before this is called.
     */
    public void setRequire(boolean require) {
        isRequire = require;
        viewDotFlag.setVisibility(isRequire ? View.VISIBLE : View.GONE);
    }
}
