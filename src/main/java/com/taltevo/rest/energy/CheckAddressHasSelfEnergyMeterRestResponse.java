/*
 * Response envelope extending RestResponseBase whose payload is a single
 * CheckAddressHasSelfEnergyMeterDTO.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response: {@link CheckAddressHasSelfEnergyMeterDTO}</li>
 * </ul>
 */

public class CheckAddressHasSelfEnergyMeterRestResponse extends RestResponseBase {

    /**
     * Stays null until setResponse is called; the getter and setter just read and write this
     * public field.
     */
    public CheckAddressHasSelfEnergyMeterDTO response;

    public CheckAddressHasSelfEnergyMeterDTO getResponse() {
        return response;
    }

    public void setResponse(CheckAddressHasSelfEnergyMeterDTO response) {
        this.response = response;
    }
}
