/*
 * Hosts the settling screen's fragment and hands it a copy of the launch extras with KEY_INDEX
 * forced to false; the fragment is replaced into the container on every onCreate.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;

/**
 * 园区入驻：路由 park-service/settle 的页面，参数（rentType、categoryId、displayName …）交给入驻首页
 */
public class EnterpriseSettledBaseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_record);
        // Copying the extras leaves the intent's own bundle untouched when KEY_INDEX is written;
        // with no extras a blank bundle is used.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        args.putBoolean(EnterpriseSettledBaseFragment.KEY_INDEX, false);
        Fragment fragment = new EnterpriseSettledBaseFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
