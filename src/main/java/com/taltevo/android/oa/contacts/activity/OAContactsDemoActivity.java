/*
 * Demo screen that launches the contact pickers and shows what they return. The user chooses one
 * of seven selection styles from a bottom dialog, single or multiple choice, accumulate or replace
 * mode, a maximum count and a number of locked entries. Tapping the confirm text builds a
 * parameter object and starts one of four picker activities with request code 10001, passing the
 * adapter's current list as the preprocess list after createPreProcessList rewrites its select
 * statuses. onActivityResult reads the picked items from ListUtils.selectedStaticList and merges
 * them into the adapter, either replacing or prepending according to mode.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectResultParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAContactsDemoActivity extends BaseFragmentActivity {

    public TextView mTvSelectStyle;
    public TextView mTvSure;
    public MaterialRadioButton mMrbSingle;
    public MaterialRadioButton mMrbMutile;
    public RecyclerView mRvList;
    public RadioButton mMrbadd;
    public RadioButton mMrbSet;
    public BottomDialog bottomDialog;
    public EditText mEdtMaxNum;
    public EditText mEdtUnEdit;

    public String[] styles;
    /**
     * One-based index into styles: the dialog items get ids i + 1, and the confirm handler's
     * switch dispatches on this value; the default of 1 picks the first style.
     */
    public int style = 1;
    public int selectModel = 1;
    /**
     * Stays at the int default 0 until one of the two mode radio buttons is checked; it is read
     * both when launching a picker and when merging results.
     */
    public int mode;
    /**
     * Re-parsed from its input field on every confirm tap, just before createPreProcessList reads
     * it.
     */
    public int unEditNum;

    /**
     * Evaluated when the activity is constructed; parseArgument replaces it only when the extras
     * carry the organizationId key.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;

    public OAContactsMultiSelectedAdapter selectedAdapter;

    /**
     * The extra keys written here must match the ones parseArgument reads back.
     */
    public static void actionActivity(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAContactsDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_demo);
        initialize();
    }

    /**
     * Rewrites the select status of each entry in place and returns the same list instance. In
     * mode 1 with unEditNum = 2 and three entries, the statuses become 3, 3, 1; any other mode
     * marks every entry 3.
     */
    private List<OAContactsSelected> createPreProcessList(List<OAContactsSelected> selectedList) {
        if (selectedList == null){
            // A null list is passed through unchanged, so the parameter objects receive null.
            return selectedList;
        }
        int index = 0;

        for (OAContactsSelected oaContactsSelected : selectedList) {
            if (mode == 1) {
                // the first unEditNum entries are marked with status 3, the rest with status 1
                oaContactsSelected.setSelectStatus(index >= unEditNum ? 1 : 3);
            } else {
                oaContactsSelected.setSelectStatus(3);
            }
            index++;
        }
        return selectedList;
    }

    private void initialize() {
        // parseArgument must run first because the style dialog reads styles, and initView must
        // precede initListener because the listeners attach to the views and adapter it creates.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mTvSelectStyle = (TextView) findViewById(R.id.tv_selecte_style);
        mMrbSingle = (MaterialRadioButton) findViewById(R.id.mrb_single);
        mMrbMutile = (MaterialRadioButton) findViewById(R.id.mrb_mutile);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mMrbadd = (RadioButton) findViewById(R.id.mrb_add);
        mMrbSet = (RadioButton) findViewById(R.id.mrb_set);
        mEdtMaxNum = (EditText) findViewById(R.id.edt_max_num);
        mEdtUnEdit = (EditText) findViewById(R.id.edt_unedit);

        selectedAdapter = new OAContactsMultiSelectedAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(selectedAdapter);
    }

    private void initListener() {
        mTvSelectStyle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The dialog is built on the first tap and then reused, so the item list is fixed
                // from then on.
                if (bottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    //添加选择条目
                    for (int i = 0, len = styles.length; i < len; i++) {
                        items.add(new BottomDialogItem(i + 1, styles[i]));
                    }
                    bottomDialog = new BottomDialog(OAContactsDemoActivity.this, items);
                    bottomDialog.setOnBottomDialogClickListener(item -> {
                        // Item ids run from 1 to styles.length, so style - 1 is always a valid
                        // index into styles here.
                        style = item.getId();
                        mTvSelectStyle.setText(styles[style - 1]);
                    });
                    bottomDialog.setMessage("请选择添加种类");
                }
                bottomDialog.show();

            }
        });

        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<OAContactsSelected> list = selectedAdapter.getList();

                int maxSelectNum = 0;
                String maxNum = mEdtMaxNum.getText().toString().trim();
                String unEdit = mEdtUnEdit.getText().toString().trim();

                // An empty or non-numeric entry leaves maxSelectNum at 0, which is then treated as
                // unlimited.
                try{
                    maxSelectNum = Integer.valueOf(maxNum);
                }catch (Exception e){

                }

                try{
                    // An empty or non-numeric entry resets unEditNum to 0, so in mode 1 no entry
                    // gets status 3.
                    unEditNum = Integer.valueOf(unEdit);
                }catch (Exception e){
                    unEditNum = 0;
                }

                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setAppId(mAppId);
                paramenter.setSelectType(selectModel);//单选或多选
                paramenter.setPreprocessList(createPreProcessList(list));//预处理标识
                // Zero or negative means no limit: "5" gives 5, while "" or "-3" gives
                // Integer.MAX_VALUE.
                paramenter.setMaxSelectNum(maxSelectNum <= 0 ? Integer.MAX_VALUE : maxSelectNum);
                paramenter.setCanChooseUnSignup(false);//是否可以选择未注册
                paramenter.setMode(mode);//0 累加，1：完全设置
                paramenter.setRequestCode(10001);

                // Styles 1 to 3 each open a dedicated picker with the same parameter object; every
                // other value falls through to the combined result screen.
                switch (style) {
                    case 1:
                        OAContactsDepartmentSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, paramenter);
                        break;
                    case 2:
                        OAContactsLabelSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, paramenter);
                        break;
                    case 3:
                        OAContactsSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, paramenter);
                        break;
                    // Styles 4 to 7 use a separate parameter type that also carries the style
                    // label as the title and the style number as the type, but no select type or
                    // maximum count.
                    default:
                        OAContactsSelectResultParamenter resultParamenter = new OAContactsSelectResultParamenter();
                        resultParamenter.setOrganizationId(mOrganizationId);
                        resultParamenter.setAppId(mAppId);
                        resultParamenter.setTitle(styles[style - 1]);//标题栏，如“部门+标签+人员”
                        resultParamenter.setDrinkType(style);//具体类型
                        resultParamenter.setMode(mode);//0 累加，1：完全设置
                        resultParamenter.setPreprocessList(createPreProcessList(list));//预处理标识
                        resultParamenter.setRequestCode(10001);

                        OAContactsSelectResultActivity.actionActivityForResult(OAContactsDemoActivity.this, resultParamenter);
                        break;
                }
            }
        });

        mMrbSingle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectModel = 1;
            }
        });
        mMrbMutile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectModel = 2;
            }
        });
        mMrbadd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mode = 0;
            }
        });
        mMrbSet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mode = 1;
            }
        });

        // Finds the first entry equal to the clicked item and removes it through the adapter; an
        // empty list or an item not in the list is ignored.
        selectedAdapter.setOnDeleteClickListener((selected, position) -> {
            List<OAContactsSelected> list = selectedAdapter.getList();
            if (list != null && !list.isEmpty()) {
                int index = list.indexOf(selected);
                if (index > -1) {
                    selectedAdapter.itemRemoved(index);
                }
            }
        });
    }

    private void initData() {

    }

    private void parseArgument() {
        styles = new String[]{"部门", "标签", "人员", "部门 + 标签", " 部门 + 人员", "标签 + 人员", "全部"};
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is read from ListUtils.selectedStaticList, not from the returned
        // Intent, and only OK results for request code 10001 are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            List<OAContactsSelected> dataList = ListUtils.selectedStaticList;
            List<OAContactsSelected> list = selectedAdapter.getList();

            // Replace mode discards the previous selection before the new items are added; in
            // accumulate mode the existing list is kept.
            if (mode == 1) {
                if (list != null) {
                    list.clear();
                } else {
                    list = new ArrayList<>();
                }
            }

            if (CollectionUtils.isNotEmpty(dataList)) {
                // Inserting at index 0 puts the newly picked items ahead of any entries that were
                // already in the list.
                list.addAll(0, dataList);
            }
            if (CollectionUtils.isNotEmpty(list)) {
                // ListUtils.setListByItemStatus is called with status 1 on the merged list, and
                // only when that list is non-empty.
                ListUtils.setListByItemStatus(1, list);
            }
            // The list is always handed back to the adapter, so the merged result is shown even
            // when nothing new was picked.
            selectedAdapter.setList(list);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
