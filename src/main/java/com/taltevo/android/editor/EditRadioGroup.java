/*
 * Shows a titled RadioGroup built from the editRadios array and reports the chosen option, by id
 * through getServiceType and by text through getString. With fewer than two options no view is
 * built, and a single option counts as chosen. Before the view exists, the answer comes from each
 * EditRadio's selected flag; afterwards it comes from the group's checked button. The checked id
 * is saved to and restored from a draft keyed by the hash of the parent tag name plus the tag
 * name.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

/**
 * RadioGroup View
 *
 */
public class EditRadioGroup extends EditView {

    public String display;

    public EditRadio[] editRadios = null;

    private View view;

    private RadioGroup radioGroup;

    /**
     * Fallback id that getServiceType returns when nothing is chosen; it is -1 unless the second
     * constructor sets it.
     */
    private int serviceTypeId = -1;

    public EditRadioGroup(String tagName) {
        super(tagName);
    }

    public EditRadioGroup(String tagName, int entryTypeId) {
        super(tagName);
        this.serviceTypeId = entryTypeId;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {

        // Needs at least two options; with one or none the caller gets null and nothing is drawn.
        if (editRadios != null && editRadios.length > 1) {
            if (view != null) {
                return view;
            }
            TaltevoApp.getContext();

            view = inflater.inflate(R.layout.topic_editer_radiogroup, group, false);
            ((TextView)view.findViewById(R.id.edit_radiogroup_name)).setText(display);
            radioGroup = (RadioGroup)view.findViewById(R.id.edit_radiogroup);
            for (int i = 0; i < editRadios.length; ++i) {
                RadioButton radioButton =
                        (RadioButton) inflater.inflate(R.layout.fragment_forum_edit_radio, radioGroup, false);
                radioButton.setText(editRadios[i].display);
                // Each button's view id is its option id, so getCheckedRadioButtonId maps straight
                // back to an EditRadio; ids must differ within the group.
                radioButton.setId(editRadios[i].id);
                radioGroup.addView(radioButton);
                // If several options are flagged selected, the last one checked wins, since a
                // RadioGroup holds a single checked id.
                if (editRadios[i].selected) {
                    radioGroup.check(editRadios[i].id);
                }
            }
            // Applies the stored visibility, so a setVisibility call made before inflation still
            // takes effect.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
            return view;
        }
        return null;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);

        if (view != null) {
            view.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public int getServiceType() {
        if (editRadios == null || editRadios.length == 0) {
            return this.serviceTypeId;
        }
        //只有一个选项，因此肯定选中这个选项
        if (editRadios.length == 1) {
            return editRadios[0].id;
        }
        // View not built yet: the first option flagged selected wins, otherwise the fallback id is
        // returned.
        if (radioGroup == null) {
            for (int i = 0; i < editRadios.length; ++i) {
                if (editRadios[i].selected) {
                    return editRadios[i].id;
                }
            }
            return this.serviceTypeId;
        }
        // RadioGroup reports -1 when no button is checked.
        return radioGroup.getCheckedRadioButtonId();
    }

    @Override
    public String getString() {
        if (editRadios == null || editRadios.length == 0) {
            return "";
        }
        // 只有一个选项，直接返回它
        if (editRadios.length == 1) {
            return editRadios[0].display;
        }
        if (radioGroup == null) {
            for (int i = 0; i < editRadios.length; ++i) {
                if (editRadios[i].selected) {
                    return editRadios[i].display;
                }
            }
            // No option is flagged, so the superclass value is returned.
            return super.getString();
        }
        int checkId = radioGroup.getCheckedRadioButtonId();

        for (int i = 0; i < editRadios.length; ++i) {
            if (editRadios[i].id == checkId) {
                return editRadios[i].display;
            }
        }
        // Reached when no button is checked or the checked id matches no option.
        return super.getString();
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void useDraft(String parentTagName,
            SparseArray<String> draft) {
        if (radioGroup != null && tagName != null) {
            // Uses the same hash key that saveDraft writes.
            String check = draft.get((parentTagName + tagName).hashCode());
            // A missing or non-numeric entry throws in Integer.valueOf; the exception is swallowed
            // and the current check stays.
            try {
                Integer checkId = Integer.valueOf(check);
                radioGroup.check(checkId);
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public void saveDraft(String parentTagName,
            SparseArray<String> draft) {
        if (radioGroup != null && tagName != null) {
            // Stores -1 when nothing is checked; useDraft passes that value back to check, which
            // leaves the group with no checked button.
            draft.put((parentTagName + tagName).hashCode(),
                    String.valueOf(radioGroup.getCheckedRadioButtonId()));
        }
    }

    /**
     * Acts only on an inflated view; before getView it does nothing.
     */
    public void hideTitle() {
        if (view != null) {
            view.findViewById(R.id.edit_radiogroup_name).setVisibility(View.GONE);
        }
    }
}
