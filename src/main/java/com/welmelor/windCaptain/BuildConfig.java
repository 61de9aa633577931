package com.welmelor.windCaptain;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
