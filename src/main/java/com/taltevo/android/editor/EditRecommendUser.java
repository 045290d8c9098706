/*
 * Shows a clickable row for picking a recommended person and opens RecommenderActivity with the
 * candidate list. The constructor gathers users from every attachment config whose type equals the
 * recommend-user code and whose user list is not empty. A click serializes the gathered users to
 * JSON with GsonHelper and starts the activity with the stored context. The chosen name is shown
 * through setText, which needs getView to have run first.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.activity.RecommenderActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * tips: 推荐人物选择editor
 *
 */
public class EditRecommendUser extends EditView {
    private View mView;
    private TextView mTvRecommendName;
    /**
     * Collects users from every matching config in order; duplicates across configs are kept.
     */
    private List<RentalRecommendUser> recommendUsers = new ArrayList<>();
    private Context context;

    public EditRecommendUser(Context context, String tagName, List<AttachmentConfigDTO> attachmentConfigDTOS) {
        super(tagName);
        this.context = context;

        for (AttachmentConfigDTO attachmentConfigDTO : attachmentConfigDTOS) {
            // equals is called on each config's type, so the list and every config in it must
            // carry a non-null attachment type.
            if (attachmentConfigDTO.getAttachmentType().equals(AttachmentType.RECOMMEND_USER.getCode())
                    && CollectionUtils.isNotEmpty(attachmentConfigDTO.getRecommendUsers())) {
                recommendUsers.addAll(attachmentConfigDTO.getRecommendUsers());
            }
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_editor_recommend_user, parent, false);
            mTvRecommendName = (TextView) mView.findViewById(R.id.tv_recommend_name);
            mView.setOnClickListener(mMildClickListener);
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public void useDraft(String parentTagName, SparseArray<String> draft) {

    }

    @Override
    public void saveDraft(String parentTagName, SparseArray<String> draft) {

    }

    public void setText(String text) {
        mTvRecommendName.setText(text);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Sends the whole gathered list, which is an empty JSON array when no config matched.
            String json = GsonHelper.toJson(recommendUsers);
            RecommenderActivity.actionActivity(context, json);
        }
    };
}
