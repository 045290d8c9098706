/*
 * Shows the selected values in a full-width dialog at the bottom of the screen, with a title that
 * gives their count. The adapter is given the list passed in. An observer on the adapter reruns
 * initHeight whenever the adapter reports a change, which refreshes the count and resizes the
 * list. Once the list is empty the dialog dismisses itself, and the close icon and the background
 * layout both dismiss it too.
 */
package com.taltevo.android.oa.multicheck;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.multicheck.adapter.ListSelectedAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SelectedFormDialog extends Dialog {
    private ListSelectedAdapter adapter;

    private ListView listView;
    private TextView tvTitle;

    /**
     * Holds the caller's list reference itself, so the size read in initHeight reflects changes
     * made to that list elsewhere.
     */
    private List<String> list = new ArrayList<>();

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHeight();
        }
    };

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            dismiss();
        }
    };

    public SelectedFormDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.list = list;
        init();
    }

    private void init() {
        Window window = getWindow();
        // Must come before setContentView, because Android rejects requestFeature once content has
        // been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_form_multi_selected_list);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        // A transparent window background plus the full display width lets the layout span the
        // bottom edge, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WidgetUtils.displayWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ListSelectedAdapter(getContext(), list);
        listView.setAdapter(adapter);

        tvTitle = (TextView) findViewById(R.id.tv_title);

        setListener();
        // Called once here so the count and height are set before the first show; later calls come
        // from the observer.
        initHeight();
    }

    private void setListener() {
        findViewById(R.id.ic_close).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_bg).setOnClickListener(mildClickListener);

        adapter.registerDataSetObserver(dataSetObserver);
    }

    private void initHeight() {
        tvTitle.setText(getContext().getString(R.string.multi_form_selected_count, list.size()));
        // An empty list closes the dialog, both at creation and when a change leaves no items.
        if (CollectionUtils.isEmpty(list)) {
            dismiss();
        } else {
            // Sizing waits for the pre-draw pass, when list rows have been laid out and have a
            // height; the listener removes itself so it runs once per call.
            listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    listView.getViewTreeObserver().removeOnPreDrawListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                    // The height is the first row's height times the item count, clamped between
                    // half and two thirds of the display height. For example, with a display of
                    // 1200 and rows of 100, 3 items give 300, which is raised to 600, and 10 items
                    // give 1000, which is cut to 800.
                    layoutParams.height = Math.max(WidgetUtils.displayHeight(getContext()) / 2, Math.min(WidgetUtils.displayHeight(getContext()) * 2 / 3, listView.getChildAt(0).getHeight() * list.size()));
                    listView.setLayoutParams(layoutParams);
                    return true;
                }
            });
        }
    }
}
