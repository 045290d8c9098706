/*
 * Builds the rental REST calls for resource reservation and routes their replies through one
 * callback. Each public method fills a command, wraps it in its request type, tags the request
 * with a numeric id, registers this handler as the callback and submits it with call. Replies
 * arrive at onRestComplete, onRestError and onRestStateChanged, which pass them on to onComplete,
 * onError and the abstract onStateChanged, where a subclass tells the requests apart by their id.
 * The host activity is kept and used as the context of every request.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.ListUserOrganizationsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.rest.AddRentalOrderUsingInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.AddRentalOrderUsingInfoV2Request;
import com.taltevo.android.vendor.modual.park.rest.GetCancelOrderTipRequest;
import com.taltevo.android.vendor.modual.park.rest.ListRentalOrdersRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.AddRentalBillRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.AddRentalItemBillRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.AddRentalItemBillV3Request;
import com.taltevo.android.vendor.modual.resourcereservation.rest.CancelRentalBillRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.FindRentalBillsRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.FindRentalSiteByIdRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.FindRentalSiteDayStatusRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.FindRentalSiteItemsAndAttachmentsRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalOrderDetailRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetSceneTypeRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.RentalFindRentalSitesRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.rentalv2.AddRentalBillCommand;
import com.taltevo.rest.rentalv2.AddRentalBillItemCommand;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoCommand;
import com.taltevo.rest.rentalv2.AttachmentDTO;
import com.taltevo.rest.rentalv2.CancelRentalBillCommand;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteDayStatusCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.GetCancelOrderTipCommand;
import com.taltevo.rest.rentalv2.GetRentalBillCommand;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.rest.rentalv2.GetSceneTypeCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalBillRuleDTO;
import com.taltevo.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;
import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.util.List;

/**
 * 资源预订的请求：资源列表、下单、订单列表与详情、取消。
 * 回复按请求 id 区分：1 物品与附件，2 生成订单，3 订单列表，4 取消订单，7 某天的时段，17 资源列表，18 单个资源，20 提交订单，99 订单详情，
 * 100 取消规则，103/104 车位使用信息，114 所在公司，115 场景类型，116 待确认订单，2021 车位订单。
 */
public abstract class ResourceReserveHandler extends RequestHandler implements RestCallback {

    /**
     * The activity given at construction; every request in this class is built against it.
     */
    private final Activity mContext;

