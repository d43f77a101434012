/*
 * Varargs let callers pass nothing, one value, or a code and body.
 */
package com.selbemex.callbacks;

/** The answer of an asynchronous SDK call; what args hold is up to each call. */
public interface VCCallback {
    void invoke(Object... args);
}
