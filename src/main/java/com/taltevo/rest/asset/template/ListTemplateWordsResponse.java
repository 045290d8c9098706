package com.taltevo.rest.asset.template;

/**
 * Result of the list template words request.
 */
public class ListTemplateWordsResponse {
}
