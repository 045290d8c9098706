package com.taltevo.rest.asset;

/**
 * Public transfer bill resp for ent.
 */
public class PublicTransferBillRespForEnt {
}
