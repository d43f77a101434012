/*
 * Holds the title, tip and scan string of the code screen as observable strings, each starting
 * empty rather than null.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;

/**
 * 活动码页面的数据：标题、码的用途（报名 / 签到）、码中的扫码串
 */
public final class ActivitiesCodeWrapper {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> tip = new ObservableField<>("");
    /** 扫码页 ScanViewModel.parseScanValue 读的格式：header=activity&type=…&id=… */
    public final ObservableField<String> scanValue = new ObservableField<>("");
}
