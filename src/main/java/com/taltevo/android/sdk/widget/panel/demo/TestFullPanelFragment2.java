package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Second full-screen demo panel: a back navigator, and a button that goes back to the first panel.
 */
public class TestFullPanelFragment2 extends BasePanelFullFragment {

    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment2.class.getName());
    }

    public TextView tvKeyboard;

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle("第二页")
                .setNavigatorType(PanelTitleView.NAVIGATOR_ICON)
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_panel1;
    }

    @Override
    public void initViews() {
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                actionNextPanel(TestFullPanelFragment0.newBuilder(null));
            }
        });
        tvKeyboard = (TextView) findViewById(R.id.tv_keyboard);
    }

    @Override
    public void onKeyboardHeightChanged(boolean open, int heightDiff) {
        super.onKeyboardHeightChanged(open, heightDiff);
        tvKeyboard.setText(open ? "键盘打开啦！！！ 高度为" + heightDiff : "键盘关闭啦！！！");
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
