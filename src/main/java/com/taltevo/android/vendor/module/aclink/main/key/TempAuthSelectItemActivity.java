/*
 * Shows the child entries of a form-title DTO passed in as JSON and returns the one the user picks
 * to the caller. A caller starts it with actionActivityForRequest. onCreate decodes the JSON,
 * binds mChooseAdapter to mData, and then fills mData with one ChooseModel per child. Tapping a
 * row sets RESULT_OK with that row's name and the outer DTO's id, then closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AclinkChooseAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TempAuthSelectItemActivity extends BaseFragmentActivity {
    /**
     * Intent extra key that holds the JSON text of an AclinkFormTitlesDTO.
     */
    public static final String EXTRA_DATA = "data";
    public ListView mListView;
    public AclinkChooseAdapter mChooseAdapter;

    /**
     * The adapter is built on this same list instance, so initData fills it in place after the
     * adapter exists.
     */
    public ArrayList<ChooseModel> mData = new ArrayList<>();
    public AclinkFormTitlesDTO mDto;

    /**
     * The caller reads the "name" and "id" extras from the result intent it gets back under
     * requestCode.
     */
    public static void actionActivityForRequest(Activity activity, int requestCode, String data) {
        Intent intent = new Intent(activity, TempAuthSelectItemActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_temp_auth_custom_choose);
        // Order matters, because initData reads mDto, which parseArguments sets.
        parseArguments();
        initView();
        initData();
    }

    private void initData() {
        // An empty or null child list leaves mData empty, so no rows are shown.
        List<AclinkFormTitlesDTO> dtoList = mDto.getDto();
        if(CollectionUtils.isNotEmpty(dtoList)) {
            for (AclinkFormTitlesDTO item : dtoList) {
                ChooseModel model = new ChooseModel();
                model.setId(item.getId());
                model.setName(item.getName());
                model.setData(item);
                // Every row carries the outer DTO's id as its parent id, and that id, not the
                // row's own id, is what a tap returns.
                model.setParentId(mDto.getId());
                mData.add(model);
            }
        }
    }

    private void initView() {
        mListView = (ListView)findViewById(R.id.listview);
        mChooseAdapter = new AclinkChooseAdapter(this, mData);
        mListView.setAdapter(mChooseAdapter);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            ChooseModel chooseModel = mData.get(position);
            if(chooseModel != null) {
                Intent intent = new Intent();
                intent.putExtra("name", chooseModel.getName());
                // All rows share the same parent id, so "id" is the same whichever row is picked
                // and only "name" varies.
                intent.putExtra("id", chooseModel.getParentId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void parseArguments() {
        String data = getIntent().getStringExtra(EXTRA_DATA);
        // Without the extra, mDto stays null.
        if(data != null) {
            mDto = GsonHelper.fromJson(data, AclinkFormTitlesDTO.class);
        }
    }
}
