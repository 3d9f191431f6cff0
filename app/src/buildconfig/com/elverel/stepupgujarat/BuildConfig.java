package com.elverel.stepupgujarat;

/** Build settings, filled in by Maven from app/pom.xml (override with -Dapi.base.url=...). */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.elverel.stepupgujarat";
    /** The app's server: the stand-in server of stubs/server on this machine. Must end in '/'. */
    public static final String API_BASE_URL = "${api.base.url}";
}
