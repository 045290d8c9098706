/*
 * Shows a list of recommended users passed in as JSON and hands the tapped one back to the caller.
 * actionActivity starts it for a result with request code 10. onCreate parses the "json" extra
 * with Gson into RentalRecommendUser objects and gives them to RecommenderAdapter. Tapping a row
 * puts that user's id and user_name into the result and finishes.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.RecommenderAdapter;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RecommenderActivity extends BaseFragmentActivity{

    private List<RentalRecommendUser> rentalRecommendUsers = new ArrayList<RentalRecommendUser>();
    private RecommenderAdapter mAdapter;

    private ListView mListView;

    /**
     * The context is cast to Activity so that startActivityForResult can be used, so callers must
     * pass an Activity; they receive the choice in onActivityResult under request code 10.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, RecommenderActivity.class);
        intent.putExtra("json", json);
        ((Activity)context).startActivityForResult(intent, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recommender);

        String json = getIntent().getStringExtra("json");
        Gson gson = new Gson();
        // Replaces the empty list set on the field with the parsed list before the adapter is
        // built from it.
        rentalRecommendUsers = gson.fromJson(json, new TypeToken<List<RentalRecommendUser>>(){}.getType());

        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new RecommenderAdapter(rentalRecommendUsers);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent as the result, so the caller gets back the original
                // "json" extra as well as id and user_name.
                RentalRecommendUser rentalRecommendUser = (RentalRecommendUser) parent.getItemAtPosition(position);
                Intent intent = getIntent();
                intent.putExtra("id", rentalRecommendUser.getId());
                intent.putExtra("user_name", rentalRecommendUser.getUserName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
