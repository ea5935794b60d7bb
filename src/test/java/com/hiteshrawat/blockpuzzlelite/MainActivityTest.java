/*
 * Drives the game screen through Robolectric, feeding the board synthetic down, move and up touch
 * events. drag reshapes the first waiting piece and moves it so that its top left lands on a
 * chosen cell. The tests cover the opening screen, rejected and accepted drops with line clearing
 * and scoring, and both answers to the game over dialog.
 */
package com.hiteshrawat.blockpuzzlelite;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import game.board.GameBoard;
import game.board.Piece;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created, started and
     * resumed activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    GameBoard board = activity.board;

    /** Drags the first waiting piece, reshaped, by its top left to the cell at row, col. */
    RectF drag(int[][] shape, int row, int col) {
        // Reshaping and placing the piece keeps its slot but recomputes its blocks and bounds.
        Piece piece = board.selected.get(0);
        piece.shape = shape;
        board.place(piece);
        RectF waiting = new RectF(piece.bounds);
        // The grab point is one pixel inside the piece's top left and the target one pixel inside
        // the cell, so the piece shifts by exactly the cell's offset and drop's rounding picks
        // that cell.
        float toX = board.left + col * board.cellSize + 1, toY = row * board.cellSize + 1;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, waiting.left + 1, waiting.top + 1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        // The slot bounds before the drag, to compare with where a rejected piece comes back.
        return waiting;
    }

    @Test
    public void startsWithBoardPiecesScoreAndAds() {
        assertEquals("Score : 0", activity.scoreText.getText().toString());
        assertEquals(3, board.selected.size());
        // The third slot lies below the grid, whose height is size * cellSize.
        assertTrue(board.selected.get(2).bounds.top > board.size * board.cellSize);
        // The banner shares the board's parent layout.
        assertSame(board.getParent(), activity.bannerAd.getParent());
        // No ad loads here; the banner shows once one does
        assertFalse(activity.bannerAd.isShown());
        // Calls the listener directly, as the ad library would once an ad loads.
        activity.bannerAdListener.onAdLoaded(activity.bannerAd);
        assertTrue(activity.bannerAd.isShown());
    }

    @Test
    public void pieceFillsFreeCellsAndFullLinesEmptyElseItGoesBack() {
        for (int k = 1; k < board.size; ++k) {
            // Fills columns 0 and 1 in rows 1 to 7, and row 0 from column 2 to 7, leaving cells
            // 0,0 and 0,1 free.
            board.cells[k][0].highlighted = board.cells[k][1].highlighted = board.cells[0][Math.max(k, 2)].highlighted = true;
        }
        int[][] pair = {{1, 1}};
        // At row 0, column 7 the second block would fall off the grid, so the pair returns to its
        // slot.
        assertEquals(drag(pair, 0, 7), board.selected.get(0).bounds);
        // At row 7, column 0 both cells are filled, so it returns again.
        assertEquals(drag(pair, 7, 0), board.selected.get(0).bounds);
        Piece piece = board.selected.get(0);
        // At row 0, column 0 the pair completes row 0 and columns 0 and 1.
        drag(pair, 0, 0);
        assertFalse(board.selected.contains(piece));
        // Clearing empties the far end of row 0 and the bottom of column 1.
        assertFalse(board.cells[0][7].highlighted || board.cells[7][1].highlighted);
        // 2 for the piece's blocks plus 8 for each of the three full lines.
        assertEquals("Score : 26", activity.scoreText.getText().toString());
    }

    /** Ends the game, leaving no two free cells side by side, and answers it. */
    void gameOver(int button) {
        for (int k = 0; k < board.size * board.size; ++k) {
            // With k equal to row * 8 + column, the test reduces to row + column being odd: a
            // checkerboard with cell 0,0 free.
            board.cells[k / board.size][k % board.size].highlighted = (k / board.size + k) % 2 == 1;
        }
        // A two-cell piece never fits a checkerboard, since no two free cells touch.
        board.selected.get(1).shape = board.selected.get(2).shape = new int[][] {{1, 1}};
        // The single block fills cell 0,0; the two pairs still wait and fit nowhere, so the dialog
        // appears.
        drag(new int[][] {{1}}, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs work posted by the button click before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gameOverRestartsOrExits() {
        gameOver(AlertDialog.BUTTON_POSITIVE);
        // Restart cleared the grid, dealt three new pieces and reset the score to 0.
        assertFalse(board.cells[0][1].highlighted);
        assertEquals(3, board.selected.size());
        assertEquals("Score : 0", activity.scoreText.getText().toString());
        gameOver(AlertDialog.BUTTON_NEGATIVE);
        // Exit finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
