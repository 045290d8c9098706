package com.taltevo.rest.visitorsys;

/**
 * Data of a batch visitor base info.
 */
public class BatchVisitorBaseInfoDTO {
}
