/*
 * Holds the finance module's shared constants: export file base names, task and handler name
 * prefixes, the bank deposit account code, SQL templates that clone the default chart of accounts
 * for an owner, the Excel import instruction texts, and date, locale, file-suffix and
 * configuration-key strings. Because it is an interface, every field is implicitly public static
 * final, and any implementing class can use them without qualification.
 */
package com.taltevo.rest.finance;

public interface FinanceConstants {

    //核算项目明细导出文件名
    public static final String FILE_NAME_ACCOUNT_ITEMS_EXPORT = "核算项目明细";
    //会计凭证表类型
    public static final String FILE_NAME_VOUCHER_EXPORT = "凭证表";
    //会计科目表导入导出模板
    public static final String FILE_NAME_ACCOUNT_CODE_EXPORT = "会计科目表";
    //应收单导出模板
    public static final String FILE_NAME_RECEIVABLE_DOCUMNTS_EXPORT = "应收单";
    //收款单与预收单导出模板
    public static final String FILE_NAME_ADVANCE_RECEIPT_DOCUMENT = "预收单";
    public static final String FILF_NAME_RECEIPT_DOCUMENT = "收款单";
    //核销单按照客户导出模板
    public static final String FILE_NAME_VERIFICATION_CUSTOMER_EXPORT = "核销单(按客户)";
    //核销单按照费项导出模板
    public static final String FILE_NAME_VERIFICATION_FEE_EXPORT = "核销单(按费项)";
    //同步异常信息导出
    public static final String FILE_NAME_ERROR_SYNCHRONIZE_EXPORT = "同步异常信息";
    //导入发票模板
    public static final String FILE_NAME_FINANCE_INVOICED_EXPORT = "导入发票模板";
    //导入定时任务服务类型
    public static final String TASK_PREFIX_GENERATE_VOUCHER = "Generate_Voucher_";
    public static final String VOUCHER_HANDLER_PREFIX = "finance_voucher_handler"; 
    //对接系统
    public static final String DOCKING_VENDOR_PREFIX = "FinanceDockingVendor";

    //银行存款科目编码
    public static final String ACCOUNT_CODE_NO_BANK_DEPOSIT = "1002";

