package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig. The share stand-in hands every share to the
 * system share sheet, which needs no platform keys, so they are accepted and not used.
 */
public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
