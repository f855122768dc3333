package com.quasalor.ztb.ui.home.model;

import com.quasalor.ztb.network.mapper.CALockType;

import java.util.ArrayList;

/**
 * One lock type (the group name) with the CA lock items of that type.
 */
public class CALockTypeGroup {
    private String type;
    /**
     * Starts empty, so getList returns null only after setList(null).
     */
    private ArrayList<CALockType> list = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<CALockType> getList() {
        return list;
    }

    public void setList(ArrayList<CALockType> list) {
        this.list = list;
    }
}
