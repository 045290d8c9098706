/*
 * Hosts ThirdPartyAppDownloadFragment in FragmentLaunch and checks its install button. With a
 * download link the button starts a view intent for that link; without one it starts nothing and
 * shows a dialog.
 */
package com.taltevo.android.modual.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAppDownloadFragmentTest extends SignedInTestBase {

    /**
     * FragmentLaunch picks the fragment from the fragmentName extra. The link goes along under
     * KEY_DOWNLOAD_URL and may be null.
     */
    private FragmentLaunch open(String downloadUrl) {
        Intent intent = new Intent(app, FragmentLaunch.class)
                .putExtra("fragmentName", ThirdPartyAppDownloadFragment.class.getName())
                .putExtra(ThirdPartyAppDownloadFragment.KEY_DOWNLOAD_URL, downloadUrl);
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    @Test
    public void installingTheMissingAppOpensItsDownloadLink() {
        FragmentLaunch page = open("http://127.0.0.1:1/app.apk");
        tap(page.findViewById(R.id.btn_navigator));

        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:1/app.apk", download.getDataString());
    }

    @Test
    public void withoutADownloadLinkOnlyAHintIsShown() {
        FragmentLaunch page = open(null);
        tap(page.findViewById(R.id.btn_navigator));

        // A null link must start no activity, and the latest dialog must exist and be showing.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
