package com.taltevo.android.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows RouterErrorFragment for a route that could not be opened; situation "404" gives the
 * not-found look, anything else the general error look.
 */
public class RouterErrorActivity extends AppCompatActivity {

    private static final String KEY_SITUATION = "situation";

    public static void actionActivity(Context context, String situation) {
        Intent intent = new Intent(context, RouterErrorActivity.class);
        intent.putExtra(KEY_SITUATION, situation);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation keeps one copy and its state.
        if (savedInstanceState == null) {
            // The situation is null when the extra is missing, which gives the general error look.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content,
                            RouterErrorFragment.newInstance(getIntent().getStringExtra(KEY_SITUATION), null))
                    .commit();
        }
    }
}
