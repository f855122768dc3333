/*
 * Gatekeeping checks run before applying for or cancelling an offline training. They read the
 * training held in OfflineTrainUtil's detail slot and the logged-in user. Each returns a boolean
 * and, when isPrompt is set, shows a toast or dialog on the unfavourable outcome. Checks that
 * parse numbers or times return false when parsing fails.
 */
package com.quasalor.ztb.utils.offlinetrain;

import android.app.Activity;

import com.quasalor.ztb.R;
import com.quasalor.ztb.utils.user.UserExamineCheckUtil;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 线下培训报名审核工具类，用于检测是否可以进行报名或取消报名
 */

public class OfflineTrainApplyCheckUtil {

    public static boolean checkUserIsLogin(Activity activity, boolean isPrompt) {
        // Prompting picks the overload that takes the activity; the silent path uses the one
        // without it.
        return isPrompt ? UserUtil.isLogin(activity) : UserUtil.isLogin();
    }

    public static boolean checkUserIsAdopt(Activity activity, boolean isPrompt) {
        UserExamineCheckUtil util = UserUtil.isAdopt(activity);
        if (isPrompt) {
            // The two messages cover the in-review and refused outcomes; the check runs either
            // way.
            util.promptIng(R.string.offline_apply_prompt_examine_ing)
                    .promptRefuse(R.string.offline_apply_prompt_examine_refuse);
        }
        return util.check();
    }

    /**
     * Returns true when the user has already applied, meaning an apply must be blocked.
     */
    public static boolean checkAppliedForApply(Activity activity, boolean isPrompt) {
        if (isPrompt && OfflineTrainUtil.getDetailingTrain().isApplied()) {
            ToastUtils.show("不能重复报名");
        }
        return OfflineTrainUtil.getDetailingTrain().isApplied();
    }

    /**
     * The reverse sense: true when the user has applied, meaning a cancel is allowed.
     */
    public static boolean checkAppliedForCancel(Activity activity, boolean isPrompt) {
        if (isPrompt && !OfflineTrainUtil.getDetailingTrain().isApplied()) {
            ToastUtils.show("您还没有报名");
        }
        return OfflineTrainUtil.getDetailingTrain().isApplied();
    }

    public static boolean checkApplyNum(Activity activity, boolean isPrompt) {
        boolean return_result;
        try {
            int limit_num = Integer.parseInt(OfflineTrainUtil.getDetailingTrain().getDetail().getOffLimitNumber());
            int apply_num = Integer.parseInt(OfflineTrainUtil.getDetailingTrain().getOffApplyNumber());
            // The count must be strictly below the limit: a limit of 30 with 30 applied gives
            // false and, when prompting, the full dialog.
            return_result = apply_num < limit_num;
            if (!return_result && isPrompt) {
                PromptDialog.get().prompt(R.string.offline_apply_num_full).show(activity);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return_result = false;
        }
        return return_result;
    }

    public static boolean checkApplyTime(Activity activity, boolean isPrompt) {
        boolean return_result;
        try {
            long offline_train_start_time = Long.parseLong(OfflineTrainUtil.getDetailingTrain().getDetail().getOffTrainTime());
            long cur_time = System.currentTimeMillis();
            // The start time is compared as epoch milliseconds and must lie at least 86,400,000
            // ms, one day, ahead. A start 30 hours away gives 108,000,000 and passes; one 20 hours
            // away fails.
            return_result = offline_train_start_time - cur_time >= 24 * 60 * 60 * 1000;
            if (!return_result && isPrompt) {
                ToastUtils.show("报名时间已过");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return_result = false;
        }
        return return_result;
    }

    public static boolean checkCancelTime(Activity activity, boolean isPrompt) {
        boolean return_result;
        try {
            long offline_train_start_time = Long.parseLong(OfflineTrainUtil.getDetailingTrain().getDetail().getOffTrainTime());
            long cur_time = System.currentTimeMillis();
            // Same one-day rule as for applying, with a message specific to cancelling.
            return_result = offline_train_start_time - cur_time >= 24 * 60 * 60 * 1000;
            if (!return_result && isPrompt) {
                ToastUtils.show("只能在培训开始24小时之前取消");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return_result = false;
        }
        return return_result;
    }
}
