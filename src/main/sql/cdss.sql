-- cdss.db: the app's local database (built by the pom's "cdss-db" step into assets/cdss.db,
-- copied by StartActivity on first run, opened by CdssDatabaseHelper and the screens' raw SQL).
-- CdssDatabaseHelper opens it as version 21 and its onCreate/onUpgrade do nothing, so the file
-- carries that version and every table the code's SQL reads or writes.
-- Ids are INTEGER, every other value is TEXT: the code reads all columns with getString and binds
-- all values as strings. Sample rows below each table. Titles of visited and collected pages are
-- the server's article names ("chapter-name"; the screens show the last "-" piece).

PRAGMA page_size = 1024;
PRAGMA user_version = 21;
BEGIN;

-- Android's locale table (SQLiteDatabase checks it when it opens the file).
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

-- Pinyin initials of every symptom name below, used to fill the py_first columns (build-time only).
CREATE TEMP TABLE py (name TEXT PRIMARY KEY, py_first TEXT);
INSERT INTO py VALUES
	('发热','FR'), ('恶心','EX'), ('呕吐','OT'), ('腹痛','FT'), ('转移性右下腹痛','ZYXYXFT'),
	('右上腹痛','YSFT'), ('黄疸','HD'), ('便血','BX'), ('肛门疼痛','GMTT'), ('肛门肿物','GMZW'),
	('腰痛','YT'), ('下肢麻木','XZMM'), ('下肢放射痛','XZFST'), ('咳嗽','KS'), ('咳痰','KT'),
	('咽痛','YT'), ('鼻塞','BS'), ('流涕','LT'), ('头痛','TT'), ('胸痛','XT'), ('呼吸困难','HXKN'),
	('腹泻','FX'), ('心悸','XJ'), ('胸闷','XM'), ('头晕','TY'), ('畏光','WG'), ('气促','QC'),
	('下腹痛','XFT'), ('白带增多','BDZD'), ('皮肤瘙痒','PFSY'), ('皮疹','PZ'), ('吞咽困难','TYKN'),
	('眼红','YH'), ('眼痒','YY'), ('流泪','LL'), ('关节痛','GJT'), ('牙痛','YT'), ('肌肉酸痛','JRST'),
	('嗜睡','SS'), ('口干','KG'), ('头重','TZ'), ('目赤','MC'), ('目干涩','MGS'), ('口苦','KK'),
	('胁痛','XT'), ('脘腹胀满','WFZM'), ('食欲不振','SYBZ'), ('关节疼痛','GJTT'), ('四肢麻木','SZMM'),
	('恶寒','EH'), ('乏力','FL'), ('自汗','ZH'), ('气喘','QC'), ('咽喉肿痛','YHZT'), ('肩臂痛','JBT'),
	('齿痛','CT'), ('胃痛','WT'), ('腹胀','FZ'), ('面瘫','MT'), ('膝关节痛','XGJT'), ('失眠','SM'),
	('项强','XQ'), ('腰背痛','YBT'), ('目痛','MT'), ('偏头痛','PTT'), ('耳鸣','EM'), ('足心热','ZXR'),
	('颈部疼痛','JBTT'), ('颈部僵硬','JBJY'), ('上肢麻木','SZMM'), ('肩部疼痛','JBTT'), ('上肢活动受限','SZHDSX'),
	('尿频','NP'), ('尿急','NJ'), ('尿痛','NT'), ('乳房胀痛','RFZT'), ('乳房肿块','RFZK'), ('口角歪斜','KJWX'),
	('面部麻木','MBMM'), ('眼睑闭合不全','YJBHBQ'), ('骨痛','GT'), ('身高变矮','SGBA'), ('背部僵硬','BBJY'),
	('腰部活动受限','YBHDSX'), ('外阴瘙痒','WYSY'), ('腰骶部酸痛','YDBST'), ('多饮','DY'), ('多尿','DN'),
	('消瘦','XS'), ('腰膝酸软','YXSR'), ('足跟痛','ZGT');


-- ===== Disease deduction (tuidao_*): classes, body parts, disease pages and their symptoms =====

