package com.melravel.melravel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

/**
 * Comment input shared by the pet-circle screens: a box at the bottom of the screen with the
 * keyboard up, and the list scrolled so the tapped view sits just above the box.
 */
public class CommentFun {

    public interface InputCommentListener {
        void onCommitComment(String comment);
    }

    /**
     * listView may be null, then nothing is scrolled. The entered text goes to listener when sent.
     */
    public static void inputComment(Context context, final PullToRefreshListView listView, final View anchor,
                                    final InputCommentListener listener, String hint) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.comment_input, null);
        final EditText etComment = (EditText) view.findViewById(R.id.et_comment_input);
        etComment.setHint(hint);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    return;
                }
                dialog.dismiss();
                listener.onCommitComment(comment);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        etComment.requestFocus();
        if (listView != null && anchor != null) {
            // Waits for the keyboard to push the box up before measuring.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] anchorLocation = new int[2];
                    anchor.getLocationOnScreen(anchorLocation);
                    int[] boxLocation = new int[2];
                    view.getLocationOnScreen(boxLocation);
                    int distance = anchorLocation[1] + anchor.getHeight() - boxLocation[1];
                    listView.getRefreshableView().smoothScrollBy(distance, 200);
                }
            }, 300);
        }
    }
}
