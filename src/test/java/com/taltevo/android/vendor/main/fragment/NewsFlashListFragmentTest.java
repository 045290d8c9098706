/*
 * Hosts NewsFlashListFragment inside FragmentLaunch, built from the intent
 * FragmentLaunch.newIntent makes from the fragment's class name and the arguments newInstance
 * produced. SignedInTestBase supplies the signed-in app and the request wait. Each test destroys
 * the controller in finally, so the activity is torn down even when an assertion fails.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsFlashListFragmentTest extends SignedInTestBase {

    @Test
    public void asTheHomePageTheNewsShowTheirBarWithTheScanAndMessageButtons() {
        // newInstance(true, null) is the home-page form: its toolbar must show the scan and
        // message items and hide search.
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(app, NewsFlashListFragment.class.getName(),
                        NewsFlashListFragment.newInstance(true, null).getArguments())).setup();
        try {
            Toolbar bar = controller.get().findViewById(R.id.tool_bar);
            assertTrue(bar.isShown());
            assertTrue(bar.getMenu().findItem(R.id.menu_action_qrcode).isVisible());
            assertTrue(bar.getMenu().findItem(R.id.menu_alert).isVisible());
            assertFalse(bar.getMenu().findItem(R.id.menu_action_search).isVisible());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void aParamThatParsesToNoDataStillListsTheNews() throws Exception {
        // A param string of "null" parses to no data, yet the fragment must still request the news
        // list.
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(app, NewsFlashListFragment.class.getName(),
                        NewsFlashListFragment.newInstance(false, "null").getArguments())).setup();
        try {
            // Passes once the news endpoint has received a request within the wait provided by
            // SignedInTestBase.
            assertNotNull(waitForRequest("/ui/news/listNewsByScene"));
        } finally {
            controller.destroy();
        }
    }
}
