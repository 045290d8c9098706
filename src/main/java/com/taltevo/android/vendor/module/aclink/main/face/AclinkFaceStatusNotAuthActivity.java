/*
 * Displays the face-enrollment prompt and, when the notice text is tapped, opens the upload-intro
 * address passed in through the launching Intent. onCreate reads the "uploadIntro" extra into
 * mUploadIntro before initView attaches the click listener, which reads that field on each tap.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * 申请人脸 - 界面
 */
public final class AclinkFaceStatusNotAuthActivity extends BaseFragmentActivity {
    public String mUploadIntro = "";

    /**
     * Instance method, so an already running instance is needed to launch another copy carrying
     * the given intro.
     */
    public void actionActivity(String uploadIntro) {
        Intent intent = new Intent(this, AclinkFaceStatusNotAuthActivity.class);
        intent.putExtra("uploadIntro", uploadIntro);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aclink_fragment_face_status_not_auth);

        Intent intent = getIntent() != null ? getIntent() : null;
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, replacing the empty default.
            mUploadIntro = intent.getStringExtra("uploadIntro");
        }

        initView();
    }

    private void initView() {
        TextView tvAction = findViewById(R.id.tv_face_notice);

        tvAction.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // No redirect happens when Utils.isNullString flags the intro.
                if (!Utils.isNullString(mUploadIntro)) {
                    UrlHandler.redirect(AclinkFaceStatusNotAuthActivity.this, mUploadIntro);
                }
            }
        });
    }
}
