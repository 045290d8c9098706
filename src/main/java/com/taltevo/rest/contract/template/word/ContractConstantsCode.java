/*
 * Collects shared constants for contract templates: request method names, module names, tree path
 * prefixes, a resource code, a template parameter label, font adjustment markers, table names and
 * field keys.
 */
package com.taltevo.rest.contract.template.word;

public class ContractConstantsCode {
    /**
     * The only instance field here, so reading it needs an object of this class, unlike the static
     * values below.
     */
    public String SCOPE = "contract.constant";
   
	//网络请求方法
	public static String GET = "GET";
	/**
	 * Like the other static values here, this is not final, so any code can reassign it at runtime
	 * and every later reader sees the new value.
	 */
	public static String POST = "POST";
	
	//资源细分模板,配置可以搜索资源类型对应的参数的变量
	public static String APARTMENT_MODULE_NAME = "apartment";
	public static String INVESTMENT_CUSTOMER_MODULE_NAME = "investment_promotion";
	public static String ENTERPRISE_CUSTOMER_MODULE_NAME = "enterprise_customer";
	public static String CONTRACT_MODULE_NAME = "contract";
	//资源类型对应的树形目录路径
	public static String CONTRACT_GROUP_PATH = "/13";
	public static String ENTERPRISE_CUSTOMER_GROUP_PATH = "/1";
	//资源类型对应的code
	public static int CONTRACT_CHANGE = 18;
	//合同条款模板参数:租赁面积
	public static String CONTRACT_RENTSIZE = "租赁总面积";
	// 偏移量字体调整值
	public static String ADJUST_T = "T";
	public static String FREE_M = "M";
	
	public static String EHCOMMUNITIES = "EhCommunities";
	public static String EHORGANIZATIONS = "EhOrganizations";

	public static String RENTSIZE = "rentSize";
	public static String ORDERNUM = "apartment.orderNum";
}
