/*
 * Calls a REST service at a fixed base URI through one lazily built Apache HttpClient that is
 * shared by every call until close. restCall adds the app key and a SignatureHelper signature to
 * the parameters, then hands off to rawCall, which sends them and parses the JSON reply with Gson
 * into the caller's response class. POST and PUT send the parameters as a UTF-8 form body, and any
 * other method sends them as request parameters on the URI. rawExecute sends the same kinds of
 * request but returns the unparsed response, which the caller must close. Transport failures
 * become synthetic error responses in rawCall and a null result in rawExecute.
 */
package com.taltevo.pay.base;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.util.SimpleConvertHelper;
import com.taltevo.util.StringHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API call client backed by a pooling connection manager.
 */
public class RestClient {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RestClient.class);
        
    /**
     * Built on first use by openHttpClient and reused by every later call; closeHttpClient sets it
     * back to null, so the next call builds a fresh pool.
     */
    private CloseableHttpClient httpClient;
    /**
     * Created and cleared together with httpClient, and passed to every execute call.
     */
    private HttpContext httpClientContext;
    private String serviceUri;
    private String appKey;
    private String secretKey;
    /**
     * Built only by the three-argument constructor, with Date and Timestamp adapters; rawCall uses
     * it to parse every response body.
     */
    private Gson gson;
    
    /**
     * Sets only the service URI, leaving appKey, secretKey and gson null.
     */
    public RestClient(String serviceUri) {
        this.serviceUri = serviceUri;
    }
    
    public RestClient(String serviceUri, String appKey, String secretKey) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.serviceUri = serviceUri;
        
        // Register JSON adapters for Date and Timestamp.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new GsonJacksonDateAdapter());
        gsonBuilder.registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter());
        this.gson = gsonBuilder.create();
    }
    
    /**
     * Initializes HttpClient and executes the signed REST API call.
     *  
     * @param parameter - The parameter object.
     * @param responseClass - The response class. Generally, this is in the form of XXXXResponse.
     */
    public <T extends RestResponseBase> T restCall(String method, String path, Object parameter, Class<?> responseClass) {
        // Flattens the parameter object into string pairs with StringHelper.toStringMap, using a
        // null prefix, then passes them to the map overload, which adds the signature.
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        StringHelper.toStringMap(null, parameter, parameterMap);
        return restCall(method, path, parameterMap, responseClass);
    }
    
    /**
     * Initializes HttpClient and executes the signed REST API call.
     *  
     * @param parameterMap - The parameters as plain name-value pairs; the app key and the
     * computed signature are added to them.
     * @param responseClass - The response class. Generally, this is in the form of XXXXResponse.
     */
    public <T extends RestResponseBase> T restCall(String method, String path, Map<String, String> parameterMap,
            Class<?> responseClass) {
        // Logged before appkey and signature are added, so the log shows only the caller's own
        // parameters.
        LOGGER.info("REST call request {} {}: {}", method, path, StringHelper.toJsonString(parameterMap));
        assert(path != null);
        
        // A null map is replaced so that the puts below have a map to write to.
        if (parameterMap == null) {
            parameterMap = new HashMap<String, String>();
        }
        
        // The caller's map is changed in place: after this call it also holds appkey and
        // signature.
        parameterMap.put("appkey", this.appKey);
        
        // Compute the signature.
        String signature = SignatureHelper.computeSignature(parameterMap, this.secretKey);
        parameterMap.put("signature", signature);
        return this.rawCall(method, path, parameterMap, responseClass);
    }
    
    public <T extends RestResponseBase> T rawCall(String method, String path, Object parameter, Class<?> responseClass) {
        // Same flattening as restCall, but nothing is signed: the pairs are sent exactly as
        // produced.
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        StringHelper.toStringMap(null, parameter, parameterMap);
        return rawCall(method, path, parameterMap, responseClass);
    }
    
    public <T extends RestResponseBase> T rawCall(String method, String path, Map<String, String> parameterMap,
            Class<?> responseClass) {
        // The assert runs only when assertions are enabled; without it, a null path reaches
        // composeFullUri, which then uses the service URI alone.
        assert(path != null);
        
        if (parameterMap == null) {
            parameterMap = new HashMap<String, String>();
        }
        
        T responseObject = null;

        CloseableHttpClient httpClient = this.openHttpClient();
        String fullUri = this.composeFullUri(path);
        
        // Execute
        try {
            CloseableHttpResponse httpResponse = null;
            
            // POST and PUT send a form-encoded body; other methods send the parameters in the query.
            if (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
                HttpEntityEnclosingRequestBase postRequest = method.equalsIgnoreCase("PUT") ? new HttpPut(fullUri) : new HttpPost(fullUri);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
                    params.add(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
                }
                postRequest.setEntity(new UrlEncodedFormEntity(params, Consts.UTF_8));
                
                httpResponse = httpClient.execute(postRequest, this.httpClientContext);
            } else {
                // Any other method name goes to RequestBuilder.create unchanged, and the
                // parameters are added as request parameters instead of a body.
                RequestBuilder requestBuilder = RequestBuilder.create(method).setUri(fullUri);
                for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
                    requestBuilder.addParameter(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
                }
                
                httpResponse = httpClient.execute(requestBuilder.build(), this.httpClientContext);
            }
            
            // The inner finally closes the response even if reading or parsing throws, returning
            // its connection to the pool while the client stays open.
            try {
                String responseJson = EntityUtils.toString(httpResponse.getEntity());
                LOGGER.info("REST call response: " + responseJson);
                // Gson parse errors are runtime exceptions, and the catches below do not handle
                // them, so they reach the caller.
                responseObject = (T) gson.fromJson(responseJson, responseClass);
            } finally {
                httpResponse.close();
            }
            
        } catch (ClientProtocolException e) {
            LOGGER.warn("Unexpected exception", e);
            // ClientProtocolException is a subclass of IOException, so this catch must come first.
            // Protocol errors are logged and turned into a RestResponseBase built from "HTTP", 400
            // and null, which SimpleConvertHelper converts to responseClass.
            responseObject = (T)SimpleConvertHelper.convert(new RestResponseBase("HTTP", 
                400, null), responseClass);
            
        } catch (IOException e) {
            // Any other I/O failure, such as a connect or read error, gives the same kind of
            // object with 502 and is not logged.
            responseObject = (T)SimpleConvertHelper.convert(new RestResponseBase("HTTP", 
                502, null), responseClass);
            
        }
        
        return responseObject;
    }
    
    public CloseableHttpResponse rawExecute(String method, String path, Map<String, String> parameterMap) {
        // Same request with no extra headers.
        return this.rawExecute(method, path, parameterMap, null);
    }
    
    /**
     * Executes the request and returns the raw response, or null on failure.
     * @param method -- post/get
     * @param path -- 调用path
     * @param parameterMap -- 请求参数
     * @param headers -- 头信息，仅用于POST/PUT
     */
    public CloseableHttpResponse rawExecute(String method, String path, Map<String, String> parameterMap, Header[] headers) {
        assert(path != null);
        
        if (parameterMap == null) {
            parameterMap = new HashMap<String, String>();
        }

        // Unlike rawCall, this method never closes the response it returns. The caller owns it and
        // must close it to release the pooled connection.
        CloseableHttpClient httpClient = this.openHttpClient();
        String fullUri = this.composeFullUri(path);
        
        // Execute
        try {
            CloseableHttpResponse httpResponse = null;
            
            // POST and PUT send a form-encoded body; other methods send the parameters in the query.
            if (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
                HttpEntityEnclosingRequestBase postRequest = method.equalsIgnoreCase("PUT") ? new HttpPut(fullUri) : new HttpPost(fullUri);
                // Headers are set only on POST and PUT requests; the branch for other methods
                // ignores them.
                if(null != headers){
                    postRequest.setHeaders(headers);
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
                    params.add(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
                }
                postRequest.setEntity(new UrlEncodedFormEntity(params, Consts.UTF_8));
                
                httpResponse = httpClient.execute(postRequest, this.httpClientContext);
            } else {
                RequestBuilder requestBuilder = RequestBuilder.create(method).setUri(fullUri);
                for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
                    requestBuilder.addParameter(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
                }
                
                // The response goes back still open, with its entity unread.
                return httpClient.execute(requestBuilder.build(), this.httpClientContext);
            }
            return httpResponse;
        } catch (ClientProtocolException e) {
            LOGGER.warn("Unexpected exception", e);
            
        } catch (IOException e) {
            LOGGER.warn("Unexpected exception", e);
        }
        return null;
    }
    
    /**
     * After close, the next call builds a new client and context through openHttpClient.
     */
    public void close() {
        this.closeHttpClient();
    }

    private String composeFullUri(String path) {
        String fullUri = null;
        if (path == null) {
            fullUri = this.serviceUri;
        }
        
        else {
            StringBuffer sb = new StringBuffer(this.serviceUri);
            if (!this.serviceUri.endsWith("/")) {                    
                sb.append("/");
            }
            if (path.startsWith("/")) {
                sb.append(path.substring(1));
            } else {
                sb.append(path);
            }
            fullUri = sb.toString();
        }
        
        return fullUri;
    }
    
    /**
     * Returns the shared client when one is open. Otherwise it builds a pooling client and a new
     * context, stores both in the fields, and returns the new client.
     */
    private CloseableHttpClient openHttpClient() {
        CloseableHttpClient client = null;
        
        if (this.isHttpClientOpen()) {
            client = this.httpClient;
        
        } else {

            PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
            this.httpClient = HttpClients.custom().setConnectionManager(cm).build();
            this.httpClientContext = HttpClientContext.create();
            
            if (this.httpClient == null) {
                throw new RuntimeException("Unable to create HttpClient object");
            }
            
            client = this.httpClient;
        }
        
        return client;
    }

    private boolean isHttpClientOpen() {
        return this.httpClient != null;
    }
    
    /**
     * The fields are cleared only when close succeeds. If close throws IOException, they keep the
     * old client, and openHttpClient goes on returning it.
     */
    private void closeHttpClient() {
        if (this.httpClient != null) {
            assert(this.httpClientContext != null);
            
            try {
                this.httpClient.close();
                this.httpClient = null;
                this.httpClientContext = null;
            } catch (IOException e) {
                LOGGER.warn("Unalbe to close", e);
            }
        }
    }
}