-- Deduction ranges (CategoryItem: name, key = class_id); class 1 is the screens' default range.
CREATE TABLE tuidao_class (class_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO tuidao_class (class_id, name) VALUES
	(1,'外科学类'), (2,'内科学类'), (3,'妇产科学类'), (4,'儿科学类'),
	(5,'神经病学类'), (6,'皮肤性病学类'), (7,'耳鼻咽喉科学类'), (8,'眼科学类');

-- Body parts (P_NAME) and their sub-parts (C_NAME); tuidao_symptom.part holds a C_NAME (the
-- sub-part picked on the body map is both the symptom list's key and the search's part).
-- The parts come first in id order in the order of the body map's labels (RenTiTuActivity reads
-- the parts by index 0..16): 臀部, 背部, 颈部, 腰部, 皮肤, 腹部, 会阴部, 胸部, 头部, 上肢, 下肢,
-- 泌尿生殖, 面部, 乳房, 盆腔, 全身, 骨.
CREATE TABLE tuidao_part (id INTEGER PRIMARY KEY, P_NAME TEXT, C_NAME TEXT);
INSERT INTO tuidao_part (P_NAME, C_NAME) VALUES
	('臀部','肛门'),
	('背部','背部'),
	('颈部','颈部'),
	('腰部','腰部'),
	('皮肤','皮肤'),
	('腹部','上腹部'), ('腹部','下腹部'),
	('会阴部','外阴'),
	('胸部','胸部'), ('胸部','心前区'), ('胸部','肺部'),
	('头部','头部'), ('头部','眼'), ('头部','鼻'), ('头部','咽喉'),
	('上肢','上肢'),
	('下肢','下肢'),
	('泌尿生殖','尿道'),
	('面部','面部'),
	('乳房','乳房'),
	('盆腔','盆腔'),
	('全身','全身'),
	('骨','骨骼');

-- Disease pages, each in one class. A page is found by its name alone (the "other symptoms"
-- screen looks a page up by the name the result list shows), so names carry no "book-" prefix;
-- they are the last part of the server's article names.
CREATE TABLE tuidao_page (page_id INTEGER PRIMARY KEY, name TEXT, class_id INTEGER);
INSERT INTO tuidao_page (page_id, name, class_id) VALUES
	(1,  '急性阑尾炎', 1),
	(2,  '急性胆囊炎', 1),
	(3,  '混合痔', 1),
	(4,  '腰椎间盘突出症', 1),
	(5,  '急性上呼吸道感染', 2),
	(6,  '社区获得性肺炎', 2),
	(7,  '急性胃肠炎', 2),
	(8,  '冠心病心绞痛', 2),
	(9,  '原发性高血压', 2),
	(10, '慢性胃炎', 2),
	(11, '盆腔炎', 3),
	(12, '小儿腹泻', 4),
	(13, '手足口病', 4),
	(14, '偏头痛', 5),
	(15, '湿疹', 6),
	(16, '急性扁桃体炎', 7),
	(17, '急性结膜炎', 8),
	(18, '颈椎病', 1),
	(19, '肩周炎', 1),
	(20, '强直性脊柱炎', 1),
	(21, '尿路感染', 2),
	(22, '2型糖尿病', 2),
	(23, '骨质疏松症', 2),
	(24, '阴道炎', 3),
	(25, '急性乳腺炎', 3),
	(26, '面神经炎', 5);

