/*
 * Lets the user pick one organization address from a JSON list and returns the choice to the
 * caller. actionActivity passes the JSON and the current address id and starts this screen for a
 * result with request code 100. onCreate parses the JSON with Gson into OrgAddressDTO objects and
 * hands them, with the selected id, to OrgAddressAdapter. A tap writes the chosen id and a display
 * name into the launch intent, sets RESULT_OK and finishes.
 */
package com.taltevo.android.vendor.modual.park.apply;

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
import com.taltevo.android.vendor.modual.park.apply.adapter.OrgAddressAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrgAddressActivity extends BaseFragmentActivity {

    private List<OrgAddressDTO> mOrgAddressDTOs = new ArrayList<>();
    private ListView mListView;
    // 持有adapter
    private OrgAddressAdapter mAdapter;
    private Long mAddressId;

    /**
     * The context is cast to Activity, so the caller must pass an Activity.
     */
    public static void actionActivity(Context context, String list, Long addressId) {
        Intent intent = new Intent(context, ChooseOrgAddressActivity.class);
        intent.putExtra("json", list);
        intent.putExtra("addressId", addressId);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_org_address);

        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        mAddressId = (Long) intent.getSerializableExtra("addressId");
        mOrgAddressDTOs = (List<OrgAddressDTO>) GsonHelper.fromJson(json,
                new TypeToken<List<OrgAddressDTO>>(){}.getType());

        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new OrgAddressAdapter(mOrgAddressDTOs, mAddressId);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's DTO comes from the adapter through getItemAtPosition, not from
                // mOrgAddressDTOs.
                OrgAddressDTO orgAddressDTO = (OrgAddressDTO) parent.getItemAtPosition(position);
                mAddressId = orgAddressDTO.getAddressId();
                // The launch intent is reused as the result, so the caller also gets back the
                // "json" and "addressId" extras it sent, alongside "id".
                Intent intent = getIntent();
                intent.putExtra("id", mAddressId);
                // The name is the building name followed directly by the apartment name; for
                // example, "Tower A" and "1203" give "Tower A1203".
                intent.putExtra("addressName", orgAddressDTO.getBuildingName() + orgAddressDTO.getApartmentName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
