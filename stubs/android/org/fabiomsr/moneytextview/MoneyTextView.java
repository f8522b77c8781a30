// Stand-in for the MoneyTextView library's view: a platform TextView showing an amount with two
// decimals.
package org.fabiomsr.moneytextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view for a money amount.
 */
public class MoneyTextView extends TextView {

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(float amount) {
        setText(String.format("%.2f", amount));
    }
}