-- Symptoms of each disease page, with the sub-part (tuidao_part.C_NAME) where each shows.
CREATE TABLE tuidao_symptom (symptom_id INTEGER PRIMARY KEY, page_id INTEGER, name TEXT, part TEXT, py_first TEXT);
CREATE TEMP TABLE page_symptom (page_id INTEGER, name TEXT, part TEXT);
INSERT INTO page_symptom VALUES
	(1,'转移性右下腹痛','下腹部'), (1,'发热','全身'), (1,'恶心','上腹部'), (1,'呕吐','上腹部'),
	(2,'右上腹痛','上腹部'), (2,'发热','全身'), (2,'恶心','上腹部'), (2,'呕吐','上腹部'), (2,'黄疸','皮肤'),
	(3,'便血','肛门'), (3,'肛门疼痛','肛门'), (3,'肛门肿物','肛门'),
	(4,'腰痛','腰部'), (4,'腰部活动受限','腰部'), (4,'下肢麻木','下肢'), (4,'下肢放射痛','下肢'),
	(5,'发热','全身'), (5,'咳嗽','肺部'), (5,'咽痛','咽喉'), (5,'鼻塞','鼻'), (5,'流涕','鼻'), (5,'头痛','头部'),
	(6,'发热','全身'), (6,'咳嗽','肺部'), (6,'咳痰','肺部'), (6,'胸痛','胸部'), (6,'呼吸困难','肺部'),
	(7,'腹痛','上腹部'), (7,'腹泻','下腹部'), (7,'恶心','上腹部'), (7,'呕吐','上腹部'), (7,'发热','全身'),
	(8,'胸痛','心前区'), (8,'心悸','心前区'), (8,'胸闷','胸部'),
	(9,'头痛','头部'), (9,'头晕','头部'), (9,'心悸','心前区'),
	(10,'腹痛','上腹部'), (10,'腹胀','上腹部'), (10,'恶心','上腹部'),
	(11,'下腹痛','盆腔'), (11,'腰骶部酸痛','盆腔'), (11,'发热','全身'), (11,'白带增多','外阴'),
	(12,'腹泻','下腹部'), (12,'发热','全身'), (12,'呕吐','上腹部'),
	(13,'发热','全身'), (13,'皮疹','皮肤'), (13,'咽痛','咽喉'),
	(14,'头痛','头部'), (14,'恶心','上腹部'), (14,'呕吐','上腹部'), (14,'畏光','眼'),
	(15,'皮肤瘙痒','皮肤'), (15,'皮疹','皮肤'),
	(16,'咽痛','咽喉'), (16,'发热','全身'), (16,'吞咽困难','咽喉'),
	(17,'眼红','眼'), (17,'眼痒','眼'), (17,'流泪','眼'),
	(18,'颈部疼痛','颈部'), (18,'颈部僵硬','颈部'), (18,'上肢麻木','上肢'), (18,'头晕','头部'),
	(19,'肩部疼痛','上肢'), (19,'上肢活动受限','上肢'),
	(20,'腰背痛','背部'), (20,'背部僵硬','背部'), (20,'腰痛','腰部'),
	(21,'尿频','尿道'), (21,'尿急','尿道'), (21,'尿痛','尿道'), (21,'发热','全身'),
	(22,'多饮','全身'), (22,'多尿','尿道'), (22,'消瘦','全身'), (22,'乏力','全身'),
	(23,'骨痛','骨骼'), (23,'身高变矮','骨骼'), (23,'腰背痛','背部'),
	(24,'白带增多','外阴'), (24,'外阴瘙痒','外阴'),
	(25,'乳房胀痛','乳房'), (25,'乳房肿块','乳房'), (25,'发热','全身'),
	(26,'口角歪斜','面部'), (26,'面部麻木','面部'), (26,'眼睑闭合不全','眼');
INSERT INTO tuidao_symptom (page_id, name, part, py_first)
	SELECT s.page_id, s.name, s.part, py.py_first FROM page_symptom s LEFT JOIN py ON py.name = s.name ORDER BY s.rowid;

-- The symptom list of the free-text analysis and question screens (table name as the code spells it).
CREATE TABLE symtpom (id INTEGER PRIMARY KEY, symptom TEXT);
INSERT INTO symtpom (symptom) SELECT DISTINCT name FROM tuidao_symptom ORDER BY symptom_id;


