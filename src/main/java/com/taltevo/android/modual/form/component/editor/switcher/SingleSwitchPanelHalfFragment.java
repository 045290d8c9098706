/*
 * Bottom half-panel listing single-choice options. onCreate reads the title, a JSON string list of
 * options and the current selection from the arguments, and initViews binds them to a list
 * adapter. Picking a row or tapping the clear item reports to the optional Callback and closes the
 * panel. The clear item built in createPanelTitleView is hidden when nothing is selected.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.adapter.ListSingleSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SingleSwitchPanelHalfFragment extends BasePanelHalfFragment {
    public ListView listView;

    public String title;
    public TextView tvClear;

    public ListSingleSelectAdapter adapter;
    public String selectedOption;
    public List<String> options = new ArrayList<>();
    public Callback callback;

    /**
     * Launch builder carrying the given arguments and naming this class as the panel to open; args
     * should hold the keys read in onCreate.
     */
    public static Builder newBuilder(Bundle args) {
        return new Builder()
                .setPanelArguments(args)
                .setPanelClassName(SingleSwitchPanelHalfFragment.class.getName());
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        // tvClear is created here and read again in initViews, so the title view must be built
        // before initViews runs.
        tvClear = new TextView(getContext());
        tvClear.setText(R.string.menu_clear);
        tvClear.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Large);

        PanelTitleView panelTitleView = new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setTitle(title)
                .addMenuItem(
                        tvClear,
                        new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Without a callback, clearing only closes the panel.
                                if (callback != null) {
                                    callback.onClear();
                                }
                                closeActivity();
                            }
                        })
                .createTitleView();
        return panelTitleView;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_single_switch_panel_half;
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.list_view);

        // The adapter receives the same options list and the current selection.
        adapter = new ListSingleSelectAdapter(
                getContext(), options, selectedOption);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    // Reports the option text at the tapped row, then closes the panel whether or
                    // not a callback is set.
                    callback.onClick(options.get(position));
                }
                closeActivity();
            }
        });

        // Clear is offered only when a selection exists.
        tvClear.setVisibility(Utils.isNullString(selectedOption) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("displayName");
            try {
                // Options arrive as a JSON array of strings; a parse failure is logged and leaves
                // the list empty, as does a null or empty result.
                List<String> datas = GsonHelper.fromJson(args.getString("options"), new TypeToken<List<String>>() {
                }.getType());
                if(CollectionUtils.isNotEmpty(datas)){
                    options.addAll(datas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // May be null, in which case the clear item stays hidden.
            selectedOption = args.getString("selectedOption");
        }
    }

    /**
     * Receiver of the panel's outcome: onClear for the clear item, onClick with the chosen option
     * text.
     */
    public interface Callback {
        void onClear();

        void onClick(String option);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
