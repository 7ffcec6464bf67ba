/*
 * Shows a quiz report screen. On start it reads the "marks" extra and hands it to ScorePresenter;
 * the resulting ScoreBean arrives in model, which fills the bound text views. A tap on the share
 * view sends the same marks value, encrypted inside a JSON object, to HttpUtils.dtshare and opens
 * a share popup from the reply. The marks field is the state both paths share, so
 * initAllMembersView must run before any share tap.
 */
package com.ixvafen.zhishou.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.ScoreBean;
import com.ixvafen.zhishou.beans.ShareBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.ScorePresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.ActivityUtil;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ScoreActivity extends ToolBarActivity<ScorePresenter> implements EntityView<ScoreBean> {
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_all_score)
    TextView tv_all_score;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_gailv)
    TextView tv_gailv;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_fen)
    TextView tv_fen;
    /**
     * Set once from the intent; it is both the presenter's lookup key and the "markId" sent when
     * sharing.
     */
    public String marks;

    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // If the caller put no "marks" extra this is null, and that null reaches both the
        // presenter and the share request unchanged.
        marks = getIntent().getStringExtra("marks");
        presenter.marks(rootView,marks);
    }

    @Override
    public void model(ScoreBean model) {
        TextUtil.setText(tv_score,model.mark);
        TextUtil.setText(tv_fen,"分");
        TextUtil.setText(tv_all_score,"总分"+model.allmark);
        // Values are joined as text; for example rights 8 and zong 10 show "8/10", and errorlv 20
        // on the next line shows "20%".
        TextUtil.setText(tv_num,model.rights+"/"+model.zong);
        TextUtil.setText(tv_gailv,model.errorlv+"%");
        TextUtil.setText(tv_time,model.timed);
    }

    @Override
    protected String provideTitle() {
        return "答题报告";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.tv_share})
    protected void message(final View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                Map<String, Object> map = new HashMap<>();
                map.put("markId", marks);
                String js = StringUtil.toJson(map);
                String jscode = null;
                try {
                    // If encryption throws, the exception is only printed and jscode stays null
                    // when it is passed on below.
                    jscode = AESCrypt.getInstance().encrypt(js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String args = StringUtil.replaceBlank(jscode);
                Log.e("TAG", args);
                HashMap<String, Object> params = new HashMap<>();
                // The server receives a single "args" parameter carrying the blank-stripped cipher
                // text of {"markId": marks}.
                params.put("args", args);
                HttpUtils.dtshare(new SubscriberRes<ShareBean>(rootView) {
                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // The popup is anchored to the inherited tv_head view and filled from the
                        // four fields of the share reply.
                        ToolsUtils.showPopwindowShare(getContext(), tv_head, shareBean.title, shareBean.img, shareBean.content, shareBean.url);
                    }

                    @Override
                    public void completeDialog() {
                    }
                }, params);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_score;
    }
}
