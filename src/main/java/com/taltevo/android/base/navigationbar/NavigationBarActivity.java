/*
 * Demo screen that hosts BaseToolbar inside a CollapsingToolbarLayout and hands its toolbar, an
 * expand icon and the app bar layout to AppBarLayoutHelper. The setup order matters: the toolbar
 * is built first because initView needs mToolbar, and the listener and data steps both use
 * mBaseToolbar. Title clicks show the title text in a toast, and back finishes the screen.
 */
package com.taltevo.android.base.navigationbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.manager.ToastManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class NavigationBarActivity extends BaseFragmentActivity {

    public static final String TAG = NavigationBarActivity.class.getSimpleName();

    public static void actionActivity(Context context){
        Intent intent = new Intent(context, NavigationBarActivity.class);
        context.startActivity(intent);
    }

    public BaseToolbar mBaseToolbar;

    public Toolbar mToolbar;
    public AppBarLayout mAppBarLayout;
    public ImageView mIvExpand;

    public AppBarLayoutHelper mAppBarLayoutHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_bar);
        initialize();
    }

    private void initialize() {
        initToolbar();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Parameter parameter = new Parameter();
        parameter.setType(0);
        parameter.setTitle("这是一个主标题");
        parameter.setSubtitle("这是一个副标题");
        parameter.setDropDownBox(true);
        // setParameter applies this color through setBackgroundColor, which replaces the divider
        // background set while the bar was inflated.
        parameter.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        mBaseToolbar.setParameter(parameter);
    }

    private void initListener() {
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick(String subText) {
                ToastManager.show(NavigationBarActivity.this, subText);
            }
        });
    }

    private void initToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        mBaseToolbar = new BaseToolbar(this);
        // With a CollapsingToolbarLayout as the parent, getView appends the bar as its last child.
        mBaseToolbar.getView(collapsingToolbarLayout);

        mToolbar = mBaseToolbar.getToolbar();
    }

    private void initView() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.base_app_bar_layout);
        mIvExpand = (ImageView) findViewById(R.id.iv_expand);

        // Needs mToolbar, so it only works after initToolbar has run.
        mAppBarLayoutHelper = new AppBarLayoutHelper(mToolbar, mIvExpand, mAppBarLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_navigation_bar, menu);
        return true;
    }

    /**
     * Shows the item title in a toast, then returns the base class's result.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        ToastManager.show(this, item.getTitle().toString());
        return super.onOptionsItemMildSelected(item);
    }
}
