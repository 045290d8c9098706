package com.taltevo.android.contacts.widget.controller;

/**
 * The one contact the super administrator role is handed to.
 */
public class TransferSuperAdminController extends SingleChooseController {
}
