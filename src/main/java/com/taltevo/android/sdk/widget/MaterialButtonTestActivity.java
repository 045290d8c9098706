/*
 * Shows the material button test layout and nothing more; no views are looked up or given
 * listeners here.
 */
package com.taltevo.android.sdk.widget;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

public class MaterialButtonTestActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltevo.android.R.layout.activity_material_button_test);
    }
}
