package com.ixvafen.zhishou.network;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Receives one server answer: the envelope {"status", "msg", "data"} is unwrapped, data of status
 * 1 goes to onSuccess as T, any other status shows the server's msg, a failed call shows a network
 * error. completeDialog runs when the call ends.
 */
public abstract class SubscriberRes<T> extends Subscriber<JsonObject> {
    /**
     * One Gson instance serves every subscriber; each call passes the target type, so no per-type
     * setup is needed.
     */
    private static final Gson GSON = new Gson();
    protected final Context context;

    public SubscriberRes(View view) {
        context = view.getContext();
    }

    public abstract void onSuccess(T t);

    public abstract void completeDialog();

    @Override
    public void onNext(JsonObject envelope) {
        if (envelope.get("status").getAsInt() == 1) {
            // Reads T from the anonymous subclass's declared type argument, so every caller must
            // subclass with a concrete type, e.g. new SubscriberRes<HomeBean>(view){...} gives
            // HomeBean. A subclass without type arguments has no ParameterizedType superclass and
            // fails this cast.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T data = GSON.fromJson(envelope.get("data"), type);
            onSuccess(data);
        } else {
            // For any status other than 1, onSuccess is not called; the server's msg is the only
            // feedback.
            ToolsUtils.toast(context, envelope.get("msg").getAsString());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToolsUtils.toast(context, "网络连接失败，请稍后再试");
        // In RxJava, onError ends the stream instead of onCompleted, so completeDialog must also
        // run here.
        completeDialog();
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }
}
