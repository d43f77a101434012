/*
 * Selects the error cover; PULL reads differently for local files.
 */
package com.pelvavex.live.player.view;

/**
 * 错误封面类型：无网络、移动网络提示、拉流失败
 */
public enum ZGLEnumCoverError {
    NET,
    MOBILE,
    PULL
}
