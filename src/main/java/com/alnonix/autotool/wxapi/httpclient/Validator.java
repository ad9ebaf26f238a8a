/*
 * Judges whether an HTTP response is accepted, possibly reading it and throwing IOException.
 */
package com.alnonix.autotool.wxapi.httpclient;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;

public interface Validator {
    boolean validate(CloseableHttpResponse response) throws IOException;
}
