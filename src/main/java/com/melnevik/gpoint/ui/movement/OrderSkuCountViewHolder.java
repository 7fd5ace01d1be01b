package com.melnevik.gpoint.ui.movement;

import android.widget.TextView;

/**
 * Holds the views of one SKU count row.
 */
final class OrderSkuCountViewHolder {
	/**
	 * Year and month of the start time.
	 */
	TextView yearMonth;
	/*星期*/
	TextView week;
	/*日*/
	TextView day;
	/*时间*/
	TextView hour;
	/*付款人数*/
	TextView payNum;
	/*付款金额*/
	TextView payFee;
}
