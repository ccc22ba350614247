/*
 * Serializable holder of a user's account, password, name, gender, ID card, phone, email and
 * address, filled through setters. The class has no getters, so its values leave it only through
 * serialization or reflection.
 */
package com.melvelin.gclass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields changes it.
 */
public class UserInfo implements Serializable {
	private String account;
	private String address;
	private String email;
	private String gender;
	private String idCard;
	private String name;
	private String password;
	private String phone;

	public final void setName(String paramString) {
		name = paramString;
	}

	public final void setAccount(String paramString) {
		account = paramString;
	}

	public final void setPassword(String paramString) {
		password = paramString;
	}

	public final void setPhone(String paramString) {
		phone = paramString;
	}

	public final void setEmail(String paramString) {
		email = paramString;
	}

	public final void setAddress(String paramString) {
		address = paramString;
	}

	public final void setIdCard(String paramString) {
		idCard = paramString;
	}

	public final void setGender(String paramString) {
		gender = paramString;
	}
}
