/*
 * Loads the selections over REST when the screen is created, then fills a multiple-choice ListView
 * whose rows mirror two parallel lists. While the user taps, the check state lives in the
 * ListView; it is copied back into the FlowUserSelectionCheck objects only when the done item is
 * pressed. The result reaches the caller through EventBus, while the result Intent only reports
 * RESULT_OK.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.android.vendor.modual.workflow.model.FlowUserSelectionCheck;
import com.taltevo.android.vendor.modual.workflow.rest.ListButtonProcessorSelectionsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserSelectionDTO;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handlers of the next step of an approve button: the button's processor selections, of which
 * the ones chosen before (jsonData, an EventSelectionData) start checked; "完成" posts the checked
 * ones as an EventSelectionData to the fire button screen and closes.
 */
public class NextSectionHandllerActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Passed to startActivityForResult, so the caller can recognise this screen's result by it.
     */
    public static final int REQUEST_CODE = 5;
    private static final String KEY_BUTTON_ID = "buttonId";
    private static final String KEY_FLOW_CASE_ID = "flowCaseId";
    private static final String KEY_FLOW_USER_TYPE = "flowUserType";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_JSON_DATA = "jsonData";

    /**
     * Parallel lists: row i shows mNames[i] and stands for mChecks[i]. Both lists are cleared and
     * refilled together.
     */
    private final List<FlowUserSelectionCheck> mChecks = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;

    public static void actionActivityForResult(Activity activity, long buttonId, long flowCaseId, String flowUserType,
                                               int userId, String jsonData) {
        Intent intent = new Intent(activity, NextSectionHandllerActivity.class);
        intent.putExtra(KEY_BUTTON_ID, buttonId);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(KEY_FLOW_USER_TYPE, flowUserType);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_JSON_DATA, jsonData);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_section_handler);
        setTitle(getString(R.string.workflow_next_section_handler));
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The adapter is backed by mNames itself, so rows change by refilling that list and
        // calling notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mNames);
        mListView.setAdapter(mAdapter);

        Intent intent = getIntent();
        Map<String, Object> command = new HashMap<>();
        // Missing ids default to 0. The command map uses the intent keys as its field names.
        command.put(KEY_FLOW_CASE_ID, intent.getLongExtra(KEY_FLOW_CASE_ID, 0));
        command.put(KEY_BUTTON_ID, intent.getLongExtra(KEY_BUTTON_ID, 0));
        command.put(KEY_FLOW_USER_TYPE, intent.getStringExtra(KEY_FLOW_USER_TYPE));
        ListButtonProcessorSelectionsRequest request = new ListButtonProcessorSelectionsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showSelections(List<FlowUserSelectionDTO> selections) {
        // The earlier choice is parsed from the launch intent on every call, and wasChosen treats
        // a null result as nothing chosen.
        EventSelectionData chosen = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON_DATA), EventSelectionData.class);
        mChecks.clear();
        mNames.clear();
        // A null response list leaves both lists empty and the ListView blank.
        if (selections != null) {
            for (FlowUserSelectionDTO dto : selections) {
                FlowUserSelectionCheck check = new FlowUserSelectionCheck();
                check.setDto(dto);
                check.setContent(dto.getSelectionName());
                check.setCkeck(wasChosen(chosen, dto));
                mChecks.add(check);
                mNames.add(dto.getSelectionName());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Check marks are kept by the ListView rather than the adapter, so each row's mark is set
        // here by index from mChecks.
        for (int i = 0; i < mChecks.size(); i++) {
            mListView.setItemChecked(i, mChecks.get(i).isCkeck());
        }
    }

    /**
     * Matches by selection id and counts only entries that were checked. For example, an earlier
     * checked entry with id 7 makes a new selection with id 7 start checked. An unchecked id 7
     * entry, or a selection whose id is null, never does.
     */
    private static boolean wasChosen(EventSelectionData chosen, FlowUserSelectionDTO dto) {
        if (chosen == null || chosen.getSelectionChecks() == null || dto.getId() == null) {
            return false;
        }
        for (FlowUserSelectionCheck check : chosen.getSelectionChecks()) {
            if (check.isCkeck() && check.getDto() != null && dto.getId().equals(check.getDto().getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            // Copies the ListView's check state back into mChecks by index, so each entry keeps
            // its own dto along with the final choice.
            for (int i = 0; i < mChecks.size(); i++) {
                mChecks.get(i).setCkeck(mListView.isItemChecked(i));
            }
            EventSelectionData data = new EventSelectionData();
            // The posted list is a new ArrayList holding the same FlowUserSelectionCheck objects.
            // Clearing mChecks later leaves it intact, but the objects themselves are shared.
            data.setSelectionChecks(new ArrayList<>(mChecks));
            // Every entry is posted whether checked or not, so receivers must read each flag
            // rather than treat the list as the chosen set.
            EventBus.getDefault().post(data);
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast to ListButtonProcessorSelectionsRestResponse, so this callback
        // expects only the request sent in onCreate.
        showSelections(((ListButtonProcessorSelectionsRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
