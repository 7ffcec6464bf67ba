/*
 * Profile tab. On every resume it asks SelfPresenter for the user's data, counts saved files
 * through saveUtils, and fills the name and level from the app-wide model held by BaseApp. When a
 * SelfBean arrives through model, the name, level label, and report and collection counts are
 * overwritten with its values. A single message handler maps each tapped row to the activity it
 * opens. The view fields are set by the view binder, so they are valid only between bind and
 * unbind.
 */
package com.ixvafen.zhishou.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.BaoGaoActivity;
import com.ixvafen.zhishou.activity.DownLoadActvity;
import com.ixvafen.zhishou.activity.DuiHuanActivity;
import com.ixvafen.zhishou.activity.HeZuoActivity;
import com.ixvafen.zhishou.activity.KeFuActivity;
import com.ixvafen.zhishou.activity.KeJianActivity;
import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.activity.RegisterOneActivity;
import com.ixvafen.zhishou.activity.SelfActivity;
import com.ixvafen.zhishou.activity.SettingActivity;
import com.ixvafen.zhishou.activity.TimeNoticeActivity;
import com.ixvafen.zhishou.activity.VideoCollectActivity;
import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarFragment;
import com.ixvafen.zhishou.beans.SelfBean;
import com.ixvafen.zhishou.presenter.SelfPresenter;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.saveUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.io.File;
import java.util.List;

public class SelfFragment extends ToolBarFragment<SelfPresenter> implements EntityView<SelfBean> {

    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_baogao)
    TextView tv_baogao;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.tv_download)
    TextView tv_download;
    /**
     * files and filepdf are reloaded in each onResume. Their combined size becomes the download
     * count.
     */
    public PopupWindow window;
    public List<File> files;
    public List<File> filepdf;

    /**
     * Dialog button handler. Negative does nothing. Positive clears the stored user model and
     * opens RegisterOneActivity. Any other button value falls through without action.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    BaseApp.getModel().clear();
                    startActivity(RegisterOneActivity.class);
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_myself;
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This depends on super having created appBar. Hiding the app bar also hides the title
        // supplied by provideTitle.
        appBar.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The call is made on every resume, not only once, so the data is reloaded each time the
        // user returns to this tab. model is the EntityView callback for SelfBean results.
        presenter.self(rootView);
        files = saveUtils.getFile(getContext());
        filepdf = saveUtils.getFilePdf(getContext());
        // If either list is null, the count shows 0 even when the other list holds files.
        // Otherwise the two sizes are added, for example 3 files and 2 pdf files show 5.
        if (files == null || filepdf == null) {
            TextUtil.setText(tv_download, "0");
        } else {
            TextUtil.setText(tv_download, (files.size() + filepdf.size()) + "");
        }
        // An empty username in the model is replaced by a fixed placeholder text.
        TextUtil.setText(tv_name, StringUtil.isEmpty(BaseApp.getModel().getUsername())?"未设置":BaseApp.getModel().getUsername());
        // The level is read from the model as a string, and each of "1" to "6" picks a label and a
        // header background. Any other value, null included, leaves both as they were, either from
        // an earlier resume or from the layout.
        if ("1".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学渣");
            ll_head.setBackgroundResource(R.mipmap.four_11);
        } else if ("2".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学弱");
            ll_head.setBackgroundResource(R.mipmap.four_22);
        } else if ("3".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学民");
            ll_head.setBackgroundResource(R.mipmap.four_33);
        } else if ("4".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学痞");
            ll_head.setBackgroundResource(R.mipmap.four_44);
        } else if ("5".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学圣");
            ll_head.setBackgroundResource(R.mipmap.four_55);
        } else if ("6".equals(BaseApp.getModel().getLevel())) {
            TextUtil.setText(tv_type, "学霸");
            ll_head.setBackgroundResource(R.mipmap.four_66);
        }

    }

    /**
     * Each id listed here is also wired in the view binder. A new row needs its id added to this
     * annotation and a case added below.
     */
    @OnClick({R.id.ll_setting, R.id.iv_head, R.id.ll_collect, R.id.ll_download, R.id.ll_about, R.id.ll_chongzhi, R.id.ll_duihuan, R.id.ll_kejian, R.id.ll_baogao, R.id.tv_tixing, R.id.ll_hezuo, R.id.ll_opinion})
    protected void message(View v) {
        // An id without a case is silently ignored.
        switch (v.getId()) {
            case R.id.iv_head:
                startActivity(SelfActivity.class);
                break;
            case R.id.ll_collect:
                startActivity(VideoCollectActivity.class);
                break;
            case R.id.ll_chongzhi:
                startActivity(RechargeActivity.class);
                break;
            case R.id.ll_about:
                // About is the only row that passes extras: a title and type 2 for the web screen.
                // Every other row opens its activity with no extras.
                startActivity(new Intent(getContext(), WebUrlActivity.class).
                        putExtra("title","关于我们").putExtra("type",2));
                break;
            case R.id.ll_download:
                startActivity(DownLoadActvity.class);
                break;
            case R.id.ll_kejian:
                startActivity(KeJianActivity.class);
                break;
            case R.id.ll_baogao:
                startActivity(BaoGaoActivity.class);
                break;
            case R.id.tv_tixing:
                startActivity(TimeNoticeActivity.class);
                break;
            case R.id.ll_duihuan:
                startActivity(DuiHuanActivity.class);
                break;
            case R.id.ll_opinion:
                startActivity(KeFuActivity.class);
                break;
            case R.id.ll_hezuo:
                startActivity(HeZuoActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void model(SelfBean result) {
        TextUtil.setText(tv_name, result.userName);
        if (result.level == 1) {
            TextUtil.setText(tv_type, "学渣");
        } else if (result.level == 2) {
            TextUtil.setText(tv_type, "学弱");
        } else if (result.level == 3) {
            TextUtil.setText(tv_type, "学民");
        } else if (result.level == 4) {
            TextUtil.setText(tv_type, "学痞");
        } else if (result.level == 5) {
            TextUtil.setText(tv_type, "学圣");
        } else if (result.level == 6) {
            TextUtil.setText(tv_type, "学霸");
        }
        // The "" prefix turns the numeric counts into text. tv_download is not touched here and is
        // set only in onResume.
        TextUtil.setText(tv_baogao, "" + result.annals);
        TextUtil.setText(tv_collect, "" + result.collectvideo);
    }
}
