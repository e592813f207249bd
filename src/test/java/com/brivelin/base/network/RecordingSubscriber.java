/*
 * Subscriber for tests that stores either the success builder or the failure code and message. It
 * then lets the base class's failure handling run as it does for real callers. After starting a
 * request, a test calls await so that answers posted to the main looper arrive before it asserts.
 * The static helpers then read the texts of whatever dialog is showing.
 */
package com.brivelin.base.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.AbstractMessage;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** An ErrorBaseSubscriber, as the presenters make one (no context), that keeps what reaches it. */
public class RecordingSubscriber<H extends AbstractMessage.Builder> extends ErrorBaseSubscriber<H> {
    public H success;
    public String failCode;
    public String failMsg;

    public RecordingSubscriber(H builder) {
        // Built with a null context and 1, matching how the class comment says presenters create
        // it.
        super(null, 1, builder);
    }

    @Override
    protected void onSuccess(H message) {
        success = message;
    }

    @Override
    protected void onFailture(String code, String errMsg) {
        failCode = code;
        failMsg = errMsg;
        // Calling super keeps the base failure behaviour, so tests observe what real callers would
        // get, including anything it displays.
        super.onFailture(code, errMsg);
    }

    /** Runs the main thread until the answer is in. */
    public RecordingSubscriber<H> await() throws InterruptedException {
        // Runs up to 1000 rounds of idling plus a 5 ms sleep, about five seconds, and stops as
        // soon as either result is set. On timeout it returns without failing, and the caller's
        // assertions catch the missing answer.
        for (int i = 0; i < 1000 && success == null && failCode == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle runs anything posted together with the answer.
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** The texts of the dialog showing now, none if no dialog shows. */
    public static List<TextView> shownDialogTexts() {
        List<TextView> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed yields an empty list, the same as no dialog.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public static List<String> shownDialogStrings() {
        List<String> strings = new ArrayList<>();
        for (TextView text : shownDialogTexts()) {
            strings.add(text.getText().toString());
        }
        return strings;
    }

    /**
     * Walks the tree depth first in child order. TextView subclasses such as Button are collected,
     * and their children are not visited.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
