package com.taltevo.rest.asset.template;

/**
 * Result of the list template variables request.
 */
public class ListTemplateVariablesResponse {
}
