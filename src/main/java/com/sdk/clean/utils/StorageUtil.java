/*
 * Measures total and free space of the external storage and system partitions into SDCardInfo
 * objects, through StatFs block counts or File space queries, and formats sizes through
 * ConvertUtils. getSDCardInfo also rounds its total up with roundStorageSize.
 */
package com.sdk.clean.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.sdk.clean.model.SDCardInfo;

import java.io.File;

public class StorageUtil {
	
	public static String convertStorage(long space) {
		return ConvertUtils.byte2MemorySizeWithUnit(space);
	}
	
	/**
	 * Returns null when external storage is not mounted or StatFs throws; free counts only the
	 * blocks available to the app.
	 */
	public static SDCardInfo getSDCardInfoOld() {
		String sDcString = Environment.getExternalStorageState();

		if (sDcString.equals(Environment.MEDIA_MOUNTED)) {
			File pathFile = Environment.getExternalStorageDirectory();

			try {
				StatFs statfs = new StatFs(pathFile.getPath());

				long nTotalBlocks = statfs.getBlockCountLong();
				long nBlocSize = statfs.getBlockSizeLong();
				long nAvailaBlock = statfs.getAvailableBlocksLong();
				statfs.getFreeBlocksLong();

				SDCardInfo info = new SDCardInfo();
				info.total = nTotalBlocks * nBlocSize;
				info.free = nAvailaBlock * nBlocSize;

				return info;
			} catch (Exception e) {
			}
		}
		return null;
	}

	public static SDCardInfo getSystemSpaceInfo(Context context) {
		// The root directory here is the system partition, so this reports system space, not the
		// filesystem root.
		File path = Environment.getRootDirectory();
		StatFs runStatFs = new StatFs(path.getPath());
		long availaBlocks = runStatFs.getAvailableBlocksLong();
		long blockSize = runStatFs.getBlockSizeLong();
		long blocks = runStatFs.getBlockCountLong();
		SDCardInfo info = new SDCardInfo();
		info.total = blocks * blockSize;
		info.free = availaBlocks * blockSize;
		return info;
	}

	public static SDCardInfo getRootSpaceInfo() {
		File path = Environment.getRootDirectory();
		StatFs runStatFs = new StatFs(path.getPath());
		// The int-returning getters are stored in long variables first, so the products are
		// computed in long.
		long availaBlocks = runStatFs.getAvailableBlocks();
		long blockSize = runStatFs.getBlockSize();
		long blocks = runStatFs.getBlockCount();
		runStatFs.getBlockSize();
		SDCardInfo info = new SDCardInfo();
		info.total = blocks * blockSize;
		info.free = availaBlocks * blockSize;
		return info;
	}

	public static SDCardInfo getSDCardInfo() {
		String sDcString = Environment.getExternalStorageState();
		if (sDcString.equals(Environment.MEDIA_MOUNTED)) {

			SDCardInfo info = new SDCardInfo();

			// Adds the external and system partition sizes; only total is rounded, while free
			// stays exact.
			long total = Environment.getExternalStorageDirectory()
					.getTotalSpace()
					+ Environment.getRootDirectory().getTotalSpace();
			total = roundStorageSize(total);
			long free = Environment.getExternalStorageDirectory()
					.getFreeSpace()
					+ Environment.getRootDirectory().getFreeSpace();
			info.total = total;
			info.free = free;

			return info;
		}
		return null;
	}
	
	// Rounds up to the next power-of-two multiple of a decimal unit (1, 2, 4 ... 512, then 1000, 2000 ...).
	public static long roundStorageSize(long size) {
		long value = 1;
		long unit = 1;

		// Tries 1, 2, 4 ... 512 of each unit: 600 gives 1000, and 27,000,000,000 passes
		// 16,000,000,000 and returns 32,000,000,000; any size of 1 or less returns 1.
		while (true) {
			long rounded = value * unit;
			if (rounded >= size) {
				return rounded;
			}
			value <<= 1;

			if (value > 512) {
				unit = unit * 1000;
				value = 1;
			}
		}
	}
}
