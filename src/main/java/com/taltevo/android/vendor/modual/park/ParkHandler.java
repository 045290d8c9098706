/*
 * Builds parking and organization REST commands for a handheld client, wraps each in a request
 * object and hands it to the inherited call method. Nearly every parking command is scoped the
 * same way: owner type COMMUNITY, with the owner id taken from CommunityHelper or passed in by the
 * caller. An organization id from OrganizationHelper is added only when it is non-zero. Every
 * request is tagged with a fixed numeric id and registers this handler as its RestCallback, so
 * responses for all calls come back to one object. The RestCallback methods forward to onComplete,
 * onError and onStateChanged, which subclasses use to tell calls apart by request id. The methods
 * share no state except the stored Activity, so they can be called in any order.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.ListUserOrganizationsRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingRechargeOrderRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingTempOrderRequest;
import com.taltevo.android.rest.techpark.park.GetParkingRequestCardConfigRequest;
import com.taltevo.android.rest.techpark.park.GetParkingTempFeeRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCarSeriesRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeOrdersRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeRatesRequest;
import com.taltevo.android.rest.techpark.park.RequestParkingCardRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingRechargeGeneralOrderRequest;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingTempGeneralOrderRequest;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.taltevo.android.vendor.modual.park.rest.GetCarLocationRequest;
import com.taltevo.android.vendor.modual.park.rest.GetExpiredRechargeInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetFreeSpaceNumRequest;
import com.taltevo.android.vendor.modual.park.rest.GetInvoiceUrlRequest;
import com.taltevo.android.vendor.modual.park.rest.GetOpenCardInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCarLockInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCarNumsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetRechargeOrderResultRequest;
import com.taltevo.android.vendor.modual.park.rest.ListOrganizationAddressesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListOrganizationContactsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCarVerificationsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCardRequestTypesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingInvoiceTypesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListRentalOrdersRequest;
import com.taltevo.android.vendor.modual.park.rest.LockParkingCarRequest;
import com.taltevo.android.vendor.modual.park.rest.RequestCarVerificationRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.DeleteCarVerificationCommand;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetExpiredRechargeInfoCommand;
import com.taltevo.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.LockParkingCarCommand;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.RequestCarVerificationCommand;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Abstract so each screen can supply its own onStateChanged and response handling, while reusing
 * the command-building code below. Because it implements RestCallback itself, one instance
 * receives results for every request it starts.
 */
public abstract class ParkHandler extends RequestHandler implements RestCallback{

    /**
     * The Activity passed to the constructor, kept to construct each request and to read the
     * stored account and user id from LocalPreferences.
     */
    private final Activity mContext;

