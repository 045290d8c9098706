/*
 * Tests ServiceInfoListActivity, relying on SignedInTestBase for the signed-in state and the local
 * server. open starts the screen for a result from a plain activity and builds it from the
 * recorded intent. When one address comes back, picking it finishes the screen with the address,
 * phone and id as result extras. When the list is empty, the screen starts
 * ServiceAddressClaimActivity on its own.
 */
package com.taltevo.android.modual.address4service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceInfoListActivityTest extends SignedInTestBase {

    private ServiceInfoListActivity open() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 8 is not checked. Starting for a result is what lets the picked address
        // be read back as the result intent.
        page.startActivityForResult(ServiceInfoListActivity.buildIntent(page, 0L), 8);
        return startedBy(page, ServiceInfoListActivity.class);
    }

    @Test
    public void aServiceAddressPickedIsHandedBackWithItsContact() throws Exception {
        // Set before open, since the screen requests its addresses while it is being set up.
        server.respond("/user/getUserRelateServiceAddress",
                "[{\"id\":7,\"userName\":\"Wang\",\"callPhone\":\"13900000007\",\"address\":\"Room 3, Tower A\"}]");
        ServiceInfoListActivity addresses = open();

        ListView list = addresses.findViewById(R.id.listView);
        // With one returned address the adapter counts 2; position 1, clicked below, is that
        // address.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        list.performItemClick(null, 1, 1);

        assertTrue(addresses.isFinishing());
        Intent picked = shadowOf(addresses).getResultIntent();
        assertEquals("Room 3, Tower A", picked.getStringExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS));
        assertEquals("13900000007", picked.getStringExtra(ServiceInfoListActivity.KEY_SERVICE_CELLPHONE));
        assertEquals(7L, picked.getLongExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS_ID, 0));
    }

    @Test
    public void withNoAddressYetTheClaimScreenOpens() throws Exception {
        server.respond("/user/getUserRelateServiceAddress", "[]");
        ServiceInfoListActivity addresses = open();

        // Polls until the screen has started another activity; peek leaves the intent queued for
        // the next line to read.
        assertTrue(waitFor(() -> shadowOf(addresses).peekNextStartedActivity() != null));
        assertEquals(ServiceAddressClaimActivity.class.getName(),
                shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
    }
}
