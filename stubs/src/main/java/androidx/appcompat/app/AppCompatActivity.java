// Stand-in for androidx.appcompat (an AAR): a FragmentActivity, with no compat theming of its own.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
