/*
 * Builds a keyword search request for enterprises, choosing one of two server endpoints and
 * response types by the type of command passed in, and keeps the command's keyword for callers to
 * read back through getKeyWord.
 */
package com.taltevo.android.rest.enterprise;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;
import com.taltevo.rest.userauth.UserAuthSearchEnterpriseCommand;

public class SearchEnterprisesRequest extends RestRequestBase {
    /**
     * Stays null when either constructor receives a null command.
     */
    private String mKeyWord;

    public SearchEnterprisesRequest(Context context, SearchEnterpriseCommand command) {
        super(context, command);

        setApi("/enterprise/searchEnterprise");
        setResponseClazz(SearchEnterpriseRestResponse.class);

        if (null != command) {
            mKeyWord = command.getKeyword();
        }
    }

    public SearchEnterprisesRequest(Context context, UserAuthSearchEnterpriseCommand command) {
        super(context, command);

        setApi("/userAuth/searchEnterprise");
        // This class has the same simple name as the enterprise response class but comes from the
        // user_auth package, so it is written fully qualified.
        setResponseClazz(com.taltevo.rest.user.user_auth.SearchEnterpriseRestResponse.class);

        if (null != command) {
            mKeyWord = command.getKeyword();
        }
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
