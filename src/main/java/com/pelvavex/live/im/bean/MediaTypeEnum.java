/*
 * Selects how much ZGLMediaUtils reads: basic file facts, or those plus the duration.
 */
package com.pelvavex.live.im.bean;

/**
 * How ZGLMediaUtils reads a file: FILE gives name, size and extension; AV adds the duration.
 */
public enum MediaTypeEnum {
    FILE,
    AV
}
