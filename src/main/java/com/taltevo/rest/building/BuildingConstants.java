/*
 * Constants for the building Excel import: the .xlsx suffix, a summary template name, the
 * instruction text and the column titles.
 */
package com.taltevo.rest.building;

public interface BuildingConstants {
    //  Excel的文件格式
    String SUFFIX_EXCEL = ".xlsx";

    /**
     * 楼宇导入结果摘要excel
     */
    String SUMMARY_TEMPLATE_NAME = "BuildingDateSummaryTmp";

    /**
     * 楼栋数据导入格式说明
     */
    String BUILDING_DATA_EXCEL_MODULE_INFO = "\"填写注意事项：（未按照如下要求填写，会导致数据不能正常导入）\r\n" +
            "1、请不要修改此表格的格式，包括插入删除行和列、合并拆分单元格等。需要填写的单元格有字段规则校验，请按照要求输入。\r\n" +
            "2、请在表格里面逐行录入数据，建议一次最多导入400条信息。\r\n" +
            "3、请不要随意复制单元格，这样会破坏字段规则校验。\r\n" +
            "4、带有星号（*）的红色字段为必填项。\r\n" +
            "5、导入已存在的楼宇（楼宇名称相同认为是已存在的楼宇），将按照导入的楼宇信息更新系统已存在的楼宇信息。\r\n" +
            "6、开始楼层和结束楼层可以为正整数或负整数，不支持为0，结束楼层必须大于或等于开始楼层。\r\n" +
            "7、楼宇类型非必填，可选项为：${list}。\"" +
            "\t\t\t\t\t\t\n";

    //  楼宇导入的 title
    public String[] BUILDING_DATA_EXCEL_MODULE_TITLE =new String[]{
            "楼宇名称", "楼宇编号", "简称", "开始楼层", "结束楼层", "地址", "楼宇类型", "联系人", "联系电话", "楼宇介绍", "交通说明"
    };
}
