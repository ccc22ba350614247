/*
 * Reads and writes an SQLCipher-encrypted SQLite file named "cdss.db" through one open helper,
 * unlocked with a fixed passphrase on every call. Most methods open the database, run one query or
 * statement, copy the rows into lists of beans or string maps, and close the database in a finally
 * block. The four methods that return a Cursor leave it open for the caller to close. Search
 * history for several features shares the cdss_history table, told apart by app_type codes "0" to
 * "6" and by app_id, so the save, load and delete methods must agree on those codes. Symptom
 * deduction chains one subquery per symptom with INTERSECT, so that only pages linked to every
 * chosen symptom survive; the matches are then grouped by page name.
 */
package com.melvelin.gclass;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.melvelin.bean.DiseaseGroup;
import com.melvelin.b.GroupItem;
import com.melvelin.guidetodeduce.CategoryItem;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.knowledgemining.SearchCacheItem;
import com.melvelin.yongyaotixing.MedicationReminder;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Marks the class for API level 11 and above, so lint does not flag platform calls newer than the
 * declared minimum SDK.
 */
@TargetApi(11)
public final class CdssDatabaseHelper extends SQLiteOpenHelper {

	
	public CdssDatabaseHelper(Context context) {
		// Opens the file "cdss.db" at schema version 21 with the default cursor factory. Since
		// onCreate and onUpgrade are empty, the helper never builds or migrates tables, so every
		// table used below must already exist in the file.
		super(context, "cdss.db", null, 21);
	}
	
	/**
	 * Returns the page_ids that carry every given symptom name. Each symptom adds "select page_id
	 * ... where name=?" and an INTERSECT between neighbours, with one bound argument per
	 * placeholder in list order. For ["fever","cough"] the SQL is "select ...=? INTERSECT select
	 * ...=?" with args {fever, cough}. The result holds only the pages listing both. Any exception
	 * is swallowed, so a failed query gives an empty map.
	 */
	private HashMap<String, String> findPageIdsBySymptoms(List<String> symptoms) {
		Cursor cursor = null;
		HashMap<String, String> pageIds = new HashMap<String, String>();
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		
		// Only sets the initial capacity of the buffer; the SQL grows by one subquery per symptom.
		StringBuffer sb = new StringBuffer(100000);
		String[] args = new String[symptoms.size()];
		for (int i = 0; i < symptoms.size(); i++) {
			sb.append("select page_id from tuidao_symptom as ts  where ts.[name]=?");
			args[i] = symptoms.get(i);
			// No INTERSECT is added after the last symptom, so the statement ends cleanly and the
			// number of placeholders equals args.length.
			if (i != symptoms.size() - 1) {
				sb.append(" INTERSECT ");
			}
		}
		
		try {
			cursor = db.rawQuery(sb.toString(), args);
			while (cursor.moveToNext()) {
				// The map is keyed and valued by the same page_id, so it serves as a set;
				// searchPagesByClass reads only its keys.
				pageIds.put(cursor.getString(cursor.getColumnIndex("page_id")), cursor.getString(cursor.getColumnIndex("page_id")));
			}
		}
		catch(Exception e) {
			
		}
		finally {
			if (cursor != null)
				cursor.close();
			// This closes the helper's shared database instance. A caller that needs the database
			// afterwards must fetch it again after this method returns.
			db.close();
		}
		return pageIds;
	}
	
	
	

	/**
	 * 更新知识挖掘历史记录的日期
	 */
	private Boolean updateHistoryDate(String keyword) {
		// Stamps every type "5" row whose words equal the keyword with AppUtils.currentTime(). The
		// result is false only when the statement throws; matching no row still returns true.
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		SQLiteStatement update = db.compileStatement("update  cdss_history  set  app_hisdate=? where app_hiswords=? and app_type='5'");

		try {
			update.bindString(1, AppUtils.currentTime());
			update.bindString(2, keyword);
			update.execute();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			db.close();
		}
		return true;
	}

	/**
	 * Matches the keyword among type 5 rows only.
	 */
	private Boolean hasHistory(String keyword) {
		Boolean bl = false;
		// Returns true as soon as the first matching row exists. A query error leaves the result
		// false.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		Cursor cursor = null;
		String[] args = { keyword };
		try {
			cursor = db.rawQuery("SELECT app_id FROM  cdss_history  where app_hiswords =? and app_type='5'", args);
			if (cursor.moveToFirst()) {
				bl = true;
			}
		}
		catch (Exception e) {

		}
		finally {
			cursor.close();
			db.close();
		}
		return bl;
	}
	
