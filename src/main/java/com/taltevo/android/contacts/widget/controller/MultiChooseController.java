package com.taltevo.android.contacts.widget.controller;

/**
 * Any number of contacts may be chosen.
 */
public class MultiChooseController extends BaseChooseController {
}
