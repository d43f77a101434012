/*
 * Marker annotation with no attributes for Java methods and for Kotlin functions or property
 * accessors.
 */
package com.pelvavex.redcamp.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kept in class files only, with the matching Kotlin BINARY setting, so runtime reflection cannot
 * see it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
public @interface SingleClick {
}
