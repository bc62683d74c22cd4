package com.elrilia.nextlauncher.theme.xperia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
