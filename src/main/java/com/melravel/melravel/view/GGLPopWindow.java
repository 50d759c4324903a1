/*
 * Shows a centred scratch-card popup whose hidden text comes from a POST sent while the popup is
 * being built. The constructor inflates the layout, adds a ScratchCardView to the card frame, and
 * wires the close button and dismiss listener. It calls loadResult last, so the card view already
 * exists when a response arrives. On success the card's text is set; on any other code, unreadable
 * JSON or a network failure, a toast is shown and the popup is dismissed. ScratchCardView keeps
 * its grey coat in an off-screen bitmap, which onSizeChanged builds and finger moves erase.
 */
package com.melravel.melravel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scratch card given after sharing a paid order. The result for the order is asked from
 * Common/scratch when the popup is built; its "msg" lies under a grey coat that the finger rubs
 * away. Closing restores the dimmed window.
 */
public class GGLPopWindow extends PopupWindow {

    /**
     * Kept as an Activity, not a plain Context, because the dismiss listener needs its window to
     * reset the alpha, and the toasts use it too.
     */
    private Activity context;
    private View popView;
    private ScratchCardView scratchCardView;

    public GGLPopWindow(Activity context, String orderNum) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_ggl, null);
        FrameLayout cardLayout = (FrameLayout) popView.findViewById(R.id.fl_ggl_card);
        // Created in code and set to fill the frame, so once laid out its coat bitmap takes the
        // frame's size.
        scratchCardView = new ScratchCardView(context);
        cardLayout.addView(scratchCardView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background, even a transparent one, is what lets a focusable PopupWindow
        // close on outside touches and the back key on older Android releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.iv_ggl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the activity window's alpha back to fully opaque, however the popup closed:
                // close button, back key, or one of the failure branches below.
                WindowManager.LayoutParams lp = GGLPopWindow.this.context.getWindow().getAttributes();
                lp.alpha = 1f;
                GGLPopWindow.this.context.getWindow().setAttributes(lp);
            }
        });
        loadResult(orderNum);
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    private void loadResult(String orderNum) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The user id is read from the stored "userId" preference; the order number is passed in
        // unchanged from the caller.
        params.addBodyParameter("uid", SharePreferenceUtils.getString("userId"));
        params.addBodyParameter("order", orderNum);
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.GGL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // getString throws JSONException when "code" is absent, which lands in the
                    // catch below. optString gives "" for a missing "msg", and the card then shows
                    // nothing under the coat.
                    if (jsonObject.getString("code").equals("success")) {
                        scratchCardView.setResult(jsonObject.optString("msg"));
                    } else {
                        // Any code other than "success" means there is no card to scratch: the
                        // server's message is toasted and the popup closes.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请求网络失败", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure is handled the same way as unreadable JSON: the same toast,
                // then dismiss.
                Toast.makeText(context, "请求网络失败", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Draws the result text under a grey coat. Moving a finger clears the coat along its path.
     */
    static class ScratchCardView extends View {

        /**
         * Starts empty, so before the response arrives the coat covers a blank card.
         */
        private String result = "";
        private Paint textPaint;
        private Paint erasePaint;
        /**
         * The bitmap and the canvas that draws into it are created together, and both stay null
         * until the view first gets a non-zero size.
         */
        private Bitmap coatBitmap;
        private Canvas coatCanvas;
        /**
         * Holds only the current stroke; it is reset on each finger down.
         */
        private Path path = new Path();

        public ScratchCardView(Context context) {
            super(context);
            // Sizes are scaled by screen density: at density 2 the text is 36 px and the erasing
            // stroke 48 px wide.
            float density = context.getResources().getDisplayMetrics().density;
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor("#ff5a00"));
            textPaint.setTextSize(18 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            erasePaint.setStrokeWidth(24 * density);
            // CLEAR makes every coat pixel under the stroke fully transparent instead of painting
            // a colour over it.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        public void setResult(String result) {
            this.result = result;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w > 0 && h > 0) {
                // A fresh coat is made on every size change, so a resized card is fully covered
                // again. Zero sizes are skipped because Bitmap.createBitmap rejects a zero width
                // or height.
                coatBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                coatCanvas = new Canvas(coatBitmap);
                coatCanvas.drawColor(Color.parseColor("#c0c0c0"));
                Paint hintPaint = new Paint(textPaint);
                hintPaint.setColor(Color.WHITE);
                // The baseline is moved down by minus half of (descent + ascent) to centre the
                // glyphs vertically; with ascent -40 and descent 10 it sits 15 px below the
                // middle. The hint is painted into the coat, so scratching removes it along with
                // the grey.
                coatCanvas.drawText("刮一刮", w / 2f, h / 2f - (hintPaint.descent() + hintPaint.ascent()) / 2, hintPaint);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The result is drawn first and the coat bitmap on top; pixels cleared in the bitmap
            // are transparent and let the text show through.
            canvas.drawText(result, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            if (coatBitmap != null) {
                canvas.drawBitmap(coatBitmap, 0, 0, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // getAction is not masked, so events from a second finger fall to the default branch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Resetting loses nothing, because earlier strokes are already cleared into
                    // the bitmap. It also stops a new touch from being joined to the last point of
                    // the previous stroke.
                    path.reset();
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    if (coatCanvas != null) {
                        // Redraws the whole current stroke on each move; clearing already-cleared
                        // pixels changes nothing, so overlaps are harmless.
                        coatCanvas.drawPath(path, erasePaint);
                    }
                    invalidate();
                    break;
                default:
                    break;
            }
            // Returning true for every action, including the first down, keeps the rest of the
            // gesture coming to this view.
            return true;
        }
    }
}
