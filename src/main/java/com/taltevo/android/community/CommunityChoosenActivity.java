/*
 * Runs a community-picking flow and reports the chosen community to the screen that launched it.
 * On creation it shows the matching fragment in the content area. That fragment later calls
 * notInService to swap in a second screen, or returnResult to finish. returnResult sends back the
 * chosen community's id and name, or a cancel when there is none.
 */
package com.taltevo.android.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.community.fragment.CommunityMatchingFragment;
import com.taltevo.android.community.fragment.CommunityNotInServiceFragment;
import com.taltevo.rest.address.CommunityDTO;

public class CommunityChoosenActivity extends BaseFragmentActivity {

    /**
     * The fragment currently shown; it is reassigned on each swap.
     */
    private Fragment fragment;

    /**
     * Starts this screen for a result, so the caller's onActivityResult gets the request code back
     * with the outcome.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CommunityChoosenActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        // The fragment supplies the context and receives the result in its own onActivityResult.
        Intent intent = new Intent(fragment.getContext(), CommunityChoosenActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchingCommunities();
    }

    private void matchingCommunities() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out);

        String tag = CommunityMatchingFragment.class.getName();
        fragment = Fragment.instantiate(this, tag);
        // replace, with no back stack entry, means Back leaves the activity rather than returning
        // to an earlier fragment.
        transaction.replace(android.R.id.content, fragment, tag);
        transaction.commit();
    }

    public void notInService() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out);

        String tag = CommunityNotInServiceFragment.class.getName();
        fragment = Fragment.instantiate(this, tag);
        transaction.replace(android.R.id.content, fragment, tag);
        // Unlike commit, this does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    public void returnResult(CommunityDTO community){
        // A null community reports RESULT_CANCELED with no data; otherwise both extras go out with
        // RESULT_OK.
        if (community == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_community_id", community.getId());
            intent.putExtra("key_community_name", community.getName());
            setResult(RESULT_OK, intent);
        }
        finish();

    }
}
