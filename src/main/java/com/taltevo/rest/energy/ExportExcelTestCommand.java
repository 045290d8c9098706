/*
 * Declares an empty command class with no fields or methods.
 */
package com.taltevo.rest.energy;

public class ExportExcelTestCommand {
    
}
