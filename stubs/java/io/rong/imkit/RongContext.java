// Stand-in for the RongCloud IM SDK: RongContext, the kit's context; it exists once RongIM.init
// has run.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    /** Null before RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }
}
