/*
 * Demo screen for changing BaseToolbar at runtime, with the bar inserted at the top of
 * ll_container. The text fields feed the title and subtitle, and the radio buttons pick the type,
 * drop-down arrow, divider and back arrow style. The seek bar looks up a color resource by name
 * and applies it to both the action bar and the status bar. Initialization builds the toolbar
 * before anything else, because every listener and the initial Parameter act on mBaseToolbar.
 */
package com.taltevo.android.base.navigationbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;

public class ToolBarActivity extends BaseFragmentActivity {

    public static final String TAG = ToolBarActivity.class.getSimpleName();

    public static void actionActivity(Context context){
        Intent intent = new Intent(context, ToolBarActivity.class);
        context.startActivity(intent);
    }

    public BaseToolbar mBaseToolbar;

    public EditText mEdtTitle;
    public EditText mEdtSubTitle;

    public RadioButton mRadioTypeNorm;
    public RadioButton mRadioTypeTransparent;
    public RadioButton mRadioArrowShow;
    public RadioButton mRadioArrowHide;
    public RadioButton mRadioArrowNormal;
    public RadioButton mRadioArrowClose;
    public RadioButton mRadioDivideShow;
    public RadioButton mRadioDivideHide;

    public SeekBar mSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_bar);
        initialize();
    }

    private void initialize() {
        // mBaseToolbar must exist before initListener and initData use it, and the views from
        // initView must exist before initListener wires them.
        initToolbar();
        initView();
        initListener();
        initData();
    }

    /**
     * No background color is set here, and a false drop-down flag hides the arrow.
     */
    private void initData() {
        Parameter parameter = new Parameter();
        parameter.setType(0);
        parameter.setTitle("这是一个主标题");
        parameter.setSubtitle("这是一个副标题");
        parameter.setDropDownBox(false);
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
                ToastManager.show(ToolBarActivity.this, subText);
            }
        });

        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the trimmed field text, so clearing the field sets an
                // empty title instead of hiding it.
                String text = mEdtTitle.getText().toString().trim();
                mBaseToolbar.setTitle(text);
            }
        });

        mEdtSubTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A subtitle that is empty after trimming makes setSubtitle hide the subtitle row.
                String subText = mEdtSubTitle.getText().toString().trim();
                mBaseToolbar.setSubtitle(subText);
            }
        });

        mRadioTypeNorm.setOnCheckedChangeListener(onCheckedChangeListener);
        mRadioTypeTransparent.setOnCheckedChangeListener(onCheckedChangeListener);

        mRadioArrowShow.setOnCheckedChangeListener(onCheckedChangeListener);
        mRadioArrowHide.setOnCheckedChangeListener(onCheckedChangeListener);

        mRadioDivideHide.setOnCheckedChangeListener(onCheckedChangeListener);
        mRadioDivideShow.setOnCheckedChangeListener(onCheckedChangeListener);

        mRadioArrowNormal.setOnCheckedChangeListener(onCheckedChangeListener);
        mRadioArrowClose.setOnCheckedChangeListener(onCheckedChangeListener);

        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Each progress value is formatted with FormatUtils.getFormatNum3 and appended to sdk_color_
     * to name a color resource. getIdentifier returns 0 when no such resource exists, and that
     * value is skipped. It also runs for progress changes not made by the user.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            String name = String.format("sdk_color_%1$s", FormatUtils.getFormatNum3(progress));

            int color = getResources().getIdentifier(name, "color", getPackageName());

            if (color != 0){
                int sdkColor = ContextCompat.getColor(ToolBarActivity.this, color);

                mBaseToolbar.setBackgroundColor(sdkColor);

                StatusBarCompat.setStatusBarColor(ToolBarActivity.this, sdkColor);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Shared by all eight radio buttons. A button being unchecked also fires this listener, so
     * only the newly checked button acts. Type changes go through setType, which also refreshes
     * the back icon and text colors.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked){
                return;
            }

            int id = buttonView.getId();
            if (id == R.id.radio_type_normal) {
                mBaseToolbar.setType(0);
            } else if (id == R.id.radio_type_transparent) {
                mBaseToolbar.setType(1);
            } else if (id == R.id.radio_arrow_show) {
                mBaseToolbar.setDropDownBox(true);
            } else if (id == R.id.radio_arrow_hide) {
                mBaseToolbar.setDropDownBox(false);
            } else if (id == R.id.radio_divide_show) {
                mBaseToolbar.setShowDivide(true);
            } else if (id == R.id.radio_divide_hide) {
                mBaseToolbar.setShowDivide(false);
            } else if (id == R.id.radio_arrow_normal) {
                mBaseToolbar.setBackArrowType(0);
            } else if (id == R.id.radio_arrow_close) {
                mBaseToolbar.setBackArrowType(1);
            }
        }
    };

    private void initToolbar() {
        // With a LinearLayout as the parent, getView inserts the bar at index 0, above the form
        // controls.
        LinearLayout llContainer = findViewById(R.id.ll_container);

        mBaseToolbar = new BaseToolbar(this);

        mBaseToolbar.getView(llContainer);
    }

    private void initView() {
        mEdtTitle = (EditText) findViewById(R.id.edt_title);
        mEdtSubTitle = (EditText) findViewById(R.id.edt_sub_title);

        mRadioTypeNorm = (RadioButton) findViewById(R.id.radio_type_normal);
        mRadioTypeTransparent = (RadioButton) findViewById(R.id.radio_type_transparent);

        mRadioArrowShow = (RadioButton) findViewById(R.id.radio_arrow_show);
        mRadioArrowHide = (RadioButton) findViewById(R.id.radio_arrow_hide);
        mRadioArrowNormal = (RadioButton) findViewById(R.id.radio_arrow_normal);
        mRadioArrowClose = (RadioButton) findViewById(R.id.radio_arrow_close);

        mRadioDivideShow = (RadioButton) findViewById(R.id.radio_divide_show);
        mRadioDivideHide = (RadioButton) findViewById(R.id.radio_divide_hide);

        // Each lookup casts to the widget type that the listeners expect.
        mSeekBar = (SeekBar) findViewById(R.id.seek_bar);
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
