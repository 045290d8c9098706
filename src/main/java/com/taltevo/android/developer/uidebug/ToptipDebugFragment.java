/*
 * Shows a TopTip from a set of buttons and lets the static TopTip.dampingRatio and
 * TopTip.stiffness values be edited in two text fields. onViewCreated registers this fragment as
 * the click listener for all six buttons and fills both fields with the current static values.
 * Each click first parses both fields back into those statics. It then branches on the button id
 * to build a fresh Param and call TopTip.show, or to call TopTip.dismiss.
 */
package com.taltevo.android.developer.uidebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.TopTip;

public class ToptipDebugFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are assigned in onViewCreated and read on every click, so onClick relies on them being
     * non-null.
     */
    public EditText et_damping;
    public EditText et_stiffness;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toptip_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("TopTip测试");

        findViewById(R.id.btn_toptip).setOnClickListener(this);
        findViewById(R.id.btn_toptip2).setOnClickListener(this);
        findViewById(R.id.btn_toptip3).setOnClickListener(this);
        findViewById(R.id.btn_toptip4).setOnClickListener(this);
        findViewById(R.id.btn_toptip5).setOnClickListener(this);
        findViewById(R.id.btn_toptip6).setOnClickListener(this);

        et_damping = findViewById(R.id.et_damping);
        et_damping.setText(String.valueOf(TopTip.dampingRatio));
        et_stiffness = findViewById(R.id.et_stiffness);
        et_stiffness.setText(String.valueOf(TopTip.stiffness));
    }

    @Override
    public void onClick(View v) {
        // Both fields are parsed before any branch, so edited values also take effect on the
        // dismiss button. Parsing stops at the first failure: with "0.5" and "abc", dampingRatio
        // becomes 0.5 and stiffness keeps its old value. An empty field throws as well, and in
        // that case the tip is still shown with whatever values remain.
        String damping = et_damping.getText().toString();
        String stiffness = et_stiffness.getText().toString();
        try {
            TopTip.dampingRatio = Float.parseFloat(damping);
            TopTip.stiffness = Float.parseFloat(stiffness);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Each branch creates its own Param and sets only the fields that differ from the
        // defaults: message, pin, duration or style.
        if (v.getId() == R.id.btn_toptip) {
            TopTip.Param param = new TopTip.Param();
            param.message = "这是TopTip示例！";
            TopTip.show(getActivity(), param);
        } else if (v.getId() == R.id.btn_toptip2) {
            TopTip.Param param = new TopTip.Param();
            param.message = "这是长文本TopTip示例！XXXXXXXXXXXXXXXXXXXXXXXXXXXxxxxxxxxxxx";
            TopTip.show(getActivity(), param);
        } else if (v.getId() == R.id.btn_toptip3) {
            TopTip.Param param = new TopTip.Param();
            param.message = "这是TopTip示例！";
            param.pin = true;
            TopTip.show(getActivity(), param);
        } else if (v.getId() == R.id.btn_toptip4) {
            TopTip.dismiss(); // 调用 dismiss() 手动隐藏。
        } else if (v.getId() == R.id.btn_toptip5) {
            TopTip.Param param = new TopTip.Param();
            param.message = "自定义显示时长(3s)";
            // The message says 3 s for a value of 3000, so the duration is in milliseconds.
            param.duration = 3000;
            TopTip.show(getActivity(), param);
        } else if (v.getId() == R.id.btn_toptip6) {
            TopTip.Param param = new TopTip.Param();
            param.message = "TopTip 红底";
            // This is the only button that sets style. The message describes the result as a red
            // background.
            param.style = 1;
            TopTip.show(getActivity(), param);
        }
    }
}
