// Stand-in for the support library's Fragment, on the framework's Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class t extends Fragment {

    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public Activity i() {
        return getActivity();
    }

    public Context h() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public boolean p() {
        return isAdded();
    }

    public boolean m() {
        return isAdded();
    }
}
