/*
 * Shows a name field and a play button; each press copies the typed name into a static field and
 * then opens PlayerSelect.
 */
package omg.games.ludo.cricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity {

    // the app has no sign-in: loginpass stays false
    public static boolean loginpass;
    /**
     * Static so other screens can read it; it stays null until the first press, and an empty field
     * stores an empty string.
     */
    public static String name_of_user;
    EditText name;
    Button play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These lookups must follow setContentView, or they return null.
        name = (EditText) findViewById(R.id.name);
        play = (Button) findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name_of_user = name.getText().toString();
                Intent intent = new Intent(MainActivity.this, PlayerSelect.class);
                startActivity(intent);
            }
        });
    }
}
