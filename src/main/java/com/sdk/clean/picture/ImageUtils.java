/*
 * Finds near-duplicate pictures by a small greyscale fingerprint, and opens a picture in a viewer
 * app. getSingatureBitmap downsamples a file while decoding, shrinks it to an 8x8 thumbnail and
 * turns it grey. filterSimilarPicture compares signature strings pair by pair with
 * isSimilarPicture and gathers the matches with addToSimilarList. The sampling helpers first read
 * only the image bounds, then pick a power-of-two sample size before the real decode.
 */
package com.sdk.clean.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.library.common.LogUtils;
import com.sdk.clean.model.PictureInfo;
import com.sdk.clean.provider.MediaProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
	/**
	 * 超过5个不相同的像素，则判断是两张不相同的图片
	 */
	private static final int PICTURE_DIFF_BAND = 6;
	private static final int COMPRESS_DEFAULT_WIDTH = 720;
	private static final int COMPRESS_DEFAULT_HEIGHT = 1280;

	/**
	 * 图片二次分组
	 */
	public static List<PictureInfo> filterSimilarPicture(List<PictureInfo> changeImagelist) {
		List<PictureInfo> similarImageList = new ArrayList<>();
		// Each unordered pair is compared once, and a list with fewer than two pictures gives an
		// empty result.
		for (int i = 0; i < changeImagelist.size() - 1; i++) {
			for (int j = i + 1; j < changeImagelist.size(); j++) {
				boolean isSimilar = isSimilarPicture(changeImagelist.get(i).getSingature(), changeImagelist.get(j).getSingature());
				if (isSimilar) {
					// 添加到相似列表中
					addToSimilarList(similarImageList, changeImagelist.get(i), changeImagelist.get(j));
				}
			}
		}
		return similarImageList;
	}

	/**
	 * Keeps similar pictures next to each other: a new pair is appended, and when one picture is
	 * already present the other is inserted right after it. contains and indexOf find pictures
	 * through PictureInfo.equals.
	 */
	private static void addToSimilarList(List<PictureInfo> similarImageList, PictureInfo imageA, PictureInfo imageB) {
		if (similarImageList.contains(imageA) && similarImageList.contains(imageB)) {
			// 不做任何操作
		} else if (!similarImageList.contains(imageA) && !similarImageList.contains(imageB)) {
			similarImageList.add(imageA);
			similarImageList.add(imageB);
		} else {
			int indexA = similarImageList.indexOf(imageA);
			int indexB = similarImageList.indexOf(imageB);
			if (indexA >= 0) {
				similarImageList.add(indexA + 1, imageB);
			} else {
				similarImageList.add(indexB + 1, imageA);
			}
		}

	}

	public static Bitmap getSingatureBitmap(String path) {
		Bitmap finalBitmap = null;
		Bitmap convert64Bitmap = null;
		Bitmap compressBitmap = null;
		try {
			compressBitmap = getCompressBitmap(path, COMPRESS_DEFAULT_WIDTH, COMPRESS_DEFAULT_HEIGHT);
			convert64Bitmap = getCompress64Bitmap(compressBitmap);
			// 根据rgb转化为灰度
			finalBitmap = convertToGreyImg(convert64Bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Only the intermediate bitmaps are recycled; the grey 8x8 result goes to the caller,
			// or null if any step threw.
			if (compressBitmap != null) {
				compressBitmap.recycle();
			}
			if (convert64Bitmap != null) {
				convert64Bitmap.recycle();
			}
		}
		return finalBitmap;
	}

	/**
	 * 判断是否相似图片
	 */
	public static boolean isSimilarPicture(String pix1, String pix2) {
		if (TextUtils.isEmpty(pix1) || TextUtils.isEmpty(pix2)) {
			return false;
		}

		char[] signArray1 = pix1.toCharArray();
		char[] signArray2 = pix2.toCharArray();
		int differentPixel = 0;
		// Compares position by position over the first signature's length.
		for (int i = 0; i < signArray1.length; i++) {
			if (signArray1[i] != signArray2[i]) {
				differentPixel++;
			}
		}
		if (differentPixel < PICTURE_DIFF_BAND) {
			return true;
		}
		return false;
	}

	public static BitmapFactory.Options getBitmapInfo(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		return options;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Doubles while both halves still exceed the target. For a 4000x3000 image with
			// 720x1280 requested, the halves are 2000 and 1500; at 2 the height half is 750, not
			// above 1280, so the result is 2.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
		// Keeps the aspect ratio: 1080 wide by 1920 high with reqWidth 540 gives reqHeight 960.
		int reqHeight = (options.outHeight * reqWidth) / options.outWidth;
		return calculateInSampleSize(options, reqWidth, reqHeight);
	}

	public static Bitmap getCompressBitmap(String path, int width, int height) {
		Bitmap bitmap = null;
		BitmapFactory.Options bitmapOptions = getBitmapInfo(path);
		// A height of 0 means scaling by width only.
		if (height != 0) {
			bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, width, height);
		} else {
			bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, width);
		}

		// getBitmapInfo left bounds-only mode on, so it must be cleared or decodeFile returns no
		// pixels.
		bitmapOptions.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(path, bitmapOptions);
		LogUtils.d("getBitMap==imageWidth:" + bitmapOptions.outWidth);
		return bitmap;
	}

	/**
	 * 生成64位的bitmap
	 */
	private static Bitmap getCompress64Bitmap(Bitmap bitmap) {
		// 压缩到8*8来生成数字签名
		return ThumbnailUtils.extractThumbnail(bitmap, 8, 8);
	}

	/**
	 * 根据rgb转化成灰度
	 */
	private static Bitmap convertToGreyImg(Bitmap img) {
		int width = img.getWidth();
		int height = img.getHeight();

		int[] pixels = new int[width * height];

		img.getPixels(pixels, 0, width, 0, 0, width, height);
		int alpha = 0xFF << 24; // 不透明
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int grey = pixels[width * i + j];

				int red = ((grey & 0x00FF0000) >> 16);
				int green = ((grey & 0x0000FF00) >> 8);
				int blue = (grey & 0x000000FF);

				// 计算灰度值 带有权重
				grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
				// Writes the grey value into all three channels with full alpha; the RGB_565
				// result then keeps fewer bits per channel.
				grey = alpha | (grey << 16) | (grey << 8) | grey;
				pixels[width * i + j] = grey;
			}
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	public static void openImage(final Context context, String picPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(picPath);
		// From Android N on, file URIs can't be shared with other apps, so a content URI from
		// MediaProvider under the package's .mediaprovider authority is used, with read permission
		// granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri photoURI = MediaProvider.getUriForFile(context, context.getPackageName() + ".mediaprovider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(photoURI, "image/*");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "image/*");
		}

		// Needed when the context is not an Activity; if no viewer app exists, the exception is
		// caught and only printed.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
