/*
 * Hosts the Flutter UI and answers its platform-channel calls with native features: permission
 * checks, Baidu location, sending the task to the background, and a common channel that opens HTML
 * pages and starts update, payment, map and face-check flows. configureFlutterEngine builds every
 * channel once the engine exists. Handlers reply through their Result either at once or later from
 * a callback. Replies that depend on another activity or on a permission prompt are parked in
 * methodChannel_Result and sent from onActivityResult or onRequestPermissionsResult, which clear
 * it after replying. faceParam carries the face-check arguments from the channel call to the
 * permission result.
 */
package com.zentadex.erp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.baidu.location.BDLocation
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.brivono.face_demo.FaceUtils
import com.zentadex.erp.h5.BaseHtmlActivity
import com.zentadex.erp.h5.UploadActivity
import com.zentadex.erp.utils.FlutterChannelUtils
import com.zentadex.erp.utils.UCompress

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.Map.GZFMap
import io.flutter.plugins.Map.LocationUtils
import io.flutter.plugins.photo.AlbumUtil
import io.flutter.plugins.photo.PhotoUtil
import io.flutter.plugins.webview.WebViewRegister

import java.io.File

class MainActivity : FlutterFragmentActivity() {

    /**
     * Log tag for the before and after file sizes logged in onActivityResult.
     */
    private var tag:String = "MainActivity"

    private var handler: Handler? = null

    /**
     * The activity itself, handed to FlutterChannelUtils and to the image compressor wherever an
     * Activity is needed.
     */
    private var mContext : Activity = this

    /**
     * Pending reply for a flow that finishes in another callback. The face-check handlers set it,
     * and onActivityResult or the FaceUtils permission callback answers it and sets it back to
     * null. A new face-check call overwrites one that was never answered.
     */
    private var methodChannel_Result : Result? = null

    /**
     * Channel and method name for sending the app to the background; initBackTop answers only this
     * method name.
     */
    private val backDesktopChannel = "android/back/desktop"
    private val eventBackDesktop = "backDesktop"
    private var kickOffEventHandle: EventChannel ?=null
    private var commonMethodChannelStr : String = "com.flutter.dev.common/MethodChannel"
    private var commonEventChannelStr : String = "com.flutter.dev.common/EventChannel"
    private var permissionChannel : String = "com.flutter.dev.common/PermissionChannel"
    private lateinit var commonMethodChannel : MethodChannel
    private var commonEventChannel : EventChannel? = null

    lateinit var imMethodChannel: MethodChannel
    private var imEventChannel: EventChannel? = null


    // 人脸
    private var faceParam:MethodCall? = null

