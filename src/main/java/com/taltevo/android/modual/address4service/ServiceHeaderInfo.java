/*
 * A section header row in the address list. It carries a title and an optional hint but no address
 * data, so selection and deletion skip it.
 */
package com.taltevo.android.modual.address4service;

public class ServiceHeaderInfo implements IServiceAddressItem{
    private String title;
    private String hint;

    public ServiceHeaderInfo(String title, String hint){
        this.title = title;
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }
}
