/*
 * Names the three request methods a caller can choose from.
 */
package com.talvatia.pay.http;

public enum HttpMethod {
    POST, GET, POST_JSON
}
