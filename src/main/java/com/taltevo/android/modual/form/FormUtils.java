/*
 * Static helpers for form fields: locating a field by name and type, zero-padding time parts,
 * rendering titles with a required marker, and building divider and field-description views.
 */
package com.taltevo.android.modual.form;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FormUtils {

    /**
     * A match needs both the field name and the field type to be equal. The method returns -1 when
     * the source, the list, the source name or the source type is missing, or when nothing
     * matches.
     */
    public static int indexOf(GeneralFormFieldDTO source, List<GeneralFormFieldDTO> targetList) {

        if (source == null || CollectionUtils.isEmpty(targetList)) {
            return -1;
        }

        String type = source.getFieldType();
        String name = source.getFieldName();

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(name)) {
            return -1;
        }

        for (int i = 0; i < targetList.size(); i++) {
            GeneralFormFieldDTO target = targetList.get(i);
            if (name.equals(target.getFieldName()) && type.equals(target.getFieldType())) {
                return i;
            }
        }
        return -1;
    }

    public static String formatTime(int value) {
        // Pads single-digit values to two characters, e.g. 7 gives "07" while 12 stays "12".
        return (value > 9 ? "" : "0") + value;
    }

    public static void formatTitle(TextView tv, String text, boolean isRequire) {

        if (tv == null) {
            return;
        }

        if (text == null) {
            text = "";
        }

        // The text goes through Html.fromHtml, so both the title and the required-marker string
        // resource are read as HTML. The marker comes from the application context, not the
        // view's.
        String temp = isRequire ? (text + ModuleApplication.getContext().getString(R.string.form_required)) : text;
        tv.setText(Html.fromHtml(temp));
    }

    /**
     * 获取分割线
     */
    public static View getDividerView(Context context) {
        View dividerView = new View(context);
        dividerView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        return dividerView;
    }

    /**
     * 字段描述
     */
    public static TextView getTvFieldDesc(Context context) {
        // Inflated without a parent, so the XML root's layout params take effect only once the
        // caller adds the view to a container.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.form_component_tv_field_desc, null);
    }
}
