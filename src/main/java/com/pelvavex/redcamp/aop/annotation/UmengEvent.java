/*
 * Kept at run time and allowed only on methods, so an aspect can read it by reflection from the
 * method being run; value is required, and the four arrays default to empty.
 */
package com.pelvavex.redcamp.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 友盟点击事件：value 为事件名，keysFor* / valuesFor* 按下标成对作为事件属性（UmengEventAspect 读取）
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UmengEvent {
    String value();

    String[] keysForInt() default {};

    int[] valuesForInt() default {};

    String[] keysForString() default {};

    String[] valuesForString() default {};
}
