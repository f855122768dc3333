/*
 * Keeps a process-wide cache of online trainings in static fields and notifies registered
 * listeners when it changes. request loads the full list over the network, rebuilds allGroupList
 * (trainings grouped by type id and sorted by type creation time) and homeTrainList, and then
 * notifies listeners. open records the chosen training in detailingTrain and launches the detail
 * activity. learn then posts a count request for that training and writes the returned number back
 * into it. The related and recommended queries read allGroupList without creating it, so they need
 * a load or getAppointTrainList to have run first.
 */
package com.quasalor.ztb.utils.onlinetrain.train;

import android.app.Activity;
import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.network.mapper.OnlineType;
import com.quasalor.ztb.network.request.OnLineTrainDataRequest;
import com.quasalor.ztb.network.request.OnLineTrainNumRequest;
import com.quasalor.ztb.network.response.OnLineTrainDataResponse;
import com.quasalor.ztb.network.response.OnLineTrainNumResponse;
import com.quasalor.ztb.ui.home.activity.OnlineTrainDetailActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OnlineTrainUtil {

    public static ArrayList<OnlineTrainGroup> allGroupList;

    private static ArrayList<OnOnlineTrainUpdateListener> listeners;


    /**
     * At most two trainings flagged for the home page, taken in server order.
     */
    public static ArrayList<OnlineTrain> homeTrainList;

    public static void request(Activity activity) {
        NetWork.request(activity, new OnLineTrainDataRequest(),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        OnLineTrainDataResponse r = (OnLineTrainDataResponse) response;

                        // Both rebuilds run before callUpdate, so listeners see the grouped list
                        // and the home list updated together.
                        refreshOnlineTrainGroupList(r.getData());

                        refreshHomeTrainList(r.getData());


                        callUpdate();
                    }
                });
    }

    /**
     * A null list leaves the previous groups untouched. Groups are created in order of first
     * appearance, so type ids A, B, A give A with two trainings and B with one. Every training
     * must have a non-null type, because its id is read for matching.
     */
    private static void refreshOnlineTrainGroupList(ArrayList<OnlineTrain> list) {
        if (list != null) {
            if (allGroupList == null) {
                allGroupList = new ArrayList<>();
            }
            allGroupList.clear();
            for (OnlineTrain item_c : list) {
                boolean new_type = true;
                for (OnlineTrainGroup item_g : allGroupList) {
                    if (TextUtils.equals(item_g.getType().getOntid(), item_c.getOnType().getOntid())) {
                        new_type = false;
                        item_g.getList().add(item_c);
                        break;
                    }
                }
                if (new_type) {
                    OnlineTrainGroup new_group = new OnlineTrainGroup();
                    new_group.setType(item_c.getOnType());
                    new_group.getList().add(item_c);
                    allGroupList.add(new_group);
                }
            }

            // Collections.sort is stable, so groups with equal creation times keep their
            // first-appearance order.
            Collections.sort(allGroupList, new Comparator<OnlineTrainGroup>() {
                @Override
                public int compare(OnlineTrainGroup o1, OnlineTrainGroup o2) {
                    return o1.compareTo(o2);
                }
            });
        }
    }

    /**
     * A null list keeps the previous home list. For example, flags false, true, false, true, true
     * select the second and fourth trainings.
     */
    private static void refreshHomeTrainList(ArrayList<OnlineTrain> list) {
        if (list != null) {
            if (homeTrainList == null) {
                homeTrainList = new ArrayList<>();
            }
            homeTrainList.clear();
            // the home page shows at most two trainings
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDetail().isShowInHome()) {
                    homeTrainList.add(list.get(i));
                }
                // Checked after each add, so the scan stops as soon as the second match is found.
                if (homeTrainList.size() == 2) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the group's live list, not a copy, so changes to it alter the cache. It returns null
     * before a load or when no group has this type id. The type must be non-null.
     */
    public static List<OnlineTrain> getAppointTrainList(OnlineType type) {
        if (allGroupList == null) {
            allGroupList = new ArrayList<>();
        }
        for (OnlineTrainGroup item : allGroupList) {
            if (TextUtils.equals(item.getType().getOntid(), type.getOntid())) {
                return item.getList();
            }
        }
        return null;
    }

    /**
     * Set by open and read by learn. It stays set until another training is opened.
     */
    public static OnlineTrain detailingTrain;

    /**
     * A null item is ignored and no navigation happens.
     */
    public static void open(Activity activity, OnlineTrain item) {
        if (item != null) {
            detailingTrain = item;
            JumpIntent.jump(activity, OnlineTrainDetailActivity.class);
        }
    }

    /**
     * Does nothing unless open has stored a training.
     */
    public static void learn(Activity activity) {
        if (detailingTrain != null) {
            final OnlineTrain train = detailingTrain;
            NetWork.request(activity, new OnLineTrainNumRequest(train.getDetail().getLtid()),
                    new OnSuccessResponse() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            OnLineTrainNumResponse r = (OnLineTrainNumResponse) response;
                            // The count goes to the training it was asked for, even when another
                            // one has been opened before the response arrives.
                            train.setOnTrainSum(r.getData());
                            // Notifies all listeners, although only the one training's count
                            // changed.
                            callUpdate();
                        }
                    }, null, false);
        }
    }

    /**
     * Only the first five trainings of the matching group are considered, and the given training
     * is skipped by ltid. In a group of seven with the given training at index 2, the result is
     * indices 0, 1, 3 and 4. That is five entries when the training is not among the first five.
     */
    public static List<OnlineTrain> getRelatedTrainList(OnlineTrain train) {
        ArrayList<OnlineTrain> rt = new ArrayList<>();
        if (train != null) {
            for (OnlineTrainGroup item : allGroupList) {
                if (TextUtils.equals(item.getType().getOntid(), train.getOnType().getOntid())) {
                    for (int i = 0; i < item.getList().size(); i++) {
                        if (i < 5) {
                            if (!TextUtils.equals(item.getList().get(i).getDetail().getLtid(), train.getDetail().getLtid())) {
                                rt.add(item.getList().get(i));
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return rt;
    }

    /**
     * Candidates are the first five trainings of every group other than the given training's type,
     * taken in group order. The first five fill the result. Each later candidate overwrites slot
     * currentTimeMillis % 5, so with groups of three and four trainings, the result starts as B0,
     * B1, B2, C0, C1. C2 and C3 then replace, for example, slot 2 when the clock ends in 7, so
     * repeated calls can return different lists.
     */
    public static List<OnlineTrain> getRecommendTrainList(OnlineTrain train) {
        ArrayList<OnlineTrain> rt = new ArrayList<>();
        if (train != null) {
            int max_size = 5;
            for (OnlineTrainGroup item : allGroupList) {
                if (TextUtils.equals(item.getType().getOntid(), train.getOnType().getOntid())) {
                    continue;
                }
                for (int i = 0; i < item.getList().size(); i++) {
                    if (i < max_size) {
                        if (rt.size() < max_size) {
                            rt.add(item.getList().get(i));
                        } else {
                            // once full, overwrite a time-dependent slot
                            rt.set((int) (System.currentTimeMillis() % max_size), item.getList().get(i));
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return rt;
    }

    /**
     * Duplicates are not filtered, and a null listener is ignored.
     */
    public static void addOnOnlineTrainUpdateListener(OnOnlineTrainUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.add(listener);
            // Notifies at once only when groups are already loaded and non-empty.
            if (allGroupList != null && allGroupList.size() > 0) {
                try {
                    listener.onOnlineTrainUpdate();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes one occurrence. An unregistered listener is a no-op.
     */
    public static void removeOnOnlineTrainUpdateListener(OnOnlineTrainUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Each listener's exception is caught and printed, so the others still run. Listeners must not
     * change registration from inside the callback, because the loop walks the live list.
     */
    public static void callUpdate() {
        if (listeners != null) {
            for (OnOnlineTrainUpdateListener item : listeners) {
                try {
                    item.onOnlineTrainUpdate();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
