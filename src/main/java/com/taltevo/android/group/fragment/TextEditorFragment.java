/*
 * Hosts a single text field that the caller configures through intent extras: title, starting
 * text, hint, minimum and maximum length, and line count. onCreateView reads those values from the
 * fragment arguments and applies the counter, length filter and line settings. onViewCreated then
 * fills in the starting text and the hint. The done action in the options menu validates the text.
 * If it passes, the text is returned as the "result" extra with RESULT_OK and the host activity
 * finishes; otherwise the field shows an error and the page stays open.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;

public class TextEditorFragment extends BaseFragment {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DEFAULT_VALUE = "key_default_value";
    public static final String KEY_HINT = "key_hint";
    public static final String KEY_MIN_LIMIT = "key_min_limit";
    public static final String KEY_MAX_LIMIT = "key_max_limit";
    public static final String KEY_LINES = "key_lines";

    private String mTitle;
    private String mDefaultValue;
    private String mHint;
    private int mMinLimit;
    private int mMaxLimit;
    private int mLines;

    private TextInputLayout mTextInputLayout;
    private TextInputEditText mTextInputEditText;

    /**
     * Single-line shortcut that delegates with lines set to 1 and leaves the minimum length unset.
     */
    public static Intent buildIntent(Context context,
                                     String title,
                                     String defaultValue,
                                     String hint, int maxLimit) {
        return buildIntent(context, title, defaultValue, hint, maxLimit, 1);
    }
    public static Intent buildIntent(Context context,
                                     String title,
                                     String defaultValue,
                                     String hint,
                                     int maxLimit,
                                     int lines) {

        // Targets FragmentLaunch and names this fragment in the fragmentName extra; the other
        // extras use the keys that onCreateView reads back.
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", TextEditorFragment.class.getName());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DEFAULT_VALUE, defaultValue);
        intent.putExtra(KEY_HINT, hint);
        // No KEY_MIN_LIMIT is written here, so onCreateView falls back to a minimum of 0 and any
        // text that is not flagged as empty passes the length check.
        intent.putExtra(KEY_MAX_LIMIT, maxLimit);
        intent.putExtra(KEY_LINES, lines);
        return intent;
    }

    public static Intent buildIntent(Context context,
                                     String title,
                                     String defaultValue,
                                     String hint,
                                     int minLimit,
                                     int maxLimit,
                                     int lines) {

        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", TextEditorFragment.class.getName());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DEFAULT_VALUE, defaultValue);
        intent.putExtra(KEY_HINT, hint);
        intent.putExtra(KEY_MIN_LIMIT, minLimit);
        intent.putExtra(KEY_MAX_LIMIT, maxLimit);
        intent.putExtra(KEY_LINES, lines);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_editor, container, false);

        Bundle bundle = getArguments();
        // Each missing key falls back to a default: the edit string for the title, empty text and
        // hint, limits of 0, and one line.
        mTitle = bundle.getString(KEY_TITLE, getString(R.string.menu_edit));
        mDefaultValue = bundle.getString(KEY_DEFAULT_VALUE, "");
        mHint = bundle.getString(KEY_HINT, "");
        mMinLimit = bundle.getInt(KEY_MIN_LIMIT, 0);
        mMaxLimit = bundle.getInt(KEY_MAX_LIMIT, 0);
        mLines = bundle.getInt(KEY_LINES, 1);

        setTitle(mTitle);

        mTextInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
        mTextInputEditText = (TextInputEditText) view.findViewById(R.id.text_input_edit_text);

        // The counter and the LengthFilter share mMaxLimit, so the counter's maximum matches the
        // hard cap on typed or pasted text; with a limit of 20, a 25-character paste is cut to 20.
        mTextInputLayout.setCounterEnabled(true);
        mTextInputLayout.setCounterMaxLength(mMaxLimit);
        mTextInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLimit)});
        // Only counts above 1 turn off single-line mode; a count of 1 or less keeps the layout's
        // own line setting.
        if (mLines > 1) {
            mTextInputEditText.setSingleLine(false);
            mTextInputEditText.setLines(mLines);
        }


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the done item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result;

        // The validator runs only for the done item and may set an error on the field as a side
        // effect; any other item, or a failed check, goes to the base class.
        if (item.getItemId() == R.id.menu_action_done && validator(mTextInputEditText.getText().toString())) {//点击完成按钮，保存数据，关闭页面
            Intent intent = new Intent();
            intent.putExtra("result", mTextInputEditText.getText().toString());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            result = true;
        } else {
            result = super.onOptionsItemMildSelected(item);
        }

        return result;
    }

    private void initData() {
        if (!Utils.isNullString(mDefaultValue)) {
            mTextInputEditText.setText(mDefaultValue);
            // Places the cursor after the preset text so typing appends to it.
            mTextInputEditText.setSelection(mTextInputEditText.getText().length());
        }

        if (!Utils.isNullString(mHint)) {
            mTextInputLayout.setHint(mHint);
        }
    }

    /**
     * Returns true only for text that Utils.isNullString does not flag and whose length is at
     * least mMinLimit, and it clears any error in that case. Otherwise it sets an error on the
     * layout, naming the minimum when the text is too short. With mMinLimit 5, "abc" has length 3,
     * gets the least-length message, and returns false.
     */
    private boolean validator(String value) {
        boolean result = false;

        if (Utils.isNullString(value)) {
            mTextInputLayout.setError("");
        } else if (value.length() < mMinLimit) {
            mTextInputLayout.setError(getString(R.string.info_editor_leastdue, mMinLimit));
        } else {
            mTextInputLayout.setError(null);
            result = true;
        }

        return result;
    }
}
