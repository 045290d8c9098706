package com.taltevo.rest.asset.statistic;

/**
 * Data of a list bill statistics by enterprise custom.
 */
public class ListBillStatisticsByEnterpriseCustomDTO {
}
