package com.bridarix.hktravelmap_3;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
