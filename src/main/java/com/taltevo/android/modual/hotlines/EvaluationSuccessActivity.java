/*
 * Shows the result screen after a hotline evaluation. actionActivity packs optional update text
 * and an evaluation code into the launch intent, and onCreate reads them back. It then hides the
 * action bar, attaches a toolbar with an empty title, and styles the result row. The row shows the
 * satisfied or unsatisfied label, colour and icon, and the update text with its dividers appears
 * only when text was passed.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.servicehotline.EvaluationStatus;

public class EvaluationSuccessActivity extends BaseFragmentActivity {

    public BaseToolbar mBaseToolbar;
    public LinearLayout mLayout;
    public ImageView mIvUnsatisfied;
    public View mViewDivider1;
    public TextView mTvUnsatisfied;
    public View mViewDivider2;
    public TextView mTvUpdateContent;

    /**
     * Launches this screen. The extra keys "content" and "evaluation" must match the keys onCreate
     * reads back. updateContent may be null, which hides the update row.
     */
    public static void actionActivity(Context context, String updateContent, byte evaluation) {
        Intent intent = new Intent(context, EvaluationSuccessActivity.class);
        intent.putExtra("content", updateContent);
        intent.putExtra("evaluation", evaluation);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_evaluation_success);
        String content = getIntent().getStringExtra("content");
        // If the launching intent carries no "evaluation" extra, the default is the satisfaction
        // code, so the screen falls back to the satisfied look.
        byte evaluation = getIntent().getByteExtra("evaluation", EvaluationStatus.SATISFACTION.getCode());

        mLayout = (LinearLayout) findViewById(R.id.layout_root);
        mIvUnsatisfied = (ImageView) findViewById(R.id.iv_evaluation_unsatisfied);
        mViewDivider1 = findViewById(R.id.view_divider_1);
        mTvUnsatisfied = (TextView) findViewById(R.id.tv_evaluation_unsatisfied);
        mViewDivider2 = findViewById(R.id.view_divider_2);
        mTvUpdateContent = (TextView) findViewById(R.id.tv_update_evaluation_content);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(mLayout);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setTitle("");

        // Only the exact satisfaction code takes this branch. Every other byte, including unknown
        // codes, gets the unsatisfied text, colour and icon.
        if(evaluation==EvaluationStatus.SATISFACTION.getCode()){
            mTvUnsatisfied.setText("满意");
            mTvUnsatisfied.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_099));
            mIvUnsatisfied.setImageResource(R.drawable.hotline_evaluation_satisfied_selected);
        }else{
            mTvUnsatisfied.setText("不满意");
            mTvUnsatisfied.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_017));
            mIvUnsatisfied.setImageResource(R.drawable.hotline_evaluation_dissatisfied_selected);
        }

        // The update text is formatted into the service_hotline_update_content string resource, so
        // the resource must accept one string argument.
        if(!Utils.isNullString(content)){
            mViewDivider1.setVisibility(View.VISIBLE);
            mViewDivider2.setVisibility(View.VISIBLE);
            mTvUpdateContent.setVisibility(View.VISIBLE);
            mTvUpdateContent.setText(getString(R.string.service_hotline_update_content, content));

        }else{
            // The dividers become INVISIBLE, so they keep their layout space, while the content
            // view becomes GONE and takes no space.
            mViewDivider1.setVisibility(View.INVISIBLE);
            mViewDivider2.setVisibility(View.INVISIBLE);
            mTvUpdateContent.setVisibility(View.GONE);
        }

    }
}
