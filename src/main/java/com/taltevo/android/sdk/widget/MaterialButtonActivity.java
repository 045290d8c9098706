/*
 * Shows the material button layout, and on each click puts the submit button into state 2, then
 * sets it back to state 1 two seconds later.
 */
package com.taltevo.android.sdk.widget;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

public class MaterialButtonActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltevo.android.R.layout.activity_material_button);
        SubmitMaterialButton submitMaterialButton = (SubmitMaterialButton) findViewById(com.taltevo.android.R.id.submit_material_button);

        submitMaterialButton.setOnClickListener(v -> {
            submitMaterialButton.updateState(2);
            // The reset runs on the UI thread after 2000 ms via the button's own message queue, so
            // a second click inside that window queues another reset.
            submitMaterialButton.postDelayed(() -> {
                submitMaterialButton.updateState(1);
            }, 2000L);
        });
    }
}
