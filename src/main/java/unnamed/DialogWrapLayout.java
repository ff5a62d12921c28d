/*
 * Hosts a dialog's composed content inside its Window: the constructor registers this view as its
 * own insets listener and insets-animation callback, measureContent and layoutContent size and
 * center the first child, and Content renders whatever function contentState holds.
 * decorFitsSystemWindows and usePlatformDefaultWidth steer both inset handling and measuring, and
 * measuring can stretch the window to full size when content overflows. These methods only ever
 * touch child 0.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class DialogWrapLayout extends HostView implements InsetsCallback {
    /**
     * Starts as DefaultContent.EMPTY; Content reads it on each composition.
     */
    public final BoolState contentState;
    public boolean decorFitsSystemWindows;
    public boolean isDismissed;
    public boolean shouldCreateComposition;
    public final Window window;
    public boolean usePlatformDefaultWidth;

    public DialogWrapLayout(Context context, Window window) {
        super(context);
        this.window = window;
        contentState = StateFactory.create(DefaultContent.EMPTY);
        int animationState = InsetsAnimationSupport.state;
        InsetsListenerSupport.setListener(this, this);
        InsetsAnimationSupport.setCallback(this, new InsetsAnimationCallback(this, 1));
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        if (decorFitsSystemWindows) return insets;

        var child = getChildAt(0);
        if (child == null) return insets;

        // Reports the gaps around the child as the new insets, each clamped at 0; e.g. a 1080 px
        // wide view with its child spanning 100 to 980 gives left 100 and right 100.
        var left = Math.max(0, child.getLeft());
        var top = Math.max(0, child.getTop());
        var right = Math.max(0, getWidth() - child.getRight());
        var bottom = Math.max(0, getHeight() - child.getBottom());

        // With no gap on any side the original insets object is returned rather than a rebuilt
        // one.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return insets;

        return insets.impl.withInsets(left, top, right, bottom);
    }

    @Override
    public final void layoutContent(boolean changed, int l, int t, int r, int b) {
        View child = this.getChildAt(0);
        if (child == null) {
            return;
        }
        int childWidth = child.getMeasuredWidth();

        int childHeight = child.getMeasuredHeight();
        int w = this.getPaddingLeft() + this.getPaddingRight();
        int h = this.getPaddingTop() + this.getPaddingBottom();
        // Centers inside the padded area using integer division; e.g. width 1000, padding 20 + 20
        // and child 600 give left 20 + 360 / 2 = 200. A child larger than the space gets a
        // negative offset and overhangs both sides equally.
        int left = this.getPaddingLeft() + (r - l - childWidth - w) / 2;
        int top = this.getPaddingTop() + (b - t - childHeight - h) / 2;
        int right = left + childWidth;
        int bottom = top + childHeight;
        child.layout(left, top, right, bottom);
    }

    @Override
    public final void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        View child = this.getChildAt(0);
        if (child == null) {
            super.measureContent(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecSize0 = widthSpecSize;
            int heightSpecSize0 = heightSpecSize;

            // For a wrap-content window under an AT_MOST height, the child's limit is adjusted
            // first: without decor fitting it gains one pixel, so a child filling the limit
            // measures one pixel taller than heightSpecSize and trips the overflow check below;
            // with decor fitting, SDK below 30 and below 32 take the limit from their helper's
            // maxHeight, while 32 and up keep the spec size.
            if (heightMode == MeasureSpec.AT_MOST
                    && !usePlatformDefaultWidth
                    && window.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (!decorFitsSystemWindows) {
                    heightSpecSize0++;
                } else {
                    if (Build.VERSION.SDK_INT < 30) {
                        heightSpecSize0 = Api30Helper.INSTANCE.maxHeight(window);
                    } else if (Build.VERSION.SDK_INT < 32) {
                        heightSpecSize0 = Api32Helper.INSTANCE.maxHeight(window);
                    }
                }
            }
            int calculatedWidth = widthSpecSize0;
            int calculatedHeight = heightSpecSize0;
            int w = this.getPaddingLeft() + this.getPaddingRight();
            calculatedWidth -= w;
            if (calculatedWidth < 0) {
                calculatedWidth = 0;
            }

            int h = this.getPaddingTop() + this.getPaddingBottom();
            calculatedHeight -= h;
            if (calculatedHeight < 0) {
                calculatedHeight = 0;
            }

            // The child gets AT_MOST of the space left after padding even under an EXACTLY parent;
            // only an UNSPECIFIED parent spec is passed through unchanged.
            int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.AT_MOST);
            int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, childHeightSpec);

            int actualWidth;
            switch (MeasureSpec.getMode(widthMeasureSpec)) {
                case MeasureSpec.AT_MOST:
                    actualWidth = w + child.getMeasuredWidth();
                    actualWidth = Math.min(widthSpecSize, actualWidth);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    actualWidth = w + child.getMeasuredWidth();
                    break;
                case MeasureSpec.EXACTLY:
                default:
                    actualWidth = widthSpecSize;
            }

            int actualHeight;
            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    actualHeight = h + child.getMeasuredHeight();
                    // Capped by the original spec size, not the adjusted one, so the extra pixel
                    // never reaches this view's own height.
                    actualHeight = Math.min(heightSpecSize, actualHeight);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    actualHeight = h + child.getMeasuredHeight();
                    break;
                case MeasureSpec.EXACTLY:
                default:
                    actualHeight = heightSpecSize;
            }

            this.setMeasuredDimension(actualWidth, actualHeight);
            // Content taller than the available height: let the window draw behind the system bars.
            if (!decorFitsSystemWindows
                    && (h + child.getMeasuredHeight()) > heightSpecSize
                    && window.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (!usePlatformDefaultWidth) {
                    // -1 is MATCH_PARENT for both dimensions, so the window grows to full size.
                    window.setLayout(-1, -1);
                }
            }
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    @Override
    public final void Content(int $changed, Composer $composer) {
        $composer.startReplaceGroup(1735448596);
        int dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        // The stored content function runs when shouldExecute allows it; otherwise the whole group
        // is skipped.
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((ContentFunction) contentState.getValue()).invoke($composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the composer rerun Content for this view with the same $changed bits on
            // recomposition.
            endRestartGroup.updateScope = new ComposableUpdate(this, $changed, 7);
        }
    }
}
