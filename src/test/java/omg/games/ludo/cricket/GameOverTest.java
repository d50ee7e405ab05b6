/*
 * Tests the game-over screen with Robolectric: each check seeds the statics the screen reads,
 * builds it, then verifies the shown names, scores and WIN/LOSE/DRAW labels, the shared screenshot
 * and chooser, and that declining the back dialog keeps the screen open.
 */
package omg.games.ludo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /**
     * Statics outlive each activity, so they are reset before every test; the opponent index 4 is
     * what yields the second name asserted below.
     */
    @Before
    public void names() {
        MainActivity.name_of_user = "Sara";
        PlayerSelect.last_value = 4;
    }

    /**
     * Scores go into Playing's statics before setup(), because the screen reads them when it is
     * created; each call builds a fresh activity.
     */
    GameOver open(int scorep1, int scorep2) {
        Playing.finalscorep1 = scorep1;
        Playing.finalscorep2 = scorep2;
        return Robolectric.buildActivity(GameOver.class).setup().get();
    }

    String text(GameOver over, int id) {
        return ((TextView) over.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBothPlayersAndWinLoseOrDraw() {
        GameOver over = open(60, 45);
        assertEquals("Sara", text(over, R.id.namep1));
        assertEquals("Junaid Khan", text(over, R.id.namep2));
        assertEquals("60", text(over, R.id.finalscorep1));
        assertEquals("45", text(over, R.id.finalscorep2));
        // The higher score wins, e.g. 60 over 45; the lower one loses, and equal scores show DRAW
        // on both sides.
        assertEquals("WIN", text(over, R.id.resultp1));
        assertEquals("LOSE", text(over, R.id.resultp2));

        over = open(30, 45);
        assertEquals("LOSE", text(over, R.id.resultp1));
        assertEquals("WIN", text(over, R.id.resultp2));

        over = open(45, 45);
        assertEquals("DRAW", text(over, R.id.resultp1));
        assertEquals("DRAW", text(over, R.id.resultp2));
    }

    @Test
    public void shareSavesTheScreenshotAndOffersAChooser() {
        GameOver over = open(60, 45);
        File shot = new File(GameOver.dirPath, "ali.png");
        // Deleting the file first makes the length check prove that this click wrote it.
        shot.delete();
        over.findViewById(R.id.share).performClick();

        assertTrue(shot.length() > 0);
        Intent chooser = shadowOf(over).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, whose stream must be a file URI for the same saved
        // image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backThenNoStays() {
        GameOver over = open(60, 45);
        over.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal and any posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(over).getNextStartedActivity());
        assertFalse(over.isFinishing());
    }
}
