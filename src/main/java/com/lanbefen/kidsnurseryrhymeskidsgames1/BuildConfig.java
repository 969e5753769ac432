package com.lanbefen.kidsnurseryrhymeskidsgames1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
