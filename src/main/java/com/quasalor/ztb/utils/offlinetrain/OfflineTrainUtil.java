/*
 * Caches offline training data in static lists and keeps them consistent for every screen. request
 * fetches all trainings, then, for a logged-in user, that user's applications. Every path,
 * failures included, ends in refreshOfflineTrainList, which rebuilds the lists, marks applied
 * trainings, points detailingTrain at the fresh copy and notifies listeners. jumpDetail sets
 * detailingTrain, which the apply checks read; detailingToApply and detailingToCancel edit it in
 * place to mirror an apply or cancel without refetching. getFilterOfflineTrain builds filtered
 * views from allList on demand.
 */
package com.quasalor.ztb.utils.offlinetrain;

import android.app.Activity;
import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.quasalor.ztb.network.mapper.OfflineType;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.OffLineTrainDataRequest;
import com.quasalor.ztb.network.request.OffLineTrainListRequest;
import com.quasalor.ztb.network.response.OffLineTrainDataResponse;
import com.quasalor.ztb.network.response.OffLineTrainListResponse;
import com.quasalor.ztb.ui.home.activity.OfflineTrainDetailActivity;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * offline 模块相关工具类
 */

public class OfflineTrainUtil {
    private static ArrayList<OfflineTrain> allList = new ArrayList<>();//所有列表数据
    /**
     * At most two trainings: the first ones, in allList order, that are flagged for the home page.
     */
    private static ArrayList<OfflineTrain> homeTrainList = new ArrayList<>();//首页显示的培训列表
    /**
     * One entry per distinct type id found in allList, in first-seen order.
     */
    private static ArrayList<OfflineType> trainTypeList = new ArrayList<>();//培训所有类型列表
    /**
     * Filled by refresh with allList's own objects, not copies, so changes to flags and counts
     * show in both lists.
     */
    private static ArrayList<OfflineTrain> myTrainList = new ArrayList<>();//我报名的线下培训数据

    /**
     * Stays null until jumpDetail; each refresh swaps it for the matching object in the new
     * allList when one exists.
     */
    private static OfflineTrain detailingTrain;//正在详情中的线下培训

    private static ArrayList<OnOfflineTrainUpdateListener> listeners;//监听器

    public static void request(Activity activity) {
        // Passes true for isShowDialog and no completion callback.
        request(activity, null, true);
    }

