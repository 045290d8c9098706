/*
 * Lets the user type a custom company name and hands it back to the caller as a result. The
 * confirm button starts disabled, and afterTextChanged enables it only while the field holds text.
 * On confirm, an entity with a negative, time-based id is stored through
 * ActivityCompanyUtils.addCustomCompany. The id that call returns goes into the result intent
 * under RESULT_DATA, and the screen then closes. Callers open it with actionActivityForResult and
 * read the id in their own onActivityResult.
 */
package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityCompanyUtils;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ValidatorUtil;

public class ActivityAddCompanyActivity extends BaseFragmentActivity implements TextWatcher {

    /**
     * Extra key under which the long id of the added company is sent back to the caller.
     */
    public static final String RESULT_DATA = "result_data";
    private EditText mAddCompanyEditText;
    private Toolbar mToolbar;
    private TextView mConfirmTv;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                //确定
                case R.id.confirm_tv:
                    // Empty text does nothing, so the screen stays open and no result is set.
                    if (!TextUtils.isEmpty(mAddCompanyEditText.getText())) {
                        //构造自定义公司
                        ActivityCompanyEntity entity = new ActivityCompanyEntity();
                        //负数ID，用于标识自定义公司
                        entity.setId(-1 * System.currentTimeMillis());
                        entity.setName(mAddCompanyEditText.getText().toString());
                        //添加到自定义公司列表
                        long customId = ActivityCompanyUtils.addCustomCompany(ActivityAddCompanyActivity.this, entity);
                        //返回结果
                        Intent intent = new Intent();
                        // The value sent back is the one addCustomCompany returns, rather than the
                        // id set on the entity above.
                        intent.putExtra(RESULT_DATA, customId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * The caller gets requestCode back in onActivityResult; RESULT_OK with RESULT_DATA comes only
     * after a name is confirmed, and leaving any other way gives the platform's default cancelled
     * result.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityAddCompanyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_company_activity);
        initView();
    }

    private void initView(){
        mAddCompanyEditText = (EditText) findViewById(R.id.add_company_edit_text);
        // Registering this activity as the TextWatcher ties the confirm button's enabled state to
        // the field's content.
        mAddCompanyEditText.addTextChangedListener(this);
        //限制输入的长度为40
        ValidatorUtil.lengthFilter(this, mAddCompanyEditText, 40, "最多输入20字");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0f);
        mToolbar.setTitle("添加公司");

        mConfirmTv = (TextView) findViewById(R.id.confirm_tv);
        mConfirmTv.setOnClickListener(mMildClickListener);
        // Disabled until text is typed; afterTextChanged is the only place that turns it back on.
        mConfirmTv.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated after every edit, so clearing the field disables confirm again.
        mConfirmTv.setEnabled(!TextUtils.isEmpty(s));
    }
}
