/*
 * Displays one PDF from the app's assets, chosen by the two intent extras, with a banner ad and an
 * interstitial offered every 40 minutes while the reader is open. The activity is its own
 * page-change and render listener: page changes update pageNumber and the title, and the first
 * render fits the page to the width. The interstitial reloads after each close, so the next
 * scheduled show finds one ready. onDestroy shuts the scheduler down.
 */
package com.ixvovo.chemistrynotes12class;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Obfuscate
public class FullScreenActivity extends Activity implements OnPageChangeListener, OnRenderListener {

	/**
	 * Both defaults are overwritten in onCreate from the extras, so the launching intent is
	 * expected to carry both keys.
	 */
	private String fileDisplayName = Deobfuscator.getString(90);
	private String filePath = Deobfuscator.getString(91);
	private AdRequest adRequest;
	private PDFView pdfView;
	/**
	 * Zero-based; at load time it is only used as the default page, and it is always 0 when
	 * onCreate runs.
	 */
	private int pageNumber = 0;

	TextView btnbacklist, btn_moreapps, btn_favo;

	private AdView mAdView;

	private InterstitialAd mInterstitialAd;

	private ScheduledExecutorService scheduler;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fullscreenactivity);
		final Bundle extras = getIntent().getExtras();
		filePath = extras.getString(Deobfuscator.getString(92));
		fileDisplayName = extras.getString(Deobfuscator.getString(93));
		setTitle(fileDisplayName);

		btnbacklist = findViewById(R.id.btn_backiconlist);
		pdfView = findViewById(R.id.pdfView);
		pdfView.useBestQuality(true);

		// Loads from the assets folder, so filePath is an asset-relative path. Pages scroll
		// vertically, double-tap zooms, and annotations are not drawn.
		pdfView.fromAsset(filePath)
		.enableSwipe(true)
		.swipeHorizontal(false)
		.enableDoubletap(true)
		.defaultPage(pageNumber)
		.onPageChange(FullScreenActivity.this)
		.onRender(FullScreenActivity.this)
		.enableAnnotationRendering(false)
		.password(Deobfuscator.getString(94))
		.enableAntialiasing(true)
		.load();

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd.setAdListener(new AdListener() {
			// Reloads after each close so the next 40-minute tick has an ad ready; if none is
			// loaded, the tick only logs.
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

		mAdView = findViewById(R.id.adView);

		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First run after 40 minutes, then every 40 minutes until the reader is destroyed. Showing
		// is posted to the UI thread because the scheduler runs on its own thread.
		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				Log.i("hello", "world");

				runOnUiThread(new Runnable() {
					public void run() {
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							Log.d("TAG", " Interstitial not loaded");
						}
					}
				});
			}
		}, 40, 40, TimeUnit.MINUTES);

		btnbacklist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		pageNumber = page;
		// page arrives zero-based, so the first page of a 12-page file passes 1 and 12 to the
		// format string along with the display name.
		setTitle(String.format(Deobfuscator.getString(95), fileDisplayName, page + 1, pageCount));
	}

	@Override
	public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
		// Fits to width once the first render has given the page size.
		pdfView.fitToWidth();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further ticks once the activity is destroyed; shutdown does not interrupt a tick
		// that is already running.
		scheduler.shutdown();
	}
}
