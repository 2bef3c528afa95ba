package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A running-light border drawn around an ad: a gradient stroke that slides round while the view is shown.
 * Style 1 uses the plain colours (setColors); other styles fill the view with the background gradient of
 * setMultiColors and run its shader gradient round the border.
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int style = 1;
    private int[] colors = {0xFFFF9CB1, 0xFFFF9CB1};
    private int[] backgroundColors;
    private int[] shaderColors;
    private float offset;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] backgroundColors, int[] shaderColors) {
        this.backgroundColors = backgroundColors;
        this.shaderColors = shaderColors;
        invalidate();
    }

    /** Takes its parent's size and asks for none of its own, so that it does not stretch a template that wraps its content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int[] drawColors = style != 1 && shaderColors != null && shaderColors.length > 1 ? shaderColors : colors;
        if (drawColors == null || drawColors.length < 2) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, width - half, height - half);
        LinearGradient gradient = new LinearGradient(0, 0, width, height, drawColors, null, Shader.TileMode.MIRROR);
        matrix.setTranslate(offset * width * 2, 0);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        float corner = half * 4;
        if (style != 1 && backgroundColors != null && backgroundColors.length > 1) {
            backgroundPaint.setShader(new LinearGradient(0, 0, width, 0, backgroundColors, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, corner, corner, backgroundPaint);
        }
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
