// Stand-in for the SpinKit library's SpinKitView (an animated loading indicator): a platform
// indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading indicator.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Attributes reach only ProgressBar here; the library's view also reads its spinner style
        // and colour from them.
        super(context, attrs);
    }
}
