package com.taltevo.rest.asset.billItem;

/**
 * Simple bill item.
 */
public class SimpleBillItem {
}
