/*
 * Builds a small page in code with a digits-only field for a form id and a button that opens
 * FormEditActivity for that id, under a fixed debug title.
 */
package com.taltevo.android.modual.form.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 开发者选项：按表单 id 打开通用表单的填写页
 */
public class FormDebugFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("表单调试");
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        final EditText etFormId = new EditText(inflater.getContext());
        etFormId.setHint("表单 id");
        // The number input type limits the keyboard to digits for the id that is parsed when the
        // button is clicked.
        etFormId.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etFormId);
        Button btnOpen = new Button(inflater.getContext());
        btnOpen.setText("打开表单");
        btnOpen.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String text = etFormId.getText().toString().trim();
                // An empty or blank field does nothing. Otherwise the trimmed text is parsed as a
                // long, so " 42 " opens form 42.
                if (!text.isEmpty()) {
                    // Starts the editor with request code 0 and the debug title, and this fragment
                    // does not read any result.
                    FormEditActivity.actionActivityForResult(0, getActivity(), Long.valueOf(text), null, "表单调试", null);
                }
            }
        });
        root.addView(btnOpen);
        return root;
    }
}
