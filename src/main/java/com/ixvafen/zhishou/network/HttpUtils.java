/*
 * Wraps the server's API in static methods. Each method names a path relative to the current
 * server address and sends a form-encoded POST (multipart for alter) through Retrofit with Gson
 * and RxJava, subscribing the caller's SubscriberRes. Requests run on the io scheduler and answers
 * arrive on the Android main thread. Api instances are cached per server address, so a changed
 * server setting takes effect on the next call; download is the one blocking call and returns the
 * raw body.
 */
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
    /**
     * encoded = true lets a path such as "Exam/marks" keep its slash instead of having it escaped
     * as %2F.
     */
    interface Api {
        @FormUrlEncoded
        @POST("{path}")
        Observable<JsonObject> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, Object> params);

        /**
         * Each map entry becomes one multipart part, named by its key.
         */
        @Multipart
        @POST("{path}")
        Observable<JsonObject> upload(@Path(value = "path", encoded = true) String path, @PartMap Map<String, okhttp3.RequestBody> params);

        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * Keyed by the string Const.server returns, and only touched inside the synchronized api().
     */
    private static final Map<String, Api> apis = new HashMap<>();

    /**
     * Reads the server setting on every call. Const.server always ends in '/', which Retrofit's
     * baseUrl requires; with the property unset, the key is SERVER, and that instance is built
     * once and then reused.
     */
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
        // Nothing is sent until subscribe. subscribeOn moves the network work off the calling
        // thread, and observeOn delivers the results on the main thread, where the subscriber may
        // touch views.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @SuppressWarnings("unchecked")
    private static void post(String path, SubscriberRes<?> subscriber, Map params) {
        send(api().post(path, params), subscriber);
    }

    /**
     * This and the methods below only choose the path, and the caller decides what goes into
     * params.
     */
    public static void marks(SubscriberRes subscriber, Map params) {
        post("Exam/marks", subscriber, params);
    }

    public static void dtshare(SubscriberRes subscriber, Map params) {
        post("Exam/dtshare", subscriber, params);
    }

    public static void self(SubscriberRes subscriber, Map params) {
        post("Member/self", subscriber, params);
    }

    public static void addcar(SubscriberRes subscriber, Map params) {
        post("Shop/addcar", subscriber, params);
    }

    public static void share_hfive(SubscriberRes subscriber, Map params) {
        post("Video/share_hfive", subscriber, params);
    }

    public static void topics(SubscriberRes subscriber, Map params) {
        post("Exam/topics", subscriber, params);
    }

    public static void dati(SubscriberRes subscriber, Map params) {
        post("Exam/dati", subscriber, params);
    }

    public static void jiaojuan(SubscriberRes subscriber, Map params) {
        post("Exam/jiaojuan", subscriber, params);
    }

    public static void errors(SubscriberRes subscriber, Map params) {
        post("Exam/errors", subscriber, params);
    }

    public static void car(SubscriberRes subscriber, Map params) {
        post("Shop/car", subscriber, params);
    }

    public static void delcar(SubscriberRes subscriber, Map params) {
        post("Shop/delcar", subscriber, params);
    }

    /**
     * A payment order for the given shop ids: type 0 Alipay, 1 WeChat.
     */
    public static void pay(SubscriberRes subscriber, Map params) {
        post("Shop/pay", subscriber, params);
    }

    public static void dapei(SubscriberRes subscriber, Map params) {
        post("Shop/dapei", subscriber, params);
    }

    public static void produce(SubscriberRes subscriber, Map params) {
        post("Shop/produce", subscriber, params);
    }

    public static void login(SubscriberRes subscriber, Map params) {
        post("Member/login", subscriber, params);
    }

    public static void selfInfo(SubscriberRes subscriber, Map params) {
        post("Member/selfInfo", subscriber, params);
    }

    public static void home(SubscriberRes subscriber, Map params) {
        post("Index/home", subscriber, params);
    }

    public static void assort(SubscriberRes subscriber, Map params) {
        post("Topic/assort", subscriber, params);
    }

    public static void userassort(SubscriberRes subscriber, Map params) {
        post("Member/userassort", subscriber, params);
    }

    public static void typea(SubscriberRes subscriber, Map params) {
        post("Topic/typea", subscriber, params);
    }

    public static void typebc(SubscriberRes subscriber, Map params) {
        post("Topic/typebc", subscriber, params);
    }

    public static void barlist(SubscriberRes subscriber, Map params) {
        post("Topic/barlist", subscriber, params);
    }

    public static void easymistake(SubscriberRes subscriber, Map params) {
        post("Topic/easymistake", subscriber, params);
    }

    public static void types(SubscriberRes subscriber, Map params) {
        post("Topic/types", subscriber, params);
    }

    public static void hot(SubscriberRes subscriber, Map params) {
        post("Topic/hot", subscriber, params);
    }

    /** The member's unread-notice flag (movementa). */
    public static void tuisong(SubscriberRes subscriber, Map params) {
        post("Notice/tuisong", subscriber, params);
    }

    /** The member's notices; reading them marks them read. */
    public static void notice(SubscriberRes subscriber, Map params) {
        post("Notice/notice", subscriber, params);
    }

    /** A course-tab batch by type, leaving out the ids in "str". */
    public static void zixun(SubscriberRes subscriber, Map params) {
        post("Video/zixun", subscriber, params);
    }

    public static void allvideo(SubscriberRes subscriber, Map params) {
        post("Video/allvideo", subscriber, params);
    }

    public static void coursetype(SubscriberRes subscriber, Map params) {
        post("Course/coursetype", subscriber, params);
    }

    public static void courses(SubscriberRes subscriber, Map params) {
        post("Course/courses", subscriber, params);
    }

    public static void search(SubscriberRes subscriber, Map params) {
        post("Search/search", subscriber, params);
    }

    /** Suggestions for the text typed so far. */
    public static void before_search(SubscriberRes subscriber, Map params) {
        post("Search/before_search", subscriber, params);
    }

    public static void hotsearch(SubscriberRes subscriber, Map params) {
        post("Search/hotsearch", subscriber, params);
    }

    public static void del_search(SubscriberRes subscriber, Map params) {
        post("Search/del_search", subscriber, params);
    }

    /**
     * A profile change: "args" and, for a new head picture, an image part.
     */
    @SuppressWarnings("unchecked")
    public static void alter(SubscriberRes subscriber, Map params) {
        // Uses upload instead of post, so params must map part names to okhttp3 RequestBody
        // values; the unchecked conversion is not verified when the map is passed.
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
        // execute blocks, so this must run off the main thread. An address made of SERVER followed
        // by a path is sent to server() followed by the same path when the setting points
        // elsewhere, and any other address passes unchanged.
        Response<ResponseBody> response = api().download(url.replace(Const.SERVER, Const.server())).execute();
        if (!response.isSuccessful()) {
            // Any non-2xx status becomes an IOException carrying the code and the url as given.
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        // The caller owns the returned body and must close it after reading, as OkHttp requires.
        return response.body();
    }
}
