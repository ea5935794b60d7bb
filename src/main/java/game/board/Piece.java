/*
 * A draggable puzzle piece made of a list of block rectangles plus a bounding rect. It is drawn as
 * filled squares with black outlines in one randomly chosen palette color. move shifts the blocks
 * and the bounds together so they stay aligned.
 */
package game.board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;

public class Piece {
    public int[][] shape; public RectF bounds;
    public int index; public int score;
    public ArrayList<RectF> blocks; public float offsetX, offsetY;
    public int color;

    public Piece() {
        blocks = new ArrayList<>();
        bounds = new RectF();
        int[] colors = { // flat color palette
            Color.parseColor("#f9ca24"), Color.parseColor("#eb4d4b"), Color.parseColor("#f0932b"),
            Color.parseColor("#be2edd"), Color.parseColor("#686de0"), Color.parseColor("#6ab04c")
        };
        // Picks one of the palette colors uniformly
        color = colors[new Random().nextInt(colors.length)];
    }
    
    public void draw(Canvas canvas, Paint p) {
        // Color and style are reset for each block because the outline pass leaves the paint black
        // and in stroke mode; the shared Paint is also left that way on return.
        for (RectF rectF : blocks) {
            p.setColor(color);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, p);

            // Black border around a block
            p.setColor(Color.BLACK);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rectF, p);
        }
    }

    public void move(float dx, float dy) {
        for (RectF block : blocks) {
            block.offset(dx, dy);
        }
        // Move the bounding rect as well
        bounds.offset(dx, dy);
    }
}
