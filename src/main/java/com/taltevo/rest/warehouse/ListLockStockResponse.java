package com.taltevo.rest.warehouse;

public class ListLockStockResponse {
}
