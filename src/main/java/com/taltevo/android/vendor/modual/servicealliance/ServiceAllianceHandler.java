/*
 * Builds and sends the service alliance REST calls for an activity. Each public method fills a
 * command object from its arguments, and in some cases from the current community. It wraps the
 * command in the matching request class, tags it with an id from ServiceAllianceConstant,
 * registers this handler as the callback and passes the result of the request's call() to the
 * inherited call. Replies come back through the RestCallback methods, which forward to onComplete,
 * onError and the abstract onStateChanged, so a concrete subclass uses the request id to tell the
 * calls apart.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.servicealliance.rest.AddCustomRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ApplyExtraAllianceEventRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetCustomRequestTemplateRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetExtraAllianceEventRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceDisplayModeRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceCategoriesRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceEnterpriseRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceProvidersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.AddRequestCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateCommand;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.taltevo.rest.yellowPage.ApplyExtraAllianceEventCommand;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersCommand;

import java.util.List;

public abstract class ServiceAllianceHandler extends RequestHandler implements RestCallback {

	
	/**
	 * The activity is kept so that every request built below can be constructed with it as its
	 * context.
	 */
	private final Activity mContext;
	
	public ServiceAllianceHandler(Activity context) {
		super(context);
		mContext = context;
	}
	
	
	
	/**
	 * Asks for the topics of the current community for the given type. The owner type is the
	 * literal "community" and the owner id comes from CommunityHelper, so the result always refers
	 * to the community that is selected when the call is made.
	 */
	public void getYellowPageTopic(long type) {
		GetServiceAllianceCommand request = new GetServiceAllianceCommand();
		request.setOwnerType("community");
		
        request.setOwnerId(CommunityHelper.getCommunityId());
        request.setType(type);
        

        GetServiceAllianceRequest restRequest = new GetServiceAllianceRequest(mContext, request);

        // The REST_YELLOW_PAGE_TOPIC id lets the callbacks recognise this reply among the others
        // this handler sends.
        restRequest.setId(ServiceAllianceConstant.REST_YELLOW_PAGE_TOPIC);
		restRequest.setRestCallback(this);            		
        call(restRequest.call());
	}
	
	/**
	 * 获取分类列表
	 * @param parentId 父分类ID
	 */
	public void listCategories(Long parentId) {
		ListServiceAllianceCategoriesCommand request = new ListServiceAllianceCategoriesCommand();
		// A null parentId is passed through unchanged; no default is filled in here.
		request.setParentId(parentId);
        
        ListServiceAllianceCategoriesRequest restRequest = new ListServiceAllianceCategoriesRequest(mContext, request);
        restRequest.setId(ServiceAllianceConstant.REST_CATEGORIES);
        restRequest.setRestCallback(this);
        call(restRequest.call());
	}
	
	/**
	 * Fills a paged enterprise-list command. nextPageAnchor and pageSize are copied only when they
	 * are non-null, so passing null leaves those fields unset.
	 */
	public void getServiceAllianceEnterpriseList(Long ownerId, String ownerType, Long parentId, Long categoryId, Long type, Long nextPageAnchor, Integer pageSize) {
		GetServiceAllianceEnterpriseListCommand request = new GetServiceAllianceEnterpriseListCommand();
        request.setOwnerId(ownerId);
        request.setOwnerType(ownerType);
		request.setParentId(parentId);
		// categoryId must be non-null, because comparing the Long with 0 unboxes it. The value 0
		// means no category, so for example categoryId 0 leaves the field unset, while 12 sets it
		// to 12.
		if (categoryId != 0)request.setCategoryId(categoryId);
		request.setType(type);
		if (nextPageAnchor!=null)request.setNextPageAnchor(nextPageAnchor);
		if (pageSize!=null)request.setPageSize(pageSize);
		ListServiceAllianceEnterpriseRequest restRequest = new ListServiceAllianceEnterpriseRequest(mContext, request);
        restRequest.setId(ServiceAllianceConstant.LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID);
        restRequest.setRestCallback(this);
        call(restRequest.call());
	}
	
	/**
	 * Asks for the display mode under a parent category. The reply is tagged with
	 * GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID.
	 */
	public void getServiceAllianceDisplayMode(Long parentId) {
		GetServiceAllianceDisplayModeCommand request = new GetServiceAllianceDisplayModeCommand();
		request.setParentId(parentId);
		GetServiceAllianceDisplayModeRequest restRequest = new GetServiceAllianceDisplayModeRequest(mContext, request);
        restRequest.setId(ServiceAllianceConstant.GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID);
        restRequest.setRestCallback(this);
        call(restRequest.call());
	}

    /**
     * 添加自定义请求
     * @param requestJson  请求json
     * @param requestType 模板类型
     * @param serviceId 服务ID
     */
    public void addCustomRequest(String requestJson, String requestType,
                                 String ownerType, Long ownerId,
                                 Long type, Long categoryId,
                                 Long organizationId, Long serviceId, List<RequestAttachmentsDTO> attachments) {

        // The field names on the command differ from the parameter names. requestType is stored as
        // the template type, organizationId as the creator organization id and serviceId as the
        // service alliance id. The attachments list is passed through as given.
        AddRequestCommand addRequestCommand = new AddRequestCommand();
        addRequestCommand.setRequestJson(requestJson);
        addRequestCommand.setTemplateType(requestType);
        addRequestCommand.setOwnerType(ownerType);
        addRequestCommand.setOwnerId(ownerId);
        addRequestCommand.setType(type);
        addRequestCommand.setCategoryId(categoryId);
        addRequestCommand.setCreatorOrganizationId(organizationId);
        addRequestCommand.setServiceAllianceId(serviceId);
        addRequestCommand.setAttachments(attachments);
        // 添加自定义请求
        AddCustomRequest addCustomRequest = new AddCustomRequest(mContext, addRequestCommand);
        addCustomRequest.setId(ServiceAllianceConstant.REQUEST_ADD_CUSTOM_REQUEST_ID);
        addCustomRequest.setRestCallback(this);
        call(addCustomRequest.call());

    }

    /**
     * 获取自定义请求模板
     * @param name
     */
    public void getCustomRequestTemplate(String name) {

        GetCustomRequestTemplateCommand command = new GetCustomRequestTemplateCommand();
        command.setTemplateType(name);
        GetCustomRequestTemplateRequest request = new GetCustomRequestTemplateRequest(mContext, command);
        request.setId(ServiceAllianceConstant.REQUEST_GET_CUSTOM_REQUEST_TEMPLATE_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 获取标题和图片
     * @param serviceAllianceId
     */
    public void getServiceAllianceProviders(Long serviceAllianceId) {
        ListServiceAllianceProvidersCommand request = new ListServiceAllianceProvidersCommand();

        request.setFlowCaseId(serviceAllianceId);
        // 这里现写死
        request.setNamespaceId(999918);
        request.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        request.setOwnerId(CommunityHelper.getCommunityId());

        // Type, category, keyword, page size and anchor are set to null explicitly, so the only
        // filters on this call are the flow case id, the namespace, the owner and isByFlow.
        request.setType(null);
        request.setCategoryId(null);
        request.setKeyword(null);
        request.setPageSize(null);
        request.setAnchor(null);
        request.setIsByFlow((byte) 1);

        ListServiceAllianceProvidersRequest restRequest = new ListServiceAllianceProvidersRequest(mContext, request);
        restRequest.setId(ServiceAllianceConstant.REQUEST_LIST_SERVICE_ALLIANCE_PROVIDERS);
        restRequest.setRestCallback(this);
        call(restRequest.call());
    }

    /**
     * 申請線下活動
     * @param flowCaseId
     * @param topic
     * @param timeStamp
     * @param members
     * @param address
     * @param content
     * @param orgName
     * @param orgId
     * @param enableNotifyByText
     * @param enableNotifyByEmail
     * @param uploads
     */
    public void applyExtraAllianceEvent(Long flowCaseId, String topic, Long timeStamp, String members,
                                        String address, String content, String orgName, Long orgId,
                                        Byte enableNotifyByText, Byte enableNotifyByEmail,
                                        List<ExtraEventAttachmentDTO> uploads) {

        // Each argument is copied into the command once. Two mappings are not obvious: orgId and
        // orgName become the provider id and provider name, and enableNotifyByText is stored
        // through setEnableRead.
        ApplyExtraAllianceEventCommand command = new ApplyExtraAllianceEventCommand();
        command.setFlowCaseId(flowCaseId);
        command.setTopic(topic);
        command.setTimeStamp(timeStamp);
        command.setMembers(members);
        command.setAddress(address);
        command.setContent(content);
        command.setProviderId(orgId);
        command.setProviderName(orgName);
        command.setEnableRead(enableNotifyByText);
        command.setEnableNotifyByEmail(enableNotifyByEmail);
        command.setUploads(uploads);

        ApplyExtraAllianceEventRequest request = new ApplyExtraAllianceEventRequest(mContext, command);
        request.setId(ServiceAllianceConstant.REQUEST_APPLY_EXTRA_ALLIANCE_EVENT);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 获取线下活动详细信息
     * @param eventId
     */
    public void getExtraAllianceEvent(Long eventId) {
        GetExtraAllianceEventCommand command = new GetExtraAllianceEventCommand();
        command.setEventId(eventId);

        GetExtraAllianceEventRequest request = new GetExtraAllianceEventRequest(mContext, command);
        request.setId(ServiceAllianceConstant.REQUEST_GET_EXTRA_ALLIANCE_EVENT);
        request.setRestCallback(this);
        call(request.call());
    }



    /**
     * Forwards the successful reply to onComplete, then returns true whatever onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * Unlike the success path, the boolean returned by onError is passed back to the caller
     * unchanged.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Subclasses must implement this to follow request state changes, which onRestStateChanged
     * relays to it.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}
