/*
 * Handles one network call as an RxJava observer of raw response bytes: each byte array is merged
 * into both a shared result envelope and the caller's typed protobuf builder, and the envelope's
 * code then picks success or failure. Code "0" calls onSuccess. Some codes first clear the account
 * through the account service and raise a login dialog. Other codes and parse or transport errors
 * go to the onFailture hooks, which show a lazily built, reused AppDialog unless isAlert is
 * overridden to return false. When a context is given, the constructor shows a loading indicator,
 * and onComplete or onError stops it.
 */
package com.brivelin.base.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.brivelin.arouter.ServiceFactory;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.log.CcbLog;
import com.brivelin.base.views.AppDialog;
import com.brivelin.base.views.loader.LatteLoader;
import com.brivelin.proto.Reqres;
import com.google.protobuf.AbstractMessage;
import com.googlecode.protobuf.format.JsonFormat;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * H is the caller's message builder; subclasses override onSuccess and onFailture to read the
 * filled builder and react.
 */
public class ErrorBaseSubscriber<H extends AbstractMessage.Builder> extends DisposableObserver<byte[]> {
    /**
     * Receives the same bytes as mBuilder, so it must be a message type whose fields can be parsed
     * from the full response.
     */
    private H mProtoBuilder;
    /**
     * Envelope whose code and errMsg drive the routing in commonThing.
     */
    private Reqres.Result_Res.Builder mBuilder;

    private AppDialog mAppDialog;
    private Context mContext;
    private int mRequestType;
    private LatteLoader mLatteLoader;

    public ErrorBaseSubscriber(Context context, int requestType, H protoBuilder) {
        this(null, context, requestType, protoBuilder, null);
    }

    public ErrorBaseSubscriber(Context context, int requestType, H protoBuilder, String msg) {
        this(null, context, requestType, protoBuilder, msg);
    }

    public ErrorBaseSubscriber(CompositeDisposable compositeDisposable, Context context, int requestType, H protoBuilder) {
        this(compositeDisposable, context, requestType, protoBuilder, null);
    }

    public ErrorBaseSubscriber(CompositeDisposable compositeDisposable, Context context, int requestType, H protoBuilder, String loadingMsg) {
        this(compositeDisposable, context, requestType, protoBuilder, loadingMsg, false);
    }

    /**
     * Adding itself to the composite lets the owner dispose the call. With a null context no
     * loader is created, so cancelDialog later neither stops a loader nor calls dispose.
     */
    public ErrorBaseSubscriber(CompositeDisposable compositeDisposable, Context context, int requestType, H protoBuilder, String loadingMsg, boolean cancelable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(this);
        }
        this.mBuilder = Reqres.Result_Res.newBuilder();
        this.mRequestType = requestType;
        this.mProtoBuilder = protoBuilder;
        this.mContext = context;

