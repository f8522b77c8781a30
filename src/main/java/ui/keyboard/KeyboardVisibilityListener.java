/*
 * Infers soft-keyboard visibility from changes in the window's visible height on each global
 * layout pass. It then notifies the dialog listener and sets that dialog's bottom padding. The
 * first pass only records a baseline height, and later passes compare against the previous one.
 */
package ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import ui.keyboard.dialog.PaddedDialog;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused for every measurement, so no Rect is allocated per layout pass.
     */
    public final Rect visibleFrame = new Rect();
    public final View decorView;
    public final KeyboardListener listener;
    public int lastVisibleHeight;

    public KeyboardVisibilityListener(View decorView, KeyboardListener listener) {
        this.decorView = decorView;
        this.listener = listener;
    }

    @Override public void onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        int currentlyVisibleHeight = visibleFrame.height();
        int lastHeight = lastVisibleHeight;
        // Zero means no baseline yet, so the first pass fires nothing. Example: going from 1920 to
        // 1100 counts as shown, going from 1100 back to 1920 as hidden, and equal heights fire
        // nothing.
        if (lastHeight != 0) {
            if (lastHeight > currentlyVisibleHeight) {
                // Visible area shrank: keyboard shown
                PaddedDialog listener = (PaddedDialog) this.listener;
                listener.onKeyboardToggled();
                listener.applyBottomPadding(Dimens.ui_dialog_bottom_padding_with_keyboard);
            } else if (lastHeight < currentlyVisibleHeight) {
                // Visible area grew: keyboard hidden
                PaddedDialog listener = (PaddedDialog) this.listener;
                listener.onKeyboardToggled();
                listener.applyBottomPadding(Dimens.ui_dialog_vertical_padding);
            }
        }
        lastVisibleHeight = currentlyVisibleHeight;
    }

    @Override public String toString() {

        return
                "KeyboardEventListener{" +
                        "windowVisibleDisplayFrame=" + visibleFrame +
                        ", lastVisibleDecorViewHeight=" + lastVisibleHeight +
                        ", decorView=" + decorView +
                        ", listener=" + listener +
                        '}';
    }
}
