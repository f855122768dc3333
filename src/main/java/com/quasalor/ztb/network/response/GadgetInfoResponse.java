/*
 * Types the response data as a list of Tool items. getData overrides the base accessor and returns
 * the stored list, which is null until set.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.Tool;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings({"NullableProblems", "unused"})
public class GadgetInfoResponse extends BaseResponse {

    private ArrayList<Tool> data;

    @Override
    public ArrayList<Tool> getData() {
        return data;
    }

    public void setData(ArrayList<Tool> data) {
        this.data = data;
    }
}
