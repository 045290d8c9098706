/*
 * Lists the park's lease projects by name and opens the settling application for the one tapped.
 * When the view is created, the fragment reads the category id from its arguments, attaches an
 * empty ArrayAdapter, and starts a one-off EnterpriseSettledHandler load. On completion the
 * handler refills mProjects and the adapter in the same order, so a tapped row position is also
 * the index of its project. The tap passes the application type APPLY, the project id and the
 * category id on to SettleApplyActivity.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.techpark.expansion.BriefLeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.EntryListAllLeaseProjectsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 园区介绍：列出园区项目，点选一个项目进入入驻申请
 */
public class ApplySettledFragment extends BaseFragment {
    /**
     * Stored with putSerializable, which, unlike putLong, can hold a null id.
     */
    private static final String KEY_CATEGORY_ID = "key_category_id";

    /**
     * Parallel to the adapter's rows: row i shows the name of mProjects.get(i).
     */
    private final List<BriefLeaseProjectDTO> mProjects = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Stays null when there are no arguments or no id was given, and is passed on unchanged to the
     * application screen.
     */
    private Long mCategoryId;

    public static ApplySettledFragment newInstance(Long categoryId) {
        ApplySettledFragment fragment = new ApplySettledFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_settled, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = (Long) getArguments().getSerializable(KEY_CATEGORY_ID);
        }
        ListView listView = (ListView) view.findViewById(R.id.list_project);
        // Starts empty; rows appear only once onComplete adds project names.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Relies on onComplete having filled mProjects and the adapter together, in the
                // same order.
                BriefLeaseProjectDTO project = mProjects.get(position);
                // A project without an id is sent as 0.
                SettleApplyActivity.actionActivity(getContext(), ApplyEntryApplyType.APPLY, new ApplyEntrySourceType(),
                        project.getProjectId() == null ? 0 : project.getProjectId(), mCategoryId);
            }
        });
        // An anonymous handler that exists for this single load; its listAllLeaseProjects call,
        // chained after the class body, starts the request. Only call and onComplete do work here;
        // the other callbacks are left empty.
        new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public void call(Request request) {
                // Each request the handler builds is run through executeRequest.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The cast matches the listAllLeaseProjects call below, the only request this
                // handler is asked to make here.
                List<BriefLeaseProjectDTO> projects = ((EntryListAllLeaseProjectsRestResponse) response).getResponse();
                // Both lists are cleared together, so a second response replaces the rows instead
                // of appending to them; a null project list leaves the list empty.
                mProjects.clear();
                mAdapter.clear();
                if (projects != null) {
                    for (BriefLeaseProjectDTO project : projects) {
                        mProjects.add(project);
                        // ArrayAdapter.add notifies the list by default, so each name shows up
                        // without an explicit refresh.
                        mAdapter.add(project.getProjectName());
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        }.listAllLeaseProjects();
    }
}
