package kaixin.zhuishu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that never pages by swiping.
 */
public class UMyViewPager extends ViewPager {

    public UMyViewPager(@NonNull Context context) {
        super(context);
    }

    public UMyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Report every child as scrollable so the pager never takes over swipes
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager skips its own drag when a child can scroll, so returning true hands every
        // swipe to the children.
        return true;
    }

    // Touches that no child consumes reach the pager itself; it drags nothing with them either.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
