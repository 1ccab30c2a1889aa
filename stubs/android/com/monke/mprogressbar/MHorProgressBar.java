// Stand-in for MProgressBar's MHorProgressBar (no registry serves it): a track and its filled part, no animation.
package com.monke.mprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MHorProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int durProgress;

    public MHorProgressBar(Context context) { super(context); }
    public MHorProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDurProgressWithAnim(int percent) {
        durProgress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * durProgress / 100f;
        paint.setColor(0xFFFFB021);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
