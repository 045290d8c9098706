/*
 * A tag picker row for an editor form: tapping it opens AddTagActivity, and the result it returns
 * becomes the field's tag. getView inflates the row once and attaches the click handler. The
 * handler sends the current customTags list as JSON, together with the service type, entry
 * category id and forum module type. onActivityResult reads the chosen TagDTO from the "KEY_TAG"
 * extra, shows its name and keeps it for getTag. If "KEY_IS_CUSTOM" is set, the tag is also placed
 * at the front of customTags, so the next launch receives it.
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
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.AddTagActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditTag extends EditView {
    private View view;
    private TextView tvTag;
    private TextView icTag;
    private View tagContainer;

    public static final int REQUEST_TAG = 1;

    private String tag;
    /**
     * Custom tags picked in this editor, most recent first; onActivityResult keeps names unique.
     */
    public List<TagDTO> customTags = new ArrayList<>();
    public Context context;
    public String serviceType;

    private Bundle mBundle;
    private long entryCategoryId;
    private Byte forumModuleType;

    public EditTag(Context context, String tagName, String serviceType, long entryCategoryId,  Byte forumModuleType) {
        super(tagName);
        this.context = context;
        this.serviceType = serviceType;
        this.entryCategoryId = entryCategoryId;
        this.forumModuleType = forumModuleType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {

        // Inflated only on the first call; later calls return the same view, so the click listener
        // is attached once.
        if (view == null) {
            view = inflater.inflate(R.layout.tag_editor_layout, container, false);

            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            icTag = (TextView) view.findViewById(R.id.ic_tag);
            tagContainer = view.findViewById(R.id.tag_container);

            tagContainer.setOnClickListener(new MildClickListener() {

                @Override
                public void onMildClick(View v) {
                    // customTags is serialized at click time, so the picker sees every custom tag
                    // chosen so far.
                    Intent intent = AddTagActivity.buildIntent(context, GsonHelper.toJson(customTags),serviceType, entryCategoryId, forumModuleType);
                    startActivityForResult(intent, REQUEST_TAG);
                }
            });
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results with no intent leave tag and the displayed text unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mBundle = data.getExtras();
            switch (requestCode) {
                case REQUEST_TAG:
                    // The empty default makes a missing key fail the isNullString check instead of
                    // reaching the JSON parse.
                    String selectTag = mBundle.getString("KEY_TAG", "");
                    if (!Utils.isNullString(selectTag)) {

                        TagDTO tagDTO = GsonHelper.fromJson(selectTag, TagDTO.class);

                        tag = tagDTO.getName();
                        tvTag.setText(tag);
                        tvTag.setVisibility(View.VISIBLE);
                        icTag.setText("");
                        boolean isCustom = mBundle.getBoolean("KEY_IS_CUSTOM", false);
                        if (isCustom) {

                            // Drops any entry with the same name before inserting at index 0.
                            // Example: with [A, B], picking custom B removes B and gives [B, A].
                            Iterator<TagDTO> iterator = customTags.iterator();
                            while (iterator.hasNext()) {
                                TagDTO dto = iterator.next();
                                if (dto.getName().equals(tagDTO.getName())) {
                                    iterator.remove();
                                }
                            }

                            customTags.add(0, tagDTO);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean checkValid() {
        // The tag is optional, so this field never blocks submission.
        return true;
    }

    @Override
    public void useDraft(String draftKey, SparseArray<String> map) {
    }

    @Override
    public void saveDraft(String draftKey, SparseArray<String> map) {
    }

    /**
     * Null until a tag has been picked through onActivityResult.
     */
    public String getTag() {
        return tag;
    }
}
