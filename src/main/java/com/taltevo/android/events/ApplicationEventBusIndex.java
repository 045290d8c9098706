package com.taltevo.android.events;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.a.b;
import org.greenrobot.eventbus.a.c;
import org.greenrobot.eventbus.a.d;
import org.greenrobot.eventbus.a.e;

/** Subscriber index mapping each subscriber class to its event handler methods. */
public class ApplicationEventBusIndex implements d {

    /**
     * Keyed by exact Class object. The declaration must stay above the static block: static
     * initializers run in text order, so moving it below would leave the map null when putIndex
     * first runs.
     */
    private static final Map<Class<?>, c> SUBSCRIBER_INDEX =
	    new HashMap<Class<?>, c>();

    static {
	// Each registration below lists handler method names as plain strings, paired with event
	// types. The compiler does not check these strings, so renaming a handler or changing its
	// parameter type must be mirrored here by hand.
	putIndex(new b(com.taltevo.android.forum.bulletin.BulletinFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// These two handlers share the name "onEvent" and differ only by event type. Both pairs have
	// to stay in this list.
	putIndex(new b(
		com.taltevo.android.group.AllClubFragment.class,
		true,
		new e[] {
			new e(
				"onEvent",
				com.taltevo.android.group.event.RefreshClubEvent.class),
			new e(
				"onEvent",
				com.taltevo.android.group.event.UpdateClubParamsEvent.class), }));
	putIndex(new b(
		com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// This is the same "onEvent" pair of club member events that SearchClubActivity registers.
	// Keep the two in step if either handler changes.
	putIndex(new b(
		com.taltevo.android.group.MemberActivity.class,
		true,
		new e[] {
			new e(
				"onEvent",
				com.taltevo.android.group.event.RefreshClubMemberEvent.class),
			new e(
				"onEvent",
				com.taltevo.android.group.event.FinishMemberEvent.class), }));
	putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.approval.activity.ApprovalMainActivity.class,
		true, new e[] { new e("onApprovalUnReadCountChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	// This entry covers LogonActivity itself, not its subclasses. Lookups go through exact key
	// equality in a HashMap.
	putIndex(new b(
			com.taltevo.android.user.account.LogonActivity.class, true,
			new e[] { new e("onLogonEvent",
					com.taltevo.android.events.user.LogonEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.editor.EditAttachments.class,
			true,
			new e[] { new e("onImageDeleteEvent",
					com.taltevo.android.gallery.event.DeleteImageEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.modual.address.fragment.MyAddressFragment.class,
			true, new e[] { new e("onRefreshMainCombo",
					com.taltevo.android.events.main.RefreshMainComboEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.vendor.main.fragment.ActivitiesFragment.class,
			true, new e[] { new e("onNewPostEvent",
					com.taltevo.android.events.forum.NewPostEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.vendor.main.fragment.InfoFlowFragment.class,
			true, new e[] { new e("onNewPostEvent",
					com.taltevo.android.events.forum.NewPostEvent.class,
					ThreadMode.MAIN), }));
	// MainActivity lists four handlers, one per event type. The last event type is nested in
	// StandardMainFragment, so moving that class changes this reference.
	putIndex(new b(
			com.taltevo.android.vendor.main.MainActivity.class,
			true,
			new e[] {
					new e(
							"onAdsCompletedEvent",
							com.taltevo.android.ads.AdsCompletedEvent.class,
							ThreadMode.MAIN),
					new e(
							"onLogoffEvent",
							com.taltevo.android.events.user.LogoffEvent.class,
							ThreadMode.MAIN),
					new e(
							"onAppVersionCheckerEvent",
							com.taltevo.android.events.AppVersionCheckerEvent.class,
							ThreadMode.MAIN),
					new e("onEmptyIndexEvent",
							com.taltevo.android.vendor.main.fragment.StandardMainFragment.EmptyIndexEvent.class,
							ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.user.profile.MyProfileEditorActivity.class,
			true, new e[] { new e("onUserPhoneChangedEvent",
					com.taltevo.android.events.user.UserPhoneChangedEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.modual.workbench.fragment.WorkbenchFragment.class,
			true, new e[] { new e("onConfigLaunchPadRefreshEvent",
					com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment.class,
			true, new e[] { new e("onRecordUpdateEvent",
					com.taltevo.android.events.reservation.RecordUpdateEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.oa.approval.activity.ApprovalActivity.class,
			true, new e[] { new e("onAttachmentUploadSuccess",
					com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
					ThreadMode.MAIN), }));
	// Entries whose handler names start with "get" are still event handlers. The name is only
	// matched as a string.
	putIndex(new b(
			com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity.class,
			true, new e[] { new e("getOAAssociatesMomentEvent",
					com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent.class),
					new e("getOAAssociateToDetailEvent",
					com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent.class), }));
	putIndex(new b(
			com.taltevo.android.vendor.main.fragment.SettingsAccountFragment.class,
			true,
			new e[] { new e("onUserPhoneChangedEvent",
					com.taltevo.android.events.user.UserPhoneChangedEvent.class,
					ThreadMode.MAIN), }));
	// This list mixes a MAIN-thread handler with one given no thread mode. The two handlers may
	// run on different threads.
	putIndex(new b(com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment.class,
		true, new e[] { new e("onWorkReportUpdateUnReadCountEvent",
			com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent.class,
			ThreadMode.MAIN), new e("getWorkReportListDataEvent",
			com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class), }));
	putIndex(new b(
			com.taltevo.android.forum.activity.PostDetailActivity.class,
			true, new e[] {
					new e("onShareEvent",
							com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
							ThreadMode.MAIN),
					new e(
							"onEvent",
							com.taltevo.android.forum.PollSucEvent.class,
							ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.forum.fragment.PostShotsFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.punch.fragment.PunchOutFragment.class,
		true, new e[] { new e("getGoOutPunchLogDTO",
			com.taltevo.rest.techpark.punch.GoOutPunchLogDTO.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.approval.fragment.ApprovalListFragment.class,
		true, new e[] { new e("getApprovalListChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalListChangedEvent.class), }));
	putIndex(new b(
		com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment.class,
		true, new e[] { new e("onAttachmentUploadSuccess",
			com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.group.ClubSettingActivity.class,
			true,
			new e[] { new e("onEvent",
					com.taltevo.android.group.event.FinishClubEvent.class,
					ThreadMode.MAIN), }));
	// ActivityDetailActivity has ten handlers. Each event type appears once, so each type maps to
	// exactly one method name.
	putIndex(new b(
			com.taltevo.android.modual.activity.activity.ActivityDetailActivity.class,
			true, new e[] { new e("onUpdateCommentCountEvent",
					com.taltevo.android.modual.activity.event.UpdateCommentCountEvent.class,
					ThreadMode.MAIN), new e("onPageCloseEvent",
					com.taltevo.android.events.activity.CloseActivityEvent.class,
					ThreadMode.MAIN), new e("onHideBtnEvent",
					com.taltevo.android.events.activity.HideActivityBtnEvent.class,
					ThreadMode.MAIN), new e(
					"onUpdateActivityDetailFloatingActionButtonEvent",
					com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent.class,
					ThreadMode.MAIN), new e("onCancelSignUpEvent",
					com.taltevo.android.modual.activity.event.CancelSignUpEvent.class,
					ThreadMode.MAIN), new e("onActivityModify",
					com.taltevo.android.modual.activity.event.ActivityModifyEvent.class,
					ThreadMode.MAIN), new e("onPaymentNotifyEvent",
					com.taltevo.android.pay.PaymentNotifyEvent.class,
					ThreadMode.MAIN), new e("onUpdateActivityDTOEvent",
					com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent.class,
					ThreadMode.MAIN), new e("onUpdatePostDTOEvent",
					com.taltevo.android.modual.activity.event.UpdatePostDTOEvent.class,
					ThreadMode.MAIN), new e("onShareEvent",
					com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
					ThreadMode.MAIN), }));
	// Two "onEvent" overloads here are told apart by their event types, FinishClubEvent and
	// RefreshClubEvent.
	putIndex(new b(
			com.taltevo.android.group.ClubDetailActivity.class,
			true,
			new e[] {
					new e(
							"onNewBroadcastEvent",
							com.taltevo.android.events.group.NewBroadcastEvent.class,
							ThreadMode.MAIN),
					new e(
							"onNewPostEvent",
							com.taltevo.android.events.forum.NewPostEvent.class,
							ThreadMode.MAIN),
					new e(
							"onEvent",
							com.taltevo.android.group.event.FinishClubEvent.class,
							ThreadMode.MAIN),
					new e(
							"onEvent",
							com.taltevo.android.group.event.RefreshClubEvent.class,
							ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.forum.activity.FeedbackActivity.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// String.class is registered as an event type. Any String posted on the bus matches this
	// handler, not only strings meant for this fragment.
	putIndex(new b(
		com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment.class,
		true, new e[] {
				new e("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new e("strEvent", String.class),
				new e(
						"getMeetingStatusEvent",
						com.taltevo.android.oa.meeting.bean.MeetingStatusEvent.class), }));
	putIndex(new b(
		com.taltevo.android.forum.bulletin.BulletinHistoryFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.container.StandardCommunityLaunchpadFragment.class,
		true,
		new e[] { new e("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.punch.fragment.PunchLogFragment.class,
		true, new e[] {
				new e(
						"onPunchMonthStatusEvent",
						com.taltevo.android.oa.punch.event.PunchMonthStatusEvent.class,
						ThreadMode.MAIN),
				new e(
						"onPunchDayStatusEvent",
						com.taltevo.android.oa.punch.event.PunchDayStatusEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity.class,
		true, new e[] {
				new e("onWorkReportWriteReport",
						com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.workreport.activity.WorkReportMainActivity.class,
		true, new e[] { new e("onWorkReportUnReadCountChangedEvent",
			com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	// Only getRefreshFlowCaseEvent is given no thread mode. FlowCaseDetailActivity registers the
	// same handler name and event type the same way.
	putIndex(new b(
			com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity.class,
			true, new e[] { new e("onFinishFlowCaseEvent",
					com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent.class,
					ThreadMode.MAIN), new e("onPaymentNotifyEvent",
					com.taltevo.android.pay.PaymentNotifyEvent.class,
					ThreadMode.MAIN), new e("getRefreshFlowCaseEvent",
					com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent.class), }));
	putIndex(new b(
			com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment.class,
			true, new e[] { new e("onRefreshVIPOrderEvent",
					com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new b(
			com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity.class,
			true, new e[] {
					new e("getMeetingReservationDetailDTO",
							com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
					new e("getMeetingRoomStatusEvent",
							com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent.class), }));
	putIndex(new b(
		com.taltevo.android.modual.activity.fragment.EvaluateFragment.class,
		true, new e[] { new e("onActivityDetailInputEvent",
			com.taltevo.android.modual.activity.event.ActivityDetailInputEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.forum.fragment.PostShotsInCategoryFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.forum.fragment.ForumFragment.class,
		true, new e[] { new e("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.SettingsFragment.class,
		true, new e[] { new e("onAppVersionCheckerEvent",
			com.taltevo.android.events.AppVersionCheckerEvent.class,
			ThreadMode.MAIN), }));
	// This registration is keyed to BaseFragmentActivity only. A subclass is not found by this
	// key, because getSubscriberInfo looks up the exact class.
	putIndex(new b(
		com.taltevo.android.base.BaseFragmentActivity.class,
		true, new e[] { new e("onAuthStatusChangedEvent",
			com.taltevo.android.events.user.AuthChangedEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.StandardMainFragment.class,
		true, new e[] {
				new e("onRefreshMainCombo",
						com.taltevo.android.events.main.RefreshMainComboEvent.class,
						ThreadMode.MAIN),
				new e("onShowWorkBenchOpenAlert",
						com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity.class,
		true, new e[] {
				new e("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new e("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new e("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class),
				new e("getMeetingStatusEvent",
						com.taltevo.android.oa.meeting.bean.MeetingStatusEvent.class), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderConfirmActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity.class,
		true, new e[] { new e("onProgressCallBackEvent",
			com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity.class,
		true, new e[] { new e("onRefreshRecordsEvent",
			com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment.class,
		true, new e[] {
				new e("onWorkReportDelectedEvent",
						com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent.class,
						ThreadMode.MAIN),
				new e("onWorkReportWriteReportEvent",
						com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class,
						ThreadMode.MAIN),
				new e("getWorkReportListDataEvent",
						com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class), }));
	putIndex(new b(
		com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment.class,
		true, new e[] { new e("onApprovalUnReadCountChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.scan.upload.PcDownloadStepActivity.class,
		true, new e[] {
				new e("onSyncFileCompleteEvent",
						com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
						ThreadMode.MAIN),
				new e("onScanUploadIdSucEvent",
						com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.user.account.SignUpSuccessFragment.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity.class,
		true, new e[] {
				new e("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new e("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.AccountForRuiAnFragment.class,
		true, new e[] { new e("onUpdateUserCacheEvent",
			com.taltevo.android.user.UpdateUserCacheEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView.class,
		true, new e[] { new e("updateEvent",
			com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAMeetingCardEvent.class), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.AccountForWanZhiHuiFragment.class,
		true, new e[] { new e("onUpdateUserCacheEvent",
			com.taltevo.android.user.UpdateUserCacheEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.remind.activity.OARemindCreateActivity.class,
		true, new e[] { new e("onOARemindCategoryChangedEvent",
			com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.user.account.view.AccountNickInfoView.class,
		true, new e[] {
				new e("onGetUserTreasureEvent",
						com.taltevo.android.user.account.GetUserTreasureEvent.class,
						ThreadMode.MAIN),
				new e("onUpdateUserCacheEvent",
						com.taltevo.android.user.UpdateUserCacheEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthVerifyingFragment.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.AuthEmailSendedFragment.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment.class,
		true, new e[] { new e("onSelectCategoryEvent",
			com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.browser.jssdk.ImageApi.class,
		true, new e[] { new e("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView.class,
		true, new e[] { new e("onLaunchpadUpdateEvent",
			com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.scan.logon.PcLogonStepActivity.class,
		true, new e[] {
				new e("onScanLogonIdSucEvent",
						com.taltevo.android.scan.logon.ScanLogonIdSucEvent.class,
						ThreadMode.MAIN),
				new e("onLogonSucByScanEvent",
						com.taltevo.android.scan.logon.LogonSucByScanEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.class,
		true, new e[] { new e("onUpdate",
			com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.UpdateEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthAccFragment.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.group.SearchClubActivity.class,
		true, new e[] {
				new e("onEvent",
						com.taltevo.android.group.event.RefreshClubMemberEvent.class),
				new e("onEvent",
						com.taltevo.android.group.event.FinishMemberEvent.class), }));
	putIndex(new b(
		com.taltevo.android.support.qrcode.CaptureActivity.class,
		true, new e[] { new e("onCheckBarcodeResultEvent",
			com.taltevo.android.support.qrcode.CheckBarcodeResultEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.search.SearchCategoryListActivity.class,
		true, new e[] { new e("onEvent",
			com.taltevo.android.forum.DeleteForumTopicEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.recharge.CardRenewalActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// AuthChangedEvent is also handled by BaseFragmentActivity, under a different method name. The
	// name only has to match the method on this class.
	putIndex(new b(
		com.taltevo.android.user.account.DataInitialFragment.class,
		true, new e[] { new e("onLogonByTokenSuccess",
			com.taltevo.android.events.user.AuthChangedEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.forum.activity.PostWebDetailActivity.class,
		true, new e[] { new e("onShareEvent",
			com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.message.conversation.ui.ConversationActivity.class,
		true, new e[] { new e("onUpdateConversationTitleEvent",
			com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.browser.jssdk.BluetoothApi.class,
		true, new e[] { new e("onPermissionCallbackEvent",
			com.taltevo.android.browser.event.PermissionCallbackEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment.class,
		true, new e[] { new e("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.user.account.view.AccountBlockListItemView.class,
		true, new e[] { new e("onGetUserTreasureEvent",
			com.taltevo.android.user.account.GetUserTreasureEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.associates.activity.OAAssociatesTagManageActivity.class,
		true, new e[] { new e("getOAAssociatesTagStatus",
			com.taltevo.android.oa.associates.event.OAAssociatesTagStatus.class), }));
	putIndex(new b(
		com.taltevo.android.group.ClubTabFragment.class,
		true, new e[] {
				new e("onEvent",
						com.taltevo.android.group.event.ClubLaunchpadShowEvent.class,
						ThreadMode.MAIN),
				new e("onEvent",
						com.taltevo.android.group.event.UpdateLoadingStateEvent.class,
						ThreadMode.MAIN),
				new e("onEvent",
						com.taltevo.android.events.user.LogonEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity.class,
		true, new e[] { new e("onGetBrandEvent",
			com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.address.AllAddressActivity.class,
		true, new e[] { new e("onSyncAddressCallbackEvent",
			com.taltevo.android.modual.address.SyncAddressCallbackEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.card.SmartCardActivity.class,
		true, new e[] {
				new e("onUpdateUserConfigEvent",
						com.taltevo.android.card.event.UpdateUserConfigEvent.class,
						ThreadMode.MAIN),
				new e("onCardCollectiontEvent",
						com.taltevo.android.card.event.CardCollectionEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.push.PushAndMessageDebugFragment.class,
		true, new e[] { new e("onMessageLogUpdateEvent",
			com.taltevo.android.push.PushAndMessageDebugFragment.MessageLogUpdateEvent.class,
			ThreadMode.MAIN), }));
	// WebViewFragment lists ten web view callbacks, all on ThreadMode.MAIN. A handler added to the
	// fragment must also be added here.
	putIndex(new b(
		com.taltevo.android.browser.ui.WebViewFragment.class,
		true, new e[] {
				new e("onPageStarted",
						com.taltevo.android.events.webview.PageStartedEvent.class,
						ThreadMode.MAIN),
				new e("onPageFinished",
						com.taltevo.android.events.webview.PageFinishedEvent.class,
						ThreadMode.MAIN),
				new e("onReceivedError",
						com.taltevo.android.events.webview.ReceivedErrorEvent.class,
						ThreadMode.MAIN),
				new e("onJsCallbackEvent",
						com.taltevo.android.events.webview.JsCallbackEvent.class,
						ThreadMode.MAIN),
				new e("onChooseFileResultEvent",
						com.taltevo.android.events.webview.WebViewChooseFileResultEvent.class,
						ThreadMode.MAIN),
				new e("onVisitedHistoryUpdate",
						com.taltevo.android.events.webview.VisitedHistoryUpdateEvent.class,
						ThreadMode.MAIN),
				new e("onProgressChanged",
						com.taltevo.android.events.webview.ProgressChangedEvent.class,
						ThreadMode.MAIN),
				new e("onNetworkBlocked",
						com.taltevo.android.events.webview.NetworkBlockedEvent.class,
						ThreadMode.MAIN),
				new e("onReceivedTitle",
						com.taltevo.android.events.webview.ReceivedTitleEvent.class,
						ThreadMode.MAIN),
				new e("onOauthRedirectCancelEvent",
						com.taltevo.android.events.webview.OauthRedirectCancelEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity.class,
		true, new e[] { new e("onOARemindSortEvent",
			com.taltevo.android.oa.remind.event.OARemindSortEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.AppGuidanceActivity.class,
		true, new e[] { new e("onLogonEvent",
			com.taltevo.android.events.user.LogonEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.address.AddAddressByTypeActivity.class,
		true, new e[] {
				new e("onEnterpriseAuthFinishEvent",
						com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
						ThreadMode.MAIN),
				new e("onAddAddressSucEvent",
						com.taltevo.android.modual.address.AddAddressSucEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.approval.activity.OAApprovalEditActivity.class,
		true, new e[] { new e("onAttachmentUploadSuccess",
			com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.scan.upload.PcUploadStepActivity.class,
		true, new e[] {
				new e("onSyncFileCompleteEvent",
						com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
						ThreadMode.MAIN),
				new e("onScanUploadIdSucEvent",
						com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.bill.EnterPayAmountFragment.class,
		true, new e[] { new e("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.browser.jssdk.LocationApi.class,
		true, new e[] { new e("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	// The event type here is a plain model class, Address. Posting any Address instance on the bus
	// reaches this handler.
	putIndex(new b(
		com.taltevo.android.modual.activity.activity.AddActivityActivity.class,
		true, new e[] { new e("onAddressEvent",
			com.taltevo.android.modual.address.model.Address.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity.class,
		true, new e[] { new e("getListPunchStatusMembersResponse",
			com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse.class), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment.class,
		true, new e[] { new e("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity.class,
		true, new e[] { new e("onImageDeleteEvent",
			com.taltevo.android.gallery.event.DeleteImageEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.main.fragment.container.LaunchPadForWanZhiHuiFragment.class,
		true, new e[] { new e("onDrawLayoutChildViewClick",
			com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.punch.activity.PunchOutDetailActivity.class,
		true, new e[] { new e("getGoOutPunchLogDTO",
			com.taltevo.rest.techpark.punch.GoOutPunchLogDTO.class,
			ThreadMode.MAIN), }));
	// This is the second subscriber taking String.class as its event. OAMyMeetingFragment also
	// handles String events through its own "strEvent" method.
	putIndex(new b(
		com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment.class,
		true, new e[] {
				new e("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new e("strEvent", String.class), }));
	putIndex(new b(
		com.taltevo.android.message.conversation.Console.class,
		true, new e[] {
				new e("onRevokedByGroupManagerEvent",
						com.taltevo.android.events.group.RevokedByGroupManagerEvent.class,
						ThreadMode.MAIN),
				new e("onGroupChatDissolvedEvent",
						com.taltevo.android.events.group.GroupChatDissolvedEvent.class,
						ThreadMode.MAIN),
				new e("onAddByGroupManagerEvent",
						com.taltevo.android.events.group.AddByGroupManagerEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.remind.activity.OARemindMainActivity.class,
		true, new e[] {
				new e("onOARemindSortEvent",
						com.taltevo.android.oa.remind.event.OARemindSortEvent.class,
						ThreadMode.MAIN),
				new e("onOARemindCategoryChangedEvent",
						com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity.class,
		true, new e[] { new e("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.ParkFragment.class,
		true, new e[] {
				new e("onRefreshVehicleEvent",
						com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent.class,
						ThreadMode.MAIN),
				new e("onChangeParkingLotEvent",
						com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent.class,
						ThreadMode.MAIN),
				new e("onChangePlateNumberEvent",
						com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent.class,
						ThreadMode.MAIN),
				new e("onCarVerificationEvent",
						com.taltevo.android.vendor.modual.park.event.CarVerificationEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment.class,
		true, new e[] {
				new e("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new e("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class), }));
	// Workflow data models act directly as event types, with no thread mode given.
	putIndex(new b(
		com.taltevo.android.vendor.modual.workflow.FireButtonActivity.class,
		true, new e[] { new e("onEvent",
			com.taltevo.android.vendor.modual.workflow.model.EventSelectionData.class), }));
	putIndex(new b(
		com.taltevo.android.group.BroadcastActivity.class,
		true, new e[] { new e("onNewBroadcastEvent",
			com.taltevo.android.events.group.NewBroadcastEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.search.SearchDetailsListActivity.class,
		true, new e[] { new e("onEvent",
			com.taltevo.android.forum.DeleteForumTopicEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.apply.BrandCategoryActivity.class,
		true, new e[] {
				new e("onCategoryLoadedEvent",
						com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent.class,
						ThreadMode.MAIN),
				new e("onSubCategoryLoadedEvent",
						com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity.class,
		true, new e[] {
				new e("onWorkflowEvent",
						com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent.class,
						ThreadMode.MAIN),
				new e("getRefreshFlowCaseEvent",
						com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent.class), }));
	putIndex(new b(
		com.taltevo.android.group.MyClubActivity.class,
		true, new e[] {
				new e("onEvent",
						com.taltevo.android.group.event.FinishClubEvent.class,
						ThreadMode.MAIN),
				new e("onEvent",
						com.taltevo.android.group.event.RefreshClubEvent.class,
						ThreadMode.MAIN),
				new e("onEvent",
						com.taltevo.android.group.event.UpdateClubParamsEvent.class), }));
	putIndex(new b(
		com.taltevo.android.user.account.BindPhoneActivity.class,
		true, new e[] { new e("onLogonEvent",
			com.taltevo.android.events.user.LogonEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView.class,
		true, new e[] {
				new e("onUpdateUserCacheEvent",
						com.taltevo.android.user.UpdateUserCacheEvent.class,
						ThreadMode.MAIN),
				new e("onUpdateSmartCardFuncEvent",
						com.taltevo.android.card.event.UpdateSmartCardFuncEvent.class,
						ThreadMode.MAIN),
				new e("onUpdateUserConfigEvent",
						com.taltevo.android.card.event.UpdateUserConfigEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.workflow.NextSectionHandllerActivity.class,
		true, new e[] { new e("onEvent",
			com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData.class), }));
	putIndex(new b(
		com.taltevo.android.vendor.modual.park.MoreFragment.class,
		true, new e[] {
				new e("onRefreshVehicleEvent",
						com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent.class,
						ThreadMode.MAIN),
				new e("onChangeParkingLotEvent",
						com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent.class,
						ThreadMode.MAIN),
				new e("onCarVerificationEvent",
						com.taltevo.android.vendor.modual.park.event.CarVerificationEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.browser.jssdk.ScanApi.class,
		true, new e[] { new e("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.gallery.ImageChooserGridActivity.class,
		true, new e[] { new e("onCheckImageEvent",
			com.taltevo.android.gallery.CheckImageEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.scan.upload.FileUploadActivity.class,
		true, new e[] { new e("onSyncFileCompleteEvent",
			com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new b(
		com.taltevo.android.browser.ui.WebViewActivity.class,
		true, new e[] { new e("onPermissionEvent",
			com.taltevo.android.browser.event.PermissionEvent.class,
			ThreadMode.MAIN), }));
	// ClubFragment handles RefreshClubEvent like several other club screens. Each subscriber class
	// keeps its own entry, so changing one does not update the others.
	putIndex(new b(
		com.taltevo.android.group.ClubFragment.class,
		true, new e[] {
				new e("onEvent",
						com.taltevo.android.group.event.RefreshClubEvent.class,
						ThreadMode.MAIN),
				new e("onNewPostEvent",
						com.taltevo.android.events.forum.NewPostEvent.class,
						ThreadMode.MAIN), }));
}

	/**
	 * Stores one entry under the key returned by info.a(). A second call with an equal key
	 * replaces the first entry without any error, so a subscriber class listed twice keeps only
	 * its last registration.
	 */
	private static void putIndex(c info) {
		SUBSCRIBER_INDEX.put(info.a(), info);
	}

	/**
	 * Returns the entry registered for exactly this class. An unlisted class, a subclass of a
	 * listed class, or a null argument gives null, since HashMap allows a null key that is never
	 * stored here.
	 */
	@Override
	public c getSubscriberInfo(Class<?> subscriberClass) {
		c info = SUBSCRIBER_INDEX.get(subscriberClass);
		// A missing key already yields null from get. The conditional returns the same value
		// either way.
		return info != null ? info : null;
	}
}
