package com.lorrovik.alib.networks.commons;

import java.util.LinkedHashMap;

/**
 * A request: its method, its path under the server root and its parameters, in the order added.
 */
public abstract class BaseRequest {
    private final MethodType methodType;
    private String methodName;
    private final LinkedHashMap<String, String> queries = new LinkedHashMap<>();

    protected BaseRequest(MethodType type) {
        this.methodType = type;
    }

    protected void setMethodName(String name) {
        this.methodName = name;
    }

    /**
     * A null value is sent as an empty one, so the key is always sent.
     */
    protected void addQuery(String key, String value) {
        queries.put(key, value == null ? "" : value);
    }

    public MethodType getMethodType() {
        return methodType;
    }

    public String getMethodName() {
        return methodName;
    }

    public LinkedHashMap<String, String> getQueries() {
        return queries;
    }
}
