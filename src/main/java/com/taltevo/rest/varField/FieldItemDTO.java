package com.taltevo.rest.varField;

public class FieldItemDTO {
}
