/*
 * Builds a vertical column packed at the bottom end, with a menu button created in the constructor
 * kept as the last child. Added buttons are inserted above it, and open, close and
 * removeAllMenuButtons treat every child except the last as a menu entry. mOpened decides whether
 * new buttons start shown. While the menu is open, touches that reach this layout can close it.
 */
package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.taltevo.android.R;

/**
 * A menu button at the bottom end with a column of buttons above it. The buttons show while the
 * menu is open; a touch beside them closes it when asked to.
 */
public class FloatingActionMenu extends LinearLayout {

    /**
     * Always the last child; every loop stops at getChildCount() - 1 to skip it.
     */
    private final FloatingActionButton mMenuButton;
    private boolean mOpened;
    /**
     * False by default, so touches beside the buttons pass to the superclass unless this is turned
     * on.
     */
    private boolean mClosedOnTouchOutside;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
        mMenuButton = new FloatingActionButton(context);
        mMenuButton.setImageResource(android.R.drawable.ic_input_add);
        makeRound(mMenuButton);
        addView(mMenuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addMenuButton(FloatingActionButton button) {
        // Each button gets its own 200ms fade-in, which its show method plays.
        AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200);
        button.setShowAnimation(showAnimation);
        makeRound(button);
        // Buttons stand above the menu button, which stays last.
        addView(button, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A new button takes the current state, so one added to an open menu shows at once.
        if (mOpened) {
            button.show();
        } else {
            button.hide();
        }
    }

    /** A round button: the theme's circle behind the icon, with room around it. */
    private static void makeRound(FloatingActionButton button) {
        // 12dp converted to pixels; for example, density 2 gives 24px on every side.
        int padding = Math.round(12 * button.getResources().getDisplayMetrics().density);
        button.setBackgroundResource(R.drawable.bg_circle_theme);
        button.setPadding(padding, padding, padding, padding);
    }

    public void removeAllMenuButtons() {
        // Removes every child except the last one, the menu button.
        removeViews(0, getChildCount() - 1);
    }

    public void setMenuButtonTag(String tag) {
        // Stored under its own key, so the view's plain tag is left untouched.
        mMenuButton.setTag(R.id.fab_tag, tag);
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        mMenuButton.setOnClickListener(listener);
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        mClosedOnTouchOutside = closedOnTouchOutside;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void toggle(boolean animate) {
        if (mOpened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        mOpened = true;
        for (int i = 0; i < getChildCount() - 1; i++) {
            // Each child except the last is cast to FloatingActionButton.
            FloatingActionButton button = (FloatingActionButton) getChildAt(i);
            if (animate) {
                button.show();
            } else {
                // Without animation the button simply becomes visible, and its fade-in does not
                // play.
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    public void close(boolean animate) {
        mOpened = false;
        // The flag does not matter here because hide never animates.
        for (int i = 0; i < getChildCount() - 1; i++) {
            ((FloatingActionButton) getChildAt(i)).hide();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child button handled reach this method. While the menu is open,
        // this consumes the whole gesture: the down event closes the menu, and the later events of
        // the same gesture go to the superclass because mOpened is then false.
        if (mOpened && mClosedOnTouchOutside) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                close(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
