package com.melvelin.gclass;

/**
 * The logged-in user's details from GetGUserDetail (U_ID, U_NAME, U_REAL_NAME, U_SEX,
 * U_COMPANY_ID, U_EMAIL, U_TELEPHONE, U_COMPANY_NAME), kept as the application's UserInfo. Sex and
 * telephone are the profile's gender and phone.
 */
public class UserDetail extends UserInfo {
	private static final long serialVersionUID = 1L;

	private String id;
	private String realName;
	private String companyId;
	private String companyName;

	public void setId(String id) {
		this.id = id;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSex(String sex) {
		setGender(sex);
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setTelephone(String telephone) {
		setPhone(telephone);
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
