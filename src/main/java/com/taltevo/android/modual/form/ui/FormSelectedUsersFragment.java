/*
 * Shows the users picked for a form field in a vertical RecyclerView. actionActivity turns the
 * list into JSON inside a Bundle and launches this fragment through FragmentLaunch, and
 * onCreateView parses it back into PostGeneralFormValueUser items for FormSelectedUsersAdapter.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.adapter.FormSelectedUsersAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.List;

/**
 * 表单字段选中的全部人员
 */
public class FormSelectedUsersFragment extends BaseFragment {

    private static final String KEY_LIST = "list";

    public static void actionActivity(Context context, String displayName, List<PostGeneralFormValueUser> list) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        // The key and the element type here must match the parsing in onCreateView.
        bundle.putString(KEY_LIST, GsonHelper.toJson(list));
        FragmentLaunch.launch(context, FormSelectedUsersFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is only this RecyclerView, built in code with no layout file.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // With no arguments the adapter receives null instead of a parsed list.
        List<PostGeneralFormValueUser> list = getArguments() == null ? null
                : GsonHelper.fromJson(getArguments().getString(KEY_LIST), new TypeToken<List<PostGeneralFormValueUser>>(){}.getType());
        recyclerView.setAdapter(new FormSelectedUsersAdapter(list));
        return recyclerView;
    }
}
