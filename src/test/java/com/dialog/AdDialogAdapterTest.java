/*
 * Builds one row of AdDialogAdapter for a single ad entry. It checks that the row shows the name
 * and description, and that a click writes a log line with the entry's ids and package.
 */
package com.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvefen.bit.admanager.AdData;
import com.norvefen.bit.admanager.AdLog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import bit.two.lib.R;

@RunWith(RobolectricTestRunner.class)
public class AdDialogAdapterTest {

	@Test
	public void rowShowsTheEntryAndItsClickIsLogged() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdData entry = new AdData();
		entry.icon = "file:///android_asset/icon.png";
		entry.app_id = "com.example.other";
		entry.name = "Other App";
		entry.shortDesc = "Another wallpaper";
		entry.from_id = 3;
		entry.to_id = 7;
		ArrayList<AdData> entries = new ArrayList<AdData>();
		entries.add(entry);

		// A null convertView and parent make the adapter inflate a fresh row, as it would for the
		// first row of a list.
		View row = new AdDialogAdapter(activity, entries).getView(0, null, null);
		assertEquals("Other App", ((TextView) row.findViewById(R.id.d_text)).getText().toString());
		assertEquals("Another wallpaper", ((TextView) row.findViewById(R.id.d_desc_text)).getText().toString());

		row.performClick();
		// The first log under the tag is taken, so the click must be the only thing logged there
		// in this test.
		String logged = ShadowLog.getLogsForTag(AdLog.TAG).get(0).msg;
		assertTrue(logged, logged.contains("from 3 to 7") && logged.contains("com.example.other"));
	}
}
