// Stand-in for the support library's AppCompatActivity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.ad;

public class ag extends Activity {

    public ad f() {
        return new ad(getFragmentManager());
    }
}
