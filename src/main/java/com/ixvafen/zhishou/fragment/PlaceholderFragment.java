/*
 * Shows one question page of a quiz: newInstance packs a title, position, total and an EveryBean
 * into arguments, and initAllMembersView reads them back to fill the option list, question text,
 * images, stored answer and statistics. message gathers the options marked isSelect, joins them
 * with commas, compares them with data.anoption and broadcasts the result, and the page whose
 * index equals all also broadcasts a further action. Result-pane visibility is set by
 * initAllMembersView, setTextStyle and onResume, and the last to run wins. A local receiver
 * reapplies colors and text size through setTextStyle, and tapping an image opens a full-screen
 * picture pager dialog.
 */
package com.ixvafen.zhishou.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.LianXiActivitys;
import com.ixvafen.zhishou.adapter.PicturePageAdapter;
import com.ixvafen.zhishou.adapter.XuanXiangAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BaseFragment;
import com.ixvafen.zhishou.beans.EveryBean;
import com.ixvafen.zhishou.presenter.PlaceholderPresenter;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.StateView;
import com.ixvafen.zhishou.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * The presenter comes from createPresenter, and the StateView callbacks success and verification
 * have empty bodies, so presenter results change nothing on screen.
 */
public class PlaceholderFragment extends BaseFragment<PlaceholderPresenter> implements StateView {


