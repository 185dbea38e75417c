/*
 * Opens the reader with the very intent the list starts for a tapped chapter, then checks its
 * title, that its back button finishes it, and that destroying it leaves no new thread running.
 */
package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.michaelrocks.paranoid.Deobfuscator;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

	@Test
	public void tappedChapterOpensOnItsFirstPage() throws InterruptedException {
		ExpandableListViewActivity list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		// Threads alive before the reader exists; any thread outside this set after destroy was
		// started during the test.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class, ExpandableListViewActivityTest.tapChapter(list)).setup();
		Activity reader = controller.get();
		// The chapter's asset holds one page, so the title tells page 1 of 1.
		assertEquals(String.format(Deobfuscator.getString(95), Deobfuscator.getString(32), 1, 1), reader.getTitle());

		reader.findViewById(R.id.btn_backiconlist).performClick();
		assertTrue(reader.isFinishing());

		// Once closed, the reader leaves no thread behind to show its timed ad.
		controller.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread)) {
				// Waits up to a second for each new thread to end, then fails with that thread's
				// name if it still runs.
				thread.join(1000);
				assertFalse(thread.getName(), thread.isAlive());
			}
		}
	}
}
