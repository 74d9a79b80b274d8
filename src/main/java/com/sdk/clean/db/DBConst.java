/*
 * Holds the string names shared by the database code: DB_NAME is the file name DBHelper resolves
 * under the app's database directory, and each nested interface holds one table name or that
 * table's column names.
 */
package com.sdk.clean.db;

public interface DBConst {
	String DB_NAME = "batcleaner.db";

	interface TABLE {
		String RESIDUAL = "residual_junks";
		String CACHE = "app_cache";
		String ADCACHE = "ad_cache";
		String APK = "apk";
	}

	interface ADCache_Column {
		String ID = "id";
		String AD_NAME = "ad_name";
		String AD_PATH = "ad_path";
	}

	interface APKColumn {
		String ID = "id";
		String APK_PATH = "apk_path";
	}

	interface APPCache_Column {
		String ID = "id";
		String PKG_NAME = "pkg_name";
		String HAS_REG = "has_reg";
		String APP_NAME = "app_name";
		String CACHE_PATH = "app_cache_path";

	}

	interface Residual_Column {
		String ID = "id";

		String PKG_NAMES = "pkg_names";
		String APP_NAME = "app_name";
		String PATH = "residual_junk_path";
	}
}
