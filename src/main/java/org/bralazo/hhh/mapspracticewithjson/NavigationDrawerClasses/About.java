/*
 * Shows the about screen by inflating its layout, and has no other behaviour.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.bralazo.hhh.mapspracticewithjson.R;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
