/*
 * Response envelope extending RestResponseBase whose CheckTemplateWordsExistResponse payload gets
 * getter and setter methods generated by Lombok.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.template.CheckTemplateWordsExistResponse;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckTemplateWordsExistRestResponse extends RestResponseBase {
    public CheckTemplateWordsExistResponse response;
}
