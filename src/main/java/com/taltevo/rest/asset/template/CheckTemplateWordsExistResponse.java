package com.taltevo.rest.asset.template;

/**
 * Result of the check template words exist request.
 */
public class CheckTemplateWordsExistResponse {
}
