/*
 * Fills the screen from intent extras once, and works out the button's action on each tap from the
 * same "buy" extra, so the label and the action agree. It has no presenter; everything shown comes
 * from the extras.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;


/**
 * A course to buy (extras title, path = its picture, buy, shopId, price): buying puts its shop item
 * in the member's cart and opens the cart; a visitor logs in first.
 */
public class BuyActivity extends ToolBarActivity<BasePresenter> {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        TextUtil.getImagePath(getContext(), getIntent().getStringExtra("path"), findViewById(R.id.iv_img), 2);
        TextUtil.setText(findViewById(R.id.tv_title), getIntent().getStringExtra("title"));
        // The price extra is shown as sent, with ¥ in front and no number formatting.
        TextUtil.setText(findViewById(R.id.tv_price), "¥" + getIntent().getStringExtra("price"));
        TextView tv_buy = findViewById(R.id.tv_buy);
        tv_buy.setText(getIntent().getIntExtra("buy", 0) == 1 ? "已购买" : "立即购买");
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: a bought course only shows a toast. Otherwise a stored phone
                // number that is not a valid mobile opens the login screen, and only a valid one
                // reaches addToCart.
                if (getIntent().getIntExtra("buy", 0) == 1) {
                    ToolsUtils.toast(getContext(), "您已购买该课程");
                } else if (!TextUtil.isMobile(BaseApp.getModel().getTel())) {
                    startActivity(RegisterOneActivity.class);
                } else {
                    // shopId is 0 when the extra is missing.
                    ToolsUtils.addToCart(v, getIntent().getIntExtra("shopId", 0));
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_buy;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
