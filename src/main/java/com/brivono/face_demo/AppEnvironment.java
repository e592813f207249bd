package com.brivono.face_demo;

/**
 * The backend environment that the face check talks to.
 */
public enum AppEnvironment {
    PROD
}
