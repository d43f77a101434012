/*
 * Wraps every execution of a method annotated with CheckLogin and runs its body only when the
 * account's login type equals 1. One shared aspect instance is built when the class initializes,
 * and aspectOf hands it out.
 */
package com.pelvavex.redcamp.aop.aspect;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.AccountUtils;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.jetbrains.annotations.NotNull;

/**
 * 检测登录状态的切面
 */
@Aspect
public final class CheckLoginAspect {
    @Pointcut("execution(@com.pelvavex.redcamp.aop.annotation.CheckLogin * *(..))")
    public final void methodAnnotated() {
    }

    /**
     * When the login type is anything but 1, proceed is not called, so the annotated body does not
     * run and only the top activity is requested.
     */
    @Around("methodAnnotated()")
    public final void aroundJoinPoint(@NotNull ProceedingJoinPoint joinPoint) throws Throwable {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        //检测登录情况

        if(AccountUtils.INSTANCE.getLoginType()!=1){
            App.Companion.instance().getTopActivity();
        }else {
            joinPoint.proceed();
        }
    }
    public static CheckLoginAspect ajc$perSingletonInstance;
    static {
        try {
            // A failure while creating the instance is stored in ajc$initFailureCause instead of
            // breaking class loading; aspectOf then throws NoAspectBoundException carrying that
            // cause.
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }
    public static Throwable ajc$initFailureCause;
    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new CheckLoginAspect();
    }
    public static CheckLoginAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.pelvavex.redcamp.aop.aspect.CheckLoginAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
