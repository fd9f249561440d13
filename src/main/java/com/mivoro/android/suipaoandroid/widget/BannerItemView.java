package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One page of the home banner: the image at the given URL, loaded with Glide, filling the page.
 */
public class BannerItemView implements Holder<String> {
    private final Context context;
    private ImageView imageView;

    public BannerItemView(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(this.context).load(data).into(imageView);
    }
}
