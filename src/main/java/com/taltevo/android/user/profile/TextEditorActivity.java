/*
 * Provides a reusable screen that edits one text value. Callers build the launching Intent with
 * buildIntent, and the screen returns the edited string under the "result" extra with RESULT_OK,
 * or RESULT_CANCELED when back is pressed. onCreate calls parseArgument before initViews, because
 * the views are configured from the fields it fills. A TextWatcher records whether the text
 * differs from the starting value and rebuilds the options menu, so the save item is enabled only
 * for changed, non-empty text. Saving runs validator first and keeps the screen open if validation
 * fails.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;

public class TextEditorActivity extends BaseFragmentActivity {
    public static final int COUNT_LIMIT = 16;
    /**
     * Extra keys that buildIntent writes and parseArgument reads back, so the two must stay in
     * step.
     */
    public static final String KEY_EDITOR_KEY = "editor_key";
    public static final String KEY_EDITOR_TITLE = "editor_title";
    public static final String KEY_EDITOR_INPUT_TYPE = "editor_input_type";
    public static final String KEY_EDITOR_HINT = "editor_hint";
    public static final String KEY_EDITOR_ERROR = "editor_error";
    public static final String KEY_EDITOR_DEFAULT = "editor_default";
    public static final String KEY_EDITOR_TXT_LIMIT = "editor_txt_limit";
    public static final String KEY_EDITOR_TXT_LINES = "editor_txt_lines";
    public static final String KEY_EMPTY_CHECK = "editor_empty_check_flag";
    public static final String KEY_EDITOR_IS_SHOW_TEXTNUM = "editor_is_show_textnum";//是否展示字数限制
    public static final String KEY_EDITOR_IS_SHOW_ERROR = "editor_is_show_error";//是否展示错误提示
    public static final String KEY_EDITOR_INPUT_HINT = "editor_input_hint";

    private EditText mEditor;
    private TextView mEditorHint;

    /**
     * Holds -1 when the key extra is absent, which selects the generic hint and error in
     * setEditorConfig and makes validator accept any text.
     */
    private int key;
    private int inputType;
    private int desc;
    private int hintId;
    private int inputHintId;//编辑区提示id
    private int errId;
    private String etDefault;
    /**
     * Field initialisers are overwritten in parseArgument, where getInt yields 0 for any missing
     * int extra.
     */
    private int txtLimit = 16;
    private TextView showLeftNum;
    private int lines = 1;
    /**
     * True while the editor text differs from etDefault, and read by onPrepareOptionsMenu.
     */
    private boolean isTextChanged;
    private boolean emptyCheck = false;
    private boolean isShowTextNum = false;
    private boolean isShowError = true;

    /**
     * Shortest overload, which fixes one line, no character counter, input hint id 0 and
     * TYPE_CLASS_TEXT through the overloads below.
     */
    public static Intent buildIntent(Context pContext, int pKey, int pDesc, int pHint, int pErrId, String pOldValue, int pLimitLen, boolean emptyCheck, boolean isShowError){
        return buildIntent(pContext, pKey, pDesc, pHint, pErrId, pOldValue, pLimitLen, 1, emptyCheck, false, isShowError);
    }

    public static Intent buildIntent(Context pContext, int pKey, int pDesc, int pHint, int pErrId, String pOldValue, int pLimitLen, int maxLines, boolean emptyCheck, boolean isShowTextNum, boolean isShowError){
        return buildIntent(pContext, pKey, pDesc, pHint, pErrId, pOldValue, pLimitLen, maxLines, emptyCheck, isShowTextNum, isShowError, 0);
    }

    public static Intent buildIntent(Context pContext, int pKey, int pDesc, int pHint, int pErrId, String pOldValue, int pLimitLen, int maxLines, boolean emptyCheck, boolean isShowTextNum, boolean isShowError, int inputHintId){
        return buildIntent(pContext, pKey, pDesc, pHint, pErrId, pOldValue, pLimitLen, maxLines, emptyCheck, isShowTextNum, isShowError, inputHintId, InputType.TYPE_CLASS_TEXT);
    }

    /**
     * pDesc is a string resource used as the action bar title, pHint, pErrId and inputHintId are
     * resource ids where 0 means none or the default, and pOldValue seeds the editor.
     */
    public static Intent buildIntent(Context pContext, int pKey, int pDesc, int pHint, int pErrId, String pOldValue, int pLimitLen, int maxLines, boolean emptyCheck, boolean isShowTextNum, boolean isShowError, int inputHintId, int inputType){

        Intent intent  = new Intent();
        intent.putExtra(KEY_EDITOR_KEY, pKey);
        intent.putExtra(KEY_EDITOR_TITLE, pDesc);
        intent.putExtra(KEY_EDITOR_HINT, pHint);
        intent.putExtra(KEY_EDITOR_ERROR, pErrId);
        intent.putExtra(KEY_EDITOR_DEFAULT, pOldValue);
        intent.putExtra(KEY_EDITOR_INPUT_TYPE, inputType);
        intent.putExtra(KEY_EDITOR_TXT_LIMIT, pLimitLen);
        intent.putExtra(KEY_EDITOR_TXT_LINES, maxLines);
        intent.putExtra(KEY_EMPTY_CHECK, emptyCheck);
        intent.putExtra(KEY_EDITOR_IS_SHOW_TEXTNUM, isShowTextNum);
        intent.putExtra(KEY_EDITOR_IS_SHOW_ERROR, isShowError);
        intent.putExtra(KEY_EDITOR_INPUT_HINT, inputHintId);
        intent.setClass(pContext, TextEditorActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parseArgument must run before initViews, which reads every field it sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        parseArgument();
        initViews();
    }

    private void parseArgument(){
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // The -1 default is the value that setEditorConfig and validator treat as having no
        // specific key.
        key = data.getInt(KEY_EDITOR_KEY, -1);
        desc = data.getInt(KEY_EDITOR_TITLE);
        inputType = data.getInt(KEY_EDITOR_INPUT_TYPE);
        hintId = data.getInt(KEY_EDITOR_HINT);
        inputHintId = data.getInt(KEY_EDITOR_INPUT_HINT);
        errId = data.getInt(KEY_EDITOR_ERROR);
        etDefault = data.getString(KEY_EDITOR_DEFAULT);
        txtLimit = data.getInt(KEY_EDITOR_TXT_LIMIT);
        lines = data.getInt(KEY_EDITOR_TXT_LINES);
        // This default of true applies only when the extra is missing, because buildIntent always
        // writes it.
        emptyCheck = data.getBoolean(KEY_EMPTY_CHECK, true);
        isShowTextNum = data.getBoolean(KEY_EDITOR_IS_SHOW_TEXTNUM, false);
        isShowError = data.getBoolean(KEY_EDITOR_IS_SHOW_ERROR, true);
        // A null old value becomes "" so that later length and equals calls never see null.
        if(etDefault == null){
            etDefault = "";
        }
        // desc is passed to setTitle as a string resource id.
        getSupportActionBar().setTitle(desc);
    }

    private void initViews() {
        mEditor = (EditText) findViewById(R.id.editor_text);
        mEditor.setText(etDefault);
        showLeftNum = (TextView)findViewById(R.id.leftnum_text);
        // The input type is applied after setText, and the cursor is then moved to the end of the
        // preset text, so "abc" leaves it at index 3.
        mEditor.setInputType(inputType);
        if (inputHintId != 0) {
            mEditor.setHint(inputHintId);
            mEditor.setVisibility(View.VISIBLE);
        }
        if(etDefault != null)
            mEditor.setSelection(etDefault.length());

        // Zero or one line, where 0 is also the value when the extra is missing, gives a
        // single-line field. A larger count gives a fixed-height multi-line field with text
        // anchored to the top left.
        if(lines <= 1){
            mEditor.setSingleLine(true);
            mEditor.setLines(1);
        }else{
            mEditor.setSingleLine(false);
            mEditor.setLines(lines);
            mEditor.setGravity(Gravity.LEFT | Gravity.TOP);
        }
        mEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed on every edit with the new length.
                if(s != null){
                    updateTextLimitHint(s.toString().length());
                }

                // Typing "abd" over "abc" sets the flag to true, and editing back to "abc" resets
                // it to false.
                isTextChanged = (etDefault != null && s != null && !etDefault.equals(s.toString())) ? true : false;
                // This makes onPrepareOptionsMenu run again, so the save item's enabled state
                // follows the text.
                invalidateOptionsMenu();
            }
        });
        // The watcher was added after setText and so never saw the initial text, which is why the
        // counter is seeded here with the preset length.
        if(isShowTextNum){
            showLeftNum.setVisibility(View.VISIBLE);
            updateTextLimitHint(etDefault == null ? 0 : etDefault.length());
        }else{
            showLeftNum.setVisibility(View.GONE);
        }

        mEditorHint = (TextView)findViewById(R.id.editor_hint);
        // mEditorHint has to be found before this call, because setEditorConfig writes into it.
        setEditorConfig();
    }

    /**
     * Shows the current length against txtLimit through the formater_text_limit string, so a
     * length of 5 with a limit of 16 passes "5" and "16". It does nothing when the counter is
     * hidden.
     */
    private void updateTextLimitHint(int len){
        if(isShowTextNum){
            showLeftNum.setText(getString(R.string.formater_text_limit, String.valueOf(len), String.valueOf(txtLimit)));
        }
    }

    /**
     * Installs the ValidatorUtil length filter with txtLimit, passing an empty message when
     * isShowError is false. Key -1 uses fixed hint and error strings, while other keys show hintId
     * only if it is non-zero and fall back to the default error when errId is 0.
     */
    private void setEditorConfig(){
        if(-1 == key) {
            mEditorHint.setText(R.string.info_editor_hint);
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEditor, txtLimit, isShowError ? getString(R.string.info_editor_error) : "");
        }else {
            // 处理公共设置项目
            if (hintId != 0) {
                mEditorHint.setText(hintId);
                mEditorHint.setVisibility(View.VISIBLE);
            }
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEditor, txtLimit, isShowError ? errId == 0 ? getString(R.string.info_editor_error) : getString(errId) : "");
        }
    }

    /**
     * Returns whether saving may proceed and shows a toast on refusal. The checks run only when
     * emptyCheck is set or the text is non-empty, so with emptyCheck off an empty string passes.
     * Key -1 accepts anything, and other keys reject empty text.
     */
    private boolean validator(String text){
        boolean success = true;
        if(emptyCheck || !Utils.isNullString(text)){
            if(-1 == key){
                return true;
            }
            // key 4 expects an e-mail address
            if (key == 4) {
                if (!ValidatorUtil.isEmail(text)) {
                    success = false;
                    ToastManager.showToastShort(this, R.string.info_editor_email_error);
                    return success;
                }
            } else if(Utils.isNullString(text)){
                success = false;
                ToastManager.showToastShort(this, R.string.no_empty_please);
                return success;
            }
        }
        return success;
    }

    /**
     * Reports RESULT_CANCELED, so the caller receives no result data.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first, because invalidateOptionsMenu calls this again and inflating
        // onto the old menu would add a second save item.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        // The save item is enabled only when the text has changed and is not empty.
        menu.findItem(R.id.menu_action_save).setEnabled(isTextChanged && !Utils.isNullString(mEditor.getText().toString()));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Save puts the text under "result" with RESULT_OK and finishes, while a failed validation
     * returns false and leaves the editor open. All other items go to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean consume = false;
        if (item.getItemId() == R.id.menu_action_save) {
            consume = true;
            String value = mEditor.getText().toString();
            if(!validator(value)){
                return false;
            }
            Intent data = new Intent();
            data.putExtra("result", value);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            consume = super.onOptionsItemMildSelected(item);
        }
        return consume;
    }

}