    @Bind(R.id.snack_fragment)
    LinearLayout snack_fragment;
    @Bind(R.id.ll_ti)
    LinearLayout ll_ti;
    @Bind(R.id.ll_zhang)
    LinearLayout ll_zhang;
    @Bind(R.id.view_line1)
    View view_line1;
    @Bind(R.id.view_line2)
    View view_line2;
    @Bind(R.id.tv_timu)
    TextView tv_timu;
    @Bind(R.id.iv_timu)
    ImageView iv_timu;
    @Bind(R.id.iv_answer)
    ImageView iv_answer;
    @Bind(R.id.tv_jiexi)
    TextView tv_jiexi;
    @Bind(R.id.tv_true)
    TextView tv_true;
    @Bind(R.id.tv_false)
    TextView tv_false;
    @Bind(R.id.tv_all_num)
    TextView tv_all_num;
    @Bind(R.id.tv_all_right)
    TextView tv_all_right;
    @Bind(R.id.tv_all_collect)
    TextView tv_all_collect;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.tv_zqda)
    TextView tv_zqda;
    @Bind(R.id.tv_ndda)
    TextView tv_ndda;
    @Bind(R.id.tv_t_jiexi)
    TextView tv_t_jiexi;
    @Bind(R.id.tv_t_all_num)
    TextView tv_t_all_num;
    @Bind(R.id.tv_t_all_right)
    TextView tv_t_all_right;
    @Bind(R.id.tv_t_all_collect)
    TextView tv_t_all_collect;
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_index)
    TextView tv_index;
    @Bind(R.id.tv_all)
    TextView tv_all;
    /**
     * Created in initAllMembersView; setTextStyle and message both dereference it, so neither can
     * run before that method has built it.
     */
    public XuanXiangAdapter xuanXiangAdapter;
    /**
     * Copied from data.type in initAllMembersView; message reads it only to demand at least two
     * picks when it equals 1.
     */
    public int type = 0;


    /**
     * index and all are stored as strings, so 3 becomes "3", and message compares them as strings:
     * index "10" against all "10" marks the last page. dataposition is stored under the key
     * "type".
     */
    public static PlaceholderFragment newInstance(String title,int index, int all, EveryBean everyBean, int dataposition) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("index", index + "");
        bundle.putString("all", all + "");
        bundle.putSerializable("everyBean", everyBean);
        bundle.putInt("type", dataposition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * The returned layout must contain every id the ViewBinder looks up, since each of those
     * lookups is required.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_viewpager_play;
    }

    String title;
    /**
     * Kept from the arguments so message can test whether this is the last page.
     */
    String index;
    String all;

    /**
     * Visibility here follows the static LianXiActivitys.isover on every resume. It overrides what
     * setTextStyle chose from isOver, so the result pane shows only once isover is nonzero.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isover is a static field of LianXiActivitys, so one value governs every page on its next
        // resume; with 0 the submit button shows for every question type, replacing the GONE that
        // initAllMembersView set for types 0 and unknown.
        if (LianXiActivitys.isover == 0) {
            ll_jiexi.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            tv_submit.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        } else {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both are set in createLocalBroadcastManager; onDestroy unregisters only when mReceiver is
     * non-null.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mReceiver;

    @Override
    protected void initAllMembersView(View view) {
        // Registered before anything else and removed only in onDestroy, so CHANGESTYLE broadcasts
        // reach this page for as long as the fragment lives.
        createLocalBroadcastManager();
        index = getArguments().getString("index");
        all = getArguments().getString("all");
        TextUtil.setText(tv_title, getArguments().getString("title"));
        TextUtil.setTexts(tv_index, index);
        TextUtil.setTexts(tv_all, "/"+all);
        // Every later line reads fields of data, so the arguments must come from newInstance with
        // a non-null EveryBean.
        data = (EveryBean) getArguments().getSerializable("everyBean");

        // Each page sends DISMISSTYDIALOG on local broadcast as soon as it builds its views;
        // receivers elsewhere act on it.
        Intent intent = new Intent("android.intent.action.DISMISSTYDIALOG");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is built with 1 and the question type; setTextStyle then runs before
        // addDatas, so its notifyDataSetChanged fires before this page's options are handed to the
        // adapter.
        xuanXiangAdapter = new XuanXiangAdapter(getContext(), 1, data.type);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(xuanXiangAdapter);
        recycle_view.canScrollVertically(0);
        recycle_view.setHasFixedSize(true);
        // With nested scrolling off and a fixed size, the option list does not take part in its
        // parent's nested scrolling.
        recycle_view.setNestedScrollingEnabled(false);
        setTextStyle();
        xuanXiangAdapter.addDatas(data.option, 1);
        type = data.type;
        if (StringUtil.isEmpty(data.title)) {
            tv_timu.setVisibility(View.GONE);
        } else {
            tv_timu.setVisibility(View.VISIBLE);
            String str = "";
            // The type picks the colored label and the submit button: type 0 or an unknown value
            // hides submit, types 1 and 2 show it; for example data.type 2 gets the third label
            // and a visible submit button.
            if (data.type == 0) {
                str = "<font color='#3FBA52'>(单选题" + data.assortment + ")</font>" + data.title;
                tv_submit.setVisibility(View.GONE);
            } else if (data.type == 1) {
                str = "<font color='#3FBA52'>(多选题" + data.assortment + ")</font>" + data.title;
                tv_submit.setVisibility(View.VISIBLE);
            } else if (data.type == 2) {
                str = "<font color='#3FBA52'>(不定项" + data.assortment + ")</font>" + data.title;
                tv_submit.setVisibility(View.VISIBLE);
            } else {
                str = "<font color='#3FBA52'>(单选题)" + data.assortment + ")</font>" + data.title;
                tv_submit.setVisibility(View.GONE);
            }
            // Html.fromHtml renders the font tag so the label draws green before the title; the
            // title is parsed as HTML as well, so markup inside it is interpreted.
            tv_timu.setText(Html.fromHtml(str));
        }
        // With no stored answer a fixed placeholder is shown instead of data.myanswer.
        TextUtil.setText(tv_false, StringUtil.isEmpty(data.myanswer) ? "未选择" : data.myanswer);
        // setTextStyle ran above while isResult was still false, so this recolors tv_false for the
        // stored answer. The match is exact string equality and needs a non-null anoption: "A,C"
        // matches "A,C", but "C,A" does not.
        isResult = data.anoption.equals(data.myanswer);
        if (isResult) {
            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
        }


        if (StringUtil.isEmpty(data.img)) {
            iv_timu.setVisibility(View.GONE);
        } else {
            iv_timu.setVisibility(View.VISIBLE);
            // The path is appended each time the views are built, and the click handler finds it
            // with indexOf, which returns the first matching entry.
            questionPicPaths.add(TextUtil.getImagePaths(data.img));
            TextUtil.getImagePath(getContext(), data.img, iv_timu, 2);
        }
        // The listener is set even when the image is GONE; a GONE view receives no clicks.
        iv_timu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog(questionPicPaths.indexOf(TextUtil.getImagePaths(data.img)), 1);
            }
        });
        // Trimmed answer text is shown only when data.answer is non-empty; otherwise tv_jiexi is
        // hidden.
        if (StringUtil.isEmpty(data.answer)) {
            tv_jiexi.setVisibility(View.GONE);
        } else {
            tv_jiexi.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_jiexi, data.answer.trim());
        }
        if (StringUtil.isEmpty(data.animg)) {
            iv_answer.setVisibility(View.GONE);
        } else {
            iv_answer.setVisibility(View.VISIBLE);
            answerPicPaths.add(TextUtil.getImagePaths(data.animg));
            TextUtil.getImagePath(getContext(), data.animg, iv_answer, 2);
        }
        iv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog(answerPicPaths.indexOf(TextUtil.getImagePaths(data.animg)), 2);
            }
        });
        // The statistics row shows the correct option, the times count, the right value with "%"
        // appended after doubleToString formats it, and the collect count.
        TextUtil.setText(tv_true, data.anoption);
        TextUtil.setTexts(tv_all_num, data.times);
        TextUtil.setTexts(tv_all_right, StringUtil.doubleToString(data.right) + "%");
        TextUtil.setTexts(tv_all_collect, data.collect);

    }

    public Dialog mDialog;
    public ViewPagerFixed pager;

    /**
     * Builds a new Dialog on each call, replacing mDialog, sized to the whole display, and opens a
     * pager at pagerItemPosition over questionPicPaths when type is 1 or answerPicPaths for any
     * other value.
     */
    public void showPictureDialog(int pagerItemPosition, int type) {
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        final Window window = mDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // The factor 1.0 keeps the full display size, so a 1080 by 1920 display gives a 1080 by
        // 1920 window.
        lp.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕高度
        lp.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(lp);
        View dv = View.inflate(getContext(), R.layout.picture_dialog, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The content view is as wide as the screen in pixels and matches its parent's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(dv, layoutParams);
        pager = dv.findViewById(R.id.gallery01);
        // Every callback is empty, so page changes have no effect beyond the pager itself.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        PicturePageAdapter adapter;
        if (type == 1) {
            adapter = new PicturePageAdapter(questionPicPaths, getContext());
        } else {
            adapter = new PicturePageAdapter(answerPicPaths, getContext());
        }
        pager.setAdapter(adapter);
        pager.setPageMargin(0);
        pager.setCurrentItem(pagerItemPosition);
        // Full-screen is set before show and cleared in the picture click handler just before
        // dismiss.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
        // The click listener is set after show; tapping any picture closes the dialog.
        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {
            @Override
            public void OnClick() {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏
                mDialog.dismiss();
            }
        });
    }

    public EveryBean data;

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    public ArrayList<String> answerPicPaths = new ArrayList<>();
    public ArrayList<String> questionPicPaths = new ArrayList<>();

    /**
     * True when the shown answer equals data.anoption; setTextStyle reads it to pick the tv_false
     * color.
     */
    public boolean isResult;
    @OnClick(R.id.tv_submit)
    protected void message(View v) {
        if (v.getId() == R.id.tv_submit) {
            StringBuilder stringBuilder = new StringBuilder();
            daan = new ArrayList<>();
            // Each selected option is appended with a leading comma, in adapter order, so picking
            // C then A still gives ",A,C"; daan gets 1 or 0 per option in the same order.
            for (int i = 0; i < xuanXiangAdapter.mData.size(); i++) {
                if (xuanXiangAdapter.mData.get(i).isSelect) {
                    stringBuilder.append("," + xuanXiangAdapter.mData.get(i).option);
                    daan.add(1);
                } else {
                    daan.add(0);
                }
            }
            // num ends equal to the number of options appended to the builder.
            int num = 0;
            for (int i = 0; i < daan.size(); i++) {
                if (daan.get(i) == 1) {
                    num++;
                }
            }
            // A nonzero num means the builder starts with a comma, so substring(1) drops it and
            // turns ",A,C" into "A,C".
            if (num != 0) {
                if (type == 1) {
                    // For type 1 a single pick only shows a toast: data.myanswer, isResult and the
                    // color stay as they were, and nothing is broadcast.
                    if (num < 2) {
                        ToolsUtils.toast(getContext(), "本题为多选题，至少选择两个选项");
                    } else {
                        if (stringBuilder.toString().substring(1).equals(data.anoption)) {
                            isResult = true;
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, stringBuilder.toString().substring(1));
                        } else {
                            isResult = false;
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, stringBuilder.toString().substring(1));
                        }
                        // The joined answer is written into the shared EveryBean, so the
                        // comparison in initAllMembersView sees it the next time the views are
                        // built.
                        data.myanswer = stringBuilder.toString().substring(1);
                        int status = 0;
                        // status repeats the isResult test as 1 for a match and 0 otherwise, and
                        // the DATIKA broadcast carries it with topicId and the answer.
                        if (data.anoption.equals(data.myanswer)) {
                            status = 1;
                        }
                        Intent intent = new Intent("android.intent.action.DATIKA");
                        intent.putExtra("topicId", data.topicId);
                        intent.putExtra("myanswer", data.myanswer);
                        intent.putExtra("status", status);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                } else {
                    if (stringBuilder.toString().substring(1).equals(data.anoption)) {
                        isResult = true;
                        tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                        TextUtil.setText(tv_false, stringBuilder.toString().substring(1));
                    } else {
                        isResult = false;
                        tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                        TextUtil.setText(tv_false, stringBuilder.toString().substring(1));
                    }
                    data.myanswer = stringBuilder.toString().substring(1);
                    int status = 0;
                    if (data.anoption.equals(data.myanswer)) {
                        status = 1;
                    }
                    Intent intent = new Intent("android.intent.action.DATIKA");
                    intent.putExtra("topicId", data.topicId);
                    intent.putExtra("myanswer", data.myanswer);
                    intent.putExtra("status", status);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            } else {
                ToolsUtils.toast(getContext(), "您还未选择答案");
            }
            // Runs whether or not an answer was accepted, including after either toast, so tapping
            // submit on the page whose index string equals all always sends ZHJIAOJUAN.
            if (!StringUtil.isEmpty(index)) {
                if (index.equals(all)) {
                    Intent intent = new Intent("android.intent.action.ZHJIAOJUAN");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
        }
    }


    public StringBuilder wodedaan;
    /**
     * Rebuilt from scratch on each submit, holding one 0 or 1 per option.
     */
    public ArrayList<Integer> daan;
    /**
     * Read only by setTextStyle to show or hide the result pane and its lines.
     */
    public boolean isOver = false;
    public boolean isCollect = false;

    /**
     * Called from initAllMembersView and from the CHANGESTYLE receiver; it refreshes the option
     * list, sets visibility from isOver, colors from the mode string and sizes from the stored
     * text size.
     */
    public void setTextStyle() {
        xuanXiangAdapter.notifyDataSetChanged();
        if (isOver) {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_ndda.setVisibility(View.VISIBLE);
            tv_false.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        } else {
            ll_jiexi.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            tv_ndda.setVisibility(View.GONE);
            tv_false.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        }

        // Only the exact string "day" picks the light colors, and any other mode gets the night
        // colors; equals is called on the stored mode, so it must be non-null.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            snack_fragment.setBackgroundResource(R.color.theme_backgrond);
            tv_title.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_all.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_timu.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // The color of tv_false follows isResult, set from the stored answer and by message.
            if (isResult) {
                tv_false.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                tv_false.setTextColor(getResources().getColor(R.color.theme_red));
            }

            tv_all_num.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));
            tv_zqda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_ndda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_jiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_num.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_right.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_collect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else {
            snack_fragment.setBackgroundResource(R.color.theme_night_bg);

            tv_title.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_all.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_timu.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            if (isResult) {
                tv_false.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                tv_false.setTextColor(getResources().getColor(R.color.theme_red));
            }

            tv_all_num.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));
            tv_zqda.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_ndda.setTextColor(getResources().getColor(R.color.theme_night_text));
            // In night mode tv_t_jiexi takes the theme color, not the night text color used by the
            // other labels.
            tv_t_jiexi.setTextColor(getResources().getColor(R.color.theme_color));
            tv_t_all_num.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_all_right.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_all_collect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }

        // setTextSize with a bare number uses sp units; tv_t_jiexi gets two less than the others,
        // so a stored size of 16 gives 14.
        tv_timu.setTextSize(BaseApp.getModel().getTextSize());
        tv_jiexi.setTextSize(BaseApp.getModel().getTextSize());
        tv_true.setTextSize(BaseApp.getModel().getTextSize());
        tv_false.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_collect.setTextSize(BaseApp.getModel().getTextSize());
        tv_zqda.setTextSize(BaseApp.getModel().getTextSize());
        tv_ndda.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_jiexi.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tv_t_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_collect.setTextSize(BaseApp.getModel().getTextSize());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 动态注销广播
        if (mReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mReceiver);
        }

    }

    /**
     * 动态注册广播
     */
    public void createLocalBroadcastManager() {
        // The local manager delivers only broadcasts sent through LocalBroadcastManager inside
        // this app process.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CHANGESTYLE");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only CHANGESTYLE is in the filter, so this is the one case expected; any other
                // action falls through with no effect.
                switch (intent.getAction()) {
                    case "android.intent.action.CHANGESTYLE":
                        setTextStyle();
                        break;
                }

            }
        };
        broadcastManager.registerReceiver(mReceiver, filter);

    }
}
