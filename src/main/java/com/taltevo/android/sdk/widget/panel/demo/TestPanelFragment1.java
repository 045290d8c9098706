/*
 * Half-height test panel with a fixed height of 200 dp and a title bar that combines a custom
 * inflated view with four menu items. Its content layout has a next button that, like the menu
 * items, opens TestPanelFragment2 via actionNextPanel. It shows soft keyboard open and close
 * events, with the reported height, in a text view bound in initViews.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment1 extends BasePanelHalfFragment {

    public static BasePanelHalfFragment.Builder newBuilder(Bundle arguments) {
        // The 200 dp height is converted to pixels by StaticUtils.dpToPixel when the builder is
        // created, so the pixel value depends on the device's screen density.
        BasePanelHalfFragment.Builder builder = new BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.dpToPixel(200))
                .setPanelArguments(arguments)
                .setPanelClassName(TestPanelFragment1.class.getName());
        return builder;
    }

    /**
     * One listener shared by the menu items and the next button; each tap starts
     * TestPanelFragment2.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            actionNextPanel(TestPanelFragment2.newBuilder(null));
        }
    };

    @Override
    public PanelTitleView createPanelTitleView() {

        // Unlike the full panel, this text view gets no listener of its own; its listener is only
        // passed to addMenuItem.
        TextView mTvAction = new TextView(getContext());
        mTvAction.setText("跳转");
        mTvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvAction.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));

        // Inflated with a null parent, so layout parameters on the root element of this layout are
        // dropped at inflation.
        View customView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_test_panel1_custom_title, null);

        return new PanelTitleView.Builder(getActivity())
                .setTitle("hahaha")
                .setCustomView(customView)
                .setNavigatorType(0)
                .addMenuItem(R.drawable.uikit_navigator_search_btn_normal, mildClickListener)
                .addMenuItem(R.drawable.uikit_navigator_calendar_btn_normal, mildClickListener)
                .addMenuItem(mTvAction, mildClickListener)
                .addMenuItem(R.drawable.uikit_menu_delete_icon, mildClickListener)
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_panel1;
    }

    public TextView tvKeyboard;

    @Override
    public void initViews() {

        ((Button) findViewById(R.id.btn_next)).setOnClickListener(mildClickListener);


        // Must be set before onKeyboardHeightChanged runs, since that method writes to it without
        // a null check.
        tvKeyboard = findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean open, int heightDiff) {
        super.onKeyboardHeightChanged(open, heightDiff);
        if (open) {
            tvKeyboard.setText("键盘打开啦！！！ 高度为" + heightDiff);
        } else {
            tvKeyboard.setText("键盘关闭啦！！！");
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
