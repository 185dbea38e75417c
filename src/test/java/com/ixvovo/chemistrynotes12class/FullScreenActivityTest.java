package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

	@Test
	public void tappedChapterOpensOnItsFirstPage() {
		ExpandableListViewActivity list = Robolectric.buildActivity(ExpandableListViewActivity.class).setup().get();
		Activity reader = Robolectric.buildActivity(FullScreenActivity.class, ExpandableListViewActivityTest.tapChapter(list)).setup().get();
		// The chapter's asset holds one page, so the title tells page 1 of 1.
		assertEquals(String.format(Deobfuscator.getString(95), Deobfuscator.getString(32), 1, 1), reader.getTitle());

		reader.findViewById(R.id.btn_backiconlist).performClick();
		assertTrue(reader.isFinishing());
	}
}
