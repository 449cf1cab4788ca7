// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.components;

/** Legend settings (this plain chart draws no legend). */
public class Legend extends ComponentBase {
    public enum LegendForm {NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE}

    public enum LegendVerticalAlignment {TOP, CENTER, BOTTOM}

    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    public enum LegendOrientation {HORIZONTAL, VERTICAL}

    private LegendForm form = LegendForm.SQUARE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float formToTextSpace = 5f;
    private boolean drawInside;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    /**
     * Only stored: this stub has no getter for the flag and draws no legend, whereas
     * MPAndroidChart's Legend exposes it through isDrawInsideEnabled and uses it to place the
     * legend.
     */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
