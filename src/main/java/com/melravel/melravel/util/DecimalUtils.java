/*
 * Formats and computes money-style decimals. Most arithmetic helpers pass each double through
 * Double.toString before building a BigDecimal, so 0.1 is taken as its short decimal text rather
 * than its exact binary expansion. The result is then converted back to double. Several formatters
 * round to two or three places and drop the fraction when the value is whole.
 */
package com.melravel.melravel.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

	static DecimalFormat priceDF = new DecimalFormat("0.00");

	public static final int MONEY_POINT = 2;

	/**
	 * 金额格式化,点后保留两位,3位进行分割
	 */
	public static String moneyFormat(Double money) {
		// Uses the default locale's pattern, grouping every three digits with at most two
		// decimals. FLOOR rounds toward negative infinity, so 1234.567 becomes 1,234.56 and -1.234
		// becomes -1.24 where the locale groups with commas.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(MONEY_POINT);
		df.setGroupingSize(3);
		df.setRoundingMode(RoundingMode.FLOOR);

		return df.format(money.doubleValue());
	}

	public static String doubleTrans(Double d) {
		// Whole values print without a trailing .0, so 3.0 gives 3 while 3.5 stays 3.5.
		if (Math.round(d) - d == 0) {
			return String.valueOf((long) d.doubleValue());
		}
		return String.valueOf(d);
	}

	// ==============算术运算===================//
	/**
	 * 提供(相对)精确的加法运算。
	 * 
	 * @param value1
	 *            被加数
	 * @param value2
	 *            加数
	 * @return 两个参数的和
	 */
	public static double add(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		// For example, 0.1 plus 0.2 gives 0.3 here, whereas plain double addition gives
		// 0.30000000000000004.
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供(相对)精确的减法运算。
	 * 
	 * @param value1
	 *            被减数
	 * @param value2
	 *            减数
	 * @return 两个参数的差
	 */
	public static double sub(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供(相对)精确的乘法运算。
	 * 
	 * @param value1
	 *            被乘数
	 * @param value2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double mul(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.multiply(b2).doubleValue();
	}

	public static double mul(String value1, String value2) {
		BigDecimal b1 = new BigDecimal(value1);
		BigDecimal b2 = new BigDecimal(value2);
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供(相对)精确的除法运算，当发生除不尽的情况时，精确到小数点以后2位，以后的数字四舍五入。
	 * 
	 * @param value1
	 *            被除数
	 * @param value2
	 *            除数
	 * @return 两个参数的商
	 */
	public static double div(double value1, double value2) {
		return div(value1, value2, 2);
	}

	/**
	 * 提供(相对)精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param value1
	 *            被除数
	 * @param value2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double div(double value1, double value2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		// A zero dividend returns 0 before dividing, so 0 divided by 0 yields 0 instead of
		// throwing. A non-zero value divided by zero still throws ArithmeticException from divide.
		if (b1.compareTo(BigDecimal.ZERO) == 0)
			return BigDecimal.ZERO.doubleValue();

		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double div(String value1, String value2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(value1);
		BigDecimal b2 = new BigDecimal(value2);
		if (b1.compareTo(BigDecimal.ZERO) == 0)
			return BigDecimal.ZERO.doubleValue();

		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the given scale rounds half up, so round(2.345, 2) gives 2.35,
		// because the text 2.345 is used and not its binary approximation.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * double保留2位小数四舍五入
	 */
	public static String round(double v) {
		double newV = new BigDecimal(Double.toString(v)).setScale(
				MONEY_POINT, BigDecimal.ROUND_HALF_UP).doubleValue();
		// The int cast tests for a whole number, so 5.00 returns 5, while 5.1 is formatted by
		// priceDF as 5.10.
		int tmpV = (int) newV;
		if (tmpV == newV)
			return "" + tmpV;
		return priceDF.format(newV);
	}

	/**
	 * String类型保留2位小数四舍五入
	 */
	public static String round(String v) {
		double newV = new BigDecimal(v).setScale(MONEY_POINT,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		int tmpV = (int) newV;
		if (tmpV == newV)
			return "" + tmpV;
		return priceDF.format(newV);
	}
	/**
	 * 格式化金额，最多保留3位小数
	 */
	public static String roundAmount(Double v) {
		if (v==null)
			return "";
		// The pattern keeps up to three fraction digits, with the default half-even rounding and
		// no grouping, so 12.3456 gives 12.346 and 5.0 gives 5.
		DecimalFormat df=new DecimalFormat("###.###");
		return df.format(new BigDecimal(v));
	}
	/**
	 * 格式化金额，最多保留3位小数
	 */
	public static String roundAmount(String v) {
		if (TextUtils.isEmpty(v))
			return "";
		DecimalFormat df=new DecimalFormat("###.###");
		return df.format(new BigDecimal(v));
	}

	/**
	 * 比较value1 和value2 的大小
	 * 
	 * @return 1 表示 value1 大于 value2 -1 表示 value1 小于 value2 0 表示 value1=value2
	 */
	public static int compare(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));

		// BigDecimal.compareTo returns exactly -1, 0 or 1. For example, compare(0.3, 0.1 + 0.2)
		// gives -1, because the sum's text is 0.30000000000000004.
		return b1.compareTo(b2);
	}

}
