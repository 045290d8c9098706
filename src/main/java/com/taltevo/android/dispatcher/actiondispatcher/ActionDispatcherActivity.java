/*
 * Trampoline activity: getIntent packs an action code and data into extras, onCreate reads them
 * back and passes them to DispatchingController.forward with an empty auth string, then finishes
 * at once, so it never stays on screen.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.developer.ELog;
import com.taltevo.rest.launchpad.ActionType;

public class ActionDispatcherActivity extends Activity {
    public  static final String KEY_ACTION_TYPE = "action_Type";
    public  static final String KEY_ACTION_DATA = "action_Data";

    private static final String TAG = ActionDispatcherActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
    }

    private void parseArguments(){

        Intent intent = getIntent();

        // A missing extra falls back to the NONE code; getByteExtra matches the byte that
        // getIntent stores with putExtra.
        byte actionType = intent.getByteExtra(KEY_ACTION_TYPE, ActionType.NONE.getCode());
        String actionData = intent.getStringExtra(KEY_ACTION_DATA);

        ELog.d(TAG, "actionType = " + actionType + "  actionData = " + actionData);
        DispatchingController.forward(this, actionType, "", actionData);

        finish();
    }

    /**
     * This static helper overloads Activity.getIntent(); the no-argument call in parseArguments
     * still returns the activity's own launch intent.
     */
    public static Intent getIntent(Context context, byte actionType, String actionData) {
        Intent intent = new Intent(context, ActionDispatcherActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);

        return intent;
    }
}
