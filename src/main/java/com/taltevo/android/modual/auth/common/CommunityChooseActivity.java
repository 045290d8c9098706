package com.taltevo.android.modual.auth.common;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.community.CommunityChoosenActivity;

/**
 * Community choice for the authentication screens: the community matching list of
 * CommunityChoosenActivity, which returns the chosen community under "key_community_id" and
 * "key_community_name".
 */
public class CommunityChooseActivity extends CommunityChoosenActivity {

    public static void actionActivityForResult(Fragment fragment, int requestCode, Bundle extras) {
        Intent intent = new Intent(fragment.getContext(), CommunityChooseActivity.class);
        // Caller extras pass straight to the chooser; null means none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Started from the fragment, so the result comes back to the fragment's onActivityResult
        // with this request code.
        fragment.startActivityForResult(intent, requestCode);
    }
}
