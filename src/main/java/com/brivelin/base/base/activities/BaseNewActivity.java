/*
 * Base activity that runs a fixed startup sequence in onCreate: theme, orientation, push onto the
 * activity stack, initData, ARouter injection, layout, onViewCreated, ButterKnife binding,
 * immersion bar, initViews, initWindows, onSubscribe, onLoadData and the enter animation.
 * onDestroy runs the matching teardown hooks, unbinds views and removes the activity from the
 * stack. Runtime permissions go through an inner requester that uses request code 1010 both for
 * the system permission prompt and for returning from the app settings screen, so
 * onRequestPermissionsResult and onActivityResult both route that code back to the stored
 * requester. Loading, toast, dialog, keyboard and fragment helpers are exposed to subclasses.
 */
package com.brivelin.base.base.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.brivelin.base.R;
import com.brivelin.base.base.BaseActivity;
import com.brivelin.base.helper.ActivityStackManager;
import com.brivelin.base.helper.DialogHelper;
import com.brivelin.base.helper.ImmersionBarHelper;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.helper.PermissionsRequester;
import com.brivelin.base.util.ToastUtil;
import com.brivelin.base.views.loader.LatteLoader;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity 的基类
 */
public abstract class BaseNewActivity extends BaseActivity {

    /**
     * Always this activity, set in onCreate before any subclass hook runs.
     */
    protected Context mContext;
    protected Unbinder unbinder;
    private ActivityPermissionsRequester mPermissionsRequester;
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily by the first showLoading call and reused afterwards.
     */
    protected LatteLoader mLatteLoader;
    /**
     * Fetched lazily by the keyboard helpers and set back to null in onDestroy.
     */
    protected InputMethodManager mInputMethodManager;

    /**
     * 获取布局文件
     * @return 布局文件id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化数据
     * @param savedInstanceState 创建回调
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 视图渲染完成
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.base_TitleTheme);
        super.onCreate(savedInstanceState);
        // When the hook returns true (the default), the requested orientation is set to
        // unspecified, so the system chooses.
        if(orientationPortrait()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        //设置上下文
        this.mContext = this;
        //将当前Activity推入栈中
        ActivityStackManager.getManager().push(this);
        //初始化参数
        this.initData(savedInstanceState);
        //依赖注入的绑定
        ARouter.getInstance().inject(this);
        //将View和当前Activity绑定
        this.onCreateView();
        // Runs after setContentView but before ButterKnife.bind, so bound view fields are still
        // null here.
        this.onViewCreated();
        //绑定到butterknife
        this.unbinder = ButterKnife.bind(this);

        if (isImmersionBarEnabled()){
            initImmersionBar();
        }

        this.initViews();
        this.initWindows();
        onSubscribe();
        this.onLoadData();

        transitionAnimationEnter();
    }

    protected void transitionAnimationEnter() {
        overridePendingTransition(R.anim.base_push_right_in,
               R.anim.base_push_left_out);
    }

    protected void transitionAnimationExit() {
        overridePendingTransition(R.anim.base_push_left_in,
                R.anim.base_push_right_out);
    }

    protected void initImmersionBar() {
        LogUtil.i("BaseNewActivity initImmersionBar");
        ImmersionBar.with(this).init();
        ImmersionBarHelper.setStatusBarColor(this, R.color.base_color_ffffff, true, true);

    }



    protected void initWindows() {
        if(screenPortrait()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    protected boolean screenPortrait(){
        return true;
    }
    protected boolean orientationPortrait(){
        return true;
    }

    protected void showLoading() {
        showLoading(false);
    }

    /**
     * isCancel only takes effect when the loader is first created; later calls reuse that loader
     * whatever flag they pass.
     */
    protected void showLoading(boolean isCancel) {
        if (mLatteLoader == null) {
            mLatteLoader = new LatteLoader(isCancel);
        }
        mLatteLoader.showLoading(this);
    }

    protected void dismissLoading() {
        if (mLatteLoader != null) {
            mLatteLoader.stopLoading();
        }
    }

    //将View和当前Activity绑定
    protected void onCreateView() {
        // A layout id of 0 skips setContentView, leaving the subclass to set its content itself.
        int layoutResId = this.getLayoutResId();
        if (layoutResId != 0) {
            this.setContentView(layoutResId);
        }
    }

    //加载数据
    protected void onLoadData() {
    }

    //初始化视图
    protected void initViews() {
    }

    protected void onDispose(){}

    protected void onUnsubscribe() {
    }
    protected void onSubscribe() {
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public int dp2px(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and adds 0.5 to round to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dipValue * scale + 0.5f);
    }


    public void showToast(String info) {
        ToastUtil.show(info);
    }

    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    public void showSingleButtonDialog(String msg) {
        // A null or empty message is replaced by the base_data_null string so the dialog never
        // shows blank text.
        DialogHelper.showSingleDialog(this, TextUtils.isEmpty(msg) ? getString(R.string.base_data_null) : msg);
    }

