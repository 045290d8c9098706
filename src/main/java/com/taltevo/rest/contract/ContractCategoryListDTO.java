package com.taltevo.rest.contract;

/**
 * Data of a contract category list.
 */
public class ContractCategoryListDTO {
}
