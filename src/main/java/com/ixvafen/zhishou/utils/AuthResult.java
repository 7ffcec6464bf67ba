/*
 * Parses the raw map once in the constructor and then only exposes getters. A null map leaves all
 * three fields null.
 */
package com.ixvafen.zhishou.utils;

import java.util.Map;

/**
 * Alipay's auth answer: resultStatus, and from result ("k=v&k=v") result_code and auth_code;
 * removeBrackets drops the quotes around those values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // A missing result gives no pairs, so resultCode and authCode stay null. For example,
        // result_code="200"&auth_code="abc" with removeBrackets set gives 200 and abc.
        for (String pair : result == null ? new String[0] : result.split("&")) {
            int eq = pair.indexOf('=');
            // Only the text after the first '=' is kept, so a value may itself contain '='. A pair
            // with no '=' gives an empty value.
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // The length check stops a lone quote character from reaching substring(1, 0), which
            // would throw.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched as prefixes of the whole pair, and other keys are ignored. If a key
            // repeats, the last value wins.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
