// Stand-in for the LuckyWheel view library (not served): a plain wheel that turns to the item it is asked for.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheel extends View {
    private static final int TURNS = 3;
    private final List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 20);
        canvas.drawLine(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, getHeight() / 2f - radius, paint);
    }
}
