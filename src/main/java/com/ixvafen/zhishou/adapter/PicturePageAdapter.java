/*
 * Gives a ViewPager one ImageView per path, creating each page on demand and dropping it when the
 * pager lets it go. Every image forwards a tap to one optional listener, which is told only that a
 * tap happened, not which page.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvafen.zhishou.utils.TextUtil;

import java.util.ArrayList;

/**
 * The full-screen picture viewer's pages, one image each; a tap on an image is reported.
 */
public class PicturePageAdapter extends PagerAdapter {
    /**
     * The page count is this list's size, so the pager shows exactly these paths in this order.
     */
    private final ArrayList<String> paths;
    private final Context context;
    /**
     * May stay unset; taps are then ignored.
     */
    private OnPictureClickListener onPictureClickListener;

    public interface OnPictureClickListener {
        void OnClick();
    }

    public PicturePageAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the correct
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The image is loaded into the new view through TextUtil with mode 2, as the other image
        // rows do.
        TextUtil.getImagePath(context, paths.get(position), imageView, 2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the page was built still receives
                // the tap.
                if (onPictureClickListener != null) {
                    onPictureClickListener.OnClick();
                }
            }
        });
        // The view must be in the container before it is returned, or the pager would have a key
        // with nothing on screen.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so removing it undoes exactly
        // that addView.
        container.removeView((View) object);
    }
}
