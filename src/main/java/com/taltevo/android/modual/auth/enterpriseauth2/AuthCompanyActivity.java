/*
 * Company-authentication screen. It shows the enterprise chooser fragment under a toolbar that has
 * an up arrow and an empty title. The screen closes itself when either an AuthFinishEvent or an
 * EnterpriseAuthFinishEvent is delivered on the main thread. The two handlers behave the same way,
 * so any finished authentication, general or enterprise, ends the screen.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Company authentication: the user picks the company to join in the enterprise chooser; the screen
 * closes once an authentication has finished.
 */
public class AuthCompanyActivity extends BaseFragmentActivity {

    private Toolbar toolbar;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AuthCompanyActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        // The isFinishing check turns a second event, or one that arrives while the activity is
        // already closing, into a no-op.
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_company);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        EnterpriseChooserFragment fragment = new EnterpriseChooserFragment();
        // The chooser gets an empty but non-null arguments bundle.
        fragment.setArguments(new Bundle());
        ft.replace(R.id.content, fragment);
        // commitAllowingStateLoss lets the chooser be added even if state has already been saved,
        // at the cost of the transaction being lost on restore.
        ft.commitAllowingStateLoss();
    }
}
