/*
 * A serializable pair of category id and display name for offline training, both strings, filled
 * through the setters after no-argument construction.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 线下培训分类
 */
public class OfflineType implements Serializable {

    private String oftid;// 分类id
    private String typeName;// 分类名称

    public String getOftid() {
        return oftid;
    }

    public void setOftid(String oftid) {
        this.oftid = oftid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
