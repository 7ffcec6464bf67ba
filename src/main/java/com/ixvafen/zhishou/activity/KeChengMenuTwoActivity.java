package com.ixvafen.zhishou.activity;

import android.view.View;

import com.ixvafen.zhishou.presenter.KeChengMenuPresenter;

/**
 * The course list the open video screen holds (VideoDegitalsActivity.mActivity), the one playing
 * marked; a tap returns result 250 with the video's "videoId".
 */
public class KeChengMenuTwoActivity extends KeChengMenuActivity {
    @Override
    public KeChengMenuPresenter createPresenter() {
        return new KeChengMenuPresenter(0, 0, 0) {
            @Override
            public void getList(View view, int page, int count) {
                // Only page 1 gives data, so the list is the video screen's list and never grows.
                // VideoDegitalsActivity.mActivity must be an open VideoDegitalsActivity.
                if (page == 1) {
                    mView.model(((VideoDegitalsActivity) VideoDegitalsActivity.mActivity).videoItemAdapter.mData);
                }
            }
        };
    }

    @Override
    protected String provideTitle() {
        return "课程目录";
    }
}
