package com.taltevo.android.vendor.modual.communicationhall;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The park's exchange hall ("park-service/exchange-hall"): the screen with the route's displayName as its title, showing
 * the hall of the route's tag and categoryId.
 */
public class CommunicationHallActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself. Adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // A missing categoryId falls back to 0.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    CommunicationHallFragment.newInstance(getIntent().getStringExtra("tag"),
                            getIntent().getLongExtra("categoryId", 0))).commit();
        }
    }
}
