/*
 * Maps launchpad index type codes to tab entries, each pairing one shared BaseCombo instance with
 * a selector drawable, an action bar flag and a preload flag. Callers resolve a code with get and
 * then read the entry's getters.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.vendor.main.combo.AccountCombo;
import com.taltevo.android.vendor.main.combo.ApplicationCombo;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.main.combo.MessageCombo;
import com.taltevo.android.vendor.main.combo.UnSupportCombo;
import com.taltevo.rest.launchpadbase.IndexType;

public enum StandardComboType {
    /**
     * Code 0 is listed first, so a lookup of 0 matches here before any later constant. This is the
     * only constant whose action bar flag is true.
     */
    UNSUPPORT(0,    new UnSupportCombo(),   R.drawable.selector_combo_custom_launchpad, true),// 未知
    CONTAINER(IndexType.CONTAINER.getCode(),      new ContainerCombo(),     R.drawable.selector_combo_custom_launchpad, false),
    APPLICATION(IndexType.APPLICATION.getCode(),  new ApplicationCombo(),   R.drawable.selector_combo_custom_launchpad, false),
    /**
     * isStandardApp() is evaluated once, when the enum class is initialized, so the chosen
     * drawable stays fixed for the rest of the process. MESSAGE is the only constant built with
     * preload set to true.
     */
    MESSAGE(IndexType.MESSAGE.getCode(),      new MessageCombo(),       ContextHelper.isStandardApp() ? R.drawable.selector_combo_message : R.drawable.selector_combo_custom_launchpad, false, true),
    ME(IndexType.ME.getCode(),           new AccountCombo(),       ContextHelper.isStandardApp() ? R.drawable.selector_combo_account : R.drawable.selector_combo_custom_launchpad, false);

    private int indexType;
    private BaseCombo combo;
    private boolean preload;
    private boolean isShowActionBar;
    private int defaultSelectorResId;

    /**
     * This constructor never assigns preload, so it keeps Java's default of false.
     */
    StandardComboType(int indexType,
                      BaseCombo combo,
                      int defaultSelectorResId,
                      boolean isShowActionBar) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.isShowActionBar = isShowActionBar;
    }

    StandardComboType(int indexType,
                      BaseCombo combo,
                      int defaultSelectorResId,
                      boolean isShowActionBar,
                      boolean preload) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.preload = preload;
        this.isShowActionBar = isShowActionBar;
    }

    /**
     * Scans constants in declaration order and returns the first whose code matches. A code that
     * no constant holds falls back to UNSUPPORT, so the result is never null.
     */
    public static synchronized StandardComboType get(int indexType) {

        for (StandardComboType comboType : StandardComboType.values()) {
            if (comboType.getIndexType() == indexType) {
                return comboType;
            }
        }
        return UNSUPPORT;
    }

    public int getIndexType() {
        return indexType;
    }

    /**
     * Each constant creates its combo once, at enum initialization, and every caller receives that
     * same instance.
     */
    public BaseCombo getCombo() {
        return combo;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }

    public int getDefaultSelectorResId() {
        return defaultSelectorResId;
    }
}
