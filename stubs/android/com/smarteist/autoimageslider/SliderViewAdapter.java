// Stand-in for the auto image slider library's SliderViewAdapter: the base of the app's slider
// adapters; SliderView shows its pages through an androidx PagerAdapter.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the slider's pages.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /**
     * Not a PagerAdapter here, unlike the library, so this class has no notifyDataSetChanged.
     */
    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getCount();

    /**
     * Holds one page's view.
     */
    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
