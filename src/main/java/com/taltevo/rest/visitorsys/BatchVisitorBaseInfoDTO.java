package com.taltevo.rest.visitorsys;

public class BatchVisitorBaseInfoDTO {
}
