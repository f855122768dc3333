/*
 * Holds one letter group: an initial, "#" unless set, and the models filed under it, which
 * ContactsSideBar.sortModel fills through addModel.
 */
package com.lorrovik.alib.views.contacts;

import java.util.ArrayList;

public class SideParent<E extends SideParent.SideModel> {

    private String initial="#";
    /**
     * getModels returns this same list, so changes callers make to it show in the group.
     */
    private ArrayList<E> models=new ArrayList<>();

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public ArrayList<E> getModels() {
        return models;
    }

    public void setModels(ArrayList<E> models) {
        this.models = models;
    }

    public void addModel(E model){
        models.add(model);
    }

    /**
     * 可按首字母分组的数据
     */
    public interface SideModel {
        String getInitial();
    }
}
