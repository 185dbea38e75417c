/*
 * Robolectric tests of the chapter list: it must hold 16 groups of two chapters, start the reader
 * for a tapped chapter, and send the back button through a dialog whose buttons stay, leave or
 * open the store. tapChapter is also used by FullScreenActivityTest, which starts the reader from
 * the intent it returns.
 */
package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExpandableListViewActivityTest {

	/**
	 * Taps the second chapter of the second group, as a reader would, and gives the intent it
	 * starts.
	 */
	static Intent tapChapter(ExpandableListViewActivity list) {
		ExpandableListView view = list.findViewById(R.id.expListView);
		// Children of a collapsed group take no flat positions, so the group is expanded first;
		// otherwise position 3 would be group 3.
		view.expandGroup(1);
		// Flat positions: group 0, group 1, then group 1's two chapters.
		view.performItemClick(null, 3, 0);
		// Lets the interstitial that the tap requests load and show.
		ShadowLooper.idleMainLooper();
		// Takes the oldest start not yet read from the shadow's queue, or null if the tap started
		// nothing.
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void listShowsGroupsAndOpensTheTappedChapter() {
		ExpandableListViewActivity list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		ExpandableListAdapter adapter = ((ExpandableListView) list.findViewById(R.id.expListView)).getExpandableListAdapter();
		assertEquals(16, adapter.getGroupCount());
		for (int i = 0; i < 16; i++) {
			assertEquals(2, adapter.getChildrenCount(i));
		}

		Intent open = tapChapter(list);
		assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
		// The string lookup used here returns each id as its text, so the extras are compared with
		// "33" and "32".
		assertEquals(Deobfuscator.getString(33), open.getStringExtra(Deobfuscator.getString(92)));
		assertEquals(Deobfuscator.getString(32), open.getStringExtra(Deobfuscator.getString(93)));
	}

	private static void press(ExpandableListViewActivity list, int button) {
		list.findViewById(R.id.btn_backiconlist).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Runs what the button click left on the main looper before the caller checks isFinishing
		// or the started intent.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backAsksBeforeLeaving() {
		ExpandableListViewActivity list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		press(list, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(list.isFinishing());
		press(list, DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageOrTheWebPage() {
		String id = "?id=com.ixvovo.chemistrynotes12class";
		ExpandableListViewActivity list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		press(list, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Uri.parse("market://details" + id), shadowOf(list).getNextStartedActivity().getData());
		assertTrue(list.isFinishing());

		// Only a browser is installed: no app takes market:.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details" + id));
		shadowOf(list.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		// With checkActivities on, startActivity throws ActivityNotFoundException for an intent
		// that no registered activity resolves, so the market: intent fails and the screen must
		// fall back to the web address.
		shadowOf(list.getApplication()).checkActivities(true);
		list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		press(list, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(web.getData(), shadowOf(list).getNextStartedActivity().getData());
	}
}
