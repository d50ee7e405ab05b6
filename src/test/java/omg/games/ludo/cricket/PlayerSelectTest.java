/*
 * Tests the opponent-pick screen: once the shuffle settles, the shown index is stored in the
 * static last_value, and the Playing screen opened afterwards shows the same opponent name;
 * pressing back returns to the main menu.
 */
package omg.games.ludo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerSelectTest {

    PlayerSelect select;

    @Before
    public void open() {
        // Set before the activity is built, since the screen shows this static as the first
        // player's name.
        MainActivity.name_of_user = "Sara";
        select = Robolectric.buildActivity(PlayerSelect.class).setup().get();
    }

    @Test
    public void keepsAnOpponentAndOpensTheMatch() throws Exception {
        assertEquals("Sara", ((TextView) select.findViewById(R.id.namep1)).getText().toString());

        // the shuffle lasts 2 to 8 s; the match opens 3 s after it
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertEquals(select.value, PlayerSelect.last_value);
        // Nothing has started yet: the match opens only after a further wait, which the test
        // covers with a real 3.5 s sleep before idling the looper.
        assertNull(shadowOf(select).getNextStartedActivity());
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(Playing.class.getName(), next.getComponent().getClassName());
        Playing playing = Robolectric.buildActivity(Playing.class, next).setup().get();
        // The opponent name must carry over from this screen into Playing's second-player label.
        assertEquals(((TextView) select.findViewById(R.id.namep2)).getText().toString(),
                ((TextView) playing.findViewById(R.id.pnamep2)).getText().toString());
    }

    @Test
    public void backGoesToTheMainMenu() {
        select.onBackPressed();

        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
