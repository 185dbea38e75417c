/*
 * Shows the chapter list as an expandable list, opens a chapter's PDF in FullScreenActivity when a
 * row is tapped, and asks before leaving. onCreate builds the data through prepareListData and
 * hands the header list and the header-to-chapters map to ExpandableListAdapter. It then loads a
 * banner ad and wires the listeners. Each chapter tap also requests an interstitial that shows as
 * soon as it loads. Back, whether from the hardware key or the on-screen button, opens a dialog
 * whose three listener classes exit, open the store page, or dismiss.
 */
package com.ixvovo.chemistrynotes12class;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvovo.chemistrynotes12class.adapter.ExpandableListAdapter;
import com.ixvovo.chemistrynotes12class.model.Chapter;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Obfuscate
public class ExpandableListViewActivity extends Activity {

	private ExpandableListAdapter listAdapter;
	private ExpandableListView expListView;
	/**
	 * Group titles in display order; a title's position in this list is the groupPosition the list
	 * view reports for that group.
	 */
	private List<String> listDataHeader;
	/**
	 * Chapters keyed by group title, so every title in listDataHeader must be distinct; with a
	 * repeated title, the later put replaces the earlier list and both groups resolve to the same
	 * chapters.
	 */
	private HashMap<String, List<Chapter>> listDataChild;
	TextView btnbacklist, btn_moreapps, btn_favo;

