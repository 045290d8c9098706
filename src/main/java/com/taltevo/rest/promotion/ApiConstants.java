/*
 * Holds the relative request paths for the promotion module's endpoints as String constants,
 * grouped by top-level segment: activity and coupon, order, merchant, member, invoice and point.
 * The interface has no methods and no state, so nothing has to be called or set up first; code
 * reads a path either by qualifying it with the interface name or by implementing the interface.
 * Each constant's name is derived from its own path, so a path can be found from its name and the
 * other way round.
 */
package com.taltevo.rest.promotion;

/**
 * Fields declared in an interface are implicitly public, static and final, so every constant here
 * is shared, read-only and set when the class loads. Each value is a String literal and so a
 * compile-time constant. The compiler copies it into every class that refers to it, which means a
 * class compiled against an older value keeps that value until it is recompiled. Being constant
 * expressions, these values can also be used where Java requires one, such as annotation attribute
 * values.
 */
public interface ApiConstants {

    /**
     * Naming rule used throughout: take the path, drop the leading slash, turn each remaining
     * slash into an underscore, upper-case the result and append _URL. For example,
     * "/activity/listActivityRule" becomes ACTIVITY_LISTACTIVITYRULE_URL. Every value starts with
     * a slash and has no host, trailing slash or query string, so it is meant to be joined to a
     * base address or prefix supplied elsewhere.
     */
    String ACTIVITY_GETACTIVITYRULEBYACTIVITYID_URL = "/activity/getActivityRuleByActivityId";
    String ACTIVITY_LISTACTIVITYRULE_URL = "/activity/listActivityRule";
    String ACTIVITY_CREATEACTIVITYRULE_URL = "/activity/createActivityRule";
    String ACTIVITY_UPDATEACTIVITYRULE_URL = "/activity/updateActivityRule";
    String ACTIVITY_DELETEACTIVITY_URL = "/activity/deleteActivity";
    String ACTIVITY_UPDATEACTIVITYOPERATESTATUS_URL = "/activity/updateActivityOperateStatus";
    /**
     * The value is the exact path string, including its spelling and letter case. Editing it
     * changes the path the constant names, and the constant name would then no longer follow the
     * naming rule unless it is renamed too.
     */
    String COUPON_ADDORUPDATECOUPON_URL = "/coupon/addOrUpdateCoupon";
    String COUPON_GETDETAIL_URL = "/coupon/getDetail";
    String COUPON_LISTALLCOUPON_URL = "/coupon/listAllCoupon";
    String COUPON_DELETETARGETCOUPON_URL = "/coupon/deleteTargetCoupon";
    String COUPON_INITIATIVEOBTAINCOUPONS_URL = "/coupon/initiativeObtainCoupons";
    String COUPON_GETAPPTARGETCOUPON_URL = "/coupon/getAppTargetCoupon";
    String COUPON_GETSERVICETYPES_URL = "/coupon/getServiceTypes";
    String COUPON_GETDISTRIBUTIONHISTORY_URL = "/coupon/getDistributionHistory";
    String COUPON_GETCONSUMPTIONHISTORY_URL = "/coupon/getConsumptionHistory";
    String COUPON_LISTAPPAVAILABLECOUPON_URL = "/coupon/listAppAvailableCoupon";
    String COUPON_PULLDOWNCOUPON_URL = "/coupon/pulldownCoupon";
    String COUPON_GETDIFFERENTCONNECTION_URL = "/coupon/getDifferentConnection";
    String COUPON_GETBIZAVAILABLEDATALIST_URL = "/coupon/getBizAvailableDataList";
    String COUPON_GETSERVICEGOODSLIST_URL = "/coupon/getServiceGoodsList";
    String COUPON_GETSERVICEGOODSCATEGORIES_URL = "/coupon/getServiceGoodsCategories";
    String COUPON_GETSERVICEGOODSSCOPES_URL = "/coupon/getServiceGoodsScopes";
    String COUPON_GETCOUPONGOODSRELATIONS_URL = "/coupon/getCouponGoodsRelations";
    String COUPON_EXPORTCONSUMPTIONHISTORY_URL = "/coupon/exportConsumptionHistory";
    String COUPON_EXPORTDISTRIBUTIONHISTORY_URL = "/coupon/exportDistributionHistory";
    /**
     * The first segment here is a single camel-case word. Under the naming rule it collapses to
     * COUPONJOINTORDER with no underscore, and only real slashes become underscores.
     */
    String COUPONJOINTORDER_GETALLCOUPONSFORUSER_URL = "/couponJointOrder/getAllCouponsForUser";
    /**
     * A three-segment path gives three underscore-joined parts before _URL. Here
     * "/coupon/enterprise/distributionToEnterprise" becomes
     * COUPON_ENTERPRISE_DISTRIBUTIONTOENTERPRISE_URL, so the enterprise sub-group can be picked
     * out by its name prefix.
     */
    String COUPON_ENTERPRISE_DISTRIBUTIONTOENTERPRISE_URL = "/coupon/enterprise/distributionToEnterprise";
    String COUPON_ENTERPRISE_DISTRIBUTIONTOPERSON_URL = "/coupon/enterprise/distributionToPerson";
    String COUPON_ENTERPRISE_GETOBTAINSDETAILDATA_URL = "/coupon/enterprise/getObtainsDetailData";
    String COUPON_ENTERPRISE_GETTASKSTATUS_URL = "/coupon/enterprise/getTaskStatus";
    String COUPON_ENTERPRISE_LISTOBTAINSDATA_URL = "/coupon/enterprise/listObtainsData";
    String COUPON_ENTERPRISE_TOTALAVAILABLEAMOUNT_URL = "/coupon/enterprise/totalAvailableAmount";
    /**
     * This constant and the next one differ only by a trailing "s" in the last segment, and so are
     * two distinct paths. When a new constant is added, its value should be checked against its
     * neighbours so that two names never share one path unnoticed.
     */
    String COUPON_ORIENTED_ADDDISTRIBUTIONRULES_URL = "/coupon/oriented/addDistributionRules";
    String COUPON_ORIENTED_ADDDISTRIBUTIONRULE_URL = "/coupon/oriented/addDistributionRule";
    String COUPON_ORIENTED_COUPONLIST_URL = "/coupon/oriented/couponList";
    String COUPON_ORIENTED_DOWNLOADPHONETEMPLATE_URL = "/coupon/oriented/downloadPhoneTemplate";
    String COUPON_ORIENTED_EXPORTDISTRIBUTIONERRORHISTORY_URL = "/coupon/oriented/exportDistributionErrorHistory";
    String COUPON_ORIENTED_LISTDISTRIBUTIONDATA_URL = "/coupon/oriented/listDistributionData";

