package com.taltevo.rest.visitorsys;

/**
 * Data of a visitor sys org admin.
 */
public class VisitorSysOrgAdminDTO {
}