    /**
     * The same Activity goes both to RequestHandler and into mContext, so requests and the base
     * handler work against one context.
     */
    public ParkHandler(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    /**
     * Lists lots for the current community only; no lot, plate or organization filter is sent.
     * Subclasses recognise the reply by request id 999.
     */
    public void listParkingLots() {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());

        ListParkingLotsRequest request = new ListParkingLotsRequest(mContext, cmd);
        request.setId(999);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The organization id is attached only when OrganizationHelper reports a non-zero id, so a
     * user with no organization queries cards by community, lot and plate alone. Replies carry id
     * 9999.
     */
    public void getParkingCards(Long parkingLotId, String plateNumber) {
        GetParkingCardsCommand cmd = new GetParkingCardsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }

        GetParkingCardsRequest request = new GetParkingCardsRequest(mContext, cmd);
        request.setId(9999);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Same scoping as getParkingCards, including the optional organization id; note the argument
     * order here is plate first, then lot id.
     */
    public void getParkingCarLockInfo(String plateNumber, Long parkingLotId) {
        GetParkingCarLockInfoCommand cmd = new GetParkingCarLockInfoCommand();
        cmd.setPlateNumber(plateNumber);
        cmd.setParkingLotId(parkingLotId);
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }
        GetParkingCarLockInfoRequest request = new GetParkingCarLockInfoRequest(mContext, cmd);
        request.setId(9998);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Only community and lot are sent, with no plate, so the query is lot-wide. Reply id 1009.
     */
    public void getParkingCarNums(Long parkingLotId) {
        GetParkingCarNumsCommand cmd = new GetParkingCarNumsCommand();
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setParkingLotId(parkingLotId);

        GetParkingCarNumsRequest request = new GetParkingCarNumsRequest(mContext, cmd);
        request.setId(1009);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Asks for the free space count of one lot in the current community; reply id 1010.
     */
    public void getFreeSpaceNum(Long parkingLotId) {
        GetFreeSpaceNumCommand cmd = new GetFreeSpaceNumCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);

        GetFreeSpaceNumRequest request = new GetFreeSpaceNumRequest(mContext, cmd);
        request.setId(1010);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Needs both lot id and plate number; both are set as given, including null. Reply id 1011.
     */
    public void getCarLocation(Long parkingLotId, String plateNumber) {
        GetCarLocationCommand cmd = new GetCarLocationCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);

        GetCarLocationRequest request = new GetCarLocationRequest(mContext, cmd);
        request.setId(1011);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Sends card number and plate number together, both as given; the rate tokens in the reply are
     * what createParkingRechargeOrder later sends as rateToken. Reply id 1003.
     */
    public void listParkingRechargeRates(Long parkingLotId, String cardNo, String plateNumber) {
        ListParkingRechargeRatesCommand cmd = new ListParkingRechargeRatesCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setCardNo(cardNo);
        cmd.setPlateNumber(plateNumber);

        ListParkingRechargeRatesRequest request = new ListParkingRechargeRatesRequest(mContext, cmd);
        request.setId(1003);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Unlike createParkingRechargeGeneralOrder, the owner id comes from the communityId argument
     * rather than CommunityHelper, so a caller can pay for a lot in a community other than the
     * current one.
     */
    public void createParkingRechargeOrder(Long parkingLotId, String plateNumber, String plateOwnerName, String plateOwnerPhone,
                        String cardNumber, String rateToken, String rateName, Integer monthCount, BigDecimal price,
                        Byte orderType, Long invoiceType,long communityId) {
        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(communityId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerPhone(plateOwnerPhone);
        // The payer enterprise is the user's organization when one is set; with organization id 0
        // the order is placed without a payer enterprise.
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        }
        cmd.setCardNumber(cardNumber);
        cmd.setRateToken(rateToken);
        cmd.setRateName(rateName);
        cmd.setMonthCount(monthCount);
        cmd.setPrice(price);
        // A null orderType leaves the field unset instead of sending an explicit null through the
        // Byte setter.
        if (orderType!=null){
            cmd.setOrderType(orderType);
        }

        // Both null and 0 mean no invoice was chosen; for example invoiceType 0L skips this call
        // entirely, so only real invoice type ids reach the server.
        if (invoiceType!=null && invoiceType!=0L){
            cmd.setInvoiceType(invoiceType);
        }

        // The payment platform decides which endpoint is used. When it returns 1 the command also
        // gets a client app name and goes through the general-order request with id 2033; for any
        // other value the plain recharge request with id 1004 is used, with no client app name
        // set.
        if(StaticUtils.currentPaymentPlatform() == 1L) {
            cmd.setClientAppName("Android_FcvcPark");
            CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(mContext, cmd);
            request.setId(2033);
            request.setRestCallback(this);
            call(request.call());
        } else {
            CreateParkingRechargeOrderRequest request = new CreateParkingRechargeOrderRequest(mContext, cmd);
            request.setId(1004);
            request.setRestCallback(this);
            call(request.call());
        }
    }

    /**
     * Paging works by anchor. A null pageAnchor leaves it unset, and the plate filter is added
     * only when Utils.isNullString rejects it as blank, so an empty plate lists requests for the
     * whole lot. Reply id 2002.
     */
    public void listParkingCardRequests(long parkingLotId, String plateNumber,
                                        Long pageAnchor) {
        ListParkingCardRequestsCommand cmd = new ListParkingCardRequestsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        if(pageAnchor != null) {
            cmd.setPageAnchor(pageAnchor);
        }
        if(!Utils.isNullString(plateNumber)) {
            cmd.setPlateNumber(plateNumber);
        }

        ListParkingCardRequestsRequest request = new ListParkingCardRequestsRequest(mContext, cmd);
        request.setId(2002);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists the card request types available for one lot; reply id 1013.
     */
    public void listParkingCardRequestTypes(Long parkingLotId) {
        ListParkingCardRequestTypesCommand cmd = new ListParkingCardRequestTypesCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);

        ListParkingCardRequestTypesRequest request = new ListParkingCardRequestTypesRequest(mContext, cmd);
        request.setId(1013);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists invoice types for one lot; the ids it returns are what the invoiceType arguments of
     * the order and card methods expect, where 0 means none. Reply id 1014.
     */
    public void listParkingInvoiceTypes(Long parkingLotId) {
        ListParkingInvoiceTypesCommand cmd = new ListParkingInvoiceTypesCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);

        ListParkingInvoiceTypesRequest request = new ListParkingInvoiceTypesRequest(mContext, cmd);
        request.setId(1014);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Unlike the parking calls, this is scoped by a fixed namespace id plus the optional
     * organization id, not by community. Reply id 1012.
     */
    public void listOrganizationAddresses() {
        ListOrganizationAddressesCommand cmd = new ListOrganizationAddressesCommand();
        // Fixed namespace constant; changing it changes which set of addresses the server is asked
        // for.
        cmd.setNamespaceId(999918);
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }

        ListOrganizationAddressesRequest request = new ListOrganizationAddressesRequest(mContext, cmd);
        request.setId(1012);
        request.setRestCallback(this);
        call(request.call());
    }


    /**
     * Builds a card application. The plate owner phone is not a parameter; it is always the
     * account stored in LocalPreferences for this Activity. Several optional fields are sent only
     * when non-empty so the server never receives blank values for them.
     */
    public void requestParkingCard(Long parkingLotId, String plateNumber, String
            plateOwnerName, Long carSerieId, String carSerieName, String carBrand,
            String carColor, String cardTypeId, Long addressId, Long invoiceType,
                                   List<AttachmentDescriptor> attachments,
                                   String identityCard) {

        RequestParkingCardCommand cmd = new RequestParkingCardCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        // The requestor enterprise is explicitly set to null; the enterprise appears only as a
        // name through plateOwnerEntperiseName below.
        cmd.setRequestorEnterpriseId(null);
        cmd.setPlateNumber(plateNumber);
        if (!Utils.isNullString(OrganizationHelper.getName())){
            cmd.setPlateOwnerEntperiseName(OrganizationHelper.getName());
        }
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerPhone(LocalPreferences.getAccount(mContext));
        // A car series id of 0 means none was picked, so the field is left unset; for example
        // carSerieId 0 sends only carSerieName if that is non-blank.
        if(carSerieId != 0) {
            cmd.setCarSerieId(carSerieId);
        }
        if(!Utils.isNullString(carSerieName)) {
            cmd.setCarSerieName(carSerieName);
        }
        if(!Utils.isNullString(carBrand)) {
            cmd.setCarBrand(carBrand);
        }
        // Colour, card type and address are copied unconditionally, so null values pass straight
        // through to the command.
        cmd.setCarColor(carColor);
        cmd.setCardTypeId(cardTypeId);
        cmd.setAddressId(addressId);

        if (invoiceType!=null && invoiceType!=0L){
            cmd.setInvoiceType(invoiceType);
        }

        // Attachments are attached only when the list is non-null and non-empty, per
        // CollectionUtils.isNotEmpty; an empty list and null behave the same.
        if(CollectionUtils.isNotEmpty(attachments)) {
            cmd.setAttachments(attachments);
        }

        if(!Utils.isNullString(identityCard)) {
            cmd.setIdentityCard(identityCard);
        }

        RequestParkingCardRequest request = new RequestParkingCardRequest(mContext, cmd);
        request.setId(2000);
        request.setRestCallback(this);
        call(request.call());
    }


    /**
     * Owner id comes from the communityId argument, not CommunityHelper, like
     * createParkingRechargeOrder. A null flowId leaves the flow unset. Reply id 2001.
     */
    public void getParkingRequestCardConfig(long parkingLotId, Long flowId, long communityId) {
        GetParkingRequestCardConfigCommand cmd = new GetParkingRequestCardConfigCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(communityId);
        cmd.setParkingLotId(parkingLotId);
        if(flowId != null) {
            cmd.setFlowId(flowId);
        }

        GetParkingRequestCardConfigRequest request = new GetParkingRequestCardConfigRequest(mContext, cmd);
        request.setId(2001);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * Searches the organization's contacts using the stored account as the keyword, with page size
     * 1, so at most one match is returned. Reply id 2003.
     */
    public void listOrganizationContact() {
        ListOrganizationContactCommand cmd = new ListOrganizationContactCommand();
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }
        cmd.setKeywords(LocalPreferences.getAccount(mContext));
        cmd.setPageSize(1);

        ListOrganizationContactsRequest request = new ListOrganizationContactsRequest(mContext, cmd);
        request.setId(2003);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Looks up the temporary parking fee for a plate in one lot; the order token and price in the
     * reply feed createParkingTempGeneralOrder. Reply id 1006.
     */
    public void getParkingTempFee(Long parkingLotId, String plateNumber) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);

        GetParkingTempFeeRequest request = new GetParkingTempFeeRequest(mContext, cmd);
        request.setId(1006);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Same community, lot and plate scoping as getParkingTempFee, sent under reply id 2005.
     */
    public void getExpiredRechargeInfo(Long parkingLotId, String plateNumber) {
        GetExpiredRechargeInfoCommand cmd = new GetExpiredRechargeInfoCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);

        GetExpiredRechargeInfoRequest request = new GetExpiredRechargeInfoRequest(mContext, cmd);
        request.setId(2005);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * A null parentId leaves the parent unset, which asks for the top level of the series tree; a
     * non-null id asks for that node's children. Reply id 2006.
     */
    public void listParkingCarSeries(Long parentId) {
        ListParkingCarSeriesCommand cmd = new ListParkingCarSeriesCommand();
        if (parentId!=null){
            cmd.setParentId(parentId);
        }

        ListParkingCarSeriesRequest request = new ListParkingCarSeriesRequest(mContext, cmd);
        request.setId(2006);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * lockStatus is passed through as given, so the same call is used both to lock and to unlock.
     * Reply id 2007.
     */
    public void lockParkingCar(Long parkingLotId, String plateNumber, Byte lockStatus) {
        LockParkingCarCommand cmd = new LockParkingCarCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setLockStatus(lockStatus);

        LockParkingCarRequest request = new LockParkingCarRequest(mContext, cmd);
        request.setId(2007);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * A parkingLotId of 0 means the lot is unknown, so only the order id identifies the order; any
     * non-zero lot id is also sent. Reply id 2008.
     */
    public void getRechargeOrderResult(long parkingLotId, long orderId) {
        GetRechargeResultCommand cmd = new GetRechargeResultCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        if(parkingLotId != 0L) {
            cmd.setParkingLotId(parkingLotId);
        }
        cmd.setOrderId(orderId);


        GetRechargeOrderResultRequest request = new GetRechargeOrderResultRequest(mContext, cmd);
        request.setId(2008);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * pageAnchor is set even when null, while pageSize is set only when non-null, leaving the page
     * size to the server when absent. Reply id 2010.
     */
    public void listParkingCarVerifications(Long parkingLotId, Long pageAnchor, Integer pageSize) {
        ListParkingCarVerificationsCommand cmd = new ListParkingCarVerificationsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPageAnchor(pageAnchor);
        if(pageSize != null) {
            cmd.setPageSize(pageSize);
        }

        ListParkingCarVerificationsRequest request = new ListParkingCarVerificationsRequest(mContext, cmd);
        request.setId(2010);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The stored account is used as the owner phone only when it is non-blank; owner name and
     * attachments are likewise optional, while requestType is always set. Reply id 2011.
     */
    public void requestCarVerification(Long parkingLotId, String plateNumber, String plateOwnerName, List<AttachmentDescriptor> attachments, Byte requestType) {
        RequestCarVerificationCommand cmd = new RequestCarVerificationCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        if (!Utils.isNullString(plateOwnerName)){
            cmd.setPlateOwnerName(plateOwnerName);
        }
        if (!Utils.isNullString(LocalPreferences.getAccount(mContext))){
            cmd.setPlateOwnerPhone(LocalPreferences.getAccount(mContext));
        }
        if(CollectionUtils.isNotEmpty(attachments)) {
            cmd.setAttachments(attachments);
        }
        cmd.setRequestType(requestType);

        RequestCarVerificationRequest request = new RequestCarVerificationRequest(mContext, cmd);
        request.setId(2011);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The DTO must be non-null because its lot id and record id are read at once. It is also
     * attached to the request, so the completion handler can see which verification the delete was
     * for. Reply id 2013.
     */
    public void deleteCarVerification(ParkingCarVerificationDTO parkingCarVerificationDTO) {
        DeleteCarVerificationCommand cmd = new DeleteCarVerificationCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingCarVerificationDTO.getParkingLotId());
        cmd.setId(parkingCarVerificationDTO.getId());

        DeleteCarVerificationRequest request = new DeleteCarVerificationRequest(mContext, cmd);
        request.setParkingCarVerificationDTO(parkingCarVerificationDTO);
        request.setId(2013);
        request.setRestCallback(this);
        call(request.call());
    }

    //查看充值订单
    public void listParkingRechargeOrders (Long parkingLotId, Long pageAnchor) {
        ListParkingRechargeOrdersCommand cmd = new ListParkingRechargeOrdersCommand ();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPageAnchor(pageAnchor);

        ListParkingRechargeOrdersRequest request = new ListParkingRechargeOrdersRequest (mContext, cmd);
        request.setId(2014);
        request.setRestCallback(this);
        call(request.call());
    }

    //开通月租卡
    public void getOpenCardInfo(Long parkingLotId, Long parkingRequestId, String plateNumber,long communityId) {
        GetOpenCardInfoCommand cmd = new GetOpenCardInfoCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(communityId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setParkingRequestId(parkingRequestId);
        cmd.setPlateNumber(plateNumber);

        GetOpenCardInfoRequest request = new GetOpenCardInfoRequest(mContext, cmd);
        request.setId(2015);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The resource type is fixed to VIP_PARKING, so only parking rentals are listed whatever site
     * is given; resourceTypeId and pageSize are optional, and the organization filter is added
     * only when non-zero. Reply id 2021.
     */
    public void listRentalOrders(Long rentalSiteId, Long resourceTypeId, Long pageAnchor, Integer pageSize) {
        ListRentalOrdersCommand cmd = new ListRentalOrdersCommand();
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        }
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setResourceType(RentalV2ResourceType.VIP_PARKING.getCode());
        if(resourceTypeId != null) {
            cmd.setResourceTypeId(resourceTypeId);
        }
        cmd.setPageAnchor(pageAnchor);
        if(pageSize != null) {
            cmd.setPageSize(pageSize);
        }

        ListRentalOrdersRequest request = new ListRentalOrdersRequest(mContext, cmd);
        request.setId(2021);
        request.setRestCallback(this);
        call(request.call());
    }



    /**
     * Lists the organizations of the logged-in user within the current community for one app,
     * using the stored user id; reply id 2031.
     */
    public void selectCompany(Long appId) {
        ListUserOrganizationsCommand cmd = new ListUserOrganizationsCommand();
        cmd.setUserId(LocalPreferences.getUid(mContext));
        cmd.setProjectId(CommunityHelper.getCommunityId());
        cmd.setAppId(appId);

        ListUserOrganizationsRequest request = new ListUserOrganizationsRequest(mContext, cmd);
        request.setId(2031);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Builds a temporary-parking payment order from the token and price returned by
     * getParkingTempFee. The payer enterprise is added only for a non-zero organization id.
     */
    public void createParkingTempGeneralOrder(Long parkingLotId, String plateNumber, String orderToken, BigDecimal price) {
        CreateParkingTempOrderCommand cmd = new CreateParkingTempOrderCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        }
        cmd.setOrderToken(orderToken);
        cmd.setPrice(price);

        // Same platform switch as the recharge orders: platform 1 uses the general request with
        // the client app name and id 2032, anything else uses the plain temporary order request
        // with id 1007.
        if(StaticUtils.currentPaymentPlatform() == 1L) {
            cmd.setClientAppName("Android_FcvcPark");
            CreateParkingTempGeneralOrderRequest request = new CreateParkingTempGeneralOrderRequest(mContext, cmd);
            request.setId(2032);
            request.setRestCallback(this);
            call(request.call());
        } else {
            CreateParkingTempOrderRequest request = new CreateParkingTempOrderRequest(mContext, cmd);
            request.setId(1007);
            request.setRestCallback(this);
            call(request.call());
        }
    }


    /**
     * Identical to createParkingRechargeOrder except that the owner id is taken from
     * CommunityHelper. It reuses ids 2033 and 1004, so a subclass cannot tell from the id which of
     * the two methods placed the order.
     */
    public void createParkingRechargeGeneralOrder(Long parkingLotId, String plateNumber, String plateOwnerName,
                                   String plateOwnerPhone, String cardNumber, String rateToken,
                                   String rateName, Integer monthCount, BigDecimal price, Byte orderType, Long invoiceType) {
        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerPhone(plateOwnerPhone);
        if(OrganizationHelper.getOrganizationId()!= 0) {
            cmd.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        }
        cmd.setCardNumber(cardNumber);
        cmd.setRateToken(rateToken);
        cmd.setRateName(rateName);
        cmd.setMonthCount(monthCount);
        cmd.setPrice(price);
        if (orderType != null){
            cmd.setOrderType(orderType);
        }
        if (invoiceType!=null && invoiceType!=0L){
            cmd.setInvoiceType(invoiceType);
        }

        if(StaticUtils.currentPaymentPlatform() == 1L) {
            cmd.setClientAppName("Android_FcvcPark");
            CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(mContext, cmd);
            request.setId(2033);
            request.setRestCallback(this);
            call(request.call());
        } else {
            CreateParkingRechargeOrderRequest request = new CreateParkingRechargeOrderRequest(mContext, cmd);
            request.setId(1004);
            request.setRestCallback(this);
            call(request.call());
        }
    }

    /**
     * Only the order id is sent, with no community or lot scope. Reply id 2034.
     */
    public void getInvoiceUrl(Long orderId) {
        GetInvoiceUrlCommand cmd = new GetInvoiceUrlCommand();
        cmd.setOrderId(orderId);

        GetInvoiceUrlRequest request = new GetInvoiceUrlRequest(mContext, cmd);
        request.setId(2034);
        request.setRestCallback(this);
        call(request.call());
    }


    /**
     * Always returns true after delegating, whatever onComplete does with the response, so success
     * handling cannot report that the response was not consumed.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }
    /**
     * Unlike the completion path, the error path returns onError's own result, so subclasses
     * decide whether the error counts as handled.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode,String message) {
        return onError(request, errorCode, message);
    }

    /**
     * Passes request state changes straight through to the subclass.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Each concrete handler must implement this to react to state changes of any request this
     * class starts, distinguishing them by request id.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
