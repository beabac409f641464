/*
 * Under Robolectric, saveMyBitmap gives null before the files folder under getSDCardPath is
 * created. After the folder is made, it gives the path of a non-empty file.
 */
package com.evnolix.neg.util;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void aBitmapThatCannotBeWrittenGivesNoPath() {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertNull(FileUtils.saveMyBitmap(b));
        new File(FileUtils.getSDCardPath() + FileUtils.FILES_DIR).mkdirs();
        assertTrue(new File(FileUtils.saveMyBitmap(b)).length() > 0);
    }
}
