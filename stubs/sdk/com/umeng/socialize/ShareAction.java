package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction. Instead of the QQ/WeChat SDKs, share() starts
 * the system ACTION_SEND intent with the page's title (subject) and its title, description and
 * URL as text; the chosen platform is ignored.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (web != null) {
            if (web.getTitle() != null)
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
                if (part == null || part.length() == 0)
                    continue;
                if (text.length() > 0)
                    text.append('\n');
                text.append(part);
            }
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        activity.startActivity(intent);
    }
}
