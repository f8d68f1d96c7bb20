/*
 * Stand-in for the Zendesk Support SDK's callback type (the SDK is not served): the SDK answers a
 * request through onSuccess or onError.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