    /**
     * Order paths form their own block after a blank line. Grouping follows the first path
     * segment, though not strictly, as the two member blocks show.
     */
    String ORDER_SYNCSEQUENCE_URL = "/order/syncSequence";
    String ORDER_GETSEQUENCE_URL = "/order/getSequence";
    String ORDER_NOTIFYPAYMENTRESULT_URL = "/order/notifyPaymentResult";
    String ORDER_GETMERCHANTORDER_URL = "/order/getMerchantOrder";
    String ORDER_NOTIFYBILLHASBEENPAID_URL = "/order/notifyBillHasBeenPaid";
    String ORDER_ADDADVERTISEMENTCONFIG_URL = "/order/addAdvertisementConfig";
    String ORDER_GETADVERTISEMENTBYNAMESPACEID_URL = "/order/getAdvertisementByNamespaceId";
    String ORDER_CREATEREFUNDORDER_URL = "/order/createRefundOrder";
    String ORDER_GETREFUNDORDER_URL = "/order/getRefundOrder";
    String ORDER_CREATEMERCHANTORDER_URL = "/order/createMerchantOrder";
    String ORDER_UPDATEGENERATEORDERBUSINESSSTATUS_URL = "/order/updateGenerateOrderBusinessStatus";
    String ORDER_CHECKPAYMENTAUTHSTATUS_URL = "/order/checkPaymentAuthStatus";
    String ORDER_LISTREFUNDORDERSBYORDERNUMBER_URL = "/order/listRefundOrdersByOrderNumber";
    String ORDER_GETBUSINESSPAYMETHODS_URL = "/order/getBusinessPayMethods";
    String ORDER_CACULATEPRICEUSINGCOUPONS_URL = "/order/caculatePriceUsingCoupons";
    /**
     * An extra "admin" segment sits between "order" and the final name. The naming rule still
     * applies, which gives ORDER_ADMIN_CODEGEN_URL.
     */
    String ORDER_ADMIN_CODEGEN_URL = "/order/admin/codegen";
    String ORDER_EXPORTMERCHANTGENERATEORDERINFO_URL = "/order/exportMerchantGenerateOrderInfo";
    String ORDER_GETMERCHANTGENERATEORDERINFODETAIL_URL = "/order/getMerchantGenerateOrderInfoDetail";
    String ORDER_GETMERCHANTGENERATEORDERINFO_URL = "/order/getMerchantGenerateOrderInfo";
    String ORDER_PAYORDERBYENTERPRISE_URL = "/order/payOrderByEnterprise";
    String ORDER_PAYORDERNORMAL_URL = "/order/payOrderNormal";
    String ORDER_CREATEPURCHASEORDER_URL = "/order/createPurchaseOrder";
    String ORDER_GETPURCHASEORDER_URL = "/order/getPurchaseOrder";
    String ORDER_GETPURCHASEORDERBYID_URL = "/order/getPurchaseOrderById";
    String ORDER_LISTPURCHASEORDERSBYORDERNUMBER_URL = "/order/listPurchaseOrdersByOrderNumber";

