/*
 * Base screen for picking one option from a list. onCreate reads the options and the current pick
 * from the launching intent through subclass parsers, fills the list adapter, and returns a tapped
 * item as an OK result before finishing. Tapping the search bar hands the options and the pick to
 * the subclass, which opens a search screen for a result. Any OK result that comes back is parsed
 * under the same key and returned the same way, so each subclass alone decides how options and the
 * selection are encoded in intents.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.List;

/**
 * 表单单选列表：选项来自 "options"，当前选中项来自 "selectedOption"；点选一项即带回该项，
 * 点搜索栏由子类打开搜索页，搜索页带回的选中项同样带回
 */
public abstract class BaseFormSingleSelectListActivity<T> extends BaseFragmentActivity {

    /**
     * These intent extra keys are shared with the search screen and with the subclasses' newIntent
     * builders.
     */
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_SELECTED_OPTION = "selectedOption";

    public List<T> options;
    public T selected;
    public BaseListSingleSelectAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_list);
        String stringOptions = getIntent().getStringExtra(KEY_OPTIONS);
        if (stringOptions != null) {
            // With no options extra, options stays null and the adapter starts empty, and a
            // subclass may fill it later through updateOptions.
            options = parseOptionList(stringOptions);
        }
        selected = parseSelectedOption(getIntent(), KEY_SELECTED_OPTION);
        adapter = createAdapter(this, options, selected);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter's current list, not from the options field, so
                // whatever the adapter shows decides the pick.
                returnSelected(adapter.getItem(position));
            }
        });
        findViewById(R.id.tv_search_bar).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The fields are read at click time, so options set later by updateOptions also
                // reach the search screen.
                onSearchBarClick(options, selected);
            }
        });
    }

    /**
     * Replaces both the field and the adapter's list so the search bar and the list see the same
     * data, and it needs the adapter that onCreate builds.
     */
    public void updateOptions(List<T> options) {
        this.options = options;
        adapter.setList(options);
        onAdapterDataChanged(adapter);
    }

    public void returnSelected(T option) {
        Intent data = new Intent();
        // The subclass fills the result intent, so the key and the encoding match what the caller
        // reads.
        setReturnSelectedData(data, option);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no data leaves this screen open. Any OK result finishes
        // it with the parsed pick, whatever the request code was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            returnSelected(parseSelectedOption(data, KEY_SELECTED_OPTION));
        }
    }

    /**
     * Hook run after updateOptions has replaced the list, and it does nothing by default.
     */
    public void onAdapterDataChanged(BaseListSingleSelectAdapter<T> adapter) {

    }

    public abstract List<T> parseOptionList(String stringOptionList);

    public abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> options, T selected);

    public abstract void onSearchBarClick(List<T> options, T selected);

    public abstract T parseSelectedOption(Intent data, String dataKey);

    public abstract void setReturnSelectedData(Intent data, T selectedModel);
}
