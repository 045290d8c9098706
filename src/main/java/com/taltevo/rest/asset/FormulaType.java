/*
 * Defines formula-type names both as String constants and as FormulaEnumType, which pairs a byte
 * code from 1 to 4 with a type string. FormulaEnumType.fromCode returns the constant whose code
 * equals the argument, or null for null or an unknown code.
 */
package com.taltevo.rest.asset;

public class FormulaType {
    public static final String FIXED="fixed";//固定费
    public static final String NORMAL="normal";//常规计费
    public static final String GVFOEVS="gradients_varied_functions_on_each_variable_section";
    public static final String GVOVP="gradient_varied_on_variable_price";

    public enum FormulaEnumType {
      FIXED((byte) 1, "fixed"),
      NORMAL((byte) 2, "normal"),
      GVOVP((byte) 3, "gradients_varied_functions_on_each_variable_section"),
      GVFOEVS((byte) 4, "gradient_varied_on_variable_price");

      public byte code;

      public String formulaType;

      private FormulaEnumType(byte code, String formulaType) {
        this.code = code;
        this.formulaType = formulaType;
      }

      public static FormulaEnumType fromCode(Byte code) {
        if(code != null) {
          for (FormulaEnumType type : FormulaEnumType.values()) {
            // Compares primitive bytes after unboxing, so Byte 3 matches GVOVP, and 5 falls
            // through to the null return.
            if (type.getCode() == code.byteValue()) {
              return type;
            }
          }
        }
        return null;
      }

      /**
       * Autoboxes the primitive field, so this getter never returns null.
       */
      public Byte getCode() {
        return code;
      }

      public String getFormulaType() {
        return formulaType;
      }

      public void setCode(byte code) {
        this.code = code;
      }

      public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
      }
    }
}
