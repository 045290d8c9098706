/*
 * Tests the company search of AuthCompanyActivity against the local server. search types a
 * keyword, checks that it reached /searchEnterprise as the keyword parameter, then waits until the
 * adapter counts one more than the number of companies. It also lays the list out so that view
 * holders exist. A company picked from the results finishes the screen with RESULT_OK and the
 * company as JSON under EnterpriseDTO. With contactStatus 1 and 2 on the two companies, clicking
 * either leaves the screen open.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthTest extends SignedInTestBase {

    /**
     * Setting the keyword text is what sends the request; waitForRequest returns the last call to
     * the API, whose params are checked.
     */
    private RecyclerView search(AuthCompanyActivity activity, String keyword, int rows) throws Exception {
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        assertEquals(keyword, waitForRequest("/searchEnterprise").params.get("keyword"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // rows + 1: for two companies the adapter counts 3, and adapter position 1 is the second
        // company, id 41.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == rows + 1));
        // Without a layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        return list;
    }

    @Test
    public void theCompanyPickedFromASearchIsHandedBack() throws Exception {
        server.respond("/searchEnterprise", "{\"enterprises\":[{\"id\":40,\"name\":\"Acme Ltd\"},"
                + "{\"id\":41,\"name\":\"Blue Co\"}]}");
        Activity signUp = Robolectric.buildActivity(Activity.class).setup().get();
        AuthCompanyActivity.actionActivity(signUp);
        AuthCompanyActivity activity = startedBy(signUp, AuthCompanyActivity.class);

        RecyclerView list = search(activity, "acme", 2);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra is JSON text, so a substring check on the id identifies the company handed
        // back.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("EnterpriseDTO").contains("\"id\":41"));
    }

    @Test
    public void aCompanyAlreadyAppliedToOrJoinedIsNotPickedAgain() throws Exception {
        server.respond("/searchEnterprise", "{\"enterprises\":[{\"id\":40,\"name\":\"Acme Ltd\",\"contactStatus\":1},"
                + "{\"id\":41,\"name\":\"Blue Co\",\"contactStatus\":2}]}");
        Activity signUp = Robolectric.buildActivity(Activity.class).setup().get();
        AuthCompanyActivity.actionActivity(signUp);
        AuthCompanyActivity activity = startedBy(signUp, AuthCompanyActivity.class);

        RecyclerView list = search(activity, "co", 2);
        // Both rows are clicked in turn, and neither may finish the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertFalse(activity.isFinishing());
    }
}