    public void showDoubleButtonDialog(String title, String msg) {
        DialogHelper.showDoubleButtonDialog(this, title, TextUtils.isEmpty(msg) ? getString(R.string.base_data_null) : msg);
    }

    private void destroyDialog() {


    }

    @Override
    protected void onDestroy() {
        // Teardown order is dialogs, onDispose, onUnsubscribe, then view unbinding, and finally
        // removal from the activity stack.
        super.onDestroy();
        mInputMethodManager = null;
        this.destroyDialog();
        this.onDispose();
        this.onUnsubscribe();
        this.onUnbindView();
        ActivityStackManager.getManager().remove(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isImmersionBarEnabled();
    }

    public void showSystemSoftKeyBoard(){
        View view=getCurrentFocus();
        // The manager is cached for later calls but reset to null in onDestroy.
        if (mInputMethodManager==null){
            mInputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        // Nothing happens when no view has focus, since the keyboard needs a focused view to
        // attach to.
        if (view!=null&&mInputMethodManager!=null){
            mInputMethodManager.showSoftInput(view,InputMethodManager.SHOW_FORCED);
        }
    }
    public void hideSystemSoftKeyBoard(){
        View view=getCurrentFocus();
        if (mInputMethodManager==null){
            mInputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (view!=null&&mInputMethodManager!=null){
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards memory pressure to Glide so it can shrink its caches.
        Glide.get(BaseNewActivity.this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(BaseNewActivity.this).onLowMemory();
    }


    @Override
    public void finish() {
        // The keyboard is hidden before the guard, so it is dismissed even on a repeated call.
        hideSystemSoftKeyBoard();
        // Stops a second finish call from running super.finish and the exit animation again.
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        super.finish();

        // Runs right after finish so the exit transition replaces the default one.
        transitionAnimationExit();
    }

    //处理返回事件
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        transitionAnimationExit();

    }

    protected void onUnbindView() {
        this.unbinder.unbind();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public View getRootView() {
        // Returns the first child of the content frame, which is the layout set by setContentView;
        // getChildAt yields null if the frame is empty.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public PermissionsRequester getPermissionsRequester() {
        // Each call replaces the stored requester, so code-1010 results are always routed to the
        // most recently created one.
        mPermissionsRequester = new BaseNewActivity.ActivityPermissionsRequester();
        return mPermissionsRequester;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 跳转到权限设置界面的返回值
            case 1010:
                if (mPermissionsRequester != null) {
                    mPermissionsRequester.checkAndRequestPermissions();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1010:
                // The three lists come from the requester for kinds 1, 0 and 2; the kind-1 list is
                // tested first, then kind 2, and only when both are empty is the grant callback
                // run.
                String[] denied = mPermissionsRequester.getDeniedPermissions(permissions, 1);
                String[] neverShow = mPermissionsRequester.getDeniedPermissions(permissions, 0);
                String[] deniedPermission = mPermissionsRequester.getDeniedPermissions(permissions, 2);
                if (denied.length != 0) {
                    // 再次询问
                    mPermissionsRequester.showShouldRationaleDialog(neverShow);
                } else if (deniedPermission.length != 0) {
                    // 去设置界面手动设置
                    mPermissionsRequester.shouldShowToSettingDialog(neverShow);
                } else {
                    // 请求的权限已经全部允许
                    mPermissionsRequester.onPermissionGranted();
                }
                break;

            default:
                break;
        }

    }

    public void addFragment(@NonNull Fragment fragment, int containerViewId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // commit schedules the transaction rather than running it at once, and it throws if called
        // after the activity state has been saved.
        fragmentTransaction.commit();
    }

    /**
     * 权限请求
     */
    private class ActivityPermissionsRequester extends PermissionsRequester {

        /**
         * Binds the requester's abstract permission checks and requests to this activity through
         * ActivityCompat.
         */
        @Override
        protected boolean shouldShowRequestPermissionRationale(String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(BaseNewActivity.this, permission);
        }

        @Override
        protected int checkSelfPermission(String permission) {
            return ActivityCompat.checkSelfPermission(BaseNewActivity.this, permission);
        }

        @Override
        protected void requestPermissions(String[] permission) {
            // Uses code 1010, the value onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(BaseNewActivity.this, permission, 1010);
        }

        @Override
        protected void onPermissionGranted() {
            super.onPermissionGranted();
        }

        @Override
        protected void toSettingActivity(String[] permissions) {
            // Opens the system details page for this app's package; its result comes back to
            // onActivityResult under code 1010.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1010);
        }

        @Override
        protected void checkAndRequestPermissions() {
            super.checkAndRequestPermissions();
        }

        @Override
        protected String[] getDeniedPermissions(String[] permissions, int kind) {
            return super.getDeniedPermissions(permissions, kind);
        }

        @Override
        protected void shouldShowToSettingDialog(String[] deniedPermissions) {
            super.shouldShowToSettingDialog(deniedPermissions);
        }

        @Override
        protected void showShouldRationaleDialog(String[] permissions) {
            super.showShouldRationaleDialog(permissions);
        }


    }
}