    /**
     * The merchant paths keep their segment spellings exactly as written. The constant name
     * upper-cases those spellings without correcting them, so a search for a path should use its
     * literal text.
     */
    String MERCHANT_GETMERCHANTDETAIL_URL = "/merchant/getMerchantDetail";
    String MERCHANT_GETMERCHANTLISTBYPAYUSERID_URL = "/merchant/getMerchantListByPayUserId";
    String MERCHANT_REGISTMERCHANT_URL = "/merchant/registMerchant";
    String MERCHANT_LISTMERCHANTSBYPAYUSERID_URL = "/merchant/listMerchantsByPayUserId";
    String MERCHANT_GETPLATFORMMERCHANT_URL = "/merchant/getPlatformMerchant";
    String MERCHANT_COMPLEMENTMERCHANTINFO_URL = "/merchant/complementMerchantInfo";
    String MERCHANT_AUDITMERCHANTINFOLIST_URL = "/merchant/auditMerchantInfoList";
    String MERCHANT_GETMERCHANTINFODETAILBEFOREAUDIT_URL = "/merchant/getMerchantInfoDetailBeforeAudit";
    String MERCHANT_BINDCONTACTPHONEOFMERCHANT_URL = "/merchant/bindContactPhoneOfMerchant";
    String MERCHANT_SENDVERIFICATIONCODEFORMERCHANTBINDPHONE_URL = "/merchant/sendVerificationCodeForMerchantBindPhone";
    String MERCHANT_UPDATEMERCHANTSTATUSBYAUDIT_URL = "/merchant/updateMerchantStatusByAudit";
    String MERCHANT_GETMERCHANTBYPAYEEID_URL = "/merchant/getMerchantByPayeeId";
    String MERCHANT_LISTPAYUSERSBYMERCHANTIDS_URL = "/merchant/listPayUsersByMerchantIds";
    String MERCHANT_GETPAYERINFOBYMERCHANTID_URL = "/merchant/getPayerInfoByMerchantId";
    String MERCHANT_REQUESTTOBINDBANKCARDFORPAYMENT_URL = "/merchant/requestToBindBankCardForPayment";
    String MERCHANT_GETBANKNAME_URL = "/merchant/getBankName";
    String MERCHANT_SETBUSINESSINFOFORPAYMENT_URL = "/merchant/setBusinessInfoForPayment";
    String MERCHANT_GETPAYACCOUNTBYMERCHANTID_URL = "/merchant/getPayAccountByMerchantId";
    String MERCHANT_SETCONTACTINFOOFMERCHANT_URL = "/merchant/setContactInfoOfMerchant";
    String MERCHANT_GETPAYURL_URL = "/merchant/getPayUrl";
    String MERCHANT_REQUESTMERCHANTREALNAMEVERIFICATION_URL = "/merchant/requestMerchantRealNameVerification";
    String MERCHANT_CHECKMERCHANGINFOBEFORECOMPLETE_URL = "/merchant/checkMerchangInfoBeforeComplete";

