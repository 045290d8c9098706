/*
 * Carries the values for updating one account code entry. These are its id, namespace and owner;
 * its place in the tree through parentId, path and level; and its type, number, titles, mnemonic,
 * debit or credit side and code level. All fields are public, with getters and setters that only
 * read or assign them, and the class has no toString override. Every field is a boxed or reference
 * type, so any attribute the caller omits stays null.
 */
package com.taltevo.rest.finance;

/**
 * <ul>
 * <li>namespaceId: 域空间ID</li>
 * <li>id: 账户科目ID</li>
 * <li>path: 路径</li>
 * <li>level: 科目级别</li>
 * <li>mnemonicCode: 助记码</li>
 * <li>parentId: 上级科目id</li>
 * <li>accountTypeId: 科目种类id</li>
 * <li>accountTypeName: 科目种类名称</li>
 * <li>accountCodeNo: 科目编码</li>
 * <li>accountCodeTitle: 科目名称</li>
 * <li>fullName: 科目全名</li>
 * <li>accountSide: 类型; 0：借方类型 1：贷方类型</li>
 * <li>accountCodeType: 级别； 0: 未赋值（无效），1：一级，2：二级</li>
 * <li>ownerType: 机构类型</li>
 * <li>ownerId: 机构id</li>
 * </ul>
 */
public class UpdateAccountCodeCommand {
    public Integer namespaceId;
    /**
     * id selects the entry being updated and is a separate value from parentId, which points at
     * the entry's parent.
     */
    public Long id;
    /**
     * path, level and parentId each describe where the code sits in the hierarchy, but they are
     * separate fields. Nothing in this class derives one from another, so changing one leaves the
     * others as they were.
     */
    public String  path;
    public Integer level;
    public String  mnemonicCode;
    public Long parentId;
    /**
     * accountTypeId and accountTypeName are stored independently, so setting the id does not
     * change the name.
     */
    public Long accountTypeId;
    public String accountTypeName;
    public String accountCodeNo;
    public String accountCodeTitle;
    public String fullName;
    /**
     * accountSide and accountCodeType are Bytes holding the codes in the notes above. Their
     * setters accept any byte, or null, without a range check.
     */
    public Byte accountSide;
    public Byte accountCodeType;
    /**
     * ownerType is a String and ownerId a Long. They are set through separate setters, and nothing
     * here requires both to be present together.
     */
    public String ownerType;
    public Long ownerId;

    public String getAccountCodeNo() {
        return accountCodeNo;
    }

    public String getAccountCodeTitle() {
        return accountCodeTitle;
    }

    public Byte getAccountCodeType() {
        return accountCodeType;
    }

    public Byte getAccountSide() {
        return accountSide;
    }

    public Long getAccountTypeId() {
        return accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public String getFullName() {
        return fullName;
    }

    public Long getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public void setAccountCodeNo(String accountCodeNo) {
        this.accountCodeNo = accountCodeNo;
    }

    public void setAccountCodeTitle(String accountCodeTitle) {
        this.accountCodeTitle = accountCodeTitle;
    }

    public void setAccountCodeType(Byte accountCodeType) {
        this.accountCodeType = accountCodeType;
    }

    public void setAccountSide(Byte accountSide) {
        this.accountSide = accountSide;
    }

    public void setAccountTypeId(Long accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
