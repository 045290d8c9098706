/*
 * Shows a multi-line text editor whose settings arrive as extras and whose text goes back as an
 * Activity result. buildIntent targets FragmentLaunch and stores the display name, length limit,
 * hint, starting text and editability under the keys that parseArguments later reads from the
 * fragment arguments in onCreate. initViews then fills the views in onViewCreated. The Done menu
 * item returns the current text with RESULT_OK. The action bar's home item goes through
 * showConfirm, which asks about saving only when the text differs from the starting text.
 */
package com.taltevo.android.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;

public class DefaultMultiLineInputFragment extends BaseFragment {
    private EditText mEtInput;
    private TextView mTvTextNumLimit;
    /**
     * Starts at Integer.MAX_VALUE, but parseArguments always overwrites it with getInt, which
     * yields 0 when the extra is missing; both 0 and MAX_VALUE mean no counter and no length
     * filter.
     */
    private int mTextNumLimit = Integer.MAX_VALUE;
    private String mHint;
    /**
     * Starting text; after initViews it holds the possibly truncated text, and showConfirm
     * compares the editor against that value to decide whether anything changed.
     */
    private String mInput;
    private boolean mIsEditable;

    /**
     * The "fragmentName" extra carries this class's name for FragmentLaunch; every other key must
     * stay spelled as parseArguments reads it, or the value is lost and a default (0, null or
     * true) is used instead.
     */
    public static Intent buildIntent(Context context, String displayName, int textNumLimit, String hint, String input, boolean isEditable) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", DefaultMultiLineInputFragment.class.getName());
        intent.putExtra("displayName", displayName);
        intent.putExtra("text_num_limit", textNumLimit);
        intent.putExtra("hint", hint);
        intent.putExtra("input", input);
        intent.putExtra("isEditable", isEditable);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_default_multiline_input, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        // Home goes through the unsaved-changes check, Done returns the text at once, and any
        // other item is passed to BaseFragment, whose answer is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                showConfirm();
                break;
            case R.id.menu_action_done:
                saveTextAndFinish();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    private void parseArguments() {
        mTextNumLimit = getArguments().getInt("text_num_limit");
        mHint = getArguments().getString("hint");
        mInput = getArguments().getString("input");
        // Defaults to true, so callers that omit the flag get an editable field.
        mIsEditable = getArguments().getBoolean("isEditable", true);
    }

    private void initViews() {
        if(!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        mEtInput = (EditText) findViewById(R.id.et_content);
        mTvTextNumLimit = (TextView) findViewById(R.id.tv_text_limit);

        mEtInput.setHint(mHint);
        // The starting text is cut to the limit before display, e.g. limit 5 and input "abcdefg"
        // become "abcde" with the cursor after the fifth character; a limit of 0 skips the cut.
        if(!Utils.isNullString(mInput)) {
            int length = mInput.length();
            if(mTextNumLimit > 0 && length > mTextNumLimit) {
                mInput = mInput.substring(0, mTextNumLimit);
            }
            mEtInput.setText(mInput);
            mEtInput.setSelection(mInput.length());
        }
        // Without focus the keyboard cannot edit the text, yet Done still returns whatever is
        // shown.
        if(!mIsEditable) {
            mEtInput.setFocusable(false);
            mEtInput.setFocusableInTouchMode(false);
        }

        // The counter and the LengthFilter are installed together only for a real limit; the
        // filter stops typing or pasting past it, and the watcher refreshes the counter after
        // every change.
        if(mTextNumLimit > 0 && mTextNumLimit < Integer.MAX_VALUE) {
            mTvTextNumLimit.setVisibility(View.VISIBLE);
            updateInputTextNum();
            mEtInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mTextNumLimit)});
            mEtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateInputTextNum();
                }
            });
        }

    }

    private void updateInputTextNum() {
        // Fills the formatter string with the current length and the limit, both passed as
        // strings, e.g. "3" and "200".
        mTvTextNumLimit.setText(TaltevoApp.getContext().getString(R.string.formater_text_limit, String.valueOf(mEtInput.getText().length()), String.valueOf(mTextNumLimit)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showConfirm() {
        // On a difference, a dialog offers to leave without saving or to return the text through
        // saveTextAndFinish; otherwise the activity just closes.
        if(!mEtInput.getText().toString().equals(mInput)) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.prompt_dialog_title)
                    .setMessage(R.string.dialog_msg_save_edit)
                        .setNegativeButton(R.string.dialog_not_save, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        })
                        .setPositiveButton(R.string.dialog_save, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveTextAndFinish();
                            }
                        }).create().show();
        } else {
            getActivity().finish();
        }
    }

    private void saveTextAndFinish() {
        Intent intent = new Intent();
        // The caller reads the edited text from the "result" extra of this RESULT_OK intent.
        intent.putExtra("result", mEtInput.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
