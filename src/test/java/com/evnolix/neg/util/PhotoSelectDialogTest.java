/*
 * Shows a PhotoSelectDialog on a Robolectric activity with no listener set and clicks its cancel
 * button. The test has no assertion, so it passes if the click throws nothing.
 */
package com.evnolix.neg.util;

import android.app.Activity;

import com.evnolix.neg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectDialogTest {

    @Test
    public void buttonsOfADialogWithoutAListenerDoNotCrash() {
        PhotoSelectDialog d = new PhotoSelectDialog(Robolectric.setupActivity(Activity.class),
                R.layout.activity_gongying_regist_photodialog);
        d.show();
        d.findViewById(R.id.btn_cancle).performClick();
    }
}
