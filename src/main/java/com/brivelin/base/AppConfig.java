package com.brivelin.base;

/**
 * The modules' BaseApp subclasses, by class name, that the app starts after itself.
 */
public class AppConfig {
    public static String[] moduleApps = {"cn.brivelin.map.MapApp"};
}
