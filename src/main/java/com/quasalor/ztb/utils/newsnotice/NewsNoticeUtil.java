/*
 * Keeps news notices in shared static state and tells registered listeners when it changes.
 * request fetches all notices and replaces the contents of allList. read records the opened notice
 * in detailingNews, opens the detail screen, then asks the server for that notice's browse count
 * and stores it on the notice. Both success paths end in callUpdate, which runs the listeners in
 * registration order. allList stays null until the first successful fetch, and changes happen only
 * on success, so a failed request leaves earlier data as it was.
 */
package com.quasalor.ztb.utils.newsnotice;

import android.app.Activity;

import com.quasalor.ztb.network.mapper.NewsNotice;
import com.quasalor.ztb.network.request.JournalismBrowseNumRequest;
import com.quasalor.ztb.network.request.JournalismDataRequest;
import com.quasalor.ztb.network.response.JournalismBrowseNumResponse;
import com.quasalor.ztb.network.response.JournalismDataResponse;
import com.quasalor.ztb.ui.home.activity.NewsNoticeDetailActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;

import java.util.ArrayList;

/**
 * journalism 模块相关工具类
 */

public class NewsNoticeUtil {
    //所有新闻公告数据
    public static ArrayList<NewsNotice> allList;
    //正在查看的新闻公告
    public static NewsNotice detailingNews;
    private static ArrayList<OnNewsNoticeUpdateListener> listeners;//监听器

    //请求所有新闻数据
    public static void request(final Activity activity) {
        NetWork.request(activity, new JournalismDataRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                JournalismDataResponse response_all = (JournalismDataResponse) baseResponse;
                if (allList == null) {
                    allList = new ArrayList<>();
                }
                // Clearing and refilling, rather than assigning a new list, keeps any reference to
                // allList handed out earlier showing current data.
                allList.clear();
                allList.addAll(response_all.getData());
                callUpdate();
            }
        });
    }

    public static void read(Activity activity, final NewsNotice newsNotice) {
        // A null notice does nothing: no screen opens and no request is sent.
        if (newsNotice != null) {
            detailingNews = newsNotice;
            // detailingNews is set first so the screen can read it once it opens; the browse count
            // arrives later through callUpdate.
            JumpIntent.jump(activity, NewsNoticeDetailActivity.class);
            NetWork.request(activity, new JournalismBrowseNumRequest(detailingNews.getJournalism().getJnid()),
                    new OnSuccessResponse() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            JournalismBrowseNumResponse response_num = (JournalismBrowseNumResponse) baseResponse;
                            // The count goes to the news it was asked for, even when another one
                            // has been opened before the response arrives.
                            newsNotice.setBrowse(response_num.getData());
                            callUpdate();
                        }
                    }, null, false);
        }
    }

    public static void addOnNewsNoticeUpdateListener(OnNewsNoticeUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.add(listener);
            //如果已经有信息，立即更新
            if (allList != null && allList.size() > 0) {
                try {
                    listener.onNewsNoticeUpdate();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the list even on removal so later code never finds it null; removing a listener that
     * was never added changes nothing.
     */
    public static void removeOnNewsNoticeUpdateListener(OnNewsNoticeUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * A listener that throws is logged and skipped, so the rest still run.
     */
    public static void callUpdate() {//回调
        if (listeners != null) {
            for (OnNewsNoticeUpdateListener item : listeners) {
                try {
                    item.onNewsNoticeUpdate();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
