/*
 * Launches and hosts a full-screen panel. actionActivity packs the Builder's settings into Intent
 * extras under the keys PanelBaseActivity.parseData reads back. initTopPanel then creates the
 * named fragment through the FragmentFactory, hands it the panel settings and the shared callback,
 * announces it, and adds it as the single back-stack entry. An empty class name, or a class that
 * is not a BasePanelFullFragment, finishes the activity at once. Because isFullPanel is fixed to
 * true, the base class uses match-parent height and its status bar handling.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.Utils;

public class PanelFullActivity extends PanelBaseActivity {

    @Override
    public final boolean isFullPanel() {
        return true;
    }

    @Override
    public final boolean initTopPanel() {

        // Returning false after finish() tells the base onCreate to skip building the sheet.
        if(Utils.isNullString(panelClassName)){
            finish();
            return false;
        }

        FragmentFactory fragmentFactory = getSupportFragmentManager().getFragmentFactory();
        Fragment fragment = fragmentFactory.instantiate(getClassLoader(), panelClassName);
        if(fragment instanceof BasePanelFullFragment){
            BasePanelFullFragment panelFragment = (BasePanelFullFragment) fragment;
            // The caller's bundle is reused when present. The four panel settings then replace any
            // same-named keys the caller put in it.
            if(panelArguments == null){
                panelArguments = new Bundle();
            }
            panelArguments.putInt("panelFlag", flag);
            panelArguments.putBoolean("draggable", draggable);
            panelArguments.putBoolean("isTopLevelPanel", true);
            panelArguments.putInt("backgroundColor", mPanelBackgroundColor);
            panelFragment.setArguments(panelArguments);
            panelFragment.setCallback(callback);

            // Announced before the transaction, so subscribers receive the fragment while it is
            // still detached.
            onCreatedTopPanelFragment(panelFragment);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.layout_panel_fragment, panelFragment);
            // Makes the back-stack count 1, which the base onBackPressed handles by collapsing
            // instead of popping.
            transaction.addToBackStack(null);
            // Allows the commit even if the activity state was already saved, for example during
            // recreation.
            transaction.commitAllowingStateLoss();
            return true;
        }else{
            finish();
            return false;
        }
    }

    public static void actionActivity(Builder builder) {
        // A null builder is ignored. builder.activity and panelFragmentBuilder are used without
        // checks, so both must be set.
        if (builder == null)
            return;

        Intent intent = new Intent(builder.activity, PanelFullActivity.class);
        // outsideTouchable and the height extras are not passed, so the base defaults apply:
        // outside taps collapse, and heights are 0.
        intent.putExtra("draggable", builder.draggable);
        intent.putExtra("panelClassName", builder.panelFragmentBuilder.getPanelClassName());
        intent.putExtra("panelArguments", builder.panelFragmentBuilder.getPanelArguments());
        intent.putExtra("panelFlag", builder.flag);
        intent.putExtra("backgroundColor", builder.panelBackgroundColor);
        intent.putExtra("hideStatusBar", builder.hideStatusBar);
        builder.activity.startActivity(intent);
        // Zero transitions match the zero exit transition in the base finish().
        builder.activity.overridePendingTransition(0, 0);
    }

    /**
     * Defaults: not draggable, flag 0, white background, status bar hidden.
     */
    public static class Builder {

        public boolean draggable;

        public Activity activity;
        public int flag;

        public @ColorInt
        int panelBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.white);

        public boolean hideStatusBar = true;

        public BasePanelFullFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void show(){
            PanelFullActivity.actionActivity(this);
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public Builder setPanelBackgroundColor(@ColorInt int panelBackgroundColor) {
            this.panelBackgroundColor = panelBackgroundColor;
            return this;
        }

        public Builder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }
    }
}
