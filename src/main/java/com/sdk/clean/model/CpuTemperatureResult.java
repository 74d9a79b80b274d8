/*
 * Immutable pair of a file path and an integer temperature; getFilePath turns a null path into an
 * empty string, while toString prints the raw null.
 */
package com.sdk.clean.model;

public class CpuTemperatureResult {
	private final String filePath;
	private final int temp;

	public CpuTemperatureResult(String filePath, int temp) {
		this.filePath = filePath;
		this.temp = temp;
	}

	public String getFilePath() {
		return filePath == null ? "" : filePath;
	}

	public int getTemp() {
		return temp;
	}

	@Override
	public String toString() {
		return "CpuTemperatureResult{" + "filePath='" + filePath + '\'' + ", temp=" + temp + '}';
	}
}
