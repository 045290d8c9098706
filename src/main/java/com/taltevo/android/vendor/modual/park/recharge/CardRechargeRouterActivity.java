package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;

/**
 * The route parking/card-recharge: the car park that it names (parkingLotId) becomes the chosen one,
 * as a choice in the car park screen would, and the car park screen opens with its monthly card
 * recharge; without a parkingLotId the last chosen car park stays.
 */
public class CardRechargeRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long parkingLotId = getIntent().getLongExtra("parkingLotId", 0);
        // 0 means the route named no car park, so the saved choice is left as it is.
        if (parkingLotId != 0) {
            Preferences.saveLong(this, "parking_lot", parkingLotId);
        }
        Intent intent = new Intent(this, ParkActivity.class);
        if (getIntent().getExtras() != null) {
            // Every route extra is forwarded, so ParkActivity sees the same parameters,
            // parkingLotId included.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing here keeps this router out of the back stack.
        finish();
    }
}
