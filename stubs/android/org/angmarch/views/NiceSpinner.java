// Stand-in for the NiceSpinner library's spinner: a platform Spinner.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A drop-down list of choices.
 */
public class NiceSpinner extends Spinner {

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
