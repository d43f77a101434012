/*
 * setServerAddress calls exactly one of the two methods per check.
 */
package com.selbemex.callbacks;

/** The answer of a server call: success with its result, or failure with the reason. */
public interface CallBack {
    void success(String result);

    void failure(String reason);
}
