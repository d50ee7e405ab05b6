/*
 * Drives the match screen through its statics and public fields. Each test fixes the user name and
 * opponent and builds Playing. It then taps the dice and token views, or sets squares and scores
 * by hand and calls movegotip2. The main looper is idled through the game's delays, and the checks
 * read the place array of squares, the token flags, scores and outs, and the runs/outs labels. Two
 * long tests play whole matches to reach GameOver.
 */
package omg.games.ludo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {

    Playing playing;

    @Before
    public void open() {
        MainActivity.name_of_user = "Sara";
        PlayerSelect.last_value = 3;
        playing = Robolectric.buildActivity(Playing.class).setup().get();
    }

    /**
     * A single ACTION_DOWN at the view's origin is what the tests send as a tap; no UP event
     * follows.
     */
    void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Advances the main looper's clock by the given milliseconds, running whatever the game posted
     * in that span.
     */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    String score(int id) {
        return ((TextView) playing.findViewById(id)).getText().toString();
    }

    @Test
    public void yourRollAndMoveThenTheComputersTurn() {
        tap(playing.place[1].imageView); // before the roll: nothing moves
        idle(900);
        assertTrue(playing.place[1].p1goti1present);

        tap(playing.dicep1);
        // turnscore holds the die value, so the expected square is 1 plus it: a roll of 4 moves
        // goti1 from square 1 to 5 while goti2 stays put, and the label reads 4/0.
        int roll = playing.turnscore;
        tap(playing.place[1].imageView);
        idle(900);
        assertTrue(playing.place[1 + roll].p1goti1present);
        assertFalse(playing.place[1].p1goti1present);
        assertTrue(playing.place[1].p1goti2present);
        assertEquals(roll + "/0", score(R.id.scorep1));

        idle(10000); // the computer rolls and moves goti1 from its home, square 27
        int computer = playing.p2.totalscore;
        // After one move, the computer's total equals its single roll, 1 to 6, and its token lands
        // at 27 plus that roll.
        assertTrue(computer >= 1 && computer <= 6);
        assertTrue(playing.place[27 + computer].p2goti1present);
        assertFalse(playing.place[27].p2goti1present);
        assertEquals(computer + "/0", score(R.id.scorep2));
        assertTrue(playing.p1.turn);
    }

    @Test
    public void landingOnTheComputersTokenCutsIt() {
        tap(playing.dicep1);
        int to = 1 + playing.turnscore;
        // The computer's goti1 is moved by hand onto the square the user will land on, with score
        // 26, so the cut must reset it to 0 and put it back on square 27.
        playing.place[27].p2goti1present = false;
        playing.place[to].p2goti1present = true;
        playing.p2.goti1score = 26;
        tap(playing.place[1].imageView);
        idle(900);

        assertEquals(1, playing.p2.outs);
        assertTrue(playing.place[to].p1goti1present);
        assertFalse(playing.place[to].p2goti1present);
        assertTrue(playing.place[27].p2goti1present);
        assertEquals(0, playing.p2.goti1score);
        assertEquals("0/1", score(R.id.scorep2));
    }

    @Test
    public void landingOnAnOutSquareSendsTheTokenHome() {
        tap(playing.dicep1);
        int from = 9 - playing.turnscore; // square 9 is the first out square
        playing.place[1].p1goti1present = false;
        playing.place[from].p1goti1present = true;
        // A token's score is its square minus 1 (square 1 holds score 0), so placing goti1 at from
        // means a score of from - 1.
        playing.p1.goti1score = from - 1;
        tap(playing.place[from].imageView);
        idle(900);

        assertEquals(1, playing.p1.outs);
        assertFalse(playing.place[9].p1goti1present);
        assertTrue(playing.place[1].p1goti1present);
        assertEquals(0, playing.p1.goti1score);
        assertEquals("0/1", score(R.id.scorep1));
        assertEquals(View.VISIBLE, playing.gifout.getVisibility());
    }

    @Test
    public void reachingFiftyIsCelebrated() {
        // Any roll from 49 passes 50, so the 50 animation must show, and 5 s later it is hidden
        // again.
        playing.p1.totalscore = 49;
        tap(playing.dicep1);
        tap(playing.place[1].imageView);
        idle(900);
        assertEquals(View.VISIBLE, playing.gif50.getVisibility());

        idle(5000);
        assertEquals(View.GONE, playing.gif50.getVisibility());
    }

    @Test
    public void computerCuttingBothYourTokensSendsBothHome() {
        // Both user tokens are stacked on square 33 with score 32, and the computer's goti1 sits
        // at 30 with score 3. With turnscore forced to 3 and movegotip2 called directly, it lands
        // on 33 and cuts both tokens, counting two outs.
        playing.place[1].p1goti1present = playing.place[1].p1goti2present = false;
        playing.place[33].p1goti1present = playing.place[33].p1goti2present = true;
        playing.p1.goti1score = playing.p1.goti2score = 32;
        playing.place[27].p2goti1present = false;
        playing.place[30].p2goti1present = true;
        playing.p2.goti1score = 3;
        playing.turnscore = 3;
        playing.movegotip2();
        idle(900);

        assertEquals(2, playing.p1.outs);
        assertTrue(playing.place[1].p1goti1present);
        assertTrue(playing.place[1].p1goti2present);
        assertFalse(playing.place[33].p1goti1present || playing.place[33].p1goti2present);
        assertEquals(0, playing.p1.goti2score);
        assertTrue(playing.place[33].p2goti1present);
        assertEquals("0/2", score(R.id.scorep1));
    }

    @Test
    public void computersTokenOnItsOutSquareInTheHomeStretchGoesHome() {
        // goti1 would land on an out square, so the computer moves goti2, from square 58 to 60
        playing.place[27].p2goti1present = playing.place[27].p2goti2present = false;
        playing.place[33].p2goti1present = true;
        playing.p2.goti1score = 6;
        playing.place[58].p2goti2present = true;
        // goti2 at square 58 with score 52 moves 2 to square 60, so it goes back to 27 with score
        // 0 and one out, while goti1 stays on 33 with score 6.
        playing.p2.goti2score = 52;
        playing.turnscore = 2;
        playing.movegotip2();
        idle(900);

        assertEquals(1, playing.p2.outs);
        assertTrue(playing.place[27].p2goti2present);
        assertFalse(playing.place[60].p2goti2present);
        assertEquals(0, playing.p2.goti2score);
        assertTrue(playing.place[33].p2goti1present);
        assertFalse(playing.place[27].p2goti1present);
        assertEquals(6, playing.p2.goti1score);
        assertEquals("0/1", score(R.id.scorep2));
    }

    @Test
    public void matchPlayedToItsEndOpensGameOverWithTheFinalScores() throws Exception {
        // Plays a whole match: the user rolls on each of their turns and moves the first token
        // found scanning squares 0 to 61, until GameOver starts or five minutes pass.
        Intent next = null;
        long end = System.currentTimeMillis() + 300000;
        while (next == null && System.currentTimeMillis() < end) {
            if (playing.p1.turn) {
                tap(playing.dicep1);
            }
            if (playing.p1.allow2travel) {
                for (int i = 0; i < 62; i++) {
                    if (playing.place[i].p1goti1present || playing.place[i].p1goti2present) {
                        tap(playing.place[i].imageView);
                        break;
                    }
                }
            }
            idle(1000);
            Thread.sleep(20); // the waits that the game sleeps in threads
            next = shadowOf(playing).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GameOver.class.getName(), next.getComponent().getClassName());
        // The user's total reaches GameOver through the static finalscorep1, and the new screen
        // must show both statics.
        assertEquals(playing.p1.totalscore, Playing.finalscorep1);
        GameOver over = Robolectric.buildActivity(GameOver.class, next).setup().get();
        assertEquals("" + Playing.finalscorep1, ((TextView) over.findViewById(R.id.finalscorep1)).getText().toString());
        assertEquals("" + Playing.finalscorep2, ((TextView) over.findViewById(R.id.finalscorep2)).getText().toString());
    }

    @Test
    public void allOutGameOverWaitsForTheComputersLastWicket() throws Exception {
        for (int round = 0; round < 8; round++) { // the wickets' times are random
            playing = Robolectric.buildActivity(Playing.class).setup().get();
            // Each round builds a fresh activity and calls randgame, then steps until the computer
            // has four outs.
            playing.randgame();
            do {
                idle(100);
                // Game threads are found by a class name that begins with Playing's, then
                // interrupted and joined so that their work is done before the looper is idled.
                for (Thread thread : Thread.getAllStackTraces().keySet())
                    if (thread.getClass().getName().startsWith(Playing.class.getName())) {
                        thread.interrupt(); // cuts the game's 2 s wait short
                        thread.join();
                    }
                idle(0);
                // GameOver must start exactly when the computer's fourth out is reached, never
                // earlier, and must then carry the computer's total in finalscorep2.
                assertEquals(playing.p2.outs == 4, shadowOf(playing).getNextStartedActivity() != null);
            } while (playing.p2.outs < 4);
            assertEquals(playing.p2.totalscore, Playing.finalscorep2);
        }
    }

    @Test
    public void backThenYesQuitsToTheMainMenu() {
        playing.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        Intent next = shadowOf(playing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
