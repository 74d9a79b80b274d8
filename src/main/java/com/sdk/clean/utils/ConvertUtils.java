/*
 * Formats byte counts as short readable sizes in decimal (1000-based) units, either as a separate
 * number and unit pair or as one string with the unit appended.
 */
package com.sdk.clean.utils;

import android.util.Pair;

public class ConvertUtils {
	private ConvertUtils() {}
	
	/**
	 * Picks the largest unit the value reaches, and below 1000 bytes keeps the exact count. GB
	 * always gets two decimals, while MB and KB drop the decimal above 100: 1,500,000 gives
	 * ("1.5", "MB") and 250,000,000 gives ("250", "MB").
	 */
	public static Pair<String, String> byte2MemorySize(long bytes) {
		String size;
		String unit;
		Pair<String, String> pair;

		if (bytes >= 1000 * 1000 * 1000) {
			size = String.format("%.2f", (float) bytes / (1000 * 1000 * 1000));
			unit = "GB";
		}
		else if (bytes >= 1000 * 1000) {
			float result = (float) bytes / (1000 * 1000);
			size = String.format(result > 100 ? "%.0f" : "%.1f", result);
			unit = "MB";
		}
		else if (bytes >= 1000) {
			float result = ((float) bytes / 1000);
			size = String.format(result > 100 ? "%.0f" : "%.1f", result);
			unit = "KB";
		}
		else {
			size = String.format("%d", bytes);
			unit = "B";
		}
		
		pair = new Pair<String, String>(size, unit);
		return pair;
	}
	
	public static String byte2MemorySizeWithUnit(long bytes){
		String result;
		if(bytes >= 1000 * 1000 * 1000){
			result = String.format("%.2fGB", (float)bytes / (1000 * 1000 * 1000));
		}
		else if(bytes >= 1000 * 1000){
			float result1 = (float)bytes / (1000 * 1000);
			result = String.format(result1 > 100 ? "%.0fMB" : "%.1fMB", result1);
		}
		else if(bytes >= 1000){
			float result1 = ((float)bytes / 1000);
			result = String.format(result1 > 100 ? "%.0fKB" : "%.1fKB", result1);
		}
		else{
			result = String.format("%dB", bytes);
		}
		return result;
	}
	
	/**
	 * Rounds the GB and MB quotients up before formatting: 1,500,000,000 becomes "2.00GB" and
	 * 12,300,000 becomes "13.0MB".
	 */
	public static String byte2MemorySizeCeil(long bytes){
		String result;
		if(bytes >= 1000 * 1000 * 1000){
			result = String.format("%.2fGB", Math.ceil((float)bytes / (1000 * 1000 * 1000)));
		}
		else if(bytes >= 1000 * 1000){
			float result1 = (float)bytes / (1000 * 1000);
			result = String.format(result1 > 100 ? "%.0fMB" : "%.1fMB", Math.ceil(result1));
		}
		else if(bytes >= 1000){
			float result1 = ((float)bytes / 1000);
			result = String.format(result1 > 100 ? "%.0fKB" : "%.1fKB", result1);
		}
		else{
			result = String.format("%dB", bytes);
		}
		return result;
	}
}
