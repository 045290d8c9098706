/*
 * Base search screen for a single choice. It reads the full option list and the current pick from
 * intent extras under the list screen's keys, but starts its adapter with no items. Each edit of
 * the keyword box trims the text and shows the subclass's search result, while an empty keyword
 * clears the list. Tapping a row returns that item as an OK result and finishes, and the list
 * screen's onActivityResult then passes it on to its own caller.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.List;

/**
 * 表单单选的搜索页：输入关键字即列出匹配的选项，点选一项即带回该项
 */
public abstract class BaseFormSingleSelectSearchListActivity<T> extends BaseFragmentActivity {

    public List<T> options;
    public T selected;
    public BaseListSingleSelectAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_search_list);
        // The keys are shared with BaseFormSingleSelectListActivity so that the list screen's
        // launcher and this screen agree on the extras.
        String stringOptions = getIntent().getStringExtra(BaseFormSingleSelectListActivity.KEY_OPTIONS);
        if (stringOptions != null) {
            options = parseOptionList(stringOptions);
        }
        selected = parseSelectedOption(getIntent(), BaseFormSingleSelectListActivity.KEY_SELECTED_OPTION);
        // The adapter gets null rather than options, so nothing is listed until a keyword is
        // typed, while the selected item is still passed in.
        adapter = createAdapter(this, null, selected);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Uses the adapter's current filtered list, so the row index maps to a search
                // result, not to the full options list.
                setReturnSelectedData(data, adapter.getItem(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        EditText etKeyword = (EditText) findViewById(R.id.et_search_keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a keyword made only of spaces counts as empty and clears the
                // list, just as deleting all text does.
                String text = s.toString().trim();
                adapter.setList(text.isEmpty() ? null : search(options, text));
            }
        });
    }

    public abstract List<T> parseOptionList(String stringOptionList);

    /**
     * Runs on every change of the trimmed, non-empty keyword, with the options parsed in onCreate,
     * and those options may be null.
     */
    public abstract List<T> search(List<T> options, String text);

    public abstract BaseListSingleSelectAdapter<T> createAdapter(Context context, List<T> options, T selected);

    public abstract T parseSelectedOption(Intent data, String dataKey);

    public abstract void setReturnSelectedData(Intent data, T selectedModel);
}
