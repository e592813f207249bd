// Stand-in for the native landmark tracker (a device library, not to be had here): it finds one
// face in the middle of each camera frame of the given size, still from its third frame on, with
// 106 landmark points around it; the mouth (points 37 and 104) opens from the sixth frame on.
package com.brimevio.main.hyperlandmark.jni;

public class FaceTracking {
    private static final int POINTS = 106;

    private int frames;

    /** The face in an NV21 frame of width x height, or null when the data is no such frame. */
    public Face update(byte[] data, int width, int height) {
        if (data == null || data.length < width * height * 3 / 2) {
            return null;
        }
        frames++;
        int cx = width / 2;
        int cy = height / 2;
        int r = Math.min(width, height) / 4;
        Face face = new Face();
        face.landmarks = new int[POINTS * 2];
        for (int i = 0; i < POINTS; i++) {
            double angle = 2 * Math.PI * i / POINTS;
            face.landmarks[i * 2] = cx + (int) Math.round(r * Math.cos(angle));
            face.landmarks[i * 2 + 1] = cy + (int) Math.round(r * Math.sin(angle));
        }
        int mouth = frames >= 6 ? r / 3 : 0;
        setPoint(face.landmarks, 37, cx, cy + r / 2);
        setPoint(face.landmarks, 104, cx, cy + r / 2 + mouth);
        face.isStable = frames >= 3;
        return face;
    }

    private static void setPoint(int[] landmarks, int point, int x, int y) {
        landmarks[(point - 1) * 2] = x;
        landmarks[(point - 1) * 2 + 1] = y;
    }
}
