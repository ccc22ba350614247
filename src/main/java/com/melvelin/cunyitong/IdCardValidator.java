/*
 * Checks a 15- or 18-character ID number in stages and returns at the first failure, setting
 * errorMessage. The stages are length, digits in all but the 18th place, a two-character prefix
 * from blankSlots, the month, the day against that month's limit, and then the check character. A
 * 15-digit number is first widened to 18 by inserting "19" after the sixth digit and appending a
 * computed check character, so the later stages always see 18 characters. computeCheckCode weights
 * the first 17 digits, takes the sum modulo 11, and maps the result through checkCodes, with 2
 * giving "X".
 */
package com.melvelin.cunyitong;

import java.util.HashMap;

/**
 * 身份证验证工具类
 * 校验支持15或18位数字身份证
 */
public final class IdCardValidator {
    /**
     * Reason for the last failed isValid call. This per-instance state, together with the digits
     * buffer, means one validator should not be used from several threads at once.
     */
    private String errorMessage;
    /**
     * The static block copies these entries as keys into regionCodes, which is the map isValid
     * checks.
     */
    private static String[] blankSlots = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34",
            "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * Days per two-digit month. February maps to null so that isValid derives 28 or 29 from the
     * year, and any month string missing from the map fails.
     */
    private static HashMap<String, Integer> monthDayLimits;
    private static HashMap<String, String> regionCodes;

    static {
        monthDayLimits = new HashMap();
        monthDayLimits.put("01", 31);
        monthDayLimits.put("02", null);
        monthDayLimits.put("03", 31);
        monthDayLimits.put("04", 30);
        monthDayLimits.put("05", 31);
        monthDayLimits.put("06", 30);
        monthDayLimits.put("07", 31);
        monthDayLimits.put("08", 31);
        monthDayLimits.put("09", 30);
        monthDayLimits.put("10", 31);
        monthDayLimits.put("11", 30);
        monthDayLimits.put("12", 31);

        regionCodes = new HashMap();
        for (String region : blankSlots) {
            regionCodes.put(region, null);
        }
    }

    /** 每位加权因子 */
    final int[] weights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 身份证验证码 */
    final int[] checkCodes = new int[]{1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * 根据身份证前17位计算校验码
     *
     * @param id 17或18位身份证编号
     * @return 校验码
     */
    private String computeCheckCode(String id) {
        // 是否 18 位
        String sCode = id;
        // An 18-character input is cut to its first 17. Any other length passes through, and
        // unless it is exactly 17 characters the sum stays 0.
        if (id.length() == 18) {
            sCode = id.substring(0, 17);
        }
        int iSum = 0;

        if (sCode.length() == 17) {
            for (int i = 0; i < 17; i++) {
                String iCode = sCode.substring(i, i + 1);
                // parseInt throws on a non-digit. isValid calls this only after confirming that
                // the first 17 characters are digits.
                digits[i] = Integer.parseInt(iCode);
            }

            for (int i = 0; i < 17; i++) {
                iSum += weights[i] * digits[i];
            }
            // For example, a weighted sum of 35 gives 35 % 11 = 2, which returns "X", while a sum
            // of 33 gives 0 and returns checkCodes[0], "1".
            iSum %= 11;
        }
        return iSum == 2 ? "X" : String.valueOf(checkCodes[iSum]);
    }

    /**
     * Scratch buffer filled by computeCheckCode, which uses only the first 17 slots.
     */
    private int[] digits = new int[18];

    /**
     * 判断身份证是否有效
     *
     * @param identify 传进来的15或18位身份证号
     * @return 正确或错误
     */
    public final boolean isValid(String identify) {
        errorMessage = "";
        // 长度须为15或18位
        boolean identifyValid = identify.length() == 15 || identify.length() == 18;
        if (!identifyValid) {
            errorMessage = "";
            return false;
        }

        // For 18 characters only the first 17 must be digits, since the last may be a letter. The
        // "" branch cannot be reached after the length check.
        final String identify17 = identify.length() == 15 ? identify.substring(0, 15) :
                (identify.length() == 18 ? identify.substring(0, 17) : "");

        int nNum = 0;
        for (char ch : identify17.toCharArray()) {
            if ((ch >= '0') && (ch <= '9')) {
                nNum++;
            } else {
                // nNum + 1 is the 1-based position of the first non-digit; "12a" at the start
                // gives 3.
                errorMessage = "" + (nNum + 1) + "";
                return false;
            }
        }
        String id = identify;
        // The first six digits, then "19", then the remaining nine make 17 digits, and
        // computeCheckCode supplies the 18th.
        if (id.length() == 15) {
            id = id.substring(0, 6);
            id += "19";
            id += identify.substring(6, 15);
            String checkingCode = computeCheckCode(id);
            id += checkingCode;
        }
        final String areaCode = id.substring(0, 2);
        if (!regionCodes.containsKey(areaCode)) {
            errorMessage = "" + areaCode
                    + "";
            return false;
        }

        // Characters 10 and 11 are the month and 12 and 13 the day, so a month string such as "00"
        // or "13" is not a key and fails.
        String monthAsStr = id.substring(10, 12);
        boolean is18 = 18 == id.length();

        if (!monthDayLimits.containsKey(monthAsStr)) {
            String prefix = is18 ? "" : "";
            errorMessage = prefix + "" + monthAsStr + "";
            return false;
        }

        String dayStr = id.substring(12, 14);
        Integer days = monthDayLimits.get(monthAsStr);
        // The year from characters 6 to 9 only matters on the February branch.
        Integer year = Integer.valueOf(id.substring(6, 10));
        if (days != null) {
            // 判断日子是否有效
            if (Integer.valueOf(dayStr) > days || Integer.valueOf(dayStr) <= 0) {
                errorMessage = (is18 ? "" : "") + "" + dayStr + "";
                return false;
            }
        } else {
            // For example, 1900 % 100 == 0 and 1900 % 400 != 0, so that year allows only 28 days.
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                if (Integer.valueOf(dayStr) > 29 || Integer.valueOf(dayStr) <= 0) {
                    errorMessage = (is18 ? "" : "") + "" + dayStr + "" + year + "";
                    return false;
                }
            } else {
                if (Integer.valueOf(dayStr) > 28 || Integer.valueOf(dayStr) <= 0) {
                    errorMessage = (is18 ? "" : "") + "" + dayStr + "" + year + "";
                    return false;
                }
            }
        }

        // 校验最后一位校验码
        String checkCode = id.substring(17, 18);
        // A lowercase x is upper-cased so that it can equal the "X" that computeCheckCode returns
        // for remainder 2.
        if ("x".equals(checkCode)) {
            id = id.replaceAll("x", "X");
            checkCode = "X";
        }
        // For a widened 15-digit number this recomputes the same character appended earlier, so
        // this stage always passes for 15-character input.
        if (checkCode.equals(computeCheckCode(id))) {
            return true;
        }
        errorMessage = "";
        return false;
    }

}
