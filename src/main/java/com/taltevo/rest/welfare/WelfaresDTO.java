package com.taltevo.rest.welfare;

/**
 * Data of a welfares.
 */
public class WelfaresDTO {
}
