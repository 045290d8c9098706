package com.taltevo.android.modual.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * 编辑活动详情：带入原有的内容和附件，完成时把内容和附件返回给调用方
 */
public class AddActivityDetailActivity extends BaseFragmentActivity {

    private EditText mEtContent;
    private String mAttaches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtContent = new EditText(this);
        mEtContent.setHint("请输入活动详情");
        mEtContent.setText(getIntent().getStringExtra("content"));
        mAttaches = getIntent().getStringExtra("attaches");
        setContentView(mEtContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            Intent data = new Intent();
            data.putExtra("content", mEtContent.getText().toString());
            data.putExtra("attaches", mAttaches);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
