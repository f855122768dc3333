/*
 * Filter values for offline trainings: a fee group and a time-status group, with ALL meaning no
 * filter; ALL's code also serves as the all-types value. Both lookups fall back to ALL when
 * nothing matches, null included, since no entry has a null code or label.
 */
package com.quasalor.ztb.utils.offlinetrain;

import android.text.TextUtils;

public enum OfflineState {

    //训练类型
    ALL("-1", "全部"),
    //费用类型
    FREE("1", "免费"),
    CHARGE("2", "收费"),
    //状态
    BEGUN("3", "已开始"),
    NOT_BEGIN("4", "未开始"),
    OVER("5", "已结束"),
    ;


    private String state;
    private String name;

    private OfflineState(String state, String name) {
        this.state = state;
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public static OfflineState getFromState(String state) {
        for (OfflineState item : values()) {
            if (TextUtils.equals(item.state, state)) {
                return item;
            }
        }
        return ALL;
    }

    public static OfflineState getFromName(String name) {
        for (OfflineState item : values()) {
            if (TextUtils.equals(item.name, name)) {
                return item;
            }
        }
        return ALL;
    }
}
