// Stand-in for the LuckyWheel view library (not served): a plain wheel that turns to the item it is asked for.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheel extends View {
    private static final int TURNS = 3;
    private final List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bitmapBox = new RectF();
    private OnLuckyWheelReachTheTarget target;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWheelItems(List<WheelItem> wheelItems) {
        items.addAll(wheelItems);
        invalidate();
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget) {
        target = onLuckyWheelReachTheTarget;
    }

    // turns a few whole turns and stops with item number (counted from 1) under the pointer at the top
    public void rotateWheelTo(int number) {
        float slice = 360f / Math.max(items.size(), 1);
        animate().rotation(getRotation() - getRotation() % 360 + 360 * TURNS - (number - 1) * slice)
                .setDuration(3000)
                .withEndAction(() -> {
                    if (target != null) {
                        target.onReachTarget();
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(x, y, radius, paint);
        // item i (counted from 0) is the slice at the top when the wheel is turned to i + 1, its bitmap inside it
        float slice = 360f / Math.max(items.size(), 1);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(x - radius, y - radius, x + radius, y + radius, i * slice - 90 - slice / 2, slice, true, paint);
            double middle = Math.toRadians(i * slice - 90);
            float bx = x + (float) Math.cos(middle) * radius * 0.7f, by = y + (float) Math.sin(middle) * radius * 0.7f;
            bitmapBox.set(bx - radius / 8, by - radius / 8, bx + radius / 8, by + radius / 8);
            canvas.drawBitmap(items.get(i).bitmap, null, bitmapBox, null);
        }
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 20);
        canvas.drawLine(x, y, x, y - radius, paint);
    }
}
