package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import org.apache.commons.collections4.CollectionUtils;

/**
 * An image field of an activity's sign-up form: its name above the uploaded images, in a row.
 */
public class ActivityPictureView extends ActivityBaseItemView {
    public static final String TAG = "ActivityPictureView";
    public TextView mTvKey;
    public TextView mTvContent;
    public LinearLayout mLlContent;

    public ActivityPictureView(Context context) {
        super(context);
    }

    @Override
    public void bindData(GeneralFormFieldDTO field) {
        if (field == null) {
            return;
        }
        mTvKey.setText(Utils.isNullString(field.getFieldName()) ? "" : field.getFieldName());
        // Cleared on every bind, so a reused view never keeps the images of the last field.
        mLlContent.removeAllViews();
        PostGeneralFormImageValue imageValue = TextUtils.isEmpty(field.getFieldValue()) ? null
                : GsonHelper.fromJson(field.getFieldValue(), PostGeneralFormImageValue.class);
        // No value, a null parse result or an empty file list shows the placeholder text instead
        // of images.
        if (imageValue == null || CollectionUtils.isEmpty(imageValue.files)) {
            mTvContent.setText("无");
            mTvContent.setVisibility(View.VISIBLE);
            return;
        }
        // Each image is a square of this size with a right margin of a tenth of it, rounded down:
        // 85 px gives 8 px gaps.
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.activity_picture_size);
        for (PostGeneralFormImageValueItem item : imageValue.files) {
            // Null entries are skipped, so fewer images than entries may show.
            if (item == null) {
                continue;
            }
            NetworkImageView imageView = new NetworkImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            imageView.setLayoutParams(params);
            RequestManager.applyPortrait(imageView, R.drawable.default_bg, item.url);
            mLlContent.addView(imageView);
        }
        mTvContent.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        // Views are inflated once; getView must run before bindData, since the view fields are set
        // only here.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.activity_picture_view, null);
            mTvKey = (TextView) mView.findViewById(R.id.key);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mLlContent = (LinearLayout) mView.findViewById(R.id.ll_content);
        }
        return mView;
    }
}
