/*
 * Checks that pressing play on the main menu starts PlayerSelect, and that the name typed into the
 * menu's field shows there as the first player.
 */
package omg.games.ludo.cricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void playOpensTheOpponentPickWithTheTypedName() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) menu.findViewById(R.id.name)).setText("Sara");
        menu.findViewById(R.id.play).performClick();

        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PlayerSelect.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a real PlayerSelect, so the name's arrival is
        // checked on the screen itself and not just in the intent.
        PlayerSelect select = Robolectric.buildActivity(PlayerSelect.class, next).setup().get();
        assertEquals("Sara", ((TextView) select.findViewById(R.id.namep1)).getText().toString());
    }
}
