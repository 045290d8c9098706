/*
 * Builds a fixed lookup table, when the class is first initialized, that tells the greenrobot
 * EventBus which methods on each subscriber class handle which event types, so handlers can be
 * found without scanning for annotations. The static block wraps each subscriber class and its
 * handler descriptions in a SimpleSubscriberInfo and passes it to putIndex, which stores it in
 * SUBSCRIBER_INDEX keyed by that class. After initialization the map is only read, through
 * getSubscriberInfo, which returns the matching entry or null. Each handler is named by a string
 * plus its event parameter type, so every entry must stay in step with the method it describes.
 */
package com.taltevo.android.events;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Subscriber index mapping each subscriber class to its event handler methods. */
public class ApplicationEventBusIndex implements SubscriberInfoIndex {

    /**
     * Written only by putIndex, and putIndex is called only from the static block, so every write
     * happens during class initialization. The JVM finishes that before any other thread can use
     * the class, so later reads from getSubscriberInfo on any thread see the complete map even
     * though HashMap itself is unsynchronized.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX =
	    new HashMap<Class<?>, SubscriberInfo>();

    static {
	// Handler names are plain strings. When the subscriber registers, the library looks the method
	// up by this name and the event parameter type, so renaming onNewPostEvent or changing its
	// parameter without editing this line makes registration throw. The second argument, true, is
	// the library's shouldCheckSuperclass flag, and every entry here passes the same value.
	putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.bulletin.BulletinFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// Both handlers are named onEvent and differ only by event type, which is enough because the
	// lookup matches name and parameter type together. Neither gives a ThreadMode, so the
	// library's two-argument constructor applies: the bus calls them on the thread that posts
	// (POSTING), not on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.AllClubFragment.class,
		true,
		new SubscriberMethodInfo[] {
			new SubscriberMethodInfo(
				"onEvent",
				com.taltevo.android.group.event.RefreshClubEvent.class),
			new SubscriberMethodInfo(
				"onEvent",
				com.taltevo.android.group.event.UpdateClubParamsEvent.class), }));
	// NewPostEvent fans out to many subscribers across the forum, activity, club and main screens.
	// One post reaches each of them that is registered at that moment, so changing that event's
	// fields touches all of those handlers.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// Same handler pair as SearchClubActivity further down, both on the posting thread. If the
	// code that posts RefreshClubMemberEvent or FinishMemberEvent runs off the main thread, these
	// handlers run off it too and must not touch views directly.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.MemberActivity.class,
		true,
		new SubscriberMethodInfo[] {
			new SubscriberMethodInfo(
				"onEvent",
				com.taltevo.android.group.event.RefreshClubMemberEvent.class),
			new SubscriberMethodInfo(
				"onEvent",
				com.taltevo.android.group.event.FinishMemberEvent.class), }));
	// Keyed by the resourcereservation.activity OrderConfirmActivity. The vipparking class with
	// the same simple name further down is a different Class object and therefore a different key,
	// so both entries are kept.
	putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// ApprovalUnReadCountChangeEvent is also listed for MyApprovalTaskFragment, so one post
	// updates both this activity and that fragment while they are registered.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.approval.activity.ApprovalMainActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onApprovalUnReadCountChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	// LogonEvent is also listed for AppGuidanceActivity, BindPhoneActivity and ClubTabFragment (as
	// onEvent there), all on the main thread. A change to that event type has to be checked
	// against each of them.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.user.account.LogonActivity.class, true,
			new SubscriberMethodInfo[] { new SubscriberMethodInfo("onLogonEvent",
					com.taltevo.android.events.user.LogonEvent.class,
					ThreadMode.MAIN), }));
	// DeleteImageEvent is also listed for OAAssocaitesEditDynamicActivity under the same handler
	// name, so one deletion post reaches both editors if both are registered.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.editor.EditAttachments.class,
			true,
			new SubscriberMethodInfo[] { new SubscriberMethodInfo("onImageDeleteEvent",
					com.taltevo.android.gallery.event.DeleteImageEvent.class,
					ThreadMode.MAIN), }));
	// RefreshMainComboEvent is also handled by StandardMainFragment through a method with the same
	// name, onRefreshMainCombo.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.modual.address.fragment.MyAddressFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onRefreshMainCombo",
					com.taltevo.android.events.main.RefreshMainComboEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.main.fragment.ActivitiesFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
					com.taltevo.android.events.forum.NewPostEvent.class,
					ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.main.fragment.InfoFlowFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
					com.taltevo.android.events.forum.NewPostEvent.class,
					ThreadMode.MAIN), }));
	// Four main-thread handlers. EmptyIndexEvent is a nested class of StandardMainFragment, and
	// this class literal compiles only while that nested type stays accessible from this package;
	// making it private or moving it breaks this index. AppVersionCheckerEvent is shared with
	// SettingsFragment.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.main.MainActivity.class,
			true,
			new SubscriberMethodInfo[] {
					new SubscriberMethodInfo(
							"onAdsCompletedEvent",
							com.taltevo.android.ads.AdsCompletedEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onLogoffEvent",
							com.taltevo.android.events.user.LogoffEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onAppVersionCheckerEvent",
							com.taltevo.android.events.AppVersionCheckerEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo("onEmptyIndexEvent",
							com.taltevo.android.vendor.main.fragment.StandardMainFragment.EmptyIndexEvent.class,
							ThreadMode.MAIN), }));
	// UserPhoneChangedEvent is also listed for SettingsAccountFragment, so a phone change posted
	// once refreshes both screens that are registered.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.user.profile.MyProfileEditorActivity.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUserPhoneChangedEvent",
					com.taltevo.android.events.user.UserPhoneChangedEvent.class,
					ThreadMode.MAIN), }));
	// ConfigLaunchPadRefreshEvent goes to this fragment and to the
	// StandardCommunityLaunchpadFragment, CommunityLaunchpadFragment and
	// LucencyNavigatorLaunchpadFragment containers, each on the main thread under the same handler
	// name.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.modual.workbench.fragment.WorkbenchFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent",
					com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
					ThreadMode.MAIN), }));
	// RecordUpdateEvent appears only in this entry, so this fragment is the only subscriber to it
	// that the index knows about.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onRecordUpdateEvent",
					com.taltevo.android.events.reservation.RecordUpdateEvent.class,
					ThreadMode.MAIN), }));
	// AttachmentUploadSuccessEvent also reaches WorkReportWriteReportFragment and
	// OAApprovalEditActivity. A post after an upload is delivered to every one of them that is
	// registered, so each handler has to decide whether the upload belongs to it.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.oa.approval.activity.ApprovalActivity.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAttachmentUploadSuccess",
					com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
					ThreadMode.MAIN), }));
	// Neither handler gives a thread mode, so both run on the posting thread. Their names start
	// with get, which the library does not care about: only the string and the parameter type have
	// to match a method declared on this class.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getOAAssociatesMomentEvent",
					com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent.class),
					new SubscriberMethodInfo("getOAAssociateToDetailEvent",
					com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent.class), }));
	// Handler name and event type match the MyProfileEditorActivity entry, so both must keep the
	// name onUserPhoneChangedEvent.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.main.fragment.SettingsAccountFragment.class,
			true,
			new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUserPhoneChangedEvent",
					com.taltevo.android.events.user.UserPhoneChangedEvent.class,
					ThreadMode.MAIN), }));
	// Mixes thread modes in one subscriber. The unread-count handler is queued to the main thread,
	// while getWorkReportListDataEvent runs on whatever thread posts WorkReportListDataEvent,
	// which WorkReportReporterListFragment also receives the same way.
	putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onWorkReportUpdateUnReadCountEvent",
			com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent.class,
			ThreadMode.MAIN), new SubscriberMethodInfo("getWorkReportListDataEvent",
			com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class), }));
	// ShareEvent also goes to ActivityDetailActivity and PostWebDetailActivity; PollSucEvent is
	// handled through an overload named onEvent, found by its parameter type.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.forum.activity.PostDetailActivity.class,
			true, new SubscriberMethodInfo[] {
					new SubscriberMethodInfo("onShareEvent",
							com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onEvent",
							com.taltevo.android.forum.PollSucEvent.class,
							ThreadMode.MAIN), }));
	// Another NewPostEvent subscriber; PostShotsInCategoryFragment and ForumFragment below use the
	// same handler name and mode.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.fragment.PostShotsFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// GoOutPunchLogDTO, a rest data type rather than a dedicated event class, is used as the event
	// type. Any post of such an object on the bus reaches this fragment and
	// PunchOutDetailActivity, whatever code posts it.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.punch.fragment.PunchOutFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getGoOutPunchLogDTO",
			com.taltevo.rest.techpark.punch.GoOutPunchLogDTO.class,
			ThreadMode.MAIN), }));
	// No thread mode is given, so getApprovalListChangedEvent runs on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.approval.fragment.ApprovalListFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getApprovalListChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalListChangedEvent.class), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAttachmentUploadSuccess",
			com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
			ThreadMode.MAIN), }));
	// FinishClubEvent also reaches ClubDetailActivity and MyClubActivity, so one post can close or
	// refresh several club screens at once.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.group.ClubSettingActivity.class,
			true,
			new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEvent",
					com.taltevo.android.group.event.FinishClubEvent.class,
					ThreadMode.MAIN), }));
	// Ten handlers, each on the main thread and each for a different event type, so the array
	// order does not choose which one runs; delivery follows the event's type. PaymentNotifyEvent
	// and ShareEvent here are the same types other payment and share screens subscribe to.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.modual.activity.activity.ActivityDetailActivity.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUpdateCommentCountEvent",
					com.taltevo.android.modual.activity.event.UpdateCommentCountEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onPageCloseEvent",
					com.taltevo.android.events.activity.CloseActivityEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onHideBtnEvent",
					com.taltevo.android.events.activity.HideActivityBtnEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo(
					"onUpdateActivityDetailFloatingActionButtonEvent",
					com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onCancelSignUpEvent",
					com.taltevo.android.modual.activity.event.CancelSignUpEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onActivityModify",
					com.taltevo.android.modual.activity.event.ActivityModifyEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onPaymentNotifyEvent",
					com.taltevo.android.pay.PaymentNotifyEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onUpdateActivityDTOEvent",
					com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onUpdatePostDTOEvent",
					com.taltevo.android.modual.activity.event.UpdatePostDTOEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onShareEvent",
					com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
					ThreadMode.MAIN), }));
	// Mixes named handlers with two onEvent overloads. FinishClubEvent and RefreshClubEvent here
	// are shared with MyClubActivity, and NewBroadcastEvent with BroadcastActivity.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.group.ClubDetailActivity.class,
			true,
			new SubscriberMethodInfo[] {
					new SubscriberMethodInfo(
							"onNewBroadcastEvent",
							com.taltevo.android.events.group.NewBroadcastEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onNewPostEvent",
							com.taltevo.android.events.forum.NewPostEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onEvent",
							com.taltevo.android.group.event.FinishClubEvent.class,
							ThreadMode.MAIN),
					new SubscriberMethodInfo(
							"onEvent",
							com.taltevo.android.group.event.RefreshClubEvent.class,
							ThreadMode.MAIN), }));
	// NewPostEvent subscriber; the handler must be declared on FeedbackActivity itself, since the
	// library resolves the name on the class passed first.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.activity.FeedbackActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// String.class is an event type here, so any String posted on the bus, by any code, is
	// delivered to strEvent in this fragment and in OAMeetingRoomFragment. All three handlers lack
	// a thread mode and run on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new SubscriberMethodInfo("strEvent", String.class),
				new SubscriberMethodInfo(
						"getMeetingStatusEvent",
						com.taltevo.android.oa.meeting.bean.MeetingStatusEvent.class), }));
	// Same handler as BulletinFragment at the top, so posting NewPostEvent refreshes both bulletin
	// screens that are registered.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.bulletin.BulletinHistoryFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// Launchpad refresh subscriber, matching the WorkbenchFragment entry in name and mode.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.container.StandardCommunityLaunchpadFragment.class,
		true,
		new SubscriberMethodInfo[] { new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	// Month and day punch statuses are separate event types, so a month post never invokes
	// onPunchDayStatusEvent and the reverse.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.punch.fragment.PunchLogFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo(
						"onPunchMonthStatusEvent",
						com.taltevo.android.oa.punch.event.PunchMonthStatusEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo(
						"onPunchDayStatusEvent",
						com.taltevo.android.oa.punch.event.PunchDayStatusEvent.class,
						ThreadMode.MAIN), }));
	// WorkReportWriteReportEvent is also handled by WorkReportReporterListFragment under a
	// different method name, onWorkReportWriteReportEvent, so the names need not match across
	// subscribers.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onWorkReportWriteReport",
						com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class,
						ThreadMode.MAIN), }));
	// WorkReportUnReadCountChangeEvent is a separate type from WorkReportUpdateUnReadCountEvent
	// used by WorkReportReciverListFragment; posting one does not invoke the other's handler.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.workreport.activity.WorkReportMainActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onWorkReportUnReadCountChangedEvent",
			com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	// FinishFlowCaseEvent comes from the resourcereservation event package and
	// RefreshFlowCaseEvent from the approval package. The latter has no mode, so
	// getRefreshFlowCaseEvent runs on the posting thread here and in FlowCaseDetailActivity.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onFinishFlowCaseEvent",
					com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("onPaymentNotifyEvent",
					com.taltevo.android.pay.PaymentNotifyEvent.class,
					ThreadMode.MAIN), new SubscriberMethodInfo("getRefreshFlowCaseEvent",
					com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent.class), }));
	// RefreshVIPOrderEvent appears only in this entry.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment.class,
			true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onRefreshVIPOrderEvent",
					com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent.class,
					ThreadMode.MAIN), }));
	// MeetingReservationDetailDTO is a rest type used as an event and goes, on the posting thread,
	// to this activity and the meeting fragments and detail activity that also list it.
	putIndex(new SimpleSubscriberInfo(
			com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity.class,
			true, new SubscriberMethodInfo[] {
					new SubscriberMethodInfo("getMeetingReservationDetailDTO",
							com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
					new SubscriberMethodInfo("getMeetingRoomStatusEvent",
							com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent.class), }));
	// ActivityDetailInputEvent appears only in this entry, on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.activity.fragment.EvaluateFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onActivityDetailInputEvent",
			com.taltevo.android.modual.activity.event.ActivityDetailInputEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.fragment.PostShotsInCategoryFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// ForumFragment receives NewPostEvent like the other forum list fragments.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.fragment.ForumFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewPostEvent",
			com.taltevo.android.events.forum.NewPostEvent.class,
			ThreadMode.MAIN), }));
	// AppVersionCheckerEvent is also handled by MainActivity, so a version-check result updates
	// both screens that are registered.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.SettingsFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAppVersionCheckerEvent",
			com.taltevo.android.events.AppVersionCheckerEvent.class,
			ThreadMode.MAIN), }));
	// Keyed by the base activity class itself. When a subclass registers, the bus looks up each
	// class as it walks up the hierarchy, so subclasses pick up onAuthStatusChangedEvent through
	// this entry. DataInitialFragment receives the same AuthChangedEvent under another handler
	// name.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.base.BaseFragmentActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAuthStatusChangedEvent",
			com.taltevo.android.events.user.AuthChangedEvent.class,
			ThreadMode.MAIN), }));
	// Both handlers run on the main thread. ShowWorkBenchOpenAlertEvent appears only here, while
	// RefreshMainComboEvent is shared with MyAddressFragment.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.StandardMainFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onRefreshMainCombo",
						com.taltevo.android.events.main.RefreshMainComboEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onShowWorkBenchOpenAlert",
						com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent.class,
						ThreadMode.MAIN), }));
	// Four handlers without a thread mode, all on the posting thread. MinutesDeleteEvent and
	// MeetingStatusEvent are shared with other meeting screens, so one post can reach several of
	// them.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new SubscriberMethodInfo("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class),
				new SubscriberMethodInfo("getMeetingStatusEvent",
						com.taltevo.android.oa.meeting.bean.MeetingStatusEvent.class), }));
	// PaymentNotifyEvent subscriber; every screen that lists this type and is registered receives
	// each payment notification, so the handler has to tell whether the payment is its own.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// The vipparking OrderConfirmActivity, a separate key from the resourcereservation class of
	// the same simple name.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderConfirmActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// Keyed by a base activity; its subclasses reach onProgressCallBackEvent through the bus's
	// walk up the hierarchy.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onProgressCallBackEvent",
			com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onRefreshRecordsEvent",
			com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent.class,
			ThreadMode.MAIN), }));
	// WorkReportDelectedEvent and WorkReportWriteReportEvent run on the main thread, while
	// getWorkReportListDataEvent, with no mode, runs on the posting thread, the same split as in
	// WorkReportReciverListFragment.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onWorkReportDelectedEvent",
						com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onWorkReportWriteReportEvent",
						com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("getWorkReportListDataEvent",
						com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class), }));
	// Shares ApprovalUnReadCountChangeEvent with ApprovalMainActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onApprovalUnReadCountChangedEvent",
			com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent.class,
			ThreadMode.MAIN), }));
	// Same two handlers as PcUploadStepActivity; FileUploadActivity receives only
	// SyncFileCompleteEvent, so a ScanUploadIdSucEvent post reaches just these two step screens.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.scan.upload.PcDownloadStepActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onSyncFileCompleteEvent",
						com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onScanUploadIdSucEvent",
						com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class,
						ThreadMode.MAIN), }));
	// EnterpriseAuthFinishEvent goes to this fragment, several enterprise-auth fragments and
	// activities, and AddAddressByTypeActivity, all through onEnterpriseAuthFinishEvent on the
	// main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.user.account.SignUpSuccessFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new SubscriberMethodInfo("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class), }));
	// UpdateUserCacheEvent is also listed for AccountForWanZhiHuiFragment, AccountNickInfoView and
	// VankeSmartCardView, each with onUpdateUserCacheEvent on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.AccountForRuiAnFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUpdateUserCacheEvent",
			com.taltevo.android.user.UpdateUserCacheEvent.class,
			ThreadMode.MAIN), }));
	// A view class is the subscriber; this entry is used only once an instance registers with the
	// bus. updateEvent has no mode and runs on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("updateEvent",
			com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAMeetingCardEvent.class), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.AccountForWanZhiHuiFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUpdateUserCacheEvent",
			com.taltevo.android.user.UpdateUserCacheEvent.class,
			ThreadMode.MAIN), }));
	// OARemindCategoryChangedEvent is also handled by OARemindMainActivity with the same method
	// name.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.remind.activity.OARemindCreateActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onOARemindCategoryChangedEvent",
			com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent.class,
			ThreadMode.MAIN), }));
	// GetUserTreasureEvent is shared with AccountBlockListItemView and UpdateUserCacheEvent with
	// the account fragments.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.user.account.view.AccountNickInfoView.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onGetUserTreasureEvent",
						com.taltevo.android.user.account.GetUserTreasureEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onUpdateUserCacheEvent",
						com.taltevo.android.user.UpdateUserCacheEvent.class,
						ThreadMode.MAIN), }));
	// Another EnterpriseAuthFinishEvent subscriber, same name and mode as the rest.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthVerifyingFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.AuthEmailSendedFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	// SelectCategoryEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onSelectCategoryEvent",
			com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent.class,
			ThreadMode.MAIN), }));
	// ImageApi, LocationApi and ScanApi all list PermissionGrantedEvent with
	// onPermissionGrantedEvent, so one post reaches every one of them that is registered.
	// BluetoothApi and WebViewActivity are keyed to PermissionCallbackEvent and PermissionEvent
	// instead.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.jssdk.ImageApi.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	// Keyed by a base view class; subclasses that register reach onLaunchpadUpdateEvent through
	// the superclass walk.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onLaunchpadUpdateEvent",
			com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent.class,
			ThreadMode.MAIN), }));
	// ScanLogonIdSucEvent and LogonSucByScanEvent appear only in this entry, both on the main
	// thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.scan.logon.PcLogonStepActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onScanLogonIdSucEvent",
						com.taltevo.android.scan.logon.ScanLogonIdSucEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onLogonSucByScanEvent",
						com.taltevo.android.scan.logon.LogonSucByScanEvent.class,
						ThreadMode.MAIN), }));
	// UpdateEvent is nested inside the subscriber itself; the class literal here needs it to stay
	// accessible from this package.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUpdate",
			com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.UpdateEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthAccFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	// PaymentNotifyEvent subscriber; CardRenewalActivity below lists the same handler.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// Identical to the MemberActivity entry: two onEvent overloads on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.SearchClubActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.RefreshClubMemberEvent.class),
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.FinishMemberEvent.class), }));
	// CheckBarcodeResultEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.support.qrcode.CaptureActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onCheckBarcodeResultEvent",
			com.taltevo.android.support.qrcode.CheckBarcodeResultEvent.class,
			ThreadMode.MAIN), }));
	// DeleteForumTopicEvent is also handled by SearchDetailsListActivity, both through onEvent on
	// the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.search.SearchCategoryListActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEvent",
			com.taltevo.android.forum.DeleteForumTopicEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.recharge.CardRenewalActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// Receives AuthChangedEvent, the same type BaseFragmentActivity handles, under the name
	// onLogonByTokenSuccess; a handler name need not resemble its event name.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.user.account.DataInitialFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onLogonByTokenSuccess",
			com.taltevo.android.events.user.AuthChangedEvent.class,
			ThreadMode.MAIN), }));
	// ShareEvent subscriber alongside PostDetailActivity and ActivityDetailActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.forum.activity.PostWebDetailActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onShareEvent",
			com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// UpdateConversationTitleEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.message.conversation.ui.ConversationActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onUpdateConversationTitleEvent",
			com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent.class,
			ThreadMode.MAIN), }));
	// Keyed to PermissionCallbackEvent, a different class from the PermissionGrantedEvent the
	// other jssdk APIs list.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.jssdk.BluetoothApi.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPermissionCallbackEvent",
			com.taltevo.android.browser.event.PermissionCallbackEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	// EnterpriseAuthFinishEvent subscriber in the same auth flow as the fragments above.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.user.account.view.AccountBlockListItemView.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onGetUserTreasureEvent",
			com.taltevo.android.user.account.GetUserTreasureEvent.class,
			ThreadMode.MAIN), }));
	// No thread mode, so getOAAssociatesTagStatus runs on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.associates.activity.OAAssociatesTagManageActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getOAAssociatesTagStatus",
			com.taltevo.android.oa.associates.event.OAAssociatesTagStatus.class), }));
	// Three onEvent overloads, all on the main thread, chosen by parameter type. LogonEvent here
	// is the same type several logon screens use.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.ClubTabFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.ClubLaunchpadShowEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.UpdateLoadingStateEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.events.user.LogonEvent.class,
						ThreadMode.MAIN), }));
	// GetBrandEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onGetBrandEvent",
			com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.address.AllAddressActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onSyncAddressCallbackEvent",
			com.taltevo.android.modual.address.SyncAddressCallbackEvent.class,
			ThreadMode.MAIN), }));
	// UpdateUserConfigEvent is shared with VankeSmartCardView. The handler name
	// onCardCollectiontEvent must match the declared method exactly as spelled in the string.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.card.SmartCardActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onUpdateUserConfigEvent",
						com.taltevo.android.card.event.UpdateUserConfigEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onCardCollectiontEvent",
						com.taltevo.android.card.event.CardCollectionEvent.class,
						ThreadMode.MAIN), }));
	// MessageLogUpdateEvent is nested in this fragment and must stay accessible from this package
	// for the index to compile.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.push.PushAndMessageDebugFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onMessageLogUpdateEvent",
			com.taltevo.android.push.PushAndMessageDebugFragment.MessageLogUpdateEvent.class,
			ThreadMode.MAIN), }));
	// Ten main-thread handlers, each for its own webview event type.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.ui.WebViewFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onPageStarted",
						com.taltevo.android.events.webview.PageStartedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onPageFinished",
						com.taltevo.android.events.webview.PageFinishedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onReceivedError",
						com.taltevo.android.events.webview.ReceivedErrorEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onJsCallbackEvent",
						com.taltevo.android.events.webview.JsCallbackEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onChooseFileResultEvent",
						com.taltevo.android.events.webview.WebViewChooseFileResultEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onVisitedHistoryUpdate",
						com.taltevo.android.events.webview.VisitedHistoryUpdateEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onProgressChanged",
						com.taltevo.android.events.webview.ProgressChangedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onNetworkBlocked",
						com.taltevo.android.events.webview.NetworkBlockedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onReceivedTitle",
						com.taltevo.android.events.webview.ReceivedTitleEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onOauthRedirectCancelEvent",
						com.taltevo.android.events.webview.OauthRedirectCancelEvent.class,
						ThreadMode.MAIN), }));
	// OARemindSortEvent is shared with OARemindMainActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onOARemindSortEvent",
			com.taltevo.android.oa.remind.event.OARemindSortEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.AppGuidanceActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onLogonEvent",
			com.taltevo.android.events.user.LogonEvent.class,
			ThreadMode.MAIN), }));
	// Handles EnterpriseAuthFinishEvent like the auth screens, plus AddAddressSucEvent, which
	// appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.address.AddAddressByTypeActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
						com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onAddAddressSucEvent",
						com.taltevo.android.modual.address.AddAddressSucEvent.class,
						ThreadMode.MAIN), }));
	// The vipparking OrderDetailActivity, separate from the resourcereservation class of the same
	// simple name further down.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.approval.activity.OAApprovalEditActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAttachmentUploadSuccess",
			com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// Same pair as PcDownloadStepActivity, so both step screens react when both are registered.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.scan.upload.PcUploadStepActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onSyncFileCompleteEvent",
						com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onScanUploadIdSucEvent",
						com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class,
						ThreadMode.MAIN), }));
	// PaymentNotifyEvent subscriber outside the order and card screens.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.bill.EnterPayAmountFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPaymentNotifyEvent",
			com.taltevo.android.pay.PaymentNotifyEvent.class,
			ThreadMode.MAIN), }));
	// Third jssdk API listening to PermissionGrantedEvent.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.jssdk.LocationApi.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	// The Address model class is the event type, so any Address posted on the bus is delivered to
	// onAddressEvent on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.activity.activity.AddActivityActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onAddressEvent",
			com.taltevo.android.modual.address.model.Address.class,
			ThreadMode.MAIN), }));
	// A rest response type used as an event, with no mode, so the handler runs on the posting
	// thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getListPunchStatusMembersResponse",
			com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse.class), }));
	// Last of the launchpad containers that share ConfigLaunchPadRefreshEvent.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent",
			com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onImageDeleteEvent",
			com.taltevo.android.gallery.event.DeleteImageEvent.class,
			ThreadMode.MAIN), }));
	// The string onDrawLayoutChildViewClick must match the declared method exactly; it differs
	// from the event name DrawerLayoutChildViewClickEvent, which is allowed.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.main.fragment.container.LaunchPadForWanZhiHuiFragment.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onDrawLayoutChildViewClick",
			com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent.class,
			ThreadMode.MAIN), }));
	// Shares GoOutPunchLogDTO with PunchOutFragment, on the main thread here too.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.punch.activity.PunchOutDetailActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("getGoOutPunchLogDTO",
			com.taltevo.rest.techpark.punch.GoOutPunchLogDTO.class,
			ThreadMode.MAIN), }));
	// Second subscriber to String.class; every posted String also lands in strEvent here, on the
	// posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("getMeetingReservationDetailDTO",
						com.taltevo.rest.meeting.MeetingReservationDetailDTO.class),
				new SubscriberMethodInfo("strEvent", String.class), }));
	// Three group events, each appearing only in this entry, all on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.message.conversation.Console.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onRevokedByGroupManagerEvent",
						com.taltevo.android.events.group.RevokedByGroupManagerEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onGroupChatDissolvedEvent",
						com.taltevo.android.events.group.GroupChatDissolvedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onAddByGroupManagerEvent",
						com.taltevo.android.events.group.AddByGroupManagerEvent.class,
						ThreadMode.MAIN), }));
	// Shares OARemindSortEvent with OARemindCategoryManagerActivity and
	// OARemindCategoryChangedEvent with OARemindCreateActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.remind.activity.OARemindMainActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onOARemindSortEvent",
						com.taltevo.android.oa.remind.event.OARemindSortEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onOARemindCategoryChangedEvent",
						com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEnterpriseAuthFinishEvent",
			com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent.class,
			ThreadMode.MAIN), }));
	// Four park handlers. MoreFragment lists three of the same, without ChangePlateNumberEvent, so
	// that event reaches only this fragment.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.ParkFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onRefreshVehicleEvent",
						com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onChangeParkingLotEvent",
						com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onChangePlateNumberEvent",
						com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onCarVerificationEvent",
						com.taltevo.android.vendor.modual.park.event.CarVerificationEvent.class,
						ThreadMode.MAIN), }));
	// Same two handlers as OAMinutesDetailActivity, both on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO",
						com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO.class),
				new SubscriberMethodInfo("getMinutesDeleteEvent",
						com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent.class), }));
	// EventSelectionData is a model class used as an event, handled on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.workflow.FireButtonActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEvent",
			com.taltevo.android.vendor.modual.workflow.model.EventSelectionData.class), }));
	// NewBroadcastEvent is shared with ClubDetailActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.BroadcastActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onNewBroadcastEvent",
			com.taltevo.android.events.group.NewBroadcastEvent.class,
			ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.search.SearchDetailsListActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEvent",
			com.taltevo.android.forum.DeleteForumTopicEvent.class,
			ThreadMode.MAIN), }));
	// Category and sub-category loads are separate event types with separate handlers.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.apply.BrandCategoryActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onCategoryLoadedEvent",
						com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onSubCategoryLoadedEvent",
						com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent.class,
						ThreadMode.MAIN), }));
	// WorkflowEvent runs on the main thread; getRefreshFlowCaseEvent has no mode and runs on the
	// posting thread, as in FlowCaseSimpleDetailActivity.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onWorkflowEvent",
						com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("getRefreshFlowCaseEvent",
						com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent.class), }));
	// Three onEvent overloads; FinishClubEvent and RefreshClubEvent run on the main thread, while
	// UpdateClubParamsEvent, with no mode, runs on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.MyClubActivity.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.FinishClubEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.RefreshClubEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.UpdateClubParamsEvent.class), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.user.account.BindPhoneActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onLogonEvent",
			com.taltevo.android.events.user.LogonEvent.class,
			ThreadMode.MAIN), }));
	// UpdateUserCacheEvent, UpdateSmartCardFuncEvent and UpdateUserConfigEvent on the main thread;
	// UpdateSmartCardFuncEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onUpdateUserCacheEvent",
						com.taltevo.android.user.UpdateUserCacheEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onUpdateSmartCardFuncEvent",
						com.taltevo.android.card.event.UpdateSmartCardFuncEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onUpdateUserConfigEvent",
						com.taltevo.android.card.event.UpdateUserConfigEvent.class,
						ThreadMode.MAIN), }));
	// ChoosenStaffData is a model class used as an event, handled on the posting thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.workflow.NextSectionHandllerActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onEvent",
			com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData.class), }));
	// Three of ParkFragment's four park events, with the same handler names.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.vendor.modual.park.MoreFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onRefreshVehicleEvent",
						com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onChangeParkingLotEvent",
						com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onCarVerificationEvent",
						com.taltevo.android.vendor.modual.park.event.CarVerificationEvent.class,
						ThreadMode.MAIN), }));
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.jssdk.ScanApi.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPermissionGrantedEvent",
			com.taltevo.android.browser.event.PermissionGrantedEvent.class,
			ThreadMode.MAIN), }));
	// CheckImageEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.gallery.ImageChooserGridActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onCheckImageEvent",
			com.taltevo.android.gallery.CheckImageEvent.class,
			ThreadMode.MAIN), }));
	// Receives only SyncFileCompleteEvent of the two upload events.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.scan.upload.FileUploadActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onSyncFileCompleteEvent",
			com.taltevo.android.scan.upload.SyncFileCompleteEvent.class,
			ThreadMode.MAIN), }));
	// PermissionEvent appears only here.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.browser.ui.WebViewActivity.class,
		true, new SubscriberMethodInfo[] { new SubscriberMethodInfo("onPermissionEvent",
			com.taltevo.android.browser.event.PermissionEvent.class,
			ThreadMode.MAIN), }));
	// Last entry: RefreshClubEvent through onEvent and NewPostEvent through onNewPostEvent, both
	// on the main thread.
	putIndex(new SimpleSubscriberInfo(
		com.taltevo.android.group.ClubFragment.class,
		true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("onEvent",
						com.taltevo.android.group.event.RefreshClubEvent.class,
						ThreadMode.MAIN),
				new SubscriberMethodInfo("onNewPostEvent",
						com.taltevo.android.events.forum.NewPostEvent.class,
						ThreadMode.MAIN), }));
}

	/**
	 * Stores one entry under the key returned by info.getSubscriberClass(). A second call with an equal key
	 * replaces the first entry without any error, so a subscriber class listed twice keeps only
	 * its last registration.
	 */
	private static void putIndex(SubscriberInfo info) {
		// The key is the class passed first to the SimpleSubscriberInfo constructor. Class does
		// not override equals, so two classes with the same name loaded by different class loaders
		// would be separate keys.
		SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
	}

	/**
	 * Returns the entry for exactly the class asked about; there is no superclass lookup in here,
	 * that walk is done by the bus, which calls this once per class as it moves up the hierarchy.
	 */
	@Override
	public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
		// A class with no entry gives null from the HashMap.
		SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
		// Null is passed back unchanged; for such a class the library finds handlers by reflection
		// instead.
		return info != null ? info : null;
	}
}
