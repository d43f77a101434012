/*
 * Kinds of failure that an error callback reports together with a message.
 */
package com.selbemex.entities;

/** What went wrong, as SELBEMEXListener.onError reports it. */
public enum ErrorCode {
    joinConferenceFailed,
    noCameraFound,
    siperror
}
