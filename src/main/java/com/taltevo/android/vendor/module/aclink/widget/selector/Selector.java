/*
 * Builds its own view, a row of tabs over a ListView, and moves through the levels in step. A
 * level's entries are requested from the DataProvider with the id chosen one level up, and they
 * come back through a DataReceiver. A tapped entry is stored in mSelected before the next level
 * loads. After a pick on the last level, the SelectedListener gets one entry per level. Nothing
 * loads until setDataProvider is called.
 */
package com.taltevo.android.vendor.module.aclink.widget.selector;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one entry on each of a fixed number of levels, such as a building and then its floor:
 * a row of tabs shows the choices so far, and the list below the entries of the current level,
 * which the data provider supplies from the entry chosen above it.
 */
public class Selector {

    public interface DataProvider {
        /**
         * preId is the id of the entry chosen on level currentDeep - 1, or 0 on the top level; the
         * receiver may be called at once or later.
         */
        void provideData(int currentDeep, long preId, DataReceiver receiver);
    }

    public interface DataReceiver {
        void send(List<ISelectAble> data);
    }

    public interface SelectedListener {
        void onAddressSelected(ArrayList<ISelectAble> selectAbles);
    }

    private final int mDeep;
    /**
     * A slot holds a choice only if every slot above it does, since choosing on a level clears all
     * below it.
     */
    private final ISelectAble[] mSelected;
    private final TextView[] mTabs;
    private final LinearLayout mView;
    private final ListView mListView;
    private DataProvider mDataProvider;
    private SelectedListener mSelectedListener;
    private int mCurrentDeep;
    private List<ISelectAble> mData = new ArrayList<>();

    public Selector(Context context, int deep) {
        mDeep = deep;
        mSelected = new ISelectAble[deep];
        mTabs = new TextView[deep];
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // 12dp in pixels, e.g. 24 at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < deep; i++) {
            final int deepOfTab = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(padding, padding, padding, padding);
            // Reopens that level with its earlier choice highlighted; choices below it stay until
            // a new pick clears them.
            mTabs[i].setOnClickListener(v -> showDeep(deepOfTab));
            tabs.addView(mTabs[i]);
        }
        mView.addView(tabs);
        mListView = new ListView(context);
        mListView.setOnItemClickListener((parent, view, position, id) -> select(mData.get(position)));
        mView.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        updateTabs();
    }

    public View getView() {
        return mView;
    }

    public void setSelectedListener(SelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Setting the provider loads the first level.
     */
    public void setDataProvider(DataProvider provider) {
        mDataProvider = provider;
        showDeep(0);
    }

    private void showDeep(int deep) {
        // Ignored before a provider is set, or when the level above has no choice yet.
        if (mDataProvider == null || (deep > 0 && mSelected[deep - 1] == null)) {
            return;
        }
        mCurrentDeep = deep;
        updateTabs();
        // Clears the list while loading, so entries of another level can't be tapped.
        mListView.setAdapter(null);
        long preId = deep == 0 ? 0 : mSelected[deep - 1].getId();
        mDataProvider.provideData(deep, preId, data -> {
            // Drops replies for a level the user has left, e.g. a level-1 reply that arrives after
            // tab 0 was tapped.
            if (deep != mCurrentDeep) {
                return;
            }
            mData = data == null ? new ArrayList<>() : data;
            SelectAdapter adapter = new SelectAdapter(mData);
            // Revisiting a level highlights the earlier choice, matched by id rather than by
            // object.
            ISelectAble chosen = mSelected[deep];
            for (int i = 0; chosen != null && i < mData.size(); i++) {
                if (mData.get(i).getId() == chosen.getId()) {
                    adapter.setSelectedIndex(i);
                }
            }
            mListView.setAdapter(adapter);
        });
    }

    /**
     * Choosing an entry clears the levels below it; on the last level the choices go to the
     * listener.
     */
    private void select(ISelectAble item) {
        mSelected[mCurrentDeep] = item;
        // Example with 3 levels: a pick on level 0 clears levels 1 and 2, then loads level 1 with
        // the new id.
        for (int i = mCurrentDeep + 1; i < mDeep; i++) {
            mSelected[i] = null;
        }
        if (mCurrentDeep + 1 < mDeep) {
            showDeep(mCurrentDeep + 1);
            return;
        }
        // On the last level the list stays as it is; only the tabs refresh before the choices are
        // reported.
        updateTabs();
        if (mSelectedListener != null) {
            ArrayList<ISelectAble> result = new ArrayList<>();
            for (ISelectAble selected : mSelected) {
                result.add(selected);
            }
            mSelectedListener.onAddressSelected(result);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mDeep; i++) {
            mTabs[i].setText(mSelected[i] != null ? mSelected[i].getName() : "请选择");
            mTabs[i].setVisibility(i == 0 || mSelected[i - 1] != null ? View.VISIBLE : View.GONE);
            mTabs[i].setSelected(i == mCurrentDeep);
        }
    }
}
