package com.taltevo.rest.messaging;

/**
 * Parameters of the get sercet key for scan request.
 */
public class GetSercetKeyForScanCommand {
    /**
     * Carried as a single raw string; this class does not parse it.
     */
    public String args;

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }
}