	/**
	 * Inserts one reminder row. The list of times is joined with "|", so ["08:00","20:00"] is
	 * stored as "08:00|20:00" and loadReminders splits it back. An empty list stores "". The
	 * start-time column gets today's date, not re.startTime.
	 */
	public final Boolean saveReminder(MedicationReminder re) {
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		SQLiteStatement insert = db.compileStatement("insert into fuyaotixi_detail_info  (username,yaopin_name,chongfu_day,cishu,kaiishishijian,istixing,updatetime)  values(?,?,?,?,?,?,?)");
		try {
			StringBuffer sb = new StringBuffer();
			// The separator goes after every element except the last, so no trailing "|" is left
			// for the split in loadReminders to turn into an empty entry.
			for (int i = 0; i < re.times.size(); i++) {
				if (i != re.times.size() - 1) {
					sb.append(re.times.get(i) + "|");
				}
				else {
					sb.append(re.times.get(i));
				}
			}
			insert.bindString(1, re.username);
			insert.bindString(2, re.drugName);
			insert.bindString(3, re.repeatDay);
			insert.bindString(4, sb.toString());
			// The pattern "yyyy-MM-dd" makes dates compare correctly as plain strings, and
			// loadReminders relies on that when it sorts by this column.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			insert.bindString(5, f.format(new Date(System.currentTimeMillis())));
			insert.bindString(6, re.isReminder);
			insert.bindString(7, re.updateTime);
			insert.executeInsert();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			db.close();
		}
		return true;
	}
	
	
	/**
	 * Moves a keyword to a fresh history row. It first deletes old rows with the same words, then
	 * inserts one row whose app_id and app_type depend on app_type and app_sub_type. "book", "icd"
	 * with a sub type other than "3", and "2" with a sub type other than "3" store (app_id, "0").
	 * "icd" with sub type "3" stores ("0","2"), "pharmace" stores ("0","3"), and "2" with sub type
	 * "3" stores ("0","1"). Any other app_type inserts nothing and still returns true. app_type
	 * and app_sub_type must be non-null, because equals is called on them.
	 */
	public final Boolean saveHistory(String keyword, String app_type, String app_id, String app_sub_type) {
		SQLiteDatabase db = null;
		db = getWritableDatabase("zykj@lxk2015");
		Cursor cs = null;
		try {
			// The delete matches app_hiswords only, so the same text saved under any other
			// app_type or app_id is removed as well.
			cs = db.rawQuery("SELECT * FROM  cdss_history  where app_hiswords =?", new String[]{ keyword });
			if (cs != null) {
				if (cs.moveToNext()) {
					db.delete("cdss_history", "app_hiswords=?", new String[]{ keyword });
				}
			}
		}
		catch (Exception e) {
			
		}
		finally {
			cs.close();
			db.close();
		}
		
		
		
		// The database was closed in the finally block above, so it is fetched again before the
		// insert statement is compiled.
		db = getWritableDatabase("zykj@lxk2015");

		// app_hisdate is not bound here, so a new row's date comes from the table's own column
		// definition. The newest-first lists order by that date.
		SQLiteStatement insert = db.compileStatement("insert into cdss_history (app_id,app_type,app_hiswords) values(?,?,?)");
		if (app_type.equals("book") && !app_sub_type.equals("3")) {
			try {
				insert.bindString(1, app_id);
				insert.bindString(2, "0");
				insert.bindString(3, keyword.toString());
				insert.executeInsert();
			}

			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			finally {
				db.close();
			}
		}
		else if (app_type.equals("book")) {
			try {
				insert.bindString(1, app_id);
				insert.bindString(2, "0");
				insert.bindString(3, keyword.toString());
				insert.executeInsert();
			}

			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			finally {
				db.close();
			}
		}
		else if (app_type.equals("icd")) {
			// With sub type "3" the entry is stored under the shared type "2" with app_id "0".
			// loadHistory reads it back by type unless hotType is "7".
			if (app_sub_type.equals("3")) {
				try {
					insert.bindString(1, "0");
					insert.bindString(2, "2");
					insert.bindString(3, keyword.toString());
					insert.executeInsert();
				}
				catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				finally {
					db.close();
				}
			}
			else {
				try {
					insert.bindString(1, app_id);
					insert.bindString(2, "0");
					insert.bindString(3, keyword.toString());
					insert.executeInsert();
				}

				catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				finally {
					db.close();
				}
			}
		}
		else if (app_type.equals("pharmace")) {

			try {
				insert.bindString(1, "0");
				insert.bindString(2, "3");
				insert.bindString(3, keyword.toString());
				insert.executeInsert();
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			finally {
				db.close();
			}

		}

		else if (app_type.equals("2")) {
			if (app_sub_type.equals("3")) {
				try {
					insert.bindString(1, "0");
					insert.bindString(2, "1");
					insert.bindString(3, keyword.toString());
					insert.executeInsert();
				}
				catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				finally {
					db.close();
				}
			}
			else {
				try {
					insert.bindString(1, app_id);
					insert.bindString(2, "0");
					insert.bindString(3, keyword.toString());
					insert.executeInsert();
				}

				catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				finally {
					db.close();
				}
			}
		}
		else {
			// For unknown app types nothing is inserted. The statement and database are closed
			// here, because no try block above does it.
			insert.close();
			db.close();
		}

		return true;
	}
	
	
	/**
	 * 加载中华中药部位数据
	 * @return
	 */
	public final List<DiseaseGroup> loadZhzyyParts() {
		// Groups C_PART values under their P_PART into DiseaseGroup items. The groups come from a
		// HashMap, so their order follows hash order, not "id desc". Only the children inside each
		// group keep the descending id order of the rows.
		List<DiseaseGroup> items = new ArrayList<DiseaseGroup>();
		SQLiteDatabase db = null;
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cursor = null;

		try {
			String sql = "select * from zhzyy_part order by id desc";
			cursor = db.rawQuery(sql, null);

			HashMap<String, List<String>> maps = new HashMap<String, List<String>>();
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor.getColumnIndex("P_PART"));
				String cName = cursor.getString(cursor.getColumnIndex("C_PART"));

				// Creates the child list the first time a parent name appears, so later rows with
				// the same parent add to it.
				if (!maps.containsKey(name)) {
					maps.put(name, new ArrayList<String>());
				}
				maps.get(name).add(cName);
			}

			Iterator<Map.Entry<String, List<String>>> it = maps.entrySet().iterator();
			DiseaseGroup groupItem = null;
			while (it.hasNext()) {
				groupItem = new DiseaseGroup();
				Map.Entry<String, List<String>> entry = it.next();
				groupItem.name = entry.getKey();
				groupItem.children = entry.getValue();
				items.add(groupItem);
			}
		}
		catch (Exception e) {

		}
		finally {
			cursor.close();
			db.close();
		}
		return items;
	}
	
	/**
	 * 随机加载中华中药症状数据
	 * @param size
	 * @return
	 */
	public final List<SymptomItem> randomZhzyySymptoms(String size) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// size is joined into the SQL text after LIMIT, so it must be a numeric string such as
			// "30". Only names of up to five characters are drawn, in random order.
			cs = db.rawQuery("select name,py_first from tuidao_zhzyy_symptom where length(name)<=5 order by random() limit " + size, null);
			while (cs.moveToNext()) {

				String py_first = cs.getString(cs.getColumnIndex("py_first"));
				String name = cs.getString(cs.getColumnIndex("name"));
				// Rows with a null or empty name or initial are dropped after the LIMIT is
				// applied, so fewer than size items may come back.
				if (py_first != null && name != null && !name.equals("") && !py_first.equals("")) {
					mList.add(new SymptomItem(name, py_first, false));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	
	/**
	 * Saves the chosen symptoms as one type "4" history row whose words are the names joined by
	 * commas. For ["fever","cough"] the words are "fever,cough". Any earlier row with exactly that
	 * text is deleted first, so repeating a search leaves one row. The insert uses app_id "0", and
	 * the result is true only when the insert succeeds.
	 */
	public final boolean saveSymptomHistory(List<String> symptoms) {
		SQLiteDatabase db = null;
		Cursor c = null;
		boolean bl = false;
		db = getWritableDatabase("zykj@lxk2015");
		try {
			c = db.rawQuery("SELECT * FROM  cdss_history  where app_type =?", new String[] { "4" });
			if (c != null) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < symptoms.size(); i++) {
					if (i == symptoms.size() - 1) {
						sb.append(symptoms.get(i));
					}
					else {
						sb.append(symptoms.get(i) + ",");
					}
				}

				// Only type "4" rows are scanned, but the delete matches by words alone, so an
				// equal string under another type is removed too.
				while (c.moveToNext()) {
					String hiswords = c.getString(c.getColumnIndex("app_hiswords"));
					if (hiswords != null && !hiswords.equals("") && hiswords.equals(sb.toString())) { // 已经存在历史记录
						db.delete("cdss_history", "app_hiswords=?", new String[] { hiswords });
					}
				}
			}
		}
		catch (Exception e) {
			
		}
		finally {
			c.close();
			db.close();
		}

		// The database was closed in the finally block above, so a writable instance is fetched
		// again for the insert.
		db = getWritableDatabase("zykj@lxk2015");
		SQLiteStatement insert = db.compileStatement("insert into cdss_history (app_id,app_type,app_hiswords) values(?,?,?)");

		try {
			insert.bindString(1, "0");
			insert.bindString(2, "4");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < symptoms.size(); i++) {
				if (i == symptoms.size() - 1) {
					sb.append(symptoms.get(i));
				}
				else {
					sb.append(symptoms.get(i) + ",");
				}
				// Parameter 3 is rebound on each pass with the prefix built so far. Only the last
				// binding, the full comma-joined text, is used by the insert.
				insert.bindString(3, sb.toString());
			}
			insert.executeInsert();
			bl = true;

		}
		catch (Exception e) {
			e.printStackTrace();
			bl = false;
		}
		finally {
			db.close();
		}
		return bl;

	}

	/**
	 * 加载全部的服药提醒数据
	 * @return
	 */
	public final List<MedicationReminder> loadReminders() {
		SQLiteDatabase db = null;
		// Rebuilds every stored reminder, newest start date first. The yyyy-MM-dd strings written
		// by saveReminder sort correctly as text. Any query error returns the rows read so far.
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cursor = null;
		List<MedicationReminder> reminders = new ArrayList<MedicationReminder>();
		try {
			String sql = "select * from fuyaotixi_detail_info order by kaiishishijian desc";
			cursor = db.rawQuery(sql, null);

			MedicationReminder reminder = null;

			while (cursor.moveToNext()) {
				reminder = new MedicationReminder();

				String id = cursor.getString(cursor.getColumnIndex("id"));
				String user_name = cursor.getString(cursor.getColumnIndex("username"));
				String yaopin_name = cursor.getString(cursor.getColumnIndex("yaopin_name"));

				String chongfu_day = cursor.getString(cursor.getColumnIndex("chongfu_day"));
				String cishu = cursor.getString(cursor.getColumnIndex("cishu")); // 提醒次数
				String kaishishijian = cursor.getString(cursor.getColumnIndex("kaiishishijian"));// 起始时间
				String isremind = cursor.getString(cursor.getColumnIndex("istixing"));// 是否提醒
				String updatetime = cursor.getString(cursor.getColumnIndex("updatetime"));
				reminder.id = id;
				reminder.username = user_name;
				reminder.drugName = yaopin_name;
				reminder.repeatDay = chongfu_day;
				reminder.times = new ArrayList<String>();
				// A null or empty cishu leaves times empty rather than holding one blank entry.
				if (cishu != null && cishu.length() > 0) {
					// The "|" is escaped because split takes a regular expression, in which a bare
					// "|" means alternation and would split between every character.
					String[] result = cishu.split("\\|");
					reminder.times.addAll(Arrays.asList(result));
				}
				reminder.startTime = kaishishijian;
				reminder.isReminder = isremind;
				reminder.updateTime = updatetime;
				reminders.add(reminder);
			}
		}
		catch (Exception e) {

		}
		finally {
			cursor.close();
			db.close();
		}
		return reminders;
	}
	
	
	/**
	 * 随机加载推导症状项目
	 * @param size
	 * @return
	 */
	public final List<SymptomItem> loadRandomSymptoms(String size){
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Like randomZhzyySymptoms but over drug symptoms of type 'SYZ'. distinct removes
			// repeated name and initial pairs before the random LIMIT, so size must again be a
			// numeric string.
			cs = db.rawQuery("select distinct name,py_first from tuidao_drug_symptom where type='SYZ' and  length(name)<=5 order by random()  limit " + size, null);
			while (cs.moveToNext()) {

				String py_first = cs.getString(cs.getColumnIndex("py_first"));
				String name = cs.getString(cs.getColumnIndex("name"));
				if (py_first != null && name != null && !name.equals("") && !py_first.equals("")) {
					mList.add(new SymptomItem(name, py_first, false));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	
	/**
	 * 加载热词
	 * @param appType
	 * @param appId
	 * @return
	 */
	public final List<Map<String, String>> loadHotwords(String appType, String appId) {
		// Picks the hot-word query from appType. "book" filters by app_id. "icd" reads type "2",
		// "2" reads type "1", and both "pharmace" and "服药提醒" read type "3". Any other appType
		// leaves the cursor null, so an empty list is returned.
		List<Map<String, String>> words = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");

		try {
			if (appType.equals("book")) {
				cs = db.rawQuery("select * from cdss_hotwords where app_id=?", new String[] { appId });
			}
			else if (appType.equals("icd")) {
				cs = db.rawQuery("select * from cdss_hotwords where app_type=?", new String[] { "2" });
			}
			else if (appType.equals("pharmace")) {
				cs = db.rawQuery("select * from cdss_hotwords where app_type=?", new String[] { "3" });
			}

			else if (appType.equals("2")) {
				cs = db.rawQuery("select * from cdss_hotwords where app_type=?", new String[] { "1" });
			}
			else if (appType.equals("服药提醒")) {
				cs = db.rawQuery("select * from cdss_hotwords where app_type=?", new String[] { "3" });
			}
			if (cs != null) {
				while (cs.moveToNext()) {
					String app_hotwords = cs.getString(cs.getColumnIndex("app_hotwords"));
					// Each word is wrapped in a one-entry map under the key "name", which is the
					// same key loadHistory uses.
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", app_hotwords);
					words.add(map);
				}
			}

		}
		catch (Exception e) {
			e.getStackTrace();
		}
		finally {
			if (cs != null)
				cs.close();
			db.close();
		}
		return words;
	}
	
	/**
	 * 加载历史记录
	 * @param appType
	 * @param appId
	 * @param hotType
	 * @return
	 */
	public final List<Map<String, String>> loadHistory(String appType, String appId, String hotType) {
		// Returns at most the 15 newest history rows for a feature, chosen to match what
		// saveHistory wrote. "book" filters by app_id. "icd" filters by app_id when hotType is "7"
		// and otherwise reads type "2". "pharmace" reads type "3". "2" filters by app_id when
		// hotType is "9" and otherwise reads type "1". Other app types leave the cursor null and
		// return an empty list.
		List<Map<String, String>> words = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		try {

			if (appType.equals("book")) {
				cs = db.rawQuery("select * from cdss_history where app_id=? order by app_hisdate desc limit 15", new String[] { appId });
			}
			else if (appType.equals("icd")) {
				if (hotType.equals("7")) {
					cs = db.rawQuery("select * from cdss_history where app_id=? order by app_hisdate desc limit 15", new String[] { appId });
				}
				else {
					cs = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "2" });
				}
			}

			else if (appType.equals("pharmace")) {
				cs = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "3" });
			}
			else if (appType.equals("2")) {
				if (hotType.equals("9")) {
					cs = db.rawQuery("select * from cdss_history where app_id=? order by app_hisdate desc limit 15", new String[] { appId });
				}
				else {
					cs = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "1" });
				}
			}

			if (cs != null) {
				while (cs.moveToNext()) {
					String app_hiswords = cs.getString(cs.getColumnIndex("app_hiswords"));
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", app_hiswords);
					// Each map carries the words under "name" and the stored date under
					// "app_hisdate".
					map.put("app_hisdate", cs.getString(cs.getColumnIndex("app_hisdate")));
					words.add(map);
				}
			}

		}
		catch (Exception e) {
			e.getStackTrace();
		}
		finally {
			if (cs != null)
				cs.close();
			db.close();
		}
		return words;
	}
	
	/**
	 * Returns the names of pages that have every given symptom, built as an INTERSECT chain inside
	 * two nested IN clauses. When isFilted is "true", each subquery also requires part=?. Two
	 * arguments are then added per symptom, name then part, in the same order as the placeholders.
	 * A value other than "true" or "false" adds no subqueries.
	 */
	public final List<ResultItem> searchPages(String part, List<String> symptoms, String isFilted) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<ResultItem> items = new ArrayList<ResultItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			StringBuffer sb = new StringBuffer();
			List<String> args = new ArrayList<String>();
			sb.append("select name from tuidao_page where page_id in( select page_id from tuidao_page where page_id in ( ");
			for (int i = 0; i < symptoms.size(); i++) {
				if (symptoms.size() - 1 != i) {
					if (isFilted.equals("false")) {
						sb.append(" select page_id from  tuidao_symptom where name=? INTERSECT ");
						args.add(symptoms.get(i));
					}
					else if (isFilted.equals("true")) {
						sb.append(" select page_id from  tuidao_symptom where name=? and part=? INTERSECT ");
						args.add(symptoms.get(i));
						args.add(part);
					}
				}
				else {
					if (isFilted.equals("true")) {
						sb.append(" select page_id from  tuidao_symptom where name=? and part=?");
						args.add(symptoms.get(i));
						args.add(part);
					}
					else if (isFilted.equals("false")) {
						sb.append(" select page_id from  tuidao_symptom where name=?" + "limit 10");
						args.add(symptoms.get(i));
					}
				}
			}
			// Closes both IN clauses opened by the fixed prefix. The number of parentheses must
			// stay in step with that prefix.
			sb.append(" )) ");
			cs = db.rawQuery(sb.toString(), args.toArray(new String[args.size()]));

			while (cs.moveToNext()) {
				String key = cs.getString(cs.getColumnIndex("name"));
				// The key is the last dash-separated segment of the page name. "A--B-C" becomes
				// "A-B-C" and then "C"; a name without a dash is used whole.
				key = key.replace("--", "-");
				String[] keys = key.split("\\-");
				key = keys[keys.length - 1];
				items.add(new ResultItem(cs.getString(cs.getColumnIndex("name")), "", key));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return items;
	}
	
	/**
	 * 加载中草药名称
	 * @param symptoms
	 * @return
	 */
	public final List<String> loadZhzyyNames(List<String> symptoms, int limit) {
		// Resolves the symptom names to symptom_ids through an INTERSECT chain, which keeps only
		// ids returned for every name. It then maps those ids to page_ids and returns distinct
		// page names. page is fixed at 0, so the offset is always 0 and only the first limit
		// page_ids are used.
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");

		try {
			StringBuffer sb = new StringBuffer();
			String[] args = new String[symptoms.size()];
			sb.append(" select distinct name from tuidao_zhzyy_page where page_id in  ( select  page_id from tuidao_zhzyy_page_symptom where symptom_id in ( ");
			for (int i = 0; i < symptoms.size(); i++) {
				if (symptoms.size() - 1 != i) {
					sb.append(" select symptom_id from  tuidao_zhzyy_symptom where name=? INTERSECT ");
				}
				else {
					sb.append(" select symptom_id from  tuidao_zhzyy_symptom where name=? ");
				}
				args[i] = symptoms.get(i);

			}
			int page = 0;
			// The closing text ends the symptom_id IN clause, limits the page_id subquery and then
			// closes the outer IN clause, in that order.
			sb.append(" ) Limit " + limit + "  Offset " + page * limit + ")");
			cs = db.rawQuery(sb.toString(), args);
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("name")));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	
	/**
	 * 加载推导药物的全部SYZ症状
	 * @return
	 */
	public final List<SymptomItem> loadDrugSymptoms() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Loads every SYZ drug symptom without distinct, so a name stored twice appears twice.
			// The initial is left empty.
			cs = db.rawQuery("select name from tuidao_drug_symptom m where m.type=?", new String[] { "SYZ" });
			while (cs.moveToNext()) {
				String names = cs.getString(cs.getColumnIndex("name"));
				mList.add(new SymptomItem(names, "", false));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	
	
	/**
	 * 加载翻页推导数据
	 * @param symptoms
	 * @return
	 */
	public final List<ResultItem> loadDrugPageSymptoms(List<String> symptoms, int page, int pageSize) {
		// Returns one result per page linked to every given SYZ symptom, with all of that page's
		// symptoms listed. page is 1-based: page 2 with pageSize 20 gives Offset 20. The limit
		// applies to the page_id subquery, so one call covers at most pageSize pages even though
		// each page yields several rows.
		List<ResultItem> items = new ArrayList<ResultItem>();
		SQLiteDatabase db = null;
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cs = null;
		try {

			StringBuilder sb = new StringBuilder();
			String[] args = new String[symptoms.size()];
			// The outer select returns one row per (page, symptom) link of the chosen pages.
			// Scalar subqueries turn both ids into names.
			sb.append("select (select name from tuidao_drug_page as tdp  where tdp.page_id=zztz.page_id) as pagename, (select name from tuidao_drug_symptom as tds  where tds.symptom_id=zztz.symptom_id) as name  from  tuidao_drug_page_symptom as zztz where page_id in ( select page_id from ( ");
			for (int i = 0; i < symptoms.size(); i++) {
				if (symptoms.size() - 1 != i) {
					sb.append("select page_id from tuidao_drug_page_symptom where symptom_id in (select tds.[symptom_id] from tuidao_drug_symptom as tds where name =?  and type='SYZ' ) INTERSECT ");
				}
				else {
					sb.append("select page_id from tuidao_drug_page_symptom where symptom_id in (select tds.[symptom_id] from tuidao_drug_symptom as tds where name =?  and type='SYZ' ) ");
				}
				args[i] = symptoms.get(i);

			}
			sb.append(" )  Limit " + pageSize + " Offset  " + (page - 1) * pageSize + ")");
			cs = db.rawQuery(sb.toString(), args);
			HashMap<String, List<String>> pageName_symptoms = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String page_name = "";
				String name = "";
				page_name = cs.getString(cs.getColumnIndex("pagename"));
				name = cs.getString(cs.getColumnIndex("name"));
				// Rows are grouped by page name, and a symptom is added once even when several
				// links give the same name.
				if (pageName_symptoms.containsKey(page_name)) {
					if (!pageName_symptoms.get(page_name).contains(name)) {
						pageName_symptoms.get(page_name).add(name);
					}
				}
				else {
					pageName_symptoms.put(page_name, new ArrayList<String>());
					if (!pageName_symptoms.get(page_name).contains(name)) {
						pageName_symptoms.get(page_name).add(name);
					}
				}
			}
			Iterator<String> it = pageName_symptoms.keySet().iterator();
			while (it.hasNext()) {
				String uktName = it.next();
				StringBuffer sbs = new StringBuffer();
				for (int i = 0; i < pageName_symptoms.get(uktName).size(); i++) {
					String wsd = "";
					// Symptoms the user chose are wrapped in a red font tag. For chosen ["fever"]
					// and a page with fever and cough, the text is "<font
					// color=#CC0000>fever</font>,cough".
					if (symptoms.contains(pageName_symptoms.get(uktName).get(i))) {
						wsd = "<font color=#CC0000>" + pageName_symptoms.get(uktName).get(i) + "</font>";
					}
					else {
						wsd = pageName_symptoms.get(uktName).get(i);
					}

					if (pageName_symptoms.get(uktName).size() - 1 != i) {
						sbs.append(wsd + ",");
					}
					else {
						sbs.append(wsd);
					}
				}
				// Builds the same last-segment key as searchPages. The results follow HashMap
				// order, not the order of the SQL rows.
				String[] keys = uktName.replace("--", "-").split("\\-");
				String key = keys[keys.length - 1];
				items.add(new ResultItem(uktName, sbs.toString(), key));
			}
		}
		catch (Exception e) {

		}
		finally {
			if (cs != null) {
				cs.close();
			}
			db.close();
		}

		return items;
	}
	
	/**
	 * 加载中草药症状数据
	 * @return
	 */
	public final List<String> loadZhzyySymptoms(String part) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");

		try {
			// Distinct symptoms for one sub-part, at most 500. loadZhjlSymptoms runs the same
			// query against zhjl_symptom.
			cs = db.rawQuery("select distinct SYMPTOM from zhzyy_symptom where C_PART=? Limit 500  Offset 0", new String[] { part });
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("SYMPTOM")));
			}
		}
		catch (Exception e) {
			
		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	
	/**
	 * 加载zhjl_symptom表中指定部位的症状数据
	 * @param part
	 * @return
	 */
	public final List<String> loadZhjlSymptoms(String part) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");

		try {
			cs = db.rawQuery("select distinct SYMPTOM from zhjl_symptom where C_PART=? Limit 500  Offset 0", new String[] { part });
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("SYMPTOM")));
			}
		}
		catch (Exception e) {
			
		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	
	
	
	/**
	 * 保存或者更新历史记录
	 * @return
	 */
	public final Boolean saveOrUpdateHistory(String keyword) {
		SQLiteDatabase db = null;
		// Knowledge-mining history is stored under app_type "5". hasHistory looks the keyword up
		// among type 5 rows, and updateHistoryDate changes type 5 rows only. A new keyword is
		// inserted with app_id "0".
		Boolean bl = hasHistory(keyword);
		db = getWritableDatabase("zykj@lxk2015");
		// hasHistory and updateHistoryDate each open and close the database themselves.
		if (bl) { // 修改日期
			bl = updateHistoryDate(keyword);
		}
		else {
			// A new keyword gets app_id "0". Its date comes from the column definition, because
			// app_hisdate is not bound.
			SQLiteStatement insert = db.compileStatement("insert into cdss_history(app_id,app_type,app_hiswords) values(?,?,?)");
			try {
				insert.bindString(1, "0");
				insert.bindString(2, "5");
				insert.bindString(3, keyword);
				insert.executeInsert();
				bl = true;
			}
			catch (Exception e) {
				e.printStackTrace();
				bl = false;
			}
			finally {
				db.close();
			}
		}
		return bl;
	}
	
	/**
	 * 加载热搜词
	 * @return
	 */
	public final List<String> loadHotwordList() {
		List<String> mList = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Hot search words for knowledge mining are the type "5" rows of cdss_hotwords. Null
			// and empty words are skipped.
			cs = db.rawQuery("select app_hotwords from cdss_hotwords where app_type=?", new String[] { "5" });
			while (cs.moveToNext()) {
				String wlord = cs.getString(cs.getColumnIndex("app_hotwords"));
				if (wlord != null && !wlord.equals("")) {
					mList.add(wlord);
				}
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	public final List<SearchCacheItem> loadKnowledgeHistory() {
		List<SearchCacheItem> items = new ArrayList<SearchCacheItem>();
		SQLiteDatabase db = null;
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cursor = null;
		try {
			// Reads the 15 newest knowledge-mining searches. The keyword text is stored in the
			// item's percent field and the date in its time field.
			cursor = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "5" });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					SearchCacheItem item = new SearchCacheItem();
					item.percent = cursor.getString(cursor.getColumnIndex("app_hiswords"));
					item.time = cursor.getString(cursor.getColumnIndex("app_hisdate"));
					items.add(item);
				}
			}
		}
		catch (Exception e) {
			e.getStackTrace();
		}
		finally {
			cursor.close();
			db.close();
		}
		return items;
	}
	
	/**
	 * 清空知识挖掘表
	 * @return
	 */
	public final Boolean clearKnowledgeMining() {
		Boolean bl = false;
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		try {
			// Deletes every row of TABLE_KNOWLEDGE_MINING. The result is true unless the delete
			// throws.
			db.delete("TABLE_KNOWLEDGE_MINING", null, null);
			bl = true;
		}
		catch (Exception e) {

		}
		finally {
			db.close();
		}
		return bl;
	}
	
	/**
	 * 删除知识挖掘的历史记录（app_type=5）
	 * @return
	 */
	public final Boolean clearKnowledgeHistory() {
		Boolean bl = false;
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		try {
			// Removes only the type "5" history that saveOrUpdateHistory writes; other types are
			// kept.
			db.delete("cdss_history", "app_type=?", new String[] { "5" });
			bl = true;
		}
		catch (Exception e) {

		}
		finally {
			db.close();
		}
		return bl;
	}
	
	
	/**
	 * 加载zhjl_part表的部位分组
	 * @return
	 */
	public final List<GroupItem> loadZhjlParts() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		try {
			// Groups C_PART under P_PART as in loadZhzyyParts. The group order again follows the
			// HashMap, not "id asc".
			String sql = "select * from zhjl_part order by id asc";
			cs = db.rawQuery(sql, null);
			HashMap<String, List<String>> temp = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String s_p_name = cs.getString(cs.getColumnIndex("P_PART"));
				String s_c_name = cs.getString(cs.getColumnIndex("C_PART"));
				if (!temp.containsKey(s_p_name)) {
					temp.put(s_p_name, new ArrayList<String>());
				}
				temp.get(s_p_name).add(s_c_name);
			}
			Iterator<Map.Entry<String, List<String>>> it = temp.entrySet().iterator();
			GroupItem groupItem;
			while (it.hasNext()) {
				groupItem = new GroupItem();
				Map.Entry<String, List<String>> entry = it.next();
				groupItem.name = entry.getKey();
				groupItem.children = entry.getValue();
				groupList.add(groupItem);
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return groupList;
	}
	
	
	/**
	 * 根据症状查询多个中草药名称
	 * @param symptoms
	 * @return
	 */
	public final List<String> loadDrugNames(List<String> symptoms) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");

		try {
			StringBuffer sb = new StringBuffer();
			String[] args = new String[symptoms.size()];
			// Same INTERSECT scheme over SYZ drug symptoms as loadDrugPageSymptoms. Here the
			// page_id subquery is fixed to its first 20 rows, and only distinct page names are
			// returned.
			sb.append(" select distinct name from tuidao_drug_page where page_id in   ( select  page_id from  ( ");
			for (int i = 0; i < symptoms.size(); i++) {
				if (symptoms.size() - 1 != i) {
					sb.append(" select page_id from tuidao_drug_page_symptom where symptom_id in (select symptom_id from  tuidao_drug_symptom where name=? and type='SYZ') INTERSECT ");
				}
				else {
					sb.append(" select page_id from tuidao_drug_page_symptom where symptom_id in (select symptom_id from  tuidao_drug_symptom where name=? and type='SYZ')");
				}
				args[i] = symptoms.get(i);

			}
			cs = db.rawQuery(sb.append(" ) Limit 20  Offset 0)").toString(), args);
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("name")));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	
	
	/**
	 * 加载工具表
	 * @return
	 */
	public final Cursor queryToolTable() {
		// Returns an open cursor over every row of tool_table in storage order. The database is
		// not closed here, and the caller must close the cursor.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		String columns[] = null;
		String selection = null;
		String selectionArgs[] = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;
		Cursor cursor = db.query("tool_table", // table:表名
				columns, // columns:要查询的列名
				selection, // selection:SQL中where子句
				selectionArgs, // selectionArgs:WHERE子句的参数
				groupBy, // groupBy:分组
				having, // having:进一步过滤
				orderBy);// orderBy:排序
		return cursor;
	}
	
	/**
	 * Runs all statements in one transaction. If any of them throws, setTransactionSuccessful is
	 * skipped and endTransaction rolls back the whole batch. The exception is only printed, so the
	 * caller cannot tell whether the batch was applied.
	 */
	public final void runSqlBatch(List<String> sql) {
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		db.beginTransaction();
		try {
			for (int i = 0; i < sql.size(); i++) {
				db.execSQL(sql.get(i));
			}
			db.setTransactionSuccessful();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			db.endTransaction();
			db.close();
		}
	}
	
	
	/**
	 * 修改已经存在的提醒
	 * @param re
	 * @return
	 */
	public final Boolean updateReminder(MedicationReminder re) {
		Boolean bl = false;
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		StringBuffer sb = new StringBuffer();
		List<String> args = new ArrayList<String>();
		try {
			// Starting the SET list with "id=<id>" gives a harmless first assignment, so every
			// optional column can be added with a leading comma. re.id is placed in the SQL text
			// directly and must be a numeric id.
			sb.append("update  fuyaotixi_detail_info  set id= " + re.id);
			if (re.username != null) {
				sb.append(" ,username=?");
				args.add(re.username);
			}

			if (re.drugName != null) {
				sb.append(" ,yaopin_name= ?");
				args.add(re.drugName);
			}

			if (re.repeatDay != null) {
				sb.append(" ,chongfu_day= ?");
				args.add(re.repeatDay);
			}
			// Fields that are null are left unchanged. With only drugName and times set, the SQL
			// becomes "set id= 7 ,yaopin_name= ? ,cishu=? where id=7" with args [drug,
			// "08:00|20:00"]. updatetime is never changed here.
			if (re.times != null) {
				StringBuffer sf = new StringBuffer();
				for (int i = 0; i < re.times.size(); i++) {
					if (i != re.times.size() - 1) {
						sf.append(re.times.get(i) + "|");
					}
					else {
						sf.append(re.times.get(i));
					}
				}
				sb.append(" ,cishu=?");
				args.add(sf.toString());
			}
			if (re.startTime!= null) {
				sb.append(" ,kaiishishijian=?");
				args.add(re.startTime);
			}
			if (re.isReminder!= null) {
				sb.append(" ,istixing=?");
				args.add(re.isReminder);
			}
			SQLiteStatement s = db.compileStatement(sb.append(" where id="+re.id).toString());
			// Placeholders are numbered from 1 in the order the columns were added, which matches
			// the order of args.
			for (int i = 0; i < args.size(); i++) {
				s.bindString(i + 1, args.get(i));
			}
			s.execute();
			bl = true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			db.close();
		}
		return bl;
	}
	
	/**
	 * 加载对症找药疾病表数据
	 * @return
	 */
	public final List<DiseaseGroup> loadDuiZengDiseases() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<DiseaseGroup> groupList = new ArrayList<DiseaseGroup>();
		try {
			// Groups S_Name under B_Name. The HashMap iteration decides the group order, while the
			// children keep the row order.
			String sql = "select * from  DuiZengZhaoYaoDisease order by B_Name asc";
			cs = db.rawQuery(sql, null);
			HashMap<String, List<String>> temp = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String s_p_name = cs.getString(cs.getColumnIndex("B_Name"));
				String s_c_name = cs.getString(cs.getColumnIndex("S_Name"));
				if (!temp.containsKey(s_p_name)) {
					temp.put(s_p_name, new ArrayList<String>());
				}
				temp.get(s_p_name).add(s_c_name);
			}
			Iterator<Map.Entry<String, List<String>>> it = temp.entrySet().iterator();
			DiseaseGroup groupItem;
			while (it.hasNext()) {
				groupItem = new DiseaseGroup();
				Map.Entry<String, List<String>> entry = it.next();
				groupItem.name = entry.getKey();
				groupItem.children = entry.getValue();
				groupList.add(groupItem);
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return groupList;
	}
	
	
	/**
	 * 加载推导分类数据
	 * @return
	 */
	public final List<CategoryItem> loadClasses() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<CategoryItem> groupList = new ArrayList<CategoryItem>();
		try {
			String sql = "select * from tuidao_class order by class_id";
			cs = db.rawQuery(sql, null);
			while (cs.moveToNext()) {
				String id = cs.getString(cs.getColumnIndex("class_id"));
				String name = cs.getString(cs.getColumnIndex("name"));
				// Rows with a null id or name are skipped, and the rest keep class_id order.
				if (id != null && name != null) {
					groupList.add(new CategoryItem(name, id, false));
				}
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return groupList;
	}
	
	public final List<SymptomItem> loadSymptomItems() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<SymptomItem> groupList = new ArrayList<SymptomItem>();
		try {
			// The table name "symtpom" is used exactly as written. Each item gets only its name
			// from the no-argument SymptomItem constructor.
			String sql = "select distinct symptom from symtpom s";
			cs = db.rawQuery(sql, null);
			while (cs.moveToNext()) {
				SymptomItem item = new SymptomItem();
				item.name = cs.getString(cs.getColumnIndex("symptom"));
				groupList.add(item);
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return groupList;
	}
	
	
	/**
	 * 加载指定分类下的疾病症状
	 * @param class_id
	 * @return
	 */
	public final List<SymptomItem> randomSymptomsByClass(String class_id) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Despite the method's name, there is no random order: symptoms of pages in the class
			// come sorted by py_first, at most 200. Pairs with a null or empty name or initial are
			// dropped.
			cs = db.rawQuery("select distinct  name,py_first from tuidao_symptom ts where ts.[page_id] in ( select tp.[page_id] from tuidao_page tp where tp.[class_id]=? ) "
					+ "  order by  ts.py_first asc limit 200", new String[] { class_id });
			while (cs.moveToNext()) {
				String py_first = cs.getString(cs.getColumnIndex("py_first"));
				String name = cs.getString(cs.getColumnIndex("name"));
				if (py_first != null && name != null && !name.equals("") && !py_first.equals("")) {
					mList.add(new SymptomItem(name, py_first, false));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	/**
	 * 加载详情页面的数据
	 * @param page_name
	 * @return
	 */
	public final List<String> loadSymptomsOfPage(String page_name) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<String> items = new ArrayList<String>();
		try {
			// The "=" comparison with a subquery uses only the first page_id SQLite returns. If
			// several pages share the name, the symptoms of just one page are listed.
			cs = db.rawQuery("select t.name from tuidao_symptom t where t.page_id=( select p.page_id  from tuidao_page p" + " where p.name=?)", new String[] { page_name });
			while (cs.moveToNext()) {
				items.add(cs.getString(cs.getColumnIndex("name")));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return items;
	}
	
	/**
	 * 加载指定部位的症状列表
	 * @param part
	 * @return
	 */
	public final List<String> loadSymptomNamesByPart(String part) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");
		StringBuffer sb = new StringBuffer();
		try {
			cs = db.rawQuery(sb.append("select distinct name from tuidao_symptom where part=? ").toString(), new String[] { part });
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("name")));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	
	
	/**
	 * 加载指定部位的子项名称
	 * @param part
	 * @return
	 */
	public final List<String> loadPartChildren(String part) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<String> names = new ArrayList<String>();
		db = getReadableDatabase("zykj@lxk2015");

		try {
			// Lists the child names under one parent part in tuidao_part.
			cs = db.rawQuery("select t.c_name from tuidao_part t where t.p_name=?", new String[] { part });
			while (cs.moveToNext()) {
				names.add(cs.getString(cs.getColumnIndex("C_NAME")));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return names;
	}
	/**
	 * 加载疾病名称
	 * @param category_id
	 * @return
	 */
	public final List<ResultItem> searchPagesByClass(String[] category_id, List<String> symptoms, int page, int pageSize) {
		// Must run before this method fetches its own database: findPageIdsBySymptoms closes the
		// helper's shared instance, and calling it later would close the database used below.
		HashMap<String, String> hashmap = findPageIdsBySymptoms(symptoms);
		List<ResultItem> items = new ArrayList<ResultItem>();
		SQLiteDatabase db = null;
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cs = null;
		try {
			StringBuffer sb = new StringBuffer();

			Iterator<String> it = hashmap.keySet().iterator();

			while (it.hasNext()) {
				String pageId = it.next();
				// Page ids are quoted and comma-joined, and the trailing comma is cut off. Ids 12
				// and 15 give "'12','15'". When no page matches, the list stays empty.
				sb.append("'" + pageId + "',");
			}

			String pageIds = sb.toString();
			if (!pageIds.isEmpty()) {
				pageIds = pageIds.substring(0, pageIds.length() - 1);
			}
			String sql = null;
			// With category_id, only its first element is bound, and only pages of that class that
			// also matched the symptoms are kept. With null, every page that has symptoms is
			// intersected with the matches. In both cases page is 1-based for Offset.
			if (category_id != null) {
				sql = " select (select tp.name from tuidao_page as tp where tp.[page_id]=ts.[page_id]) as pagename, ts.[name] from tuidao_symptom ts "
						+
						// 找疾病pagename
						" where ts.[page_id] in " +
						// 症状的pageId
						" ( select * from(" +
						// 找该症状下面的pagename
						"  (select page_id from tuidao_page where name in" + "(select distinct  pagename from  "
						+ "(select (select name from tuidao_page where page_id=ts.page_id) as pagename " + " from tuidao_symptom as ts where page_id in ( select page_id from tuidao_page where  class_id in (" + "?"
						+ ")))) "
						+ " INTERSECT " + " select page_id from tuidao_page where page_id in (" + pageIds + ")) )" + " Limit " + pageSize + "  Offset " + (page - 1) * pageSize + ")";
			}
			else {
				sql = " select (select tp.name from tuidao_page as tp where tp.[page_id]=ts.[page_id]) as pagename, ts.[name] from tuidao_symptom ts "
						+
						// 找疾病pagename
						" where ts.[page_id] in " +
						// 症状的pageId
						" ( select * from(" +
						// 找该症状下面的pagename
						"  (select page_id from tuidao_page where name in" + "(select distinct  pagename from  "
						+ "(select (select name from tuidao_page where page_id=ts.page_id) as pagename " + " from tuidao_symptom as ts)) "
						+ " INTERSECT " + " select page_id from tuidao_page where page_id in (" + pageIds + ")) )" + " Limit " + pageSize + "  Offset " + (page - 1) * pageSize + ")";
			}
			cs = db.rawQuery(sql, category_id != null ? new String[] { category_id[0] } : null);
			HashMap<String, List<String>> pageName_symptoms = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String page_name = "";
				String name = "";
				page_name = cs.getString(cs.getColumnIndex("pagename"));
				name = cs.getString(cs.getColumnIndex("name"));
				// Unlike loadDrugPageSymptoms, repeated symptom names are not removed here, so a
				// name linked twice is listed twice.
				if (pageName_symptoms.containsKey(page_name)) {
					pageName_symptoms.get(page_name).add(name);
				}
				else {
					pageName_symptoms.put(page_name, new ArrayList<String>());
					pageName_symptoms.get(page_name).add(name);
				}
			}
			it = pageName_symptoms.keySet().iterator();
			while (it.hasNext()) {
				String uktName = it.next();
				StringBuffer sbs = new StringBuffer();
				for (int i = 0; i < pageName_symptoms.get(uktName).size(); i++) {
					String wsd = "";
					if (symptoms.contains(pageName_symptoms.get(uktName).get(i))) {
						wsd = "<font color=#CC0000>" + pageName_symptoms.get(uktName).get(i) + "</font>";
					}
					else {
						wsd = pageName_symptoms.get(uktName).get(i);
					}

					if (pageName_symptoms.get(uktName).size() - 1 != i) {
						sbs.append(wsd + ",");
					}
					else {
						sbs.append(wsd);
					}
				}
				String[] keys = uktName.replace("--", "-").split("\\-");
				String key = keys[keys.length - 1];
				items.add(new ResultItem(uktName, sbs.toString(), key));
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return items;
	}
	
	
	/**
	 * 加载历史记录表
	 * @param appId
	 * @return
	 */
	public final Cursor queryHistory(String appId) {
		// Returns an open cursor over one app's history_table rows, newest first by
		// historystrdatatime. The caller closes it.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		String columns[] = null;
		String selection = "appid=?";
		String selectionArgs[] = { appId };
		String groupBy = null;
		String having = null;
		String orderBy = "historystrdatatime desc";
		Cursor cursor = db.query("history_table", // table:表名
				columns, // columns:要查询的列名
				selection, // selection:SQL中where子句
				selectionArgs, // selectionArgs:WHERE子句的参数
				groupBy, // groupBy:分组
				having, // having:进一步过滤
				orderBy);// orderBy:排序
		return cursor;
	}
	
	/**
	 * 删除指定的历史记录
	 */
	public final int deleteToolHistory(String hisName,String appid)
	{
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		// Returns the number of rows deleted, which is 0 when the name and appid match nothing.
		int i = db.delete("history_table", "historyname = ? and appid=?", new String[]{hisName,appid});
		return i;
	}
	
	/**
	 * 删除cdss_history中对应应用的历史记录
	 * @param appType
	 * @param appId
	 * @param subType
	 */
	public final void deleteHistory(String appType, String appId, String subType) {
		// Uses the same type mapping as saveHistory and loadHistory. "icd" or "2" with sub type
		// "3" clear the shared types "2" or "1", and otherwise delete by app_id. "pharmace" clears
		// type "3" and "4" clears the symptom history saved by saveSymptomHistory. Any other
		// appType deletes nothing.
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		if (appType.equals("book")) {
			db.delete("cdss_history", "app_id=?", new String[] { appId });
		}
		else if (appType.equals("icd")) {
			if (subType.equals("3")) {
				db.delete("cdss_history", "app_type=?", new String[] { "2" });
			}
			else {
				db.delete("cdss_history", "app_id=?", new String[] { appId });
			}
		}
		else if (appType.equals("2")) {
			if (subType.equals("3")) {
				db.delete("cdss_history", "app_type=?", new String[] { "1" });
			}
			else {
				db.delete("cdss_history", "app_id=?", new String[] { appId });
			}
		}
		else if (appType.equals("pharmace")) {
			db.delete("cdss_history", "app_type=?", new String[] { "3" });
		}
		else if (appType.equals("4")) {
			db.delete("cdss_history", "app_type=?", new String[] { "4" });
		}
	}
	
	/**
	 * 删除指定工具
	 * 
	 * @param toolName
	 */

	public final void deleteTool(String toolName) {
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		// Deletes every tool_table row with that tool_name.
		db.delete("tool_table", "tool_name = ?", new String[] { toolName });
	}
	
	public final Boolean deleteReminder(String id) {
		Boolean bl = false;
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		try {
			// A null id deletes every reminder; otherwise only the row with that id is deleted.
			// The result is true unless the delete throws.
			if (id != null) {
				db.execSQL("delete from fuyaotixi_detail_info where id = ?", new Object[] { id });
			}
			else {
				db.delete("fuyaotixi_detail_info", null, null);
			}
			bl = true;
		}
		catch (Exception e) {

		}
		finally {
			db.close();
		}
		return bl;
	}
	
	/**
	 * 清楚申請工具表
	 * 
	 */

	public final void clearApplyTable() {
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		// Deletes every row of apply_table.
		db.delete("apply_table",null, null);
	}
	
	
	public final Cursor queryApplyTable() {
		// Returns an open cursor over all of apply_table. The caller closes it.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		String columns[] = null;
		String selection = null;
		String selectionArgs[] = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;
		Cursor cursor = db.query("apply_table", // table:表名
				columns, // columns:要查询的列名
				selection, // selection:SQL中where子句
				selectionArgs, // selectionArgs:WHERE子句的参数
				groupBy, // groupBy:分组
				having, // having:进一步过滤
				orderBy);// orderBy:排序
		return cursor;
	}
	
	
	/**
	 * 加载中医工具表
	 * @return
	 */
	public final Cursor queryAppToolTable() {
		// Same as queryToolTable, but over apptooltable, newest first by apptooldate.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		String columns[] = null;
		String selection = null;
		String selectionArgs[] = null;
		String groupBy = null;
		String having = null;
		String orderBy = "apptooldate desc";
		Cursor cursor = db.query("apptooltable", // table:表名
				columns, // columns:要查询的列名
				selection, // selection:SQL中where子句
				selectionArgs, // selectionArgs:WHERE子句的参数
				groupBy, // groupBy:分组
				having, // having:进一步过滤
				orderBy);// orderBy:排序
		return cursor;
	}
	
	
	/**
	 * 加载推导历史表
	 * @return
	 */
	public final Cursor queryDeduceTable() {
		// Same pattern over deducetable, newest first by deducdate.
		SQLiteDatabase db = getReadableDatabase("zykj@lxk2015");
		String columns[] = null;
		String selection = null;
		String selectionArgs[] = null;
		String groupBy = null;
		String having = null;
		String orderBy = "deducdate desc";
		Cursor cursor = db.query("deducetable", // table:表名
				columns, // columns:要查询的列名
				selection, // selection:SQL中where子句
				selectionArgs, // selectionArgs:WHERE子句的参数
				groupBy, // groupBy:分组
				having, // having:进一步过滤
				orderBy);// orderBy:排序
		return cursor;
	}


	/**
	 * 加载人体图的部位：tuidao_part 中的 P_NAME，去重后按 id 顺序
	 * @return
	 */
	public final List<GroupItem> queryAllParts() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<GroupItem> partList = new ArrayList<GroupItem>();
		try {
			// Each part name appears once, ordered by the smallest id among its rows, that is by
			// its first appearance in the table.
			cs = db.rawQuery("select P_NAME from tuidao_part group by P_NAME order by min(id)", null);
			while (cs.moveToNext()) {
				GroupItem part = new GroupItem();
				part.name = cs.getString(cs.getColumnIndex("P_NAME"));
				partList.add(part);
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return partList;
	}

	/**
	 * 加载推导部位数据
	 * @return
	 */
	public final List<GroupItem> loadTuidaoParts() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		try {
			// Groups C_NAME under P_NAME. The HashMap order replaces "P_NAME desc" for the groups.
			String sql = "select * from tuidao_part order by P_NAME desc";
			cs = db.rawQuery(sql, null);
			HashMap<String, List<String>> temp = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String s_p_name = cs.getString(cs.getColumnIndex("P_NAME"));
				String s_c_name = cs.getString(cs.getColumnIndex("C_NAME"));
				if (!temp.containsKey(s_p_name)) {
					temp.put(s_p_name, new ArrayList<String>());
				}
				temp.get(s_p_name).add(s_c_name);
			}
			Iterator<Map.Entry<String, List<String>>> it = temp.entrySet().iterator();
			GroupItem groupItem;
			while (it.hasNext()) {
				Map.Entry<String, List<String>> entry = it.next();
				groupItem = new GroupItem();
				groupItem.name = entry.getKey();
				groupItem.children = entry.getValue();
				groupList.add(groupItem);
			}
		}
		catch (Exception e) {

		}
		finally {
			cs.close();
			db.close();
		}
		return groupList;
	}
	
	/**
	 * Left empty: the helper calls this only for a file with no schema version, and then no tables
	 * are created.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	
	}
	
	/**
	 * Left empty, so opening a file stored at a version below 21 changes nothing in its schema.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}
	
	/**
	 * 删除历史数据库app_type=6
	 */
	public final boolean clearHistoryType6()
	{
		boolean bl = false;
		SQLiteDatabase db = getWritableDatabase("zykj@lxk2015");
		try
		{	
			// Removes only the type "6" rows written by savePageHistory.
			db.delete("cdss_history", "app_type=?", new String[]{"6"});
			bl = true;
		}catch(Exception e)
		{
			
		}
		finally
		{
			db.close();
		}
		return bl;
	}
	
	/**
	 * 保存app_type=6的症状历史记录
	 * @param symptoms
	 * @return
	 */
	public final boolean savePageHistory(List<String> symptoms) {
		// Works like saveSymptomHistory but for type "6" with app_id "1". The text is joined with
		// commas and equal text is removed first. Here the delete is also limited to app_type 6,
		// so other types keep rows with the same words.
		SQLiteDatabase db = null;
		Cursor c = null;
		boolean bl = false;
		db = getWritableDatabase("zykj@lxk2015");
		try {
			c = db.rawQuery("SELECT * FROM  cdss_history  where app_type =?", new String[] { "6" });
			if (c != null) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < symptoms.size(); i++) {
					if (i == symptoms.size() - 1) {
						sb.append(symptoms.get(i));
					}
					else {
						sb.append(symptoms.get(i) + ",");
					}
				}

				while (c.moveToNext()) {
					String hiswords = c.getString(c.getColumnIndex("app_hiswords"));
					if (hiswords != null && !hiswords.equals("") && hiswords.equals(sb.toString())) { // 已经存在历史记录
						db.delete("cdss_history", "app_hiswords=? and app_type=6", new String[] { hiswords });
					}
				}
			}
		}
		catch (Exception e) {
			
		}
		finally {
			c.close();
			db.close();
		}

		db = getWritableDatabase("zykj@lxk2015");
		SQLiteStatement insert = db.compileStatement("insert into cdss_history (app_id,app_type,app_hiswords) values(?,?,?)");

		try {
			insert.bindString(1, "1");
			insert.bindString(2, "6");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < symptoms.size(); i++) {
				if (i == symptoms.size() - 1) {
					sb.append(symptoms.get(i));
				}
				else {
					sb.append(symptoms.get(i) + ",");
				}
				// As in saveSymptomHistory, only the final binding of the full joined text is used
				// by the insert.
				insert.bindString(3, sb.toString());
			}
			insert.executeInsert();
			bl = true;

		}
		catch (Exception e) {
			e.printStackTrace();
			bl = false;
		}
		finally {
			db.close();
		}
		return bl;

	}
	
	/**
	 * 加载app_type=6的历史记录项
	 * @return
	 */
	public final List<SymptomItem> loadHistoryType6Items() {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Returns every type "6" row in storage order, without a limit. The whole comma-joined
			// text becomes one SymptomItem name with an empty initial.
			cs = db.rawQuery("select * from cdss_history where app_type=?", new String[] { "6" });
			while (cs.moveToNext()) {
				String py_first = "";
				String name = cs.getString(cs.getColumnIndex("app_hiswords"));
				mList.add(new SymptomItem(name, py_first, false));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	/**
	 * 加载app_type=6的最近历史记录
	 * @return
	 */
	public final List<Map<String, String>> loadRecentHistoryType6() {
		// Returns the newest 15 type 6 entries by app_hisdate.
		List<Map<String, String>> words = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		try {
			cs = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "6" });

			if (cs != null) {
				while (cs.moveToNext()) {
					String app_hiswords = cs.getString(cs.getColumnIndex("app_hiswords"));
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", app_hiswords);
					map.put("app_hisdate", cs.getString(cs.getColumnIndex("app_hisdate")));
					words.add(map);
				}
			}

		}
		catch (Exception e) {
			e.getStackTrace();
		}
		finally {
			if (cs != null)
				cs.close();
			db.close();
		}
		return words;
	}
	
	
	/**
	 * 加载zhjl推导数据
	 * @param symptoms
	 * @return
	 */
	public final List<ResultItem> searchZhjlPages(List<String> symptoms, int pagesize) {
		List<ResultItem> items = new ArrayList<ResultItem>();
		SQLiteDatabase db = null;
		db = getReadableDatabase("zykj@lxk2015");
		Cursor cs = null;
		try {

			StringBuilder sb = new StringBuilder();
			String[] args = new String[symptoms.size()];
			// Same page-and-symptom grouping and red marking as loadDrugPageSymptoms, but over the
			// zhjl tables and without the 'SYZ' type filter.
			sb.append("select (select name from tuidao_zhjl_page as tdp  where tdp.page_id=zztz.page_id) as pagename, (select name from tuidao_zhjl_symptom as tds  where tds.symptom_id=zztz.symptom_id) as name  from  tuidao_zhjl_page_symptom as zztz where page_id in ( select page_id from ( ");
			for (int i = 0; i < symptoms.size(); i++) {
				if (symptoms.size() - 1 != i) {
					sb.append("select page_id from tuidao_zhjl_page_symptom where symptom_id in (select tds.[symptom_id] from tuidao_zhjl_symptom as tds where name =?   ) INTERSECT ");
				}
				else {
					sb.append("select page_id from tuidao_zhjl_page_symptom where symptom_id in (select tds.[symptom_id] from tuidao_zhjl_symptom as tds where name =?) ");
				}
				args[i] = symptoms.get(i);

			}
			// page is fixed at 0, so the offset is always 0 and only the first pagesize matching
			// pages are returned.
			int page = 0;
			sb.append(" )  Limit " + pagesize + " Offset  " + page * pagesize + ")");
			cs = db.rawQuery(sb.toString(), args);
			HashMap<String, List<String>> pageName_symptoms = new HashMap<String, List<String>>();
			while (cs.moveToNext()) {
				String page_name = "";
				String name = "";
				page_name = cs.getString(cs.getColumnIndex("pagename"));
				name = cs.getString(cs.getColumnIndex("name"));
				if (pageName_symptoms.containsKey(page_name)) {
					if (!pageName_symptoms.get(page_name).contains(name)) {
						pageName_symptoms.get(page_name).add(name);
					}
				}
				else {
					pageName_symptoms.put(page_name, new ArrayList<String>());
					if (!pageName_symptoms.get(page_name).contains(name)) {
						pageName_symptoms.get(page_name).add(name);
					}
				}
			}
			Iterator<String> it = pageName_symptoms.keySet().iterator();
			while (it.hasNext()) {
				String uktName = it.next();
				StringBuffer sbs = new StringBuffer();
				for (int i = 0; i < pageName_symptoms.get(uktName).size(); i++) {
					String wsd = "";
					if (symptoms.contains(pageName_symptoms.get(uktName).get(i))) {
						wsd = "<font color=#CC0000>" + pageName_symptoms.get(uktName).get(i) + "</font>";
					}
					else {
						wsd = pageName_symptoms.get(uktName).get(i);
					}

					if (pageName_symptoms.get(uktName).size() - 1 != i) {
						sbs.append(wsd + ",");
					}
					else {
						sbs.append(wsd);
					}
				}
				String[] keys = uktName.replace("--", "-").split("\\-");
				String key = keys[keys.length - 1];
				items.add(new ResultItem(uktName, sbs.toString(), key));
			}
		}
		catch (Exception e) {

		}
		finally {
			if (cs != null) {
				cs.close();
			}
			db.close();
		}

		return items;
	}
	
	/**
	 * 随机加载zhjl症状数据
	 * @return
	 */
	public final List<SymptomItem> randomZhjlSymptoms(String size) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		List<SymptomItem> mList = new ArrayList<SymptomItem>();
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Like randomZhzyySymptoms but over tuidao_zhjl_symptom. size must be a numeric
			// string, and rows with an empty name or initial are dropped after the limit.
			cs = db.rawQuery("select name,py_first from tuidao_zhjl_symptom where   length(name)<=5 order by random() limit "+size, null);
			while (cs.moveToNext()) {
				
				String py_first = cs.getString(cs.getColumnIndex("py_first"));
				String name = cs.getString(cs.getColumnIndex("name"));
				if (py_first != null && name != null && !name.equals("") && !py_first.equals("")) {
					mList.add(new SymptomItem(name, py_first, false));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return mList;
	}
	
	public final List<String> loadSymptomNamesOfPage(String page_name) {
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		List<String> items = new ArrayList<String>();
		try
		{			
			// Runs the same query as loadSymptomsOfPage, so the same first-page rule applies when
			// several pages share a name.
			cs = db.rawQuery("select t.name from tuidao_symptom t where t.page_id=( select p.page_id  from tuidao_page p"+
					" where p.name=?)", new String[] { page_name });
			while (cs.moveToNext()) {
				items.add(cs.getString(cs.getColumnIndex("name")));
			}
		}
		catch(Exception e)
		{
			
		}
		finally
		{
			cs.close();
			db.close();
		}
		return items;
	}
	
	/**
	 * 加载app_type=4的最近历史记录
	 * @return
	 */
	public final List<Map<String, String>> loadRecentDrugHistory() {
		List<Map<String, String>> words = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = null;
		Cursor cs = null;
		db = getReadableDatabase("zykj@lxk2015");
		try {
			// Reads the 15 newest type "4" rows, which are the symptom sets saved by
			// saveSymptomHistory, in the same map shape as loadHistory.
			cs = db.rawQuery("select * from cdss_history where app_type=? order by app_hisdate desc limit 15", new String[] { "4" });

			if (cs != null) {
				while (cs.moveToNext()) {
					String app_hiswords = cs.getString(cs.getColumnIndex("app_hiswords"));
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", app_hiswords);
					map.put("app_hisdate", cs.getString(cs.getColumnIndex("app_hisdate")));
					words.add(map);
				}
			}

		}
		catch (Exception e) {
			e.getStackTrace();
		}
		finally {
			cs.close();
			db.close();
		}
		return words;
	}
	 
}
