package com.taltevo.android.oa.workreport.adapter;

import com.taltevo.android.oa.remind.adapter.OARemindContactChooseListAdapter;

/**
 * 汇报接收人：已选联系人加最后一格"添加"，与提醒共享人的选择列表相同
 */
public class WorkReportReciverChooseListAdapter extends OARemindContactChooseListAdapter {
}
