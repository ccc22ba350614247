-- Product 57 (meridians) only: the build applies this file to a copy of the database of
-- cdss.sql and ships that copy as assets/cdss.db when app.id is 57.
-- The meridian product's ranking reads a page's symptoms by its name from tuidao_page/tuidao_symptom
-- (loadSymptomsOfPage), its refine list from zhjl_symptom with the page name as C_PART (loadZhjlSymptoms):
-- the meridian pages and their symptoms stand there too, in a class of their own (9, no deduction range),
-- each symptom with its zhjl sub-part.
INSERT INTO tuidao_page (name, class_id) SELECT name, 9 FROM tuidao_zhjl_page ORDER BY page_id;
INSERT INTO tuidao_symptom (page_id, name, part, py_first)
	SELECT p.page_id, s.name, (SELECT C_PART FROM zhjl_symptom WHERE SYMPTOM = s.name), s.py_first
	FROM tuidao_zhjl_page_symptom ps JOIN tuidao_zhjl_symptom s ON s.symptom_id = ps.symptom_id
	JOIN tuidao_zhjl_page z ON z.page_id = ps.page_id JOIN tuidao_page p ON p.name = z.name ORDER BY ps.id;
INSERT INTO zhjl_symptom (P_PART, C_PART, SYMPTOM)
	SELECT '经络', z.name, s.name FROM tuidao_zhjl_page_symptom ps JOIN tuidao_zhjl_symptom s ON s.symptom_id = ps.symptom_id
	JOIN tuidao_zhjl_page z ON z.page_id = ps.page_id ORDER BY ps.id;
-- The question modes take their known words from symtpom: the meridian symptoms that it lacks join it.
INSERT INTO symtpom (symptom) SELECT DISTINCT name FROM tuidao_symptom
	WHERE page_id IN (SELECT page_id FROM tuidao_page WHERE class_id = 9) AND name NOT IN (SELECT symptom FROM symtpom)
	ORDER BY symptom_id;
