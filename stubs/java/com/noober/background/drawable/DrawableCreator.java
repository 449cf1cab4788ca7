// Stand-in for BackgroundLibrary (not served by any registry reachable here): only the members this app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Builds rectangle backgrounds (GradientDrawable), and StateListDrawables for pressed/selected looks. */
public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private static final GradientDrawable.Orientation[] ORIENTATIONS = {
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

        private float cornersRadius;
        /** Bottom-left, bottom-right, top-left, top-right; null when one radius is used for all. */
        private float[] corners;
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private Integer pressedSolidColor;
        private Integer unPressedSolidColor;
        private Integer selectedStrokeColor;
        private Integer unSelectedStrokeColor;
        private Drawable pressedDrawable;
        private Drawable unPressedDrawable;
        private int[] gradientColors;
        private int gradientAngle;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            corners = null;
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            corners = new float[]{bottomLeft, bottomRight, topLeft, topRight};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        /** Fill while pressed, and otherwise. */
        public Builder setPressedSolidColor(int pressedColor, int unPressedColor) {
            pressedSolidColor = pressedColor;
            unPressedSolidColor = unPressedColor;
            return this;
        }

        /** Border colour while selected, and otherwise. */
        public Builder setSelectedStrokeColor(int selectedColor, int unSelectedColor) {
            selectedStrokeColor = selectedColor;
            unSelectedStrokeColor = unSelectedColor;
            return this;
        }

        public Builder setPressedDrawable(Drawable drawable) {
            pressedDrawable = drawable;
            return this;
        }

        public Builder setUnPressedDrawable(Drawable drawable) {
            unPressedDrawable = drawable;
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        /** Direction of the gradient in degrees, 0 = left to right, counter-clockwise; taken to the nearest 45. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Drawable build() {
            if (pressedDrawable != null || unPressedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (pressedDrawable != null) states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                states.addState(new int[]{}, unPressedDrawable != null ? unPressedDrawable : shape(solidColor, strokeColor));
                return states;
            }
            if (pressedSolidColor == null && selectedStrokeColor == null) return shape(solidColor, strokeColor);
            Integer normalSolid = pressedSolidColor != null ? unPressedSolidColor : solidColor;
            Integer normalStroke = selectedStrokeColor != null ? unSelectedStrokeColor : strokeColor;
            StateListDrawable states = new StateListDrawable();
            if (pressedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedSolidColor, normalStroke));
            }
            if (selectedStrokeColor != null) {
                states.addState(new int[]{android.R.attr.state_selected}, shape(normalSolid, selectedStrokeColor));
            }
            states.addState(new int[]{}, shape(normalSolid, normalStroke));
            return states;
        }

        private GradientDrawable shape(Integer solid, Integer stroke) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                int step = Math.round((((gradientAngle % 360) + 360) % 360) / 45f) % 8;
                drawable.setOrientation(ORIENTATIONS[step]);
                drawable.setColors(gradientColors);
            } else if (solid != null) {
                drawable.setColor(solid);
            }
            if (corners != null) {
                float bl = corners[0], br = corners[1], tl = corners[2], tr = corners[3];
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0 && stroke != null) drawable.setStroke(Math.max(1, Math.round(strokeWidth)), stroke);
            return drawable;
        }
    }
}
