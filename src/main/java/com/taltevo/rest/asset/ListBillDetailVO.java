package com.taltevo.rest.asset;

/**
 * List bill detail vo.
 */
public class ListBillDetailVO {
}
