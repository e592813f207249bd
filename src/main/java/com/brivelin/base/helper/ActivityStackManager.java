/*
 * Keeps a process-wide stack of Activity instances that callers push when an activity starts and
 * remove when it ends, and closes groups of them on request. Most bulk-close methods copy the
 * stack into a list, usually reversed so the newest activity comes first, and walk that copy while
 * finishActivity(Activity) removes entries from the live stack; walking the copy lets the stack
 * shrink without breaking the loop. Several of them skip any activity whose class name equals the
 * hard-coded main-page name, so that page survives. Only creation of the singleton is
 * synchronized.
 */
package com.brivelin.base.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/***
 * Activity 堆栈管理
 */
public class ActivityStackManager {

    private static ActivityStackManager INSTANCE;
    /**
     * Static but assigned only by the constructor; index 0 holds the oldest activity and the top
     * holds the most recently pushed one.
     */
    private static Stack<Activity> ACTIVITY_STACK;

    private ActivityStackManager() {
        ACTIVITY_STACK = new Stack<Activity>();
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each running the constructor.
     */
    public static ActivityStackManager getManager() {
        if (INSTANCE == null) {
            synchronized (ActivityStackManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ActivityStackManager();
                }
            }
        }
        return INSTANCE;
    }

    public void push(Activity activity) {
        ACTIVITY_STACK.push(activity);
    }

    /**
     * Returns null on an empty stack instead of letting Stack.pop throw EmptyStackException.
     */
    public Activity pop(){
        if (ACTIVITY_STACK.isEmpty()){
            return null;
        }
        return ACTIVITY_STACK.pop();
    }
    /**
     * Returns null on an empty stack instead of letting Stack.peek throw EmptyStackException.
     */
    public Activity peek(){
        if (ACTIVITY_STACK.isEmpty()){
            return null;
        }
        return ACTIVITY_STACK.peek();
    }

    public void remove(Activity activity) {
        // The top is matched by reference and popped directly; any other entry goes through
        // remove(Object), which drops the first equal entry and leaves the stack unchanged if the
        // activity is absent.
        if (ACTIVITY_STACK.size() > 0 && activity == ACTIVITY_STACK.peek()) { // 顶端移除
            ACTIVITY_STACK.pop();
        } else { // 不是顶端移除
            ACTIVITY_STACK.remove(activity);
        }
    }

