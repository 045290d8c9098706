/*
 * Backs one labelled on/off switch row in an editor form. Before the row is inflated, the boolean
 * field holds the state. Once getView has inflated it, the SwitchCompat holds the state, and
 * getString, isChecked and saveDraft read from it. Drafts are kept in a SparseArray as the text
 * "true" or "false", keyed by the hash code of the key prefix joined with the tag name.
 */
package com.taltevo.android.editor;

import androidx.appcompat.widget.SwitchCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class EditCheckBox extends EditView{
    private boolean isChecked;
    private String displayName;

    private View view;
    private SwitchCompat checkBox;
    private View dividerMargin;
    private View dividerNoMarin;

    private boolean hasMargin = false;

    /**
     * Tapping anywhere on the row flips the switch, so the label works as a toggle as well as the
     * switch itself.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    };


    public EditCheckBox(int viewType, String tagName,
                        String name,boolean isChecked, boolean hasMargin){
        super(tagName);
        this.displayName = name;
        this.isChecked = isChecked;
        this.hasMargin = hasMargin;
    }

    /**
     * Returns null until getView(LayoutInflater, ViewGroup) has inflated the row.
     */
    public View getView(){
        return view;
    }

    /**
     * 初始化view
     * @param group 父控件
     * @return 视图
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {
        // Inflates only once; later calls return the same view, so the switch keeps its state.
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_checkbox, group, false);
            view.setOnClickListener(mMildClickListener);
            dividerMargin = view.findViewById(R.id.divider_margin);
            dividerNoMarin = view.findViewById(R.id.divider_no_margin);
            // Only one of the two dividers is shown: the inset one when hasMargin is true, and the
            // full-width one otherwise.
            if (hasMargin){
                dividerMargin.setVisibility(View.VISIBLE);
                dividerNoMarin.setVisibility(View.GONE);
            }else{
                dividerMargin.setVisibility(View.GONE);
                dividerNoMarin.setVisibility(View.VISIBLE);
            }

            TextView disPlayName = (TextView) view.findViewById(R.id.topic_editer_checkbox_name);
            disPlayName.setText(displayName);
            checkBox = (SwitchCompat) view.findViewById(R.id.topic_editer_checkbox_view);
            checkBox.setChecked(isChecked);
        }
        return view;
    }
    /**
     * 检查是否合法
     */
    @Override
    public boolean checkValid() {
        // Any on/off state is acceptable, so this check always passes.
        boolean valid = true;

        return valid;
    }

    @Override
    public String getString() {
        if (checkBox != null) {
            // Keeps the field in step with the live switch before formatting it as "true" or
            // "false".
            isChecked = checkBox.isChecked();
        }
        return String.valueOf(isChecked);
    }

    public boolean isChecked(){
        return checkBox != null ? checkBox.isChecked() : isChecked;
    }

    public void setChecked(boolean isChecked){
        if (checkBox != null){
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * 从草稿箱中取数据显示
     */
    @Override
    public void useDraft(String keyPrefix, SparseArray<String> draft) {
        // Boolean.valueOf gives true only for "true" in any letter case. A missing entry (null) or
        // any other text gives false, so a row with no draft entry is reset to unchecked.
        String data = draft.get((keyPrefix + tagName).hashCode());
        try{
            isChecked = Boolean.valueOf(data);
        }catch (Exception e){
        }
        if (checkBox != null){
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * 保存数据到草稿箱
     */
    @Override
    public void saveDraft(String keyPrefix, SparseArray<String> draft) {
        if (checkBox != null){
            isChecked = checkBox.isChecked();
        }
        draft.put((keyPrefix + tagName).hashCode(),String.valueOf(isChecked));
    }

    /**
     * Call only after getView, since checkBox is assigned there.
     */
    public void setCheckBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener){
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }
}
