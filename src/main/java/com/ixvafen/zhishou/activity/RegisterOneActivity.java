/*
 * A tap on tv_login reads the trimmed phone number and the untrimmed password and passes both to
 * login. login checks the number locally, then sends both fields through HttpUtils.login. On
 * success, every field of the returned UserBean is copied into BaseApp.getModel() before the
 * screen closes. Only onSuccess writes to the model, so a call that never succeeds leaves the
 * stored profile as it was.
 */
package com.ixvafen.zhishou.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.UserBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with a mobile number and a password (the server registers a number it does not know);
 * the member's fields are stored in the model and the screen closes.
 */
public class RegisterOneActivity extends ToolBarActivity {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is trimmed; the password is sent exactly as typed, spaces
                // included.
                login(((EditText) findViewById(R.id.et_tel)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.et_password)).getText().toString());
            }
        });
    }

    private void login(String tel, String password) {
        // An invalid number stops here with a toast, and no request is sent.
        if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(getContext(), "请输入正确的手机号");
            return;
        }
        // The two keys tel and password are passed through ToolsUtils.args to form the request.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        HttpUtils.login(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean user) {
                // stored as RechargeActivity.againLogin stores the profile
                BaseApp.getModel().setId(user.memberId);
                BaseApp.getModel().setUsername(user.userName);
                BaseApp.getModel().setNickName(user.nickName);
                BaseApp.getModel().setTel(user.tel);
                BaseApp.getModel().setTels(user.tels);
                BaseApp.getModel().setPasswords(user.passwords);
                BaseApp.getModel().setBirthday(user.birthday);
                BaseApp.getModel().setSex(user.sex);
                BaseApp.getModel().setSchool(user.school);
                BaseApp.getModel().setEducation(user.education);
                BaseApp.getModel().setEdutype(user.edutype);
                // The server's img field becomes the stored avatar.
                BaseApp.getModel().setAvatar(user.img);
                BaseApp.getModel().setLevel(user.level);
                BaseApp.getModel().setLevelnum(user.levelnum);
                BaseApp.getModel().setAlipay(user.alipay);
                BaseApp.getModel().setTrueName(user.trueName);
                BaseApp.getModel().setIdcard(user.idcard);
                BaseApp.getModel().setMoneys(user.moneys);
                BaseApp.getModel().setBackground(user.background);
                BaseApp.getModel().setPower(user.power);
                BaseApp.getModel().setTimed(user.timed);
                BaseApp.getModel().setAddtime(user.addtime);
                BaseApp.getModel().setSimulation(user.simulation);
                BaseApp.getModel().setBar(user.bar);
                BaseApp.getModel().setPapers(user.papers);
                BaseApp.getModel().setNums(user.nums);
                // The server's android field is stored as the model's version.
                BaseApp.getModel().setVersion(user.android);
                // Runs last, after every field is stored, so screens shown afterwards read the new
                // profile.
                finishActivity();
            }

            // Left empty, which replaces whatever the base subscriber does on completion.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the login request goes straight through HttpUtils.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register_one;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
