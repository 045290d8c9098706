/*
 * Shared constants for the goods-receiving feature: server result and error codes, selection
 * modes, string keys, screen request codes, list request ids and the page size.
 */
package com.taltevo.android.oa.goodsreceive;

/**
 * 用品领用
 */
public class GoodConstants {
    /**
     * Success result code; the 100xx codes below each name a specific failure.
     */
    public static final int RESULT_SUCCESS = 200;

    //仓库不存在
    public static final int ERROR_CODE_WAREHOUSE_INEXISTENCE = 10001;

    //用品不存在
    public static final int ERROR_CODE_GOODS_INEXISTENCE = 10003;

    //用品库存不足
    public static final int ERROR_CODE_UNDERSTOCK = 10010;

    //工作流未开启
    public static final int ERROR_CODE_WORKFLOW_NOT_OPEN = 10011;

    //仓库未激活
    public static final int ERROR_CODE_WAREHOUSE_NONACTIVITED = 10025;

    //仓库不存在该用品
    public static final int ERROR_CODE_WAREHOUSE_NOT_PURCHASE = 10036;

    //仓库不存在该用品的库存
    public static final int ERROR_CODE_GOODS_NOT_STOCK = 10038;


    //选择仓库
    public static final int SELECT_WAREHOUSE = 0x00;

    //选择分类
    public static final int SELECT_CLASSIFY = 0x01;

    //选择用品
    public static final int SELECT_GOODS = 0x02;

    /**
     * Keys for the selected DTO, selection type, warehouse id and category id; the SELECTE_TYPE
     * value is the same as its constant name, while the others use camel-case values.
     */
    public static final String SELECTE_DTO = "selectDto";

    public static final String SELECTE_TYPE = "SELECTE_TYPE";

    public static final String WAREHOUSE_ID = "warehouseId";

    public static final String CATEGORY_ID = "categoryId";

    //请求选择用品界面code
    public static final int REQUEST_CODE_FOODS_SELECT = 1001;

    //请求搜索用品界面code
    public static final int REQUEST_CODE_FOODS_SEARCH = 1002;

    //根据项目id和类型查询仓库列表
    public static final int REQUEST_LIST_WARE_HOUSES_BY_COMMUNITY = 1;

    //根据仓库id获取分类列表
    public static final int REQUEST_LIST_CATEGORIES_BY_WAREHOUSE_ID = 2;


    /**
     * Request id for searching materials within a category, following ids 1 and 2 above.
     */
    public static final int REQUEST_SEARCH_MATERAILS_BY_CATEGORY_ID = 3;

    /**
     * A boxed Integer rather than an int, so using it as an int unboxes it; each page holds 20
     * entries.
     */
    public static final Integer PAGE_SIZE = 20;
}
