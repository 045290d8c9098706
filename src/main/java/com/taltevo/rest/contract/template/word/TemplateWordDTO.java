package com.taltevo.rest.contract.template.word;

/**
 * Data of a template word.
 */
public class TemplateWordDTO {
}
