/*
 * Restarts the front page: it finishes the current instance and starts a new one with the same
 * intent, so the original extras carry over.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final FrontPage frontPage;

    RestartClickListener(FrontPage frontPage) {
        this.frontPage = frontPage;
    }

    @Override
    public void onClick(View v) {
        Intent intent = frontPage.getIntent();
        frontPage.finish();
        frontPage.startActivity(intent);
    }
}
