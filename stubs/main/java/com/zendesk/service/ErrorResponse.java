/*
 * Stand-in for the Zendesk Support SDK's error answer (the SDK is not served): its text is the
 * reason it was made with.
 */
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
