package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's screens' common superclass. */
public class BaseActivity extends AppCompatActivity {
}
