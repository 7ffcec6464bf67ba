// Stand-in for the permission helper com.xiaosu.lib.permission (served by no registry): checks
// the permissions and asks the system for the missing ones through a headless fragment; after a
// refusal, with retry, it shows the explanation and offers to ask again.
package com.xiaosu.lib.permission;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {
    private final Builder builder;

    private PermissionCompat(Builder builder) {
        this.builder = builder;
    }

    public static Builder create(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private String explain;
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder explain(String explain) {
            this.explain = explain;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            builder.callBack.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.compat = this;
        builder.activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionCompat").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void result(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                final String p = permissions[i];
                boolean always = !ActivityCompat.shouldShowRequestPermissionRationale(builder.activity, p);
                if (builder.retry && !always) {
                    new AlertDialog.Builder(builder.activity).setMessage(builder.explain)
                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    request();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    builder.callBack.onDenied(p, false);
                                }
                            }).show();
                } else {
                    builder.callBack.onDenied(p, always);
                }
                return;
            }
        }
        builder.callBack.onGrant();
    }

    /** Receives the system's answer, then leaves. */
    public static class RequestFragment extends Fragment {
        PermissionCompat compat;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (compat != null) {
                compat.result(permissions, grantResults);
            }
        }
    }
}
