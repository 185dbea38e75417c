package com.github.barteksc.pdfviewer.listener;

/**
 * Part of the PDF viewer stand-in: told the page shown (from 0) and the document's page count.
 */
public interface OnPageChangeListener {

	void onPageChanged(int page, int pageCount);
}
