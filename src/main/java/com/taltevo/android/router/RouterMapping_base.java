/*
 * Builds the app's route table by calling Router.map once for each path. Each call pairs a path
 * with one of two targets: a screen class to open, or an anonymous MethodInvoker that passes the
 * caller's Context and Bundle to a static method. Each call also passes an ExtraTypes object
 * naming which bundle keys are int, long, boolean or byte. Every block makes a fresh ExtraTypes,
 * calls setTransfer(null), fills the typed-key lists from comma-separated strings, and passes that
 * one object to every path in the block. All of it runs inside the single map() override, in
 * source order, and several paths are registered more than once with different targets.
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
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.BroadcastDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FromRouter;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.hotlines.UpdateEvaluationActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.card.SmartCardActivity;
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
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeRouterActivity;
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
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseResultActivity;

/**
 * Route table filled in by overriding map() from BaseRouterMapping. The class declares no fields,
 * so everything it produces goes through the static Router.map calls.
 */
public class RouterMapping_base extends BaseRouterMapping {

	/**
	 * Each route sits in its own brace block, so every block can declare a local named extraTypes
	 * without clashing with its neighbours. No ExtraTypes object is carried from one block into
	 * the next; only paths inside the same block share one.
	 */
	@Override
	public void map() {
		{
			// internal/ads/preload
			ExtraTypes extraTypes = new ExtraTypes();
			// Every block in this method calls setTransfer(null) before filling any typed-key
			// list. Each route therefore states a null transfer setting explicitly rather than
			// relying on whatever ExtraTypes starts with.
			extraTypes.setTransfer(null);
			// The class argument is null and an invoker is given, so this path runs code instead
			// of naming a screen. The invoker passes the Context and Bundle unchanged to
			// AdsPreloadService.preload. No key for this route is declared as int, long, boolean
			// or byte.
			Router.map("internal/ads/preload", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					AdsPreloadService.preload(context, bundle);
				}
			}, extraTypes);
		}

		{
			// internal/ads/poster
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// split(",") on a string with no comma gives a one-element array, so "timeout" becomes
			// {"timeout"}. Multi-key strings later in the method, such as "familyId,inviterId",
			// give one element per name.
			extraTypes.setIntExtra("timeout".split(","));
			extraTypes.setBooleanExtra("supportSkip".split(","));
			extraTypes.setByteExtra("action".split(","));
			// The poster path and its /default variant get the same ExtraTypes reference, so any
			// key added to this block applies to both paths: timeout as int, supportSkip as
			// boolean, action as byte.
			Router.map("internal/ads/poster", PosterAdsActivity.class, null, extraTypes);
			Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, extraTypes);
		}

		{
			// internal/ads/video
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("timeout".split(","));
			extraTypes.setBooleanExtra("supportSkip".split(","));
			extraTypes.setByteExtra("action".split(","));
			// Declares the same three typed keys as the poster routes but uses a separate
			// ExtraTypes object, so editing one block leaves the other untouched. The /default
			// path again shares this block's object.
			Router.map("internal/ads/video", VideoAdsActivity.class, null, extraTypes);
			Router.map("internal/ads/video/default", VideoAdsActivity.class, null, extraTypes);
		}

		{
			// internal/activity/fragmentlaunch
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// A class-targeted route with no typed keys. The invoker argument is null because
			// FragmentLaunch.class already supplies the target.
			Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, extraTypes);
		}

		{
			// browser/i
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// declareFlag is typed as a byte for this invoker entry. The later class entry for the
			// same path also types it as a byte and adds key_index as a boolean.
			extraTypes.setByteExtra("declareFlag".split(","));
			// browser/i is registered twice in this method: here with UrlHandler.redirect as a
			// callback, and further down with WebViewFragment.class as a class target. Both
			// entries use the same path string, so renaming or retyping one without the other
			// leaves the two entries describing the same path differently.
			Router.map("browser/i", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					UrlHandler.redirect(context, bundle);
				}
			}, extraTypes);
		}

		{
			// browser/e
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Unlike browser/i, this path is mapped only once, to UrlHandler.open, and declares no
			// typed keys.
			Router.map("browser/e", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					UrlHandler.open(context, bundle);
				}
			}, extraTypes);
		}

		{
			// browser/i
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setBooleanExtra("key_index".split(","));
			extraTypes.setByteExtra("declareFlag".split(","));
			// Second registration of browser/i, this time with a class and no invoker. Its typed
			// keys differ from the invoker entry above by the one boolean key_index.
			Router.map("browser/i", WebViewFragment.class, null, extraTypes);
		}

		{
			// enterprise/member-apply
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// The handler is a static actionActivity on a fragment class. It receives the Context
			// and Bundle directly, so this route names no activity class.
			Router.map("enterprise/member-apply", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// action/none
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("action/none", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionNone(context, bundle);
				}
			}, extraTypes);
		}

		{
			// action/un-support
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("action/un-support", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionUnsupport(context, bundle);
				}
			}, extraTypes);
		}

		{
			// launcher/navigation
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("launcher/navigation", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionNavigation(context, bundle);
				}
			}, extraTypes);
		}

		{
			// user/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// userId is the only typed key for user/d and is declared as a long.
			extraTypes.setLongExtra("userId".split(","));
			Router.map("user/d", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionUserDetail(context, bundle);
				}
			}, extraTypes);
		}

		{
			// family/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// One string yields two long keys: "familyId,inviterId" split on its single comma
			// gives {"familyId", "inviterId"}.
			extraTypes.setLongExtra("familyId,inviterId".split(","));
			Router.map("family/d", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionFamilyDetails(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("groupId,inviterId".split(","));
			// privateFlag is typed as a byte here, while group/list below types a key of the same
			// name as an int. Typed-key lists belong to each route, so the same name is declared
			// differently depending on which path is opened.
			extraTypes.setByteExtra("privateFlag".split(","));
			Router.map("group/d", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionGroupDetails(context, bundle);
				}
			}, extraTypes);
		}

		{
			// action/download
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("action/download", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionDownloadApp(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/check-in
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("forumId,topicId,activityId".split(","));
			Router.map("activity/check-in", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionActivityCheckIn(context, bundle);
				}
			}, extraTypes);
		}

		{
			// message/open-session
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Three commas give four long keys: dstChannelId, srcChannelId, senderUid and
			// categoryId. The message/notice-list route further down declares the identical four,
			// so keep the two lists in step when editing either.
			extraTypes.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
			Router.map("message/open-session", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOpenSession(context, bundle);
				}
			}, extraTypes);
		}

		{
			// message/send
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Types only dstChannelId, the first of the four long keys declared for
			// message/open-session.
			extraTypes.setLongExtra("dstChannelId".split(","));
			Router.map("message/send", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionSendMessage(context, bundle);
				}
			}, extraTypes);
		}

		{
			// post/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("forumEntryId,appId,moduleId".split(","));
			// post/index is registered twice. This invoker entry types forumEntryId, appId and
			// moduleId as longs and indexFlag as a boolean. The later InfoFlowFragment entry types
			// the same three longs but declares key_index instead of indexFlag.
			extraTypes.setBooleanExtra("indexFlag".split(","));
			Router.map("post/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionPostIndex(context, bundle);
				}
			}, extraTypes);
		}

		{
			// post/list-by-category
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// All seven names, excludeCategories included, go through setLongExtra from a single
			// six-comma string.
			extraTypes.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
			Router.map("post/list-by-category", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionPostByCategory(context, bundle);
				}
			}, extraTypes);
		}

		{
			// action/dial
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Declares no typed keys, so nothing actionPhoneCall reads from the bundle is declared
			// as int, long, boolean or byte by this route.
			Router.map("action/dial", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionPhoneCall(context, bundle);
				}
			}, extraTypes);
		}

		{
			// action/launch-intent
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("action/launch-intent", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionLaunchIntent(context, bundle);
				}
			}, extraTypes);
		}

		{
			// service-alliance/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// service-alliance/index is registered twice. This invoker entry types type and
			// parentId as longs; the later NewServiceAllianceFragment entry types the same two and
			// adds key_index as a boolean.
			extraTypes.setLongExtra("type,parentId".split(","));
			Router.map("service-alliance/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionServiceAllianceIndex(context, bundle);
				}
			}, extraTypes);
		}

		{
			// service-alliance/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("service-alliance/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionServiceAlliance(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// privateFlag is declared as an int for this path, unlike the byte declaration on
			// group/d.
			extraTypes.setIntExtra("privateFlag".split(","));
			Router.map("group/list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionGroups(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/list-all-public
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("group/list-all-public", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionListPublicGroups(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/list-nearby
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("scope".split(","));
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("activity/list-nearby", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionActivities(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Five int keys and one long key. The same path is registered again near the end of
			// map() with ActivitiesScrollableTabFragment.class and a separate object carrying
			// identical keys. activity/list-by-tags declares these same five names as bytes.
			extraTypes.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("activity/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionActivityIndex(context, bundle);
				}
			}, extraTypes);
		}

		{
			// browser/nar
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("browser/nar", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOfflineWebApp(context, bundle);
				}
			}, extraTypes);
		}

		{
			// resource-reservation/list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,resourceTypeId,communityId".split(","));
			// Four commas give five byte keys: pageType, communityFilterFlag, payMode,
			// limitCommunityFlag and invoiceEntryFlag.
			extraTypes.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
			// One ExtraTypes object backs two paths: resource-reservation/list and the alias
			// resource-reservation/index just below both call actionResourceReservation with it.
			// Both paths are registered again later with ResourceTransferPageFragment.class and a
			// separate object carrying the same five byte and three long keys.
			Router.map("resource-reservation/list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionResourceReservation(context, bundle);
				}
			}, extraTypes);
			// resource-reservation/index
			Router.map("resource-reservation/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionResourceReservation(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/list-official
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("activity/list-official", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOfficialActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// access/auth
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("access/auth", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionNeedAuth(context, bundle);
				}
			}, extraTypes);
		}

		{
			// park-service/vehicle-release
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// park-service/vehicle-release and its alias vehicle-release/index share this object
			// and the actionVehicleRelease target. vehicle-release/index is registered a second
			// time further down, alongside vehiclerelease/create, with
			// VehicleReleaseActivity.class as a class target.
			extraTypes.setLongExtra("organizationId,appId".split(","));
			Router.map("park-service/vehicle-release", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionVehicleRelease(context, bundle);
				}
			}, extraTypes);
			// vehicle-release/index
			Router.map("vehicle-release/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionVehicleRelease(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/list-by-tags
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("categoryId".split(","));
			// scope, publishPrivilege, livePrivilege, listStyle and style are declared as bytes
			// here, while both activity/index entries declare the same five names as ints.
			extraTypes.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
			Router.map("activity/list-by-tags", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionActivityByTags(context, bundle);
				}
			}, extraTypes);
		}

		{
			// access-control/remote
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("access-control/remote", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionAccessRemote(context, bundle);
				}
			}, extraTypes);
		}

		{
			// approval/list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("approval/list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionApprovalList(context, bundle);
				}
			}, extraTypes);
			// approval/index
			Router.map("approval/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionApprovalList(context, bundle);
				}
			}, extraTypes);
		}

		{
			// work-report/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Mixes kinds within one route: tabIndex is an int, while organizationId and appId are
			// longs. Both work-report/main and work-report/index use this object.
			extraTypes.setIntExtra("tabIndex".split(","));
			extraTypes.setLongExtra("organizationId,appId".split(","));
			Router.map("work-report/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionWorkReport(context, bundle);
				}
			}, extraTypes);
			// work-report/index
			Router.map("work-report/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionWorkReport(context, bundle);
				}
			}, extraTypes);
		}

		{
			// work-report/details
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Three long keys identify the report being opened. This block shares nothing with the
			// work-report/main object above.
			extraTypes.setLongExtra("reportId,reportValId,organizationId".split(","));
			Router.map("work-report/details", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionWorkReportDetail(context, bundle);
				}
			}, extraTypes);
		}

		{
			// file-management/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Only organizationId is typed. The main/index alias pattern repeats for
			// file-management, enterprise-bulletin, remind, salary and meeting-reservation below,
			// each with its own ExtraTypes object.
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("file-management/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionFileManager(context, bundle);
				}
			}, extraTypes);
			// file-management/index
			Router.map("file-management/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionFileManager(context, bundle);
				}
			}, extraTypes);
		}

		{
			// enterprise-bulletin/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionEnterpriseNoticeMain(context, bundle);
				}
			}, extraTypes);
			// enterprise-bulletin/index
			Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionEnterpriseNoticeMain(context, bundle);
				}
			}, extraTypes);
		}

		{
			// remind/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("remind/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOARemindMain(context, bundle);
				}
			}, extraTypes);
			// remind/index
			Router.map("remind/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOARemindMain(context, bundle);
				}
			}, extraTypes);
		}

		{
			// salary/payslip-list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("salary/payslip-list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionSalaryMain(context, bundle);
				}
			}, extraTypes);
			// salary/index
			Router.map("salary/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionSalaryMain(context, bundle);
				}
			}, extraTypes);
		}

		{
			// salary/payslip-detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Two long keys, payslipDetailId and organizationId, separate from the single-key
			// object used by the payslip list.
			extraTypes.setLongExtra("payslipDetailId,organizationId".split(","));
			Router.map("salary/payslip-detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionSalaryDetail(context, bundle);
				}
			}, extraTypes);
		}

		{
			// meeting-reservation/meeting-main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionMeetingMain(context, bundle);
				}
			}, extraTypes);
			// meeting-reservation/index
			Router.map("meeting-reservation/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionMeetingMain(context, bundle);
				}
			}, extraTypes);
		}

		{
			// video-conference/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			Router.map("video-conference/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionVideoConference(context, bundle);
				}
			}, extraTypes);
		}

		{
			// app-management/all
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// itemShowNum is an int; layoutId and groupId are longs. app-management/more below
			// declares the same int but drops layoutId, leaving groupId as its only long key.
			extraTypes.setIntExtra("itemShowNum".split(","));
			extraTypes.setLongExtra("layoutId,groupId".split(","));
			Router.map("app-management/all", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionAppManagementAll(context, bundle);
				}
			}, extraTypes);
		}

		{
			// app-management/more
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("itemShowNum".split(","));
			extraTypes.setLongExtra("groupId".split(","));
			Router.map("app-management/more", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionAppManagementMore(context, bundle);
				}
			}, extraTypes);
		}

		{
			// third-party/openWXMiniApp
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// type is declared as an int here, while service-alliance/index declares a key named
			// type as a long.
			extraTypes.setIntExtra("type".split(","));
			Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
				}
			}, extraTypes);
		}

		{
			// address-switch/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// targetCommunityId is the only typed key, declared as a long.
			extraTypes.setLongExtra("targetCommunityId".split(","));
			Router.map("address-switch/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionAddressSwitch(context, bundle);
				}
			}, extraTypes);
		}

		{
			// hot-line/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId".split(","));
			// appId is a long and sceneType a byte. The park-service/hot-line route further down
			// opens HotlinesActivity directly with no typed keys.
			extraTypes.setByteExtra("sceneType".split(","));
			Router.map("hot-line/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					RouterByAction.actionHotLine(context, bundle);
				}
			}, extraTypes);
		}

		{
			// family/member-apply
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("family/member-apply", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// post/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// post/d and its alias post/detail share this object and both open PostDetailActivity.
			// forumId and topicId are declared as longs for each.
			extraTypes.setLongExtra("forumId,topicId".split(","));
			Router.map("post/d", PostDetailActivity.class, null, extraTypes);
			// post/detail
			Router.map("post/detail", PostDetailActivity.class, null, extraTypes);
		}

		{
			// post/new
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Five long keys, plus visibleRegionType as a byte. visibleRegionId and
			// visibleRegionType are typed separately, one long and one byte.
			extraTypes.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
			extraTypes.setByteExtra("visibleRegionType".split(","));
			Router.map("post/new", PostEditorActivity.class, null, extraTypes);
		}

		{
			// bulletin/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("bulletinId,communityId".split(","));
			Router.map("bulletin/detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					BulletinDetailActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// bulletin/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("communityId,appId".split(","));
			Router.map("bulletin/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					BulletinFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// bulletin/history
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("communityId,appId".split(","));
			Router.map("bulletin/history", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					BulletinHistoryFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/broadcast
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// memberRole is declared as a long for this class-targeted route.
			extraTypes.setLongExtra("memberRole".split(","));
			Router.map("group/broadcast", BroadcastDetailActivity.class, null, extraTypes);
		}

		{
			// group/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// group/index is registered twice in a row. This class entry types isGuild as an int
			// and key_index as a boolean; the next block maps the same path to
			// ClubTabFragment.actionActivity with isGuild only.
			extraTypes.setIntExtra("isGuild".split(","));
			extraTypes.setBooleanExtra("key_index".split(","));
			Router.map("group/index", ClubTabFragment.class, null, extraTypes);
		}

		{
			// group/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("isGuild".split(","));
			// Second group/index entry: an invoker on the same ClubTabFragment class. It uses its
			// own ExtraTypes object without key_index.
			Router.map("group/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ClubTabFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/manager-apply
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("group/manager-apply", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					// The three group apply paths that follow each call actionActivity on a
					// different fragment class: manager-apply, member-apply and invite-apply. None
					// of them declares typed keys.
					GroupManagerApplyHandleFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/member-apply
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("group/member-apply", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					GroupMemberApplyApproveFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// group/invite-apply
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("group/invite-apply", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					GroupMemberApplyHandleFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// conversation/open
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Uses three kinds of typed key in one route: type and intentFlag as ints, id as a
			// long, and back2main as a boolean.
			extraTypes.setIntExtra("type,intentFlag".split(","));
			extraTypes.setLongExtra("id".split(","));
			extraTypes.setBooleanExtra("back2main".split(","));
			Router.map("conversation/open", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ConversationActivity.conversation(context, bundle);
				}
			}, extraTypes);
		}

		{
			// message/notice-list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// The same four long keys as message/open-session, but this route calls
			// NoticeListActivity.actionActivity instead of a RouterByAction method.
			extraTypes.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
			Router.map("message/notice-list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					NoticeListActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// message/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("message/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					// message/index declares no typed keys and hands the bundle straight to
					// SessionFragment.actionActivity.
					SessionFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/attachment
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("activityId".split(","));
			Router.map("activity/attachment", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					// Only activityId is typed, as a long. activity/enroll-detail below declares
					// the same single key.
					ActivityAttachmentsActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// activity/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// activity/d and its alias activity/detail share this object and open
			// ActivityDetailActivity. The three long keys match those declared for
			// activity/check-in.
			extraTypes.setLongExtra("forumId,topicId,activityId".split(","));
			Router.map("activity/d", ActivityDetailActivity.class, null, extraTypes);
			// activity/detail
			Router.map("activity/detail", ActivityDetailActivity.class, null, extraTypes);
		}

		{
			// activity/enroll-detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("activityId".split(","));
			Router.map("activity/enroll-detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ActivityEnrollDetailFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// address/list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// address/list and address/index share one empty-keyed object and both call
			// AddressOpenHelper.actionActivity.
			Router.map("address/list", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					AddressOpenHelper.actionActivity(context, bundle);
				}
			}, extraTypes);
			// address/index
			Router.map("address/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					AddressOpenHelper.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// address/join-organization
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId".split(","));
			// organizationId is the only typed key for this class-targeted route.
			Router.map("address/join-organization", JoinOrganizationActivity.class, null, extraTypes);
		}

		{
			// form/second/submit
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// One of the few routes declaring int, long and byte keys together: layoutType as int,
			// formId, formValueId and flowCaseId as longs, and flowFormFlag and formRouteType as
			// bytes.
			extraTypes.setIntExtra("layoutType".split(","));
			extraTypes.setLongExtra("formId,formValueId,flowCaseId".split(","));
			extraTypes.setByteExtra("flowFormFlag,formRouteType".split(","));
			Router.map("form/second/submit", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					FromRouter.route(context, bundle);
				}
			}, extraTypes);
		}

		{
			// park-service/hot-line
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Class-targeted route with no typed keys, separate from the invoker-based
			// hot-line/index above.
			Router.map("park-service/hot-line", HotlinesActivity.class, null, extraTypes);
		}

		{
			// hot-line/evaluation
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// id, endTime and status all go through setLongExtra, so this route declares endTime
			// and status as longs alongside id.
			extraTypes.setLongExtra("id,endTime,status".split(","));
			Router.map("hot-line/evaluation", UpdateEvaluationActivity.class, null, extraTypes);
		}

		{
			// user-apply/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// user-apply/index opens EnrollOfMineActivity directly and declares no typed keys.
			Router.map("user-apply/index", EnrollOfMineActivity.class, null, extraTypes);
		}

		{
			// user-collection/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("user-collection/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					// The collection and publish routes target the same
					// PostAndActivityOfMineFragment class but call different static methods:
					// actionFavActivity here, actionActivity in the next block.
					PostAndActivityOfMineFragment.actionFavActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// user-publish/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("user-publish/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					PostAndActivityOfMineFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// report/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Key names are passed exactly as spelled, so target_id, feedback_type and target_type
			// keep their underscores, unlike the camelCase keys used elsewhere. target_id is a
			// long; the other two are bytes.
			extraTypes.setLongExtra("target_id".split(","));
			extraTypes.setByteExtra("feedback_type,target_type".split(","));
			Router.map("report/detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ReportActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// third-party/openApp
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// third-party/openApp opens ThirdPartyOpenAppActivity directly and declares no typed
			// keys.
			Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, extraTypes);
		}

		{
			// approval/create
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("approvalId,sourceId".split(","));
			// approval/create opens ApprovalActivity as a class target with approvalId and
			// sourceId as longs. form/create below reaches the same class through its static
			// actionActivity with sourceId and ownerId.
			Router.map("approval/create", ApprovalActivity.class, null, extraTypes);
		}

		{
			// form/create
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("sourceId,ownerId".split(","));
			// Invoker entry on ApprovalActivity. It shares the sourceId long key with
			// approval/create but declares ownerId in place of approvalId.
			Router.map("form/create", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ApprovalActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// moments/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,organizationId".split(","));
			// appId and organizationId are both declared as longs.
			Router.map("moments/index", OAAssociatesMainActivity.class, null, extraTypes);
		}

		{
			// enterprise/contact
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId,appId".split(","));
			// enterprise/contact and its alias enterprise-contact/index share this object and open
			// OAContactsActivity with two long keys.
			Router.map("enterprise/contact", OAContactsActivity.class, null, extraTypes);
			// enterprise-contact/index
			Router.map("enterprise-contact/index", OAContactsActivity.class, null, extraTypes);
		}

		{
			// enterprise-bulletin/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// showListEntry is declared as a long and showType as a byte, alongside the bulletinId
			// and organizationId longs.
			extraTypes.setLongExtra("bulletinId,organizationId,showListEntry".split(","));
			extraTypes.setByteExtra("showType".split(","));
			Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// file-management/preview-details
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// fileSize is a long and operationType a byte. The target is the static
			// launcherFragment on FileManagerViewerFragment, not an actionActivity method.
			extraTypes.setLongExtra("fileSize".split(","));
			extraTypes.setByteExtra("operationType".split(","));
			Router.map("file-management/preview-details", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					FileManagerViewerFragment.launcherFragment(context, bundle);
				}
			}, extraTypes);
		}

		{
			// warehouse/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,organizationId".split(","));
			// warehouse/index opens GoodsReceiveActivity directly with appId and organizationId as
			// longs.
			Router.map("warehouse/index", GoodsReceiveActivity.class, null, extraTypes);
		}

		{
			// meeting-reservation/meeting-detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId,meetingReservationId".split(","));
			// The meeting detail and minutes detail routes below each pair organizationId with
			// their own id key, all declared as longs.
			Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					OAMeetingDetailActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// meeting-reservation/meeting-recordDetail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId,meetingRecordId".split(","));
			Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					OAMinutesDetailActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// attendance/punch
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId,appId".split(","));
			// attendance/punch and its alias attendance/index share this object and both open
			// PunchActivity.
			Router.map("attendance/punch", PunchActivity.class, null, extraTypes);
			// attendance/index
			Router.map("attendance/index", PunchActivity.class, null, extraTypes);
		}

		{
			// attendance/punchClockRecord
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// date is declared as a long together with organizationId and userId.
			extraTypes.setLongExtra("organizationId,userId,date".split(","));
			Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, extraTypes);
		}

		{
			// attendance/punchClockTool
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// type is declared as a byte. The handler name actionpunchClockTool is used exactly as
			// spelled on PunchUtils.
			extraTypes.setByteExtra("type".split(","));
			Router.map("attendance/punchClockTool", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					PunchUtils.actionpunchClockTool(context, bundle);
				}
			}, extraTypes);
		}

		{
			// remind/create
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("remindId,organizationId".split(","));
			Router.map("remind/create", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					OARemindCreateActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// remind/share-detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("remindId,remindUserId,organizationId".split(","));
			Router.map("remind/share-detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					OARemindShareDetailActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// share/default
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// share/default declares no typed keys and passes the bundle to ShareUtils.action.
			Router.map("share/default", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ShareUtils.action(context, bundle);
				}
			}, extraTypes);
		}

		{
			// native/scan
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// native/scan and its alias scan/index share one empty-keyed object and both open
			// CaptureActivity.
			Router.map("native/scan", CaptureActivity.class, null, extraTypes);
			// scan/index
			Router.map("scan/index", CaptureActivity.class, null, extraTypes);
		}

		{
			// login/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// login/index opens LogonActivity directly with no typed keys.
			Router.map("login/index", LogonActivity.class, null, extraTypes);
		}

		{
			// activity/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
			extraTypes.setLongExtra("categoryId".split(","));
			// Second activity/index entry: a class target with a separate object whose five int
			// keys and one long key match the earlier invoker entry exactly.
			Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, extraTypes);
		}

		{
			// post/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,forumEntryId,moduleId".split(","));
			extraTypes.setBooleanExtra("key_index".split(","));
			// Second post/index entry, targeting InfoFlowFragment. It declares key_index as its
			// boolean where the earlier invoker entry declares indexFlag.
			Router.map("post/index", InfoFlowFragment.class, null, extraTypes);
		}

		{
			// container/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("containerType".split(","));
			extraTypes.setBooleanExtra("toolbarEnable".split(","));
			// container/index is registered twice in a row, first with ContainerFragment.class and
			// then with ContainerFragment.actionActivity. Each has its own object carrying the
			// same containerType int and toolbarEnable boolean.
			Router.map("container/index", ContainerFragment.class, null, extraTypes);
		}

		{
			// container/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("containerType".split(","));
			extraTypes.setBooleanExtra("toolbarEnable".split(","));
			// Invoker twin of the class entry just above. It uses identical typed keys, so both
			// entries must be edited together to stay the same.
			Router.map("container/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ContainerFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// association/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// versionCode is declared as a long for this route.
			extraTypes.setLongExtra("versionCode".split(","));
			Router.map("association/main", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					AssociationIndexFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// attachment/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// ownerId and businessType are both declared as longs.
			extraTypes.setLongExtra("ownerId,businessType".split(","));
			Router.map("attachment/detail", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					AttachmentListActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// attendance/approval
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, extraTypes);
		}

		{
			// bulletin/own-by-org
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// The bulletin manage and smart-card routes below declare no typed keys and pass the
			// bundle to a static actionActivity.
			Router.map("bulletin/own-by-org", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					BulletinManageFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// smart-card/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("smart-card/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					SmartCardActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// park-service/exchange-hall
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, extraTypes);
		}

		{
			// park-service/enterprises
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, extraTypes);
			// park-enterprises/index
			Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, extraTypes);
		}

		{
			// community-map/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// community-map/main opens CommunityMapActivity as a class target. The separate
			// community-map/index path in the next block reaches the same class through its static
			// actionActivity.
			Router.map("community-map/main", CommunityMapActivity.class, null, extraTypes);
		}

		{
			// community-map/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Invoker entry on CommunityMapActivity. Like the class entry above it, it declares no
			// typed keys.
			Router.map("community-map/index", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					CommunityMapActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// park-service/settle-building-list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// communityId and categoryId are both declared as longs for the building list.
			extraTypes.setLongExtra("communityId,categoryId".split(","));
			Router.map("park-service/settle-building-list", BuildingActivity.class, null, extraTypes);
		}

		{
			// park-service/settle
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("categoryId".split(","));
			// park-service/settle and its alias park-settle/index share categoryId as a long and
			// limitCommunityFlag as a byte.
			extraTypes.setByteExtra("limitCommunityFlag".split(","));
			Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, extraTypes);
			// park-settle/index
			Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, extraTypes);
		}

		{
			// park-service/maker-zone
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("forumId,categoryId,parentId".split(","));
			// Three long keys plus type as a byte. Here type is a byte, while other routes declare
			// a key named type as an int or a long.
			extraTypes.setByteExtra("type".split(","));
			Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, extraTypes);
		}

		{
			// park-service/news-feed
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("park-service/news-feed", NewsListActivity.class, null, extraTypes);
		}

		{
			// community-news/d
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// community-news/d and news-feed/detail share one empty-keyed object and both open
			// NewsInDetailActivity.
			Router.map("community-news/d", NewsInDetailActivity.class, null, extraTypes);
			// news-feed/detail
			Router.map("news-feed/detail", NewsInDetailActivity.class, null, extraTypes);
		}

		{
			// park-service/newsflash
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// park-service/newsflash and its alias news-feed/index share categoryId as a long and
			// both open NewsFlashListActivity.
			extraTypes.setLongExtra("categoryId".split(","));
			Router.map("park-service/newsflash", NewsFlashListActivity.class, null, extraTypes);
			// news-feed/index
			Router.map("news-feed/index", NewsFlashListActivity.class, null, extraTypes);
		}

		{
			// parking/query
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,resourceTypeId".split(","));
			extraTypes.setByteExtra("searchCarFlag".split(","));
			// Three paths share this one object and ParkActivity: parking/query,
			// park-service/parking-recharge and parking/index.
			Router.map("parking/query", ParkActivity.class, null, extraTypes);
			// park-service/parking-recharge
			Router.map("park-service/parking-recharge", ParkActivity.class, null, extraTypes);
			// parking/index
			Router.map("parking/index", ParkActivity.class, null, extraTypes);
		}

		{
			// parking/monthCardRechargeStatus
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("orderId".split(","));
			Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, extraTypes);
		}

		{
			// parking/card-recharge
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// namespaceId is declared as a long here, while both property-repair routes below
			// declare it as an int.
			extraTypes.setLongExtra("namespaceId,communityId,parkingLotId,organizationId,familyId".split(","));
			extraTypes.setByteExtra("invoiceTypeFlag".split(","));
			Router.map("parking/card-recharge", CardRechargeRouterActivity.class, null, extraTypes);
		}

		{
			// parking/tempFeeStatus
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("orderId".split(","));
			Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, extraTypes);
		}

		{
			// property-repair/costconfirm
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// namespaceId is an int, taskId and ownerId are longs, and submitType is a byte.
			extraTypes.setIntExtra("namespaceId".split(","));
			extraTypes.setLongExtra("taskId,ownerId".split(","));
			extraTypes.setByteExtra("submitType".split(","));
			Router.map("property-repair/costconfirm", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					CostConfirmFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// property-repair/goodsinfo
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("namespaceId".split(","));
			extraTypes.setLongExtra("taskId,ownerId".split(","));
			// The same keys as property-repair/costconfirm except submitType, which this route
			// does not declare.
			Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					GoodsInfoFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// property-repair/paysuccess
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("property-repair/paysuccess", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					PaySuccessFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// resource-reservation/confirmorder
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// orderId is declared as a long. resource-reservation/detail below declares the same
			// single key.
			extraTypes.setLongExtra("orderId".split(","));
			Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, extraTypes);
		}

		{
			// resource-reservation/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("orderId".split(","));
			Router.map("resource-reservation/detail", OrderDetailActivity.class, null, extraTypes);
		}

		{
			// resource-reservation/booking
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// rentalSiteID keeps its upper-case ID spelling. The booking-v2 route below declares
			// the same name.
			extraTypes.setLongExtra("rentalSiteID".split(","));
			Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, extraTypes);
		}

		{
			// resource-reservation/booking-v2
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Same single long key as resource-reservation/booking, but dispatched through
			// ReserveFragment.actionActivity instead of a class target.
			extraTypes.setLongExtra("rentalSiteID".split(","));
			Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					ReserveFragment.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// resource-reservation/list
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("appId,resourceTypeId,communityId".split(","));
			extraTypes.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
			// Second registration of resource-reservation/list and resource-reservation/index, now
			// to ResourceTransferPageFragment.class. Its typed keys match the earlier invoker
			// entry exactly.
			Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, extraTypes);
			// resource-reservation/index
			Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, extraTypes);
		}

		{
			// search/main
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// search/main and its alias search/index share one empty-keyed object and both open
			// SearchActivity.
			Router.map("search/main", SearchActivity.class, null, extraTypes);
			// search/index
			Router.map("search/index", SearchActivity.class, null, extraTypes);
		}

		{
			// service-alliance/comment
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			Router.map("service-alliance/comment", CommentActivity.class, null, extraTypes);
		}

		{
			// yellow-page/eventDetail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// eventId is the only typed key for this route, declared as a long.
			extraTypes.setLongExtra("eventId".split(","));
			Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, extraTypes);
		}

		{
			// service-alliance/index
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("type,parentId".split(","));
			extraTypes.setBooleanExtra("key_index".split(","));
			// Second service-alliance/index entry: a class target that adds key_index as a boolean
			// to the type and parentId longs.
			Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, extraTypes);
		}

		{
			// workflow/task-detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("taskId".split(","));
			Router.map("workflow/task-detail", TaskDetailActivity.class, null, extraTypes);
		}

		{
			// workflow/tasks
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("moduleId".split(","));
			// workflow/tasks and its alias workflow/index share moduleId as a long and both open
			// TaskManageActivity.
			Router.map("workflow/tasks", TaskManageActivity.class, null, extraTypes);
			// workflow/index
			Router.map("workflow/index", TaskManageActivity.class, null, extraTypes);
		}

		{
			// vehiclerelease/create
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("organizationId,appId".split(","));
			// vehiclerelease/create and a second vehicle-release/index entry share this object.
			// Here vehicle-release/index targets VehicleReleaseActivity.class, while the earlier
			// entry used the actionVehicleRelease invoker with the same two long keys.
			Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, extraTypes);
			// vehicle-release/index
			Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, extraTypes);
		}

		{
			// workflow/detail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
			// flowCaseId and moduleId are both declared as longs. workflow/toDealDetail declares
			// the same pair but opens FlowCaseDetailActivity.
			Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, extraTypes);
		}

		{
			// workflow/search
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("sourceType".split(","));
			// Uses snake_case module_id and organization_id, while neighbouring workflow routes
			// use moduleId. sourceType is an int and searchType a byte.
			extraTypes.setLongExtra("module_id,organization_id".split(","));
			extraTypes.setByteExtra("searchType".split(","));
			Router.map("workflow/search", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					SearchFlowCaseActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// workflow/search-result
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("moduleId".split(","));
			// moduleId is a long and flowCaseSearchType a byte. The handler is
			// SearchFlowCaseResultActivity.actionActivity.
			extraTypes.setByteExtra("flowCaseSearchType".split(","));
			Router.map("workflow/search-result", null, new MethodInvoker() {
				@Override
				public void invoke(Context context, Bundle bundle) {
					SearchFlowCaseResultActivity.actionActivity(context, bundle);
				}
			}, extraTypes);
		}

		{
			// workflow/toDealDetail
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
			// Same long keys as workflow/detail, but a different class target:
			// FlowCaseDetailActivity instead of FlowCaseSimpleDetailActivity.
			Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, extraTypes);
		}

	}
}
