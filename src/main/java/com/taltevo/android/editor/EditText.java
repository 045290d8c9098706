/*
 * A configurable text field for the editor form with three looks, TITLE, SUB_TITLE and CONTENT,
 * picked at construction. getView inflates the row once and then applies, in order, the style, an
 * optional explicit input type, the hint, and any preset text. checkValid reports empty or
 * whitespace-only text through a dialog, but only when the field is required. Drafts are stored in
 * a SparseArray under the hash of draftKey plus tagName. setTextNumLimit adds a length filter and
 * a live counter, and it needs the view to exist already.
 */
package com.taltevo.android.editor;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;

public class EditText extends EditView {

    public enum TextStyle {
        TITLE,
        SUB_TITLE,
        CONTENT
    }

    private android.widget.EditText editText;
    private TextView tvTextLimit;
    private View view;
    private TextView tvTitle;
    private String tag;
    public TextStyle textStyle;
    public String hint;
    public String text;
    /**
     * Every constructor replaces this default. A value of -1 tells getView to keep the input
     * behaviour set by the style.
     */
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    /**
     * getView sets this to true for TITLE and SUB_TITLE. To override that style default, call
     * setRequire after getView.
     */
    private boolean isRequire = false;

    /**
     * Uses the CONTENT style and -1, which keeps the style's input type.
     */
    public EditText(int id, String tagName, String hint) {
        this(id, tagName, hint, TextStyle.CONTENT, -1);
    }

    public EditText(int id, String tagName, String hint, TextStyle textStyle) {
        super(tagName);
        this.id = id;
        this.hint = hint;
        this.textStyle = textStyle;
        this.inputType = -1;
    }

    public EditText(int id, String tagName, String hint, TextStyle textStyle, int inputType) {
        super(tagName);
        this.id = id;
        this.hint = hint;
        this.textStyle = textStyle;
        this.inputType = inputType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // All widget setup happens once. Methods called before this point that touch widgets, such
        // as setText and setTitle, have no effect.
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_text, container, false);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            editText = (android.widget.EditText) view.findViewById(R.id.et_edit_text);
            tvTextLimit = (TextView) view.findViewById(R.id.tv_text_limit);

            // Wrap-content height lets the box grow with its lines, within any min/max lines the
            // style sets.
            ViewGroup.LayoutParams params = editText.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            editText.setLayoutParams(params);

