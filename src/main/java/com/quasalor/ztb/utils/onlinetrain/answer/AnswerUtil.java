/*
 * Caches online answers and their type entries in one static list that a network request fills,
 * and offers filtered views of it. request replaces the cache on success and then notifies every
 * registered listener. The getters build fresh lists from the cache and change it only by creating
 * it empty when it is absent. A listener registered while the cache holds data is notified at
 * once, so a late subscriber still gets the loaded state. destroy drops both the cache and the
 * listeners, after which everything behaves as it did before the first load.
 */
package com.quasalor.ztb.utils.onlinetrain.answer;

import android.app.Activity;
import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.OnlineAnswer;
import com.quasalor.ztb.network.request.AnswerDataRequest;
import com.quasalor.ztb.network.response.AnswerDataResponse;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.StringFormatUtil;

import java.util.ArrayList;

public class AnswerUtil {
    /**
     * Holds type entries and answer entries together; isType and getParentId tell them apart. It
     * stays null until a load, a getter or a registration creates it.
     */
    public static ArrayList<OnlineAnswer> allTypeAndAnswerList;

    private static ArrayList<OnOnlineAnswerUpdateListener> listeners;

    /**
     * Only the success path is handled here. The cache is cleared before refilling, so a response
     * with null data leaves it empty, yet listeners are still notified.
     */
    public static void request(Activity activity) {
        NetWork.request(activity, new AnswerDataRequest(),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        AnswerDataResponse r = (AnswerDataResponse) response;
                        if (allTypeAndAnswerList == null) {
                            allTypeAndAnswerList = new ArrayList<>();
                        }
                        allTypeAndAnswerList.clear();
                        if (r.getData() != null) {
                            allTypeAndAnswerList.addAll(r.getData());
                        }
                        callUpdate();
                    }
                });
    }

    /**
     * Returns a new list of the entries whose isType is true, in cache order. It is empty, never
     * null, before any load.
     */
    public static ArrayList<OnlineAnswer> getAnswerTypeList() {
        if (allTypeAndAnswerList == null) {
            allTypeAndAnswerList = new ArrayList<>();
        }
        ArrayList<OnlineAnswer> _list = new ArrayList<>();
        for (OnlineAnswer item : allTypeAndAnswerList) {
            if (item.isType()) {
                _list.add(item);
            }
        }
        return _list;
    }

    /**
     * Returns null for a null or empty type_id, otherwise a new list, possibly empty, of the
     * entries whose parent id equals type_id.
     */
    public static ArrayList<OnlineAnswer> getAnswerListByType(String type_id) {
        ArrayList<OnlineAnswer> _list = null;
        if(!TextUtils.isEmpty(type_id)){
            if (allTypeAndAnswerList == null) {
                allTypeAndAnswerList = new ArrayList<>();
            }
            _list = new ArrayList<>();
            for (OnlineAnswer item : allTypeAndAnswerList) {
                if(TextUtils.equals(type_id,item.getParentId())){
                    _list.add(item);
                }
            }
        }
        return _list;
    }

    /**
     * Returns null for a null or empty key, otherwise a new list of the entries whose issue title
     * passes StringFormatUtil.containCheck against the key.
     */
    public static ArrayList<OnlineAnswer> searchAnswerList(String search_key) {
        ArrayList<OnlineAnswer> _list = null;
        if(!TextUtils.isEmpty(search_key)){
            if (allTypeAndAnswerList == null) {
                allTypeAndAnswerList = new ArrayList<>();
            }
            _list = new ArrayList<>();
            for (OnlineAnswer item : allTypeAndAnswerList) {
                if(StringFormatUtil.containCheck(search_key,item.getIssueTitle())){
                    _list.add(item);
                }
            }
        }
        return _list;
    }

    /**
     * Clears the lists before dropping them, so any caller still holding the old list object sees
     * it empty.
     */
    public static void destroy(){
        if(allTypeAndAnswerList != null){
            allTypeAndAnswerList.clear();
        }
        allTypeAndAnswerList = null;
        if(listeners != null){
            listeners.clear();
        }
        listeners = null;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per update. A null
     * listener is ignored.
     */
    public static void addOnOnlineAnswerUpdateListener(OnOnlineAnswerUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.add(listener);
            // Notifies at once only when data is already loaded and non-empty. An empty load does
            // not trigger this immediate call.
            if (allTypeAndAnswerList != null && allTypeAndAnswerList.size() > 0) {
                try {
                    listener.onOnlineAnswerUpdate();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes one occurrence of the listener. A listener that is not registered is a no-op.
     */
    public static void removeOnOnlineAnswerUpdateListener(OnOnlineAnswerUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Each listener's exception is caught and printed, so one failing listener does not stop the
     * rest. Listeners must not add or remove listeners from inside the callback, because the loop
     * walks the live list.
     */
    public static void callUpdate() {
        if (listeners != null) {
            for (OnOnlineAnswerUpdateListener item : listeners) {
                try {
                    item.onOnlineAnswerUpdate();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