	/**
	 * Replaced with a fresh instance on every Interstitialads call.
	 */
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	private AdRequest adRequest;
	/**
	 * Creates a new interstitial, starts loading it with a request that registers a test device,
	 * and shows it from onAdLoaded, so the ad appears as soon as loading finishes rather than at a
	 * chosen moment. It is called from each chapter tap, right after the reader is started.
	 */
	public void Interstitialads() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.admob_publisher_interstitial_id));
		AdRequest re = new AdRequest.Builder().addTestDevice(Deobfuscator.getString(9)).build();
		mInterstitial.loadAd(re);
		mInterstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// show() is only reached once the ad reports itself loaded.
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();

				} 
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandablelistview);
		// Keeps the soft keyboard hidden when this screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		expListView = findViewById(R.id.expListView);
		btnbacklist = findViewById(R.id.btn_backiconlist);

		// Must run before the adapter is built, because the adapter is given these two
		// collections.
		prepareListData();
		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

		expListView.setAdapter(listAdapter);
		mAdView = findViewById(R.id.adView);

		// A plain request for the banner, with no test device added, unlike the interstitial's
		// request.
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Returning false leaves the list view's own handling in place, so tapping a header still
		// expands or collapses it.
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return false;
			}
		});
		expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});
		expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Finds the tapped chapter by going from groupPosition to its title and from the
				// title to its chapter list. It then passes the chapter's file path and display
				// name under the two keys FullScreenActivity reads. For example, the second
				// chapter of the first group is listDataChild.get(listDataHeader.get(0)).get(1).
				final Intent mainIntent = new Intent().setClass(getApplicationContext(), FullScreenActivity.class)
						.putExtra(Deobfuscator.getString(92), listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
				mainIntent.setClass(getApplicationContext(), FullScreenActivity.class)
				.putExtra(Deobfuscator.getString(93), listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
				// The reader is started first; the interstitial request follows and shows whenever
				// its load completes.
				startActivity(mainIntent);
				Interstitialads();
				return false;
			}
		});

		// The on-screen back icon goes through onBackPressed, so it opens the same exit dialog as
		// the hardware key.
		btnbacklist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Builds sixteen titles and sixteen lists of two chapters each, then pairs them by index: the
	 * list put under listDataHeader.get(i) becomes group i. The click handler later reads
	 * getFilePath and getFileDisplayName from each Chapter. To add a group, add a title, a list
	 * and a put call at the matching index.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<Chapter>>();

		listDataHeader.add(Deobfuscator.getString(10));
		listDataHeader.add(Deobfuscator.getString(11));
		listDataHeader.add(Deobfuscator.getString(12));
		listDataHeader.add(Deobfuscator.getString(13));
		listDataHeader.add(Deobfuscator.getString(14));
		listDataHeader.add(Deobfuscator.getString(15));
		listDataHeader.add(Deobfuscator.getString(16));
		listDataHeader.add(Deobfuscator.getString(17));
		listDataHeader.add(Deobfuscator.getString(18));
		listDataHeader.add(Deobfuscator.getString(19));
		listDataHeader.add(Deobfuscator.getString(20));
		listDataHeader.add(Deobfuscator.getString(21));
		listDataHeader.add(Deobfuscator.getString(22));
		listDataHeader.add(Deobfuscator.getString(23));
		listDataHeader.add(Deobfuscator.getString(24));
		listDataHeader.add(Deobfuscator.getString(25));

		// Each list's group is fixed only by the index used in its put call below, not by the
		// variable name.
		List<Chapter> top250 = new ArrayList<Chapter>();
		top250.add(new Chapter(Deobfuscator.getString(26), Deobfuscator.getString(27)));
		top250.add(new Chapter(Deobfuscator.getString(28), Deobfuscator.getString(29)));

		List<Chapter> nowShowing = new ArrayList<Chapter>();
		nowShowing.add(new Chapter(Deobfuscator.getString(30), Deobfuscator.getString(31)));
		nowShowing.add(new Chapter(Deobfuscator.getString(32), Deobfuscator.getString(33)));

		List<Chapter> comingSoon = new ArrayList<Chapter>();
		comingSoon.add(new Chapter(Deobfuscator.getString(34), Deobfuscator.getString(35)));
		comingSoon.add(new Chapter(Deobfuscator.getString(36), Deobfuscator.getString(37)));
		
		List<Chapter> top500 = new ArrayList<Chapter>();
		top500.add(new Chapter(Deobfuscator.getString(38), Deobfuscator.getString(39)));
		top500.add(new Chapter(Deobfuscator.getString(40), Deobfuscator.getString(41)));

		List<Chapter> top600 = new ArrayList<Chapter>();
		top600.add(new Chapter(Deobfuscator.getString(42), Deobfuscator.getString(43)));
		top600.add(new Chapter(Deobfuscator.getString(44), Deobfuscator.getString(45)));

		List<Chapter> top700 = new ArrayList<Chapter>();
		top700.add(new Chapter(Deobfuscator.getString(46), Deobfuscator.getString(47)));
		top700.add(new Chapter(Deobfuscator.getString(48), Deobfuscator.getString(49)));

		List<Chapter> top800 = new ArrayList<Chapter>();
		top800.add(new Chapter(Deobfuscator.getString(50), Deobfuscator.getString(51)));
		top800.add(new Chapter(Deobfuscator.getString(52), Deobfuscator.getString(53)));

		List<Chapter> top900 = new ArrayList<Chapter>();
		top900.add(new Chapter(Deobfuscator.getString(54), Deobfuscator.getString(55)));
		top900.add(new Chapter(Deobfuscator.getString(56), Deobfuscator.getString(57)));

		List<Chapter> top1000 = new ArrayList<Chapter>();
		top1000.add(new Chapter(Deobfuscator.getString(58), Deobfuscator.getString(59)));
		top1000.add(new Chapter(Deobfuscator.getString(60), Deobfuscator.getString(61)));

		List<Chapter> top1100 = new ArrayList<Chapter>();
		top1100.add(new Chapter(Deobfuscator.getString(62), Deobfuscator.getString(63)));
		top1100.add(new Chapter(Deobfuscator.getString(64), Deobfuscator.getString(65)));

		List<Chapter> top1200 = new ArrayList<Chapter>();
		top1200.add(new Chapter(Deobfuscator.getString(66), Deobfuscator.getString(67)));
		top1200.add(new Chapter(Deobfuscator.getString(68), Deobfuscator.getString(69)));

		List<Chapter> top1300 = new ArrayList<Chapter>();
		top1300.add(new Chapter(Deobfuscator.getString(70), Deobfuscator.getString(71)));
		top1300.add(new Chapter(Deobfuscator.getString(72), Deobfuscator.getString(73)));

		List<Chapter> top1400 = new ArrayList<Chapter>();
		top1400.add(new Chapter(Deobfuscator.getString(74), Deobfuscator.getString(75)));
		top1400.add(new Chapter(Deobfuscator.getString(76), Deobfuscator.getString(77)));

		List<Chapter> top1500 = new ArrayList<Chapter>();
		top1500.add(new Chapter(Deobfuscator.getString(78), Deobfuscator.getString(79)));
		top1500.add(new Chapter(Deobfuscator.getString(80), Deobfuscator.getString(81)));

		List<Chapter> top1600 = new ArrayList<Chapter>();
		top1600.add(new Chapter(Deobfuscator.getString(82), Deobfuscator.getString(83)));
		top1600.add(new Chapter(Deobfuscator.getString(84), Deobfuscator.getString(85)));

		List<Chapter> top1700 = new ArrayList<Chapter>();
		top1700.add(new Chapter(Deobfuscator.getString(86), Deobfuscator.getString(87)));
		top1700.add(new Chapter(Deobfuscator.getString(88), Deobfuscator.getString(89)));

		// Indices 0 through 15 follow the order of the add calls above, so reordering those calls
		// moves titles between these lists.
		listDataChild.put(listDataHeader.get(0), top250);
		listDataChild.put(listDataHeader.get(1), nowShowing);
		listDataChild.put(listDataHeader.get(2), comingSoon);
		listDataChild.put(listDataHeader.get(3), top500);		
		listDataChild.put(listDataHeader.get(4), top600);
		listDataChild.put(listDataHeader.get(5), top700);
		listDataChild.put(listDataHeader.get(6), top800);
		listDataChild.put(listDataHeader.get(7), top900);
		listDataChild.put(listDataHeader.get(8), top1000);
		listDataChild.put(listDataHeader.get(9), top1100);
		listDataChild.put(listDataHeader.get(10), top1200);
		listDataChild.put(listDataHeader.get(11), top1300);
		listDataChild.put(listDataHeader.get(12), top1400);
		listDataChild.put(listDataHeader.get(13), top1500);
		listDataChild.put(listDataHeader.get(14), top1600);
		listDataChild.put(listDataHeader.get(15), top1700);
	}

	/**
	 * Asks before leaving the list, the app's first screen after the splash.
	 */
	@Override
	public void onBackPressed() {
		// Three buttons map to the three listener classes below; the dialog replaces the default
		// back behaviour, so this activity is not finished unless Exit or Rate is chosen.
		new AlertDialog.Builder(this).setMessage(R.string.exit_question)
				.setPositiveButton(R.string.exit, new ExitListener())
				.setNeutralButton(R.string.rate, new RateListener())
				.setNegativeButton(R.string.cancel, new DismissListener())
				.show();
	}

	/**
	 * Sends the whole task to the background, then closes the dialog and finishes this activity.
	 */
	class ExitListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			moveTaskToBack(true);
			dialog.dismiss();
			finish();
		}

	}
	/**
	 * Tries the store app's market scheme first. If no app handles it, startActivity throws
	 * ActivityNotFoundException and the web store page is opened instead. Either way, the dialog
	 * is then closed and this activity finishes.
	 */
	class RateListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {

			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

			}

			dialog.dismiss();
			finish();

		}
	}

	/**
	 * Only closes the dialog and leaves the list open.
	 */
	class DismissListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {

			dialog.dismiss();

		}
	}
}
