// Stand-in for Matisse's com.zhihu.matisse.Matisse: the entry of the picker builder. This small
// replacement hands the pick to the system's document picker (ACTION_GET_CONTENT), whose answer
// reaches the Activity's onActivityResult; obtainResult reads the chosen Uris from it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    // The last forResult's limit; the system picker itself does not cap a multiple pick.
    static int maxSelectable = Integer.MAX_VALUE;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSelectable; i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null && maxSelectable > 0) {
            uris.add(data.getData());
        }
        return uris;
    }
}