    /**
     * The format arguments are, in order, namespace id, owner type and owner id. Each matching row
     * gets its path set to its own id, so the path holds a single segment.
     */
    public static final String UPDATE_ACCOUNT_CODE_PATH = "UPDATE eh_finance_account_codes SET path = id WHERE namespace_id = '%s' AND owner_type = '%s' AND owner_id = '%s';";
    /**
     * Copies every account code row of namespace 0, in id order, into the namespace, owner type
     * and owner id given as the three %s arguments. parent_id, level and the other listed columns
     * are carried over unchanged.
     */
    public static final String INIT_ACCOUNT_CODE_SQL_TEMPLATE = "INSERT INTO eh_finance_account_codes ( namespace_id, owner_type, owner_id, account_code_type, parent_id, account_code_title, account_code_no, account_side, mnemonic_code, full_name, account_type_id, account_type_name, status, level ) SELECT '%s', '%s', '%s', account_code_type, parent_id, account_code_title, account_code_no, account_side, mnemonic_code, full_name, account_type_id, account_type_name, status, level from eh_finance_account_codes where namespace_id = 0 order by id;";
    //定义导入会计科目的字段
    public static final String[] ACCOUNT_CODE_EXCEL_MODULE_TITLE={"科目编码","科目名称","助记码","科目类别","全名","余额方向","核算项目"};
    /**
     * Instruction text for the account code import sheet. It contains the placeholders ${unit1},
     * ${conn}, ${example1} and ${example2}, which this constant leaves unfilled. The text is
     * wrapped in literal double quotes, uses \r\n line breaks and ends with six tabs and a
     * newline.
     */
    public static final String ACCOUNT_CODE_EXCEL_MODULE_INFO ="\"填写注意事项：（未按照如下要求填写，会导致数据不能正常导入）\r\n" +
            "1、请不要修改此表格的格式，包括插入删除行和列、合并拆分单元格等。需要填写的单元格有字段规则校验，请按照要求输入。\r\n" +
            "2、请在表格里面逐行录入数据，建议一次最多导入400条信息。\r\n" +
            "3、请不要随意复制单元格，这样会破坏字段规则校验。\r\n" +
            "4、带有星号（*）的红色字段为必填项。\r\n" +
            "5、请注意: \r\n"+
            " ● 一级明细科目已经在系统默认初始化好了，在此表中只需批量导入一级明细科目下对应的子级明细科目，子级明细科目与一级明细科目的父子关系是通过科目编码来识别，故科目编码的正确填写很重要。\r\n"+
            " ● 科目编码填写规则：父级明细科目编码+${unit1}位序列号，中间用 ${conn} 号隔开；【例】一级明细科目【银行存款】的科目编码是1002，若需导入银行存款下的子级明细科目【银行存款-工商银行】，则该子级明细科目编码在父级明细科目下+${unit1}位序列号，即${example1},同理如果再想在【银行存款-工商银行】明细科目下再导入子级明细科目，则该子级明细科目编码是：${example2}；\r\n"+
            " ● 科目类别填写规则：科目类别分为六大类，分别是：资产类，负债类、权益类、损益类、成本类、共同类，导入子级明细科目时需与一级明细科目的类别保持一致，否则会导致数据不能正常导入；【例】一级明细科目【银行存款】属于资产类，那么该一级明细科目下的子级明细科目【银行存款-工商银行】的所属类别也一定要是资产类；\r\n"+
            " ● 余额方向填写规则：余额方向分为：借方和贷方，导入子级明细科目时需与一级明细科目的余额方向保持一致，否则会导致数据不能正常导入；【例】一级明细科目【银行存款】余额方向是借方，那么该一级明细科目下的子级明细科目【银行存款-工商银行】的余额方向也一定要是借方；\r\n"+
            " ● 核算项目只能填写：客户、项目、费用类别；\""+"\t\t\t\t\t\t\n";
    //导入发票模板的填写说明
    public static final String FINANCE_INVOICED_EXCEL_MODULE_INFO =" 填写注意事项：（未按照如下要求填写，会导致数据不能正常导入）\n" +
            "1、请不要修改此表格的格式，包括插入删除行和列、合并拆分单元格等。需要填写的单元格有字段规则校验，请按照要求输入。\n" +
            "2、请在表格里面逐行录入数据，建议一次最多导入400条信息。\n" +
            "3、请不要随意复制单元格，这样会破坏字段规则校验。\n" +
            "4、带有星号（*）的红色字段为必填项。\n" +
            "5、请注意: \n"+
            " ● 开票状态填写规则：开票状态为必填，开票状态只能填入已开票或未开票，填入其他数据将会导致导入失败；\n"+
            " ● 若已生成了应收凭证则不允许由已开票改为未开票，否则将会导致导入失败；\n"+
            " ● 开票日期为选填字段，格式为YYYY-MM-DD,格式错误将会导致导入失败；\n"+
            " ● 发票单号：支持一个客户有多个发票单号，其中用英文逗号 , 隔开,不按规则填写将会导致导入失败；\n"+
            " ● 该模板只支持填入开票状态、开票日期和发票单号，其他所有的数据都不允许修改，一旦修改将会导致导入失败；\n"+
            " ● 系统唯一标识是系统校验数据的根基，请不要改动，一旦修改将会导致导入失败；\n";
    /**
     * Matches the YYYY-MM-DD invoice date format that the invoice import instructions require.
     */
    public static final String DATE_FORMAT_TMPL = "yyyy-MM-dd";
    /**
     * Locale written in underscore form, language then country, not as a hyphenated tag.
     */
    public static final String DEFAULT_LOCALE= "zh_CN";

    /**
     * Includes the leading dot, so it can be appended directly to a base name such as
     * FILE_NAME_VOUCHER_EXPORT.
     */
    public static final String SUFFIX_EXCEL = ".xlsx";
    public static final String SUMMARY_TEMPLATE_NAME = "VoucherSummaryTmp";

    /**
     * This is the name of a configuration key, not its value.
     */
    public static final String PRIVILEGE_SWITCH = "finance.privilege.switch";

}
