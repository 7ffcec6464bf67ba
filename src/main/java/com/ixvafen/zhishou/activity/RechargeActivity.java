/*
 * Shows the member's cart in a list, keeps a running total of the selected items, and starts a
 * payment through Alipay or WeChat, with a popup for phoning a consultation number. onResume
 * reloads the profile (againLogin) and the cart (getList). getList then sends a RECHARGESHUAXIN
 * local broadcast, and the receiver registered in initAllMembersView rebuilds the total, str and
 * shopId from the adapter's selection. The pay popup sets type and calls presenter.getPay, and the
 * bean that comes back through model() either adds an entry to the list or launches the payment
 * for that type. Alipay's result returns to the main thread through mHandler, where success
 * broadcasts HAVEBUY and finishes the activity.
 */
package com.ixvafen.zhishou.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.RechargeAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.ArrayBean;
import com.ixvafen.zhishou.beans.RechargeBean;
import com.ixvafen.zhishou.beans.UserBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.RechargePresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.ActivityUtil;
import com.ixvafen.zhishou.utils.AuthResult;
import com.ixvafen.zhishou.utils.PayResult;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> implements EntityView<RechargeBean>
{
    @Bind(R.id.tv_dapei)
    TextView tv_dapei;
    @Bind(R.id.ll_zixun)
    LinearLayout ll_zixun;
    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.ll_yitianjia)
    LinearLayout ll_yitianjia;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    public RechargeAdapter rechargeAdapter;
    public PopupWindow window;
    /**
     * Default 1; showPopwindowPay sets it back to 1 on every open. model() acts only on 0 or 1, so
     * any other value starts no payment.
     */
    public int type = 1; //0支付宝   1是微信
    /**
     * Comma-joined ids of the selected items, with no leading comma. The receiver writes it only
     * while at least one item is selected, so it keeps its old value when the selection becomes
     * empty.
     */
    public String shopId;
    /**
     * Written by getList's response and by model() when a bean carries a tel, and read when the
     * consultation popup opens.
     */
    public String phone;
    public LocalBroadcastManager broadcastManager;// 创建本地广播管理者的对象
    public BroadcastReceiver mReceiver;
    /**
     * Built with a leading comma, for example ",12,15" for ids 12 and 15, so length > 1 means at
     * least one item is selected. It is null until the first RECHARGESHUAXIN broadcast.
     */
    public StringBuilder str;
    @Bind(R.id.iv_dels)
    ImageView iv_dels;
    /**
     * Always shows two decimals: 5 becomes "5.00" and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");//设置保留位数

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    protected String provideTitle() {
        return "充值购买";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The receiver has to be registered before getList's broadcast arrives, or the total and
        // the selected ids would never be computed.
        createLocalBroadcastManager();
        // The consultation entry is always shown on this screen.
        ll_zixun.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(linearLayoutManager);
        rechargeAdapter = new RechargeAdapter(getContext());
        recycle_view.setAdapter(rechargeAdapter);
        rechargeAdapter.setShowFooter(false);
        rechargeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @OnClick({R.id.iv_dels, R.id.ll_zixun, R.id.tv_pay, R.id.tv_dapei})
    protected void message(View view) {
        // Handles the four ids wired by the binder; any other id falls through without effect.
        switch (view.getId()) {
            case R.id.tv_dapei:
                startActivity(DaPeiActivity.class);
                break;
            case R.id.ll_zixun://咨询
                // CALL_PHONE is requested at runtime because the call popup fires ACTION_CALL
                // directly. A denial does nothing, and even after a grant the popup opens only if
                // phone is non-empty.
                PermissionCompat.create(this).permissions(Manifest.permission.CALL_PHONE).explain("需要获取拨打电话权限").retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        if (!StringUtil.isEmpty(phone)) {
                            showPopwindowCall("欢迎拨打咨询电话", phone);
                        } else {
                            ToolsUtils.toast(getContext(), "没有咨询电话");
                        }
                    }

                    @Override
                    public void onDenied(String permission, boolean always) {
                    }
                }).build().request();
                break;
            case R.id.tv_pay://立即购买
                // str is null before the first broadcast and "" when nothing is selected, so both
                // cases end in the toast instead of the pay popup.
                if (str != null && str.toString().length()>1){
                    showPopwindowPay();
                }else {
                    ToolsUtils.toast(getContext(),"至少选择一件商品");
                }
                break;
            case R.id.iv_dels:
                if (str != null && str.toString().length()>1){
                    // substring(1) drops the leading comma, so ",12,15" is sent as "12,15".
                    delcar(rootView,str.toString().substring(1));
                }else {
                    ToolsUtils.toast(getContext(),"至少选择一件商品");
                }
                break;

        }
    }


    @Override
    public void model(RechargeBean rechargeBean) {
        // A bean with a non-empty tel is treated as list content and phone is taken from it. A
        // bean without one is treated as a payment order and dispatched on type.
        if (!StringUtil.isEmpty(rechargeBean.tel)){
            phone = rechargeBean.tel;
            ArrayList<RechargeBean> rechargeBeen = new ArrayList<>();
            rechargeBeen.add(rechargeBean);
            rechargeAdapter.addDatas(rechargeBeen, 0);
        } else {
            if (type == 0) {
                final String orderInfo = rechargeBean.orderString;
                Log.e("支付订单参数", rechargeBean.orderString);
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map is handed back as a Message tagged SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (type == 1) {
                // The app is registered with the appid from the bean, and the PayReq is filled
                // field by field from the same bean. sendReq hands off to WeChat, and no result
                // for it is handled in this class.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(rechargeBean.appid);
                PayReq request = new PayReq();
                request.appId = rechargeBean.appid;
                request.partnerId = rechargeBean.partnerid;
                request.prepayId = rechargeBean.prepayid;
                request.packageValue = rechargeBean.packages;
                request.nonceStr = rechargeBean.noncestr;
                request.timeStamp = rechargeBean.timestamp;
                request.sign = rechargeBean.sign;
                api.sendReq(request);
            }
        }
    }

    /**
     * Opens a full-screen popup anchored under tv_head that shows the title and number. "Call"
     * dials at once and closes it, while tv_no and ll_setting only close it.
     */
    private void showPopwindowCall(String status, final String number) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_pop_call, null);

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // ARGB value with alpha 0x38 (56 of 255, about 22%) over black, which dims the screen
        // behind the popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);

        TextUtil.setText(view.findViewById(R.id.tv_call_title), status);
        TextUtil.setText(view.findViewById(R.id.tv_tel), number);
        TextView tv_call = view.findViewById(R.id.tv_call);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without the dialer confirming it, which is why the
                // permission request in message comes first.
                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + number)));
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
     * Used as the Message.what values that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1; //支付宝
    private static final int SDK_AUTH_FLAG = 2; // 支付宝

    /**
     * Full-screen popup for choosing WeChat or Alipay. It opens with WeChat selected and type = 1,
     * and each row swaps the two check icons and sets type to match.
     */
    private void showPopwindowPay() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_pop_pay, null);

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);

        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_alipay = view.findViewById(R.id.ll_alipay);
        final ImageView iv_weixin = view.findViewById(R.id.iv_weixin);
        final ImageView iv_alipay = view.findViewById(R.id.iv_alipay);
        iv_weixin.setImageResource(R.mipmap.four_xuanze);
        iv_alipay.setImageResource(R.mipmap.four_weixuanze);
        type = 1;
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weixin.setImageResource(R.mipmap.four_xuanze);
                iv_alipay.setImageResource(R.mipmap.four_weixuanze);
                type = 1;
            }
        });
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weixin.setImageResource(R.mipmap.four_weixuanze);
                iv_alipay.setImageResource(R.mipmap.four_xuanze);
                type = 0;
            }
        });
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a member whose stored tel passes isMobile may order; anyone else is sent to
                // RegisterOneActivity. The popup closes in both cases.
                if (TextUtil.isMobile(BaseApp.getModel().getTel())) {
                    // shopId is the selection the receiver computed last; opening this popup
                    // required a non-empty str, so it matches the current selection.
                    presenter.getPay(rootView, shopId, type); //1是微信,0支付宝
                } else {
                    startActivity(RegisterOneActivity.class);
                }
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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

    @Override
    protected void onResume() {
        super.onResume();
        againLogin();
        getList();
        Intent intent = new Intent("android.intent.action.HAVEBUY");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void againLogin() {
        // The request body is {"memberId": id}, AES-encrypted, with blanks stripped, and sent as
        // the single "args" parameter; getList and delcar build their requests the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(encrypt);
        Log.e("TAG", args);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        HttpUtils.selfInfo(new SubscriberRes<UserBean>(tv_head) {
            @Override
            public void onSuccess(UserBean user) {
                // Every profile field from the response is copied into the shared BaseApp model,
                // so the tel check in the pay popup sees fresh data.
                BaseApp.getModel().setId(user.memberId);   //会员ID
                BaseApp.getModel().setUsername(user.userName); //用户名
                BaseApp.getModel().setNickName(user.nickName); //昵称
                BaseApp.getModel().setTel(user.tel); //手机号
                BaseApp.getModel().setTels(user.tels);
                BaseApp.getModel().setPasswords(user.passwords); //密码
                BaseApp.getModel().setBirthday(user.birthday); //生日
                BaseApp.getModel().setSex(user.sex); //性别
                BaseApp.getModel().setSchool(user.school); //学校
                BaseApp.getModel().setEducation(user.education); //学历
                BaseApp.getModel().setEdutype(user.edutype);
                BaseApp.getModel().setAvatar(user.img); //会员头像
                BaseApp.getModel().setLevel(user.level);
                BaseApp.getModel().setLevelnum(user.levelnum);
                BaseApp.getModel().setAlipay(user.alipay);
                BaseApp.getModel().setTrueName(user.trueName); //真实姓名
                BaseApp.getModel().setIdcard(user.idcard); //身份证号码
                BaseApp.getModel().setMoneys(user.moneys); //金额
                BaseApp.getModel().setBackground(user.background);
                BaseApp.getModel().setPower(user.power);
                BaseApp.getModel().setTimed(user.timed);
                BaseApp.getModel().setAddtime(user.addtime); //添加时间
                BaseApp.getModel().setSimulation(user.simulation);
                BaseApp.getModel().setBar(user.bar);
                BaseApp.getModel().setPapers(user.papers);
                BaseApp.getModel().setNums(user.nums);
                BaseApp.getModel().setVersion(user.android);
                // Sets the pay button label once the profile has loaded.
                TextUtil.setText(tv_pay, "立即购买");
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" counts as success here; every other status, including
                    // cancellation, shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // HAVEBUY is broadcast before finishing so local listeners can refresh
                        // after a purchase.
                        Intent intent = new Intent("android.intent.action.HAVEBUY");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        finishActivity();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Success needs both resultStatus "9000" and result code "200"; the auth code is
                // shown in either toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver is created in createLocalBroadcastManager together with broadcastManager, so
        // both are set whenever this branch runs.
        if (mReceiver != null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mReceiver);
        }
    }

    //创建本地广播
    public void createLocalBroadcastManager() {
        // Registers a local receiver that recomputes the total and the selected ids whenever
        // RECHARGESHUAXIN is sent, for example after getList loads data.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.RECHARGESHUAXIN");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only RECHARGESHUAXIN, so action is never null here and the
                // single case always matches.
                switch (action) {
                    case "android.intent.action.RECHARGESHUAXIN": {
                        // Everything is rebuilt from scratch on each broadcast. For example,
                        // selected items with moneys 10.5 (sale 0) and 20 (sale 1) give allPrice
                        // 30.5 and str ",a,b".
                        str = new StringBuilder();
                        double allPrice = 0.0;
                        for (int j = 0; j < rechargeAdapter.mData.size(); j++) {
                            if (rechargeAdapter.mData.get(j).isSelect) {
                                // Only sale values 0 and 1 add to the total. A selected item with
                                // any other sale value still has its id appended to str.
                                if (rechargeAdapter.mData.get(j).sale==0){
                                    allPrice += rechargeAdapter.mData.get(j).moneys;
                                }else if (rechargeAdapter.mData.get(j).sale==1){
                                    allPrice += rechargeAdapter.mData.get(j).moneys;
                                }
                                str.append("," +rechargeAdapter.mData.get(j).shopId );
                                if (str.length()>1){
                                    shopId = str.substring(1);
                                }
                            }
                        }
                        // Both branches go through df, so an empty selection shows "0.00".
                        TextUtil.setText(tv_money,allPrice!=0?df.format(allPrice)+"":df.format(0)+"");
                    }
                    break;
                }
            }
        };
        broadcastManager.registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Requests the cart for the current member. On success, the pay bar, ll_yitianjia and the
     * delete icon are hidden when the list is empty and shown otherwise.
     */
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(encrypt);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("TAG", args);
        HttpUtils.car(new SubscriberRes<ArrayBean<RechargeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<RechargeBean> rechargeBean) {
                ActivityUtil.removeSingleActivity(RechargeActivity.this);
                if (rechargeBean != null && rechargeBean.shop != null) {
                    if (rechargeBean.shop.size() == 0) {
                        ll_pay.setVisibility(View.GONE);
                        ll_yitianjia.setVisibility(View.GONE);
                        iv_dels.setVisibility(View.GONE);
                    } else {
                        ll_pay.setVisibility(View.VISIBLE);
                        ll_yitianjia.setVisibility(View.VISIBLE);
                        iv_dels.setVisibility(View.VISIBLE);
                    }
                    // The new items are handed to the adapter before the broadcast, so the
                    // receiver totals the freshly loaded data.
                    rechargeAdapter.addDatas(rechargeBean.shop, 1);
                    // Overwrites phone with whatever the list response carries, even null, which
                    // then makes the consultation button show its no-number toast.
                    phone = rechargeBean.tel;
                    //传递广播
                    Intent intent = new Intent("android.intent.action.RECHARGESHUAXIN");
                    // LocalBroadcastManager delivers asynchronously on the main looper, so the
                    // receiver runs after this callback returns.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Deletes the given comma-joined ids for the current member. On success it toasts and calls
     * getList, whose broadcast then recomputes the total and selection.
     */
    public void delcar(View rootView, String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("shopId", shopId);
        String json = StringUtil.toJson(map);
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(encrypt);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("TAG", args);
        HttpUtils.delcar(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                ToolsUtils.toast(getContext(), "删除成功");
                getList();
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }
}