        // Returning here leaves mLatteLoader null, which turns cancelDialog into a no-op.
        if (mContext == null) return;
        CcbLog.d("ErrorBaseSubscriber", "context = %s", mContext);
        mLatteLoader = new LatteLoader(cancelable);
        mLatteLoader.showLoading(context, loadingMsg);

    }

    @Override
    public void onComplete() {
        cancelDialog();
    }

    /**
     * dispose runs only together with stopping the loader, so calls made without a context are not
     * disposed here.
     */
    private void cancelDialog() {
        if (null != mLatteLoader) {
            dispose();
            mLatteLoader.stopLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        cancelDialog();
        Logger.e(e, "网络请求异常");

        // Either way the numeric code becomes a string. For example, a ConnectException gives code
        // 1002 and arrives as onFailture("1002", network-error text).
        if (e instanceof Exception) {
            ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
            onFailture(responeThrowable.code + "", responeThrowable.message);
        } else {
            ExceptionHandle.ResponeThrowable responeThrowable = new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN);
            onFailture(responeThrowable.code + "", responeThrowable.message);
        }

    }

    @Override
    public void onNext(byte[] bytes) {
        Logger.i("onNext ");
        // Every item goes through the protobuf path. parseJson is not called anywhere in this
        // class.
        parseProto(bytes);

    }


    /**
     * Runs only after both builders have been merged. It logs the envelope as JSON, then switches
     * on its code string.
     */
    private void commonThing() {
        CcbLog.i("ErrorBaseSubscriber mBuilder onResponse response === " + new JsonFormat().printToString(mBuilder.build()));
        switch (mBuilder.getCode()) {
            case "0":
                onSuccess(mProtoBuilder);
                break;
            // Codes 31, 33 and 41 clear the account state first, then show a type-2 dialog whose
            // confirm button opens the login page.
            case "opss-err-31":
                //登录超时
                ServiceFactory.getInstance().getAccountService().logoutClearNotify();
                showDialog(mBuilder.getCode(),BaseApp.context.getString(R.string.base_login_timeout), 2);
                onFailture(mBuilder.getCode(), mBuilder.getErrMsg());
                break;
            case "opss-err-33":
                //你的账号已在其他手机登录
                ServiceFactory.getInstance().getAccountService().logoutClearNotify();
                showDialog(mBuilder.getCode(),BaseApp.context.getString(R.string.base_login_other), 2);
                onFailture(mBuilder.getCode(), mBuilder.getErrMsg());
                break;
            case "opss-err-41":
                ServiceFactory.getInstance().getAccountService().logoutClearNotify();
                showDialog(mBuilder.getCode(),BaseApp.context.getString(R.string.base_login_timeout), 2);
                onFailture(mBuilder.getCode(), mBuilder.getErrMsg());
                break;
            // This code skips the dialog raised here, but onFailture(code, errMsg) still shows one
            // of type 1.
            case "clss-err-13":
                onFailture(mBuilder.getCode(), mBuilder.getErrMsg());
                break;
            default:
                // 对于错误要统一的弹窗处理
                showDialog(mBuilder.getCode(),mBuilder.getErrMsg(), 1);
                onFailture(mBuilder.getCode(), mBuilder.getErrMsg());
                onFailture(mBuilder.getCode(), mProtoBuilder);
                break;
        }
    }

    /**
     * @param type 1 只有确定，2 确定后切换到登录
     */
    private void showDialog(String code,String msg, int type) {
        // Subclasses returning false from isAlert suppress every dialog, while the hooks still
        // run.
        if (!isAlert()) {
            return;
        }
        // The rules run in order. A message containing "SocketTimeoutException" or "failed to
        // connect" becomes the connect-timeout text. Any other message containing "Exception"
        // becomes empty and is never shown. An empty message shows the code with the data-error
        // text. Otherwise code "x-9" with message "abc" shows the formatted code and "abc".
        String showMsg = "";
        if (msg.contains("SocketTimeoutException") || msg.contains("failed to connect")) {
            showMsg = BaseApp.context.getString(R.string.base_connect_timeout);
        } else if (msg.contains("Exception")) {
            //不应该展示到界面上
            showMsg = ""; //精简错误提示
        } else if (TextUtils.isEmpty(msg)) {
            showMsg = String.format(Locale.getDefault(), "错误码：%s \n错误信息：%s", code,BaseApp.context.getString(R.string.base_data_error));
        } else {
            showMsg = String.format(Locale.getDefault(), "错误码：%s \n错误信息：%s", code,msg);
        }
        CcbLog.d("showDialog msg = " + showMsg);
        // The dialog is built only once. Its type and confirm listener come from the first
        // showDialog call, and later calls only replace its message.
        if (mAppDialog == null) {
            mAppDialog = new AppDialog(mContext == null ? BaseApp.context : mContext).setMsg(TextUtils.isEmpty(showMsg) ?BaseApp.context.getString(R.string.base_data_error) : showMsg).setType(type).setPositiveText(BaseApp.context.getString(R.string.base_know)).setOnClickListener(new AppDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    // Casts BaseApp.context to Activity, so BaseApp.context must be an Activity
                    // when a type-2 dialog is confirmed.
                    if (type == 2) {
                        ServiceFactory.getInstance().getAccountService().toLoginPage((Activity) BaseApp.context);
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        mAppDialog.setMsg(showMsg);
        // Nothing is shown while the dialog is already open or when showMsg is empty.
        if (!mAppDialog.isShowing() && !TextUtils.isEmpty(showMsg)) {
            if (mContext == null) {//没有传入context时，只在BaseApp.context为可用的Activity时显示
                if (BaseApp.context instanceof Activity && !((Activity) BaseApp.context).isDestroyed() && !((Activity) BaseApp.context).isFinishing()) {
                    mAppDialog.show();
                }
            } else {
                mAppDialog.show();
            }

        }
    }


    /**
     * commonThing sits inside the try, so an exception from a subclass's onSuccess is also
     * reported as an "app-error" failure.
     */
    private void parseProto(byte[] bytes) {
        try {
            mBuilder.mergeFrom(bytes);
            mProtoBuilder.mergeFrom(bytes);
            commonThing();
        } catch (Exception e) {
            CcbLog.e(e, "proto format proto Bean Exception");
            onFailture("app-error", e.getMessage());

        }

    }

    private void parseJson(byte[] bytes) {

        JsonFormat jsonFormat = new JsonFormat();

        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        try {
            jsonFormat.merge(inputStream, mBuilder);
            jsonFormat.merge(inputStream, mProtoBuilder);
            commonThing();
        } catch (IOException e) {
            CcbLog.e(e, "json format proto Bean Exception");
            onFailture("app-error", e.getMessage());

        }
    }

    /**
     * The default only logs the filled builder. Overrides receive the same builder instance that
     * was merged in parseProto.
     */
    protected void onSuccess(H message) {
        CcbLog.i("ErrorBaseSubscriber onSuccess onResponse response === " + new JsonFormat().printToString(message.build()));
        LogUtil.pb(message);

    }

    protected void onFailture(String errMsg) {
        LogUtil.d(">>>>>>>  onFailture >>> code= code没打印 ," + "errMsg=" + errMsg);
    }

    /**
     * Rewrites errMsg before showing it. Null becomes a fixed service-error text. A
     * SocketTimeoutException message becomes the connect-timeout resource. Any other "Exception"
     * or "exception" text, or any message with code "app-error", becomes the fixed text. Overrides
     * that do not call super lose this dialog.
     */
    protected void onFailture(String code, String errMsg) {
        LogUtil.d(">>>>>>>  onFailture >>> code=" + code + " ," + "errMsg=" + errMsg);
        if (errMsg == null) {
            errMsg = "服务异常";
        } else {
            if (errMsg.contains("SocketTimeoutException")) {
                errMsg = BaseApp.context.getString(R.string.base_connect_timeout);
            } else if (errMsg.contains("Exception") ||
                    errMsg.contains("exception")) {
                //不应该展示到界面上
                errMsg = "服务异常"; //精简错误提示
            } else if("app-error".equals(code)) {  //解析错误
                errMsg = "服务异常";
            }
        }
        showDialog(code, errMsg, 1);
        CcbLog.e("ErrorBaseSubscriber onFailture onResponse response === " + String.format(Locale.getDefault(), "code = %s ,errMsg = %s", code, errMsg));
    }

    /**
     * Empty hook. commonThing calls it only in its default branch, with the typed builder.
     */
    protected void onFailture(String code, H bean) {

    }

    private boolean isShow() {
        if (mAppDialog == null) {
            return false;
        }
        return mAppDialog.isShowing();
    }


    /**
     * @return 是否统一处理异常
     */
    protected boolean isAlert() {
        // Overriding this to return false stops showDialog from ever displaying anything.
        return true;
    }
}
