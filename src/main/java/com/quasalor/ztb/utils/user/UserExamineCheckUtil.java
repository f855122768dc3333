/*
 * Chained builder that checks whether the logged-in user's audit state passes, and otherwise shows
 * a PromptDialog. Titles and prompts can each be set as a string or a resource id. The "Ing" texts
 * are for audit state "2", and the "Refuse" texts are for every other state except "1". The
 * two-way setters fill both variants at once. Every setter returns this, so calls chain before a
 * final check(). Instances come from UserUtil.isAdopt, because the constructor is package-private.
 */
package com.quasalor.ztb.utils.user;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrovik.alib.ui.simple.prompt.PromptDialog;

public class UserExamineCheckUtil {

    private Activity mActivity;
    private PromptDialog mDialog;

    private String titleIng = "";
    private String titleRefuse = "";
    private String promptIng = "";
    private String promptRefuse = "";
    /**
     * The value -1 means no resource id is set, just as an empty string means no text is set; the
     * isPrompt checks and check() both test against these markers.
     */
    private int titleIngRes = -1;
    private int titleRefuseRes = -1;
    private int promptIngRes = -1;
    private int promptRefuseRes = -1;

    UserExamineCheckUtil(Activity activity) {
        mActivity = activity;
        mDialog = PromptDialog.get();
    }

    /**
     * A dialog is shown only when some prompt is set; a title on its own never triggers one.
     */
    private boolean isPromptIng() {
        return promptIngRes != -1 || !TextUtils.isEmpty(promptIng);
    }

    private boolean isPromptRefuse() {
        return promptRefuseRes != -1 || !TextUtils.isEmpty(promptRefuse);
    }

    public UserExamineCheckUtil title(String title) {
        titleIng = title;
        titleRefuse = title;
        return this;
    }

    public UserExamineCheckUtil titleIng(String title) {
        titleIng = title;
        return this;
    }

    public UserExamineCheckUtil titleRefuse(String title) {
        titleRefuse = title;
        return this;
    }

    public UserExamineCheckUtil title(int title) {
        titleIngRes = title;
        titleRefuseRes = title;
        return this;
    }

    public UserExamineCheckUtil titleIng(int title) {
        titleIngRes = title;
        return this;
    }

    public UserExamineCheckUtil titleRefuse(int title) {
        titleRefuseRes = title;
        return this;
    }

    public UserExamineCheckUtil prompt(String prompt) {
        promptIng = prompt;
        promptRefuse = prompt;
        return this;
    }

    public UserExamineCheckUtil promptIng(String prompt) {
        promptIng = prompt;
        return this;
    }

    public UserExamineCheckUtil promptRefuse(String prompt) {
        promptRefuse = prompt;
        return this;
    }

    public UserExamineCheckUtil prompt(int prompt) {
        promptIngRes = prompt;
        promptRefuseRes = prompt;
        return this;
    }

    public UserExamineCheckUtil promptIng(int prompt) {
        promptIngRes = prompt;
        return this;
    }

    public UserExamineCheckUtil promptRefuse(int prompt) {
        promptRefuseRes = prompt;
        return this;
    }

    /**
     * Returns true only for a logged-in user whose audit state is "1". A user who is not logged in
     * gets false and no dialog. A user in any other state gets false and, if a matching prompt was
     * set, a dialog.
     */
    public boolean check() {
        boolean is_ok = false;

        if (!UserUtil.isLogin())
            return is_ok;

        switch (UserUtil.getLoginUser().getAuditState()) {
            case "1":
                is_ok = true;
                break;
            case "2":
                if (isPromptIng()) {
                    // When both a resource title and a string title are set, the string title is
                    // applied after the resource one.
                    if (titleIngRes != -1)
                        mDialog.title(titleIngRes);
                    if (!TextUtils.isEmpty(titleIng))
                        mDialog.title(titleIng);
                    // A resource prompt takes precedence over a string prompt; the string is used
                    // only while the resource id is still -1.
                    if (promptIngRes == -1)
                        mDialog.prompt(promptIng).show(mActivity);
                    else
                        mDialog.prompt(promptIngRes).show(mActivity);
                }
                break;
            // Catches every state other than "1" and "2", so any unknown value is treated as a
            // refusal.
            default:
                if (isPromptRefuse()) {
                    // Here the order is reversed from the "2" branch: the string title is applied
                    // first and the resource title after it.
                    if (!TextUtils.isEmpty(titleRefuse))
                        mDialog.title(titleRefuse);
                    if (titleRefuseRes != -1)
                        mDialog.title(titleRefuseRes);

                    if (promptRefuseRes == -1)
                        mDialog.prompt(promptRefuse).show(mActivity);
                    else
                        mDialog.prompt(promptRefuseRes).show(mActivity);
                }
                break;
        }

        return is_ok;
    }
}
