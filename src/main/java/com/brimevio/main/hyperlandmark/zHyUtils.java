/*
 * Static helpers for a face-liveness check and for handling camera frames. The static pass flags
 * and the blink baselines are shared by every caller, and init puts them back to their starting
 * values before a new round. startTest takes a tracked Face and marks the mouth-open check as
 * passed once a stable, near-frontal face shows an open mouth. isOpenMouth and isBlinkEye do their
 * checks by comparing distances between landmarks, and getDistance measures those distances. The
 * other helpers turn an NV21 preview frame into a rotated bitmap, which can also be saved as a
 * PNG, and encode a bitmap as Base64 JPEG text.
 */
package com.brimevio.main.hyperlandmark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.brimevio.main.hyperlandmark.jni.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class zHyUtils {
    private static final String tag="lyp";

    private static boolean isTakePhoneOK = false;

    /**
     * Pass flags; in the shown code, only startTest sets any of them to true.
     */
    public static boolean isTestTurnHeadOk = false;
    public static boolean isTestNodHeadOk = false;
    public static boolean isTestOpenMonthOk = false;
    public static boolean isTestBlinkEyeOk = false;
    public static boolean isTestAllOk = false; // 全部都ok了

    /**
     * Enable flags; the shown code only resets them, in init.
     */
    public static boolean isTestTurnHeadEnable = false;
    public static boolean isTestNodHeadEnable = false;
    public static boolean isTestOpenMonthEnable = false;
    public static boolean isTestBlinkEyeEnable = false;





    /**
     * Clears every pass and enable flag and the head and blink baselines, so results from a
     * previous face don't carry into the next round.
     */
    public static void init(){
        isTakePhoneOK = false;
        isTestTurnHeadOk = false;
        isTestNodHeadOk = false;
        isTestOpenMonthOk = false;
        isTestBlinkEyeOk = false;
        isTestAllOk = false; // 全部都ok了

        isTestTurnHeadEnable = false;
        isTestNodHeadEnable = false;
        isTestOpenMonthEnable = false;
        isTestBlinkEyeEnable = false;
        turnHeadLeftX = 0 ;
        turnHeadLeftY = 0 ;
        turnHeadRightX = 0;
        turnHeadRightY = 0;

        nodHeadTopX = 0;
        nodHeadTopY = 0;
        nodHeadBottomX = 0;
        nodHeadBottomY = 0;

        nodHeadBottomX = 0;
        nodHeadBottomY = 0;

        eyeMax = 0.0f;
        faceDMax = 0.0f;



    }




    /**
     * Does nothing once the mouth check has passed, so calling it on every frame is harmless after
     * success.
     */
    public static void startTest(Face mFace){

        //test打开嘴巴
        if(isTestOpenMonthOk == false)
        {
            // The face must be stable, with yaw and roll both strictly under 4, before the mouth
            // is checked; a yaw of -3.5 passes, while a yaw of 4 skips the frame.
            if(mFace.isStable && Math.abs(mFace.yaw) < 4 && Math.abs(mFace.roll) <4 )
            {
                final boolean isMouthOpen = isOpenMouth(mFace.landmarks);
                if(isMouthOpen)
                {
                    isTestOpenMonthOk = true;
                }
            }
            // The overall result simply copies the mouth result, so passing the mouth check passes
            // everything.
            isTestAllOk = isTestOpenMonthOk;
        }
    }




    /**
     * Compares two distances within the same face, so the result doesn't depend on how large the
     * face is in the frame; the mouth counts as open only when the first distance is strictly
     * longer, and equal distances count as closed.
     */
    public static boolean isOpenMouth(final int[] landmarksBuff){
        boolean res = false;
        double d1 = getDistance(landmarksBuff, 104, 37);//get mouth d
        double d2 = getDistance(landmarksBuff, 33, 31);//get mouth d

        if(d1 > d2) return true;
        else { res = false;}
        return res;
    }

    private static double blinkEyeOldTime;
    private static double eyeMax = 0;
    private static double faceDMax  = 0;
    /**
     * Keeps the largest eye distance seen so far and the face distance measured on that frame. A
     * frame that sets a new maximum only updates these baselines and returns false. eyeD2 and
     * eyeD3 are only logged.
     */
    public static boolean isBlinkEye(final int[] landmarksBuff)
    {

        boolean res = false;
        double eyeD =  getDistance(landmarksBuff, 35, 56);
        double eyeD2 = getDistance(landmarksBuff, 13, 4);
        double eyeD3 = getDistance(landmarksBuff, 42, 106);
        double eyeD4 = getDistance(landmarksBuff, 30, 1);
        double faceD = eyeD4;

        Log.d(tag, "eyeD="+eyeD + " eyeD2="+eyeD2 + " eyeD3="+eyeD3 + " eyeD4="+eyeD4);
        if(eyeD > eyeMax)
        {
            eyeMax = eyeD;
            faceDMax = faceD;
            return false;
        }

        // Accepts a frame only if the face distance is within half of its value at the maximum,
        // which screens out frames where the face has moved much nearer or farther. With faceDMax
        // 100 and faceD 90, the ratio is 0.1, which passes.
        if(Math.abs(faceDMax - faceD)/faceDMax  < 0.5)
        {
            // A blink needs a drop of more than a fifth of the maximum: with eyeMax 20, an eyeD of
            // 15 drops by 5, which is more than 4, so it counts as a blink.
            if( (eyeMax - eyeD ) > eyeMax/5)
            {
                res = true;
            }
        }

        // Clearing the baselines after a blink means the next blink must build up a fresh maximum
        // first.
        if(res == true)
        {
            eyeMax = 0.0f;
            faceDMax = 0.f;
        }

        Log.d(tag, "====>眨眼了 =  "+ res);
        return res;
    }



    //a ,b 为关键点序号（从1开始），每个点在数组中占x、y两个值
    public static double getDistance(final int[] landmarksBuff,int a, int b )
    {
        // Point n is stored at indices 2(n-1) and 2(n-1)+1, so point 104 reads elements 206 and
        // 207; a shorter array throws ArrayIndexOutOfBoundsException.
        double pa_x = landmarksBuff[(a-1)*2];
        double pa_y = landmarksBuff[(a-1)*2+1];
        double pb_x = landmarksBuff[(b-1)*2];
        double pb_y = landmarksBuff[(b-1)*2+1];

        // Plain Euclidean distance between the two points, in the array's coordinate units.
        double distance = Math.sqrt(Math.pow(pa_x - pb_x,2)+Math.pow(pa_y - pb_y,2));
        return distance;
    }

    /**
     * The data must be an NV21 frame at the camera's current preview size. It is encoded to JPEG
     * at quality 100, decoded as RGB_565 and rotated 270 degrees, so the result's width and height
     * are swapped relative to the preview.
     */
    public static Bitmap takePhotoBytesToImageFile(byte[] data, Camera camera)   //实现照相机捕获图像数据显示
    {



        int w = camera.getParameters().getPreviewSize().width;
        int h = camera.getParameters().getPreviewSize().height;
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        YuvImage yuv = new YuvImage(data,  ImageFormat.NV21 , w, h, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, w, h), 100, out);
        byte[] jpeg = out.toByteArray();
        BitmapFactory.Options opts2 = new BitmapFactory.Options();
        opts2.inPreferredConfig = Bitmap.Config.RGB_565; //表示16位位图 565代表对应三原色占的位数
        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, opts2);

        Matrix matrix = new Matrix();
        matrix.postRotate(270);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return resizedBitmap;
    }

    /**
     * Head-movement coordinates; the shown code only resets them, in init.
     */
    private static int turnHeadLeftX = 0;
    private static int turnHeadLeftY = 0;
    private static int turnHeadRightX = 0;
    private static int turnHeadRightY = 0;

    private static int nodHeadTopX = 0;
    private static int nodHeadTopY = 0;
    private static int nodHeadBottomX = 0;
    private static int nodHeadBottomY = 0;


    /**
     * Runs the same conversion as takePhotoBytesToImageFile, then writes the image as aaa.png in
     * the external storage root, replacing any existing file. It returns the path, or null if an
     * exception is thrown.
     */
    public static String takePhotoBytesToImgFile(byte[] data, Camera camera)   //实现照相机捕获图像数据显示
    {



        int w = camera.getParameters().getPreviewSize().width;
        int h = camera.getParameters().getPreviewSize().height;
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        YuvImage yuv = new YuvImage(data,  ImageFormat.NV21 , w, h, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, w, h), 100, out);
        byte[] jpeg = out.toByteArray();
        BitmapFactory.Options opts2 = new BitmapFactory.Options();
        opts2.inPreferredConfig = Bitmap.Config.RGB_565; //表示16位位图 565代表对应三原色占的位数
        bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, opts2);

        Matrix matrix = new Matrix();
        matrix.postRotate(270);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        FileOutputStream fileOut = null;

        try {
            File  file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/aaa.png");


            Log.d(tag," ==> file = "+file.getPath());
            if (file.exists()){
                file.delete();
            }
            fileOut = new FileOutputStream(file);

            // The path is returned even when compress reports failure; the finally block closes
            // the stream in every case.
            if (resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut)){
                fileOut.flush();
                fileOut.close();
            }
            return file.getPath();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
