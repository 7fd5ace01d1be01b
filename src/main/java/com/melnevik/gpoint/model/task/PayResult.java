/*
 * Pulls the resultStatus value out of a payment answer string. A null input leaves the status
 * null.
 */
package com.melnevik.gpoint.model.task;

/**
 * Reads the status from the payment SDK's answer, "resultStatus={9000};memo={...};result={...}".
 */
public final class PayResult {

    private String resultStatus;

    public PayResult(String raw) {
        if (raw == null)
            return;
        // Example: "resultStatus={9000};memo={}" splits into two parts. Only the first matches,
        // and its braces are stripped to give "9000".
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}"))
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
