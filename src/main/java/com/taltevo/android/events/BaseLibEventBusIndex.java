/*
 * Builds a lookup table that tells the greenrobot EventBus, for each subscriber class listed,
 * which methods receive which event types and on which thread, so that registering one of these
 * classes reads this table instead of scanning the class by reflection. A static initializer fills
 * the shared SUBSCRIBER_INDEX map once, when the class is loaded, by passing one
 * SimpleSubscriberInfo per class to putIndex. getSubscriberInfo then answers EventBus lookups from
 * that map. Each method entry pairs a method name string with its single parameter type and an
 * optional ThreadMode. Entries without a ThreadMode get EventBus's POSTING default and run on
 * whatever thread posted the event. An instance must be added to the bus through EventBus's
 * builder for any of this to be consulted.
 */
package com.taltevo.android.events;

import com.taltevo.android.ads.AdsCompletedEvent;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.event.PermissionCallbackEvent;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.browser.jssdk.BluetoothApi;
import com.taltevo.android.browser.jssdk.ImageApi;
import com.taltevo.android.browser.jssdk.LocationApi;
import com.taltevo.android.browser.jssdk.ScanApi;
import com.taltevo.android.browser.jssdk.SmartCardApi;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.events.activity.CloseActivityEvent;
import com.taltevo.android.events.activity.HideActivityBtnEvent;
import com.taltevo.android.events.conversation.UpdateConversationSettingEvent;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.events.group.AddByGroupManagerEvent;
import com.taltevo.android.events.group.GroupChatDissolvedEvent;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.events.group.RevokedByGroupManagerEvent;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.events.main.RefreshRongJiangComboEvent;
import com.taltevo.android.events.main.ShowRongJiangServeTipEvent;
import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.events.oa.UnReadEnterpriseNoticeUpdateEvent;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.events.webview.WebViewH5ConfigTitleEvent;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostDetailFragment;
import com.taltevo.android.forum.activity.PostWebFragment;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.forum.event.AddImageEvent;
import com.taltevo.android.forum.event.TopicImageCountEvent;
import com.taltevo.android.forum.fragment.ForumFragment;
import com.taltevo.android.forum.fragment.PostShotsFragment;
import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;
import com.taltevo.android.gallery.CheckImageEvent;
import com.taltevo.android.gallery.ImageChooserGridActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.group.AllClubFragment;
import com.taltevo.android.group.BroadcastActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.ClubFragment;
import com.taltevo.android.group.ClubSettingActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.MemberActivity;
import com.taltevo.android.group.MyClubActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.activity.event.ActivityDetailInputEvent;
import com.taltevo.android.modual.activity.event.ActivityModifyEvent;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.modual.activity.event.UpdatePostDTOEvent;
import com.taltevo.android.modual.activity.fragment.EvaluateFragment;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.address.AuthBuildingActivity;
import com.taltevo.android.modual.address.AuthChooseApartmentActivity;
import com.taltevo.android.modual.address.AuthChooseBuildingActivity;
import com.taltevo.android.modual.address.AuthChooseCommunityActivity;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.modual.bill.EnterPayAmountFragment;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.editor.MediaInputView;
import com.taltevo.android.modual.form.component.editor.MultiLineInputView;
import com.taltevo.android.modual.form.component.editor.NumberInputView;
import com.taltevo.android.modual.form.component.editor.SingleLineInputView;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.hotlines.HotlinesConversationActivity;
import com.taltevo.android.modual.hotlines.ListConversationsActivity;
import com.taltevo.android.modual.hotlines.event.ColseMsgFunctionEvent;
import com.taltevo.android.modual.hotlines.event.DeleteConversationItemEvent;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.fragment.DraftActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAAssociatesCaredEvent;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAAssociatesContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAEnterpriseNoticeContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.workbench.event.RefreshLaunchpadLayoutEvent;
import com.taltevo.android.modual.workbench.fragment.RemindFragment;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.modual.workbench.fragment.WorkbenchTaskMainFragment;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.approval.activity.OAApprovalEditActivity;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.oa.approval.fragment.ApprovalListFragment;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesTagManageActivity;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;
import com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.fragment.OAContactsFragment;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.oa.enterprisenotice.event.EnterpriseNoticeUpateReadEvent;
import com.taltevo.android.oa.goodsreceive.activity.GoodsSelectActivity;
import com.taltevo.android.oa.goodsreceive.fragment.CommonSelectFragment;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent;
import com.taltevo.android.oa.meeting.activity.OAMeetingAttendStatusEditActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.meeting.bean.MeetingAttendStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.fragment.OAMeetingAttendStatusEditFragment;
import com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment;
import com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment;
import com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment;
import com.taltevo.android.oa.punch.activity.PunchOutDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.oa.punch.fragment.PunchLogFragment;
import com.taltevo.android.oa.punch.fragment.PunchOutFragment;
import com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.oa.remind.event.CreateOrUpdateRemindEvent;
import com.taltevo.android.oa.remind.event.DeleteRemindEvent;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportMainActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportModelActivity;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportModelEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment;
import com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.scan.logon.LogonSucByScanEvent;
import com.taltevo.android.scan.logon.PcLogonStepActivity;
import com.taltevo.android.scan.logon.ScanLogonIdSucEvent;
import com.taltevo.android.scan.upload.FileUploadBaseActivity;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.scan.upload.PcUploadStepActivity;
import com.taltevo.android.scan.upload.ScanUploadIdSucEvent;
import com.taltevo.android.scan.upload.SyncFileCompleteEvent;
import com.taltevo.android.sdk.message.core.event.MessageLogUpdateEvent;
import com.taltevo.android.sdk.widget.ImageViewPicker;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.ClosePanelDialogEvent;
import com.taltevo.android.sdk.widget.panel.base.PanelBaseActivity;
import com.taltevo.android.sdk.widget.panel.base.PanelDialogCollapsedEvent;
import com.taltevo.android.sdk.widget.panel.base.PanelDialogExpandedEvent;
import com.taltevo.android.services.FindNearbyCommunityService;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.CheckBarcodeResultEvent;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.BindPhoneActivity;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.SignUpSuccessFragment;
import com.taltevo.android.user.account.view.AccountBlockListItemView;
import com.taltevo.android.user.account.view.AccountNickInfoView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.custom.innoplus.AccountForRuiAnFragment;
import com.taltevo.android.vendor.custom.wanzhihui.AccountForWanZhiHuiFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.AppGuidanceActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.SettingsAccountFragment;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.StandardCommunityLaunchpadFragment;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.event.CardCollectionEvent;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.vendor.modual.card.event.SmartCardCloseEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.BrandCategoryActivity;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment;
import com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRenewalActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity;
import com.taltevo.android.vendor.modual.park.vehicle.AddVehicleActivity;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleInfoActivity;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment;
import com.taltevo.android.vendor.modual.search.SearchCategoryListActivity;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.task.activity.SearchTaskActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.fragment.BaseTaskManageFragment;
import com.taltevo.android.vendor.modual.task.view.CreateTaskPicUploadView;
import com.taltevo.android.vendor.modual.workflow.FireButtonActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.NextSectionHandllerActivity;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements EventBus's SubscriberInfoIndex so that a bus built with this index can find
 * subscriber methods for the classes below without scanning them reflectively. Instances carry no
 * state of their own: every instance reads the same static map, so creating several instances, or
 * sharing one among buses, gives identical answers.
 */
