/*
 * Forwards every touch on the view to the game board and always returns true, so the view keeps
 * receiving the rest of the gesture.
 */
package game.board;

import android.view.MotionEvent;
import android.view.View;

public final class BoardTouchListener implements View.OnTouchListener {
    public final GameBoard board;

public BoardTouchListener(GameBoard gameBoard) {
        this.board = gameBoard;
    }
        
    @Override
        public final boolean onTouch(View parent, MotionEvent event) {
            this.board.onTouch(parent, event);
            return true;
        }
}
