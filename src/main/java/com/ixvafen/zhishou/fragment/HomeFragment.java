/*
 * Drives the question-bank home screen: a slide banner, the user's name, avatar and signature, a
 * countdown of days to an exam date, and entry rows that open other screens. initAllMembersView
 * sets up the date format, registers a local broadcast receiver and draws the countdown from the
 * stored model. onResume asks the presenter for home data, and model() applies the HomeBean,
 * keeping idList and have aligned with the banner images. Taps on the bound views arrive in
 * message(), which routes by view id, while the receiver updates subject and countdown until
 * onDestroyView unregisters it.
 */
package com.ixvafen.zhishou.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.ChuanTiActivity;
import com.ixvafen.zhishou.activity.EveryTwoActivity;
import com.ixvafen.zhishou.activity.JiKaoActivity;
import com.ixvafen.zhishou.activity.LiNianActivity;
import com.ixvafen.zhishou.activity.MoNiActivity;
import com.ixvafen.zhishou.activity.RegisterOneActivity;
import com.ixvafen.zhishou.activity.SelectKeMuActivity;
import com.ixvafen.zhishou.activity.SelfActivity;
import com.ixvafen.zhishou.activity.SouTiActivity;
import com.ixvafen.zhishou.activity.SuiJiActivity;
import com.ixvafen.zhishou.activity.TypeActivity;
import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.activity.WelcomeActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarFragment;
import com.ixvafen.zhishou.beans.HomeBean;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.network.Const;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.HomePresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.DateUtil;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wheel.DatePicker;

public class HomeFragment  extends ToolBarFragment<HomePresenter>implements EntityView<HomeBean> {

    /**
     * Returns a new HomePresenter, which the rest of the class reaches through the presenter field
     * for its getHome, alter, dialog and userassort calls.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter() ;
    }

    @Bind(R.id.cb_banner) ConvenientBanner cb_banner;
    /**
     * Slide ids in banner order; a tapped slide's id is sent encrypted to the detail page.
     */
    public List<String> idList = new ArrayList<>();
    /**
     * Per-slide flag at the same index as idList; only a value of 1 lets a tap open the detail
     * page.
     */
    public ArrayList<Integer> have = new ArrayList<>();
    @Bind(R.id.iv_zhanwei)ImageView iv_zhanwei;
    @Bind(R.id.iv_menu2) ImageView iv_menu2;
    @Bind(R.id.iv_head)ImageView iv_head;
    @Bind(R.id.iv_select)ImageView iv_select;
    @Bind(R.id.tv_name)TextView tv_name;
    @Bind(R.id.tv_time)TextView  tv_time;
    @Bind(R.id.tv_setting)TextView  tv_setting;
    @Bind(R.id.tv_qianming)TextView  tv_qianming;
    @Bind(R.id.rl_time)RelativeLayout  rl_time;
    @Bind(R.id.ll_time)LinearLayout  ll_time;

