package com.taltevo.rest.order;

/**
 * Data of a list biz payee account.
 */
public class ListBizPayeeAccountDTO {
}
