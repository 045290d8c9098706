/*
 * Deprecated task-management action. When the data is non-empty and parses into
 * TaskManagerActionData, it opens the community-choosing screen with the action name and that
 * data; otherwise it does nothing.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskManageChooseCommunityFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

import java.util.ArrayList;

@Deprecated
public class ActionTaskManage extends ActionBase {

    public ActionTaskManage(Activity context, byte actionType, String actionName,
                            String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        if(!Utils.isNullString(actionData)){
            TaskManagerActionData data = GsonHelper.fromJson(actionData, TaskManagerActionData.class);
            if(data!=null){
                TaskManageChooseCommunityFragment.actionActivity(context, actionName, data);
            }
        }
    }
}
