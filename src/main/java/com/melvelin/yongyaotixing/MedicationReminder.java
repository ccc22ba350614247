package com.melvelin.yongyaotixing;

import java.util.List;

/**
 * 服药提醒: one row of fuyaotixi_detail_info. times holds the reminder times (stored joined by "|").
 */
public class MedicationReminder {
	public String id;
	public String username;
	public String drugName;
	public String repeatDay;
	public List<String> times;
	public String startTime;
	public String isReminder;
	public String updateTime;
}
