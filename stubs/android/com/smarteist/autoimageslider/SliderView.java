// Stand-in for the auto image slider library's SliderView: an androidx ViewPager showing the
// pages of a SliderViewAdapter (no auto-scrolling, no indicator).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of slides.
 */
public class SliderView extends ViewPager {
    private SliderViewAdapter<?> sliderAdapter;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        sliderAdapter = adapter;
        setAdapter(new SliderPagerAdapter<>(adapter));
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return sliderAdapter;
    }

    /**
     * Each page is a new holder from the slider adapter, bound to its position.
     */
    private static class SliderPagerAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {
        private final SliderViewAdapter<VH> adapter;

        SliderPagerAdapter(SliderViewAdapter<VH> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page shown gets a new holder and none is reused, whereas the library's adapter
            // reuses the holders of destroyed pages.
            VH holder = adapter.onCreateViewHolder(container);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
