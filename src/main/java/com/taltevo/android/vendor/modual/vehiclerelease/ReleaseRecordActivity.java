/*
 * Shows the release records for one parking: the parking id comes in as an intent extra, and
 * onCreate turns it into the arguments of a TaskFragment placed in the layout's container.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowOwnerType;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

public class ReleaseRecordActivity extends BaseFragmentActivity {

    public final static String INTENT_PARKING_ID = "parking_id";

    private Fragment mFragment;
    private long mParkingId;

    /**
     * The parking id travels as a long extra, and parseArguments reads it back under the same key.
     */
    public static void actionActivity(Context context, long parkingId) {
        Intent intent = new Intent(context, ReleaseRecordActivity.class);
        intent.putExtra(INTENT_PARKING_ID, parkingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_record);
        setTitle("放行记录");
        // Must run before the argument bundle is built, because ownerId is taken from mParkingId.
        parseArguments();

        Bundle args = new Bundle();
        // The arguments select flow cases of the clearance module in which the current user is the
        // applier, owned by the parking type with the given id; caseStatus is passed as -1.
        args.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
        args.putByte("caseStatus", (byte) -1);
        args.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        args.putString("ownerType", FlowOwnerType.PARKING.getCode());
        args.putLong("ownerId",mParkingId);
        mFragment = TaskFragment.newInstance(args);
        // Uses replace rather than add, so a second onCreate (for example after recreation) puts a
        // fresh fragment in the container instead of stacking two.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();



    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Falls back to 0 when the extra is missing; with no extras at all the field keeps its
            // default of 0.
            mParkingId = bundle.getLong(INTENT_PARKING_ID,0);}

    }
}
