package com.taltevo.rest.asset;

/**
 * Data of a asset source type.
 */
public class AssetSourceTypeDTO {
}
