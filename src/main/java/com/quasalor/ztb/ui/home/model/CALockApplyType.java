/*
 * Maps the CA lock application kinds (new application, reissue, renewal) between a type code
 * string and a display name. Each lookup scans values() and falls back to NEW when nothing
 * matches.
 */
package com.quasalor.ztb.ui.home.model;

import android.text.TextUtils;

public enum CALockApplyType {
    NEW("1","新申请"), REPAIR("2","补办"), CONTINUE("3","续期");

    private String type;
    private String name;

    private CALockApplyType(String type,String name){
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * No constant holds a null code, so a null or unknown code such as "9" returns NEW.
     * getFromName behaves the same way for names.
     */
    public static CALockApplyType getFromType(String type){
        for (CALockApplyType ca_apply_type : values()) {
            if (TextUtils.equals(ca_apply_type.type,type)){
                return ca_apply_type;
            }
        }
        return NEW;
    }

    public static CALockApplyType getFromName(String name){
        for (CALockApplyType ca_apply_type : values()) {
            if (TextUtils.equals(ca_apply_type.name,name)){
                return ca_apply_type;
            }
        }
        return NEW;
    }
}
