/*
 * Plain mutable data holder that pairs a rectangle, state flags and a score with default theme
 * colors, parsed from hex strings each time an instance is created.
 */
package game.board;

import android.graphics.Color;
import android.graphics.RectF;

public class ThemeColors {
    public RectF bounds; public int state;
    public boolean filled, highlighted;
    public boolean cleared; 
    public int backgroundColor = Color.parseColor("#130f40");
    public int borderColor = Color.parseColor("#30336b");
    public int emptyColor = Color.parseColor("#dff9fb");
    public int highlightColor = Color.parseColor("#ff7979");
    public int score = 0;
}