    /**
     * The callback runs after the lists are rebuilt, on success and on both kinds of failure
     * alike.
     */
    public static void request(final Activity activity, final OnOfflineTrainUpdateCallback onOfflineTrainUpdateCallback,
                               final boolean isShowDialog) {
        NetWork.request(activity, new OffLineTrainDataRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                final OffLineTrainDataResponse response_all = (OffLineTrainDataResponse) baseResponse;
                // The user's own applications are fetched only when logged in, and only after the
                // full list arrives, since they are matched against it.
                if (UserUtil.isLogin()) {
                    NetWork.request(activity, new OffLineTrainListRequest(UserUtil.getLoginUserId()),
                            new OnSuccessResponse() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    OffLineTrainListResponse response_my = (OffLineTrainListResponse) baseResponse;
                                    refreshOfflineTrainList(response_all.getData(), response_my.getData());
                                    if (onOfflineTrainUpdateCallback != null) {
                                        onOfflineTrainUpdateCallback.callback();
                                    }
                                }
                            }, new OnErrorResponse() {
                                @Override
                                public void onError(BaseResponse baseResponse) {
                                    // If only the user's list fails, the full list is still kept;
                                    // the applied pass is skipped and myTrainList stays empty.
                                    refreshOfflineTrainList(response_all.getData(), null);
                                    if (onOfflineTrainUpdateCallback != null) {
                                        onOfflineTrainUpdateCallback.callback();
                                    }
                                }
                            }, isShowDialog);
                } else {
                    refreshOfflineTrainList(response_all.getData(), null);
                    if (onOfflineTrainUpdateCallback != null) {
                        onOfflineTrainUpdateCallback.callback();
                    }
                }
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                // A failed full fetch empties every list rather than keeping stale data.
                refreshOfflineTrainList(null, null);
                if (onOfflineTrainUpdateCallback != null) {
                    onOfflineTrainUpdateCallback.callback();
                }
            }
        }, isShowDialog);
    }

    /**
     * Synchronized so two overlapping refreshes cannot interleave their clears and adds. Any
     * exception stops the rebuild midway and skips the type list and the listener call.
     */
    private synchronized static void refreshOfflineTrainList(ArrayList<OfflineTrain> list_all, ArrayList<OfflineTrain> list_my) {
        try {

            allList.clear();
            homeTrainList.clear();
            myTrainList.clear();

            if (list_all != null) {
                allList.addAll(list_all);
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).getDetail().isShowInHome()) {
                        homeTrainList.add(allList.get(i));
                    }
                    // The size test comes after the add, so the loop stops right after the second
                    // home training is found.
                    if (homeTrainList.size() == 2) {
                        break;
                    }
                }
            }
            if (list_my != null) {
                for (OfflineTrain item_all : allList) {
                    // Each training is reset first, so one missing from the user's list ends up
                    // unapplied; a match also takes its apply count from the user's list.
                    item_all.setApplied(false);
                    for (OfflineTrain item_my : list_my) {
                        if (TextUtils.equals(item_my.getDetail().getOtid(), item_all.getDetail().getOtid())) {
                            item_all.setOffApplyNumber(item_my.getOffApplyNumber());
                            item_all.setApplied(true);
                            myTrainList.add(item_all);
                        }
                    }
                }
            }
            // Re-pointing keeps the detail screen on the fresh object; if the training has
            // vanished from the new list, the old object is kept.
            if (detailingTrain != null) {
                for (OfflineTrain item : allList) {
                    if (TextUtils.equals(detailingTrain.getDetail().getOtid(), item.getDetail().getOtid())) {
                        detailingTrain = item;
                        break;
                    }
                }
            }

            // Built after allList is final and before listeners run, so listeners see the new
            // types.
            makeOfflineTrainTypeList();
            callUpdate();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void makeOfflineTrainTypeList() {
        trainTypeList.clear();
        try {
            for (int i = 0; i < allList.size(); i++) {
                OfflineTrain item = allList.get(i);
                boolean have_type = false;
                // Compares type ids, so the first OfflineType object seen for an id is the one
                // kept.
                for (int j = 0; j < trainTypeList.size(); j++) {
                    if (TextUtils.equals(item.getOffType().getOftid(), trainTypeList.get(j).getOftid())) {
                        have_type = true;
                    }
                }
                if (!have_type) {
                    trainTypeList.add(item.getOffType());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * These getters hand out the live lists, which each refresh clears and refills in place.
     */
    public static ArrayList<OfflineTrain> getHomeTrainList() {
        return homeTrainList;
    }

    public static ArrayList<OfflineType> getTrainTypeList() {
        return trainTypeList;
    }

    public static ArrayList<OfflineTrain> getMyTrainList() {
        return myTrainList;
    }

    /**
     * trainType is a type id or ALL's code. priceType should be ALL, FREE or CHARGE, and
     * statusType ALL, BEGUN, NOT_BEGIN or OVER; any other value matches nothing.
     */
    public static List<OfflineTrain> getFilterOfflineTrain(String trainType, OfflineState priceType, OfflineState statusType) {
        if (TextUtils.equals(trainType, OfflineState.ALL.getState())
                && priceType == OfflineState.ALL
                && statusType == OfflineState.ALL) {
            // With no filter set, the shared allList itself is returned, not a copy.
            return allList;
        }

        ArrayList<OfflineTrain> list = new ArrayList<>();
        try {
            for (int i = 0; i < allList.size(); i++) {
                OfflineTrain item_i = allList.get(i);

                boolean is_train_type = TextUtils.equals(trainType, OfflineState.ALL.getState())
                        || TextUtils.equals(trainType, item_i.getOffType().getOftid());

                boolean is_price_type = false;
                switch (priceType) {
                    case ALL:
                        is_price_type = true;
                        break;
                    case FREE:
                        is_price_type = item_i.getDetail().isFree();
                        break;
                    case CHARGE:
                        is_price_type = !item_i.getDetail().isFree();
                        break;
                }

                boolean is_status_type = false;
                long begin, end, now;
                // The start time is in epoch milliseconds; if it fails to parse, the outer catch
                // ends the scan and the matches found so far are returned.
                begin = Long.parseLong(item_i.getDetail().getOffTrainTime());
                try {
                    // The duration is in hours, converted to milliseconds and rounded: "1.5" gives
                    // an end 5,400,000 ms after the start. A duration that cannot be parsed gives
                    // the training zero length.
                    end = begin + (int) (Double.parseDouble(item_i.getDetail().getOffTrainDuration()) * 60 * 60 * 1000 + 0.5);
                } catch (Throwable t) {
                    t.printStackTrace();
                    end = begin;
                }
                now = System.currentTimeMillis();
                switch (statusType) {
                    case ALL:
                        is_status_type = true;
                        break;
                    case BEGUN:
                        is_status_type = begin < now && now < end;
                        break;
                    case NOT_BEGIN:
                        is_status_type = now < begin;
                        break;
                    case OVER:
                        is_status_type = end < now;
                        break;
                }

                if (is_train_type && is_price_type && is_status_type) {
                    list.add(item_i);
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return list;
    }

    public static OfflineTrain getDetailingTrain() {
        return detailingTrain;
    }

    public static void jumpDetail(Activity activity, OfflineTrain offlineTrain) {
        // Set before the jump so the detail screen and the apply checks read this training.
        detailingTrain = offlineTrain;
        JumpIntent.jump(activity, OfflineTrainDetailActivity.class);
    }

    /**
     * Mirrors an apply locally: a count of "12" becomes "13", the user goes first in the applicant
     * list, the flag is set and the training is added to myTrainList. A non-numeric count or a
     * null detailingTrain throws at the first line, so nothing changes and no listener runs.
     */
    public static void detailingToApply() {
        try {
            int apply_num_old = Integer.parseInt(detailingTrain.getOffApplyNumber());
            apply_num_old++;
            detailingTrain.setOffApplyNumber("" + apply_num_old);

            // The applicant entry is built from the logged-in user and stamped with the current
            // time in milliseconds.
            User user = new User();
            user.setUid(UserUtil.getLoginUserId());
            user.setApplyName(UserUtil.getLoginUser().getRealName());
            user.setApplyPhone(UserUtil.getLoginUser().getPhone());
            user.setApplyTime("" + System.currentTimeMillis());
            detailingTrain.getApply().add(0, user);

            detailingTrain.setApplied(true);

            myTrainList.add(detailingTrain);

            callUpdate();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Undoes detailingToApply locally: the count drops by one, the first applicant entry with the
     * logged-in user's id is removed, the flag is cleared and the training is dropped from
     * myTrainList by training id.
     */
    public static void detailingToCancel() {
        try {
            int apply_num_old = Integer.parseInt(detailingTrain.getOffApplyNumber());
            apply_num_old--;
            detailingTrain.setOffApplyNumber("" + apply_num_old);

            // Only the first entry with this user id is removed; the break stops the loop right
            // after the removal shifts the indexes.
            for (int i = 0; i < detailingTrain.getApply().size(); i++) {
                User apply = detailingTrain.getApply().get(i);
                if (TextUtils.equals(UserUtil.getLoginUserId(), apply.getUid())) {
                    detailingTrain.getApply().remove(i);
                    break;
                }
            }

            detailingTrain.setApplied(false);

            for (int i = 0; i < myTrainList.size(); i++) {
                OfflineTrain item = myTrainList.get(i);
                if (TextUtils.equals(detailingTrain.getDetail().getOtid(), item.getDetail().getOtid())) {
                    myTrainList.remove(i);
                    break;
                }
            }

            callUpdate();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A listener added once data exists is called at once, so it need not wait for the next
     * refresh.
     */
    public static void addOnOfflineTrainUpdateListener(OnOfflineTrainUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.add(listener);
            //如果已经有信息，立即更新
            if (allList != null && allList.size() > 0) {
                try {
                    listener.onOfflineTrainUpdate();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    public static void removeOnOfflineTrainUpdateListener(OnOfflineTrainUpdateListener listener) {
        // The list is created even on removal, so later calls never find it null.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners run in registration order; one that throws is logged and the rest still run.
     */
    public static void callUpdate() {
        if (listeners != null) {
            for (OnOfflineTrainUpdateListener item : listeners) {
                try {
                    item.onOfflineTrainUpdate();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

}
