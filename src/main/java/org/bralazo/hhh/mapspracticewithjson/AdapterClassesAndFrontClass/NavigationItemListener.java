/*
 * Handles taps on the front page's navigation drawer. Each selection checks connectivity afresh.
 * Offline, it only shows a toast. Online, it closes the drawers and switches on the menu item id
 * to start the matching screen, share the app, open its store listing or log out. Logout and the
 * account item use FrontPage's navigationView and userEmail fields and the "MyData" shared
 * preferences, where "N/A" marks a signed-out user.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import com.facebook.login.LoginManager;

import org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit.Login;
import org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit.UserAccount;
import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.About;
import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Latestsongs;
import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.bralazo.hhh.mapspracticewithjson.Search.Search;
import org.bralazo.hhh.mapspracticewithjson.Toptenfrag.Toptenfrag;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final FrontPage frontPage;
    /**
     * Passed to UserAccount as the "name" extra; it is fixed when the listener is built.
     */
    final String fullName;

    NavigationItemListener(FrontPage frontPage, String fullName) {
        this.frontPage = frontPage;
        this.fullName = fullName;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        Boolean netStatus = (new NetworkChecker(frontPage.getApplicationContext())).isConnected();

        if (netStatus) {
            // The drawers close before the switch, so every online selection closes them,
            // including ids that match no case.
            frontPage.drawerLayout.closeDrawers();

            switch (menuItem.getItemId()) {

                case R.id.recent: {

                    Intent i = new Intent(frontPage, Topmovies.class);
                    // Topmovies receives this string under the "value" key; the search listener
                    // sends a different string under the same key.
                    i.putExtra("value", "v2");
                    frontPage.startActivity(i);
                    break;
                }
                case R.id.latest: {
                    Intent i = new Intent(frontPage, Latestsongs.class);
                    i.putExtra("value", "s1");
                    frontPage.startActivity(i);
                    break;
                }
                case R.id.topten: {
                    Intent i = new Intent(frontPage, Toptenfrag.class);
                    frontPage.startActivity(i);
                    break;
                }
                case R.id.Search: {
                    Intent i = new Intent(frontPage, Search.class);
                    frontPage.startActivity(i);
                    break;
                }
                case R.id.login: {

                    Intent i = new Intent(frontPage, Login.class);
                    // Login is started with "pass" set to 0, both here and in the account case.
                    i.putExtra("pass", 0);
                    frontPage.startActivity(i);
                    break;
                }
                // The menu switches to show login instead of logout. Then the Facebook login
                // session ends, and the stored name, email and password are overwritten with
                // "N/A".
                case R.id.logout: {
                    (frontPage.navigationView.getMenu().findItem(R.id.logout)).setVisible(false);
                    (frontPage.navigationView.getMenu().findItem(R.id.login)).setVisible(true);

                    LoginManager.getInstance().logOut();
                    SharedPreferences settings = frontPage.getSharedPreferences("MyData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();

                    editor.putString("name", "N/A");
                    editor.putString("email", "N/A");
                    editor.putString("password", "N/A");

                    // commit() writes synchronously, so the "N/A" values are stored before the
                    // page restarts below.
                    editor.commit();
                    frontPage.userEmail = null;
                    Intent intent = new Intent(frontPage.getApplicationContext(), FrontPage.class);
                    // With CLEAR_TASK and NEW_TASK together, the current task is cleared and
                    // FrontPage starts as its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    frontPage.startActivity(intent);
                    break;
                }
                case R.id.account: {
                    // "N/A" is the signed-out marker written at logout; equals is called on
                    // userEmail, so userEmail must not be null when this item is chosen.
                    if (frontPage.userEmail.equals("N/A")) {
                        Intent i = new Intent(frontPage, Login.class);
                        i.putExtra("pass", 0);
                        frontPage.startActivity(i);
                    } else {
                        Intent i = new Intent(frontPage, UserAccount.class);
                        i.putExtra("email", frontPage.userEmail);
                        i.putExtra("name", fullName);
                        frontPage.startActivity(i);
                        frontPage.drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    break;
                }
                case R.id.share: {
                    try {

                        Intent i = new Intent(Intent.ACTION_SEND);
                        String title = "Bollywood Bunker";
                        String message = "\nLet me recommend you this application\n\n";
                        String link = "https://play.google.com/store/apps/details?id=";
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, title);
                        // The package name is appended to the link, so it points at this app's own
                        // listing.
                        i.putExtra(Intent.EXTRA_TEXT, message + link + frontPage.getPackageName());
                        // Any exception from building or starting the chooser is caught and
                        // ignored, so the drawer stays closed with nothing shown.
                        frontPage.startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception e) {
                    }
                    break;
                }

                case R.id.rate: {

                    // The market: scheme is handled by an installed store app; without one,
                    // startActivity throws ActivityNotFoundException.
                    String url = "market://details?id=" + frontPage.getPackageName();

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        frontPage.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No store app: the store's web page instead.
                        frontPage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + frontPage.getPackageName())));
                    }
                    break;

                }
                case R.id.aboutt: {

                    Intent i = new Intent(frontPage, About.class);
                    frontPage.startActivity(i);
                    break;

                }


            }

        } else {
            Toast.makeText(frontPage, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false;
    }
}
