/*
 * Drives the keyboard detection of PaddedDialog by changing the default display's height and
 * dispatching global layout, then checks keyboardShown and the content's bottom padding. A
 * half-height frame counts as the keyboard shown and sets the keyboard padding, the full height
 * counts as hidden and restores the normal vertical padding. After the dialog is dismissed,
 * layouts no longer change the state.
 */
package ui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.improveshops.Delifast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import ui.keyboard.dialog.PaddedDialog;

/**
 * Under Robolectric a view's visible window frame is the default display's size, so changing the
 * display's height stands for the keyboard taking or giving back room.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityListenerTest {

    @Test
    public void paddedDialogFollowsTheVisibleFrame() {
        PaddedDialog dialog = new PaddedDialog(RuntimeEnvironment.getApplication());
        dialog.setContentView(new EditText(dialog.getContext()));
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        View content = dialog.findViewById(android.R.id.content);
        int fullHeight = ShadowDisplay.getDefaultDisplay().getHeight();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();

        layoutAtHeight(decor, fullHeight / 2);
        assertTrue(dialog.keyboardShown);
        assertEquals(px(R.dimen.ui_dialog_bottom_padding_with_keyboard), content.getPaddingBottom());

        // A second layout at the same height keeps the state shown instead of toggling it.
        layoutAtHeight(decor, fullHeight / 2);
        assertTrue(dialog.keyboardShown);

        layoutAtHeight(decor, fullHeight);
        assertFalse(dialog.keyboardShown);
        assertEquals(px(R.dimen.ui_dialog_vertical_padding), content.getPaddingBottom());

        dialog.dismiss();
        // After dismiss the listener no longer reacts, so the shrink leaves keyboardShown false.
        layoutAtHeight(decor, fullHeight / 2);
        assertFalse(dialog.keyboardShown);
        // Restores the default display's height for later tests.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(fullHeight);
    }

    private static void layoutAtHeight(View decor, int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        // Changing the height alone changes nothing; the dialog reads the frame only when a global
        // layout is dispatched.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static int px(int dimen) {
        // Converts a dimension resource to whole pixels, as padding is stored.
        return RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(dimen);
    }
}
