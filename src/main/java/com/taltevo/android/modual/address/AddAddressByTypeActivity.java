/*
 * Shows an AddAddressFragment created with newInstance(true) under a toolbar with a back arrow.
 * The screen closes itself when either an EnterpriseAuthFinishEvent or an AddAddressSucEvent is
 * delivered on the main thread. The two subscriber methods share one shape: they ignore a null
 * event and skip finish() once the activity is already finishing.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressByTypeActivity extends BaseFragmentActivity{

    private Toolbar toolbar;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (null == event) {
            return;
        }
        // Avoids calling finish() a second time if the other event or a user action has already
        // closed the screen.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddressSucEvent(AddAddressSucEvent event) {
        if (null == event) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * Starts the screen without extras; the fragment's true argument is fixed inside initViews.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddAddressByTypeActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_by_type);
        initViews();
        // Must follow initViews, which assigns the toolbar field that initToolbar dereferences.
        initToolbar();
    }

    private void initViews() {
        toolbar = findViewById(R.id.tool_bar);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AddAddressFragment fragment = AddAddressFragment.newInstance(true);
        // Replaces whatever sits in the content container, so a recreated activity does not stack
        // two fragments.
        ft.replace(R.id.content,fragment);
        // Lets the commit proceed even after state has been saved, at the cost of possibly losing
        // the transaction on restore.
        ft.commitAllowingStateLoss();
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);

    }
}
