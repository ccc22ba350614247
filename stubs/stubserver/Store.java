/*
 * Stand-in for the database behind the app's two web services (CDSS_COMMON/IOSService.asmx and
 * cunyitong/cunyitong.asmx): named tables of rows, loaded from the readable file data.txt next to
 * this class. Rows the services write (logs, feedback, users, appointments) are kept in memory.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of rows, each row a column-to-value map. data.txt format: "@table col1|col2|..." starts
 * a table, each following line "v1|v2|..." is a row, "#" lines and blank lines are skipped.
 * Tests may seed or inspect rows through rows()/add(); every call is synchronized on the store.
 */
public class Store {
	private final Map<String, String[]> columns = new LinkedHashMap<String, String[]>();
	private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<String, List<Map<String, String>>>();

	Store() {
		reload();
	}

	/** Drops every row and loads data.txt again. */
	public synchronized void reload() {
		columns.clear();
		tables.clear();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(open(), "UTF-8"));
			String table = null;
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				if (line.startsWith("@")) {
					int sp = line.indexOf(' ');
					table = line.substring(1, sp).trim();
					columns.put(table, line.substring(sp + 1).trim().split("\\|", -1));
					tables.put(table, new ArrayList<Map<String, String>>());
					continue;
				}
				String[] cols = columns.get(table);
				String[] vals = line.split("\\|", -1);
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 0; i < cols.length; i++)
					row.put(cols[i], i < vals.length ? vals[i].trim() : "");
				tables.get(table).add(row);
			}
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("stubserver: cannot read data.txt", e);
		}
	}

	/** data.txt: system property stubserver.data, the class path, or stubs/stubserver/ under the working directory or a parent. */
	private static InputStream open() throws Exception {
		String prop = System.getProperty("stubserver.data");
		if (prop != null)
			return new FileInputStream(prop);
		InputStream res = Store.class.getResourceAsStream("data.txt");
		if (res != null)
			return res;
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		for (; dir != null; dir = dir.getParentFile()) {
			File f = new File(dir, "stubs/stubserver/data.txt");
			if (f.isFile())
				return new FileInputStream(f);
			f = new File(dir, "main/stubs/stubserver/data.txt");
			if (f.isFile())
				return new FileInputStream(f);
		}
		throw new java.io.FileNotFoundException("stubs/stubserver/data.txt");
	}

	/** The live rows of a table (a new list; the maps are the stored rows). Unknown table: empty. */
	public synchronized List<Map<String, String>> rows(String table) {
		List<Map<String, String>> l = tables.get(table);
		return l == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(l);
	}

	/** Rows whose columns equal the given values: find("doctor", "ysdm", "D001", ...). */
	public synchronized List<Map<String, String>> find(String table, String... colValues) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : rows(table)) {
			boolean ok = true;
			for (int i = 0; i + 1 < colValues.length; i += 2)
				ok &= colValues[i + 1].equals(r.get(colValues[i]));
			if (ok)
				out.add(r);
		}
		return out;
	}

	/** The first matching row, or null. */
	public synchronized Map<String, String> first(String table, String... colValues) {
		List<Map<String, String>> l = find(table, colValues);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Appends a row; a table not in data.txt is created. */
	public synchronized void add(String table, Map<String, String> row) {
		List<Map<String, String>> l = tables.get(table);
		if (l == null) {
			l = new ArrayList<Map<String, String>>();
			tables.put(table, l);
			columns.put(table, row.keySet().toArray(new String[0]));
		}
		l.add(row);
	}

	/** Removes the rows whose column equals value; returns how many. */
	public synchronized int remove(String table, String column, String value) {
		List<Map<String, String>> l = tables.get(table);
		int n = 0;
		if (l != null)
			for (int i = l.size() - 1; i >= 0; i--)
				if (value.equals(l.get(i).get(column))) {
					l.remove(i);
					n++;
				}
		return n;
	}

	/** Column names of a table as declared in data.txt. */
	public synchronized String[] columns(String table) {
		String[] c = columns.get(table);
		return c == null ? new String[0] : c.clone();
	}

	/** A row from name/value pairs: row("user_id", "10001", "menu_id", "370"). */
	public static Map<String, String> row(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(kv[i], kv[i + 1]);
		return m;
	}
}
