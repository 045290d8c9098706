/*
 * Searches the submitted values of one fixed module, up to 30 per request, and offers actions on
 * each. The fragment is its own RestCallback: results arrive as maps keyed by field name, are
 * appended to mFormValues and are shown through FormAdapter. Each row's three buttons share one
 * listener that dispatches on view id. It opens FormViewerFragment in horizontal or vertical mode,
 * or an action panel that edits the value or replaces its form with a form id the user types in.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.form.rest.SearchGeneralFormValuesRequest;
import com.taltevo.android.modual.form.rest.SearchGeneralFormValuesRestResponse;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.SearchGeneralFormValuesCommand;
import com.taltevo.rest.generalformv2.SearchGeneralFormValuesResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchGeneralFormValuesFragment extends BaseFragment implements RestCallback {

    /**
     * Each entry is one form value as a map, and rows read its "id" and "formId" keys.
     */
    public List<Map<String, Object>> mFormValues = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public FormAdapter formAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_general_form_values, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        formAdapter = new FormAdapter();
        mRecyclerView.setAdapter(formAdapter);

        // Sends a single request, and nothing here loads further pages.
        requestData();

    }

    private void requestData() {
        SearchGeneralFormValuesCommand command = new SearchGeneralFormValuesCommand();
        command.setModuleId(279400L);
        command.setModuleType("test_module");
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // Caps one response at 30 values.
        command.setPageSize(30);
        command.setOrganizationId(WorkbenchHelper.getOrgId());

        RestRequestBase restRequestBase = new SearchGeneralFormValuesRequest(getContext(), command);
        restRequestBase.setRestCallback(this);
        executeRequest(restRequestBase.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase baseResponse) {
        // The cast relies on this fragment being the callback of SearchGeneralFormValuesRequest
        // only.
        SearchGeneralFormValuesRestResponse response = (SearchGeneralFormValuesRestResponse) baseResponse;
        SearchGeneralFormValuesResponse formValueResponse = response.getResponse();

        if (formValueResponse != null) {
            // A null formValues list inside a non-null response adds nothing.
            if (formValueResponse.getFormValues() != null) {
                mFormValues.addAll(formValueResponse.getFormValues());
            }
            formAdapter.notifyDataSetChanged();
        }


        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors leave the list as it is.
        return false;
    }

    public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Private, so only the enclosing fragment creates it, and it reads mFormValues directly.
         */
        private FormAdapter() {
        }

        @Override
        public int getItemCount() {
            return mFormValues.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.bindData(mFormValues.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This is the same row layout GeneralFormListFragment uses, but here all three buttons
            // stay visible.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_value, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvId;
            public TextView tvFormId;
            public Button btnHorizontal;
            public Button btnVertical;
            public Button btnEdit;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvId = itemView.findViewById(R.id.tv_value_id);
                tvFormId = itemView.findViewById(R.id.tv_form_id);
                btnHorizontal = itemView.findViewById(R.id.btn_detail_horizontal);
                btnVertical = itemView.findViewById(R.id.btn_detail_vertical);
                btnEdit = itemView.findViewById(R.id.btn_edit);

                // All three buttons get the same listener, so onMildClick tells them apart by view
                // id.
                btnHorizontal.setOnClickListener(mildClickListener);
                btnVertical.setOnClickListener(mildClickListener);
                // mildClickListener is non-null here, because field initializers run before the
                // constructor body.
                btnEdit.setOnClickListener(mildClickListener);
            }

            /**
             * Written by bindData and read at click time. If the id fails to parse, it keeps the
             * id from the row's previous bind.
             */
            public long formValueID;

            public void bindData(Map<String, Object> data) {
                // Starts at 0 on each bind, so a missing or unparsable formId shows as 0.
                double formID = 0;
                // Both ids come from untyped map values, so they are parsed from their string
                // form. For example, an id of "12.9" gives formValueID 12, and a formId of "7"
                // gives 7.0.
                try {
                    // An id like "12.0" is accepted as well as a plain integer.
                    formValueID = new BigDecimal(data.get("id").toString()).longValue();
                    // Parsed only if the id parse above succeeded. A failure there skips this
                    // line, and formID stays 0.
                    formID = Double.parseDouble(data.get("formId").toString());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Shows the raw id string, so "12.0" appears as written rather than as 12.
                tvId.setText("编号：#" + data.get("id").toString());
                tvFormId.setText("formId: " + FormatUtils.getFormatNum1(formID));
            }

            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The edit button opens an action panel with two list items, whose ids 0 and 1
                    // select the branch taken below.
                    if (v.getId() == R.id.btn_edit) {
                        List<ActionPanelDialog.Item> items = new ArrayList<>();
                        items.add(ActionPanelDialog.createListTypeItem(0L, "编辑",
                                "编辑表单，当前表单的版本有更新则自动更新到最新",
                                null, 0));
                        items.add(ActionPanelDialog.createListTypeItem(1L, "替换",
                                "替换表单，输入替换的表单id替换当前表单",
                                null, 0));
                        ActionPanelDialog.Builder builder = new ActionPanelDialog.Builder(getActivity());
                        builder.setListTypeItems(items)
                                .setItemClickListener(new OnActionPanelItemClickListener() {
                                    @Override
                                    public void onMildClick(ActionPanelDialog.Item item) {
                                        // Item 0 opens FormEditActivity for this value with only
                                        // formValueId set.
                                        if (item.getId() == 0L) {
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), FormEditActivity.class);
                                            intent.putExtra("formValueId", formValueID);
                                            startActivity(intent);
                                        } else if (item.getId() == 1L) {
                                            // Item 1 asks for a replacement form id before opening
                                            // the editor with both ids.
                                            ZlInputDialog zlInputDialog = new ZlInputDialog(getContext());
                                            zlInputDialog.setTitle("输入formId替换表单:")
                                                    .setNegativeButton(R.string.cancel, null)
                                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                                        Intent intent = new Intent();
                                                        intent.setClass(getContext(), FormEditActivity.class);
                                                        long formId = 0;
                                                        try {
                                                            // Non-numeric input such as "abc" or "1.5" is caught
                                                            // and leaves formId at 0, which is still sent along
                                                            // with the value id.
                                                            formId = Long.parseLong(dialog.getContent());
                                                        } catch (NumberFormatException e) {
                                                            e.printStackTrace();
                                                        }
                                                        intent.putExtra("formId", formId);
                                                        intent.putExtra("formValueId", formValueID);
                                                        startActivity(intent);
                                                    })
                                                    .show();
                                        }
                                    }
                                }).setTitle("请选择")
                                .show();
                    } else if (v.getId() == R.id.btn_detail_horizontal) {
                        // The horizontal detail button opens the viewer with verticalMode false.
                        FormViewerFragment.actionActivity(getContext(), formValueID, false);
                    } else {
                        // Any other click arriving here comes from the vertical button, the only
                        // other view given this listener, and opens the viewer with verticalMode
                        // true.
                        FormViewerFragment.actionActivity(getContext(), formValueID, true);
                    }
                }
            };
        }
    }

}
