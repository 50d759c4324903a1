// Part of the RxPermissions stand-in (not a class of the library): a view-less fragment that asks
// the system for permissions and passes the answer to the waiting subject.
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import rx.subjects.AsyncSubject;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionRequestFragment extends Fragment {

    private static final String TAG = "RxPermissionsRequest";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final int REQUEST_PERMISSIONS = 42;

    private AsyncSubject<Boolean> result;

    static void request(Activity activity, String[] permissions, AsyncSubject<Boolean> result) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.result = result;
        // kept across rotation so the waiting subject is not lost
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (result == null) {
            // recreated after the process went away: nobody waits for the answer any more
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(getArguments().getStringArray(ARG_PERMISSIONS), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (result != null) {
            result.onNext(granted);
            result.onCompleted();
            result = null;
        }
    }
}
