/*
 * When run, sets FrontPage's backPressed flag back to false and does nothing else.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

class ResetFlagRunnable implements Runnable {
    final FrontPage frontPage;

    ResetFlagRunnable(FrontPage frontPage) {
        this.frontPage = frontPage;
    }

    @Override
    public void run() {
        frontPage.backPressed = false;
    }
}
