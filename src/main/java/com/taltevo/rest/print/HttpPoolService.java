/*
 * Declares one POST call taking a URL and string parameters, returning a string or throwing
 * IOException.
 */
package com.taltevo.rest.print;

import java.io.IOException;
import java.util.Map;

public interface HttpPoolService {

    public String post(String url,Map<String, String> params) throws IOException;
}
