/*
 * Reports a click analytics event after each matched View.OnClickListener.onClick and
 * AdapterView.OnItemClickListener.onItemClick has run, naming the clicked view by its resource
 * entry name together with the listener's declaring class. AspectJ reaches the single instance,
 * built in the static initializer, through aspectOf.
 */
package com.pelvavex.redcamp.aop.aspect;

import android.view.View;

import com.pelvavex.redcamp.helper.umeng.UMengUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * 点击统计的切面：View 点击和列表条目点击之后，以被点的 View 的 id 名和所在类上报友盟事件
 */
@Aspect
public final class ViewOnClickAspect {

    @After("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onViewClickAOP(JoinPoint joinPoint) {
        report("view_click", joinPoint, 0);
    }

    @After("execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    public void onAdapterViewItemClickAOP(JoinPoint joinPoint) {
        // In onItemClick(parent, view, position, id) the view is argument 1;
        // BaseRecyclerViewAdapter passes null as parent, and only index 1 is read.
        report("item_click", joinPoint, 1);
    }

    /** Never throws: a failed report must not break the click. */
    private void report(String eventId, JoinPoint joinPoint, int viewArg) {
        try {
            Object[] args = joinPoint.getArgs();
            if (args == null || args.length <= viewArg || !(args[viewArg] instanceof View)) return;
            View view = (View) args[viewArg];
            Map<String, Object> map = new LinkedHashMap<>();
            // A view without an id reports an empty name; an id with no resource entry makes
            // getResourceEntryName throw, and the catch then drops that report.
            map.put("view", view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()));
            // This is the listener's class, so an anonymous listener shows as its outer class name
            // followed by $1 and so on.
            map.put("class", joinPoint.getSignature().getDeclaringTypeName());
            UMengUtils.INSTANCE.clickEvent(view.getContext(), eventId, map);
        } catch (Exception ignored) {
        }
    }

    public static ViewOnClickAspect ajc$perSingletonInstance;
    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }
    /**
     * This field has no initializer, so it keeps whatever failure the earlier static block stored
     * for aspectOf to report.
     */
    public static Throwable ajc$initFailureCause;
    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new ViewOnClickAspect();
    }
    public static ViewOnClickAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
