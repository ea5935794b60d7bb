/*
 * Dialog handler that restarts the game: it unhighlights every cell, clears the selection,
 * refreshes board state, zeroes the score and its on-screen text, then redraws and closes the
 * dialog.
 */
package game.board;

import android.content.DialogInterface;

import com.hiteshrawat.blockpuzzlelite.MainActivity.ScoreUpdater;

public class ResetDialogListener implements DialogInterface.OnClickListener {
    public final GameBoard board;
    
    public ResetDialogListener(GameBoard board) {
        this.board = board;
    }
        
    @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reset the board
            for (int i = 0; i < board.size; ++i) {
                for (int j = 0; j < board.size; ++j) {
                    board.cells[i][j].highlighted = false;
                }
            }
            board.selected.clear();
            board.updateState();
            board.score = 0;
            // The listener is cast to ScoreUpdater, so a non-null listener of any other type would
            // throw.
            if (board.listener != null)
            {
                ((ScoreUpdater) board.listener).activity.scoreText.setText("Score : 0");
            }
            board.invalidate();
            dialog.dismiss();
        }
}
