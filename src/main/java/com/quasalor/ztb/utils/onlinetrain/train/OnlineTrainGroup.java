/*
 * Bundles one training type with the trainings that belong to it. OnlineTrainUtil builds these
 * groups and sorts them through compareTo, which orders them by the type's creation time parsed as
 * a number, oldest first. Both fields start non-null, so a fresh group can be filled through
 * getList without any setup.
 */
package com.quasalor.ztb.utils.onlinetrain.train;

import android.support.annotation.NonNull;

import com.lorrovik.alib.utils.StringFormatUtil;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.network.mapper.OnlineType;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineTrainGroup implements Serializable,Comparable<OnlineTrainGroup> {
    private OnlineType type = new OnlineType();
    /**
     * Returned as is by getList, so callers add to this same list.
     */
    private ArrayList<OnlineTrain> list = new ArrayList<>();

    public OnlineType getType() {
        return type;
    }

    public void setType(OnlineType type) {
        this.type = type;
    }

    public ArrayList<OnlineTrain> getList() {
        return list;
    }

    public void setList(ArrayList<OnlineTrain> list) {
        this.list = list;
    }

    /**
     * When both times are equal the result is 0, so a stable sort keeps such groups in insertion
     * order. For example, times "100" and "abc" compare as 100 against 0 and give 1. If anything
     * throws, such as a null type after setType(null), the result stays -1 whatever the real
     * order.
     */
    @Override
    public int compareTo(@NonNull OnlineTrainGroup o) {
        int result = -1;
        try {
            // a missing or non-numeric time counts as 0
            long this_time = StringFormatUtil.isNumeric(type.getCreationTime()) ? Long.parseLong(type.getCreationTime()) : 0;
            long other_time = StringFormatUtil.isNumeric(o.type.getCreationTime()) ? Long.parseLong(o.type.getCreationTime()) : 0;
            if(this_time<other_time){
                result = -1;
            }else if(this_time == other_time){
                result = 0;
            }else{
                result = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
