/*
 * Groups error codes under the "contractES" scope: 10001 for search failure, 10002 for index query
 * build failure, 10003 for index update failure and 10004 for sync failure.
 */
package com.taltevo.rest.contract;

public interface ContractESErrorCode {
    String SCOPE = "contractES";
    
    /**
     * <pre>合同查询异常</pre>
     */
    int ERROR_CONTRACT_SEARCH_FAILED = 10001;
    
    /**
     * <pre>合同索引构建异常</pre>
     */
    int ERROR_CONTRACT_BUILD_QUERY = 10002;
    
    /**
     * <pre>合同索引更新异常</pre>
     */
    int ERROR_CONTRACT_UPDATE_FAILED = 10003;
    
    /**
     * <pre>合同同步到的ES失败</pre>
     */
    int ERROR_CONTRACT_SYNC_TO_ES = 10004;
}
