package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of every screen. A fragment that brings its own Toolbar, such as the two-pane order detail,
 * makes it the title bar through setToolbar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The toolbar becomes this activity's action bar, and getTitleBar returns it from then on.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }
}
