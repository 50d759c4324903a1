/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase: a
 * small working replacement. A vertical LinearLayout holding a header label, the refreshable view
 * and a footer label. Pulling past the start (or end) of the refreshable view and releasing, or
 * calling setRefreshing(), starts a refresh and calls the registered listener; onRefreshComplete()
 * ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        // Older name of PULL_FROM_END.
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final Indicator mHeader;
    private final Indicator mFooter;
    private final int mTouchSlop;
    private final int mReleaseDistance;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mDragFromStart;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * The library's own XML attributes such as ptrMode are not read here, so the mode stays
     * PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to release is a fixed 60 dp here, while the library takes it from the
        // size of its header or footer layout.
        mReleaseDistance = (int) (60 * density);

        // Header and footer are plain text labels, shown and resized at once, with no arrow,
        // progress spinner or smooth scrolling like the library's loading layouts.
        mHeader = new Indicator(context, "下拉刷新", "松开即可刷新", "正在刷新...");
        mFooter = new Indicator(context, "上拉加载更多", "松开即可加载", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        // The refreshable view read the same XML attributes; its own visibility must not follow
        // this view's, or showing this view later would leave the list hidden.
        mRefreshableView.setVisibility(VISIBLE);
        setPadding(0, 0, 0, 0);

        super.addView(mHeader, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableView, -1,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooter, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Creates the wrapped view; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first content, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last content, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    // Children declared in XML go into the refreshable view (e.g. a ScrollView's content).
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                setLabels(indicator -> indicator.lastUpdated = label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                setLabels(indicator -> indicator.pullLabel = pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                PullToRefreshBase.this.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                PullToRefreshBase.this.setReleaseLabel(releaseLabel);
            }
        };
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        setLabels(indicator -> indicator.refreshingLabel = refreshingLabel);
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        setLabels(indicator -> indicator.releaseLabel = releaseLabel);
    }

    /** Changes a label of both the header and the footer and shows it. */
    private void setLabels(Consumer<Indicator> change) {
        change.accept(mHeader);
        change.accept(mFooter);
        mHeader.updateText();
        mFooter.updateText();
    }

    /**
     * Starts a refresh as if pulled from the start (from the end when the mode allows only that)
     * and calls the listener. Does nothing when the mode is DISABLED or a refresh is running.
     */
    public final void setRefreshing() {
        if (mRefreshing) {
            return;
        }
        if (mMode.permitsPullFromStart()) {
            startRefreshing(true);
        } else if (mMode.permitsPullFromEnd()) {
            startRefreshing(false);
        }
    }

    /** Ends the running refresh and hides its indicator. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mBeingDragged = false;
        mHeader.hide();
        mFooter.hide();
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        Indicator indicator = fromStart ? mHeader : mFooter;
        (fromStart ? mFooter : mHeader).hide();
        indicator.showRefreshing(mReleaseDistance);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, touches go on to the wrapped view, so it keeps scrolling; the
        // library by default swallows them unless scrolling while refreshing is enabled.
        if (mRefreshing || mMode == Mode.DISABLED) {
            mBeingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    float dy = event.getY() - mInitialY;
                    if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mDragFromStart = true;
                    } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mDragFromStart = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                // Wants the rest of the gesture only when it may become a pull.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    return onInterceptTouchEvent(event);
                }
                int distance = pullDistance(event);
                Indicator indicator = mDragFromStart ? mHeader : mFooter;
                indicator.showPulling(distance, distance >= mReleaseDistance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mBeingDragged) {
                    return false;
                }
                mBeingDragged = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && pullDistance(event) >= mReleaseDistance) {
                    startRefreshing(mDragFromStart);
                } else {
                    mHeader.hide();
                    mFooter.hide();
                }
                return true;
            default:
                return mBeingDragged;
        }
    }

    private int pullDistance(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        float pulled = mDragFromStart ? Math.max(0, dy) : Math.max(0, -dy);
        return Math.round(pulled / FRICTION);
    }

    /** The label shown above (or below) the refreshable view while pulling and refreshing. */
    private static final class Indicator extends TextView {
        CharSequence pullLabel;
        CharSequence releaseLabel;
        CharSequence refreshingLabel;
        CharSequence lastUpdated;
        private int state; // 0 pull, 1 release, 2 refreshing

        Indicator(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshing;
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
            updateText();
        }

        void showPulling(int height, boolean pastRelease) {
            state = pastRelease ? 1 : 0;
            updateText();
            showWithHeight(height);
        }

        void showRefreshing(int height) {
            state = 2;
            updateText();
            showWithHeight(height);
        }

        void hide() {
            state = 0;
            updateText();
            setVisibility(GONE);
        }

        private void showWithHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = height;
                setLayoutParams(lp);
            }
            setVisibility(VISIBLE);
        }

        void updateText() {
            CharSequence label = state == 2 ? refreshingLabel : state == 1 ? releaseLabel : pullLabel;
            if (lastUpdated != null && state != 2) {
                setText(label + "\n" + lastUpdated);
            } else {
                setText(label);
            }
        }
    }
}
