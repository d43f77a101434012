package com.pelvavex.redcamp.utils.tic.core.impl.utils;

import com.pelvavex.redcamp.utils.tic.core.TICManager;

/**
 * 用于统一处理TIC回调的协助类
 *
 * @ClassName CallbackUtil
 */
public class CallbackUtil {

    /**
     * 通知回调错误信息
     * @param callBack
     * @param module
     * @param errCode
     * @param errorInfo
     */
    public static void notifyError(TICManager.TICCallback callBack,
                                   String module,int errCode,String errorInfo)
    {
        //如果回调对象非空
        if(callBack!=null)
        {
            //则回调错误信息
            callBack.onError(module,errCode,errorInfo);
        }
    }

    /**
     * 通知回调成功信息
     * @param callBack
     * @param data
     */
    public static void notifySuccess(TICManager.TICCallback callBack,Object data)
    {
        // A null callback means the caller wants no result, so the success is dropped silently,
        // the same as in notifyError.
        if(callBack!=null)
        {
            callBack.onSuccess(data);
        }
    }
}