    /**
     * Parses both the current date and the exam date. It is created in initAllMembersView, so the
     * picker and the receiver, which both run later, find it set.
     */
    SimpleDateFormat sdf;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return "题库";
    }
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        iv_col.setVisibility(View.VISIBLE);
        iv_menu2.setVisibility(View.VISIBLE);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Registers the receiver before anything can broadcast to this view; onDestroyView pairs
        // with this by unregistering it.
        createLocalBroadcastManager();
        // Fetches the type list early, so ll_zhangjie has data to pass even before the first home
        // response arrives.
        getTypea();
        // An exam date that is empty or shorter than five characters counts as unset: the
        // countdown row hides and iv_col shows the plain icon.
        if(StringUtil.isEmpty(BaseApp.getModel().getTimeds())||BaseApp.getModel().getTimeds().length()<5){
            ll_time.setVisibility(View.GONE);
            iv_col.setImageResource(R.mipmap.daojishi);
        }
        else{
            ll_time.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.two_daojishi2);
            Date examDate = null;
            Date curDate=null;
            try {
                // When no current date has been stored yet, one is taken from DateUtil and written
                // back to WelcomeActivity.nowdate, so later parses in the receiver reuse it.
                if(WelcomeActivity.nowdate==null){
                    WelcomeActivity.nowdate= DateUtil.nowDate();
                    curDate = sdf.parse(WelcomeActivity.nowdate);
                }
                else{
                    curDate = sdf.parse(WelcomeActivity.nowdate);
                }
                examDate = sdf.parse(BaseApp.getModel().getTimeds());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If either parse failed, its date stays null and the count is skipped. The countdown
            // row then stays visible with whatever text it already had.
            if (null!=curDate&&examDate!=null) {
                int gapCount = DateUtil.getGapCount(curDate, examDate);
                // A gap of zero is still shown, as 0; only a negative gap hides the row and
                // restores the plain icon. The date picker in message() is stricter and rejects
                // zero.
                if(gapCount>=0){
                    tv_time.setText(gapCount+"");
                }else{
                    ll_time.setVisibility(View.GONE);
                    iv_col.setImageResource(R.mipmap.daojishi);
                }

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for fresh home data on every resume; model() then redraws the banner and the user
        // info from it.
        presenter.getHome(rootView);
        // Until that answer arrives, a logged-in user, meaning one whose stored phone number
        // passes isMobile, sees the cached name and avatar from the model.
        if(TextUtil.isMobile(BaseApp.getModel().getTel())) {
            TextUtil.setText(tv_name, BaseApp.getModel().getUsername());
            TextUtil.getImagePath(getContext(), BaseApp.getModel().getAvatar(), iv_head,1);
        }
    }

    /**
     * One handler for thirteen ids, with the switch picking the action. Rows that need a login
     * check it by whether the stored phone number passes isMobile, and send a user who fails it to
     * RegisterOneActivity.
     */
    @OnClick({R.id.iv_menu2, R.id.iv_head,R.id.ll_qianming,R.id.ll_souti,R.id.ll_meiri,R.id.ll_zhangjie,
            R.id.ll_suiji,R.id.ll_moni,R.id.ll_linian,R.id.ll_jikao,R.id.ll_fengfu,R.id.ll_time,R.id.iv_col})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                if(TextUtil.isMobile(BaseApp.getModel().getTel())) {
                    startActivity(SelfActivity.class);
                }else{
                    startActivity(RegisterOneActivity.class);
                }
                break;
            // The icon and the countdown row both open the same date picker.
            case R.id.iv_col:
            case R.id.ll_time:
                DatePicker picker = new DatePicker(getActivity());
                // Only nownian and the one after it can be chosen as the year.
                picker.setRange(WelcomeActivity.nownian, WelcomeActivity.nownian+1);//年份范围
                // Starts on the date held in calendar. Calendar.MONTH counts from zero, so the
                // first month reads 0 and the picker receives 1.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joins the picked parts in the same year-month-day order that sdf parses.
                        String s = year+"-"+month+"-"+day;
                        Date examDate = null;
                        Date curDate=null;
                        try {
                            curDate = sdf.parse(WelcomeActivity.nowdate);
                            examDate = sdf.parse(s);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int gapCount = DateUtil.getGapCount(curDate, examDate);
                            // Only a positive gap is accepted: the count is then shown and the
                            // date is sent through presenter.alter with code 15. A gap of zero or
                            // less only shows a toast and changes nothing.
                            if(gapCount>0){
                                tv_time.setText(gapCount+"");
                                presenter.alter(rootView,15,s);
                            }else{
                                ToolsUtils.toast(getContext(),"考试时间应大于1天");
                            }
                    }
                });
                picker.show();
                break;
            // Logged-in users edit the signature in tv_qianming through the presenter's dialog;
            // others are sent to register.
            case R.id.ll_qianming:
                if(TextUtil.isMobile(BaseApp.getModel().getTel())) {
                    presenter.dialog(tv_qianming,0);
                }else{
                    startActivity(RegisterOneActivity.class);
                }
                break;
            // Camera and storage permissions are checked first; SouTiActivity opens either here or
            // from onRequestPermissionsResult.
            case R.id.ll_souti:
                permissionForM();
                break;
            case R.id.ll_meiri:
                startActivity(EveryTwoActivity.class);
                break;
            case R.id.iv_menu2:
                startActivity(new Intent(getContext(), TypeActivity.class).putExtra("from","home"));
                break;
            case R.id.ll_zhangjie:
                // typelist is replaced whenever getTypea answers, so a tap before the first answer
                // passes the empty list it started with.
                startActivity(new Intent(getContext(), SelectKeMuActivity.class).putExtra("list",typelist));
                break;
            case R.id.ll_suiji:
                startActivity(SuiJiActivity.class);
                break;
            case R.id.ll_moni:
                startActivity(MoNiActivity.class);
                break;
            case R.id.ll_linian:
                startActivity(LiNianActivity.class);
                break;
            case R.id.ll_jikao:
                startActivity(JiKaoActivity.class);
                break;
            case R.id.ll_fengfu:
                startActivity(ChuanTiActivity.class);
                break;
        }
    }

    /**
     * Read once when the fragment object is built and never changed in this class, so the picker's
     * starting date stays at that moment.
     */
    private Calendar calendar = Calendar.getInstance();
    @Override
    public void model(HomeBean homeBean) {
        final List<String> list = new ArrayList<>();
        // Each banner image is added to list, and its id and have flag are added to idList and
        // have at the same index. A click position uses that index in all three.
        // model() runs on every resume, so idList and have start again from this response.
        idList.clear();
        have.clear();
        // With no slides, the banner hides and a placeholder image chosen by the stored tiku name
        // shows instead. A tiku not in this list leaves whatever image the placeholder already
        // had.
        if(homeBean.slide.size()>0){
            for(int i =0;i<homeBean.slide.size();i++) {
                list.add(TextUtil.getImagePaths(homeBean.slide.get(i).imagepath));
                idList.add(homeBean.slide.get(i).slideId);
                have.add(homeBean.slide.get(i).have);
            }
            ToolsUtils.initBannerSetting(cb_banner, list);
            cb_banner.setVisibility(View.VISIBLE);
            iv_zhanwei.setVisibility(View.GONE);
        }else{
            cb_banner.setVisibility(View.GONE);
            iv_zhanwei.setVisibility(View.VISIBLE);
            if("法律职业资格".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.falvzhiyezige);
            }else if("执业(助理)医师".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.zhiyeyishi);
            }else if("执业药师".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.zhiyeyaoshi);
            }else if("护士资格".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.hushizige);
            }else if("一级消防工程师".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.yijixiaofang);
            }else if("卫生资格".equals(BaseApp.getModel().getTiku())){
                iv_zhanwei.setImageResource(R.mipmap.weishengzige);
            }
        }

        // Set on every response, even when the banner is hidden.
        cb_banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String,Object> map =new HashMap<>();
                // position indexes both idList and have, so both lists must be the ones filled
                // alongside the images now shown.
                map.put("slideId",idList.get(position));
                String json = StringUtil.toJson(map);
                String args = null;
                try {
                    // The slide id goes out as JSON encrypted by AESCrypt with blanks stripped,
                    // the same packing getTypea uses for its request.
                    args = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                args=  StringUtil.replaceBlank(args);
                Log.e("TAG",args);
                // Slides whose have flag is not 1 ignore the tap.
                if(have.get(position)==1){
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title","活动详情").putExtra("Id",args).putExtra("type",1));
                }
            }
        });
        // The server's userName is shown only to logged-in users; others see the login prompt.
        if(TextUtil.isMobile(BaseApp.getModel().getTel())){
            TextUtil.setText(tv_name,homeBean.user.userName);
        }else{
            TextUtil.setText(tv_name,"请登录");
        }
        // An empty nickName leaves the current signature text unchanged.
        if(!StringUtil.isEmpty(homeBean.user.nickName)){
            TextUtil.setText(tv_qianming,homeBean.user.nickName);
        }
        TextUtil.getImagePath(getContext(),homeBean.user.img,iv_head,1);
        // Each home response also refreshes typelist.
        getTypea();
    }
    public ArrayList<TypeaBean> typelist = new ArrayList<>();
    /**
     * Sends the member id, packed as encrypted JSON under the single key args, and stores the
     * returned list in typelist.
     */
    public void getTypea(){
        Map<String,Object> map =new HashMap<>();
        map.put("memberId",BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args=StringUtil.replaceBlank(args);
        Map<String,Object> params =new HashMap<>();
        params.put("args",args);
        Log.e("TAG",args);
        HttpUtils.typea(new SubscriberRes<ArrayList<TypeaBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeaBean> typeaBean) {
                // Keeps the returned list object itself, so SelectKeMuActivity receives whatever
                // the last successful call returned.
                typelist=typeaBean;
            }

            // Empty body: nothing extra runs at this step for this request.
            @Override
            public void completeDialog() {
            }
        },params);

    }
    public PopupWindow window;
    /**
     * Shows a full-screen popup for typing a countdown time by hand: tv_sure sends it and a tap on
     * ll_setting closes it. The window is kept in the window field, so the SELECTTYPE broadcast
     * can close it too.
     */
    private void showSettimePopwindow() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ui_pop_daojishi, null);
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);// 设置PopupWindow可获得焦点
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);// 设置背景，点击周围消失
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored to tv_head through ToolsUtils.showAsDropDown, with no offset.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        final EditText et_time = contentView.findViewById(R.id.et_time);
        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(et_time);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = et_time.getText().toString();
                // Empty input only shows a toast and keeps the popup open. Otherwise the text goes
                // through presenter.alter with code 17 and the popup closes.
                if(StringUtil.isEmpty(time)){
                    ToolsUtils.toast(getContext(),"请输入时间");
                }else {
                    presenter.alter(rootView, 17, time);
                    window.dismiss();
                }
            }
        });

        LinearLayout ll_setting = contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 显示键盘
     * @param et
     */
    public void showSoftInputFromWindow(EditText et) {
        // The field is made focusable and given focus first, because the input method opens only
        // for a view that holds focus.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }
    /**
     * Request code that ties the permission answer back to the photo search.
     */
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    private void permissionForM() {
        // If any one of the three permissions is missing, all three are asked for together, and
        // the answer arrives in onRequestPermissionsResult under PERMISSIONS_FOR_TAKE_PHOTO.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_FOR_TAKE_PHOTO);
        } else {
            //已经获得权限，则直接拍照
            startActivity(SouTiActivity.class);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_FOR_TAKE_PHOTO:
                // The screen opens only when all three were granted; a cancelled dialog gives none.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    //获得权限,直接拍照
                    startActivity(SouTiActivity.class);
                }
                break;
            default:
                // Other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Kept so that onDestroyView can unregister the receiver with the same manager.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mReceiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mReceiver is set in createLocalBroadcastManager; the check covers a view destroyed
        // before that ran.
        if (mReceiver != null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Listens only inside this process, so only broadcasts sent through LocalBroadcastManager
     * reach it. The filter admits just two actions, and those are the only cases the switch
     * handles.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SELECTTYPE");
        intentFilter.addAction("android.intent.action.SETTIME");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String names = intent.getStringExtra("title");
                String tiku = intent.getStringExtra("titles");
                // assortId falls back to 0 when the sender leaves it out.
                int assortId = intent.getIntExtra("assortId", 0);
                switch (intent.getAction()) {
                    case "android.intent.action.SELECTTYPE":
                        BaseApp.getModel().setNames(names);//选择的即使名字
                        BaseApp.getModel().setTiku(tiku);//科目名字
                        BaseApp.getModel().setJixu("");
                        // Const.assortId is a shared static, so other code that reads it sees the
                        // new subject id from here on.
                        Const.assortId = assortId;
                        // A time-entry popup that is still showing is closed before the subject
                        // changes.
                        if(window!=null){
                            window.dismiss();
                        }
                        presenter.userassort(rootView,assortId);//这是修改科目
                        break;
                    case "android.intent.action.SETTIME":
                        // Unlike initAllMembersView there is no length check here; a past date
                        // hides the row as it does there.
                        if(StringUtil.isEmpty(BaseApp.getModel().getTimeds())){
                            ll_time.setVisibility(View.GONE);
                            iv_col.setImageResource(R.mipmap.daojishi);
                        }
                        else{
                            ll_time.setVisibility(View.VISIBLE);
                            iv_col.setImageResource(R.mipmap.two_daojishi2);
                            Date examDate = null;
                            Date curDate=null;
                            try {
                                // Same fallback as in initAllMembersView: a missing current date
                                // is filled in from DateUtil first.
                                if(WelcomeActivity.nowdate==null){
                                    WelcomeActivity.nowdate= DateUtil.nowDate();
                                    curDate = sdf.parse(WelcomeActivity.nowdate);
                                }
                                else{
                                    curDate = sdf.parse(WelcomeActivity.nowdate);
                                }
                                examDate = sdf.parse(BaseApp.getModel().getTimeds());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (null!=curDate&&examDate!=null) {
                                int gapCount = DateUtil.getGapCount(curDate, examDate);
                                if(gapCount>=0){
                                    tv_time.setText(gapCount+"");
                                }else{
                                    ll_time.setVisibility(View.GONE);
                                    iv_col.setImageResource(R.mipmap.daojishi);
                                }
                            }
                        }
                }
            }
        };
        // From here until onDestroyView, broadcasts with either action reach mReceiver.
        broadcastManager.registerReceiver(mReceiver, intentFilter);
    }
}
