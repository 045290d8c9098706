/*
 * Full-screen test panel that other screens open through newBuilder. Its title menu items, action
 * text and next button all open TestFullPanelFragment2 through actionNextPanel. It overrides
 * base-class hooks to supply the title view and content layout, bind views in initViews, and show
 * soft keyboard open and close events in a text view.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

public class TestFullPanelFragment0 extends BasePanelFullFragment {

    /**
     * Packs the caller's arguments (null in the shown callers) together with this class's name
     * into a BasePanelFullFragment.Builder.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        BasePanelFullFragment.Builder builder = new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment0.class.getName());
        return builder;
    }

    /**
     * Shared by every clickable element of this panel, so all of them navigate to the same next
     * panel.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            actionNextPanel(TestFullPanelFragment2.newBuilder(null));
        }
    };

    @Override
    public PanelTitleView createPanelTitleView() {
        TextView mTvAction = new TextView(getContext());
        mTvAction.setText("跳转");
        mTvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvAction.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
        // The action text gets this listener directly here and is also passed with it to
        // addMenuItem below.
        mTvAction.setOnClickListener(mildClickListener);

        // Menu items are added in this order: search icon, calendar icon, the action text, delete
        // icon.
        return new PanelTitleView.Builder(getActivity())
                .setTitle("页面标题")
                .setSubTitle("页面副标题")
                .setNavigatorType(0)
                .addMenuItem(R.drawable.uikit_navigator_search_btn_normal, mildClickListener)
                .addMenuItem(R.drawable.uikit_navigator_calendar_btn_normal, mildClickListener)
                .addMenuItem(mTvAction, mildClickListener)
                .addMenuItem(R.drawable.uikit_menu_delete_icon, mildClickListener)
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel1;
    }

    public TextView tvKeyboard;

    @Override
    public void initViews() {

        ((Button) findViewById(R.id.btn_next)).setOnClickListener(mildClickListener);


        // onKeyboardHeightChanged writes to this view without a null check, so it must be bound
        // here before any keyboard callback arrives.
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