    /**
     * The member paths are split into two blocks by a blank line, but all of them share the
     * "/member/" prefix. The split is layout only and has no effect on the values.
     */
    String MEMBER_GETMEMBERCONFIGBYNAMESPACEID_URL = "/member/getMemberConfigByNamespaceId";
    String MEMBER_SAVEMEMBERCONFIGS_URL = "/member/saveMemberConfigs";
    String MEMBER_LISTMEMBERBYNAMESPACEID_URL = "/member/listMemberByNamespaceId";
    String MEMBER_GETMEMBERBYMANAGERID_URL = "/member/getMemberByManagerId";
    String MEMBER_LISTMEMBERBENEFITS_URL = "/member/listMemberBenefits";
    String MEMBER_LISTMEMBERRULES_URL = "/member/listMemberRules";
    String MEMBER_UPDATEMEMBERRULES_URL = "/member/updateMemberRules";
    String MEMBER_LISTMEMBERSHIPLEVEL_URL = "/member/listMembershipLevel";
    String MEMBER_LISTLEVELTOBENEFITS_URL = "/member/listLevelToBenefits";
    String MEMBER_GETMEMBERSHIPLEVEL_URL = "/member/getMembershipLevel";

    /**
     * Second block of "/member/" paths. Its constants use the same prefix and the same naming rule
     * as the block above.
     */
    String MEMBER_GETUSERSCORESBYUSERID_URL = "/member/getUserScoresByUserId";
    String MEMBER_GETORGANIZATIONMEMBERSHIPBYORGANIZATIONID_URL = "/member/getOrganizationMembershipByOrganizationId";
    String MEMBER_GETORGANIZATIONMEMBERSHIPLOGS_URL = "/member/getOrganizationMembershipLogs";
    String MEMBER_IMPORTORGANIZATIONMEMBERSHIP_URL = "/member/importOrganizationMembership";
    String MEMBER_UPDATEORGANIZATIONPOINT_URL = "/member/updateOrganizationPoint";
    String MEMBER_SAVEORGANIZATIONMEMBERSHIP_URL = "/member/saveOrganizationMembership";
    String MEMBER_LISTORGANIZATIONMEMBERSHIPLOGS_URL = "/member/listOrganizationMembershipLogs";
    String MEMBER_EXPORTERRORORGANIZATIONS_URL = "/member/exportErrorOrganizations";
    String MEMBER_LISTORGANIZATIONMEMBERSHIP_URL = "/member/listOrganizationMembership";
    String MEMBER_SAVEORGANIZATIONCONFIGMAPPING_URL = "/member/saveOrganizationConfigMapping";
    String MEMBER_GETMODULECONNECTION_URL = "/member/getModuleConnection";
    String MEMBER_CHECKMANAGERBYMANAGERPHONE_URL = "/member/checkManagerByManagerPhone";
    String MEMBER_DELETEORGANIZATIONMEMBERSHIP_URL = "/member/deleteOrganizationMembership";
    String MEMBER_EDITORGANIZATIONMEMBERSHIPSCORE_URL = "/member/editOrganizationMembershipScore";
    String MEMBER_EDITORGANIZATIONMEMBERSHIPSTATUS_URL = "/member/editOrganizationMembershipStatus";
    String MEMBER_DOWNLOADORGANIZATIONTEMPLATE_URL = "/member/downloadOrganizationTemplate";

