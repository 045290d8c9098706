/*
 * Demo screen showing how an activity builds its navigation bar. It creates one BaseActionBar in
 * onCreate, fills it from a Parameter and routes the bar's back and title clicks. It also inflates
 * an options menu and shows each selected item's title in a toast.
 */
package com.taltevo.android.base.navigationbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.manager.ToastManager;

/**
 * BaseFragmentActivity使用示例
 */

public class ActionBarActivity extends BaseFragmentActivity {

    public BaseActionBar mBaseActionBar;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ActionBarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActionBar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_navigation_bar, menu);
        return true;
    }

    /** 菜单项点击时提示其标题 */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        ToastManager.show(this, item.getTitle().toString());
        return super.onOptionsItemMildSelected(item);
    }

    private void initActionBar() {
        // Without a support action bar there is nowhere to host the custom view, so no
        // BaseActionBar is built and mBaseActionBar stays null.
        if (null == getSupportActionBar()) {
            return;
        }

        mBaseActionBar = new BaseActionBar(this);
        Parameter params = new Parameter();
        params.setTitle("这是一个主标题");
        params.setSubtitle("这是一个副标题");
        params.setDropDownBox(true);
        params.setType(Parameter.NORMAL);
        // With the NORMAL type, setParameter gives the dark back arrow, the dark drop-down arrow
        // and the 104 and 008 text colors.
        mBaseActionBar.setParameter(params);
        mBaseActionBar.setOnToolbarClickListener(new BaseActionBar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Setting a listener replaces BaseActionBar's default back action, which would
                // also finish the activity.
                finish();
            }

            @Override
            public void onTitleClick(String title) {
                ToastManager.show(ActionBarActivity.this, title);
            }
        });
    }



}
