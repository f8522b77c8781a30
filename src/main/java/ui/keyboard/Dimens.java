/*
 * Int constants that alias two dimension resource ids, for code that picks a dialog's bottom
 * padding by keyboard state.
 */
package ui.keyboard;

import com.improveshops.Delifast.R;

/**
 * The dimension resources for a dialog's bottom padding with the keyboard shown and hidden.
 */
public class Dimens {
    public static final int ui_dialog_bottom_padding_with_keyboard = R.dimen.ui_dialog_bottom_padding_with_keyboard;
    public static final int ui_dialog_vertical_padding = R.dimen.ui_dialog_vertical_padding;
}
