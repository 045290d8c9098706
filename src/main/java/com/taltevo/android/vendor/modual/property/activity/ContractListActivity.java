/*
 * Shows a title and a list of label/value rows in a RecyclerView. Callers go through the static
 * launcher, which puts the title in the intent and serializes the rows to a JSON string. onCreate
 * reads both back, parses the rows with the matching list type and hands them to the adapter.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.property.adapter.ContractListAdapter;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * Shows a titled list of label/value rows of a contract.
 */
public class ContractListActivity extends BaseFragmentActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_ITEMS = "items";

    public static void actionActivity(Context context, String title, List<ContractItem> items) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        // The rows travel as one JSON string, so ContractItem needs no Parcelable support to cross
        // into the new activity.
        intent.putExtra(KEY_ITEMS, GsonHelper.toJson(items));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        setTitle(getIntent().getStringExtra(KEY_TITLE));

        // The anonymous TypeToken keeps the generic element type, so Gson builds ContractItem
        // objects rather than generic maps.
        List<ContractItem> items = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ITEMS),
                new TypeToken<List<ContractItem>>() {}.getType());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ContractListAdapter adapter = new ContractListAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter is attached to the RecyclerView first and filled afterwards, with whatever
        // list the parse produced.
        adapter.setList(items);
    }
}
