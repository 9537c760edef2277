package com.game.chickenrun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
