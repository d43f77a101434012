package com.pelvavex.redcamp.view.activities.viewmodel;

/**
 * 活动码页面的数据（活动码页面随活动页面一起补全）
 */
public final class ActivitiesCodeWrapper {
}
