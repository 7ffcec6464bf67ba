package com.ixvafen.zhishou.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {
    /**
     * The screen width in pixels, set when the application starts.
     */
    public static int M_SCREEN_WIDTH;

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        window.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * A full-width popup that closes when tapped outside.
     */
    public static PopupWindow popup(View content) {
        // focusable is true so that the back key and taps reach the popup. It fills the screen
        // whatever the anchor.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background is needed for outside taps to close the window on older Android versions.
        // The 0x66 alpha dims the screen behind.
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.Animation_Popup);
        return window;
    }

    /**
     * The share popup, filled from the server's share data.
     */
    public static PopupWindow showPopwindowShare(Context context, View anchor, String title, String img, String content, String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_pop_share, null);
        final PopupWindow window = popup(view);
        TextUtil.setText(view.findViewById(R.id.tv_title), title);
        TextUtil.setText(view.findViewById(R.id.tv_content), content);
        TextUtil.setText(view.findViewById(R.id.tv_url), url);
        TextUtil.getImagePath(context, img, view.findViewById(R.id.iv_img), 2);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The window fills the screen, so the anchor only supplies the window to show in.
        showAsDropDown(window, anchor, 0, 0, Gravity.NO_GRAVITY);
        return window;
    }

    /**
     * The request convention: the map as JSON, AES-encrypted, blanks removed, sent as "args".
     */
    public static HashMap<String, Object> args(Map<String, Object> map) {
        // If encryption fails, args stays null and the request still goes out with a null "args".
        String args = null;
        try {
            // The order matters: JSON first, then encrypt, then strip the Base64 line breaks.
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", StringUtil.replaceBlank(args));
        return params;
    }

    /**
     * The buy prompt: "go" opens the cart (RechargeActivity), "cancel" or a tap beside the box
     * closes it.
     */
    public static PopupWindow showPopwindowbuy(final Context context, View anchor, String text, String text1) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_pop_buy, null);
        final PopupWindow window = popup(view);
        TextUtil.setText(view.findViewById(R.id.tv_content), text);
        TextUtil.setText(view.findViewById(R.id.tv_content1), text1);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three views dismiss the popup first, and only tv_go opens the cart.
                window.dismiss();
                if (v.getId() == R.id.tv_go) {
                    context.startActivity(new Intent(context, RechargeActivity.class));
                }
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(close);
        view.findViewById(R.id.tv_go).setOnClickListener(close);
        // A tap on ll_setting closes the popup without opening the cart.
        view.findViewById(R.id.ll_setting).setOnClickListener(close);
        showAsDropDown(window, anchor, 0, 0, Gravity.NO_GRAVITY);
        return window;
    }

    /**
     * The home banner: a page per image url.
     */
    public static void initBannerSetting(ConvenientBanner banner, List<String> urls) {
        banner.setPages(urls);
    }

    /**
     * Puts the shop item in the logged-in member's cart on the server, then opens the cart.
     */
    public static void addToCart(final View view, Object shopId) {
        Map<String, Object> map = new HashMap<>();
        // Needs a logged-in member in BaseApp.getModel().
        map.put("memberId", BaseApp.getModel().getId());
        map.put("shopId", shopId);
        HttpUtils.addcar(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                // The cart opens only after the server accepts the item.
                view.getContext().startActivity(new Intent(view.getContext(), RechargeActivity.class));
            }

            @Override
            public void completeDialog() {
            }
        }, args(map));
    }

    public static RequestBody getBody(String text) {
        // A plain-text multipart part.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * A video path made absolute against the server's address.
     */
    public static String getUrls(String path) {
        return TextUtil.getImagePaths(path);
    }

    /**
     * Changing these bytes leaves videos cached earlier unrestorable, because a second pass no
     * longer undoes the first.
     */
    private static final byte[] SCRAMBLE = "zhishou-video".getBytes(StandardCharsets.UTF_8);

    /**
     * Scrambles a cached video in place so that it does not play elsewhere: its first 4 KB are
     * XORed with a fixed key, so a second call gives the original back. A missing file is left alone.
     * One pass runs at a time.
     */
    public static synchronized void encrypt(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // A file shorter than 4 KB is scrambled whole: a 1000-byte file has 1000 bytes XORed.
            // min keeps the cast in int range.
            byte[] head = new byte[(int) Math.min(4096, raf.length())];
            raf.readFully(head);
            for (int i = 0; i < head.length; i++) {
                // The key repeats every SCRAMBLE.length bytes.
                head[i] ^= SCRAMBLE[i % SCRAMBLE.length];
            }
            // The head is written back over the same bytes, and the rest of the file is untouched.
            raf.seek(0);
            raf.write(head);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
