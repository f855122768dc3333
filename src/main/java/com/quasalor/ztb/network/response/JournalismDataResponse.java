/*
 * Narrows the response data to a list of NewsNotice items, stored by setData and returned by the
 * overriding getData, which is null beforehand.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.NewsNotice;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class JournalismDataResponse extends BaseResponse {
    private ArrayList<NewsNotice> data;

    @Override
    public ArrayList<NewsNotice> getData() {
        return data;
    }

    public void setData(ArrayList<NewsNotice> data) {
        this.data = data;
    }
}
