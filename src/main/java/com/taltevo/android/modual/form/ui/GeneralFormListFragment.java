/*
 * Lists the general forms of one fixed module and lets the user start a new value for any of them.
 * onViewCreated wires a vertical RecyclerView to FormAdapter and sends a single list request. The
 * fragment is its own RestCallback: it appends the returned forms to mGeneralFormDTOS and
 * refreshes the adapter. Each row shows its number, name and form id, hides both detail buttons
 * and relabels the edit button, which opens FormEditActivity for that form.
 */
package com.taltevo.android.modual.form.ui;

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
import com.taltevo.android.modual.form.rest.ListGeneralFormsRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.ListGeneralFormsCommand;
import com.taltevo.rest.generalformv2.admin.GeneralFormV2ListGeneralFormsRestResponse;

import java.util.ArrayList;
import java.util.List;

public class GeneralFormListFragment extends BaseFragment implements RestCallback {

    /**
     * Backing list that FormAdapter reads directly. It only grows, as each completed response is
     * appended to it.
     */
    public List<GeneralFormDTO> mGeneralFormDTOS = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public FormAdapter formAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_form_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        formAdapter = new FormAdapter();
        mRecyclerView.setAdapter(formAdapter);

        // The adapter is set before the request, so the refresh on completion has a target.
        requestData();

    }

    private void requestData() {
        ListGeneralFormsCommand command = new ListGeneralFormsCommand();
        // Module id, module type, project type and project id are fixed values. Only the namespace
        // and organization come from app state.
        command.setModuleId(279400L);
        command.setModuleType("test_module");
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        command.setProjectType("EhCommunities");
        command.setProjectId(-1L);

        RestRequestBase restRequestBase = new ListGeneralFormsRequest(getContext(), command);
        restRequestBase.setRestCallback(this);
        executeRequest(restRequestBase.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase baseResponse) {
        // The cast relies on this fragment being the callback of ListGeneralFormsRequest only.
        GeneralFormV2ListGeneralFormsRestResponse response = (GeneralFormV2ListGeneralFormsRestResponse) baseResponse;
        List<GeneralFormDTO> generalFormDTOS = response.getResponse();

        if (generalFormDTOS != null) {
            // Results are appended rather than replaced, so a second response would add its forms
            // after the first.
            mGeneralFormDTOS.addAll(generalFormDTOS);
            formAdapter.notifyDataSetChanged();
        }


        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Nothing is shown on error, and the list keeps its current rows.
        return false;
    }

    public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Private, so only the enclosing fragment creates it, and it reads the fragment's list
         * directly.
         */
        private FormAdapter() {
        }

        @Override
        public int getItemCount() {
            return mGeneralFormDTOS == null ? 0 : mGeneralFormDTOS.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.bindData(position, mGeneralFormDTOS.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_value, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvId;
            public TextView tvFormId;
            public Button btnHorizontal;
            public Button btnVertical;
            public Button btnEdit;

            /**
             * Runs once per created row. It finds the views, makes the title a single padded line,
             * hides the two detail buttons, and sets the label and click listener that every later
             * bind of this row shares.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvId = itemView.findViewById(R.id.tv_value_id);
                tvFormId = itemView.findViewById(R.id.tv_form_id);

                tvId.setSingleLine();
                tvId.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                        0, 0, 0);

                btnHorizontal = itemView.findViewById(R.id.btn_detail_horizontal);
                btnHorizontal.setVisibility(View.GONE);
                btnVertical = itemView.findViewById(R.id.btn_detail_vertical);
                btnVertical.setVisibility(View.GONE);

                btnEdit = itemView.findViewById(R.id.btn_edit);
                btnEdit.setText("创建");
                // mildClickListener is already assigned here, because Java runs field initializers
                // before the rest of the constructor body.
                btnEdit.setOnClickListener(mildClickListener);
            }

            /**
             * Set by bindData and read at click time, so a recycled row opens the form it was
             * bound to most recently.
             */
            public long formID;
            public GeneralFormDTO generalFormDTO;

            public void bindData(int position, GeneralFormDTO generalFormDTO) {
                this.generalFormDTO = generalFormDTO;
                try {
                    // A NullPointerException from this read is caught, and formID keeps the value
                    // it held before.
                    formID = generalFormDTO.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Numbering is one-based: position 0 shows as "1." followed by the form name.
                tvId.setText((position + 1) + "." + generalFormDTO.getFormName());
                tvFormId.setText("formId: " + FormatUtils.getFormatNum1(formID));
            }

            public MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Passes the bound form's id and name. The name falls back to empty when no
                    // form has been bound yet, and the last argument is always null.
                    FormEditActivity.actionActivity(getActivity(), formID,
                            generalFormDTO == null ? "" : generalFormDTO.getFormName(),
                            null);
                }
            };
        }
    }

}
