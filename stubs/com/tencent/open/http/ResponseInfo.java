// Stand-in for the QQ SDK (not served): the response type that the project's ResponseWrapper implements.
package com.tencent.open.http;

import java.io.IOException;

public interface ResponseInfo {
    String readBody() throws IOException;

    int getContentLength();

    int getRequestId();

    int getStatusCode();
}
