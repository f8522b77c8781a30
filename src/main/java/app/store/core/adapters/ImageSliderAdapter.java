/*
 * Feeds the slider one page per URL in images. onCreateViewHolder builds a bare full-size
 * ImageView with no layout file, onBindViewHolder loads the URL at that position into it, and
 * getCount sizes the slider from the list. The list is held by reference and read on every call.
 */
package app.store.core.adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.picasso.PicassoHolder;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * Photo slider of the product screen: one page per image URL, loaded through Picasso.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageViewHolder> {
    public final List<String> images;
    public final Activity activity;

    public ImageSliderAdapter(List<String> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The Picasso instance comes from PicassoHolder for the given activity. Picasso cancels
        // any earlier request for the same ImageView, so a reused page ends up with this
        // position's image.
        PicassoHolder.getPicasso(activity).load(images.get(position)).into(holder.imageView);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * A page: its ImageView.
     */
    public static class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