    /**
     * Invoice paths. The values within this block are not kept in alphabetical order, so a lookup
     * should search by name rather than by position.
     */
    String INVOICE_CONFIRMINVOICEREQUEST_URL = "/invoice/confirmInvoiceRequest";
    String INVOICE_GETINVOICERELATEDORDERS_URL = "/invoice/getInvoiceRelatedOrders";
    String INVOICE_GETPAYEEORDERDETAIL_URL = "/invoice/getPayeeOrderDetail";
    String INVOICE_GETPAYEEINVOICEDETAIL_URL = "/invoice/getPayeeInvoiceDetail";
    String INVOICE_NOTIFYINVOICERESULT_URL = "/invoice/notifyInvoiceResult";
    String INVOICE_SUBMITINVOICEREQUEST_URL = "/invoice/submitInvoiceRequest";
    String INVOICE_SENDINVOICETOMAIL_URL = "/invoice/sendInvoiceToMail";
    String INVOICE_UPDATEPAYERINVOICE_URL = "/invoice/updatePayerInvoice";
    String INVOICE_GETPAYERINVOICEDETAIL_URL = "/invoice/getPayerInvoiceDetail";
    String INVOICE_CREATEPAYERINVOICE_URL = "/invoice/createPayerInvoice";
    String INVOICE_GETGOODSSCOPES_URL = "/invoice/getGoodsScopes";
    String INVOICE_GETGOODSCATEGORIES_URL = "/invoice/getGoodsCategories";
    String INVOICE_GETGOODSLIST_URL = "/invoice/getGoodsList";
    String INVOICE_GETMERCHANTBYID_URL = "/invoice/getMerchantById";
    String INVOICE_GETMERCHANTDEFAULTCONFIG_URL = "/invoice/getMerchantDefaultConfig";
    String INVOICE_UPDATEMERCHANTDEFAULTCONFIG_URL = "/invoice/updateMerchantDefaultConfig";
    String INVOICE_GETPAYERTITLEDETAIL_URL = "/invoice/getPayerTitleDetail";
    String INVOICE_CREATEANDUPDATEPAYERTITLE_URL = "/invoice/createAndUpdatePayerTitle";
    String INVOICE_DELETEPAYERTITLE_URL = "/invoice/deletePayerTitle";
    String INVOICE_LISTPAYERTITLES_URL = "/invoice/listPayerTitles";
    String INVOICE_SUBMITINVOICEREQUESTBYPAYEE_URL = "/invoice/submitInvoiceRequestByPayee";
    String INVOICE_LISTPAYERINVOICES_URL = "/invoice/listPayerInvoices";
    String INVOICE_LISTPAYEEORDERS_URL = "/invoice/listPayeeOrders";
    String INVOICE_LISTPAYEEINVOICES_URL = "/invoice/listPayeeInvoices";
    String INVOICE_EXPORTPAYEEINVOICES_URL = "/invoice/exportPayeeInvoices";
    String INVOICE_LISTSERVICETYPES_URL = "/invoice/listServiceTypes";
    String INVOICE_LISTFEEMAPS_URL = "/invoice/listFeeMaps";
    String INVOICE_DELETEFEEMAP_URL = "/invoice/deleteFeeMap";
    String INVOICE_CREATEANDUPDATEFEEMAP_URL = "/invoice/createAndUpdateFeeMap";
    String INVOICE_LISTINVOICEORDERS_URL = "/invoice/listInvoiceOrders";
    String INVOICE_LISTGOODSMAPPINGS_URL = "/invoice/listGoodsMappings";
    String INVOICE_CREATEGOODSMAPPINGS_URL = "/invoice/createGoodsMappings";
    String INVOICE_DELETEGOODSMAPPING_URL = "/invoice/deleteGoodsMapping";
    String INVOICE_GETINVOICENOTICE_URL = "/invoice/getInvoiceNotice";
    /**
     * The "center" segment adds a level, which gives INVOICE_CENTER_ as the name prefix. Both
     * constants in this sub-group use it.
     */
    String INVOICE_CENTER_GETTITLE_URL = "/invoice/center/getTitle";
    String INVOICE_CENTER_UPDATETITLE_URL = "/invoice/center/updateTitle";