            switch (textStyle) {
                case TITLE:
                    isRequire = true;
                    editText.setTextAppearance(editText.getContext(), R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
                    editText.setHintTextColor(editText.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more));
                    editText.setLineSpacing(0, 1.4f);
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editText.setMinHeight(StaticUtils.dpToPixel(48));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    // Titles are capped at 128 characters through ValidatorUtil, which is given a
                    // resource message for the user.
                    ValidatorUtil.lengthFilter(
                            TaltevoApp.getContext(), editText, 128, TaltevoApp.getContext().getResources().getString(R.string.forum_editor_post_title_limit_hint));
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String text = s.toString();
                            // Keeps the title on one line, even when text is pasted. The nested
                            // setText fires this watcher again, but the second pass finds no
                            // newline, so it stops there. The cursor is moved back to the end.
                            if(text.contains("\n")){
                                text = text.replaceAll("\n","");
                                editText.setText(text);
                                editText.setSelection(text.length());
                            }
                        }
                    });
                    break;
                case SUB_TITLE:
                    isRequire = true;
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getResources().getDimensionPixelSize(R.dimen.sdk_text_size_large));
                    editText.setTypeface(Typeface.DEFAULT);
                    editText.setMinHeight(StaticUtils.dpToPixel(48));
                    break;
                case CONTENT:
                    editText.setSingleLine(false);
                    editText.setTextAppearance(editText.getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Normal);
                    editText.setHintTextColor(editText.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more));
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getResources().getDimensionPixelSize(R.dimen.sdk_text_size_normal));
                    editText.setTypeface(Typeface.DEFAULT);
                    editText.setMinLines(5);
                    editText.setMaxLines(10);
                    editText.setLineSpacing(0, 1.2f);
                    break;
                default:
                    isRequire = true;
                    editText.setSingleLine(false);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getResources().getDimensionPixelSize(R.dimen.sdk_text_size_large));
                    editText.setTypeface(Typeface.DEFAULT);
                    break;
            }

            // Applied after the style so an explicit type wins. It also forces wrapping multi-line
            // input.
            if(-1 != inputType){
                editText.setInputType(inputType);
                editText.setSingleLine(false);
                editText.setHorizontallyScrolling(false);
            }

            if (!Utils.isNullString(hint)) {
                hint = hint.trim();
                // The hint is trimmed first, then cut. Example: a 40-character hint shows its
                // first 30 characters followed by "...".
                if (hint.length() > 30) {
                    editText.setHint(hint.substring(0, 30) + "...");
                } else {
                    editText.setHint(hint);
                }
            } else{
                // Without a hint, only the tagNames "remark" and "show_content" get a built-in
                // hint; other fields show none.
                if ("remark".equals(tagName)) {
                    editText.setHint("请输入备注");
                } else if ("show_content".equals(tagName)) {
                    editText.setHint("请输入显示内容");
                }
            }

            // Shows text assigned to the public text field before the view was built. A null value
            // is skipped.
            setText(text);
            // Applies the visibility flag held by the base class, which may have been set before
            // inflation.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (view != null) {
            view.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // Returns "" until getView has created the field.
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    @Override
    public boolean checkValid() {
        // Fields that are not required, or have no view yet, always pass.
        if (editText != null && isRequire) {
            switch (textStyle) {
                case TITLE:
                case SUB_TITLE:
                    // Empty text and whitespace-only text get different tips: "" hits the first
                    // branch and "   " the second. Title styles use fixed messages; the other
                    // branch uses string resources.
                    if (TextUtils.isEmpty(editText.getText())) {
                        showDialogTip(editText.getContext(), "请输入标题");
                        return false;
                    } else if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showDialogTip(editText.getContext(), "该格式的标题被禁止");
                        return false;
                    }
                    break;
                default:
                    if (TextUtils.isEmpty(editText.getText())) {
                        showDialogTip(editText.getContext(), editText.getResources().getString(R.string.toast_input_null_content));
                        return false;
                    } else if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showDialogTip(editText.getContext(), editText.getResources().getString(R.string.toast_input_format_forbidden));
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    public android.widget.EditText getEditText() {
        return editText;
    }

    @Override
    public void useDraft(String draftKey, SparseArray<String> map) {
        // The key is the hashCode of the concatenated string; for example, draftKey "post1" with
        // tagName "title" uses "post1title".hashCode(). SparseArray returns null for a missing
        // key.
        if (editText != null && tagName != null) {
            editText.setText(map.get((draftKey + tagName).hashCode()));
        }
    }

    @Override
    public void saveDraft(String draftKey, SparseArray<String> map) {
        if (editText != null && tagName != null) {
            // Saves the raw visible text under the same hashed key that useDraft reads.
            map.put((draftKey + tagName).hashCode(), editText.getText().toString());
        }
    }

    /**
     * Held only for callers; nothing in this class reads it.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null or empty title hides the label row. The call does nothing before getView.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            if (Utils.isNullString(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
        }
    }

    /**
     * Puts the cursor after the new text. It is ignored before getView; to preset text, assign the
     * public text field instead.
     */
    public void setText(String text) {
        if (text != null && editText != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    /**
     * Must be called after getView, or tvTextLimit and editText are still null. The counter starts
     * at "0" whatever the field already holds. Each call adds another filter and another watcher.
     */
    public void setTextNumLimit(final int textNumLimit) {
        tvTextLimit.setVisibility(View.VISIBLE);
        tvTextLimit.setText(TaltevoApp.getContext().getString(R.string.formater_text_limit, "0", String.valueOf(textNumLimit)));

        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(
                TaltevoApp.getContext(), editText, textNumLimit, "最多输入"+textNumLimit+"个字");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count comes from ValidatorUtil.getCharacterCount, the same helper family as
                // the length filter, not from String.length().
                tvTextLimit.setText(TaltevoApp.getContext().getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), String.valueOf(textNumLimit)));
            }
        });
    }
}
