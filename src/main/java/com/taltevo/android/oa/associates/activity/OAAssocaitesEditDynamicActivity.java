/*
 * Publishes a colleague moment made of trimmed text and an optional tag. The tag is picked in a
 * filter screen that returns it as JSON, and the submit menu item validates the text before
 * sending a create request. On success the created moment goes back to the caller as JSON under
 * momentDto with RESULT_OK. The organization comes from the intent when that id is positive,
 * otherwise from the workbench helper. Images deleted in a preview replace the kept image list
 * through an event.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.OAAssociatesConstants;
import com.taltevo.android.oa.associates.rest.CreateMomentRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.CreateMomentCommand;
import com.taltevo.rest.enterprisemoment.CreateMomentRestResponse;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布同事圈动态：正文与标签，发布成功后把动态带回
 */
public class OAAssocaitesEditDynamicActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request code for the tag picker, and onActivityResult reads only results that carry it.
     */
    private static final int REQUEST_CODE_TAG = 10001;
    /**
     * Counted in UTF-16 chars after trimming. For example, a text of 2001 chars is refused and one
     * of 2000 passes.
     */
    private static final int CONTENT_MAX_LENGTH = 2000;

    private EditText mEtContent;
    private TextView mTvTag;
    /**
     * The default organization, read when the activity object is built. onCreate replaces it with
     * a positive id from the intent.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;
    private MomentTagDTO mTag;
    /**
     * Replaced whole by each DeleteImageEvent.
     */
    private final List<Image> mImages = new ArrayList<>();

    /**
     * Starts the page without expecting a result and sends the app id along.
     * actionActivityForResult sends no app id, so mAppId reads 0 in that case.
     */
    public static void actionActivity(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAAssocaitesEditDynamicActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId) {
        Intent intent = new Intent(activity, OAAssocaitesEditDynamicActivity.class);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_edit_dynamic);
        setTitle("发布动态");
        long organizationId = getIntent().getLongExtra("organizationId", 0);
        // A missing or non-positive extra keeps the default organization.
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        mAppId = getIntent().getLongExtra("appId", 0);
        mEtContent = (EditText) findViewById(R.id.et_oa_associates_content);
        mTvTag = (TextView) findViewById(R.id.tv_oa_associates_tag);
        mTvTag.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 0 is passed when no tag or no tag id is set.
                long tagId = mTag == null || mTag.getId() == null ? 0 : mTag.getId();
                OAAssociatesFilterActivity.actionActivityForResult(OAAssocaitesEditDynamicActivity.this, REQUEST_CODE_TAG, mOrganizationId, tagId);
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            publish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Rejects, with a toast, text that is empty after trimming or longer than the limit. A tag id
     * is sent only if a tag was picked. Progress is shown before the call and hidden by each of
     * the three REST callbacks.
     */
    private void publish() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastManager.show(this, "请输入内容");
            return;
        }
        if (content.length() > CONTENT_MAX_LENGTH) {
            ToastManager.show(this, "内容最多" + CONTENT_MAX_LENGTH + "字");
            return;
        }
        CreateMomentCommand command = new CreateMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setContent(content);
        if (mTag != null) {
            command.setTagId(mTag.getId());
        }
        CreateMomentRequest request = new CreateMomentRequest(this, command);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-empty tag JSON replaces the current tag, so a cancelled pick
        // keeps the old one.
        if (requestCode == REQUEST_CODE_TAG && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra(OAAssociatesConstants.MOMENT_TAG_DTO);
            if (!TextUtils.isEmpty(json)) {
                mTag = GsonHelper.newGson().fromJson(json, MomentTagDTO.class);
                mTvTag.setText(mTag.getName());
            }
        }
    }

    /**
     * 在图片预览中删除了图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        // The event carries the full remaining list, so the local list is cleared and refilled. A
        // null event or null list leaves it empty.
        mImages.clear();
        if (event != null && event.getImages() != null) {
            mImages.addAll(event.getImages());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        MomentDTO dto = ((CreateMomentRestResponse) response).getResponse();
        Intent intent = new Intent();
        // A null response still returns RESULT_OK, just without the momentDto extra.
        if (dto != null) {
            intent.putExtra("momentDto", GsonHelper.toJson(dto));
        }
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that reaches QUIT also hides the progress view, covering the case where
        // neither complete nor error runs.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
