/*
 * Plain data holder pairing an ImageView with four boolean flags, one per player and goti.
 */
package omg.games.ludo.cricket;

import android.widget.ImageView;

public class Places {

    ImageView imageView;
    boolean p1goti1present;
    boolean p2goti1present;
    boolean p1goti2present;
    boolean p2goti2present;
}
