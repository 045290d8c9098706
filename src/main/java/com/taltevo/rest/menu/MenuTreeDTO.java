package com.taltevo.rest.menu;

/**
 * Data of a menu tree.
 */
public class MenuTreeDTO {
}
