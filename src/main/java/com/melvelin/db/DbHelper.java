package com.melvelin.db;

/**
 * Held by MainActivity; nothing calls it (the app's tables go through gclass.CdssDatabaseHelper).
 */
public class DbHelper {
}
