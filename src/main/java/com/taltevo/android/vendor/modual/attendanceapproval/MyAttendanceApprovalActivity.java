package com.taltevo.android.vendor.modual.attendanceapproval;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * My attendance approvals ("attendance/approval"): the screen with the route's displayName as its title.
 */
public class MyAttendanceApprovalActivity extends BaseFragmentActivity {
}
