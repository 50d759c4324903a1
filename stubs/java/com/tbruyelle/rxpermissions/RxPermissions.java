// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions, rxjava 1 flavour):
// request(...) emits one Boolean, true only when every permission is granted, then completes.
// Permissions still missing are asked for through a view-less fragment on the Activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        AsyncSubject<Boolean> result = AsyncSubject.create();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onNext(true);
            result.onCompleted();
        } else if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequestFragment.request((Activity) context, missing.toArray(new String[0]), result);
        } else {
            result.onNext(false);
            result.onCompleted();
        }
        return result;
    }
}
