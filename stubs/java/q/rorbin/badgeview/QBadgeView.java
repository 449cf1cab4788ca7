// Stand-in for BadgeView (q.rorbin:badgeview, not served by any registry reachable here): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Red badge drawn over the top-end corner of a target view. bindTarget puts the target and the
 * badge together in a FrameLayout at the target's place. Text "" draws a dot; no text draws nothing.
 */
public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    /** Moves the badge in from the top-end corner, in dp when isDpValue. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        invalidate();
        return this;
    }

    /** 0 hides the badge, a negative number shows a dot. */
    public QBadgeView setBadgeNumber(int badgeNumber) {
        return setBadgeText(badgeNumber == 0 ? null : badgeNumber < 0 ? "" : String.valueOf(badgeNumber));
    }

    public QBadgeView setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    public void hide(boolean animate) {
        setBadgeText(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
        float radius = badgeText.isEmpty() ? 4 * density : 8 * density;
        float halfWidth = Math.max(radius, paint.measureText(badgeText) / 2 + 4 * density);
        float cx = getWidth() - offsetX - halfWidth;
        float cy = offsetY + radius;
        paint.setColor(Color.parseColor("#E84E40"));
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, paint);
        if (badgeText.isEmpty()) return;
        paint.setColor(Color.WHITE);
        canvas.drawText(badgeText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
