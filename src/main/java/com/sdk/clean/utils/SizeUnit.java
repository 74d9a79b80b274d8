package com.sdk.clean.utils;

/**
 * Binary byte multiples: KB, MB and GB as powers of 1024.
 */
public interface SizeUnit {
	long KB = 1024;
	long MB = 1024 * KB;
	long GB = 1024 * MB;
}
