package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainIndexIconPreloadUtils;

/**
 * The bottom tabs of the main pager: what each tab shows, and the view that shows it.
 */
public class StandardMainPagerHelper {

    /**
     * One bottom tab: a label and either a selector drawable, or a normal and a selected icon
     * (with the urls of the server's icons for them).
     */
    public static class TabItem {
        private String name;
        private int selectorResId;
        private Integer normalIconResId;
        private Integer pressedIconResId;
        private String iconUrl;
        private String selectIconUrl;

        /**
         * Tab drawn from a selector; its icon ids and urls stay null, so only the selector is
         * used.
         */
        public TabItem(int selectorResId, String name) {
            this.selectorResId = selectorResId;
            this.name = name;
        }

        /**
         * Either icon id may be null. Without a pressed icon, the selected state shows the normal
         * icon. Without a url for a state, the local icon for that state stays.
         */
        public TabItem(String name, Integer normalIconResId, Integer pressedIconResId, String iconUrl, String selectIconUrl) {
            this.name = name;
            this.normalIconResId = normalIconResId;
            this.pressedIconResId = pressedIconResId;
            this.iconUrl = iconUrl;
            this.selectIconUrl = selectIconUrl;
        }

        public String getName() {
            return name;
        }

        public int getSelectorResId() {
            return selectorResId;
        }

        public Integer getNormalIconResId() {
            return normalIconResId;
        }

        public Integer getPressedIconResId() {
            return pressedIconResId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getSelectIconUrl() {
            return selectIconUrl;
        }
    }

    /**
     * A tab's view: its icon above its label. Selecting the view selects both, so the selector
     * drawable and the label's colour follow the current page.
     */
    public static View createTabView(Context context, TabItem item) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // Width 0 with weight 1, so all tabs share the bar's width equally.
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        ImageView icon = new ImageView(context);
        // setTabSelected finds the icon by this id to load the server's icon into it.
        icon.setId(R.id.main_tab_icon);
        int size = context.getResources().getDimensionPixelSize(R.dimen.main_tab_icon_size);
        tab.addView(icon, new LinearLayout.LayoutParams(size, size));
        // A non-zero selector wins over the icon pair. With neither, the icon stays empty.
        if (item.getSelectorResId() != 0) {
            icon.setImageResource(item.getSelectorResId());
        } else if (item.getNormalIconResId() != null) {
            StateListDrawable drawable = new StateListDrawable();
            if (item.getPressedIconResId() != null) {
                // The selected state is added before the empty one because a StateListDrawable
                // uses the first matching state, and the empty state matches every state.
                drawable.addState(new int[]{android.R.attr.state_selected},
                        ContextCompat.getDrawable(context, item.getPressedIconResId()));
            }
            drawable.addState(new int[]{}, ContextCompat.getDrawable(context, item.getNormalIconResId()));
            icon.setImageDrawable(drawable);
        }

        TextView label = new TextView(context);
        label.setText(item.getName());
        label.setTextSize(11);
        label.setTextColor(ContextCompat.getColorStateList(context, R.color.main_tab_text));
        tab.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    /**
     * Marks a tab selected or not; a tab with the server's icons shows the one for that state.
     */
    public static void setTabSelected(View tab, TabItem item, boolean selected) {
        // Selecting the tab view also selects its icon and label.
        tab.setSelected(selected);
        String url = selected ? item.getSelectIconUrl() : item.getIconUrl();
        // With no url for this state, the local drawable keeps showing.
        if (!Utils.isNullString(url)) {
            // The local icon for the same state is the placeholder and may be null.
            Integer placeholder = selected ? item.getPressedIconResId() : item.getNormalIconResId();
            MainIndexIconPreloadUtils.loadUrl(tab.getContext(), (ImageView) tab.findViewById(R.id.main_tab_icon), url, placeholder);
        }
    }
}
