/*
 * Opens a single TaskFragment list of flow cases, built either from a Bundle passed in through
 * actionActivity or, without one, with the applier search type. The title extra, when given,
 * replaces the default title.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;

/**
 * 我的申请：本人发起的流程列表；带参数时按参数筛选（如某停车场的放行记录）
 */
public class MyTaskApplyActivity extends BaseFragmentActivity {
    private static final String KEY_ARGS = "args";
    private static final String KEY_TITLE = "title";

    public static void actionActivity(Activity activity, Bundle args, String title) {
        Intent intent = new Intent(activity, MyTaskApplyActivity.class);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(KEY_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_record);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A title that Utils.isNullString rejects falls back to the default heading.
        setTitle(Utils.isNullString(title) ? "我的申请" : title);

        Bundle args = getIntent().getBundleExtra(KEY_ARGS);
        // The caller's Bundle is passed to TaskFragment.newInstance unchanged, so it must hold
        // whatever arguments that fragment reads.
        TaskFragment fragment = args != null ? TaskFragment.newInstance(args)
                : TaskFragment.newInstance(null, FlowCaseSearchType.APPLIER.getCode(), (byte) -1);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
