/*
 * Checks LatteLoader's loading dialog, the LoadingView inside it and LoadingDialog's countdown.
 * The loader's dialog is found with ShadowDialog.getLatestDialog, and its LoadingView is switched
 * between success, fail, hidden and loading states. ControlScreen.pass advances the main-looper
 * clock so the countdown can be read at set times.
 */
package com.brivelin.base.views.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelin.base.R;
import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    @Test
    public void loaderShowsItsTextAndStatesAndCountdownEnds() {
        ControlScreen screen = ControlScreen.open();
        LatteLoader loader = new LatteLoader(false);
        loader.showLoading(screen, "提交中");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("提交中", ((TextView) shown.findViewById(R.id.tv_text)).getText().toString());
        assertFalse(shadowOf(shown).isCancelableOnTouchOutside());
        // The LoadingView is reached as the grandparent of pb_loading.
        LoadingView view = (LoadingView) ((View) shown.findViewById(R.id.pb_loading).getParent()).getParent();
        view.showSuccess();
        ImageView image = shown.findViewById(R.id.iv_image);
        // getCreatedFromResId tells which mipmap the image now shows.
        assertEquals(R.mipmap.base_load_success, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, shown.findViewById(R.id.pb_loading).getVisibility());
        view.showFail();
        assertEquals(R.mipmap.base_load_fail, shadowOf(image.getDrawable()).getCreatedFromResId());
        view.dismissLoading();
        view.showLoading();
        assertEquals(View.VISIBLE, view.getVisibility());
        // Built directly with a themed context, the view still has a tv_text child to set.
        LoadingView themed = new LoadingView(new ContextThemeWrapper(screen, R.style.base_TitleTheme));
        themed.setText("提交中");
        assertEquals("提交中", ((TextView) themed.findViewById(R.id.tv_text)).getText().toString());
        loader.stopLoading();
        assertFalse(shown.isShowing());

        LoadingDialog countdown = new LoadingDialog(screen);
        countdown.show();
        // After 3 seconds the number reads "26". After 27 seconds more, 30 in all, the dialog has
        // closed.
        ControlScreen.pass(3000);
        Dialog counting = ShadowDialog.getLatestDialog();
        assertTrue(counting.isShowing());
        assertEquals("26", ((TextView) counting.findViewById(R.id.dialog_tv_num)).getText().toString());
        ControlScreen.pass(27000);
        assertFalse(counting.isShowing());

        // Shown again while it shows, it counts once a second from the start.
        countdown.show();
        // Showing it again one second in restarts the count. Three seconds after that it reads
        // "26" again, not "25", so only one once-a-second timer runs.
        ControlScreen.pass(1000);
        countdown.show();
        ControlScreen.pass(3000);
        assertEquals("26", ((TextView) counting.findViewById(R.id.dialog_tv_num)).getText().toString());
        // After a cancel, a new one still shows.
        countdown.cancel();
        ControlScreen.pass(0);
        new LoadingDialog(screen).show();
        ControlScreen.pass(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
