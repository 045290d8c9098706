package com.taltevo.rest.module;

/**
 * Data of a module category tree.
 */
public class ModuleCategoryTreeDTO {
}
