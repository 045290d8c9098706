/*
 * Wraps an AppCompat SearchView and a cancel button, inflated from a layout into this frame, and
 * passes text, hint, selection, IME, listener, visibility and tint calls through to them. Each
 * constructor ends in the three-argument one, which inflates the layout and stores the child views
 * once. The getters and setters work on those stored references. The search field starts expanded
 * rather than shown as an icon. Each setter checks its target view for null first, so calls on a
 * layout lacking an id do nothing.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

public class NavigatorSearchView extends FrameLayout {

    public SearchView searchView;
    public EditText editText;
    public Button btnCancel;

    public NavigatorSearchView(@NonNull Context context) {
        // A null attribute set goes on to the two-argument constructor, which adds a default style
        // of 0.
        this(context, null);
    }

    public NavigatorSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigatorSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this frame puts the layout's views directly inside it, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        searchView = (SearchView) findViewById(R.id.searchView);
        // The text field is looked up inside the SearchView rather than the whole frame.
        editText = (EditText) searchView.findViewById(R.id.search_src_text);
        btnCancel = (Button) findViewById(R.id.btn_cancel);

        // Together these two calls open the search field at once instead of leaving it collapsed
        // to an icon.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setQueryHint("搜索");
    }

    public void setInputText(@Nullable CharSequence text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public Editable getInputText() {
        // Returns null when the field was not found, otherwise the field's live Editable, so
        // changing it changes the shown text.
        return editText != null ? editText.getText() : null;
    }

    public void setQueryHint(@Nullable CharSequence text) {
        if (searchView != null) {
            searchView.setQueryHint(text);
        }
    }

    public void setSelection(int pos) {
        if (editText != null) {
            editText.setSelection(pos);
        }
    }

    public void setImeOptions(int imeOptions) {
        if (editText != null) {
            editText.setImeOptions(imeOptions);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        if (editText != null) {
            editText.setOnEditorActionListener(editorActionListener);
        }
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public Button getButton() {
        return btnCancel;
    }

    public void setButtonText(@Nullable CharSequence text) {
        if (btnCancel != null) {
            btnCancel.setText(text);
        }
    }

    public void setButtonOnClickListener(OnClickListener onClickListener) {
        if (btnCancel != null) {
            btnCancel.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示/隐藏取消按钮
     */
    public void showButton(boolean showOrGone) {
        if (btnCancel != null) {
            // GONE also frees the button's layout space, unlike INVISIBLE.
            btnCancel.setVisibility(showOrGone ? View.VISIBLE : View.GONE);
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setColorFilter(@ColorInt int color, @NonNull PorterDuff.Mode mode) {
        if (searchView != null) {
            // The tint goes on the background drawable of the plate view behind the text field.
            View plate = searchView.findViewById(R.id.search_plate);
            plate.getBackground().setColorFilter(color, mode);
        }
    }
}
