/*
 * Types the response data as a list of OnlineAnswer. getData overrides the base accessor with that
 * list type and returns null until setData runs.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.OnlineAnswer;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class AnswerDataResponse extends BaseResponse {
    private ArrayList<OnlineAnswer> data;

    @Override
    public ArrayList<OnlineAnswer> getData() {
        return data;
    }

    public void setData(ArrayList<OnlineAnswer> data) {
        this.data = data;
    }
}
