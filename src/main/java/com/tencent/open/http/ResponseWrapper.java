/*
 * Adapts an OkHttp Response to ResponseInfo. The status code and content length are captured when
 * the object is built, and the body text is read lazily on the first readBody call and then
 * cached.
 */
package com.tencent.open.http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseWrapper implements ResponseInfo {
    private Response response;
    private String body = null;
    private int statusCode;
    private int requestId;
    private int contentLength;


    public ResponseWrapper(Response response, int requestId) {
        this.response = response;
        this.requestId = requestId;
        this.statusCode = response.code();
        ResponseBody body = response.body();
        if(body != null){
            // OkHttp reports -1 when the length is unknown, and that value is kept after the cast
            // to int. A missing body is recorded as 0.
            contentLength = (int) body.contentLength();
        }else{
            contentLength = 0;
        }
    }

    @Override
    public String readBody() throws IOException {
        // A ResponseBody can be consumed only once, so the string is cached and later calls return
        // it. A null result is replaced by "", so after any successful call the method never
        // returns null.
        if(body == null){
            ResponseBody body = response.body();
            if(body != null){
                this.body = body.string();
            }
            if(this.body == null){
                this.body = "";
            }
        }
        return body;
    }

    @Override
    public int getContentLength() {
        return contentLength;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString(){
        return new StringBuilder(getClass().getSimpleName()).append('@')
                .append(hashCode())
                .append(body)
                .append(statusCode)
                .append(requestId)
                .append(contentLength).toString();
    }
}
