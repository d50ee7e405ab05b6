/*
 * Plain per-player record of score counters, score TextViews and boolean state flags, with no
 * methods.
 */
package omg.games.ludo.cricket;

import android.widget.TextView;

public class Players {

    int totalscore,pass;
    TextView TextGoti1Score,TextGoti2Score,TextTotalScore;
    boolean fifty,hundred,turn,allout,allow2travel;
    int outs,goti1score,goti2score,score;
}
