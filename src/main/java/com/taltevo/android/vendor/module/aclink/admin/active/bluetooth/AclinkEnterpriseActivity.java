/*
 * Hosts two tabs in a lazy-loading fragment tab host, one for activation configuration and one for
 * statistics. The three static arrays are parallel and indexed by tab position: TABS_TEXT gives
 * each tab's tag and label, fragmentArray its fragment class and imageResource its icon. onCreate
 * builds one tab per TABS_TEXT entry. The static actionActivity forwards to Companion, which
 * starts the activity with the given bundle as extras.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.EnterpriseManagerFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.AclinkStatisticsFragment;
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment;
import com.taltevo.android.vendor.module.aclink.widget.LazyLoadFragmentTabHost;

public final class AclinkEnterpriseActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener {

    public static final Companion Companion = new Companion();

    /**
     * All three arrays must keep the same length and order. The loop in onCreate is bounded by
     * TABS_TEXT, so a shorter fragmentArray or imageResource would throw
     * ArrayIndexOutOfBoundsException. For example, index 1 pairs "数据统计" with
     * AclinkStatisticsFragment and the statistics selector.
     */
    public static final String[] TABS_TEXT = new String[]{"激活配置", "数据统计"};

    public static final Class<? extends ImmersionFragment>[] fragmentArray =
            new Class[]{EnterpriseManagerFragment.class, AclinkStatisticsFragment.class};

    public static final int[] imageResource = new int[]{
            R.drawable.aclink_selector_aclink_active,
            R.drawable.aclink_selector_aclink_statistics,
    };


    /**
     * Builds one tab indicator by inflating aclink_tabcontent and filling its icon and text from
     * the arrays at the given index.
     */
    private final View getView(int index) {
        View view = View.inflate(this, R.layout.aclink_tabcontent, null);
        View imageView = view.findViewById(R.id.image);
        ImageView image = (ImageView) imageView;
        View textView = view.findViewById(R.id.text);
        TextView text = (TextView) textView;
        image.setImageResource(imageResource[index]);
        text.setText(TABS_TEXT[index]);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_enterprise);
        LazyLoadFragmentTabHost tabHost = (LazyLoadFragmentTabHost) this.findViewById(android.R.id.tabhost);
        // setup must come before addTab, because it links the host to the fragment manager and to
        // the realtabcontent container that tab fragments are placed into.
        tabHost.setup(this, this.getSupportFragmentManager(), R.id.realtabcontent);
        int i = 0;

        for(int length = TABS_TEXT.length; i < length; ++i) {
            TabHost.TabSpec tab = tabHost.newTabSpec(TABS_TEXT[i]).setIndicator(this.getView(i));
            // The tab fragments receive no argument bundle, so the extras passed to this activity
            // are not forwarded to them here.
            tabHost.addTab(tab, fragmentArray[i], (Bundle)null);
        }

        TabWidget tabWidget = tabHost.getTabWidget();
        // 0 equals LinearLayout.SHOW_DIVIDER_NONE, so no dividers are drawn between the tab
        // indicators.
        tabWidget.setShowDividers(0);
        tabHost.setOnTabChangedListener((TabHost.OnTabChangeListener)this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The listener is registered in onCreate but takes no action when the tab changes.
        return;
    }

    public static final void actionActivity(Context context, Bundle bundle) {
        Companion.actionActivity(context, bundle);
    }

    public static final class Companion {
        public final void actionActivity(Context context, Bundle bundle) {
            Intent intent = new Intent(context, AclinkEnterpriseActivity.class);
            // Every entry of the caller's bundle is copied into the intent extras.
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public Companion() {
        }
    }
}
