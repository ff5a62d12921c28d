package com.belnonia.megadrum;

/** The build's constants, as the manifest states them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belnonia.megadrum";
    public static final int VERSION_CODE = 518;
    public static final String VERSION_NAME = "5.0.18";

    private BuildConfig() {
    }
}
