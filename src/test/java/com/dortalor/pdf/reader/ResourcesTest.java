package com.dortalor.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void inflatesTheAppsOwnLayout() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.activity_search, null);
        assertEquals("layout/activity_search_0", root.getTag());
        assertNotNull(root.findViewById(R.id.nav_host_container));
        assertEquals(View.GONE, root.findViewById(R.id.baseLoadingAdBgLayer).getVisibility());
        assertEquals("PDF Reader", context.getString(R.string.app_name));
    }
}
