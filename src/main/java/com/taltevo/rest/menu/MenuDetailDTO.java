package com.taltevo.rest.menu;

/**
 * Data of a menu detail.
 */
public class MenuDetailDTO {
}