    /**
     * The point constants carry a space before each semicolon. It lies outside the string literal,
     * so it does not change any value.
     */
    String POINT_GETUSERPOINT_URL = "/point/getUserPoint" ;
    /**
     * The second path segment (pointBank, pointLogs, pointPool, pointRules, pointScore,
     * pointOrganization) becomes the second part of the constant name. For example,
     * "/point/pointBank/createPointBank" gives POINT_POINTBANK_CREATEPOINTBANK_URL.
     */
    String POINT_POINTBANK_CREATEPOINTBANK_URL = "/point/pointBank/createPointBank" ;
    String POINT_POINTBANK_UPDATEPOINTBANK_URL = "/point/pointBank/updatePointBank" ;
    String POINT_POINTBANK_GETPOINTBANKBYNAMESPACEID_URL = "/point/pointBank/getPointBankByNamespaceId" ;
    String POINT_POINTBANK_GETPOINTNOTICE_URL = "/point/pointBank/getPointNotice" ;
    String POINT_POINTBANK_GETPOINTTUTORIALDETAIL_URL = "/point/pointBank/getPointTutorialDetail" ;
    String POINT_POINTBANK_CREATEORUPDATEPOINTTUTORIAL_URL = "/point/pointBank/createOrUpdatePointTutorial" ;
    String POINT_POINTBANK_DELETEPOINTTUTORIAL_URL = "/point/pointBank/deletePointTutorial" ;
    String POINT_POINTBANK_LISTPOINTTUTORIALS_URL = "/point/pointBank/listPointTutorials" ;
    String POINT_POINTBANK_LISTPOINTPOOLS_URL = "/point/pointBank/listPointPools" ;
    /**
     * The pointLogs sub-group runs from here to the first pointPool constant. The naming rule
     * keeps its members apart from pointBank and pointPool paths that end in similar words.
     */
    String POINT_POINTLOGS_DISTRIBUTIONUSERPOINTBYPOOL_URL = "/point/pointLogs/distributionUserPointByPool" ;
    String POINT_POINTLOGS_IMPORTDISTRIBUTIONUSERPOINTBYPOOL_URL = "/point/pointLogs/importDistributionUserPointByPool" ;
    String POINT_POINTLOGS_LISTPOINTLOGSBYPOOL_URL = "/point/pointLogs/listPointLogsByPool" ;
    String POINT_POINTLOGS_LISTMANUALLYPOINTLOGSBYPOOL_URL = "/point/pointLogs/listManuallyPointLogsByPool" ;
    String POINT_POINTLOGS_EXPORTPOINTLOGSBYPOOL_URL = "/point/pointLogs/exportPointLogsByPool" ;
    /**
     * The pointPool constants are not all listed together. Some pointBank constants come in
     * between, so a constant's group should be read from its name, not from where it sits in the
     * list.
     */
    String POINT_POINTPOOL_CREATEPOINTPOOL_URL = "/point/pointPool/createPointPool" ;
    String POINT_POINTPOOL_UPDATEPOINTPOOL_URL = "/point/pointPool/updatePointPool" ;
    String POINT_POINTPOOL_DELETEPOINTPOOL_URL = "/point/pointPool/deletePointPool" ;
    String POINT_POINTPOOL_LISTPOINTPOOL_URL = "/point/pointPool/listPointPool" ;
    String POINT_POINTPOOL_LISTPOINTPOOLAPPPROPORTION_URL = "/point/pointPool/listPointPoolAppProportion" ;
    String POINT_POINTPOOL_GETPOINTPOOLDETAILBYID_URL = "/point/pointPool/getPointPoolDetailById" ;
    String POINT_POINTPOOL_LISTPOINTPOOLHISTORYLOG_URL = "/point/pointPool/listPointPoolHistoryLog" ;
    String POINT_POINTPOOL_LISTPOOLPURCHASELOGS_URL = "/point/pointPool/listPoolPurchaseLogs" ;
    /**
     * The value is under pointBank even though it is listed among pointPool constants. It is also
     * distinct from POINT_POINTPOOL_LISTPOOLPURCHASELOGS_URL above, whose path ends differently.
     */
    String POINT_POINTBANK_LISTPOINTPOOLSPURCHASELOGS_URL = "/point/pointBank/listPointPoolsPurchaseLogs" ;
    String POINT_POINTBANK_EXPORTPOINTPOOLSPURCHASELOGS_URL = "/point/pointBank/exportPointPoolsPurchaseLogs" ;
    String POINT_POINTPOOL_EXPORTPOOLPURCHASELOGS_URL = "/point/pointPool/exportPoolPurchaseLogs" ;
    String POINT_POINTPOOL_GETPOINTPOOLID_URL = "/point/pointPool/getPointPoolId" ;
    String POINT_POINTPOOL_SENDSMSCODE_URL = "/point/pointPool/sendSmsCode" ;
    String POINT_POINTPOOL_PURCHASEPOOLPOINT_URL = "/point/pointPool/purchasePoolPoint" ;
    String POINT_POINTPOOL_PAYNOTIFY_URL = "/point/pointPool/payNotify" ;
    /**
     * The pointRules sub-group has three list or update paths and one export path.
     */
    String POINT_POINTRULES_LISTPOINTRULECATEGORIES_URL = "/point/pointRules/listPointRuleCategories" ;
    String POINT_POINTRULES_LISTPOINTRULES_URL = "/point/pointRules/listPointRules" ;
    String POINT_POINTRULES_UPDATEPOINTRULE_URL = "/point/pointRules/updatePointRule" ;
    String POINT_POINTRULES_EXPORTHPTEM_URL = "/point/pointRules/exportHPTem" ;
    /**
     * The pointScore sub-group ends with the same last segment, listPointTutorials, as a pointBank
     * constant. The different second segment makes them two distinct paths, and the names keep
     * them apart.
     */
    String POINT_POINTSCORE_COSTUSERPOINTSCOREEVENT_URL = "/point/pointScore/costUserPointScoreEvent" ;
    String POINT_POINTSCORE_GETCONSUMERPOINT_URL = "/point/pointScore/getConsumerPoint" ;
    String POINT_POINTSCORE_LISTPOINTTUTORIALS_URL = "/point/pointScore/listPointTutorials" ;
    String POINT_POINTSCORE_LISTPOINTLOGS_URL = "/point/pointScore/listPointLogs" ;
    /**
     * The pointOrganization sub-group ends the interface. Any new constant should follow the same
     * naming rule and be placed in the block that matches its first path segment.
     */
    String POINT_POINTORGANIZATION_GETORGANIZATIONPOINT_URL = "/point/pointOrganization/getOrganizationPoint" ;
    String POINT_POINTORGANIZATION_DISTRIBUTIONORGANIZATIONPOINT_URL = "/point/pointOrganization/distributionOrganizationPoint" ;
    String POINT_POINTORGANIZATION_IMPORTDISTRIBUTIONORGANIZATIONPOINT_URL = "/point/pointOrganization/importDistributionOrganizationPoint" ;
    String POINT_POINTORGANIZATION_DOWNLOADERRORDISTRIBUTION_URL = "/point/pointOrganization/downloadErrorDistribution" ;
}
