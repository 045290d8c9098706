/*
 * Builds licenseNumber plate-entry rows, each with a prefix picker, a code picker and a text field
 * for the number. Tapping a picker opens a bottom grid dialog whose choice is written into that
 * picker. checkValid requires every row's number field to be non-empty. getLicenses joins prefix,
 * code and number for each filled row. The context passed in supplies the picker arrays and the
 * dialog, and getView must run before checkValid or getLicenses.
 */
package com.taltevo.android.editor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

/**
 * 车牌view
 */

public class EditLicense extends EditView {

    private LinearLayout carNoInputContainer; // 存放多个车牌号输入框的容器
    private LinearLayout licenseContainer;
    private int licenseNumber; // 车牌数量
    private Context context;

    public EditLicense(Context context, String string, int licenseNumber) {
        super(string);
        this.context = context;
        this.licenseNumber = licenseNumber;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The container is built once; later calls return it without adding rows again.
        if (licenseContainer != null)
            return licenseContainer;
        licenseContainer = (LinearLayout) inflater.inflate(R.layout.layout_container_license, container, false);
        carNoInputContainer = (LinearLayout) licenseContainer.findViewById(R.id.car_no_input_container);
        // With licenseNumber 0 no rows exist, so checkValid returns true and getLicenses returns
        // an empty list.
        for (int i = 0; i < licenseNumber; i++) {
            View carNoInputsLayout = inflater.inflate(R.layout.view_car_license_no_input, carNoInputContainer, false);
            TextView tvCarAreaPrefix = (TextView) carNoInputsLayout.findViewById(R.id.tv_car_area_prefix);
            TextView tvCarAreaCode = (TextView) carNoInputsLayout.findViewById(R.id.tv_car_area_code);
            // Each row's listeners capture that row's own TextViews, so a choice lands only in the
            // row that was tapped.
            tvCarAreaPrefix.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    showDialog(tvCarAreaPrefix, context.getResources().getStringArray(R.array.car_prefix_items));
                }
            });

            tvCarAreaCode.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    showDialog(tvCarAreaCode, context.getResources().getStringArray(R.array.alphabet_items));
                }
            });
            carNoInputContainer.addView(carNoInputsLayout);
        }
        return licenseContainer;
    }

    private void showDialog(final TextView textView, final String[] items) {
        final Dialog dlg = new Dialog(context, R.style.DataSheet);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_car_prefix, null);

        final GridView grid =  layout.findViewById(R.id.grid_card_prefix);
        // Each grid column is an eighth of the screen width, so a 1080-pixel-wide screen gives
        // 135-pixel columns.
        grid.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels / 8);
        grid.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same items array the adapter shows, so the tapped string is
                // written into the picker.
                textView.setText(items[position]);
                dlg.dismiss();
            }
        });

        final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.grid_item_car_prefix, items);
        grid.setAdapter(adapter);
        grid.setMinimumWidth(10000);

        final android.view.WindowManager.LayoutParams p = dlg.getWindow().getAttributes();
        p.x = 0;
        p.y = -1000;
        // Bottom gravity anchors the dialog to the lower edge of the screen.
        p.gravity = Gravity.BOTTOM;

        dlg.onWindowAttributesChanged(p);
        // Tapping outside the dialog closes it and leaves the picker text unchanged.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);

        dlg.show();
    }

    @Override
    public boolean checkValid() {
        boolean check = true;
        // The loop stops at the first row with an empty number. Rows without an et_car_no field
        // are not checked.
        for (int i = 0; i < carNoInputContainer.getChildCount(); i++) {
            TextView editText = (TextView) carNoInputContainer.getChildAt(i).findViewById(R.id.et_car_no);
            // The text is not trimmed here, so a number of only spaces passes checkValid but is
            // dropped by getLicenses.
            if (editText != null && Utils.isNullString(editText.getText().toString())) {
                check = false;
                break;
            }
        }
        return check;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }

    /**
     * 获取输入的车牌
     */
    public ArrayList<String> getLicenses(){
        ArrayList<String> licenseList = new ArrayList<>();
        for (int i = 0; i < carNoInputContainer.getChildCount(); i++) {
            TextView textView1 = (TextView) carNoInputContainer.getChildAt(i).findViewById(R.id.tv_car_area_prefix);
            TextView textView2 = (TextView) carNoInputContainer.getChildAt(i).findViewById(R.id.tv_car_area_code);
            TextView textView3 = (TextView) carNoInputContainer.getChildAt(i).findViewById(R.id.et_car_no);

            // Rows with a blank number are left out. For example, prefix "P", code "A" and number
            // " 12345 " give "PA12345".
            if (!TextUtils.isEmpty(textView3.getText().toString().trim())) {
                licenseList.add(textView1.getText().toString().trim() + textView2.getText().toString().trim() + textView3.getText().toString().trim());
            }
        }

        return licenseList;

    }
}
