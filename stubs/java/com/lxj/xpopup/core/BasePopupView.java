// Stand-in for XPopup (not served by any registry reachable here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup: a full-size FrameLayout laid over the activity's window (added to its decor view, so offsets
 * are in window coordinates) while it is shown. Its views are built on the first show(); then onCreate() runs once. Touches outside the
 * content and the back key dismiss it as its PopupInfo says. Shown and removed without animation.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint shadowPaint = new Paint();
    private final Runnable dismissTask = this::dismiss;
    private final OnKeyListener backKeyListener = (v, keyCode, event) -> handleBackKey(keyCode, event);
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) onHostDestroyed();
    };
    private LifecycleOwner hostLifecycle;
    private boolean created;
    private boolean showing;
    private boolean touchStartedOutside;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
        popupInfo = new PopupInfo();
    }

    /** Layout of a popup that extends this class directly. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Layout of the content of the popup kinds (center, bottom, attach, ...). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content, 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Largest height of the content, 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Builds the popup's views; runs once, on the first show. */
    protected void addInnerContent() {
        int id = getPopupLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, this, true);
    }

    /** The view that holds the popup's content; touches outside it count as outside the popup. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Called once after the views are built (before onCreate). */
    protected void initPopupContent() {
    }

    /** Called once after the views are built. */
    protected void onCreate() {
    }

    /** Called after each show. */
    protected void onShow() {
    }

    /** Called after each dismiss. */
    protected void onDismiss() {
    }

    /** Called when the popup is destroyed: after a dismiss with isDestroyOnDismiss, or when its activity is destroyed. */
    public void onDestroy() {
    }

    /** Back key while shown: true keeps the popup and consumes the key. */
    protected boolean onBackPressed() {
        return false;
    }

    public BasePopupView show() {
        // Shown from another thread (a navigation interceptor's callback): attached on the main thread, as XPopup does.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView();
        // Counts as shown from here on, so a dismiss() from onCreate or beforeShow cancels the show.
        showing = true;
        if (!created) {
            created = true;
            addInnerContent();
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (showing && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (!showing) return this;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (hostLifecycle == null && activity instanceof LifecycleOwner) {
            hostLifecycle = (LifecycleOwner) activity;
            hostLifecycle.getLifecycle().addObserver(hostObserver);
        }
        if (popupInfo.isRequestFocus) focusAndProcessBackPress();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (!showing) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable task) {
        afterDismiss = task;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(0, delay));
    }

    /** Dismisses on a back press. */
    protected void j() {
        dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Takes focus so the back key comes here, and focuses the first EditText if the options say so. */
    protected void focusAndProcessBackPress() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(backKeyListener);
        List<EditText> edits = new ArrayList<>();
        collectEditTexts(this, edits);
        for (EditText edit : edits) edit.setOnKeyListener(backKeyListener);
        if (popupInfo.autoFocusEditText && !edits.isEmpty()) {
            EditText first = edits.get(0);
            first.requestFocus();
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(first);
        }
    }

    private boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !showing) return false;
        if (onBackPressed()) return true;
        if (popupInfo.isDismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            j();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = !isInContent(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedOutside = outside;
                if (outside && popupInfo.isClickThrough) {
                    // Not consumed: the views below the popup get the touch.
                    if (popupInfo.isDismissOnTouchOutside) handler.post(dismissTask);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchStartedOutside && outside && popupInfo.isDismissOnTouchOutside) handler.post(dismissTask);
                touchStartedOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartedOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isInContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null) return false;
        Rect hit = new Rect();
        content.getHitRect(hit);
        return hit.contains((int) x, (int) y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        if (content == null) return;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        Point at = contentPosition(w, h);
        if (at != null) content.layout(at.x, at.y, at.x + w, at.y + h);
    }

    /** Top-left corner of the content in this view, or null to keep the layout gravity's place. */
    protected Point contentPosition(int width, int height) {
        return null;
    }

    /** Part of this view that the shadow covers, or null for all of it. */
    protected Rect shadowArea() {
        return null;
    }

    /** Largest height of the content frame, 0 for no limit. */
    protected int contentHeightLimit() {
        return getMaxHeight();
    }

    /** The anchor view's bounds in this view's coordinates, or null without an anchor. */
    protected Rect anchorRect() {
        View anchor = popupInfo.atView;
        if (anchor == null) return null;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int x = a[0] - me[0];
        int y = a[1] - me[1];
        return new Rect(x, y, x + anchor.getWidth(), y + anchor.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            shadowPaint.setColor(XPopup.getShadowBgColor());
            Rect area = shadowArea();
            if (area == null) canvas.drawRect(0, 0, getWidth(), getHeight(), shadowPaint);
            else canvas.drawRect(area, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    /** Adds the content frame, limited by getMaxWidth() and contentHeightLimit(), with getImplLayoutId() inflated in it. */
    protected FrameLayout addImplContainer(int width, int height, int gravity) {
        FrameLayout frame = new ImplFrame(getContext());
        addView(frame, new LayoutParams(width, height, gravity));
        int id = getImplLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, frame, true);
        return frame;
    }

    public void destroy() {
        handler.removeCallbacks(dismissTask);
        if (hostLifecycle != null) {
            hostLifecycle.getLifecycle().removeObserver(hostObserver);
            hostLifecycle = null;
        }
        onDestroy();
    }

    private void onHostDestroyed() {
        if (showing) {
            showing = false;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    private static void collectEditTexts(View view, List<EditText> out) {
        if (view instanceof EditText) {
            if (view.getVisibility() == VISIBLE) out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectEditTexts(group.getChildAt(i), out);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int limit(int spec, int max, boolean fill) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, fill || mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Frame of the content: a match_parent content fills the limits, other content is capped by them. */
    private final class ImplFrame extends FrameLayout {
        ImplFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams implParams = getChildCount() > 0 ? getChildAt(0).getLayoutParams() : null;
            boolean fillWidth = implParams != null && implParams.width == ViewGroup.LayoutParams.MATCH_PARENT;
            boolean fillHeight = implParams != null && implParams.height == ViewGroup.LayoutParams.MATCH_PARENT;
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth(), fillWidth),
                    limit(heightMeasureSpec, contentHeightLimit(), fillHeight));
        }
    }
}
