/*
 * Accepts the viewer's builder calls and, on load, only reports the asset's page count to the
 * listeners.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library; a renderer is not rebuilt, so it draws nothing. Loading
 * opens the asset, reads the document's page count and tells the listeners as a real render
 * would.
 */
public class PDFView extends View {

	private static final Pattern PAGE_COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)");

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void useBestQuality(boolean bestQuality) {
	}

	/** Nothing is drawn, so there is no zoom to change. */
	public void fitToWidth() {
	}

	public Configurator fromAsset(String assetName) {
		return new Configurator(assetName);
	}

	public class Configurator {

		private final String assetName;
		private int defaultPage;
		private OnPageChangeListener onPageChangeListener;
		private OnRenderListener onRenderListener;

		private Configurator(String assetName) {
			this.assetName = assetName;
		}

		public Configurator enableSwipe(boolean enableSwipe) {
			return this;
		}

		public Configurator swipeHorizontal(boolean swipeHorizontal) {
			return this;
		}

		public Configurator enableDoubletap(boolean enableDoubletap) {
			return this;
		}

		public Configurator defaultPage(int defaultPage) {
			this.defaultPage = defaultPage;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
			this.onPageChangeListener = onPageChangeListener;
			return this;
		}

		public Configurator onRender(OnRenderListener onRenderListener) {
			this.onRenderListener = onRenderListener;
			return this;
		}

		public Configurator enableAnnotationRendering(boolean annotationRendering) {
			return this;
		}

		public Configurator password(String password) {
			return this;
		}

		public Configurator enableAntialiasing(boolean antialiasing) {
			return this;
		}

		public void load() {
			int pageCount;
			// Unlike the library, which decodes in the background and calls back later, this calls
			// both listeners before returning, with count 0 when the regex finds none.
			try (InputStream in = getContext().getAssets().open(assetName)) {
				Matcher m = PAGE_COUNT.matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
				pageCount = m.find() ? Integer.parseInt(m.group(1)) : 0;
			} catch (IOException e) {
				Log.e("PDFView", "Cannot open " + assetName, e);
				return;
			}
			if (onRenderListener != null) {
				onRenderListener.onInitiallyRendered(pageCount, getWidth(), getHeight());
			}
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageChanged(defaultPage, pageCount);
			}
		}
	}
}
