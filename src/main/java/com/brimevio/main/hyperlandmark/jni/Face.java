package com.brimevio.main.hyperlandmark.jni;

/**
 * A face that the landmark tracker found in a camera frame: its 106 landmark points (x, y
 * interleaved), its pose and whether it has held still.
 */
public class Face {
    public int[] landmarks;
    public float yaw;
    public float roll;
    public boolean isStable;
}
