/*
 * Builds a bottom sheet in code: one horizontally scrolling row per Column, an icon-over-text
 * action for each Item, and a cancel row. Tapping an action closes the sheet and then passes the
 * Item's id to the listener. The cancel row only closes the sheet.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.List;

/**
 * A bottom sheet of actions in rows (columns), each an icon over its text, and a cancel row; a
 * tap closes it and hands the action's id to the listener.
 */
public class BottomGridDialog extends Dialog {

    /**
     * Gets the id of the tapped Item; the sheet is already dismissed when this runs.
     */
    public interface BottomGridItemClickListener {
        void onClick(int id);
    }

    /**
     * Columns are iterated directly, so the list and each Column must be non-null; a null listener
     * only means taps just close the sheet.
     */
    public BottomGridDialog(Context context, List<Column> columns, final BottomGridItemClickListener listener) {
        super(context);
        Window window = getWindow();
        // A window feature has to be requested before setContentView, which is why this comes
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the white sheet show, without the dialog's
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        // Density converts dp to pixels; at density 3 an action is 76 × 3 = 228 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setMinimumWidth(10000);
        for (Column column : columns) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding((int) (8 * density), (int) (12 * density), (int) (8 * density), (int) (12 * density));
            for (final Item item : column.getItems()) {
                TextView action = new TextView(context);
                action.setGravity(Gravity.CENTER);
                // The second argument puts the icon above the text.
                action.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
                action.setCompoundDrawablePadding((int) (6 * density));
                // A non-zero text resource wins over the plain text.
                if (item.textResId != 0) {
                    action.setText(item.textResId);
                } else {
                    action.setText(item.text);
                }
                action.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The sheet closes before the listener runs, so the listener may open
                        // another dialog.
                        dismiss();
                        if (listener != null) {
                            listener.onClick(item.id);
                        }
                    }
                });
                // Each action has a fixed width, so a row with more actions than fit on screen
                // grows past the screen and scrolls.
                row.addView(action, new LinearLayout.LayoutParams((int) (76 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(row);
            sheet.addView(scroll);
        }
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        // Cancel only dismisses; the listener is not told.
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);
        setContentView(sheet);
    }
}
