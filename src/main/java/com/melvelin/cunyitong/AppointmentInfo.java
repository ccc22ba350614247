package com.melvelin.cunyitong;

import java.io.Serializable;

/**
 * One record of the appointment service: a hospital, department, doctor, schedule day, time slot
 * or appointment, with the counters of the record list. Which fields are filled depends on the
 * call that built it. It travels between the booking screens as an extra.
 */
public class AppointmentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 医院、科室
	public String hospitalName;
	public String deptCode;
	public String deptName;
	// 医生
	public String doctorCode;
	public String doctorName;
	public String titleName;
	public String introduction;
	public String imageUrl;
	public String categoryCode;
	// 排班
	public String date;
	public String week;
	public String period;
	public String serialNo;
	public String availableCount;
	public String registerType;
	public String orderDate;
	// 时段
	public String slotId;
	public String sessionCode;
	public String sessionName;
	public String timeCode;
	public String timeText;
	public String startTime;
	public String endTime;
	public String count;
	// 预约记录
	public String name;
	public String gender;
	public String idCard;
	public String phone;
	public String mzh;
	public String status;
	public String scheduleTime;
	public String createTime;
	// 统计
	public String totalCount;
	public String seenCount;
	public String unseenCount;
}
