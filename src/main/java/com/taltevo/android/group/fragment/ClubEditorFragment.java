/*
 * A single-field text editor screen that edits either a name or a description and returns the
 * trimmed text to the calling activity. Static builders pack the mode, title, starting text,
 * length limit and display options into an Intent aimed at FragmentLaunch, and parseArguments
 * reads the same keys back from the fragment arguments. initView shows one of the two editor
 * layouts and applies the limit and hints. It also wires watchers that enable the done menu item
 * and refresh the counter. The done item is created disabled, and onOptionsItemMildSelected
 * validates the text, sets RESULT_OK with a "result" extra, and finishes the activity.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;

public class ClubEditorFragment extends BaseFragment {

    /**
     * Extra keys shared by the builders and parseArguments; a key used by one must match the other
     * or the value falls back to its default.
     */
    private static final String EXTRA_TITLE                     = "title";
    private static final String EXTRA_CONTENT                   = "content";
    private static final String EXTRA_TYPE                      = "type";
    private static final String EXTRA_LIMIT_NUM                 = "limitNum";
    private static final String EXTRA_DESC_MIN_HEIGHT           = "descMinHeight";
    private static final String EXTRA_NAME_INPUTTYPE            = "nameInputType";
    private static final String EXTRA_NAME_TIPS                 = "nameTips";
    private static final String EXTRA_NAME_HINT                 = "nameHint";
    private static final String EXTRA_DESC_HINT                 = "descHint";

    /**
     * Editor modes stored under EXTRA_TYPE; any other value, including the default 0 for a missing
     * extra, leaves both layouts untouched and makes the done item do nothing.
     */
    private static final int TYPE_NAME  = 1;
    private static final int TYPE_DESC  = 2;

    private View                    root;
    private LinearLayout            mLayoutName;
    private RelativeLayout          mLayoutDesc;
    private EditText                mEditName;
    private EditText                mEditDesc;
    private TextView                mLeftNum;
    private TextView                mTvNameTip;

    private String                  mName;
    private String                  mDesc;
    private String                  mTitle;

    private String                  mNameTips;
    private String                  mNameHint;
    private String                  mDescHint;

    private int                     mType;
    private int                     mEditNameInputType;
    /**
     * Zero or less means no length filter and a hidden counter.
     */
    private int                     mLimitNum;
    private int                     mDescMinHeight;

    /**
     * Held so the text watchers can toggle it; it stays null until onCreateOptionsMenu runs, so
     * every use is null-checked.
     */
    private MenuItem                mMenuDone;

    /**
     * Name mode with a tip line under the field; input type and hint are not sent, so they take
     * parseArguments' defaults.
     */
    public static Intent buildNameIntent(Context context, String title, String tips, String content, int limitNum){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ClubEditorFragment.class.getName());
        intent.putExtra(EXTRA_TYPE, TYPE_NAME);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_LIMIT_NUM, limitNum);
        intent.putExtra(EXTRA_NAME_TIPS, tips);
        return intent;
    }

    /**
     * Name mode with a hint and an explicit input type, but no tip, so the tip view is hidden.
     */
    public static Intent buildNameIntent(Context context, String title, String content, String hint, int limitNum, int inputType) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ClubEditorFragment.class.getName());
        intent.putExtra(EXTRA_TYPE, TYPE_NAME);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_LIMIT_NUM, limitNum);
        intent.putExtra(EXTRA_NAME_INPUTTYPE, inputType);
        intent.putExtra(EXTRA_NAME_HINT, hint);
        return intent;
    }

    /**
     * Description mode without a minimum height, so parseArguments falls back to 86 before dp
     * conversion.
     */
    public static Intent buildDescIntent(Context context , String title, String content, String hint, int limitNum){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ClubEditorFragment.class.getName());
        intent.putExtra(EXTRA_TYPE, TYPE_DESC);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_LIMIT_NUM, limitNum);
        intent.putExtra(EXTRA_DESC_HINT, hint);
        return intent;
    }

    public static Intent buildDescIntent(Context context , String title, String content, String hint, int limitNum, int minHeight){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ClubEditorFragment.class.getName());
        intent.putExtra(EXTRA_TYPE, TYPE_DESC);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_LIMIT_NUM, limitNum);
        intent.putExtra(EXTRA_DESC_MIN_HEIGHT, minHeight);
        intent.putExtra(EXTRA_DESC_HINT, hint);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are parsed after inflation but before initView, which reads every parsed
        // field.
        root = inflater.inflate(R.layout.club_fragment_text_editor, container, false);
        parseArguments();
        initView(root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the done item is never inflated and mMenuDone stays null.
        setHasOptionsMenu(true);
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (null != args) {
            mTitle = args.getString(EXTRA_TITLE);
            mType = args.getInt(EXTRA_TYPE, 0);
            String content = args.getString(EXTRA_CONTENT);
            // The single content extra goes to mName or mDesc by mode, so only one editor is ever
            // prefilled.
            if (mType == TYPE_NAME ){
                mName = content;
            } else if (mType == TYPE_DESC) {
                mDesc = content;
            }
            mLimitNum = args.getInt(EXTRA_LIMIT_NUM, 0);
            // This default is passed through WidgetUtils.dp2px in initView, not used as raw
            // pixels.
            mDescMinHeight = args.getInt(EXTRA_DESC_MIN_HEIGHT, 86);
            mEditNameInputType = args.getInt(EXTRA_NAME_INPUTTYPE, 1);
            mNameTips = args.getString(EXTRA_NAME_TIPS);
            mNameHint = args.getString(EXTRA_NAME_HINT);
            mDescHint = args.getString(EXTRA_DESC_HINT);
        }
    }

    private void initView(View root) {
        setTitle(mTitle);

        mLayoutName = (LinearLayout) root.findViewById(R.id.layout_name);
        mLayoutDesc = (RelativeLayout) root.findViewById(R.id.layout_desc);

        mEditName = (EditText) root.findViewById(R.id.et_name);
        mTvNameTip = (TextView) root.findViewById(R.id.tv_name_tip);
        mEditDesc = (EditText) root.findViewById(R.id.et_desc);
        mEditDesc.setHint(mDescHint);
        // Both editors are configured whatever the mode, since the unused one is only hidden.
        mEditDesc.setMinHeight(WidgetUtils.dp2px(getContext(), mDescMinHeight));

        mLeftNum = (TextView) root.findViewById(R.id.tv_leftnum);

        mLeftNum.setVisibility(mLimitNum > 0 ? View.VISIBLE : View.GONE);

        mEditName.setInputType(mEditNameInputType);
        mEditName.setHint(mNameHint);

        // The tip view shows only for a non-empty tip, which only the first name builder supplies.
        mTvNameTip.setVisibility(Utils.isNullString(mNameTips) ? View.GONE: View.VISIBLE);
        mTvNameTip.setText(mNameTips);

        if (mType == TYPE_DESC){
            mLayoutName.setVisibility(View.GONE);
            mLayoutDesc.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_NAME){
            mLayoutName.setVisibility(View.VISIBLE);
            mLayoutDesc.setVisibility(View.GONE);
        }

        if (mLimitNum > 0){
            // The same limit caps whichever editor is visible; with limit 20 the field refuses a
            // 21st character.
            mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimitNum)});
        }

        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabling follows the raw text, so whitespace-only input turns done on but is
                // rejected after trimming.
                if (mMenuDone!=null) {
                    mMenuDone.setEnabled(!TextUtils.isEmpty(editable));
                }
            }
        });

        if (mLimitNum > 0){
            mEditDesc.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(mLimitNum)});
        }

        mEditDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMenuDone!=null) {
                    mMenuDone.setEnabled(!TextUtils.isEmpty(s));
                }
                // Counter shows the current length against the limit through a format string;
                // typing 12 characters with limit 50 passes "12" and "50".
                mLeftNum.setText(
                        getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), String.valueOf(mLimitNum)));
            }
        });

        // Prefilling here happens before the options menu exists, so the watcher finds mMenuDone
        // null and done remains disabled until the user edits.
        if (!TextUtils.isEmpty(mName)) {
            mEditName.setText(mName);
            // Puts the cursor after the prefilled text instead of at the start.
            mEditName.setSelection(mName.length());
        }

        if (!TextUtils.isEmpty(mDesc)) {
            mEditDesc.setText(mDesc);
            mEditDesc.setSelection(mDesc.length());
            // Seeds the counter directly because the watcher's counter update depends on a text
            // change; for 12 characters and limit 50 this reads "12/50", while an empty
            // description leaves the counter unset until typing.
            mLeftNum.setText(mDesc.length() + "/" +String.valueOf(mLimitNum));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action_done, menu);
        mMenuDone = menu.findItem(R.id.menu_action_done);
        // Done starts disabled; only a later text change to non-empty enables it.
        mMenuDone.setEnabled(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back leaves without setResult, so the caller receives the activity's default
            // cancelled result.
            SmileyUtils.hideSoftInput(getContext(), root);
            getActivity().finish();
        } else if (item.getItemId() ==R.id.menu_action_done){
            if (mType == TYPE_NAME){
                // Trimming here means the returned value can be shorter than what the counter
                // showed.
                mName = mEditName.getText().toString().trim();

                if (TextUtils.isEmpty(mName)){
                    ToastManager.show(getContext(), "名称输入不能为空");
                    // Returning false leaves the activity open after the toast so the user can
                    // correct the input.
                    return false;
                }

                Intent intent = new Intent();
                intent.putExtra("result", mName);
                // The result is set before finish so the caller receives it in its result
                // callback.
                getActivity().setResult(Activity.RESULT_OK, intent);
                SmileyUtils.hideSoftInput(getContext(), root);
                getActivity().finish();
            }

            // A separate if rather than else-if; it is safe only because mType holds one mode.
            if (mType == TYPE_DESC){
                mDesc = mEditDesc.getText().toString().trim();

                if (TextUtils.isEmpty(mDesc)){
                    ToastManager.show(getContext(), "描述输入不能为空");
                    return false;
                }

                Intent intent = new Intent();
                intent.putExtra("result", mDesc);
                getActivity().setResult(Activity.RESULT_OK, intent);
                SmileyUtils.hideSoftInput(getContext(), root);
                getActivity().finish();
            }
        }else {
            // Items other than home and done are delegated to BaseFragment's handler.
            return super.onOptionsItemMildSelected(item);
        }

        // Done and home report the item as handled, including done in an unknown mode where
        // nothing happens.
        return true;
    }
}
