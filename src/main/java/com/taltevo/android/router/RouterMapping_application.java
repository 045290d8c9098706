/*
 * Builds the application's route table: one static map() call pairs each path string with either a
 * target class or an anonymous MethodInvoker, plus an ExtraTypes object. An invoker's
 * invoke(Context, Bundle) passes both arguments unchanged to one static method, most often on
 * RouterByAction or a screen class's actionActivity. Each ExtraTypes receives arrays of extra
 * names, made by splitting a comma-separated string, through setIntExtra, setLongExtra,
 * setBooleanExtra or setByteExtra. Several paths share one ExtraTypes instance and target as
 * aliases, and some path strings are registered twice with different targets.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;

/**
 * Has no fields and no instances of its own. It exists only to carry the static map() method, and
 * being final it cannot be subclassed.
 */
public final class RouterMapping_application {
	/**
	 * Runs every registration in a single top-to-bottom pass and keeps no flag, so each call
	 * repeats all Router.map calls. Ten path strings are passed here twice with different targets:
	 * browser/i, group/index, activity/index, post/index, container/index, service-alliance/index,
	 * resource-reservation/list, resource-reservation/index, resource-reservation/detail and
	 * vehicle-release/index. The order of the calls is therefore the order in which Router
	 * receives them.
	 */
	public static final void map() {
		/* internal/ads/preload */
		ExtraTypes extraTypes = new ExtraTypes();
		// Every ExtraTypes built in this method gets setTransfer(null) first. For the preload
		// route it gets nothing else, so its int, long, boolean and byte lists are never set here.
		extraTypes.setTransfer(null);
		// Passing null as the class and an invoker as the third argument sends this path to code
		// rather than to a class. The invoker hands the caller's Context and Bundle straight to
		// AdsPreloadService.preload and returns nothing.
		Router.map("internal/ads/preload", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						AdsPreloadService.preload(context, bundle);
					}
				}, extraTypes); 
		
		/* internal/ads/poster */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// split(",") on a string with no comma yields a one-element array, so "timeout" becomes
		// {"timeout"}. Later, "organizationId,appId" yields {"organizationId", "appId"} in the
		// order written.
		extraTypes.setIntExtra("timeout".split(","));
		extraTypes.setBooleanExtra("supportSkip".split(","));
		// Each name in this block goes to exactly one typed list: timeout to int, supportSkip to
		// boolean and action to byte.
		extraTypes.setByteExtra("action".split(","));
		
		// The plain path and its /default form receive the same ExtraTypes object and the same
		// PosterAdsActivity class. The two entries differ only in the path string.
		Router.map("internal/ads/poster", PosterAdsActivity.class, null, extraTypes);
		Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, extraTypes);
		
		/* internal/ads/video */
		extraTypes = new ExtraTypes();
		// The video block rebuilds an ExtraTypes whose three key lists match the poster block
		// exactly, so the two ad kinds hold separate but identical objects.
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("timeout".split(","));
		extraTypes.setBooleanExtra("supportSkip".split(","));
		extraTypes.setByteExtra("action".split(","));
		
		Router.map("internal/ads/video", VideoAdsActivity.class, null, extraTypes);
		Router.map("internal/ads/video/default", VideoAdsActivity.class, null, extraTypes);
		
		/* internal/activity/fragmentlaunch */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// FragmentLaunch is registered as a class target, and its ExtraTypes names no typed
		// extras.
		Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, extraTypes);
		
		/* browser/i */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// For this invoker form of browser/i, declareFlag is a byte. The class form of browser/i
		// registered a little further down lists declareFlag again and also adds
		// key_is_top_padding.
		extraTypes.setByteExtra("declareFlag".split(","));
		
		// This is the first of two registrations for browser/i. This one sends the Context and
		// Bundle to UrlHandler.redirect, while the later one names WebViewFragment, and each has
		// its own ExtraTypes.
		Router.map("browser/i", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						UrlHandler.redirect(context, bundle);
					}
				}, extraTypes); 
		
		/* browser/e */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// browser/e calls UrlHandler.open rather than redirect, and names no typed extras.
		Router.map("browser/e", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						UrlHandler.open(context, bundle);
					}
				}, extraTypes); 
		
		/* browser/i */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setBooleanExtra("key_is_top_padding".split(","));
		extraTypes.setByteExtra("declareFlag".split(","));
		
		// This is the second browser/i entry: a class target with key_is_top_padding as a boolean
		// and declareFlag as a byte. Whether this entry or the invoker above is used is decided
		// inside Router.map.
		Router.map("browser/i", WebViewFragment.class, null, extraTypes);
		
		/* enterprise/member-apply */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// Application-handling routes for fragments go through an invoker that calls a static
		// method on the fragment class. All such fragment invokers in this method call
		// actionActivity, except FileManagerViewerFragment, which uses launcherFragment.
		Router.map("enterprise/member-apply", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* enterprise/contact */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// organizationId and appId both go to the long list, in that order.
		extraTypes.setLongExtra("organizationId,appId".split(","));
		
		Router.map("enterprise/contact", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						EnterpriseContactsView.actionActivity(context, bundle);
					}
				}, extraTypes); 
		// enterprise-contact/index is an alias of enterprise/contact. It has a second invoker with
		// the same EnterpriseContactsView.actionActivity target and receives the very same
		// ExtraTypes object.
		Router.map("enterprise-contact/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						EnterpriseContactsView.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* action/none */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// From here to the family/member-apply block, every invoker body is one call to a
		// RouterByAction static method, with Context and Bundle passed through unchanged.
		Router.map("action/none", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionNone(context, bundle);
					}
				}, extraTypes); 
		
		/* action/un-support */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("action/un-support", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionUnsupport(context, bundle);
					}
				}, extraTypes); 
		
		/* launcher/navigation */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// launcher/navigation, like action/none and action/un-support above, names no typed
		// extras.
		Router.map("launcher/navigation", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionNavigation(context, bundle);
					}
				}, extraTypes); 
		
		/* user/d */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// userId is the only typed extra for user/d, and it is a long.
		extraTypes.setLongExtra("userId".split(","));
		
		Router.map("user/d", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionUserDetail(context, bundle);
					}
				}, extraTypes); 
		
		/* family/d */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// family/d types familyId and inviterId as long. group/d below repeats inviterId and adds
		// its own id and a byte flag.
		extraTypes.setLongExtra("familyId,inviterId".split(","));
		
		Router.map("family/d", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionFamilyDetails(context, bundle);
					}
				}, extraTypes); 
		
		/* group/d */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("groupId,inviterId".split(","));
		// privateFlag is a byte for group/d, while group/list further down passes the same name to
		// setIntExtra. The typed lists are set separately for each route.
		extraTypes.setByteExtra("privateFlag".split(","));
		
		Router.map("group/d", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionGroupDetails(context, bundle);
					}
				}, extraTypes); 
		
		/* action/download */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// action/download names no typed extras.
		Router.map("action/download", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionDownloadApp(context, bundle);
					}
				}, extraTypes); 
		
		/* activity/check-in */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// forumId, topicId and activityId form the same long list later used by the shared
		// activity/d and activity/detail object.
		extraTypes.setLongExtra("forumId,topicId,activityId".split(","));
		
		Router.map("activity/check-in", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionActivityCheckIn(context, bundle);
					}
				}, extraTypes); 
		
		/* message/open-session */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The two channel ids and senderUid are longs. message/notice-list further down lists the
		// same three names on its own object.
		extraTypes.setLongExtra("dstChannelId,srcChannelId,senderUid".split(","));
		
		Router.map("message/open-session", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOpenSession(context, bundle);
					}
				}, extraTypes); 
		
		/* message/send */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// message/send types only dstChannelId, as a long.
		extraTypes.setLongExtra("dstChannelId".split(","));
		
		Router.map("message/send", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionSendMessage(context, bundle);
					}
				}, extraTypes); 
		
		/* post/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("forumEntryId".split(","));
		// This invoker form of post/index types indexFlag as a boolean. The later InfoFlowFragment
		// form of post/index uses key_index as its boolean instead.
		extraTypes.setBooleanExtra("indexFlag".split(","));
		
		Router.map("post/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionPostIndex(context, bundle);
					}
				}, extraTypes); 
		
		/* post/list-by-category */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// Seven names become seven long extras, excludeCategories included, and split keeps them
		// in the order written.
		extraTypes.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
		
		Router.map("post/list-by-category", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionPostByCategory(context, bundle);
					}
				}, extraTypes); 
		
		/* action/dial */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// action/dial and action/launch-intent pass no names to any typed list.
		Router.map("action/dial", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionPhoneCall(context, bundle);
					}
				}, extraTypes); 
		
		/* action/launch-intent */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("action/launch-intent", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionLaunchIntent(context, bundle);
					}
				}, extraTypes); 
		
		/* service-alliance/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// type and parentId are both long here. The later NewServiceAllianceFragment form of
		// service-alliance/index repeats them and adds key_index as a boolean.
		extraTypes.setLongExtra("type,parentId".split(","));
		
		Router.map("service-alliance/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionServiceAllianceIndex(context, bundle);
					}
				}, extraTypes); 
		
		/* service-alliance/main */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// service-alliance/main reaches a different RouterByAction method from
		// service-alliance/index and names no typed extras.
		Router.map("service-alliance/main", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionServiceAlliance(context, bundle);
					}
				}, extraTypes); 
		
		/* group/list */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// privateFlag is an int here, unlike the byte used for group/d.
		extraTypes.setIntExtra("privateFlag".split(","));
		
		Router.map("group/list", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionGroups(context, bundle);
					}
				}, extraTypes); 
		
		/* group/list-all-public */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// group/list-all-public names no typed extras.
		Router.map("group/list-all-public", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionListPublicGroups(context, bundle);
					}
				}, extraTypes); 
		
		/* access-control/main/old */
		/* access-control/index/old */
		ExtraTypes accessIndexControlMain = new ExtraTypes();
		accessIndexControlMain.setTransfer(null);
		// Six capability names all go to the int list; split yields six entries.
		accessIndexControlMain.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange".split(","));
		// Both older access-control paths share this instance and the same invoker target; "access-control/main"
		// and "access-control/index" open the door-access module's home (RouterMapping).
		Router.map("access-control/main/old", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAccessControl(context, bundle);
					}
				}, accessIndexControlMain);
		Router.map("access-control/index/old", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAccessControl(context, bundle);
					}
				}, accessIndexControlMain);
		
		/* access-control/parkbus */
		/* community-bus/index */
		ExtraTypes accessIndexControlParkbus = new ExtraTypes();
		// This object names no typed extras. It is shared by access-control/parkbus and
		// community-bus/index, which both call RouterByAction.actionAParkbus.
		accessIndexControlParkbus.setTransfer(null);
		Router.map("access-control/parkbus", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAParkbus(context, bundle);
					}
				}, accessIndexControlParkbus);
		Router.map("community-bus/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAParkbus(context, bundle);
					}
				}, accessIndexControlParkbus);
		
		/* access-control2/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// access-control2/index calls a different RouterByAction method from the older
		// access-control paths and names no typed extras.
		Router.map("access-control2/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionRemoteOpenDoor(context, bundle);
					}
				}, extraTypes); 
		
		/* face-recognition/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// face-recognition/index and face-recognition/home call two different RouterByAction
		// methods, actionFacephoto and actionShotFacePhoto, and neither names typed extras.
		Router.map("face-recognition/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionFacephoto(context, bundle);
					}
				}, extraTypes); 
		
		/* face-recognition/home */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("face-recognition/home", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionShotFacePhoto(context, bundle);
					}
				}, extraTypes); 
		
		/* activity/list-nearby */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// scope is an int and categoryId a long here. activity/list-by-tags further down files
		// scope under byte instead.
		extraTypes.setIntExtra("scope".split(","));
		extraTypes.setLongExtra("categoryId".split(","));
		
		Router.map("activity/list-nearby", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionActivities(context, bundle);
					}
				}, extraTypes); 
		
		/* activity/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// These five display names are ints for this invoker form of activity/index. The
		// ActivitiesScrollableTabFragment form registered later repeats the same int and long
		// lists on a separate object.
		extraTypes.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		extraTypes.setLongExtra("categoryId".split(","));
		
		Router.map("activity/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionActivityIndex(context, bundle);
					}
				}, extraTypes); 
		
		/* browser/nar */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// browser/nar names no typed extras and calls RouterByAction.actionOfflineWebApp.
		Router.map("browser/nar", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOfflineWebApp(context, bundle);
					}
				}, extraTypes); 
		
		/* resource-reservation/list */
		/* resource-reservation/index */
		ExtraTypes resourceRentalList = new ExtraTypes();
		resourceRentalList.setTransfer(null);
		// In this invoker form of the reservation list, communityId is a long and invoiceEntryFlag
		// a byte. The ResourceTransferPageFragment form registered later for the same two paths
		// lists neither name.
		resourceRentalList.setLongExtra("appId,resourceTypeId,communityId".split(","));
		resourceRentalList.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
		// resource-reservation/list and resource-reservation/index share this object and the same
		// actionResourceReservation target.
		Router.map("resource-reservation/list", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionResourceReservation(context, bundle);
					}
				}, resourceRentalList);
		Router.map("resource-reservation/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionResourceReservation(context, bundle);
					}
				}, resourceRentalList);
		
		/* activity/list-official */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// activity/list-official types only categoryId, as a long.
		extraTypes.setLongExtra("categoryId".split(","));
		
		Router.map("activity/list-official", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOfficialActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* access/auth */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// access/auth names no typed extras.
		Router.map("access/auth", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionNeedAuth(context, bundle);
					}
				}, extraTypes); 
		
		/* park-service/vehicle-release */
		/* vehicle-release/index */
		ExtraTypes vehicleReleaseIndex = new ExtraTypes();
		vehicleReleaseIndex.setTransfer(null);
		// This object is shared by park-service/vehicle-release and vehicle-release/index.
		// vehicle-release/index is registered again later with VehicleReleaseActivity and a
		// separate object holding the same two long names.
		vehicleReleaseIndex.setLongExtra("organizationId,appId".split(","));
		Router.map("park-service/vehicle-release", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionVehicleRelease(context, bundle);
					}
				}, vehicleReleaseIndex);
		Router.map("vehicle-release/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionVehicleRelease(context, bundle);
					}
				}, vehicleReleaseIndex);
		
		/* activity/list-by-tags */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("categoryId".split(","));
		// The same five display names as activity/index go here to the byte list rather than the
		// int list, with categoryId kept as a long.
		extraTypes.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		
		Router.map("activity/list-by-tags", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionActivityByTags(context, bundle);
					}
				}, extraTypes);
		
		/* access-control/remote */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// access-control/remote names no typed extras.
		Router.map("access-control/remote", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAccessRemote(context, bundle);
					}
				}, extraTypes);

		/* approval/list */
		/* approval/index */
		ExtraTypes approvalList = new ExtraTypes();
		approvalList.setTransfer(null);
		// approval/list and approval/index share this object, with organizationId as a long, and
		// both call actionApprovalList.
		approvalList.setLongExtra("organizationId".split(","));
		Router.map("approval/list", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionApprovalList(context, bundle);
					}
				}, approvalList);
		Router.map("approval/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionApprovalList(context, bundle);
					}
				}, approvalList);


		/* work-report/main */
		/* work-report/index */
		ExtraTypes workReportMain = new ExtraTypes();
		workReportMain.setTransfer(null);
		// tabIndex is an int, while organizationId and appId are longs, for both work-report
		// paths, which share this object.
		workReportMain.setIntExtra("tabIndex".split(","));
		workReportMain.setLongExtra("organizationId,appId".split(","));
		Router.map("work-report/main", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionWorkReport(context, bundle);
					}
				}, workReportMain);
		Router.map("work-report/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionWorkReport(context, bundle);
					}
				}, workReportMain);

		/* work-report/details */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// All three ids for a report detail are longs.
		extraTypes.setLongExtra("reportId,reportValId,organizationId".split(","));
		Router.map("work-report/details", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionWorkReportDetail(context, bundle);
					}
				}, extraTypes);

		/* file-management/main */
		/* file-management/index */
		ExtraTypes fileManagerMain = new ExtraTypes();
		// The file-management, enterprise-bulletin, remind, salary and meeting-reservation blocks
		// share one shape. Each builds one object with organizationId as a long and hands it to a
		// named page path and an /index path that call the same RouterByAction method.
		fileManagerMain.setTransfer(null);
		fileManagerMain.setLongExtra("organizationId".split(","));
		Router.map("file-management/main", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionFileManager(context, bundle);
					}
				}, fileManagerMain);
		Router.map("file-management/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionFileManager(context, bundle);
					}
				}, fileManagerMain);

		/* enterprise-bulletin/main */
		/* enterprise-bulletin/index */
		ExtraTypes EnterpriseNoticeMain = new ExtraTypes();
		EnterpriseNoticeMain.setTransfer(null);
		EnterpriseNoticeMain.setLongExtra("organizationId".split(","));
		Router.map("enterprise-bulletin/main", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionEnterpriseNoticeMain(context, bundle);
					}
				}, EnterpriseNoticeMain);
		Router.map("enterprise-bulletin/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionEnterpriseNoticeMain(context, bundle);
					}
				}, EnterpriseNoticeMain);

		/* remind/main */
		/* remind/index */
		ExtraTypes OARemindMain = new ExtraTypes();
		OARemindMain.setTransfer(null);
		OARemindMain.setLongExtra("organizationId".split(","));
		Router.map("remind/main", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOARemindMain(context, bundle);
					}
				}, OARemindMain);
		Router.map("remind/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOARemindMain(context, bundle);
					}
				}, OARemindMain);

		/* salary/payslip-list */
		/* salary/index */
		ExtraTypes SalaryPayslip = new ExtraTypes();
		SalaryPayslip.setTransfer(null);
		SalaryPayslip.setLongExtra("organizationId".split(","));
		Router.map("salary/payslip-list", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionSalaryMain(context, bundle);
					}
				}, SalaryPayslip);
		Router.map("salary/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionSalaryMain(context, bundle);
					}
				}, SalaryPayslip);

		/* salary/payslip-detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// payslipDetailId and organizationId are both longs for the single detail route.
		extraTypes.setLongExtra("payslipDetailId,organizationId".split(","));
		Router.map("salary/payslip-detail", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionSalaryDetail(context, bundle);
					}
				}, extraTypes);

		/* meeting-reservation/meeting-main */
		/* meeting-reservation/index */
		ExtraTypes meetingReservationMain = new ExtraTypes();
		meetingReservationMain.setTransfer(null);
		meetingReservationMain.setLongExtra("organizationId".split(","));
		Router.map("meeting-reservation/meeting-main", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionMeetingMain(context, bundle);
					}
				}, meetingReservationMain);
		Router.map("meeting-reservation/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionMeetingMain(context, bundle);
					}
				}, meetingReservationMain);

		/* video-conference/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// video-conference/index has organizationId as a long but no alias path.
		extraTypes.setLongExtra("organizationId".split(","));
		Router.map("video-conference/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionVideoConference(context, bundle);
					}
				}, extraTypes);

		/* app-management/all */

		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// itemShowNum is an int for both app-management routes. The /all route adds layoutId
		// beside groupId as a long, while /more takes groupId alone.
		extraTypes.setIntExtra("itemShowNum".split(","));

		extraTypes.setLongExtra("layoutId,groupId".split(","));
		Router.map("app-management/all", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAppManagementAll(context, bundle);
					}
				}, extraTypes);


		/* app-management/more */

		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		extraTypes.setIntExtra("itemShowNum".split(","));

		extraTypes.setLongExtra("groupId".split(","));
		Router.map("app-management/more", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionAppManagementMore(context, bundle);
					}
				}, extraTypes);

		/* third-party/openWXMiniApp */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// type is an int for the mini-program route, which calls
		// RouterByAction.actionOpenWeChatMiniProgram.
		extraTypes.setIntExtra("type".split(","));
		Router.map("third-party/openWXMiniApp", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
					}
				}, extraTypes);


		/* family/member-apply */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// This is the first invoker after the RouterByAction run to call a screen class directly,
		// FamilyMemberApplyHandleFragment.actionActivity, and it names no typed extras.
		Router.map("family/member-apply", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* post/d */
		/* post/detail */
		ExtraTypes forumPostDetail = new ExtraTypes();
		forumPostDetail.setTransfer(null);
		// post/d and post/detail share this object, with forumId and topicId as longs, and both
		// name PostDetailActivity as the class target.
		forumPostDetail.setLongExtra("forumId,topicId".split(","));
		Router.map("post/d", PostDetailActivity.class, null, forumPostDetail);
		Router.map("post/detail", PostDetailActivity.class, null, forumPostDetail);
		
		/* post/new */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The editor route has five long ids. visibleRegionType goes to the byte list.
		extraTypes.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
		extraTypes.setByteExtra("visibleRegionType".split(","));
		
		Router.map("post/new", PostEditorActivity.class, null, extraTypes);
		
		/* bulletin/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// bulletinId and communityId are longs for the detail route.
		extraTypes.setLongExtra("bulletinId,communityId".split(","));
		
		Router.map("bulletin/detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						BulletinDetailActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* bulletin/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// bulletin/index and bulletin/history each build their own object with the same
		// communityId and appId longs.
		extraTypes.setLongExtra("communityId,appId".split(","));
		
		Router.map("bulletin/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						BulletinFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 

		
		/* bulletin/history */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("communityId,appId".split(","));
		
		Router.map("bulletin/history", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						BulletinHistoryFragment.actionActivity(context, bundle);
					}
				}, extraTypes);
		
		/* group/index */
		ExtraTypes groupClub = new ExtraTypes();
		groupClub.setTransfer(null);
		
		// This class form of group/index types isGuild as an int and key_index as a boolean. The
		// invoker form right after it types only isGuild.
		groupClub.setIntExtra("isGuild".split(","));
		groupClub.setBooleanExtra("key_index".split(","));
		
		Router.map("group/index", ClubTabFragment.class, null, groupClub);

		
		/* group/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("isGuild".split(","));
		
		// This is the second group/index entry: an invoker that calls
		// ClubTabFragment.actionActivity with its own ExtraTypes.
		Router.map("group/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ClubTabFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* group/manager-apply */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// The three group apply routes name no typed extras and call three different fragment
		// classes.
		Router.map("group/manager-apply", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						GroupManagerApplyHandleFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* group/member-apply */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("group/member-apply", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						GroupMemberApplyApproveFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* group/invite-apply */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("group/invite-apply", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						GroupMemberApplyHandleFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* conversation/open */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// type and intentFlag are ints, id is a long and back2main a boolean. Three of the four
		// typed lists are filled, and only the byte list is left unset.
		extraTypes.setIntExtra("type,intentFlag".split(","));
		extraTypes.setLongExtra("id".split(","));
		extraTypes.setBooleanExtra("back2main".split(","));
		
		Router.map("conversation/open", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ConversationActivity.conversation(context, bundle);
					}
				}, extraTypes); 
		
		/* message/notice-list */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// These are the same three long names as message/open-session, on a separate object.
		extraTypes.setLongExtra("dstChannelId,srcChannelId,senderUid".split(","));
		
		Router.map("message/notice-list", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						NoticeListActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* activity/attachment */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// activity/attachment types only activityId, as a long.
		extraTypes.setLongExtra("activityId".split(","));
		
		Router.map("activity/attachment", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ActivityAttachmentsActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* activity/d */
		/* activity/detail */
		ExtraTypes forumActivityDetail = new ExtraTypes();
		forumActivityDetail.setTransfer(null);
		// activity/d and activity/detail share this object and ActivityDetailActivity. The long
		// list matches activity/check-in.
		forumActivityDetail.setLongExtra("forumId,topicId,activityId".split(","));
		Router.map("activity/d", ActivityDetailActivity.class, null, forumActivityDetail);
		Router.map("activity/detail", ActivityDetailActivity.class, null, forumActivityDetail);
		
		/* activity/enroll-detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// activity/enroll-detail also types activityId alone, as a long.
		extraTypes.setLongExtra("activityId".split(","));
		
		Router.map("activity/enroll-detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ActivityEnrollDetailFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* address/list */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// address/list names no typed extras and calls AddressOpenHelper.actionActivity.
		Router.map("address/list", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						AddressOpenHelper.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* park-service/hot-line */
		/* hot-line/index */
		ExtraTypes parkServiceHotLine = new ExtraTypes();
		// park-service/hot-line and hot-line/index share this object, which names no typed extras,
		// and both name HotlinesActivity.
		parkServiceHotLine.setTransfer(null);
		Router.map("park-service/hot-line", HotlinesActivity.class, null, parkServiceHotLine);
		Router.map("hot-line/index", HotlinesActivity.class, null, parkServiceHotLine);
		
		/* report/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// target_id is a long, while feedback_type and target_type go to the byte list.
		extraTypes.setLongExtra("target_id".split(","));
		extraTypes.setByteExtra("feedback_type,target_type".split(","));
		
		Router.map("report/detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ReportActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* third-party/openApp */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// third-party/openApp is a class target with no typed extras.
		Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, extraTypes);
		
		/* approval/create */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("approvalId,sourceId".split(","));
		
		// approval/create names ApprovalActivity as the class, with approvalId and sourceId as
		// longs. form/create below reaches the same class through its static actionActivity with
		// sourceId and ownerId instead.
		Router.map("approval/create", ApprovalActivity.class, null, extraTypes);
		
		/* form/create */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("sourceId,ownerId".split(","));
		
		Router.map("form/create", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ApprovalActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* moments/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("appId,organizationId".split(","));
		
		// moments/index is a class target with appId and organizationId as longs.
		Router.map("moments/index", OAAssociatesMainActivity.class, null, extraTypes);
		
		/* enterprise-bulletin/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("bulletinId,organizationId".split(","));
		// showType goes to the byte list, beside bulletinId and organizationId as longs.
		extraTypes.setByteExtra("showType".split(","));
		
		Router.map("enterprise-bulletin/detail", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
					}
				}, extraTypes);
		
		/* file-management/preview-details */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("fileSize".split(","));
		// fileSize is a long and operationType a byte. The invoker calls launcherFragment, not
		// actionActivity.
		extraTypes.setByteExtra("operationType".split(","));
		
		Router.map("file-management/preview-details", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						FileManagerViewerFragment.launcherFragment(context, bundle);
					}
				}, extraTypes); 
		
		/* meeting-reservation/meeting-detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The meeting detail and meeting record detail routes each pair organizationId with their
		// own record id, all longs.
		extraTypes.setLongExtra("organizationId,meetingReservationId".split(","));
		
		Router.map("meeting-reservation/meeting-detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						OAMeetingDetailActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* meeting-reservation/meeting-recordDetail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("organizationId,meetingRecordId".split(","));
		
		Router.map("meeting-reservation/meeting-recordDetail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						OAMinutesDetailActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* attendance/punch */
		/* attendance/index */
		ExtraTypes attendancePunch = new ExtraTypes();
		attendancePunch.setTransfer(null);
		// attendance/punch and attendance/index share this object and PunchActivity.
		attendancePunch.setLongExtra("organizationId,appId".split(","));
		Router.map("attendance/punch", PunchActivity.class, null, attendancePunch);
		Router.map("attendance/index", PunchActivity.class, null, attendancePunch);
		
		/* attendance/punchClockRecord */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// date goes to the long list together with organizationId and userId.
		extraTypes.setLongExtra("organizationId,userId,date".split(","));
		
		Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, extraTypes);
		
		/* attendance/punchClockTool */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// type is a byte here. The invoker calls PunchUtils.actionpunchClockTool rather than the
		// PunchActivity class used by attendance/punch.
		extraTypes.setByteExtra("type".split(","));
		
		Router.map("attendance/punchClockTool", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						PunchUtils.actionpunchClockTool(context, bundle);
					}
				}, extraTypes); 
		
		/* remind/create */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// remindId and organizationId are longs. The share-detail route below adds remindUserId.
		extraTypes.setLongExtra("remindId,organizationId".split(","));
		
		Router.map("remind/create", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						OARemindCreateActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* remind/share-detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("remindId,remindUserId,organizationId".split(","));
		
		Router.map("remind/share-detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						OARemindShareDetailActivity.actionActivity(context, bundle);
					}
				}, extraTypes);

		/* park-service/wifi */
		/* wifi/index */
		ExtraTypes parkServiceWifi = new ExtraTypes();
		// park-service/wifi and wifi/index share this object, which names no typed extras, and
		// both name WifiConnectActivity.
		parkServiceWifi.setTransfer(null);
		Router.map("park-service/wifi", WifiConnectActivity.class, null, parkServiceWifi);
		Router.map("wifi/index", WifiConnectActivity.class, null, parkServiceWifi);
		
		/* share/default */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("share/default", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						// ShareActivity is reached through a static method named action rather
						// than actionActivity.
						ShareActivity.action(context, bundle);
					}
				}, extraTypes); 
		
		/* native/scan */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// native/scan is a class target with no typed extras.
		Router.map("native/scan", CaptureActivity.class, null, extraTypes);
		
		/* activity/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		extraTypes.setLongExtra("categoryId".split(","));
		
		// This is the second activity/index entry: a class target whose object repeats the int and
		// long lists of the invoker form above.
		Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, extraTypes);
		
		/* post/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("forumEntryId".split(","));
		extraTypes.setBooleanExtra("key_index".split(","));
		
		// This is the second post/index entry: forumEntryId stays a long, but the boolean here is
		// key_index rather than indexFlag.
		Router.map("post/index", InfoFlowFragment.class, null, extraTypes);
		
		/* container/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("containerType".split(","));
		
		// container/index is registered twice in a row, each time with its own object holding
		// containerType as an int. This entry names ContainerFragment, and the next calls
		// ContainerFragment.actionActivity.
		Router.map("container/index", ContainerFragment.class, null, extraTypes);
		
		/* container/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("containerType".split(","));
		
		Router.map("container/index", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ContainerFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* access-control/mykeys */
		/* access-control1/index */
		ExtraTypes accessControlMykeys = new ExtraTypes();
		// access-control/mykeys and access-control1/index share this object, which names no typed
		// extras, and both name MykeyActivity.
		accessControlMykeys.setTransfer(null);
		Router.map("access-control/mykeys", MykeyActivity.class, null, accessControlMykeys);
		Router.map("access-control1/index", MykeyActivity.class, null, accessControlMykeys);
		
		/* association/main */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// association/main types versionCode as a long.
		extraTypes.setLongExtra("versionCode".split(","));
		
		Router.map("association/main", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						AssociationIndexFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* attachment/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// ownerId and businessType are both longs for the attachment list.
		extraTypes.setLongExtra("ownerId,businessType".split(","));
		
		Router.map("attachment/detail", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						AttachmentListActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* attendance/approval */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// attendance/approval is a class target with no typed extras.
		Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, extraTypes);
		
		/* bulletin/own-by-org */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// bulletin/own-by-org names no typed extras and calls
		// BulletinManageFragment.actionActivity.
		Router.map("bulletin/own-by-org", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						BulletinManageFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* park-service/exchange-hall */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The exchange hall takes categoryId as a long.
		extraTypes.setLongExtra("categoryId".split(","));
		
		Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, extraTypes);
		
		/* park-service/enterprises */
		/* park-enterprises/index */
		ExtraTypes residentialEnterprises = new ExtraTypes();
		// park-service/enterprises and park-enterprises/index share this object, which names no
		// typed extras.
		residentialEnterprises.setTransfer(null);
		Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, residentialEnterprises);
		Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, residentialEnterprises);
		
		/* community-map/main */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// CommunityMapActivity is reached two ways, each with its own empty object:
		// community-map/main names the class directly, and community-map/index calls its static
		// actionActivity.
		Router.map("community-map/main", CommunityMapActivity.class, null, extraTypes);
		
		/* community-map/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("community-map/index", null,
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						CommunityMapActivity.actionActivity(context, bundle);
					}
				}, extraTypes);
		
		/* park-service/settle-building-list */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The settle building list takes communityId and categoryId as longs.
		extraTypes.setLongExtra("communityId,categoryId".split(","));
		
		Router.map("park-service/settle-building-list", BuildingActivity.class, null, extraTypes);
		
		/* park-service/settle */
		/* park-settle/index */
		ExtraTypes parkServiceSettleBase = new ExtraTypes();
		parkServiceSettleBase.setTransfer(null);
		
		// park-service/settle and park-settle/index share this object, with categoryId as a long
		// and limitCommunityFlag as a byte.
		parkServiceSettleBase.setLongExtra("categoryId".split(","));
		parkServiceSettleBase.setByteExtra("limitCommunityFlag".split(","));
		
		Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, parkServiceSettleBase);
		Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, parkServiceSettleBase);
		
		/* park-service/maker-zone */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// forumId, categoryId and parentId are longs, and type goes to the byte list.
		extraTypes.setLongExtra("forumId,categoryId,parentId".split(","));
		extraTypes.setByteExtra("type".split(","));
		
		Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, extraTypes);
		
		/* community-news/d */
		/* news-feed/detail */
		ExtraTypes communityNewsDetail = new ExtraTypes();
		// community-news/d and news-feed/detail share this object, which names no typed extras,
		// and both name NewsInDetailActivity.
		communityNewsDetail.setTransfer(null);
		Router.map("community-news/d", NewsInDetailActivity.class, null, communityNewsDetail);
		Router.map("news-feed/detail", NewsInDetailActivity.class, null, communityNewsDetail);
		
		/* park-service/news-feed */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// park-service/news-feed names NewsListActivity, with categoryId as a long.
		extraTypes.setLongExtra("categoryId".split(","));
		
		Router.map("park-service/news-feed", NewsListActivity.class, null, extraTypes);
		
		/* park-service/newsflash */
		/* news-feed/index */
		ExtraTypes parkServiceNewsflash = new ExtraTypes();
		parkServiceNewsflash.setTransfer(null);
		
		// park-service/newsflash and news-feed/index share this object, with categoryId as a long.
		parkServiceNewsflash.setLongExtra("categoryId".split(","));
		
		Router.map("park-service/newsflash", NewsFlashListActivity.class, null, parkServiceNewsflash);
		Router.map("news-feed/index", NewsFlashListActivity.class, null, parkServiceNewsflash);
		
		/* parking/query */
		/* park-service/parking-recharge */
		/* parking/index */
		ExtraTypes parkingQuery = new ExtraTypes();
		// This is the only object in the method handed to three Router.map calls. parking/query,
		// park-service/parking-recharge and parking/index all name ParkActivity.
		parkingQuery.setTransfer(null);
		
		parkingQuery.setLongExtra("appId,resourceTypeId".split(","));
		parkingQuery.setByteExtra("searchCarFlag".split(","));
		
		Router.map("parking/query", ParkActivity.class, null, parkingQuery);
		Router.map("park-service/parking-recharge", ParkActivity.class, null, parkingQuery);
		Router.map("parking/index", ParkActivity.class, null, parkingQuery);
		
		/* parking/monthCardRechargeStatus */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The month-card and temp-fee result routes each build their own object with orderId as a
		// long.
		extraTypes.setLongExtra("orderId".split(","));
		
		Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, extraTypes);
		
		/* parking/tempFeeStatus */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("orderId".split(","));
		
		Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, extraTypes);
		
		/* property-repair/costconfirm */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// namespaceId is an int, taskId and ownerId are longs, and submitType is a byte. goodsinfo
		// below repeats all but submitType, and paysuccess names none.
		extraTypes.setIntExtra("namespaceId".split(","));
		extraTypes.setLongExtra("taskId,ownerId".split(","));
		extraTypes.setByteExtra("submitType".split(","));
		
		Router.map("property-repair/costconfirm", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						CostConfirmFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* property-repair/goodsinfo */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("namespaceId".split(","));
		extraTypes.setLongExtra("taskId,ownerId".split(","));
		
		Router.map("property-repair/goodsinfo", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						GoodsInfoFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* property-repair/paysuccess */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("property-repair/paysuccess", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						PaySuccessFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* resource-reservation/confirmorder */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// The confirm and detail routes each take orderId alone, as a long.
		extraTypes.setLongExtra("orderId".split(","));
		
		Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, extraTypes);
		
		/* resource-reservation/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("orderId".split(","));
		
		Router.map("resource-reservation/detail", OrderDetailActivity.class, null, extraTypes);
		
		/* resource-reservation/booking */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// booking and booking-v2 both take rentalSiteID as a long. The first names
		// ResourceReserveActivity, and the second calls ReserveFragment.actionActivity.
		extraTypes.setLongExtra("rentalSiteID".split(","));
		
		Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, extraTypes);
		
		/* resource-reservation/booking-v2 */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("rentalSiteID".split(","));
		
		Router.map("resource-reservation/booking-v2", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						ReserveFragment.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		/* resource-reservation/list */
		/* resource-reservation/index */
		ExtraTypes resourceTransferPageList = new ExtraTypes();
		resourceTransferPageList.setTransfer(null);
		
		// This is the second pair of registrations for resource-reservation/list and
		// resource-reservation/index. It uses a class target and a shorter key list than the
		// invoker form above.
		resourceTransferPageList.setLongExtra("resourceTypeId,appId".split(","));
		resourceTransferPageList.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag".split(","));
		
		Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, resourceTransferPageList);
		Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, resourceTransferPageList);
		
		/* resource-reservation/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("orderId".split(","));
		
		// This is the second resource-reservation/detail entry, for a different
		// OrderDetailActivity. Its name is fully qualified because the simple name
		// OrderDetailActivity is already imported from another package, and Java allows only one
		// single-type import per simple name.
		Router.map("resource-reservation/detail", com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class, null, extraTypes);
		
		/* search/main */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		// search/main and service-alliance/comment are class targets with no typed extras.
		Router.map("search/main", SearchActivity.class, null, extraTypes);
		
		/* service-alliance/comment */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		Router.map("service-alliance/comment", CommentActivity.class, null, extraTypes);
		
		/* yellow-page/eventDetail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// yellow-page/eventDetail takes eventId as a long.
		extraTypes.setLongExtra("eventId".split(","));
		
		Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, extraTypes);
		
		/* service-alliance/index */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("type,parentId".split(","));
		extraTypes.setBooleanExtra("key_index".split(","));
		
		// This is the second service-alliance/index entry: a class target with type and parentId
		// as longs plus key_index as a boolean.
		Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, extraTypes);
		
		/* vehiclerelease/create */
		/* vehicle-release/index */
		ExtraTypes vehicleReleaseCreate = new ExtraTypes();
		vehicleReleaseCreate.setTransfer(null);
		// This is the second registration of vehicle-release/index, now paired with
		// vehiclerelease/create, VehicleReleaseActivity and a new object with the same two long
		// names as the earlier one.
		vehicleReleaseCreate.setLongExtra("organizationId,appId".split(","));
		Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, vehicleReleaseCreate);
		Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, vehicleReleaseCreate);
		
		/* workflow/toDealDetail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		// workflow/toDealDetail and workflow/detail carry identical long lists on separate objects
		// but name different activity classes.
		extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
		
		Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, extraTypes);
		
		/* workflow/detail */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
		
		Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, extraTypes);
		
		/* workflow/tasks */
		/* workflow/index */
		ExtraTypes workflowTasks = new ExtraTypes();
		// workflow/tasks and workflow/index share this object, which names no typed extras, and
		// both name MyTaskActivity.
		workflowTasks.setTransfer(null);
		Router.map("workflow/tasks", MyTaskActivity.class, null, workflowTasks);
		Router.map("workflow/index", MyTaskActivity.class, null, workflowTasks);
		
		/* workflow/search */
		extraTypes = new ExtraTypes();
		extraTypes.setTransfer(null);
		
		extraTypes.setIntExtra("sourceType".split(","));
		// sourceType is an int, module_id and organization_id are longs, and searchType is a byte.
		// The long names here use underscores, whereas other routes use organizationId.
		extraTypes.setLongExtra("module_id,organization_id".split(","));
		extraTypes.setByteExtra("searchType".split(","));
		
		Router.map("workflow/search", null, 
				new MethodInvoker() {
					@Override
					public void invoke(Context context, Bundle bundle) {
						SearchFlowCaseActivity.actionActivity(context, bundle);
					}
				}, extraTypes); 
		
		
	}
}
