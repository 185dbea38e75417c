package com.github.barteksc.pdfviewer.listener;

/**
 * Part of the PDF viewer stand-in: told once, after the document is first shown.
 */
public interface OnRenderListener {

	void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
