/*
 * A dialog whose bottom padding can follow the keyboard. onStart registers a layout listener on
 * the decor view and onStop removes it; the listener reports changes through onKeyboardToggled,
 * which flips keyboardShown.
 */
package ui.keyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ui.keyboard.KeyboardListener;
import ui.keyboard.KeyboardVisibilityListener;

/**
 * A dialog that follows the soft keyboard: while it is shown, a KeyboardVisibilityListener on its
 * window tells it when the keyboard appears or goes, and it changes its bottom padding to match.
 */
public class PaddedDialog extends Dialog implements KeyboardListener {
    /**
     * False at creation and inverted on each toggle, so it stays right only if every change is
     * reported exactly once.
     */
    public boolean keyboardShown = false;
    public KeyboardVisibilityListener keyboardVisibilityListener;

    public PaddedDialog(Context context) {
        super(context);
    }

    /**
     * Sets the bottom padding of the dialog's content to the pixel size of the dimension resource;
     * the other paddings stay.
     */
    public void applyBottomPadding(int dimenRes) {
        View content = findViewById(android.R.id.content);
        int bottomPadding = getContext().getResources().getDimensionPixelSize(dimenRes);
        // Left, top and right are read back first so that only the bottom changes; a 24 px
        // resource sets the bottom to 24 and leaves a 16 px top as it was.
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottomPadding);
    }

    public void onKeyboardToggled() {
        keyboardShown = !keyboardShown;
    }

    @Override
    protected void onStart() {
        super.onStart();
        View decorView = getWindow().getDecorView();
        keyboardVisibilityListener = new KeyboardVisibilityListener(decorView, this);
        // A new listener is made on each start and the reference is kept, so onStop removes
        // exactly this one and repeated showing does not stack listeners.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityListener);
        keyboardVisibilityListener = null;
    }
}
