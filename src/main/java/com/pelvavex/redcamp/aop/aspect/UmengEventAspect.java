/*
 * Reports an analytics click event through UMengUtils after each call to a method annotated with
 * UmengEvent. The event name comes from the annotation's value, and any keys it lists are paired
 * with their values in an ordered map sent along with the event.
 */
package com.pelvavex.redcamp.aop.aspect;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.aop.annotation.UmengEvent;
import com.pelvavex.redcamp.helper.umeng.UMengUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.jetbrains.annotations.NotNull;

@Aspect
public final class UmengEventAspect {
    /**
     * After advice on call join points runs at each call site once the call ends, whether it
     * returns or throws.
     */
    @After(
            value = "call(@com.pelvavex.redcamp.aop.annotation.UmengEvent * *(..)) && @annotation(event)"
    )
    public final void methodAnnotated(@NotNull JoinPoint joinPoint, @NotNull UmengEvent event) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        Intrinsics.checkNotNullParameter(event, "event");
        // With no int keys and no string keys, the event goes out without parameters.
        if(event.keysForInt().length==0 &&event.keysForString().length==0){
            UMengUtils.INSTANCE.clickEvent(App.Companion.instance(),event.value());
        }else{
            // Insertion order is kept, with int keys first and then string keys; a string key
            // equal to an int key overwrites that entry.
            Map<String,Object> map = new LinkedHashMap<String,Object>();
            int intIndex=0;
            // Each values array must be at least as long as its keys array, since both are read by
            // the same index; e.g. keysForInt {a, b} with valuesForInt {3, 5} gives {a=3, b=5}.
            for(String key:event.keysForInt()){
                map.put(key,event.valuesForInt()[intIndex]);
                intIndex++;
            }
            int stringIndex=0;
            for(String key:event.keysForString()){
                map.put(key,event.valuesForString()[stringIndex]);
                stringIndex++;
            }
            UMengUtils.INSTANCE.clickEvent(App.Companion.instance(),event.value(),map);
        }
    }

    public static UmengEventAspect ajc$perSingletonInstance;
    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }
    public static Throwable ajc$initFailureCause;
    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new UmengEventAspect();
    }
    public static UmengEventAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.pelvavex.redcamp.aop.aspect.UmengEventAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
