package com.eltarix.common_base.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLView;
import com.eltarix.common_base.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import q.rorbin.badgeview.QBadgeView;

/**
 * Wraps a pager title view and adds either a QBadgeView badge or a small red dot beside it. All
 * selection and scroll callbacks are forwarded to the wrapped view.
 */
public class BadgeTittleView extends LinearLayout implements IMeasurablePagerTitleView {

    private IPagerTitleView mInnerPagerTitleView;
    private boolean isSelectRedHide = true;
    private boolean isShowRedPoint = false;
    QBadgeView badgeView;
    BLView redPointView;

    public BadgeTittleView(Context context, IPagerTitleView innerPagerTitleView) {
        super(context);
        initView(context, innerPagerTitleView);
    }

    private void initView(Context context, IPagerTitleView innerPagerTitleView) {
        mInnerPagerTitleView = innerPagerTitleView;
        // A title that is not a View is kept for callbacks only and never added to the layout.
        if (mInnerPagerTitleView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mInnerPagerTitleView, lp);
        }
    }

    @Override
    public int getContentLeft() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            // The wrapped view reports its edges in its own coordinates, so this view's left is
            // added to place them in the navigator. Top and bottom are passed through unchanged.
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        }
        return getLeft();
    }

    @Override
    public int getContentTop() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        }
        return getTop();
    }

    @Override
    public int getContentRight() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        return getRight();
    }

    @Override
    public int getContentBottom() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        }
        return getBottom();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        // Runs only while isSelectRedHide is true, which is the default. Deselection does not
        // bring the badge back.
        if (isSelectRedHide) {
            removeBadgeView();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }


    /**
     * 移除徽标
     */
    private void removeBadgeView() {
        if (badgeView != null) {
            badgeView.hide(true);
        }
        if (redPointView != null && redPointView.getParent() instanceof ViewGroup) {
            ((ViewGroup) redPointView.getParent()).removeView(redPointView);
        }

    }

    public void setBadgeView(Context context, int number) {

        // Detaches the wrapped view before it is added again. Adding a view that still has a
        // parent throws, and both branches re-add it to a new parent.
        this.removeAllViews();
        if (mInnerPagerTitleView instanceof View && ((View) mInnerPagerTitleView).getParent() instanceof ViewGroup) {
            ((ViewGroup) ((View) mInnerPagerTitleView).getParent()).removeView((View) mInnerPagerTitleView);
        }
        // Read at call time, so setShowRedPoint must be called before this method. In the red-dot
        // branch the number argument is ignored.
        if (isShowRedPoint) {
            if (mInnerPagerTitleView != null && mInnerPagerTitleView instanceof View) {

                ConstraintLayout group = new ConstraintLayout(context);
                group.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                ((View) mInnerPagerTitleView).setPadding(0, 0, 0, 0);
                ((View) mInnerPagerTitleView).setId(View.generateViewId());
                group.addView((View) mInnerPagerTitleView, layoutParams);

                redPointView = new BLView(context);

                ConstraintLayout.LayoutParams blViewLayoutParams = new ConstraintLayout.LayoutParams(
                        (int) context.getResources().getDimension(R.dimen.dp_7),
                        (int) context.getResources().getDimension(R.dimen.dp_7));
                // Anchors the dot to the title's top-end corner. Margins come from R.dimen.dp_m_2
                // and R.dimen.dp_2.
                blViewLayoutParams.topToTop = ((View) mInnerPagerTitleView).getId();
                blViewLayoutParams.startToEnd = ((View) mInnerPagerTitleView).getId();
                blViewLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_m_2);
                blViewLayoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.dp_2);
                redPointView.setLayoutParams(blViewLayoutParams);
                redPointView.setBackground(new DrawableCreator.Builder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_F4513B))
                        .setStrokeColor(Color.WHITE)
                        .setStrokeWidth(context.getResources().getDimension(R.dimen.dp_0_5))
                        .setCornersRadius(context.getResources().getDimension(R.dimen.dp_5))
                        .build());

                group.addView(redPointView);
                this.addView(group);
            }
        } else {
            // A new QBadgeView is created on every call. It is left unbound when the wrapped title
            // is not a View.
            badgeView = new QBadgeView(context);

            if (mInnerPagerTitleView != null && mInnerPagerTitleView instanceof View) {
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                this.setOrientation(HORIZONTAL);
                this.addView((View) mInnerPagerTitleView, lp);
                badgeView.bindTarget((View) mInnerPagerTitleView).setGravityOffset(20, 0, true);
                // Numbers above 99 show "99+". Exactly -1 shows empty badge text. Any other value
                // goes to setBadgeNumber unchanged.
                if (number > 99) {
                    badgeView.setBadgeText("99+");
                } else if (number == -1) {
                    badgeView.setBadgeText("");
                } else {
                    badgeView.setBadgeNumber(number);
                }
            }
        }
    }


    public void setSelectRedHide(boolean selectRedHide) {
        isSelectRedHide = selectRedHide;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        isShowRedPoint = showRedPoint;
    }
}
