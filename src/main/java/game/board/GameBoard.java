/*
 * Runs an 8 by 8 block-placing game inside one custom View. Each grid cell is a ThemeColors whose
 * highlighted flag marks it filled, and up to three waiting pieces sit in slots below the grid. A
 * touch picks a piece on down and moves it with the finger. On up, drop snaps it to the nearest
 * cell or returns it to its slot. After a successful drop, updateState clears full rows and
 * columns, scores them, deals three pieces once all are used, reports the score and ends the game
 * when no waiting piece fits anywhere.
 */
package game.board;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class GameBoard extends View {
    // At most three cells wide
    public static final int[][][] SHAPES = {{{1}}, {{1, 1}}, {{1}, {1}}, {{1, 1, 1}}, {{1, 1}, {1, 1}}, {{1, 0}, {1, 1}}};
    /**
     * Grid side length; cells is sized from it when the board is built, so a later change leaves
     * the array the old size.
     */
    public int size = 8;
    /**
     * Indexed cells[row][col]; loops walk it with one index k, where the row is k / size and the
     * column k % size.
     */
    public ThemeColors[][] cells = new ThemeColors[size][size];
    /**
     * Pieces still waiting, each with index 0, 1 or 2 naming its slot; drop removes a piece once
     * placed.
     */
    public ArrayList<Piece> selected = new ArrayList<>();
    public int score = 0;
    public IntConsumer listener; // hears the score
    /**
     * The piece under the finger since the last ACTION_DOWN, or null when that touch began
     * elsewhere.
     */
    public Piece dragged;
    /**
     * cellSize and left come from onSizeChanged; lastX and lastY hold the previous touch point, so
     * each move applies only the change.
     */
    public float cellSize, left, lastX, lastY;
    public Paint paint = new Paint();

    public GameBoard(Context context) {
        super(context);
        for (int k = 0; k < size * size; ++k) {
            cells[k / size][k % size] = new ThemeColors();
            cells[k / size][k % size].bounds = new RectF();
        }
        // Runs before any layout, so cellSize and the width are still 0 and the first pieces get
        // zero-sized bounds until onSizeChanged places them again.
        updateState();
        setOnTouchListener(new BoardTouchListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The board, and under it the pieces, three cells tall, fit
        cellSize = Math.min(w / 9f, h / (size + 4f));
        left = (w - size * cellSize) / 2;
        for (int k = 0; k < size * size; ++k) {
            // The grid starts at the top of the view; with size 8, k = 10 is row 1, column 2.
            float x = left + k % size * cellSize, y = k / size * cellSize;
            cells[k / size][k % size].bounds.set(x, y, x + cellSize, y + cellSize);
        }
        // Waiting pieces depend on cellSize and the view width, so they are laid out again too.
        for (Piece piece : selected) {
            place(piece);
        }
    }

    public void place(Piece piece) {
        float width = piece.shape[0].length * cellSize;
        // Centres the piece within one third of the width by slot: with width 1080, slot 1 centres
        // at 540, so a two-cell piece of 120-pixel cells starts at 420.
        piece.offsetX = (piece.index + 0.5f) * getWidth() / 3 - width / 2;
        // Leaves one empty row under the grid, which ends at size * cellSize.
        piece.offsetY = (size + 1) * cellSize;
        // Blocks are rebuilt from scratch, which lets place also snap a dragged piece back to its
        // slot.
        piece.blocks.clear();
        for (int r = 0; r < piece.shape.length; ++r) {
            for (int c = 0; c < piece.shape[r].length; ++c) {
                float x = piece.offsetX + c * cellSize, y = piece.offsetY + r * cellSize;
                if (piece.shape[r][c] == 1) {
                    piece.blocks.add(new RectF(x, y, x + cellSize, y + cellSize));
                }
            }
        }
        piece.bounds.set(piece.offsetX, piece.offsetY, piece.offsetX + width, piece.offsetY + piece.shape.length * cellSize);
        // One point per filled block, such as 3 for the L shape.
        piece.score = piece.blocks.size();
    }

    /** True when each block lands on a free cell, the piece's top left at row, col. */
    public boolean fits(Piece piece, int row, int col) {
        for (int r = 0; r < piece.shape.length; ++r) {
            for (int c = 0; c < piece.shape[r].length; ++c) {
                int i = row + r, j = col + c;
                // Zero entries are skipped, so their cells may lie off the grid or be filled.
                if (piece.shape[r][c] == 1 && (i < 0 || j < 0 || i >= size || j >= size || cells[i][j].highlighted)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void onTouch(View view, MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Only ACTION_DOWN chooses the piece; every other action moves whichever piece was chosen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (Piece piece : selected) {
                if (piece.bounds.contains(x, y)) {
                    dragged = piece;
                }
            }
        } else if (dragged != null) {
            // It follows the finger, and drops where let go
            dragged.move(x - lastX, y - lastY);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                drop(dragged);
                dragged = null;
            }
        }
        // Updated on every event, including down, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
    }

    /** Puts the piece on the nearest cells if it fits, else back in its slot. */
    public void drop(Piece piece) {
        // Rounds the piece's top left to the nearest cell: with cellSize 120 and left 60, a top of
        // 250 and a left edge of 430 give row round(2.08) = 2 and column round(3.08) = 3.
        int row = Math.round(piece.bounds.top / cellSize), col = Math.round((piece.bounds.left - left) / cellSize);
        if (!fits(piece, row, col)) {
            // A piece that does not fit returns to its slot, with no change to the grid or score.
            place(piece);
            return;
        }
        for (int r = 0; r < piece.shape.length; ++r) {
            for (int c = 0; c < piece.shape[r].length; ++c) {
                // OR keeps cells already filled, and zeros in the shape leave their cells
                // unchanged.
                cells[row + r][col + c].highlighted |= piece.shape[r][c] == 1;
            }
        }
        // Removed before updateState, so an emptied list triggers a new deal there.
        selected.remove(piece);
        score += piece.score;
        updateState();
    }

    /** Empties full lines, deals three pieces when none wait, and ends a stuck game. */
    public void updateState() {
        // All counts are taken before any cell is cleared, so a cell in both a full row and a full
        // column counts toward both lines.
        int[] inRow = new int[size], inCol = new int[size];
        for (int i = 0; i < size; ++i) {
            for (int j = 0; j < size; ++j) {
                if (cells[i][j].highlighted) {
                    inRow[i]++;
                    inCol[j]++;
                }
            }
        }
        for (int i = 0; i < size; ++i) {
            for (int j = 0; j < size; ++j) {
                // A cell stays filled only if neither its row nor its column was full.
                cells[i][j].highlighted &= inRow[i] < size && inCol[j] < size;
            }
            // Row i and column i are scored in the same pass, size points for each full one; one
            // full row plus one full column give 16.
            score += (inRow[i] == size ? size : 0) + (inCol[i] == size ? size : 0);
        }
        if (selected.isEmpty()) {
            for (int index = 0; index < 3; ++index) {
                Piece piece = new Piece();
                // Uniform random pick among the six shapes, so a deal may repeat shapes.
                piece.shape = SHAPES[(int) (Math.random() * SHAPES.length)];
                piece.index = index;
                place(piece);
                selected.add(piece);
            }
        }
        // Null during the constructor's call, since the listener is assigned afterwards.
        if (listener != null) {
            listener.accept(score);
        }
        // Returns as soon as any waiting piece fits at any top-left cell; the dialog shows only
        // when every piece fails everywhere.
        for (Piece piece : selected) {
            for (int i = 0; i < size * size; ++i) {
                if (fits(piece, i / size, i % size)) {
                    return;
                }
            }
        }
        // Not cancelable, so the player has to pick Restart or Exit; both listeners receive this
        // board.
        new AlertDialog.Builder(getContext()).setTitle("Game over").setMessage("Score : " + score).setCancelable(false)
                .setPositiveButton("Restart", new ResetDialogListener(this))
                .setNegativeButton("Exit", new ExitDialogListener(this))
                .show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background colour is taken from the first cell.
        canvas.drawColor(cells[0][0].backgroundColor);
        for (ThemeColors[] row : cells) {
            for (ThemeColors cell : row) {
                // Each cell is filled, then outlined in its border colour, switching the shared
                // Paint's style between the two.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cell.highlighted ? cell.highlightColor : cell.emptyColor);
                canvas.drawRect(cell.bounds, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(cell.borderColor);
                canvas.drawRect(cell.bounds, paint);
            }
        }
        // Pieces are drawn last, so they appear over the grid, also while dragged.
        for (Piece piece : selected) {
            piece.draw(canvas, paint);
        }
    }
}
