/*
 * Attaches MyFragment to a bare FragmentActivity and checks that its view becomes the first child
 * of the content root.
 */
package com.norvefen.bit.star.rain;

import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

	@Test
	public void showsItsLayout() {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		MyFragment fragment = new MyFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// The commit is asynchronous. Running the pending transactions now creates the fragment's
		// view before the check.
		activity.getSupportFragmentManager().executePendingTransactions();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(fragment.getView(), content.getChildAt(0));
	}
}
