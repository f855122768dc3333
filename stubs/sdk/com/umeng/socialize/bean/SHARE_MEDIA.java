package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA: the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng's SHARE_MEDIA has many more platforms than these three.
     */
    QQ, WEIXIN, WEIXIN_CIRCLE
}
