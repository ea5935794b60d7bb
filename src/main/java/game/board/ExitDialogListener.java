/*
 * Dialog button handler that dismisses the dialog and finishes the activity; the board's context
 * must be a MainActivity, or the cast throws.
 */
package game.board;

import android.content.DialogInterface;

import com.hiteshrawat.blockpuzzlelite.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final GameBoard board;
    
    public ExitDialogListener(GameBoard board) {
        this.board = board;
    }
        
    @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // close the app
            ((MainActivity) board.getContext()).finish();
        }
}