    /**
     * 移除activity
     */
    public void removeActivity(Class<?> activityClass) {

        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return;
        }
        // The copy lets finishActivity remove entries from the live stack mid-loop; every instance
        // whose exact runtime class matches is finished, oldest first, and subclasses do not
        // match.
        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);

            }
        }
    }

    /**
     * 从栈顶开始关闭activity，直到关闭目标activity为止（主页面除外）
     */
    public void removeAboveStack(Class<?> activityClass) {
        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return;
        }
        LogUtil.e("lulu", "mActivityStack.size():" + ACTIVITY_STACK.size());
        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        // Reversed so the walk starts at the top. For example, with stack [Main, A, B, C] and
        // target A, C and B are finished, then A is finished and the loop stops, leaving Main. If
        // the target is absent, everything except the main page is finished.
        Collections.reverse(activities);
        for (Activity ac : activities) {
            LogUtil.e("lulu", "ac.getClass().getName():" + ac.getClass().getName());
            if (ac.getClass().equals(activityClass)) {
                LogUtil.e("lulu", "ac.getClass() equals");
                finishActivity(ac);
                break;
            } else if (!"com.brivelin.lanhai.ui.activity.MainActivity".equals(ac.getClass().getName())) {
                finishActivity(ac);
            }
        }
    }

    /**
     * 从栈顶开始关闭activity，直到关闭目标activity为止（主页面除外）
     */
    public void removeAboveStack(String className) {
        // Same as the Class version, but className must be a fully qualified class name.
        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return;
        }

        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        Collections.reverse(activities);
        // Stops at the first match counted from the top, so deeper instances of the same class
        // stay open.
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().getName().equals(className)) {
                finishActivity(activities.get(i));
                return;
            } else if (!"com.brivelin.lanhai.ui.activity.MainActivity".equals(activities.get(i).getClass().getName())) {
                finishActivity(activities.get(i));
            }
        }
    }

    /**
     * 关闭目标activity之上的所有activity，目标activity和主页面保留
     */
    public void removeAboveStackNoContainThis(String className) {
        // The size is read for the log before the empty check runs.
        LogUtil.e("lulu", "mActivityStack.size():" + ACTIVITY_STACK.size());
        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return;
        }


        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        Collections.reverse(activities);
        for (int i = 0; i < activities.size(); i++) {
            LogUtil.e("lulu", "ac.getClass().getName():" + activities.get(i).getClass().getName());
            // The target marks where to stop and is kept itself: with [Main, A, B, C] and "A", C
            // and B are finished while A and Main remain.
            if (activities.get(i).getClass().getName().equals(className)) {
                return;
            } else if (!"com.brivelin.lanhai.ui.activity.MainActivity".equals(activities.get(i).getClass().getName())) {
                finishActivity(activities.get(i));
            }
        }
    }

    public void finishActivity(String className) {
        LogUtil.e("lulu", "mActivityStack.size():" + ACTIVITY_STACK.size());
        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return;
        }

        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        Collections.reverse(activities);
        // Unlike removeAboveStack, this loop does not stop, so every instance with that class name
        // is finished, newest first, and other activities are untouched.
        for (int i = 0; i < activities.size(); i++) {
            LogUtil.e("lulu", "ac.getClass().getName():" + activities.get(i).getClass().getName());
            if (activities.get(i).getClass().getName().equals(className)) {
                finishActivity(activities.get(i));
            }
        }
    }

    /**
     * 结束activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // Removed from the stack before finish() so the stack no longer lists it; a null argument
        // does nothing.
        if (activity != null) {
            ACTIVITY_STACK.remove(activity);
            activity.finish();
        }
    }

    public boolean contains(Activity activity) {
        return ACTIVITY_STACK.contains(activity);
    }


    /**
     * Scans newest first and returns true at the first class-name match; an empty stack gives
     * false.
     */
    public boolean contains(String className) {
        if (ACTIVITY_STACK == null || ACTIVITY_STACK.size() == 0) {
            return false;
        }
        List<Activity> activities = new ArrayList<Activity>();
        activities.addAll(ACTIVITY_STACK);
        Collections.reverse(activities);
        for (int i = 0; i < activities.size(); i++) {
            LogUtil.e("lulu", "ac.getClass().getName():" + activities.get(i).getClass().getName());
            if (activities.get(i).getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity() {
        // Pops before finishing, so activities close newest to oldest and the stack ends empty.
        while (!ACTIVITY_STACK.isEmpty()) {
            Activity activity = ACTIVITY_STACK.pop();
            activity.finish();
        }
    }

    /**
     * 关闭除了主页面和当所页面以外所有activity
     */
    public void finishUnlessMainActivity(Activity activity) {
        // Walks the live stack oldest first; it.remove() is what allows dropping entries during
        // iteration without ConcurrentModificationException. Every instance sharing the given
        // activity's class name is kept, not only that instance, along with the main page.
        Iterator<Activity> it = ACTIVITY_STACK.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (!ac.getClass().getName().equals(activity.getClass().getName())) {
                if (!ac.getClass().getName().equals("com.brivelin.lanhai.ui.activity.MainActivity")) {
                    it.remove();
                    ac.finish();
                }
            }
        }
    }

    /**
     * 关闭除了主页面和当所页面以外所有activity
     */
    public void finishUnlessMainActivity(String name) {
        // Same walk as the Activity version, comparing against the given class name instead.
        Iterator<Activity> it = ACTIVITY_STACK.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (!ac.getClass().getName().equals(name)) {
                if (!ac.getClass().getName().equals("com.brivelin.lanhai.ui.activity.MainActivity")) {
                    it.remove();
                    ac.finish();
                }
            }
        }
    }

    /**
     * 退出app
     *
     * @param context
     */
    public void exitApp(Context context) {
        // Steps run in order: finish all activities, call restartPackage, cancel all
        // notifications, then kill this process. Any exception is swallowed, so a failure skips
        // the remaining steps without surfacing.
        try {
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            //取消所有通知
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }
    }

    public void hideSoftKeyBoard(Activity activity) {
        // getCurrentFocus is null when no view holds focus, and then nothing is hidden;
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        View localView = activity.getCurrentFocus();
        InputMethodManager manager;
        manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView != null && manager != null) {
            manager.hideSoftInputFromWindow(localView
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
