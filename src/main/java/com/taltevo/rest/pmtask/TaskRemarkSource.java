/*
 * Maps a string code to its enum constant, and ZJGK, with code "zjgk", is the only constant.
 */
package com.taltevo.rest.pmtask;

public enum TaskRemarkSource {
     ZJGK("zjgk");
     
     private String code;
     private TaskRemarkSource(String code) {
         this.code = code;
     }

     public String getCode() {
         return code;
     }


     /**
      * Scans the constants using case-sensitive equals, so "zjgk" returns ZJGK while "ZJGK", an
      * unknown code or null returns null.
      */
     public static TaskRemarkSource fromCode(String code) {
         if (code != null) {
             for (TaskRemarkSource e : TaskRemarkSource.values()) {
                 if(code.equals(e.getCode())) {
                     return e;
                 }
             }
         }
         return null;
     }
}
