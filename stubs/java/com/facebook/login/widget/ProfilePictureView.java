// Stand-in for the Facebook SDK profile picture view (com.facebook.login.widget.ProfilePictureView).
package com.facebook.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProfilePictureView extends ImageView {
    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The id is ignored and a plain grey fill is shown. The SDK's view instead loads that
     * profile's picture.
     */
    public void setProfileId(String profileId) {
        setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