public class BaseLibEventBusIndex implements SubscriberInfoIndex {
    /**
     * Maps a subscriber class to its description. Keys are exact Class objects, so a subclass is
     * not found under its parent's key, and a lookup for an absent class returns null. The map is
     * a plain HashMap filled by the static block below and also reachable through the public
     * putIndex.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before the first putIndex call in this block, because putIndex writes
        // straight into this field; moving this assignment below any putIndex would make that call
        // throw a NullPointerException while the class is being initialized.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The smart card screen handles four card events, all on ThreadMode.MAIN, so the handlers
        // may touch views; when the event is posted from the main thread EventBus calls the
        // handler directly inside post, otherwise it queues the call to the main looper. The true
        // argument is SimpleSubscriberInfo's superclass-check flag, and every entry in this block
        // passes true.
        putIndex(new SimpleSubscriberInfo(SmartCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserConfigEvent", UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCardCollectiontEvent", CardCollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScanSmartCardEvent", ScanSmartCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateSmartCardFuncEvent", UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
        }));

        // An entry with no ThreadMode uses the two-argument SubscriberMethodInfo constructor,
        // which means ThreadMode.POSTING with priority 0 and no stickiness: workReportModelEvent
        // runs on whichever thread posted the WorkReportModelEvent, so a post from a worker thread
        // runs this handler on that worker thread.
        putIndex(new SimpleSubscriberInfo(WorkReportModelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("workReportModelEvent", WorkReportModelEvent.class),
        }));

        // Four events from the main screen's combo and tip flow, all on the main thread. EventBus
        // resolves each entry with getDeclaredMethod on this exact class, using the name string
        // and the event class, so a handler that is renamed, retyped or moved up into a superclass
        // must be updated here or registering this fragment fails with an EventBusException.
        putIndex(new SimpleSubscriberInfo(StandardMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshMainCombo", RefreshMainComboEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshRongJiangCombo", RefreshRongJiangComboEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowRongJiangServeTip", ShowRongJiangServeTipEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowWorkBenchOpenAlert", ShowWorkBenchOpenAlertEvent.class, ThreadMode.MAIN),
        }));

        // Receives NewPostEvent on the main thread. NewPostEvent is listed for twelve classes in
        // this index, so one post reaches every registered instance of any of them; instances that
        // are not registered at that moment receive nothing and get no replay, since none of these
        // entries is sticky.
        putIndex(new SimpleSubscriberInfo(DraftActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // DraftUpdateEvent is listed only for this fragment. If nothing on the bus is subscribed
        // when it is posted, EventBus with default settings logs that and posts a
        // NoSubscriberEvent instead of failing.
        putIndex(new SimpleSubscriberInfo(PostAndActivityOfMineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDraftUpdateEvent", DraftUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers run on the main thread. OAWaterMarkText and OAContactAdminEvent are also
        // listed for OAContactsFragment under the same method names, so a single post reaches the
        // search screen and the contacts fragment when both are registered.
        putIndex(new SimpleSubscriberInfo(OAContactsSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWaterMarkText", OAWaterMarkText.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getOAContactAdminEvent", OAContactAdminEvent.class, ThreadMode.MAIN),
        }));

        // The handler names begin with a capital O exactly as written; EventBus matches method
        // names case-sensitively, so the string and the declaration must change together.
        // SingleLineInputView and MultiLineInputView list the same two form events under the same
        // two names.
        putIndex(new SimpleSubscriberInfo(NumberInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnFormLayoutFinishLoad", FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnAddSubFormLayoutEvent", AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        // This OrderConfirmActivity is the one imported from the vipparking package; the other
        // class with this simple name is written out in full further down, because one file cannot
        // import two classes of the same simple name. PaymentNotifyEvent is listed for thirteen
        // classes in this index, all on the main thread.
        putIndex(new SimpleSubscriberInfo(OrderConfirmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // UpdateUserCacheEvent is listed for four classes here. No entry sets a priority, so they
        // all share priority 0 and EventBus calls registered subscribers of one event type in the
        // order they registered.
        putIndex(new SimpleSubscriberInfo(AccountForWanZhiHuiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        // ScanSmartCardEvent reaches this screen on the main thread, as it does SmartCardActivity,
        // SmartCardBarCodeLandscapeActivity and one smart card view class further down.
        putIndex(new SimpleSubscriberInfo(SmartCardQrCodeLandscapeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScanSmartCardEvent", ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent is listed for ten classes in this index, each on the main thread, so one
        // post reaches every one of them that is registered at that moment, one after another on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(AuthBuildingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // StandardLaunchpadUpdateEvent is listed only here. Because lookups are by exact class, a
        // subclass of LaunchPadBaseView that registers would get this handler only when EventBus's
        // superclass walk reaches this key.
        putIndex(new SimpleSubscriberInfo(LaunchPadBaseView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLaunchpadUpdateEvent", StandardLaunchpadUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Same pair of form events and handler names as NumberInputView; both events go to every
        // registered instance of the three input views that list them.
        putIndex(new SimpleSubscriberInfo(SingleLineInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnFormLayoutFinishLoad", FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnAddSubFormLayoutEvent", AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        // Two of the four methods share the name onEvent and differ only by parameter type.
        // getDeclaredMethod takes both the name and the type, so each entry picks its own
        // overload; changing one overload's parameter type without updating its entry breaks
        // registration for the whole class.
        putIndex(new SimpleSubscriberInfo(ClubDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewBroadcastEvent", NewBroadcastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
        }));

        // updateSupervisorEvent runs on the posting thread. UpdateSupervisorEvent is listed for
        // five classes, all without a ThreadMode, so every registered handler runs synchronously
        // on the poster's thread before post returns.
        putIndex(new SimpleSubscriberInfo(TaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateSupervisorEvent", UpdateSupervisorEvent.class),
        }));

        // PaymentNotifyEvent on the main thread; when the event is posted from a worker thread,
        // EventBus queues the call to the main looper rather than running it inside post.
        putIndex(new SimpleSubscriberInfo(ActivityConfirmSignUpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // The name string is matched character for character against the declared method, so it
        // must be kept exactly as written whenever the handler is edited;
        // DeleteConversationItemEvent is listed only for this screen.
        putIndex(new SimpleSubscriberInfo(ListConversationsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteConversationevens", DeleteConversationItemEvent.class, ThreadMode.MAIN),
        }));

        // ConfigLaunchPadRefreshEvent is listed for five launchpad containers in this index, each
        // on the main thread: this one, the lucency navigator and standard community fragments,
        // the workbench fragment and one vendor launchpad fragment.
        putIndex(new SimpleSubscriberInfo(CommunityLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent", ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
        }));

        // One NewPostEvent handler on the main thread, the same name and mode as the other eleven
        // classes that list this event.
        putIndex(new SimpleSubscriberInfo(OfficialActivitesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // The handler's name is the same as its event class name. EventBus only needs a method
        // with this exact name and a single UpdateSelectEvent parameter declared in
        // CommonSelectFragment; it runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(CommonSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("UpdateSelectEvent", UpdateSelectEvent.class),
        }));

        // MeetingAttendStatusEvent is also listed for OAMeetingAttendStatusEditActivity under the
        // same name. Both run on the posting thread, so a post from a background thread reaches
        // these handlers on that background thread.
        putIndex(new SimpleSubscriberInfo(OAMeetingAttendStatusEditFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingAttendStatusEvent", MeetingAttendStatusEvent.class),
        }));

        // Like the authentication activities around it, this fragment takes AuthFinishEvent on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(AddAddressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // PermissionEvent is listed only for WebViewActivity, on the main thread; the browser API
        // classes further down listen for PermissionGrantedEvent or PermissionCallbackEvent
        // instead.
        putIndex(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPermissionEvent", PermissionEvent.class, ThreadMode.MAIN),
        }));

        // Third input view with the capital-O handler pair. Each of the three entries is resolved
        // against its own class's declared methods, so renaming a handler means editing the string
        // in every entry that names it.
        putIndex(new SimpleSubscriberInfo(MultiLineInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnFormLayoutFinishLoad", FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnAddSubFormLayoutEvent", AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        // MeetingRecordDetailInfoDTO, a REST type, serves directly as an event, so any posted
        // instance of it reaches this handler on the posting thread. OAMeetingDetailActivity and
        // OAMeetingMinutesFragment list the same DTO and MinutesDeleteEvent as well.
        putIndex(new SimpleSubscriberInfo(OAMinutesDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
            new SubscriberMethodInfo("getMinutesDeleteEvent", MinutesDeleteEvent.class),
        }));

        // This OrderDetailActivity is the imported one from the resourcereservation.activity
        // package; the vipparking class with the same simple name has its own fully qualified
        // entry and its own map key.
        putIndex(new SimpleSubscriberInfo(OrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Main-thread AuthFinishEvent receiver, one of the ten in this index.
        putIndex(new SimpleSubscriberInfo(AuthChooseCommunityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // BluetoothApi is the only class here that listens for PermissionCallbackEvent; its
        // handler runs on the main thread.
        putIndex(new SimpleSubscriberInfo(BluetoothApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPermissionCallbackEvent", PermissionCallbackEvent.class, ThreadMode.MAIN),
        }));

        // GetUserBadgeCounterEvent reaches this notice card view on the posting thread.
        // BaseNavigatorView takes the same event on the main thread, while the meeting and
        // associates card views also use the posting thread.
        putIndex(new SimpleSubscriberInfo(OAEnterpriseNoticeContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getGetUserBadgeCounterEvent", GetUserBadgeCounterEvent.class),
        }));

        // RefreshVehicleEvent is shared with ParkFragment, both on the main thread.
        putIndex(new SimpleSubscriberInfo(ParkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshVehicleEvent", RefreshVehicleEvent.class, ThreadMode.MAIN),
        }));

        // LogonEvent is listed for four classes: this screen, AppGuidanceActivity,
        // BindPhoneActivity and ClubTabFragment, whose handler is one of its onEvent overloads.
        // All four use the main thread.
        putIndex(new SimpleSubscriberInfo(LogonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // SelectCategoryEvent goes only to this fragment, on the main thread.
        putIndex(new SimpleSubscriberInfo(SubCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCategoryEvent", SelectCategoryEvent.class, ThreadMode.MAIN),
        }));

        // Only this screen takes WorkReportUnReadCountChangeEvent; the receiver list fragment
        // listens for a different type, WorkReportUpdateUnReadCountEvent.
        putIndex(new SimpleSubscriberInfo(WorkReportMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkReportUnReadCountChangedEvent", WorkReportUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        // Two scan-logon events, both on the main thread, and each is listed only for this class.
        putIndex(new SimpleSubscriberInfo(PcLogonStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScanLogonIdSucEvent", ScanLogonIdSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogonSucByScanEvent", LogonSucByScanEvent.class, ThreadMode.MAIN),
        }));

        // AppVersionCheckerEvent is handled here on the main thread; MainActivity lists the same
        // event and handler name, so one post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(SettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppVersionCheckerEvent", AppVersionCheckerEvent.class, ThreadMode.MAIN),
        }));

        // SmartCardCloseEvent goes only to the JS smart card API, on the main thread.
        putIndex(new SimpleSubscriberInfo(SmartCardApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSmartCardCloseEvent", SmartCardCloseEvent.class, ThreadMode.MAIN),
        }));

        // AttachmentUploadSuccessEvent is listed for three classes under the same name,
        // onAttachmentUploadSuccess: this edit screen, ApprovalActivity and
        // WorkReportWriteReportFragment, all on the main thread, so each registered one is called
        // for every such post.
        putIndex(new SimpleSubscriberInfo(OAApprovalEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAttachmentUploadSuccess", AttachmentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Two remind events on the main thread; OARemindSortEvent is shared with the category
        // manager screen and OARemindCategoryChangedEvent with the create screen.
        putIndex(new SimpleSubscriberInfo(OARemindMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOARemindSortEvent", OARemindSortEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOARemindCategoryChangedEvent", OARemindCategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent on the main thread, as for the other choosers in this flow.
        putIndex(new SimpleSubscriberInfo(AuthChooseEnterpriseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // DeleteImageEvent is listed for seven classes. Six handle it on the main thread as
        // onImageDeleteEvent, while PunchOutFragment uses getDeleteImageEvent on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(EditAttachments.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // Two handlers with different thread modes: the unread-count update runs on the main
        // thread, while getWorkReportListDataEvent runs on the posting thread.
        // WorkReportListDataEvent is shared with the reporter list fragment, also on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(WorkReportReciverListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkReportUpdateUnReadCountEvent", WorkReportUpdateUnReadCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWorkReportListDataEvent", WorkReportListDataEvent.class),
        }));

        // Launchpad container refreshed by ConfigLaunchPadRefreshEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(LucencyNavigatorLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent", ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
        }));

        // RefreshRecordsEvent reaches only this records screen, on the main thread.
        putIndex(new SimpleSubscriberInfo(ShowingsRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshRecordsEvent", RefreshRecordsEvent.class, ThreadMode.MAIN),
        }));

        // Payment and sign-up cancellation both run on the main thread. CancelSignUpEvent is also
        // listed for EnrollOfMineActivity and ActivityDetailActivity.
        putIndex(new SimpleSubscriberInfo(ActivityApplyDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancelSignUpEvent", CancelSignUpEvent.class, ThreadMode.MAIN),
        }));

        // MeetingReservationDetailDTO, a REST type, is an event here. It is listed for four
        // meeting classes, all on the posting thread, so every registered one is called inside
        // post on the poster's thread.
        putIndex(new SimpleSubscriberInfo(OAMeetingRoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
            new SubscriberMethodInfo("getMeetingRoomStatusEvent", MeetingRoomStatusEvent.class),
        }));

        // The sign-up success fragment also takes AuthFinishEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(SignUpSuccessFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // One of the twelve main-thread NewPostEvent receivers.
        putIndex(new SimpleSubscriberInfo(ActivitiesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // The handler uses the generic name onEvent, so its parameter type DeleteForumTopicEvent
        // is what identifies it; SearchCategoryListActivity has the same entry.
        putIndex(new SimpleSubscriberInfo(SearchDetailsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        // CreateTaskEvent runs on the posting thread for all five classes that list it: this
        // fragment, TaskDetailActivity, SearchTaskActivity, TaskManageActivity and
        // BaseTaskManageFragment.
        putIndex(new SimpleSubscriberInfo(WorkbenchTaskMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateTaskEvent", CreateTaskEvent.class),
        }));

        // Same DeleteForumTopicEvent entry as SearchDetailsListActivity, delivered on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(SearchCategoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        // Two onEvent overloads on the posting thread, told apart by parameter type.
        // SearchClubActivity lists the same pair of member events, so both screens respond to one
        // post when registered.
        putIndex(new SimpleSubscriberInfo(MemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshClubMemberEvent.class),
            new SubscriberMethodInfo("onEvent", FinishMemberEvent.class),
        }));

        // Main-thread DeleteImageEvent receiver. The class literal is checked when this file
        // compiles, but the method name string is checked only when the activity registers.
        putIndex(new SimpleSubscriberInfo(OAAssocaitesEditDynamicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // ListPunchStatusMembersResponse, a REST response type, is delivered directly as an event
        // on the posting thread; no other class here lists it.
        putIndex(new SimpleSubscriberInfo(PunchStatusMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getListPunchStatusMembersResponse", ListPunchStatusMembersResponse.class),
        }));

        // ScanApi, ImageApi and LocationApi each take PermissionGrantedEvent on the main thread,
        // so one grant event reaches every one of them that is registered at the time.
        putIndex(new SimpleSubscriberInfo(ScanApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        // GetUserTreasureEvent goes to this list item view and to AccountNickInfoView, both on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(AccountBlockListItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserTreasureEvent", GetUserTreasureEvent.class, ThreadMode.MAIN),
        }));

        // Main-thread counterpart of the badge counter handlers; the card content views receive
        // the same event on the posting thread.
        putIndex(new SimpleSubscriberInfo(BaseNavigatorView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserBadgeCounterEvent", GetUserBadgeCounterEvent.class, ThreadMode.MAIN),
        }));

        // Written with its full package name because OrderDetailActivity is already imported from
        // resourcereservation.activity; the map key here is the vipparking class, distinct from
        // the imported one.
        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // ClosePanelDialogEvent goes only to PanelBaseActivity; the panel dialog listens for the
        // collapse and expand events instead.
        putIndex(new SimpleSubscriberInfo(PanelBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnClosePanelDialogEvent", ClosePanelDialogEvent.class, ThreadMode.MAIN),
        }));

        // NewPostEvent receiver on the main thread.
        putIndex(new SimpleSubscriberInfo(PostShotsInCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Bulletin history fragment, another of the twelve main-thread NewPostEvent receivers.
        putIndex(new SimpleSubscriberInfo(BulletinHistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // CheckImageEvent is delivered only to the image chooser grid, on the main thread.
        putIndex(new SimpleSubscriberInfo(ImageChooserGridActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCheckImageEvent", CheckImageEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AuthChooseApartmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // Pairs with OAMeetingAttendStatusEditFragment: both handle MeetingAttendStatusEvent with
        // getMeetingAttendStatusEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(OAMeetingAttendStatusEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingAttendStatusEvent", MeetingAttendStatusEvent.class),
        }));

        // DrawerLayoutChildViewClickEvent is handled only by this vendor launchpad fragment, on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(LaunchPadForWanZhiHuiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDrawLayoutChildViewClick", DrawerLayoutChildViewClickEvent.class, ThreadMode.MAIN),
        }));

        // Named in full because the simple name OrderConfirmActivity is imported from the
        // vipparking package; this entry is the resourcereservation.activity class.
        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // PaymentNotifyEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(CardRenewalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Bulletin fragment, NewPostEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(BulletinFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Barcode landscape screen, ScanSmartCardEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(SmartCardBarCodeLandscapeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScanSmartCardEvent", ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        // Takes CancelSignUpEvent only; unlike the detail screens, it does not list
        // PaymentNotifyEvent.
        putIndex(new SimpleSubscriberInfo(EnrollOfMineActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCancelSignUpEvent", CancelSignUpEvent.class, ThreadMode.MAIN),
        }));

        // ShareEvent on the main thread is also listed for PostWebFragment and
        // ActivityDetailActivity. PollSucEvent is handled by an onEvent method and reaches only
        // this fragment.
        putIndex(new SimpleSubscriberInfo(PostDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PollSucEvent.class, ThreadMode.MAIN),
        }));

        // Main-thread attachment upload handler, with the same name as in the other two classes
        // that list this event.
        putIndex(new SimpleSubscriberInfo(ApprovalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAttachmentUploadSuccess", AttachmentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Both associate events run on the posting thread, and neither is listed for any other
        // class.
        putIndex(new SimpleSubscriberInfo(OAAssociatesMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getOAAssociatesMomentEvent", OAAssociatesMomentEvent.class),
            new SubscriberMethodInfo("getOAAssociateToDetailEvent", OAAssociateToDetailEvent.class),
        }));

        // ChoosenStaffData, a model class, serves as the event type, so any posted instance
        // reaches this onEvent handler on the posting thread.
        putIndex(new SimpleSubscriberInfo(NextSectionHandllerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChoosenStaffData.class),
        }));

        // LogonEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AppGuidanceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // PaymentNotifyEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(CardRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Attachment upload success on the main thread.
        putIndex(new SimpleSubscriberInfo(WorkReportWriteReportFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAttachmentUploadSuccess", AttachmentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The third event type is a nested class of PanelBaseActivity, referenced as
        // PanelBaseActivity.OnTopPanelFragmentCreatedEvent, and its handler name starts with a
        // capital O. All three handlers run on the main thread.
        putIndex(new SimpleSubscriberInfo(BasePanelDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPanelDialogCollapsedEvent", PanelDialogCollapsedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPanelDialogExpandedEvent", PanelDialogExpandedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnTopPanelFragmentCreatedEvent", PanelBaseActivity.OnTopPanelFragmentCreatedEvent.class, ThreadMode.MAIN),
        }));

        // PaymentNotifyEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(PaymentConfirmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Address, a model class, is the event type, so every posted Address reaches
        // onAddressEvent on the main thread; no other class in this index takes Address.
        putIndex(new SimpleSubscriberInfo(AddActivityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddressEvent", Address.class, ThreadMode.MAIN),
        }));

        // Six task events, each with its own handler and all on the posting thread, so each runs
        // synchronously inside the post call that delivers it. The name strings,
        // onTaskCommentSunEvent included, must match the declarations exactly.
        putIndex(new SimpleSubscriberInfo(TaskDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTaskCommentSunEvent", TaskCommentSucEvent.class),
            new SubscriberMethodInfo("onCreateTaskEvent", CreateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskEvent", UpdateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskStatusEvent", UpdateTaskStatusEvent.class),
            new SubscriberMethodInfo("onUpdateSubTaskStatusEvent", UpdateSubTaskStatusEvent.class),
            new SubscriberMethodInfo("onCloseTaskDetailActivityEvent", CloseTaskDetailActivityEvent.class),
        }));

        // EventSelectionData, a workflow model class, is the event type for this onEvent handler
        // on the posting thread.
        putIndex(new SimpleSubscriberInfo(FireButtonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventSelectionData.class),
        }));

        // AppVersionCheckerEvent is used without an import, so it must stay in this package,
        // com.taltevo.android.events. SettingsFragment relies on it the same way.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAdsCompletedEvent", AdsCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoffEvent", LogoffEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAppVersionCheckerEvent", AppVersionCheckerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEmptyIndexEvent", StandardMainFragment.EmptyIndexEvent.class, ThreadMode.MAIN),
        }));

        // UserPhoneChangedEvent goes to this fragment and to MyProfileEditorActivity, both on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(SettingsAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserPhoneChangedEvent", UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        // NewPostEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(PostShotsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Mixed thread modes: the deletion and write-report handlers run on the main thread, the
        // list data handler on the posting thread. WorkReportDetailActivity also lists
        // WorkReportWriteReportEvent, under a different method name.
        putIndex(new SimpleSubscriberInfo(WorkReportReporterListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkReportDelectedEvent", WorkReportDelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWorkReportWriteReportEvent", WorkReportWriteReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWorkReportListDataEvent", WorkReportListDataEvent.class),
        }));

        // WorkflowEvent runs on the main thread, while the refresh and supervisor handlers run on
        // the posting thread; FlowCaseSimpleDetailActivity lists the same refresh and supervisor
        // pair.
        putIndex(new SimpleSubscriberInfo(FlowCaseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkflowEvent", WorkflowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getRefreshFlowCaseEvent", RefreshFlowCaseEvent.class),
            new SubscriberMethodInfo("updateSupervisorEvent", UpdateSupervisorEvent.class),
        }));

        // Handles the barcode check result and AuthFinishEvent, both on the main thread.
        putIndex(new SimpleSubscriberInfo(CaptureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCheckBarcodeResultEvent", CheckBarcodeResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // RefreshVIPOrderEvent goes only to this fragment, on the main thread.
        putIndex(new SimpleSubscriberInfo(VIPReserveFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshVIPOrderEvent", RefreshVIPOrderEvent.class, ThreadMode.MAIN),
        }));

        // PaymentNotifyEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(EnterPayAmountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // AuthChangedEvent on the main thread. This key is a base activity, so a registering
        // subclass gets this handler when EventBus's superclass walk reaches it;
        // DataInitialFragment takes the same event as onLogonByTokenSuccess.
        putIndex(new SimpleSubscriberInfo(BaseFragmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthStatusChangedEvent", AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        // GoOutPunchLogDTO, a REST type, is an event on the main thread here and in
        // PunchOutFragment.
        putIndex(new SimpleSubscriberInfo(PunchOutDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getGoOutPunchLogDTO", GoOutPunchLogDTO.class, ThreadMode.MAIN),
        }));

        // OAAssociatesTagStatus on the posting thread, listed only here.
        putIndex(new SimpleSubscriberInfo(OAAssociatesTagManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getOAAssociatesTagStatus", OAAssociatesTagStatus.class),
        }));

        // ConfigLaunchPadRefreshEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(StandardCommunityLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent", ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
        }));

        // Console takes four group and conversation events, all on the main thread, and none of
        // them is listed for another class.
        putIndex(new SimpleSubscriberInfo(Console.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRevokedByGroupManagerEvent", RevokedByGroupManagerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGroupChatDissolvedEvent", GroupChatDissolvedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddByGroupManagerEvent", AddByGroupManagerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateConversationSettingEvent", UpdateConversationSettingEvent.class, ThreadMode.MAIN),
        }));

        // Three onEvent overloads told apart by parameter type. The first two run on the main
        // thread, and the UpdateClubParamsEvent one on the posting thread, the same mode
        // AllClubFragment uses for that event.
        putIndex(new SimpleSubscriberInfo(MyClubActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UpdateClubParamsEvent.class),
        }));

        // strEvent takes java.lang.String as its event type, so every String posted to the bus
        // reaches this handler on the posting thread. OAMyMeetingFragment lists String as well, so
        // both receive such posts when both are registered.
        putIndex(new SimpleSubscriberInfo(OAMeetingRoomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
            new SubscriberMethodInfo("strEvent", String.class),
        }));

        // File sync completion and upload id scan, both on the main thread; PcDownloadStepActivity
        // lists the same two events.
        putIndex(new SimpleSubscriberInfo(PcUploadStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScanUploadIdSucEvent", ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        // NewPostEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(InfoFlowFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Month and day punch status events on the main thread, each listed only here.
        putIndex(new SimpleSubscriberInfo(PunchLogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPunchMonthStatusEvent", PunchMonthStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPunchDayStatusEvent", PunchDayStatusEvent.class, ThreadMode.MAIN),
        }));

        // NewBroadcastEvent on the main thread; ClubDetailActivity lists it too.
        putIndex(new SimpleSubscriberInfo(BroadcastActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewBroadcastEvent", NewBroadcastEvent.class, ThreadMode.MAIN),
        }));

        // DeleteImageEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(ImageViewPicker.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // NewPostEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(FeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // PermissionGrantedEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(ImageApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        // Tip is a nested class of FindNearbyCommunityService used as the event type.
        // onNearbyCommunityTip runs on the main thread, so a Tip posted from any other thread is
        // queued to the main looper.
        putIndex(new SimpleSubscriberInfo(BaseLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNearbyCommunityTip", FindNearbyCommunityService.Tip.class, ThreadMode.MAIN),
        }));

        // ActivityDetailInputEvent goes only to this fragment, on the main thread.
        putIndex(new SimpleSubscriberInfo(EvaluateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onActivityDetailInputEvent", ActivityDetailInputEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AuthChooseBuildingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // DeleteImageEvent on the main thread; this input view does not list the two form layout
        // events used by the other three input views.
        putIndex(new SimpleSubscriberInfo(MediaInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // UserPhoneChangedEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(MyProfileEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserPhoneChangedEvent", UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        // Same WorkReportWriteReportEvent as the reporter list fragment, here under the name
        // onWorkReportWriteReport.
        putIndex(new SimpleSubscriberInfo(WorkReportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkReportWriteReport", WorkReportWriteReportEvent.class, ThreadMode.MAIN),
        }));

        // Three onEvent overloads, all on the main thread and selected by parameter type; one of
        // them receives LogonEvent.
        putIndex(new SimpleSubscriberInfo(ClubTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ClubLaunchpadShowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", UpdateLoadingStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // RefreshClubEvent via onEvent and NewPostEvent via onNewPostEvent, both on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(ClubFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // ApprovalUnReadCountChangeEvent on the main thread, shared with ApprovalMainActivity.
        putIndex(new SimpleSubscriberInfo(MyApprovalTaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApprovalUnReadCountChangedEvent", ApprovalUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        // Badge counter on the posting thread.
        putIndex(new SimpleSubscriberInfo(OAMeetingContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getGetUserBadgeCounterEvent", GetUserBadgeCounterEvent.class),
        }));

        // PaymentNotifyEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(TempCardRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // RecordUpdateEvent only here, on the main thread.
        putIndex(new SimpleSubscriberInfo(OrderRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecordUpdateEvent", RecordUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Six task handlers on the posting thread, including SearchTaskSuccessEvent, which only
        // this screen lists; the first five match BaseTaskManageFragment's entry name for name.
        putIndex(new SimpleSubscriberInfo(SearchTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateTaskEvent", CreateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskEvent", UpdateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskStatusEvent", UpdateTaskStatusEvent.class),
            new SubscriberMethodInfo("onUpdateWorkflowEvent", UpdateWorkflowEvent.class),
            new SubscriberMethodInfo("updateSupervisorEvent", UpdateSupervisorEvent.class),
            new SubscriberMethodInfo("onSearchTaskSuccessEvent", SearchTaskSuccessEvent.class),
        }));

        // TopicImageCountEvent only here, on the main thread.
        putIndex(new SimpleSubscriberInfo(NewTopicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageUpdateCon", TopicImageCountEvent.class, ThreadMode.MAIN),
        }));

        // Same member event pair as MemberActivity, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(SearchClubActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshClubMemberEvent.class),
            new SubscriberMethodInfo("onEvent", FinishMemberEvent.class),
        }));

        // OAAssociatesCaredEvent is taken by getOAAssociatesCardEvent on the posting thread; the
        // method name and the event class name are spelled differently, and the string must follow
        // the method.
        putIndex(new SimpleSubscriberInfo(OAAssociatesContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getOAAssociatesCardEvent", OAAssociatesCaredEvent.class),
            new SubscriberMethodInfo("getGetUserBadgeCounterEvent", GetUserBadgeCounterEvent.class),
        }));

        // Three contact events on the main thread. The admin and watermark events are shared with
        // OAContactsSearchActivity, while the data-set-changed event is listed only here.
        putIndex(new SimpleSubscriberInfo(OAContactsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getOAContactAdminEvent", OAContactAdminEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWaterMarkText", OAWaterMarkText.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getOAContactNotifyDataSetChangedEvent", OAContactNotifyDataSetChangedEvent.class, ThreadMode.MAIN),
        }));

        // Treasure and user cache events, both on the main thread.
        putIndex(new SimpleSubscriberInfo(AccountNickInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserTreasureEvent", GetUserTreasureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        // ProgressCallBackEvent only here, on the main thread. Its key is a base activity, so
        // registering subclasses reach it through the superclass walk.
        putIndex(new SimpleSubscriberInfo(EnterpriseSettledBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProgressCallBackEvent", ProgressCallBackEvent.class, ThreadMode.MAIN),
        }));

        // ShareEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(PostWebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
        }));

        // ApprovalListChangedEvent on the posting thread, listed only here.
        putIndex(new SimpleSubscriberInfo(ApprovalListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getApprovalListChangedEvent", ApprovalListChangedEvent.class),
        }));

        // UpdateConversationTitleEvent only here, on the main thread.
        putIndex(new SimpleSubscriberInfo(ConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateConversationTitleEvent", UpdateConversationTitleEvent.class, ThreadMode.MAIN),
        }));

        // AttestationStatusEvent on the main thread, shared with VehicleInfoActivity.
        putIndex(new SimpleSubscriberInfo(VehicleManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAttestationStatus", AttestationStatusEvent.class, ThreadMode.MAIN),
        }));

        // The event is TaskTodoContentView's own nested UpdateEvent class, so only posts of that
        // type reach onUpdate, on the main thread.
        putIndex(new SimpleSubscriberInfo(TaskTodoContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdate", TaskTodoContentView.UpdateEvent.class, ThreadMode.MAIN),
        }));

        // DeleteImageEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(CreateTaskPicUploadView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // PermissionGrantedEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(LocationApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        // Category and subcategory load events, both on the main thread and listed only here.
        putIndex(new SimpleSubscriberInfo(BrandCategoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCategoryLoadedEvent", CategoryLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSubCategoryLoadedEvent", SubCategoryLoadedEvent.class, ThreadMode.MAIN),
        }));

        // Four handlers: flow case finish and payment on the main thread, refresh and supervisor
        // on the posting thread.
        putIndex(new SimpleSubscriberInfo(FlowCaseSimpleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinishFlowCaseEvent", FinishFlowCaseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getRefreshFlowCaseEvent", RefreshFlowCaseEvent.class),
            new SubscriberMethodInfo("updateSupervisorEvent", UpdateSupervisorEvent.class),
        }));

        // GetBrandEvent on the main thread; AddVehicleActivity and VehicleInfoActivity list it
        // too.
        putIndex(new SimpleSubscriberInfo(ApplyCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBrandEvent", GetBrandEvent.class, ThreadMode.MAIN),
        }));

        // Four park events on the main thread; RefreshVehicleEvent is shared with ParkActivity.
        putIndex(new SimpleSubscriberInfo(ParkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshVehicleEvent", RefreshVehicleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeParkingLotEvent", ChangeParkingLotEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangePlateNumberEvent", ChangePlateNumberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCarVerificationEvent", CarVerificationEvent.class, ThreadMode.MAIN),
        }));

        // Four meeting events on the posting thread; the reservation and record DTOs are REST
        // types delivered as events.
        putIndex(new SimpleSubscriberInfo(OAMeetingDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
            new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
            new SubscriberMethodInfo("getMinutesDeleteEvent", MinutesDeleteEvent.class),
            new SubscriberMethodInfo("getMeetingStatusEvent", MeetingStatusEvent.class),
        }));

        // OARemindSortEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(OARemindCategoryManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOARemindSortEvent", OARemindSortEvent.class, ThreadMode.MAIN),
        }));

        // FormInputUpdateEvent on the main thread, listed only here.
        putIndex(new SimpleSubscriberInfo(FormLayoutController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFormInputUpdateEvent", FormInputUpdateEvent.class, ThreadMode.MAIN),
        }));

        // SyncFileCompleteEvent on the main thread; PcUploadStepActivity and
        // PcDownloadStepActivity have their own entries listing the same event.
        putIndex(new SimpleSubscriberInfo(FileUploadBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
        }));

        // Four events on the main thread. This view shares the card events with SmartCardActivity
        // and UpdateUserCacheEvent with the account fragments and views.
        putIndex(new SimpleSubscriberInfo(VankeSmartCardView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateSmartCardFuncEvent", UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserConfigEvent", UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScanSmartCardEvent", ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        // MessageLogUpdateEvent on the main thread, listed only here.
        putIndex(new SimpleSubscriberInfo(PushAndMessageDebugFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageLogUpdateEvent", MessageLogUpdateEvent.class, ThreadMode.MAIN),
        }));

        // FinishClubEvent via onEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(ClubSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
        }));

        // GoOutPunchLogDTO on the main thread and DeleteImageEvent on the posting thread; this is
        // the one DeleteImageEvent handler in the index not named onImageDeleteEvent.
        putIndex(new SimpleSubscriberInfo(PunchOutFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getGoOutPunchLogDTO", GoOutPunchLogDTO.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getDeleteImageEvent", DeleteImageEvent.class),
        }));

        // Eleven web view events, all on the main thread, each handled by its own method. A post
        // of one type calls only its matching method, so, for example, a PageStartedEvent reaches
        // onPageStarted and nothing else here.
        putIndex(new SimpleSubscriberInfo(WebViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWebviewConfigTitleEvent", WebViewH5ConfigTitleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPageStarted", PageStartedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPageFinished", PageFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceivedError", ReceivedErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJsCallbackEvent", JsCallbackEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChooseFileResultEvent", WebViewChooseFileResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVisitedHistoryUpdate", VisitedHistoryUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgressChanged", ProgressChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetworkBlocked", NetworkBlockedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceivedTitle", ReceivedTitleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOauthRedirectCancelEvent", OauthRedirectCancelEvent.class, ThreadMode.MAIN),
        }));

        // AuthChangedEvent on the main thread under the name onLogonByTokenSuccess;
        // BaseFragmentActivity takes the same event as onAuthStatusChangedEvent.
        putIndex(new SimpleSubscriberInfo(DataInitialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogonByTokenSuccess", AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        // Image delete and add events on the main thread; AddImageEvent is listed only here.
        putIndex(new SimpleSubscriberInfo(EditNewImage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageAddEvent", AddImageEvent.class, ThreadMode.MAIN),
        }));

        // CreateTaskEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(TaskManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateTaskEvent", CreateTaskEvent.class),
        }));

        // Remind create-or-update and delete events, both on the main thread.
        putIndex(new SimpleSubscriberInfo(RemindFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateOrUpdateRemindEvent", CreateOrUpdateRemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteRemindEvent", DeleteRemindEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AuthCompanyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // Minutes record DTO and deletion on the posting thread, with the same names as in
        // OAMinutesDetailActivity.
        putIndex(new SimpleSubscriberInfo(OAMeetingMinutesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
            new SubscriberMethodInfo("getMinutesDeleteEvent", MinutesDeleteEvent.class),
        }));

        // Approval unread count on the main thread.
        putIndex(new SimpleSubscriberInfo(ApprovalMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApprovalUnReadCountChangedEvent", ApprovalUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        // LogonEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(BindPhoneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // AuthFinishEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(JoinOrganizationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthFinishEvent", AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // The method name string CommonSelectDto is the same as its event type's class name; the
        // handler takes CommonSelectDto on the posting thread.
        putIndex(new SimpleSubscriberInfo(GoodsSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("CommonSelectDto", CommonSelectDto.class),
        }));

        // Same two events as PcUploadStepActivity, both on the main thread.
        putIndex(new SimpleSubscriberInfo(PcDownloadStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScanUploadIdSucEvent", ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        // GetBrandEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AddVehicleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBrandEvent", GetBrandEvent.class, ThreadMode.MAIN),
        }));

        // OARemindCategoryChangedEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(OARemindCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOARemindCategoryChangedEvent", OARemindCategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        // EnterpriseNoticeUpateReadEvent on the posting thread, handled by getUpdateReadEvent.
        putIndex(new SimpleSubscriberInfo(EnterpriseNoticeMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getUpdateReadEvent", EnterpriseNoticeUpateReadEvent.class),
        }));

        // The refresh event plus BannerEvent, handled by onConfigBannerThemeColor, both on the
        // main thread; BannerEvent is listed only here.
        putIndex(new SimpleSubscriberInfo(LaunchPadForGangWanOneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent", ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConfigBannerThemeColor", BannerEvent.class, ThreadMode.MAIN),
        }));

        // RefreshClubEvent and UpdateClubParamsEvent via onEvent overloads on the posting thread,
        // unlike the main-thread RefreshClubEvent handlers in the other club classes.
        putIndex(new SimpleSubscriberInfo(AllClubFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RefreshClubEvent.class),
            new SubscriberMethodInfo("onEvent", UpdateClubParamsEvent.class),
        }));

        // UpdateUserCacheEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(AccountForRuiAnFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        // ColseMsgFunctionEvent on the main thread, listed only here.
        putIndex(new SimpleSubscriberInfo(HotlinesConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onColseMsgFunctionEvent", ColseMsgFunctionEvent.class, ThreadMode.MAIN),
        }));

        // Three launchpad events on the main thread; the unread notice and layout refresh events
        // are listed only here.
        putIndex(new SimpleSubscriberInfo(WorkbenchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigLaunchPadRefreshEvent", ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnReadEnterpriseNoticeUpdateEvent", UnReadEnterpriseNoticeUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshLaunchpadLayoutEvent", RefreshLaunchpadLayoutEvent.class, ThreadMode.MAIN),
        }));

        // Five task events on the posting thread. As the key is a base fragment, a registering
        // subclass gets these through EventBus's superclass walk.
        putIndex(new SimpleSubscriberInfo(BaseTaskManageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateTaskEvent", CreateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskEvent", UpdateTaskEvent.class),
            new SubscriberMethodInfo("onUpdateTaskStatusEvent", UpdateTaskStatusEvent.class),
            new SubscriberMethodInfo("onUpdateWorkflowEvent", UpdateWorkflowEvent.class),
            new SubscriberMethodInfo("updateSupervisorEvent", UpdateSupervisorEvent.class),
        }));

        // Ten handlers, all on the main thread, each bound to a different event type, so a post of
        // any one type calls only its matching method.
        putIndex(new SimpleSubscriberInfo(ActivityDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateCommentCountEvent", UpdateCommentCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPageCloseEvent", CloseActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHideBtnEvent", HideActivityBtnEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateActivityDetailFloatingActionButtonEvent", UpdateActivityDetailFloatingActionButtonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancelSignUpEvent", CancelSignUpEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityModify", ActivityModifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateActivityDTOEvent", UpdateActivityDTOEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdatePostDTOEvent", UpdatePostDTOEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
        }));

        // Reservation DTO, String and meeting status events on the posting thread; because of the
        // String entry, any posted String reaches strEvent.
        putIndex(new SimpleSubscriberInfo(OAMyMeetingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
            new SubscriberMethodInfo("strEvent", String.class),
            new SubscriberMethodInfo("getMeetingStatusEvent", MeetingStatusEvent.class),
        }));

        // NewPostEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(ForumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Brand and attestation events, both on the main thread.
        putIndex(new SimpleSubscriberInfo(VehicleInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBrandEvent", GetBrandEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAttestationStatus", AttestationStatusEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores one subscriber description under the class returned by its getSubscriberClass.
     * HashMap.put replaces any earlier entry for the same class, so a second call for a class
     * drops the first description's methods instead of merging them. Being public and static, it
     * can also be called after class initialization.
     */
    public static void putIndex(SubscriberInfo info) {
        // A null info throws NullPointerException at the getSubscriberClass call, before the map
        // is touched.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus's method finder for a subscriber class and for each superclass it walks
     * to. A null answer makes EventBus ask its other indexes and then fall back to reflection for
     * that one class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup; no superclass or interface matching happens here, and that is left
        // to EventBus's own walk.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map's answer, so the result is the stored description, or null
        // for a class never passed to putIndex.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
