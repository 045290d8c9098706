package com.taltevo.android.contacts.widget.controller;

/**
 * Super administrators to add: several may be chosen; the present ones are attached.
 */
public class SuperAdminAddController extends MultiChooseController {
}
