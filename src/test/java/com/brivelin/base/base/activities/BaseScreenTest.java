/*
 * Robolectric tests that open a sample screen built on the app's MVP base activity and check what
 * the base gives every screen: theme, status bar, action bar, presenter wiring, the shared
 * activity stack, the runtime-permission flow, and the loading, toast and dialog helpers. Each
 * screen is built through open, so the "title" extra is already present when initData reads it.
 * The stack manager is a process-wide singleton, so a test that asserts on its contents sees every
 * screen still registered there until that screen is removed or destroyed.
 */
package com.brivelin.base.base.activities;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivelin.base.R;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.IMvpView;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.base.mvp.MvpPresenter;
import com.brivelin.base.helper.ActivityStackManager;
import com.brivelin.base.helper.CommonProtocolDialog;
import com.brivelin.base.views.AppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /** A screen of the app's kind: an MvpActivity whose presenter is made in initData. */
    public static class SampleScreen extends MvpActivity implements IMvpView {
        /**
         * Created in initData and handed to the base through getPresenterArray; its getView shows
         * whether the base has attached or detached the screen.
         */
        MvpPresenter<IMvpView> presenter;
        /**
         * Holds what presenter.getView() returned during initViews, so the test can prove the
         * presenter was attached before initViews ran.
         */
        Object viewInInitViews;

        @Override
        protected int getLayoutResId() {
            return R.layout.base_loading_view;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            presenter = new MvpPresenter<IMvpView>() {
            };
            setTitle(getIntent().getStringExtra("title"));
        }

        @Override
        protected IMvpPresenter[] getPresenterArray() {
            // The null slot makes the base's attach and detach steps meet an empty entry next to
            // the real presenter; the first test passes only if that entry is passed over.
            return new IMvpPresenter[]{presenter, null};
        }

        @Override
        protected void initViews() {
            viewInInitViews = presenter.getView();
        }

        @Override
        public <M> void mvpData(String tag, M data) {
        }
    }

    /**
     * The same screen with hasActionBar false, used to check that the base then adds no action bar
     * container.
     */
    public static class PlainScreen extends SampleScreen {
        @Override
        protected boolean hasActionBar() {
            return false;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // setup() drives the activity through create, start and resume, so initData and initViews
        // have both run when this returns.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("title", "附近")).setup();
    }

    @Test
    public void screenOpensWithThemeStatusBarActionBarAndAttachedPresenter() {
        ActivityController<SampleScreen> controller = open(SampleScreen.class);
        SampleScreen screen = controller.get();

        TypedValue noTitle = new TypedValue();
        // windowNoTitle resolving true shows the theme hides the platform title bar; the title is
        // drawn in the base's own action bar instead.
        assertTrue(screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowNoTitle, noTitle, true));
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        ViewGroup root = (ViewGroup) screen.getRootView();
        // The base wraps the layout: child 0 of the root is the action bar container, and child 1
        // holds the layout from getLayoutResId, whose first view is pb_loading.
        assertEquals(R.id.actionbar_container, root.getChildAt(0).getId());
        assertEquals(R.id.pb_loading, ((ViewGroup) root.getChildAt(1)).getChildAt(0).getId());
        assertEquals("附近", ((TextView) screen.findViewById(R.id.actionbar_title)).getText().toString());
        assertSame(screen, screen.viewInInitViews);

        PlainScreen plain = open(PlainScreen.class).get();
        assertNull(plain.findViewById(R.id.actionbar_container));
        // The most recently created screen sits on top of the stack, while the earlier one is
        // still held.
        assertSame(plain, ActivityStackManager.getManager().peek());
        assertTrue(ActivityStackManager.getManager().contains(screen));

        // PlainScreen is a subclass of SampleScreen yet is not finished, so removal by class
        // matches the exact class only.
        ActivityStackManager.getManager().removeActivity(SampleScreen.class);
        assertTrue(screen.isFinishing());
        assertFalse(plain.isFinishing());
        controller.destroy();
        // Destroying detaches the presenter, so its view goes back to null, and the screen leaves
        // the stack.
        assertNull(screen.presenter.getView());
        assertFalse(ActivityStackManager.getManager().contains(screen));
    }

    @Test
    public void permissionFlowGrantsAsksAgainAndOffersSettings() {
        SampleScreen screen = open(SampleScreen.class).get();
        ShadowActivity shadow = shadowOf(screen);
        // One-element array so the lambdas can count how many times the flow reports a grant.
        int[] granted = {0};

        shadowOf(app).grantPermissions(CAMERA);
        // Already granted: the callback runs at once and no system request is recorded.
        screen.getPermissionsRequester().request(screen, () -> granted[0]++, CAMERA);
        assertEquals(1, granted[0]);
        assertNull(shadow.getLastRequestedPermission());

        shadowOf(app).denyPermissions(CAMERA);
        // Denied: the requester asks the system with request code 1010 for exactly the asked
        // permission, and the count stays at 1.
        screen.getPermissionsRequester().request(screen, () -> granted[0]++, CAMERA);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertEquals(1010, first.requestCode);
        assertArrayEquals(new String[]{CAMERA}, first.requestedPermissions);

        // Denied once: the rationale dialog, whose confirm asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // answerDenied replays the system's denial; with the rationale flag true, the screen shows
        // a dialog whose content names the permission.
        answerDenied(shadow);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertTrue(((TextView) rationale.findViewById(R.id.dialog_content)).getText().toString().contains(CAMERA));
        // Confirming dismisses the dialog and issues a fresh request, seen as a new
        // PermissionsRequest object.
        rationale.findViewById(R.id.dialog_sure).performClick();
        assertFalse(rationale.isShowing());
        assertNotSame(first, shadow.getLastRequestedPermission());

        // Denied for good: the settings dialog opens the app's settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        // With the rationale flag false, the same denial is taken as permanent and a second,
        // different dialog appears.
        answerDenied(shadow);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotSame(rationale, settings);
        settings.findViewById(R.id.dialog_sure).performClick();
        // Its confirm starts the app-details settings page for result, with a package: data URI
        // naming this app, and still reports no grant.
        ShadowActivity.IntentForResult toSettings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), toSettings.intent.getDataString());
        assertEquals(1, granted[0]);

        // Granted there: back in the screen the flow ends granted.
        shadowOf(app).grantPermissions(CAMERA);
        // The settings result comes back to the screen, which now finds the permission held and
        // runs the callback, raising the count from 1 to 2.
        shadow.receiveResult(toSettings.intent, Activity.RESULT_OK, null);
        assertEquals(2, granted[0]);
    }

    /** The system's permission screen answers the pending request: denied. */
    private static void answerDenied(ShadowActivity shadow) {
        // Robolectric queues the permission request as a started-for-result intent; replying to it
        // with the platform's permission-result extras delivers the denial to the screen as the
        // system dialog would.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void loadingToastAndDialogsAnswerTheirButtons() {
        SampleScreen screen = open(SampleScreen.class).get();

        // showLoading shows a dialog containing the pb_loading progress view, and dismissLoading
        // closes that same dialog.
        screen.showLoading();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertTrue(loader.findViewById(R.id.pb_loading).isShown());
        screen.dismissLoading();
        assertFalse(loader.isShowing());

        screen.showToast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // A null message falls back to the default text 暂无数据, with the cancel button gone and a
        // single confirm labelled 知道了 that dismisses.
        screen.showSingleButtonDialog(null);
        AppDialog info = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals("暂无数据", ((TextView) info.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.dialog_cancel).getVisibility());
        assertEquals("知道了", ((TextView) info.findViewById(R.id.dialog_sure)).getText().toString());
        info.findViewById(R.id.dialog_sure).performClick();
        assertFalse(info.isShowing());

        int[] agreed = {0};
        CommonProtocolDialog protocol = new CommonProtocolDialog.Builder(screen)
                .buildProtocolDesc("隐私政策").setPositiveButton((dialog, which) -> agreed[0]++).create();
        protocol.show();
        // While the agreement box is unchecked, confirm is refused: the listener does not run and
        // a toast asks the user to agree.
        protocol.findViewById(R.id.dialog_sure).performClick();
        assertEquals(0, agreed[0]);
        assertEquals("请同意以上协议内容", ShadowToast.getTextOfLatestToast());
        ((CheckBox) protocol.findViewById(R.id.protocol_check)).setChecked(true);
        // Once checked, confirm runs the listener exactly once and closes the dialog.
        protocol.findViewById(R.id.dialog_sure).performClick();
        assertEquals(1, agreed[0]);
        assertFalse(protocol.isShowing());

        screen.showDoubleButtonDialog("提示", "确定离开？");
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确定离开？", ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
        // Cancel only closes the leave dialog; the screen keeps running.
        leave.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(leave.isShowing());
        assertFalse(screen.isFinishing());
        screen.showDoubleButtonDialog("提示", "确定离开？");
        // Confirm on a fresh copy of the dialog finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertTrue(screen.isFinishing());
    }
}
