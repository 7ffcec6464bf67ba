/*
 * Drives the home screen and the profile edits made from it. getHome loads the home data into the
 * view. alter sends one changed profile field and, once the server accepts it, copies the value
 * into the member model held by BaseApp. userassort saves the subject and then calls getHome
 * again, and dialog collects a new signature and passes it to alter. A reply whose status is not 1
 * only toasts the server's message, so the model is left untouched.
 */
package com.ixvafen.zhishou.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.HomeBean;
import com.ixvafen.zhishou.beans.UserBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<EntityView<HomeBean>> {
    /**
     * Loads the banner of the member's subject and the member into the view.
     */
    public void getHome(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.home(new SubscriberRes<HomeBean>(view) {
            @Override
            public void onSuccess(HomeBean homeBean) {
                mView.model(homeBean);
            }

            // There is no dialog to close, so a failure shows only SubscriberRes's network toast.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    /**
     * One profile change, sent as MyClassFragment.alter sends it: 9 the signature (shown in the
     * TextView given as view), 15 the exam date, 17 the days typed. A new exam date or day count
     * is told to the course tab (SETTIMES) and to home (SETTIME).
     */
    public void alter(final View view, final int type, final String info) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        // Worked example: type 9 puts nickName, 15 puts time, and any other value puts fate, so
        // alter(view, 17, "30") sends fate=30.
        map.put(type == 9 ? "nickName" : type == 15 ? "time" : "fate", info);
        Map<String, RequestBody> params = new HashMap<>();
        // Unlike the other calls, this one takes the encoded args string out of ToolsUtils.args
        // and wraps it as a RequestBody, because HttpUtils.alter takes a map of request bodies.
        params.put("args", ToolsUtils.getBody((String) ToolsUtils.args(map).get("args")));
        HttpUtils.alter(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean userBean) {
                ToolsUtils.toast(context, "设置成功");
                if (type == 9) {
                    BaseApp.getModel().setNickName(info);
                    // For type 9 the view must be a TextView, or this cast throws.
                    TextUtil.setText((TextView) view, info);
                    // Returning here means a signature change sends neither date broadcast.
                    return;
                }
                if (type == 15) {
                    BaseApp.getModel().setTimeds(info);
                } else {
                    BaseApp.getModel().setFate(info);
                }
                // Both broadcasts go out after the model is updated, so any receiver that reads
                // BaseApp.getModel() sees the new value.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.SETTIMES"));
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.SETTIME"));
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Saves the chosen subject on the server, then reloads home.
     */
    public void userassort(final View view, final int assortId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("assortId", assortId);
        HttpUtils.userassort(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                // The local subject changes only after the server accepts it, so a failed call
                // leaves both the model and home as they were.
                BaseApp.getModel().setAssortId(assortId);
                getHome(view);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    /**
     * The input dialog of a profile text (type 0: the signature shown in textView).
     */
    public void dialog(final TextView textView, int type) {
        final EditText editText = new EditText(textView.getContext());
        // The field is prefilled with the current text; the negative button has no listener, so it
        // just closes the dialog and sends nothing.
        editText.setText(textView.getText());
        new AlertDialog.Builder(textView.getContext()).setTitle("个性签名").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The call always uses type 9, so the TextView changes only after the
                        // server accepts the new signature.
                        alter(textView, 9, editText.getText().toString());
                    }
                }).show();
    }
}
