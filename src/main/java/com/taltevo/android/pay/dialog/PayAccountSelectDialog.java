/*
 * Centered, untitled dialog that lists BusinessNameDTO entries so the user can pick one account.
 * The constructor builds the window and views, then wires the listeners. The list is capped at the
 * height of its first five rows, and a null or empty list shows the load-failed layout instead.
 * Tapping a row passes its DTO to the listener set with setOnItemClickListener. The close icon,
 * the back key and back press dismiss the dialog and finish the owning activity.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.pay.PayAccountAdapter;
import com.taltevo.android.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PayAccountSelectDialog extends Dialog {

    private Activity activity;
    private ImageView ivClose;
    private ListView listView;
    private View layoutFailed;
    private PayAccountAdapter adapter;

    private List<BusinessNameDTO> businessNameDTOS;
    private OnItemClickListener mOnItemClickListener;

    public PayAccountSelectDialog(@NonNull Activity activity, List<BusinessNameDTO> businessNameDTOS) {
        super(activity);
        this.activity = activity;
        this.businessNameDTOS = businessNameDTOS;
        initViews();
        initListeners();
    }

    private void initViews() {
        Window window = getWindow();
        // requestFeature must run before setContentView, because Android rejects feature requests
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_select_pay_account);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width minus 60 dp as converted by dp2px. For example, if dp2px gives
        // 180 px, a 1080 px wide display yields a 900 px dialog.
        attributes.width = WidgetUtils.displayWidth(activity) - WidgetUtils.dp2px(activity, 60);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(false);

        ivClose = findViewById(R.id.iv_close);
        listView = findViewById(R.id.listview);
        layoutFailed = findViewById(R.id.layout_load_failed);

        adapter = new PayAccountAdapter(activity, businessNameDTOS);
        listView.setAdapter(adapter);
        // The height is set up as soon as the adapter is attached, before the empty-state check.
        initListViewHeight();

        if (CollectionUtils.isEmpty(businessNameDTOS)) {
            layoutFailed.setVisibility(View.VISIBLE);
        } else {
            layoutFailed.setVisibility(View.GONE);
        }
    }

    private void initListViewHeight() {
        if (CollectionUtils.isEmpty(businessNameDTOS)) {
            return;
        }

        final LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) listView.getLayoutParams();
        int adapterCount = businessNameDTOS.size();
        int listViewMaxShow = 5;
        // Above five items, the row heights exist only after layout, so the height is computed in
        // a pre-draw listener instead of here.
        if (adapterCount > listViewMaxShow) {
            listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so it runs once even though
                    // setLayoutParams triggers another layout and draw.
                    listView.getViewTreeObserver().removeOnPreDrawListener(this);
                    //测量前5个条目的实际高度,然后设置listview的高度
                    int totalHeight = 0;
                    for (int index = 0; index < listViewMaxShow; index++) {
                        // Sums the first five laid-out rows. For example, rows of 120 px give a
                        // 600 px list, and the remaining rows scroll.
                        totalHeight += listView.getChildAt(index).getHeight();
                    }
                    layoutParams.height = totalHeight;
                    listView.setLayoutParams(layoutParams);
                    return true;
                }
            });
        } else {
            // Five or fewer items let the list wrap its content, so no scrolling is needed.
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(layoutParams);
        }
    }

    private void initListeners() {
        ivClose.setOnClickListener(mMildClickListener);
        listView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item at the tapped position is cast to the DTO and passed on. A null
            // listener means the selection is ignored.
            BusinessNameDTO businessNameDTO = (BusinessNameDTO) parent.getItemAtPosition(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(businessNameDTO);
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean result;

        // Consumes the back key and handles it directly. Returning true keeps the default cancel
        // handling from also running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            result = true;
            onBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void onBack() {
        // Clearing the dismiss listener first means a listener set by the caller is not told about
        // a back dismissal. The close icon path keeps that listener and does notify it.
        setOnDismissListener(null);
        dismiss();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Callback that receives the chosen account's DTO.
     */
    public interface OnItemClickListener {
        void onItemClick(BusinessNameDTO businessNameDTO);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
