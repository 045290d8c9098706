/*
 * Wraps one AllocateParkMenuCategoryIdResponse in the public response field of a RestResponseBase
 * subclass. The getter and setter read and write only that field, which stays null until assigned.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

public class AllocateParkMenuCategoryIdRestResponse  extends RestResponseBase{
    
    public AllocateParkMenuCategoryIdResponse response;

    public AllocateParkMenuCategoryIdRestResponse() {
    }

    public AllocateParkMenuCategoryIdResponse getResponse() {
        return response;
    }

    public void setResponse(AllocateParkMenuCategoryIdResponse response) {
        this.response = response;
    }
}
