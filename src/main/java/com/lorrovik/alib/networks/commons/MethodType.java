package com.lorrovik.alib.networks.commons;

/**
 * HTTP method of a request.
 */
public enum MethodType {
    GET, POST
}
