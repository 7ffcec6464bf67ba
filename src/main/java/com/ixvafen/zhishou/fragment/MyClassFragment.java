/*
 * Fragment that shows an exam countdown, a red notice dot and a four-page tab pager.
 * initAllMembersView seeds default display settings and registers a local broadcast receiver. It
 * then works out the countdown from the shared WelcomeActivity.nowdate and the stored exam date,
 * and builds the pager. onResume polls tuisong for the red dot. Clicks on the bound views go
 * through message, where picking an exam date leads to alter; alter encrypts a JSON request, sends
 * it with HttpUtils.alter and, on success, writes the value back into BaseApp's model and redraws
 * the counter. The receiver is unregistered in onDestroyView.
 */
package com.ixvafen.zhishou.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.NoticeActivity;
import com.ixvafen.zhishou.activity.SearchActivity;
import com.ixvafen.zhishou.activity.TypeActivity;
import com.ixvafen.zhishou.activity.WelcomeActivity;
import com.ixvafen.zhishou.adapter.MyViewPagerAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarFragment;
import com.ixvafen.zhishou.beans.UserBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.MyClassPresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.DateUtil;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import wheel.DatePicker;

public class MyClassFragment extends ToolBarFragment<MyClassPresenter> {

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.iv_daojishi)
    ImageView iv_daojishi;
    @Bind(R.id.ll_times)
    LinearLayout ll_times;
    @Bind(R.id.tv_times)
    TextView tv_times;
    @Bind(R.id.tv_dian)
    TextView tv_dian;
    @Bind(R.id.ll_menu)
    LinearLayout ll_menu;
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.iv_notice)
    ImageView iv_notice;
    @Bind(R.id.iv_search)
    ImageView iv_search;

    /**
     * Captured once when the fragment is created, so the date picker preselects that day, not the
     * day the picker is opened.
     */
    private Calendar calendar = Calendar.getInstance();
    public ViewPager mViewPager;
    public MyViewPagerAdapter viewPagerAdapter;
    public TabLayout mTabLayout;
    /**
     * Set to yyyy-MM-dd in initAllMembersView; the receiver, the date picker and the alter
     * callback all parse with it, so they rely on that method having run first.
     */
    SimpleDateFormat sdf;
    /**
     * Full-screen popup from showSettimePopwindow, kept as a field so its own click listeners can
     * dismiss it.
     */
    public PopupWindow window;

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_first;
    }

    @Override
    protected String provideTitle() {
        return "指兽教育";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registers the receiver first, setting both mReceiver and broadcastManager, which
        // onDestroyView later needs in order to unregister.
        createLocalBroadcastManager();
        iv_back.setVisibility(View.GONE);
        ll_menu.setVisibility(View.VISIBLE);
        iv_menu.setVisibility(View.GONE);
         sdf =new SimpleDateFormat("yyyy-MM-dd");
        // Defaults are written only when the stored value is empty or, for text size, zero or
        // negative, so values the user already chose survive each view creation.
        if(StringUtil.isEmpty(BaseApp.getModel().getMoshi())){
            BaseApp.getModel().setMoshi("day");
        }
        if(StringUtil.isEmpty(BaseApp.getModel().getBeiti())){
            BaseApp.getModel().setBeiti("no");
        }
        if(BaseApp.getModel().getTextSize()<=0){
            BaseApp.getModel().setTextSize(14);
        }

        // A stored exam date shorter than five characters, such as "abc", is treated as unset: the
        // counter row is hidden and the plain countdown icon is shown.
        if(StringUtil.isEmpty(BaseApp.getModel().getTimeds())||BaseApp.getModel().getTimeds().length()<5){
            ll_times.setVisibility(View.GONE);
            iv_daojishi.setImageResource(R.mipmap.daojishi);
        }else{
            ll_times.setVisibility(View.VISIBLE);
            iv_daojishi.setImageResource(R.mipmap.two_daojishi2);
            Date curDate = null;
            Date examDate = null;
            try {
                 // WelcomeActivity.nowdate is static shared state; when it is still null it is
                 // filled from DateUtil.nowDate() here, so later parses in the picker and the
                 // receiver see the same current date.
                 if(WelcomeActivity.nowdate==null){
                     WelcomeActivity.nowdate= DateUtil.nowDate();
                     curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                 }else{
                     curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                 }

               examDate = sdf.parse(BaseApp.getModel().getTimeds());//考试时间

            } catch (ParseException e) {
                // On a parse failure the date stays null and the null check below skips the
                // update, leaving the row visible with whatever text it already had.
                e.printStackTrace();
            }
            if(curDate!=null&&examDate!=null){
                int days =DateUtil.getGapCount(curDate,examDate);
                // A gap of zero still shows "0"; only a negative gap, meaning the exam date has
                // passed, hides the row and restores the plain icon.
                if(days>=0){
                    tv_times.setText(  days + "");
                }else{
                    ll_times.setVisibility(View.GONE);
                    iv_daojishi.setImageResource(R.mipmap.daojishi);
                }

            }
        }

        mViewPager = view.findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        mTabLayout = view.findViewById(R.id.tabLayout);
        // Four pages are added, and their titles become the tab labels once the TabLayout is set
        // up with the pager.
        viewPagerAdapter.addFragment(ZiXunFragment.newInstance(1), "兽医头条");
        viewPagerAdapter.addFragment(new SelectCenterFragment(),"购买课程");
        viewPagerAdapter.addFragment(MyKeChengFragment.newInstance(2), "我的课程");
        viewPagerAdapter.addFragment(ZiXunFragment.newInstance(3), "热门课程");
        mTabLayout.addTab(mTabLayout.newTab());
        // set the adapter
        mViewPager.setOffscreenPageLimit(10);
        // The offscreen limit of 10 set just above exceeds the three neighbours four pages can
        // have, so every page stays alive once built and switching tabs does not recreate it.
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the tab count
        // follows the four pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls on every resume, so the red dot reflects the server's state after returning from
        // any other screen.
        tuisong(rootView);
    }

    @OnClick({R.id.ll_setting,R.id.iv_menu,R.id.iv_notice,R.id.iv_search})
    protected void message(View view) {
        // All four ids bound to this handler land here: ll_setting opens the exam-date picker, and
        // the other three open activities.
        switch (view.getId()) {
            case R.id.ll_setting:
                DatePicker picker = new DatePicker(getActivity());
                // Years run from WelcomeActivity.nownian to the following year, giving two
                // selectable years.
                picker.setRange( WelcomeActivity.nownian, WelcomeActivity.nownian+1);//年份范围
                // Calendar.MONTH counts from 0, so 1 is added: January, stored as 0, is passed as
                // 1.
                picker.setSelectedItem(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joined as year-month-day to match sdf's yyyy-MM-dd pattern before it is
                        // parsed.
                        String date=year + "-" + month + "-" + day;
                        Date curDate = null;
                        Date examDate = null;
                        try {
                            curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                            examDate = sdf.parse(date);//考试时间
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Gap from the shared current date to the picked day.
                        int days =DateUtil.getGapCount(curDate,examDate);
                        // Requires at least one day ahead, which is stricter than the >= 0 rule
                        // used when redrawing: picking today gives 0 and is rejected with a toast.
                        // The counter is updated before the request, and alter with type 15 then
                        // saves the date.
                        if(days>0){
                            tv_times.setText(  days + "");
                            alter(rootView,15,date);
                        }else{
                            ToolsUtils.toast(getContext(),"考试时间应大于1天");
                        }
                    }
                });
                picker.show();

                break;
            case R.id.iv_menu:
               startActivity(TypeActivity.class);
                break;
            case R.id.iv_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.iv_search:
                startActivity(new Intent(getContext(),SearchActivity.class));
                break;

        }
    }

    private void showSettimePopwindow() {
        // Inflated without a parent because the PopupWindow supplies its own container.
        View contentView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_daojishi, null);
        // The popup covers the whole screen under its translucent background.
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText inside can receive keyboard input.
        window.setFocusable(true);
        // ARGB colour with alpha 0x38 out of 0xFF, a light black tint over the content behind.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // tv_head is not declared in this class, so it comes from ToolBarFragment; the popup is
        // placed relative to it through ToolsUtils.
        ToolsUtils.showAsDropDown(window, tv_head, 0,0, Gravity.NO_GRAVITY);
        TextView tvSure =contentView.findViewById(R.id.tv_sure);
        EditText et_time =contentView.findViewById(R.id.et_time);

        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(et_time);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty input keeps the popup open with a toast; any non-empty text is sent as
                // type 17 (the fate field), and the popup closes without waiting for the response.
                String time = et_time.getText().toString();
                if(StringUtil.isEmpty(time)){
                    ToolsUtils.toast(getContext(),"请输入时间");
                    return;
                }else{
                    alter(rootView,17,time);
                    window.dismiss();
                }
            }
        });
        // A local lookup inside the popup, separate from the bound ll_setting field; tapping it
        // only closes the popup.
        LinearLayout ll_setting=contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });



        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
    public void showSoftInputFromWindow( EditText editText) {
        // Focus is set up and requested first because the input method shows the keyboard only for
        // a focused view; flag 0 asks for no special show mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
    /**
     * Saves one profile field on the server: type selects the field, info is its new value, and
     * view is handed to SubscriberRes.
     */
    public void alter( View view, int type,String info){
        // Every request carries memberId and the numeric type; the type then picks the single key
        // that holds info.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", BaseApp.getModel().getId());
        hashMap.put("type", type);
        if(type==2){
            hashMap.put("userName", info);
        }else if(type==3){
            hashMap.put("tels", info);
        }else if(type==4){
            hashMap.put("idcard", info);
        }else if(type==5){
            hashMap.put("sex", info);
        }else if(type==6){
            hashMap.put("school", info);
        }else if(type==7){
            hashMap.put("education", info);
        }else if(type==8){
            hashMap.put("edutype", info);
        }else if(type==9){
            hashMap.put("nickName", info);
        }else if(type==10){
            // Types 10 through 14 all send info under status, so only the type value tells them
            // apart.
            hashMap.put("status", info);
        }else if(type==11){
            hashMap.put("status", info);
        }else if(type==12){
            hashMap.put("status", info);
        }else if(type==13){
            hashMap.put("status", info);
        }else if(type==14){
            hashMap.put("status", info);
        }else if(type==15){
            // Type 15 carries the exam date as yyyy-MM-dd text, while type 17 carries a value that
            // is later shown directly as the counter.
            hashMap.put("time", info);
        }
        else if(type==17){
            hashMap.put("fate", info);
        }
        // The map is serialised to JSON, encrypted and stripped of blanks before it becomes the
        // single args part.
        String json = StringUtil.toJson(hashMap);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(encrypted);
        Log.e("TAG", args);
        //******************************************************************************************************
        HashMap params = new HashMap<>();
        // Here args is wrapped by ToolsUtils.getBody, unlike tuisong, which passes the plain
        // string.
        params.put("args", ToolsUtils.getBody(args));
        //******************************************************************************************************
        if(type==1){
            // Type 1 treats info as a file path; the key closes the quoted part name and appends a
            // filename attribute, so the file's name goes into the part header.
            File file = new File(info);
            params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        //******************************************************************************************************
        HttpUtils.alter(new SubscriberRes<UserBean>(view) {

            @Override
            public void onSuccess(UserBean model) {
                // On success, info is copied into BaseApp's model according to type, and types 9
                // to 14 change nothing locally. Type 1 takes the image from the response rather
                // than from info.
                ToolsUtils.toast(getContext(), "设置成功");
                if (type==1){
                    BaseApp.getModel().setAvatar(model.img);
                }else if(type==2){
                    BaseApp.getModel().setUsername(info);
                }else if(type==3){
                    BaseApp.getModel().setTels(info);
                }else if(type==4){
                    BaseApp.getModel().setIdcard(info);
                }else if(type==5){
                    BaseApp.getModel().setSex(info);
                }else if(type==6){
                    BaseApp.getModel().setSchool(info);
                }else if(type==7) {
                    BaseApp.getModel().setEducation(info);
                }else if(type==8) {
                    BaseApp.getModel().setEdutype(info);
                }else if(type==15) {
                    // Saved before the redraw, which reads it back; an empty value hides the
                    // counter.
                    BaseApp.getModel().setTimeds(info);
                    if(StringUtil.isEmpty(BaseApp.getModel().getTimeds())){
                        ll_times.setVisibility(View.GONE);
                        iv_daojishi.setImageResource(R.mipmap.daojishi);
                    }else{
                        ll_times.setVisibility(View.VISIBLE);
                        iv_daojishi.setImageResource(R.mipmap.two_daojishi2);
                        Date curDate = null;
                        Date examDate = null;
                        try {
                            curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                            examDate = sdf.parse(info);//考试时间
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int days =DateUtil.getGapCount(curDate,examDate);
                        // When reached from the picker, the gap is already above zero, so no
                        // hiding branch is needed here.
                        tv_times.setText(  days + "");
                    }


                    // Notifies other local receivers of the new date. This fragment's own receiver
                    // filters on SETTIMES, a different action string, so it is not triggered by
                    // this broadcast.
                    Intent intent = new Intent("android.intent.action.SETTIME");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                }else if(type==17){
                    BaseApp.getModel().setFate(info);
                    Intent intent = new Intent("android.intent.action.SETTIME");

                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    if(StringUtil.isEmpty(BaseApp.getModel().getFate())){
                        ll_times.setVisibility(View.GONE);
                        iv_daojishi.setImageResource(R.mipmap.daojishi);
                    }else{
                        ll_times.setVisibility(View.VISIBLE);
                        iv_daojishi.setImageResource(R.mipmap.two_daojishi2);
                        // Type 17 shows the stored fate text as the counter directly, with no date
                        // arithmetic.
                        TextUtil.setText(tv_times, BaseApp.getModel().getFate());
                    }

                }

            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }
    /**
     * Both are set together by createLocalBroadcastManager and used by onDestroyView to
     * unregister.
     */
    public BroadcastReceiver mReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * Sends only the encrypted memberId; the response's movementa flag drives the red dot.
     */
    public void tuisong( View view){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(hashMap);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(encrypted);
        Log.e("TAG", args);
        //******************************************************************************************************
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        //******************************************************************************************************
        HttpUtils.tuisong(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                // Only a value of 1 shows the dot; any other value hides it.
                if(data.movementa==1){
                    tv_dian.setVisibility(View.VISIBLE);
                }else{
                    tv_dian.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before createLocalBroadcastManager ran; otherwise
        // the receiver is removed together with the view, because onReceive updates this layout's
        // views.
        if(mReceiver!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mReceiver);
        }

    }



    public void createLocalBroadcastManager() {
        broadcastManager= LocalBroadcastManager.getInstance(getContext());//创建BroadcastManager的实例
        //注册broadcast接收的消息类型
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is received, so the switch below has a single case.
        intentFilter.addAction("android.intent.action.SETTIMES");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SETTIMES":
                        // Repeats the countdown logic of initAllMembersView, so a SETTIMES
                        // broadcast redraws the counter from the stored date without recreating
                        // the view.
                        if(StringUtil.isEmpty(BaseApp.getModel().getTimeds())){
                            ll_times.setVisibility(View.GONE);
                            iv_daojishi.setImageResource(R.mipmap.daojishi);
                        }else{
                            ll_times.setVisibility(View.VISIBLE);
                            iv_daojishi.setImageResource(R.mipmap.two_daojishi2);
                            Date curDate = null;
                            Date examDate = null;
                            try {
                                if(WelcomeActivity.nowdate==null){
                                    WelcomeActivity.nowdate=DateUtil.nowDate();
                                    curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                                }else{
                                    curDate =sdf.parse(WelcomeActivity.nowdate);//当前时间
                                }
                                examDate = sdf.parse(BaseApp.getModel().getTimeds());//考试时间
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if(curDate!=null&&examDate!=null){
                                int days =DateUtil.getGapCount(curDate,examDate);
                                if(days>=0){
                                    tv_times.setText(  days + "");
                                }else{
                                    ll_times.setVisibility(View.GONE);
                                    iv_daojishi.setImageResource(R.mipmap.daojishi);
                                }
                            }
                        }
                        break;
                }
            }
        };
        // Registered with the local manager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach it.
        broadcastManager.registerReceiver(
                mReceiver, intentFilter);

    }


}
