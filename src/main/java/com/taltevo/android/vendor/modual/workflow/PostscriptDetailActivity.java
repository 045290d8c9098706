/*
 * Fetches one flow subject by id with GetSubjectByIdRequest as soon as the screen is created. It
 * then fills the text view with the subject's content and the image row with one network image per
 * attachment. The id travels from actionActivity through an Intent extra into the request command,
 * and nothing is filled in until the response arrives.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.modual.workflow.rest.GetSubjectByIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowSubjectDTO;
import com.taltevo.rest.flow.GetSubjectByIdRestResponse;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * The postscript of a step of a flow case, opened from its log row: the subject (by id) with its
 * text and its attached pictures.
 */
public class PostscriptDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_SUBJECT_ID = "subjectId";

    private TextView mTvContent;
    private LinearLayout mLayoutImages;

    public static void actionActivity(Activity activity, Long subjectId) {
        Intent intent = new Intent(activity, PostscriptDetailActivity.class);
        // A long extra cannot hold null, so a null id is sent as 0, which is also the value
        // onCreate reads when the extra is absent.
        intent.putExtra(KEY_SUBJECT_ID, subjectId == null ? 0L : subjectId.longValue());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postscript_detail);
        setTitle(getString(R.string.workflow_postscript));
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mLayoutImages = (LinearLayout) findViewById(R.id.layout_images);

        Map<String, Object> command = new HashMap<>();
        // The command key is written out as a literal and matches the value of KEY_SUBJECT_ID.
        command.put("subjectId", getIntent().getLongExtra(KEY_SUBJECT_ID, 0));
        GetSubjectByIdRequest request = new GetSubjectByIdRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showSubject(FlowSubjectDTO subject) {
        // A null subject leaves the views untouched.
        if (subject == null) {
            return;
        }
        mTvContent.setText(subject.getContent());
        // Old images are removed before new ones are added, so a repeated response does not stack
        // duplicates. A null attachment list leaves only the text.
        mLayoutImages.removeAllViews();
        if (subject.getAttachments() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AttachmentDTO attachment : subject.getAttachments()) {
            // Inflated against mLayoutImages without attaching, so the view gets that layout's
            // parameters; it is then added explicitly.
            NetworkImageView imageView = (NetworkImageView) inflater.inflate(R.layout.item_postscript_image, mLayoutImages, false);
            // Each attachment's content URL is loaded into its own view through
            // RequestManager.applyPortrait.
            RequestManager.applyPortrait(imageView, attachment.getContentUrl());
            mLayoutImages.addView(imageView);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the response belongs to the GetSubjectByIdRequest sent in onCreate.
        showSubject(((GetSubjectByIdRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
