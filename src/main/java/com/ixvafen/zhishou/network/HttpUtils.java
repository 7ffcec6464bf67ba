package com.ixvafen.zhishou.network;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One static method per server call: the params hold the encrypted "args" (and, for alter, an
 * image part); the answer comes back on the main thread.
 */
public class HttpUtils {
    interface Api {
        @FormUrlEncoded
        @POST("{path}")
        Observable<JsonObject> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, Object> params);

        @Multipart
        @POST("{path}")
        Observable<JsonObject> upload(@Path(value = "path", encoded = true) String path, @PartMap Map<String, okhttp3.RequestBody> params);

        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    private static final Map<String, Api> apis = new HashMap<>();

    private static synchronized Api api() {
        String server = Const.server();
        Api api = apis.get(server);
        if (api == null) {
            api = new Retrofit.Builder().baseUrl(server)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(Api.class);
            apis.put(server, api);
        }
        return api;
    }

    private static void send(Observable<JsonObject> call, SubscriberRes<?> subscriber) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @SuppressWarnings("unchecked")
    private static void post(String path, SubscriberRes<?> subscriber, Map params) {
        send(api().post(path, params), subscriber);
    }

    public static void marks(SubscriberRes subscriber, Map params) {
        post("Exam/marks", subscriber, params);
    }

    public static void dtshare(SubscriberRes subscriber, Map params) {
        post("Exam/dtshare", subscriber, params);
    }

    public static void addcar(SubscriberRes subscriber, Map params) {
        post("Shop/addcar", subscriber, params);
    }

    /**
     * A profile change: "args" and, for a new head picture, an image part.
     */
    @SuppressWarnings("unchecked")
    public static void alter(SubscriberRes subscriber, Map params) {
        send(api().upload("Member/alter", params), subscriber);
    }

    public static void detail_video(SubscriberRes subscriber, Map params) {
        post("Video/detail_video", subscriber, params);
    }

    public static void share_video(SubscriberRes subscriber, Map params) {
        post("Video/share_video", subscriber, params);
    }

    public static void comment_video(SubscriberRes subscriber, Map params) {
        post("Video/comment_video", subscriber, params);
    }

    public static void collectVideo(SubscriberRes subscriber, Map params) {
        post("Video/collectVideo", subscriber, params);
    }

    public static void add_see(SubscriberRes subscriber, Map params) {
        post("Video/add_see", subscriber, params);
    }

    public static void course(SubscriberRes subscriber, Map params) {
        post("Video/course", subscriber, params);
    }

    public static void mycollect(SubscriberRes subscriber, Map params) {
        post("Video/mycollect", subscriber, params);
    }

    /**
     * A file from the server (a video, a cover, notes), read on the caller's thread. An address
     * written for the production server goes to the server setting.
     */
    public static ResponseBody download(String url) throws IOException {
        Response<ResponseBody> response = api().download(url.replace(Const.SERVER, Const.server())).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response.body();
    }
}
