/*
 * Valid PBPS_ENV values. AppConfig.init matches them case-sensitively and defaults to PRO.
 */
package com.welmenix.pbpspay.common;

/**
 * 运行环境
 */
public enum Env {
    DEV, UAT, PRO
}
