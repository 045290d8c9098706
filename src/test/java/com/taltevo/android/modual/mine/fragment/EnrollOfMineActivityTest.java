package com.taltevo.android.modual.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnrollOfMineActivityTest extends SignedInTestBase {

    @Test
    public void theActivitiesSignedUpForAreListedAndOpenTheirDetail() throws Exception {
        server.respond("/user/listSignupActivities", "{\"activities\":["
                + "{\"activityId\":501,\"postId\":601,\"forumId\":1,\"subject\":\"Tea party\"},"
                + "{\"activityId\":502,\"postId\":602,\"forumId\":1,\"subject\":\"Yoga\"}]}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollOfMineActivity.actionActivity(mine, "My sign-ups");
        EnrollOfMineActivity activity = startedBy(mine, EnrollOfMineActivity.class);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        layOut(list);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.neighbour_container));

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("json").contains("\"activityId\":502"));
    }
}
