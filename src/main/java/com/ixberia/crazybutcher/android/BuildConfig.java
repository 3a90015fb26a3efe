package com.ixberia.crazybutcher.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
