/*
 * Stand-in for BasePopup's razerdp.basepopup.BasePopupWindow: a small working replacement built
 * on android.widget.PopupWindow. The subclass's popup view, animated view and click-to-dismiss
 * view are taken in the constructor; showPopupWindow() shows the popup over the whole activity
 * and plays the show animation on the animated view.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    protected Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View mAnimaView;

    public BasePopupWindow(Activity context) {
        mContext = context;
        // Subclasses inflate their layout here, so their views exist once this constructor is done.
        View popupView = getPopupView();
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mAnimaView = getAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The animation played on getAnimaView() when the popup shows; may be null. */
    protected abstract Animation getShowAnimation();

    /** A view whose click closes the popup; may be null. */
    protected abstract View getClickToDismissView();

    /** The popup's content; called once, from the constructor. */
    public abstract View getPopupView();

    /** The part of the content that the show animation moves; may be null. */
    public abstract View getAnimaView();

    public void showPopupWindow() {
        View anchor = mContext.getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        if (animation != null && mAnimaView != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** A vertical move from fromY to toY pixels over durationMillis. */
    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }
}
