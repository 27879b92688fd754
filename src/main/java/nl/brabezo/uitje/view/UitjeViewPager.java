package nl.brabezo.uitje.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager whose swiping can be turned off, so drags on a page such as the map pan the page
 * instead of turning it.
 */
public class UitjeViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public UitjeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits, so with paging off the pager never intercepts and children such as the
        // map get every touch.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // False refuses the gesture, so no drag reaches the page-turning logic.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
