package com.brivelin.base.util;

/**
 * App-wide defaults.
 */
public class Constants {

    /** The backend's base URL, from the setting erp.base.url (a system property). */
    public static final String BASE_URL_TEST = System.getProperty("erp.base.url", "http://localhost:8080/");

    /** The city used until the user picks one: its Baidu city code and name. */
    public static final String DEFAULT_CODE = "131";
    public static final String DEFAULT_NAME = "北京";

    /** The city filter config, in this folder of the cache directory. */
    public static final String CONFIG_FOLDER = "config";
    public static final String CONFIG_FILE_NAME = "city_config.json";
}
