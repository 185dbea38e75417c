package com.ixvovo.chemistrynotes12class.model;

/**
 * One chapter of a group: the name shown in the list and the path of its PDF asset.
 */
public class Chapter {

	private String fileDisplayName;
	private String filePath;

	public Chapter(String fileDisplayName, String filePath) {
		this.fileDisplayName = fileDisplayName;
		this.filePath = filePath;
	}

	public String getFileDisplayName() {
		return fileDisplayName;
	}

	public String getFilePath() {
		return filePath;
	}
}
