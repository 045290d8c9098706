/*
 * Builds a developer screen in code: an editable server base address with a save button, then one
 * button per debug fragment, all stacked in a vertical layout that scrolls. The field starts with
 * the current base from StaticUtils. Saving trims the text, stores it through StaticUtils and
 * shows it in a toast. Each debug button opens its fragment class by name through FragmentLaunch.
 */
package com.taltevo.android.developer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

/**
 * 开发者选项：改服务器地址（StaticUtils.setServerBase），进各调试页。
 */
public class DeveloperOptionsActivity extends BaseFragmentActivity {

    private EditText mEtServerBase;

    /**
     * Static entry point that opens this screen from the given context.
     */
    public static void action(Context context) {
        context.startActivity(new Intent(context, DeveloperOptionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.developer_options));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        mEtServerBase = new EditText(this);
        mEtServerBase.setHint(R.string.developer_server_base);
        mEtServerBase.setText(StaticUtils.getServerBase());
        layout.addView(mEtServerBase);
        addButton(layout, getString(R.string.developer_server_base_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String base = mEtServerBase.getText().toString().trim();
                // Text that Utils.isNullString rejects leaves the stored base unchanged and shows
                // no toast.
                if (Utils.isNullString(base)) {
                    return;
                }
                StaticUtils.setServerBase(base);
                ToastManager.show(DeveloperOptionsActivity.this, base);
            }
        });
        // The buttons appear in this order below the save button, and each title string is used as
        // the button label.
        addFragment(layout, "FunctionDebug", FunctionDebugFragment.class);
        addFragment(layout, "UiDebug", UiDebugFragment.class);
        addFragment(layout, "RequestDebuger", RequestDebugerFragment.class);
        addFragment(layout, "Tint", TintFragment.class);

        // The ScrollView keeps the lower buttons reachable when the screen is too short to show
        // them all.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    /**
     * Only the class name is passed, which leaves creating the fragment to FragmentLaunch on each
     * tap.
     */
    private void addFragment(LinearLayout layout, String title, final Class<?> fragment) {
        addButton(layout, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentLaunch.launch(DeveloperOptionsActivity.this, fragment.getName());
            }
        });
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        // Keeps labels such as RequestDebuger in their own letter case instead of all capitals.
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        layout.addView(button);
    }
}
