/*
 * Join settings; joinClassroom turns classId into the IM group ID.
 */
package com.pelvavex.redcamp.utils.tic.core;

/**
 * 加入课堂的参数：课堂号；白板的回调和初始化参数（本应用不用白板，都为 null）
 */
public class TICClassroomOption {
    public int classId = -1;
    public Object boardCallback;
    public Object boardInitPara;
}
