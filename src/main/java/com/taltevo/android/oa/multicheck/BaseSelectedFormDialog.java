/*
 * Bottom-anchored, full-width dialog listing already chosen items. It hands the caller's own list
 * object to the adapter from createAdapter, so edits made through that adapter act on the caller's
 * selection. The base constructor calls createAdapter, so it runs before any subclass field
 * initializers. Each adapter change reruns initHeight, which refreshes the count title, then
 * resizes the list after its next layout or dismisses the dialog once the list is empty.
 */
package com.taltevo.android.oa.multicheck;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.util.List;

/**
 * 底部弹出的已选列表，与调用方共用同一个列表，删空后自动关闭
 */
public abstract class BaseSelectedFormDialog<T> extends Dialog {

    private final List<T> mList;
    private final ListView mListView;
    private final TextView mTvTitle;

    public BaseSelectedFormDialog(@NonNull Context context, List<T> list) {
        super(context);
        mList = list;
        Window window = getWindow();
        // requestFeature has to run before setContentView; the window rejects it once content is
        // set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_form_multi_selected_list);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WidgetUtils.displayWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        BaseListSelectedAdapter<T> adapter = createAdapter(context, list);
        mListView.setAdapter(adapter);
        MildClickListener dismiss = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.ic_close).setOnClickListener(dismiss);
        findViewById(R.id.layout_bg).setOnClickListener(dismiss);
        // Keeps the title count and list height in step with every adapter change, and closes the
        // dialog when the last item is gone.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initHeight();
            }
        });
        // Sets the title and schedules the first height measurement for the list as passed in.
        initHeight();
    }

    public abstract BaseListSelectedAdapter<T> createAdapter(Context context, List<T> list);

    /**
     * 标题显示已选数；列表高度在屏幕的1/2到2/3之间
     */
    private void initHeight() {
        mTvTitle.setText(getContext().getString(R.string.multi_form_selected_count, mList == null ? 0 : mList.size()));
        if (mList == null || mList.isEmpty()) {
            dismiss();
            return;
        }
        // The first row's height is known only after layout, so the sizing waits for the next
        // pre-draw. The listener removes itself first, so each call resizes once.
        mListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mListView.getViewTreeObserver().removeOnPreDrawListener(this);
                int displayHeight = WidgetUtils.displayHeight(getContext());
                int rowHeight = mListView.getChildCount() > 0 ? mListView.getChildAt(0).getHeight() : 0;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mListView.getLayoutParams();
                // Row height times item count, clamped between half and two-thirds of the screen.
                // With an 1800px screen and 120px rows: 4 items give 480, raised to 900; 20 items
                // give 2400, capped at 1200; 12 items give 1440, kept. If no row is laid out yet,
                // rowHeight is 0 and the list takes half the screen.
                layoutParams.height = Math.max(displayHeight / 2, Math.min(displayHeight * 2 / 3, rowHeight * mList.size()));
                mListView.setLayoutParams(layoutParams);
                return true;
            }
        });
    }
}
