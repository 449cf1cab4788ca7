// Stand-in for RadarView's data class (rorbin.q.radarview, not served by any registry reachable here): only the members this app calls.
package rorbin.q.radarview;

import java.util.List;

/** One data layer of a radar chart: a value per vertex and the colour to draw it in. */
public class RadarData {
    private final List<Float> value;
    private final int color;

    public RadarData(List<Float> value, int color) {
        this.value = value;
        this.color = color;
    }

    public List<Float> getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