    public ResourceReserveHandler(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    /**
     * Fetches a single resource by its id, sending the resource type and scene type unchanged; the
     * reply comes back under id 18.
     */
    public void findRentalSites(String resourceType, Long rentalSiteId, String sceneType) {
        FindRentalSiteByIdCommand cmd = new FindRentalSiteByIdCommand();
        cmd.setResourceType(resourceType);
        cmd.setId(rentalSiteId);
        cmd.setSceneType(sceneType);

        FindRentalSiteByIdRequest request = new FindRentalSiteByIdRequest(mContext, cmd);
        request.setId(18);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 某天（当天零点）在价格套餐下的各时段及其状态
     */
    public void findRentalSiteDayStatus(Long rentalSiteId, long ruleDate, Byte rentalType, Byte priceType,
                                        String packageName, String sceneType) {
        // Every argument is copied into the command as given, nulls included; the reply under id 7
        // lists the time slots of that day.
        FindRentalSiteDayStatusCommand cmd = new FindRentalSiteDayStatusCommand();
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setRuleDate(ruleDate);
        cmd.setRentalType(rentalType);
        cmd.setPriceType(priceType);
        cmd.setPackageName(packageName);
        cmd.setSceneType(sceneType);

        FindRentalSiteDayStatusRequest request = new FindRentalSiteDayStatusRequest(mContext, cmd);
        request.setId(7);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 按选中的时段生成订单，回复为订单
     */
    public void addRentalBill(Long rentalSiteId, Byte rentalType, Byte priceType, String packageName, String sceneType,
                              String resourceType, List<RentalBillRuleDTO> rules) {
        // The chosen time rules go in as the rules list. The reply under id 2 is the generated
        // bill, whose bill id is what addRentalItemBill takes.
        AddRentalBillCommand cmd = new AddRentalBillCommand();
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setRentalType(rentalType);
        cmd.setPriceType(priceType);
        cmd.setPackageName(packageName);
        cmd.setSceneType(sceneType);
        cmd.setResourceType(resourceType);
        cmd.setRules(rules);

        AddRentalBillRequest request = new AddRentalBillRequest(mContext, cmd);
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 负数的时间、时段、人数表示不按它筛选
     */
    public void findRentalSites2(Long communityId, Long resourceTypeId, Byte rentalType, long startTime, long endTime,
                                 byte startHalfDayPeriod, byte endHalfDayPeriod, int peopleSpecLeast, int peopleSpecMost,
                                 List<Long> structureList, long showTimeStart, long showTimeEnd, Long anchor,
                                 String sceneType, Byte allowRent) {
        FindRentalSitesCommand cmd = new FindRentalSitesCommand();
        // The owner type is always community, with the given community as the owner.
        cmd.setOwnerType("community");
        cmd.setOwnerId(communityId);
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setRentalType(rentalType);
        // Each of these filters is set only when it is not negative, so -1 leaves it out while 0
        // is still sent. For example, startTime -1 with endTime 5 sends only the end time.
        if (startTime >= 0) {
            cmd.setStartTime(startTime);
        }
        if (endTime >= 0) {
            cmd.setEndTime(endTime);
        }
        if (startHalfDayPeriod >= 0) {
            cmd.setStartTimeAmorPm(startHalfDayPeriod);
        }
        if (endHalfDayPeriod >= 0) {
            cmd.setEndTimeAmorPm(endHalfDayPeriod);
        }
        if (peopleSpecLeast >= 0) {
            cmd.setPeopleSpecLeast(peopleSpecLeast);
        }
        if (peopleSpecMost >= 0) {
            cmd.setPeopleSpecMost(peopleSpecMost);
        }
        // A null or empty structure list is left unset rather than sent as an empty list.
        if (structureList != null && !structureList.isEmpty()) {
            cmd.setStructureList(structureList);
        }
        // Unlike the filters above, the show window needs a value above zero, so 0 is left out as
        // well as negatives.
        if (showTimeStart > 0) {
            cmd.setShowTimeStart(showTimeStart);
        }
        if (showTimeEnd > 0) {
            cmd.setShowTimeEnd(showTimeEnd);
        }
        // Anchor, scene type and allowRent are always set, even when null.
        cmd.setAnchor(anchor);
        cmd.setSceneType(sceneType);
        cmd.setAllowRent(allowRent);

        RentalFindRentalSitesRequest request = new RentalFindRentalSitesRequest(mContext, cmd);
        request.setId(17);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getSceneType(Long communityId, long organizationId, long appId, Long resourceTypeId, long uid) {
        // Asks for the scene type that applies to this community, organization, app, resource type
        // and user; the reply comes back under id 115.
        GetSceneTypeCommand cmd = new GetSceneTypeCommand();
        cmd.setCommunityId(communityId);
        cmd.setOrganizationId(organizationId);
        cmd.setAppId(appId);
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setUid(uid);

        GetSceneTypeRequest request = new GetSceneTypeRequest(mContext, cmd);
        request.setId(115);
        request.setRestCallback(this);
        call(request.call());
    }

    public void selectCompany(Long appId) {
        ListUserOrganizationsCommand cmd = new ListUserOrganizationsCommand();
        // The user comes from the stored uid and the project from the current community, so only
        // the app id is up to the caller.
        cmd.setUserId(LocalPreferences.getUid(mContext));
        cmd.setProjectId(CommunityHelper.getCommunityId());
        cmd.setAppId(appId);

        ListUserOrganizationsRequest request = new ListUserOrganizationsRequest(mContext, cmd);
        request.setId(114);
        request.setRestCallback(this);
        call(request.call());
    }

    public void findRentalBills(Long resourceTypeId, Long pageAnchor, byte billStatus) {
        // Requests one page of bills with the given status, starting at pageAnchor; the reply
        // comes back under id 3.
        FindRentalBillsCommand cmd = new FindRentalBillsCommand();
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setBillStatus(billStatus);

        FindRentalBillsRequest request = new FindRentalBillsRequest(mContext, cmd);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listRentalOrders(Long rentalSiteId, Long resourceTypeId, Long pageAnchor, Integer pageSize) {
        ListRentalOrdersCommand cmd = new ListRentalOrdersCommand();
        // An organization id of 0 counts as none and leaves the field out; otherwise the value is
        // read a second time to fill it in.
        if (OrganizationHelper.getOrganizationId() != 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }
        cmd.setRentalSiteId(rentalSiteId);
        // The resource type is always VIP parking. The reply id 2021 keeps these orders apart from
        // the bill list under id 3.
        cmd.setResourceType(RentalV2ResourceType.VIP_PARKING.getCode());
        if (resourceTypeId != null) {
            cmd.setResourceTypeId(resourceTypeId);
        }
        cmd.setPageAnchor(pageAnchor);
        // A null page size or null resource type id leaves that field unset.
        if (pageSize != null) {
            cmd.setPageSize(pageSize);
        }

        ListRentalOrdersRequest request = new ListRentalOrdersRequest(mContext, cmd);
        request.setId(2021);
        request.setRestCallback(this);
        call(request.call());
    }

    public void cancelRentalBill(Long rentalBillId) {
        // Cancels the bill with this id; the reply comes back under id 4.
        CancelRentalBillCommand cmd = new CancelRentalBillCommand();
        cmd.setRentalBillId(rentalBillId);

        CancelRentalBillRequest request = new CancelRentalBillRequest(mContext, cmd);
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCancelOrderTip(Long orderId) {
        // Fetches the cancellation rule text for the order; the reply comes back under id 100.
        GetCancelOrderTipCommand cmd = new GetCancelOrderTipCommand();
        cmd.setOrderId(orderId);

        GetCancelOrderTipRequest request = new GetCancelOrderTipRequest(mContext, cmd);
        request.setId(100);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getRentalOrderDetail(Long orderId) {
        // Fetches the full detail of one order; the reply comes back under id 99.
        GetRentalOrderDetailCommand cmd = new GetRentalOrderDetailCommand();
        cmd.setOrderId(orderId);

        GetRentalOrderDetailRequest request = new GetRentalOrderDetailRequest(mContext, cmd);
        request.setId(99);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getRentalBillH5(Long orderId) {
        GetRentalBillCommand cmd = new GetRentalBillCommand();
        // The order id passed in is sent as the bill id; the reply comes back under id 116.
        cmd.setBillId(orderId);

        GetRentalBillRequest request = new GetRentalBillRequest(mContext, cmd);
        request.setId(116);
        request.setRestCallback(this);
        call(request.call());
    }

    public void findRentalSiteItemsAndAttachments(Long rentalSiteId, List<Long> rentalSiteRuleIds) {
        // Asks for the items and attachments that belong to the given site and rule ids; the reply
        // comes back under id 1.
        FindRentalSiteItemsAndAttachmentsCommand cmd = new FindRentalSiteItemsAndAttachmentsCommand();
        cmd.setSiteId(rentalSiteId);
        cmd.setRentalSiteRuleIds(rentalSiteRuleIds);

        FindRentalSiteItemsAndAttachmentsRequest request = new FindRentalSiteItemsAndAttachmentsRequest(mContext, cmd);
        request.setId(1);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 待支付订单重新发起支付
     */
    public void addRentalItemBill(RentalBillDTO rentalBillDTO) {
        // Resubmits an existing unpaid bill. Only its bill id is sent, and items, attachments,
        // rental type, name, address and files are all null.
        addRentalItemBill(rentalBillDTO.getRentalBillId(), null, null, null, null, null, null);
    }

    /**
     * 提交订单；支付平台为 1 时取支付链接
     */
    public void addRentalItemBill(Long rentalBillId, List<SiteItemDTO> siteItems, List<AttachmentDTO> attachments,
                                  Byte rentalType, String username, Long addressId, List<RentalSiteFileDTO> files) {
        AddRentalBillItemCommand cmd = new AddRentalBillItemCommand();
        cmd.setRentalBillId(rentalBillId);
        cmd.setRentalItems(siteItems);
        cmd.setRentalAttachments(attachments);
        cmd.setRentalType(rentalType);
        cmd.setUserName(username);
        cmd.setAddressId(addressId);
        cmd.setFiles(files);

        RestRequestBase request;
        // Payment platform 1 switches to the V3 request and stamps a client app name. Both paths
        // reply under id 20, so reply handling treats them alike.
        if (StaticUtils.currentPaymentPlatform() == 1L) {
            cmd.setClientAppName("Android_FcvcPark");
            request = new AddRentalItemBillV3Request(mContext, cmd);
        } else {
            request = new AddRentalItemBillRequest(mContext, cmd);
        }
        request.setId(20);
        request.setRestCallback(this);
        call(request.call());
    }

    public void addRentalOrderUsingInfo(Long rentalBillId, byte rentalType, String customObject, String username, Long addressId) {
        AddRentalOrderUsingInfoCommand cmd = new AddRentalOrderUsingInfoCommand();
        cmd.setOrderId(rentalBillId);
        cmd.setRentalType(rentalType);
        cmd.setCustomObject(customObject);
        cmd.setUserName(username);
        cmd.setAddressId(addressId);

        RestRequestBase request;
        // Here the two payment platforms get different ids, 104 for the V2 request and 103
        // otherwise, so a reply shows which path ran.
        if (StaticUtils.currentPaymentPlatform() == 1L) {
            cmd.setClientAppName("Android_FcvcPark");
            request = new AddRentalOrderUsingInfoV2Request(mContext, cmd);
            request.setId(104);
        } else {
            request = new AddRentalOrderUsingInfoRequest(mContext, cmd);
            request.setId(103);
        }
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every reply is passed to onComplete and then reported as handled by returning true.
        // Errors instead return whatever onError decides.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Subclasses must implement this; onRestStateChanged forwards each state change of every
     * request here.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