    //定位
    private val mapLocationChannel = "cn.brivelin.flutter/map"
    /**
     * Created in initGZGmap during engine setup, so it can be used only after
     * configureFlutterEngine has run; onDestroy stops its location updates.
     */
    private lateinit var gzfMap: GZFMap


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.out.print("启动完成")
    }


    /**
     * Runs once the engine is ready, and every channel below is bound to its binary messenger.
     * commonMethodChannel is lateinit, so it has to be assigned before commonChannel() installs
     * its handler on it.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // 初始化 webview 通道
        BaseHtmlActivity.WEBVIEW_CHANNEL = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.ccb.gongzu.android_invoke_flutter")

        // 初始化 jsbridge 通道
        UploadActivity.mChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.ccb.gongzu.h5_call");
        BridgeWebView(this)

        WebViewRegister.registerWith(flutterEngine)

        initPermission(flutterEngine)

        initGZGmap(flutterEngine)

        initPluginRegistrant(flutterEngine)

        initBackTop(flutterEngine)

        commonMethodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, commonMethodChannelStr)
        commonEventChannel = EventChannel(flutterEngine.dartExecutor.binaryMessenger,commonEventChannelStr)
        commonChannel()


    }

    /**
     * Answers checkPhotoPermission and checkAlbumPermission by passing the boolean from the
     * helper's callback to the Flutter result; any other method is reported as not implemented.
     */
    private fun initPermission(flutterEngine: FlutterEngine) {
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, permissionChannel).setMethodCallHandler { call, result ->
            // Note: this method is invoked on the main thread.

            if(call.method == "checkPhotoPermission") {
                PhotoUtil.checkPhotoPermission(this, "", { success ->
                    result.success(success)
                })
            } else if(call.method == "checkAlbumPermission") {
                AlbumUtil.checkAlbumPermission(this, "", { success ->
                    result.success(success)
                })
            } else {
                result.notImplemented()
            }

        }
    }


    /**
     * 方法回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 拍照
        if(requestCode == 10086) {
            // A cancelled photo result, or one with no data, leaves methodChannel_Result
            // unanswered and still set.
            if(resultCode == Activity.RESULT_OK && data != null) {
                val imgFilePath = data.getStringExtra("imgFilePath")

                // Stays empty when the returned intent has no path, so Flutter receives "" instead
                // of a file path.
                var newPath = ""
                if(!TextUtils.isEmpty(imgFilePath)) {
                    var oldFile = File(imgFilePath)
                    Log.d(tag, "==>  oldFile length =  ${oldFile.length()}")
                    // The compressed copy is written to a new path, and that path is the reply;
                    // the two length logs show the size before and after compression.
                    newPath = UCompress.compressImg(
                        mContext,
                        imgFilePath,
                        20
                    )
                    var newFile = File(newPath)
                    Log.d(tag, "==>  newFile length =  ${newFile.length()}")
                }

                methodChannel_Result?.success(newPath)
                methodChannel_Result = null
            }

        } else if(requestCode == 10087) {//人脸
            // Both extras are asserted non-null with !!, so a successful face result must carry
            // both resultCode and message.
            if(resultCode == Activity.RESULT_OK && data != null) {
                val dataMap = HashMap<String,String>()
                val resultCode = data.getStringExtra("resultCode")
                val message = data.getStringExtra("message")
                dataMap.put("resultCode", resultCode!!)
                dataMap.put("message", message!!)
                methodChannel_Result?.success(dataMap)
                methodChannel_Result = null
            } else {
                // Backed out: answered as FaceUtils answers a cancelled check.
                val dataMap = HashMap<String,String>()
                dataMap.put("resultCode", FaceUtils.CODE_CANCELED)
                dataMap.put("message", getString(R.string.face_canceled))
                methodChannel_Result?.success(dataMap)
                methodChannel_Result = null
            }
        }
    }


    /**
     * Creates and initialises the Baidu map wrapper, then serves the baiduChannel methods.
     * getLocation replies from the listener: on a fix, success "1" with the city in locationString
     * and an empty error; with no location, success "0", locationString "0" and an error text.
     * startLocationService and requestPermission reply null straight away, without waiting for the
     * user.
     */
    fun initGZGmap(flutterEngine : FlutterEngine) {
        /*****百度*****/
        gzfMap = GZFMap(getApplicationContext())
        gzfMap.init()

        // baiduChannel is declared further down, but as a property it is initialised when the
        // activity is constructed, so it already holds its value when engine setup reaches this
        // line.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, baiduChannel).setMethodCallHandler { call, result ->
            // Note: this method is invoked on the main thread.

            if (call.method == "getLocation") {
                // Built fresh for each getLocation call and filled only inside the listener, so
                // each call sends its own map.
                var map = HashMap<String, String>()
                getGZFLocation(object : GZFMap.LocationResultListener {
                    override fun onResult(bdLocation: BDLocation?) {

                        if (bdLocation == null) {
                            // 定位失败
                            map.put("success", "0")
                            map.put("locationString", "0")
                            map.put("error", "定位失败")
                            result.success(map)
                        } else {
                            // 定位成功
                            val city = bdLocation.city
                            map.put("success", "1")
                            map.put("locationString", city)
                            map.put("error", "")
                            result.success(map)

                        }

                    }
                })
            } else if(call.method == "startLocationService"){
                LocationUtils.toOpenGPSPage(this@MainActivity)
                result.success(null)
            } else if(call.method == "requestPermission"){
                LocationUtils.requestPermission(this@MainActivity)
                result.success(null)
            } else {
                result.notImplemented()
            }

        }

    }

    /**
     * Sets the listener on the wrapper's location service before starting, so the location
     * produced by this start is delivered to the given listener.
     */
    fun getGZFLocation(locationResultListener: GZFMap.LocationResultListener) {
        gzfMap.myLocationService.setLocationResultListener(locationResultListener);
        gzfMap.startLocation();
    }


    /**
     * 注册渠道插件
     */
    fun initPluginRegistrant(flutterEngine : FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }


    private val baiduChannel = "ccb-gzf/baidumap"


    private fun initBackTop(flutterEngine : FlutterEngine) {
        // moveTaskToBack(false) moves the task only when this activity is the root of its task;
        // the reply is true once the call has been made, whatever it returned.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, backDesktopChannel).setMethodCallHandler { methodCall: MethodCall, result: Result ->
            if (methodCall.method.equals(eventBackDesktop)) {
                moveTaskToBack(false)
                result.success(true)
            }
        }
    }


    /**
     * 初始化flutter 方法通道
     */
    private fun commonChannel() {
        Log.d(">>>> xyz  "," >>>>>  commonChannel ")
        commonMethodChannel.setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(methodCall: MethodCall, result: Result) {
                // Routes by method name. Update, payment, map, web-page, SDK, DES encoding,
                // exception and environment calls go to FlutterChannelUtils with the activity and
                // the result. The four account pages are opened by the private methods below.
                when (methodCall.method) {
                    "gotoUpdateApk" -> FlutterChannelUtils.gotoUpdateApk(mContext, methodCall, result)
                    "gotoModifyPasswordPage" -> gotoModifyPasswordPage(methodCall, result)
                    "gotoCancelPage" -> gotoCancelPage(methodCall, result)
                    "gotoRegisterView" -> gotoRegisterView(methodCall, result)
                    "gotoForgetPasswordPage" -> gotoResetPasswordActivity(methodCall, result)
                    "ccbPay" -> FlutterChannelUtils.ccbLongPay(mContext, methodCall, result)
                    "gotoMapNearby" -> FlutterChannelUtils.gotoMapNearBy(mContext, methodCall, result)

                    "gotoIdCardFaceCheckAndroid" -> {
                        // Stored before launching so that a later onActivityResult or face
                        // permission callback can reply to this call.
                        methodChannel_Result = result
                        FlutterChannelUtils.gotoIdCardFaceCheck(mContext, methodCall, result)
                    }

                    "gotoIdCardFaceCheckAndroid_guang_kai" -> {
                        // The call is kept so that onRequestPermissionsResult can read uuid, name,
                        // phone and idCardNo from it if the face flow asks for permissions first.
                        // The callback below replies directly with the map it receives.
                        faceParam = methodCall
                        methodChannel_Result = result
                        FlutterChannelUtils.gotoIdCardFaceCheck_guang_kai(mContext, methodCall, object: FlutterChannelUtils.FaceCallback{
                            override fun callback(map: HashMap<String, String>?) {
                                result.success(map)
                            }

                        })
                    }

                    "gotoH5WebView" -> FlutterChannelUtils.gotoH5WebView(mContext, methodCall, result)
                    "initSdk" -> FlutterChannelUtils.initSdk(mContext, methodCall, result)
                    "encodeByDESTool" -> FlutterChannelUtils.encodeByDESTool(methodCall, result)
                    "postException" -> FlutterChannelUtils.postException(methodCall, result)
                    "setAppEnvironment" -> FlutterChannelUtils.setAppEnvironment(methodCall, result)
                }
            }
        })
    }

    /**
     * 修改密码
     */
    private fun gotoModifyPasswordPage( methodCall : MethodCall,  result : Result) {
        // The arguments must be a map holding a String under url and a string list under
        // intercept_url; otherwise the unchecked casts throw before any page opens. The title is
        // fixed, and Flutter receives "" once the activity has been started.
        val map = methodCall.arguments as Map<String, Any>
        val url = map["url"] as String

        val intent = Intent(this, BaseHtmlActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "修改密码")

        val intercept_url = map["intercept_url"] as ArrayList<String>
        intent.putStringArrayListExtra("intercept_url", intercept_url)
        startActivity(intent)

        result.success("")
    }

    /**
     * 注销账号
     */
    private fun gotoCancelPage(methodCall : MethodCall,  result : Result) {
        // Same argument rules as gotoModifyPasswordPage; only the fixed page title differs.
        val map = methodCall.arguments as Map<String, Any>
        val url = map["url"] as String

        val intent = Intent(this, BaseHtmlActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "注销账号")

        val intercept_url = map["intercept_url"] as ArrayList<String>
        intent.putStringArrayListExtra("intercept_url", intercept_url)
        startActivity(intent)

        result.success("")
    }

    /**
     * 重置密码
     */
    private fun gotoResetPasswordActivity(methodCall: MethodCall,  result: Result) {
        // Same argument rules as the other page openers, except that the reply is null instead of
        // an empty string.
        val map= methodCall.arguments as Map<String, Any>
        val url = map["url"] as String

        val intent = Intent(this, BaseHtmlActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "重置密码")
        val intercept_url = map["intercept_url"] as ArrayList<String>
        intent.putStringArrayListExtra("intercept_url", intercept_url)

        startActivity(intent)
        result.success(null)
    }

    /**
     * 用户注册
     */
    private fun gotoRegisterView( methodCall : MethodCall,  result : Result) {
        // Same argument rules as the other page openers; it opens the registration page and
        // replies with "".
        val map= methodCall.arguments as Map<String, Any>
        val url = map["url"] as String

        val intent = Intent(this, BaseHtmlActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "用户注册")

        val intercept_url = map["intercept_url"] as ArrayList<String>
        intent.putStringArrayListExtra("intercept_url", intercept_url)
        startActivity(intent)

        result.success("")
    }


    /**
     * 申请权限
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows one toast per permission of the location request. An empty grantResults array, as
        // on a cancelled request, shows none.
        if (requestCode == LocationUtils.REQUEST_CODE)
        {
            for (grantResult in grantResults)
            {
                if (grantResult == PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show()
                }
                else
                {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Every permission result is passed to all three helpers whatever its request code, after
        // the location toasts above.
        val activity : Activity = this
        LocationUtils.onRequestPermissionResult(activity, requestCode, permissions, grantResults)
        PhotoUtil.onRequestPermissionResult(activity, requestCode, permissions, grantResults)
        AlbumUtil.onRequestPermissionResult(activity, requestCode, permissions, grantResults)

        // Runs only while a face-check call is pending. Its arguments are read as a string map,
        // and a missing key becomes null. They are passed with the app environment to FaceUtils,
        // whose callback replies through the pending result and clears it.
        faceParam?.let {
            var arguments = (it.arguments as Map<String,String>)
            var uuidParam = arguments.get("uuid")
            var nameParam = arguments.get("name")
            var phoneParam = arguments.get("phone")
            var idCardNoParam = arguments.get("idCardNo")
            FaceUtils.onRequestPermissionsResult(activity, AppApplication.APP_ENVIRONMENT, requestCode, permissions, grantResults,uuidParam, nameParam, phoneParam, idCardNoParam, object : FaceUtils.FaceResultCallback{
                override fun onResult(code: String, message: String) {
                    var map = HashMap<String, String>()
                    map.put("resultCode", code)
                    map.put("message", message)
                    methodChannel_Result?.let {
                        it.success(map)
                    }
                    methodChannel_Result = null
                }

            })
        }
        // Cleared after every permission result, whether or not it belonged to the face check, so
        // a later unrelated result cannot rerun the face flow with stale arguments.
        faceParam = null

    }


    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates started through getGZFLocation.
        gzfMap.stopLocation()
    }
}
