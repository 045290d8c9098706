package com.taltevo.rest.asset;

/**
 * Data of a asset bill template value.
 */
public class AssetBillTemplateValueDTO {
}
