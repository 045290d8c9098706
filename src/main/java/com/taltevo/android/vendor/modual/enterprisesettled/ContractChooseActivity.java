/*
 * Lists the organization's contracts, passed in as a serialized list response, and sends the
 * chosen one on to the settle-apply screen as a renewal, then closes. The extras must carry
 * categoryId as a serializable Long and contractData as the JSON of that response. mContracts and
 * the row maps are built in the same order, so a tapped position finds its contract.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.ContractDTO;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续租：选择企业的一份合同，进入续租申请
 */
public class ContractChooseActivity extends BaseFragmentActivity {
    private final List<ContractDTO> mContracts = new ArrayList<>();
    private Long mCategoryId;

    /**
     * The bundle is copied into the intent as it is, so its keys must match the ones onCreate
     * reads.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ContractChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_choose);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read with getSerializable, so a categoryId stored as anything other than a Long
            // fails this cast; a missing key gives null.
            mCategoryId = (Long) bundle.getSerializable("categoryId");
            ListContractsByOraganizationIdRestResponse response = GsonHelper.fromJson(bundle.getString("contractData"),
                    ListContractsByOraganizationIdRestResponse.class);
            // A null at any level of the parsed reply leaves the list empty, and the empty view
            // shows instead.
            if (response != null && response.getResponse() != null && response.getResponse().getContracts() != null) {
                mContracts.addAll(response.getResponse().getContracts());
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (ContractDTO contract : mContracts) {
            Map<String, String> row = new HashMap<>();
            row.put("title", "租赁合同: " + contract.getContractNumber());
            // A contract without an end date gets an empty second line rather than a bare label.
            row.put("date", contract.getContractEndDate() == null ? "" : "到期日期: " + DateUtils.changeDate2String1(contract.getContractEndDate()));
            rows.add(row);
        }
        ListView listView = (ListView) findViewById(R.id.list_contract);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContractDTO contract = mContracts.get(position);
                // A null contract id is sent as 0; the whole contract also goes along as JSON,
                // next to the id and the category.
                SettleApplyActivity.actionActivity(ContractChooseActivity.this, ApplyEntryApplyType.RENEW, new ApplyEntrySourceType(),
                        contract.getId() == null ? 0 : contract.getId(), mCategoryId, GsonHelper.toJson(contract));
                // Because this screen finishes here, going back from the application does not
                // return to this picker.
                finish();
            }
        });
    }
}
