package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's Config (com.umeng.socialize.Config), which no registry here
 * serves. Holds only the debug switch the app sets.
 */
public class Config {

    public static boolean DEBUG = false;
}
