package alipay;

import java.util.Map;

/**
 * The result of an Alipay authorisation, read from the Map that AuthTask.authV2 returns
 * (keys resultStatus, result, memo); with removeBrackets the values lose the braces that
 * the SDK may wrap them in.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = value(rawResult.get("resultStatus"), removeBrackets);
        result = value(rawResult.get("result"), removeBrackets);
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = value(pair.substring("result_code=".length()), removeBrackets);
                }
            }
        }
    }

    private static String value(String text, boolean removeBrackets) {
        if (removeBrackets && text != null && text.startsWith("{") && text.endsWith("}")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }
}