-- ===== Drugs by symptom (tuidao_drug_*): drug pages (named as the server's drug articles) and their indications =====

-- type 'SYZ' = indication (适应症), the only type the searches use; 'BLFY' = adverse effect.
CREATE TABLE tuidao_drug_symptom (symptom_id INTEGER PRIMARY KEY, name TEXT, py_first TEXT, type TEXT);
CREATE TABLE tuidao_drug_page (page_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE tuidao_drug_page_symptom (id INTEGER PRIMARY KEY, page_id INTEGER, symptom_id INTEGER);
INSERT INTO tuidao_drug_page (page_id, name) VALUES
	(1,  '对乙酰氨基酚片'),
	(2,  '布洛芬缓释胶囊'),
	(3,  '感冒清热颗粒'),
	(4,  '连花清瘟胶囊'),
	(5,  '板蓝根颗粒'),
	(6,  '盐酸氨溴索片'),
	(7,  '急支糖浆'),
	(8,  '蒙脱石散'),
	(9,  '藿香正气水'),
	(10, '氯雷他定片'),
	(11, '复方丹参滴丸'),
	(12, '硝苯地平控释片');
CREATE TEMP TABLE drug_symptom (page_id INTEGER, name TEXT, type TEXT);
INSERT INTO drug_symptom VALUES
	(1,'发热','SYZ'), (1,'头痛','SYZ'), (1,'关节痛','SYZ'), (1,'牙痛','SYZ'), (1,'肌肉酸痛','SYZ'),
	(2,'发热','SYZ'), (2,'头痛','SYZ'), (2,'牙痛','SYZ'), (2,'关节痛','SYZ'), (2,'肌肉酸痛','SYZ'),
	(3,'发热','SYZ'), (3,'头痛','SYZ'), (3,'鼻塞','SYZ'), (3,'流涕','SYZ'), (3,'咳嗽','SYZ'), (3,'咽痛','SYZ'),
	(4,'发热','SYZ'), (4,'咳嗽','SYZ'), (4,'头痛','SYZ'), (4,'咽痛','SYZ'), (4,'肌肉酸痛','SYZ'),
	(5,'咽痛','SYZ'), (5,'发热','SYZ'),
	(6,'咳嗽','SYZ'), (6,'咳痰','SYZ'),
	(7,'咳嗽','SYZ'), (7,'咳痰','SYZ'), (7,'发热','SYZ'),
	(8,'腹泻','SYZ'), (8,'腹痛','SYZ'),
	(9,'腹泻','SYZ'), (9,'腹痛','SYZ'), (9,'恶心','SYZ'), (9,'呕吐','SYZ'), (9,'头痛','SYZ'),
	(10,'皮肤瘙痒','SYZ'), (10,'皮疹','SYZ'), (10,'鼻塞','SYZ'), (10,'流涕','SYZ'),
	(10,'嗜睡','BLFY'), (10,'口干','BLFY'),
	(11,'胸闷','SYZ'), (11,'心悸','SYZ'),
	(12,'头晕','SYZ'), (12,'头痛','SYZ');
INSERT INTO tuidao_drug_symptom (name, py_first, type)
	SELECT d.name, py.py_first, d.type FROM drug_symptom d LEFT JOIN py ON py.name = d.name
	GROUP BY d.name, d.type ORDER BY min(d.rowid);
INSERT INTO tuidao_drug_page_symptom (page_id, symptom_id)
	SELECT d.page_id, s.symptom_id FROM drug_symptom d JOIN tuidao_drug_symptom s ON s.name = d.name AND s.type = d.type ORDER BY d.rowid;

-- Disease groups of "finding drugs by disease" (B_Name = group, S_Name = disease).
CREATE TABLE DuiZengZhaoYaoDisease (id INTEGER PRIMARY KEY, B_Name TEXT, S_Name TEXT);
INSERT INTO DuiZengZhaoYaoDisease (B_Name, S_Name) VALUES
	('呼吸系统疾病','感冒'), ('呼吸系统疾病','咳嗽'), ('呼吸系统疾病','哮喘'), ('呼吸系统疾病','肺炎'),
	('消化系统疾病','腹泻'), ('消化系统疾病','胃炎'), ('消化系统疾病','溃疡'),
	('心脑血管疾病','高血压'), ('心脑血管疾病','冠心病'),
	('内分泌疾病','糖尿病'),
	('儿科疾病','手足口病');


-- ===== Chinese herbal medicine (zhzyy): body parts, their symptoms, herb pages =====

CREATE TABLE zhzyy_part (id INTEGER PRIMARY KEY, P_PART TEXT, C_PART TEXT);
INSERT INTO zhzyy_part (P_PART, C_PART) VALUES
	('头面部','头'), ('头面部','眼'), ('头面部','口鼻'),
	('胸腹部','胸胁'), ('胸腹部','脘腹'),
	('四肢','四肢关节'),
	('全身','全身');

-- Symptoms listed under each sub-part (their names are the tuidao_zhzyy_symptom names).
CREATE TABLE zhzyy_symptom (id INTEGER PRIMARY KEY, P_PART TEXT, C_PART TEXT, SYMPTOM TEXT);
INSERT INTO zhzyy_symptom (P_PART, C_PART, SYMPTOM) VALUES
	('头面部','头','头痛'), ('头面部','头','头晕'), ('头面部','头','头重'),
	('头面部','眼','目赤'), ('头面部','眼','目干涩'),
	('头面部','口鼻','鼻塞'), ('头面部','口鼻','口苦'), ('头面部','口鼻','口干'),
	('胸腹部','胸胁','胸闷'), ('胸腹部','胸胁','胁痛'), ('胸腹部','胸胁','咳嗽'),
	('胸腹部','脘腹','脘腹胀满'), ('胸腹部','脘腹','腹泻'), ('胸腹部','脘腹','食欲不振'),
	('四肢','四肢关节','关节疼痛'), ('四肢','四肢关节','四肢麻木'),
	('全身','全身','恶寒'), ('全身','全身','发热'), ('全身','全身','乏力'), ('全身','全身','自汗');

-- Herb search symptoms. symptom_id is a syndrome (证候) shared by the rows of its symptoms, and herbs
-- are tied to syndromes: the herb search intersects the symptom_ids of every picked symptom, so
-- it finds the herbs of the syndromes that have all of them.
CREATE TABLE tuidao_zhzyy_symptom (id INTEGER PRIMARY KEY, symptom_id INTEGER, name TEXT, py_first TEXT);
CREATE TEMP TABLE syndrome (symptom_id INTEGER, syndrome TEXT, name TEXT);
INSERT INTO syndrome VALUES
	(1,'风寒表证','恶寒'), (1,'风寒表证','发热'), (1,'风寒表证','头痛'), (1,'风寒表证','鼻塞'), (1,'风寒表证','关节疼痛'),
	(2,'风热表证','发热'), (2,'风热表证','头痛'), (2,'风热表证','目赤'), (2,'风热表证','口干'), (2,'风热表证','咳嗽'),
	(3,'少阳证','发热'), (3,'少阳证','胁痛'), (3,'少阳证','口苦'), (3,'少阳证','胸闷'),
	(4,'肝阳上亢证','头痛'), (4,'肝阳上亢证','头晕'), (4,'肝阳上亢证','目赤'), (4,'肝阳上亢证','目干涩'), (4,'肝阳上亢证','口苦'),
	(5,'湿阻中焦证','脘腹胀满'), (5,'湿阻中焦证','腹泻'), (5,'湿阻中焦证','头重'), (5,'湿阻中焦证','食欲不振'), (5,'湿阻中焦证','恶寒'),
	(6,'风湿痹证','关节疼痛'), (6,'风湿痹证','四肢麻木'), (6,'风湿痹证','头重'),
	(7,'脾气虚证','乏力'), (7,'脾气虚证','食欲不振'), (7,'脾气虚证','腹泻'), (7,'脾气虚证','自汗'),
	(8,'肺热咳嗽证','咳嗽'), (8,'肺热咳嗽证','发热'), (8,'肺热咳嗽证','口干'), (8,'肺热咳嗽证','胸闷'),
	(9,'气滞证','脘腹胀满'), (9,'气滞证','胸闷'), (9,'气滞证','胁痛'), (9,'气滞证','食欲不振');
INSERT INTO tuidao_zhzyy_symptom (symptom_id, name, py_first)
	SELECT z.symptom_id, z.name, py.py_first FROM syndrome z LEFT JOIN py ON py.name = z.name ORDER BY z.rowid;

CREATE TABLE tuidao_zhzyy_page (page_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO tuidao_zhzyy_page (page_id, name) VALUES
	(1,  '麻黄'),
	(2,  '桂枝'),
	(3,  '菊花'),
	(4,  '柴胡'),
	(5,  '黄芩'),
	(6,  '藿香'),
	(7,  '独活'),
	(8,  '黄芪'),
	(9,  '党参'),
	(10, '陈皮'),
	(11, '天麻');
CREATE TABLE tuidao_zhzyy_page_symptom (id INTEGER PRIMARY KEY, page_id INTEGER, symptom_id INTEGER);
CREATE TEMP TABLE herb_syndrome (page_id INTEGER, syndrome TEXT);
INSERT INTO herb_syndrome VALUES
	(1,'风寒表证'),
	(2,'风寒表证'), (2,'风湿痹证'),
	(3,'风热表证'), (3,'肝阳上亢证'),
	(4,'少阳证'), (4,'气滞证'),
	(5,'少阳证'), (5,'肺热咳嗽证'),
	(6,'湿阻中焦证'),
	(7,'风湿痹证'),
	(8,'脾气虚证'),
	(9,'脾气虚证'),
	(10,'气滞证'), (10,'湿阻中焦证'),
	(11,'肝阳上亢证');
INSERT INTO tuidao_zhzyy_page_symptom (page_id, symptom_id)
	SELECT h.page_id, (SELECT DISTINCT z.symptom_id FROM syndrome z WHERE z.syndrome = h.syndrome) FROM herb_syndrome h ORDER BY h.rowid;


-- ===== Meridians (zhjl): body parts, their symptoms, meridian pages =====

CREATE TABLE zhjl_part (id INTEGER PRIMARY KEY, P_PART TEXT, C_PART TEXT);
INSERT INTO zhjl_part (P_PART, C_PART) VALUES
	('头面部','头'), ('头面部','面'), ('头面部','眼耳'),
	('颈项部','颈项'),
	('胸腹部','胸'), ('胸腹部','腹'),
	('腰背部','腰背'),
	('上肢','肩臂'),
	('下肢','膝腿'), ('下肢','足');

CREATE TABLE zhjl_symptom (id INTEGER PRIMARY KEY, P_PART TEXT, C_PART TEXT, SYMPTOM TEXT);
INSERT INTO zhjl_symptom (P_PART, C_PART, SYMPTOM) VALUES
	('头面部','头','头痛'), ('头面部','头','偏头痛'), ('头面部','头','失眠'),
	('头面部','面','齿痛'), ('头面部','面','面瘫'), ('头面部','面','口苦'), ('头面部','面','鼻塞'),
	('头面部','眼耳','目痛'), ('头面部','眼耳','耳鸣'),
	('颈项部','颈项','项强'), ('颈项部','颈项','咽喉肿痛'),
	('胸腹部','胸','咳嗽'), ('胸腹部','胸','气喘'), ('胸腹部','胸','胸闷'), ('胸腹部','胸','心悸'), ('胸腹部','胸','胁痛'),
	('胸腹部','腹','胃痛'), ('胸腹部','腹','腹胀'), ('胸腹部','腹','腹泻'), ('胸腹部','腹','腹痛'),
	('腰背部','腰背','腰背痛'), ('腰背部','腰背','腰膝酸软'),
	('上肢','肩臂','肩臂痛'), ('上肢','肩臂','上肢麻木'),
	('下肢','膝腿','膝关节痛'), ('下肢','膝腿','乏力'),
	('下肢','足','足心热'), ('下肢','足','足跟痛');

CREATE TABLE tuidao_zhjl_symptom (symptom_id INTEGER PRIMARY KEY, name TEXT, py_first TEXT);
INSERT INTO tuidao_zhjl_symptom (name, py_first)
	SELECT z.SYMPTOM, py.py_first FROM zhjl_symptom z LEFT JOIN py ON py.name = z.SYMPTOM GROUP BY z.SYMPTOM ORDER BY min(z.id);

CREATE TABLE tuidao_zhjl_page (page_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO tuidao_zhjl_page (page_id, name) VALUES
	(1,  '手太阴肺经'),
	(2,  '手阳明大肠经'),
	(3,  '足阳明胃经'),
	(4,  '足太阴脾经'),
	(5,  '手少阴心经'),
	(6,  '足太阳膀胱经'),
	(7,  '足少阴肾经'),
	(8,  '足少阳胆经'),
	(9,  '足厥阴肝经'),
	(10, '督脉');
CREATE TABLE tuidao_zhjl_page_symptom (id INTEGER PRIMARY KEY, page_id INTEGER, symptom_id INTEGER);
CREATE TEMP TABLE meridian_symptom (page_id INTEGER, name TEXT);
INSERT INTO meridian_symptom VALUES
	(1,'咳嗽'), (1,'气喘'), (1,'胸闷'), (1,'咽喉肿痛'), (1,'肩臂痛'), (1,'上肢麻木'),
	(2,'齿痛'), (2,'咽喉肿痛'), (2,'鼻塞'), (2,'肩臂痛'), (2,'腹痛'), (2,'上肢麻木'),
	(3,'胃痛'), (3,'腹胀'), (3,'齿痛'), (3,'面瘫'), (3,'膝关节痛'),
	(4,'腹胀'), (4,'腹泻'), (4,'乏力'), (4,'胃痛'),
	(5,'心悸'), (5,'胸闷'), (5,'失眠'),
	(6,'头痛'), (6,'项强'), (6,'腰背痛'), (6,'目痛'), (6,'足跟痛'), (6,'腰膝酸软'),
	(7,'腰背痛'), (7,'足心热'), (7,'耳鸣'), (7,'乏力'), (7,'腰膝酸软'), (7,'足跟痛'),
	(8,'偏头痛'), (8,'胁痛'), (8,'口苦'), (8,'目痛'), (8,'耳鸣'),
	(9,'头痛'), (9,'胁痛'), (9,'目痛'), (9,'口苦'),
	(10,'腰背痛'), (10,'项强'), (10,'头痛');
INSERT INTO tuidao_zhjl_page_symptom (page_id, symptom_id)
	SELECT m.page_id, s.symptom_id FROM meridian_symptom m JOIN tuidao_zhjl_symptom s ON s.name = m.name ORDER BY m.rowid;

-- ===== Search words: hot words and search history =====

-- Hot words. Books are keyed by app id (50, 51, 54, 56, 57; app_type '0'); the other searches by
-- app_type with app_id '0': '1' = type 2 search, '2' = ICD, '3' = drugs and medication reminder,
-- '5' = knowledge mining.
CREATE TABLE cdss_hotwords (id INTEGER PRIMARY KEY, app_id TEXT, app_type TEXT, app_hotwords TEXT);
INSERT INTO cdss_hotwords (app_id, app_type, app_hotwords) VALUES
	('50','0','感冒'), ('50','0','腹泻'), ('50','0','高血压'),
	('51','0','发热'), ('51','0','头痛'), ('51','0','咳嗽'), ('51','0','腹痛'),
	('54','0','儿童发热'), ('54','0','湿疹'), ('54','0','便秘'),
	('56','0','麻黄'), ('56','0','黄芪'), ('56','0','脘腹胀满'),
	('57','0','足阳明胃经'), ('57','0','头痛'), ('57','0','腰背痛'),
	('0','1','肺炎'), ('0','1','糖尿病'), ('0','1','冠心病'),
	('0','2','急性阑尾炎'), ('0','2','原发性高血压'), ('0','2','偏头痛'),
	('0','3','布洛芬'), ('0','3','阿莫西林'), ('0','3','对乙酰氨基酚'),
	('0','5','高血压'), ('0','5','糖尿病'), ('0','5','冠心病'), ('0','5','肺炎');

-- Search history. app_type: '0' book search (by app_id), '1' type 2 search, '2' ICD, '3' drugs,
-- '4' deduced symptoms ("a,b"), '5' knowledge mining, '6' drug self-check symptoms. The inserts
-- leave the date out; it defaults to now, in the "yyyy-MM-dd HH:mm:ss" form the screens parse.
CREATE TABLE cdss_history (id INTEGER PRIMARY KEY, app_id TEXT, app_type TEXT, app_hiswords TEXT,
	app_hisdate TEXT DEFAULT (datetime('now', 'localtime')));
INSERT INTO cdss_history (app_id, app_type, app_hiswords, app_hisdate) VALUES
	('51','0','高血压','2026-12-14 09:12:00'), ('51','0','糖尿病','2026-12-15 16:40:00'),
	('57','0','足太阳膀胱经','2026-12-15 10:05:00'),
	('0','1','冠心病','2026-12-13 08:30:00'), ('0','1','肺炎','2026-12-15 11:20:00'),
	('0','2','急性胆囊炎','2026-12-14 14:00:00'), ('0','2','冠心病心绞痛','2026-12-15 15:10:00'),
	('0','3','布洛芬','2026-12-12 20:15:00'), ('0','3','蒙脱石散','2026-12-15 07:45:00'),
	('0','4','发热,咳嗽','2026-12-14 18:22:00'), ('0','4','头痛,恶心,呕吐','2026-12-15 19:02:00'),
	('0','5','高血压','2026-12-13 21:00:00'), ('0','5','糖尿病','2026-12-15 09:40:00'),
	('1','6','发热,头痛','2026-12-14 12:00:00'), ('1','6','咳嗽,咳痰','2026-12-15 13:30:00');

-- Knowledge-mining history, emptied by "清空挖掘历史".
CREATE TABLE TABLE_KNOWLEDGE_MINING (id INTEGER PRIMARY KEY, keyword TEXT, mining_date TEXT);
INSERT INTO TABLE_KNOWLEDGE_MINING (keyword, mining_date) VALUES
	('高血压','2026-12-13 21:00:00'), ('糖尿病','2026-12-15 09:40:00');


-- ===== Visited and collected pages, tools, deductions, applied menus =====

-- Recently opened pages (type '1') and tools (type '2', with the tool's address).
CREATE TABLE konwlege_active (id INTEGER PRIMARY KEY, title TEXT, active_date TEXT, type TEXT, tool_address TEXT);
INSERT INTO konwlege_active (title, active_date, type, tool_address) VALUES
	('呼吸系统疾病-社区获得性肺炎','2026-12-15 10:20:00','1',NULL),
	('普通外科-急性阑尾炎','2026-12-14 16:05:00','1',NULL),
	('体重指数(BMI)计算','2026-12-15 08:50:00','2','bmi.html'),
	('预产期计算','2026-12-13 11:30:00','2','edc.html');

-- Collected pages and tools, same types as konwlege_active.
CREATE TABLE konwlege_collection (id INTEGER PRIMARY KEY, title TEXT, collection_date TEXT, type TEXT, tool_address TEXT);
INSERT INTO konwlege_collection (title, collection_date, type, tool_address) VALUES
	('循环系统疾病-原发性高血压','2026-12-15 09:00:00','1',NULL),
	('神经系统疾病-偏头痛','2026-12-12 19:45:00','1',NULL),
	('肌酐清除率计算','2026-12-14 13:15:00','2','ccr.html'),
	('体重指数(BMI)计算','2026-12-11 10:00:00','2','bmi.html');

-- Opened book pages per app id (the history tab of the visited list).
CREATE TABLE history_table (id INTEGER PRIMARY KEY, historyname TEXT, historyuserid TEXT, historycontent TEXT,
	historystrdatatime TEXT, appid TEXT);
INSERT INTO history_table (historyname, historyuserid, historycontent, historystrdatatime, appid) VALUES
	('呼吸系统疾病-社区获得性肺炎','','呼吸系统疾病-社区获得性肺炎','2026-12-15 10:20:00','51'),
	('循环系统疾病-冠心病心绞痛','','循环系统疾病-冠心病心绞痛','2026-12-14 09:35:00','51'),
	('消化系统疾病-慢性胃炎','','消化系统疾病-慢性胃炎','2026-12-13 17:10:00','51'),
	('骨科-腰椎间盘突出症','','骨科-腰椎间盘突出症','2026-12-15 08:00:00','57'),
	('儿科学-小儿腹泻','','儿科学-小儿腹泻','2026-12-14 20:00:00','57');

-- Opened medical tools (name and address = page under MedicineCalculateTools/, as the server lists them).
CREATE TABLE apptooltable (id INTEGER PRIMARY KEY, apptoolname TEXT, apptooladdress TEXT, apptooldate TEXT);
INSERT INTO apptooltable (apptoolname, apptooladdress, apptooldate) VALUES
	('体重指数(BMI)计算','bmi.html','2026-12-15 08:50:00'),
	('预产期计算','edc.html','2026-12-13 11:30:00'),
	('肌酐清除率计算','ccr.html','2026-12-12 15:25:00');

-- Favourite tools of the tools-by-category screen.
CREATE TABLE tool_table (id INTEGER PRIMARY KEY, tool_name TEXT, tool_position TEXT);
INSERT INTO tool_table (tool_name, tool_position) VALUES
	('体重指数(BMI)计算','bmi.html'),
	('肌酐清除率计算','ccr.html');

-- Saved symptom deductions: deduction menu name and id (server menus), mode ("导航模式" or "检索模式"), symptoms, date.
CREATE TABLE deducetable (id INTEGER PRIMARY KEY, deducename TEXT, deduceid TEXT, deducmodel TEXT,
	deducesymname TEXT, deducdate TEXT);
INSERT INTO deducetable (deducename, deduceid, deducmodel, deducesymname, deducdate) VALUES
	('内科症状推导','2001','导航模式','发热,咳嗽','2026-12-15 10:00:00'),
	('儿科症状推导','2002','检索模式','发热,腹泻','2026-12-14 15:30:00');

-- Applied menus (apps) as the server lists them; umenuenablestate '1' = bought by the user (none here).
CREATE TABLE apply_table (id INTEGER PRIMARY KEY, umenuid TEXT, umenuname TEXT, umenuiddetail TEXT, umenuprice TEXT,
	umenuimageurl TEXT, umenuenablestate TEXT, udepartid TEXT, udepartname TEXT);
INSERT INTO apply_table (umenuid, umenuname, umenuiddetail, umenuprice, umenuimageurl, umenuenablestate, udepartid, udepartname) VALUES
	('370','临床路径','常见病种临床路径与诊疗流程','30','','0','01','内科'),
	('999999','症状推导','根据症状推导可能的疾病','10','','0','01','内科');

-- Second-level menus opened from the app list (GroupListAdapter's child rows).
CREATE TABLE activity_table (id INTEGER PRIMARY KEY, menuid TEXT, menuname TEXT, menutype TEXT);
INSERT INTO activity_table (menuid, menuname, menutype) VALUES
	('3701','内科临床路径','3'),
	('3702','外科临床路径','3');


-- ===== Medication reminders =====

-- cishu holds the reminder times joined with "|"; kaiishishijian is the start date (yyyy-MM-dd).
CREATE TABLE fuyaotixi_detail_info (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, yaopin_name TEXT,
	chongfu_day TEXT, cishu TEXT, kaiishishijian TEXT, istixing TEXT, updatetime TEXT);
INSERT INTO fuyaotixi_detail_info (username, yaopin_name, chongfu_day, cishu, kaiishishijian, istixing, updatetime) VALUES
	('张三','硝苯地平缓释片','每天','08:00|20:00','2026-12-10','1','2026-12-10 08:00:00'),
	('张三','盐酸氨溴索片','每天','08:00|12:00|18:00','2026-12-14','1','2026-12-14 09:00:00'),
	('李四','复方丹参滴丸','隔天','07:30','2026-12-01','0','2026-12-01 07:30:00');

COMMIT;
