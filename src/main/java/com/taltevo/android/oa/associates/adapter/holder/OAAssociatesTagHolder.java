/*
 * Edits one tag's name in place. bindData loads the name into an EditText, and a text watcher
 * tracks each edit and caps the text at DESCRIPTION_LIMIT_NUM characters. When the trimmed text
 * differs from the name loaded at bind time, the watcher writes it into the bound status object
 * and posts that object on the default EventBus. The delete icon hands the current status object
 * to the delete listener. The watcher is added once in the constructor, so it also sees the text
 * set by bindData.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;

import javax.validation.constraints.NotNull;

import org.greenrobot.eventbus.EventBus;

public class OAAssociatesTagHolder extends RecyclerView.ViewHolder {

    private final EditText mEditName;
    private final ImageView mIvTagLogo;

    private OAAssociatesTagStatus dto;
    private String inputContent;
    private OnDeleteListener listener;
    /**
     * Name as loaded by the last bindData. Edits are compared against it, but typing does not
     * update it, so each further change posts again.
     */
    private String cachedName;

    public OAAssociatesTagHolder(View itemView) {
        super(itemView);

        mEditName = (EditText) itemView.findViewById(R.id.edit_name);
        mIvTagLogo = (ImageView) itemView.findViewById(R.id.iv_tag_logo);
        mEditName.addTextChangedListener(mTextWatcher);
        mIvTagLogo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onDelete(dto);
                }
            }
        });
    }


    public void bindData(@NotNull OAAssociatesTagStatus dto) {

        this.dto = dto;

        String name = dto.getName() == null ? "" : dto.getName();
        // cachedName is set before setText because setText fires the watcher; for a name with no
        // surrounding spaces the comparison then finds no change and nothing is posted.
        cachedName = name;
        mEditName.setText(cachedName);
    }

    public void requestFocus() {
        if (mEditName != null) {
            SmileyUtils.showKeyBoard(itemView.getContext(), mEditName);
        }
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        // Holds the sequence from beforeTextChanged; afterTextChanged checks its length against
        // the limit.
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change re-reads the whole field, trimmed, and leaves the decision to post to
            // updateStatus.
            inputContent = mEditName.getText().toString().trim();
            updateStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEditName.getSelectionStart();
            editEnd = mEditName.getSelectionEnd();

            // Over the limit, the character just before the cursor is removed; e.g. typing a 21st
            // character at the end deletes it again and shows the limit toast.
            if (temp.length() > DESCRIPTION_LIMIT_NUM) {
                String tip = String.format("最多输入%1$d字", DESCRIPTION_LIMIT_NUM);
                ToastManager.show(itemView.getContext(), tip);

                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // The watcher is removed around setText so that re-setting the text does not run
                // these callbacks again; it is then added back and the cursor is moved to the
                // recorded start.
                mEditName.removeTextChangedListener(mTextWatcher);
                mEditName.setText(s);
                mEditName.addTextChangedListener(mTextWatcher);
                mEditName.setSelection(tempSelection);
            }
        }
    };

    /** 有变化时，发送eventbus数据 */
    private void updateStatus() {
        // A null on either side counts as modified. For example, cached "Sales" and input "Sales1"
        // differ, so the status object gets the new name and is posted.
        boolean modified = inputContent == null || cachedName == null || !inputContent.equals(cachedName);
        if (modified) {
            dto.setName(inputContent);
            EventBus.getDefault().post(dto);
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Maximum length checked in afterTextChanged and shown in the toast text.
     */
    public static final int DESCRIPTION_LIMIT_NUM = 20;

    public interface OnDeleteListener {
        void onDelete(OAAssociatesTagStatus dto);
    }

}
