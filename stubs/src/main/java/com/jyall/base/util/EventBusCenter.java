package com.jyall.base.util;

/**
 * Stand-in for the event of the jyall base library (a vendor library that no registry serves): a
 * code, its data and a text extra, posted through EventBusUtil.
 */
public class EventBusCenter<T> {
    private final int evenCode;
    private final T data;
    private final String ext;

    public EventBusCenter(int evenCode) {
        this(evenCode, null, null);
    }

    public EventBusCenter(int evenCode, T data) {
        this(evenCode, data, null);
    }

    public EventBusCenter(int evenCode, T data, String ext) {
        this.evenCode = evenCode;
        this.data = data;
        this.ext = ext;
    }

    public int getEvenCode() {
        return evenCode;
    }

    public T getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }
}
