package com.taltevo.rest.asset;

/**
 * Data of a asset bill stat.
 */
public class AssetBillStatDTO {
}
