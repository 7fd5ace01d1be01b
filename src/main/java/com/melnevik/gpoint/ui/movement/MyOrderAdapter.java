/*
 * Binds a list of orders to rows showing the poster, title, start time with a weekday label,
 * price, quantity and status name, plus action buttons picked by order status. Each bind gives
 * every button a small listener holding that row's order, and that listener forwards clicks to the
 * OrderActionListener set through setListener. The list reference is kept as given.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的订单adapter
 */
public final class MyOrderAdapter extends BaseAdapter {
	private Context context;
	private List<UserOrderEntityWrapper.UserOrderEntity.Order> orders;

	/**
	 * Fetched once and reused for every poster.
	 */
	private DisplayImageOptions imageOptions;

	public MyOrderAdapter(Context context, List<UserOrderEntityWrapper.UserOrderEntity.Order> orders) {
		this.context = context;
		this.orders = orders;
		imageOptions = ImageOptions.getLoadingImageOptions();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private UserOrderEntityWrapper.UserOrderEntity.Order getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyOrderViewHolder viewHolder;
		// A new row is inflated once and its child views are cached in the tag; a recycled row
		// reuses that holder, so every view below must be set again on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_join, parent, false);
			viewHolder = new MyOrderViewHolder();
			viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
			viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
			viewHolder.txtStartDate = (TextView) convertView.findViewById(R.id.txt_start_date);
			viewHolder.txtMoney = (TextView) convertView.findViewById(R.id.txt_money);
			viewHolder.txtPayNum = (TextView) convertView.findViewById(R.id.txt_pay_num);
			viewHolder.txtState = (TextView) convertView.findViewById(R.id.txt_state);
			viewHolder.txtPay = (TextView) convertView.findViewById(R.id.txt_pay);
			viewHolder.txtReview = (TextView) convertView.findViewById(R.id.txt_review);
			viewHolder.txtCancel = (TextView) convertView.findViewById(R.id.txt_cancel);
			viewHolder.txtDetail = (TextView) convertView.findViewById(R.id.txt_detial);
			viewHolder.txtQr = (TextView) convertView.findViewById(R.id.txt_qr);
			viewHolder.viewDivider = convertView.findViewById(R.id.view_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyOrderViewHolder) convertView.getTag();
		}

		final UserOrderEntityWrapper.UserOrderEntity.Order order = getOrder(position);

		// 设置图片
		ImageLoader.getInstance().displayImage(order.getPosterUrl(), viewHolder.ivPic,
				imageOptions);
		viewHolder.txtTitle.setText(order.getActivityName());
		viewHolder.txtStartDate.setText(formatStartTime(order.getStartTime()));

		int num = order.getBuyNum();
		viewHolder.txtPayNum.setText(String.valueOf(num));
		// A price of exactly zero shows the free label; any other price gets a currency sign and
		// the "0.##" number pattern.
		if (order.getPrice() == 0) {
			viewHolder.txtMoney.setText("免费");
		} else {
			viewHolder.txtMoney.setText("￥" + NumberFormatter.formatNumber(order.getPrice(), "0.##"));
		}

		// All action buttons are hidden first because rows are recycled; without this, a button
		// shown for a previous order would stay visible on this one.
		viewHolder.txtPay.setVisibility(View.GONE);
		viewHolder.txtReview.setVisibility(View.GONE);
		viewHolder.txtCancel.setVisibility(View.GONE);
		viewHolder.txtDetail.setVisibility(View.GONE);
		viewHolder.txtQr.setVisibility(View.GONE);
		// Status 1 shows pay plus cancel, labelled as order cancellation; status 2 shows the QR
		// button plus cancel, labelled as a refund request; status 4 shows review only while
		// getIfAppraise is 0; any other status shows no action besides detail.
		if (order.getStatus() == 1) {
			viewHolder.txtPay.setVisibility(View.VISIBLE);
			viewHolder.txtCancel.setVisibility(View.VISIBLE);
			viewHolder.txtCancel.setText("取消订单");
		} else if (order.getStatus() == 2) {
			viewHolder.txtQr.setVisibility(View.VISIBLE);
			viewHolder.txtCancel.setVisibility(View.VISIBLE);
			viewHolder.txtCancel.setText("申请退款");
		} else if (order.getStatus() == 4) {
			if(order.getIfAppraise() == 0){// 0 表示未评论
				viewHolder.txtReview.setVisibility(View.VISIBLE);
			}
		}
		viewHolder.txtDetail.setVisibility(View.VISIBLE);
		UiHelper.setTextOrEmpty(order.getStatusName(), viewHolder.txtState);

		// 支付、评论、取消、详情、二维码按钮
		viewHolder.txtPay.setOnClickListener(new OnPayClickListener(this, order));
		viewHolder.txtReview.setOnClickListener(new OnReviewClickListener(this, order));
		viewHolder.txtCancel.setOnClickListener(new OnCancelClickListener(this, order));
		viewHolder.txtDetail.setOnClickListener(new OnDetailClickListener(this, order));
		// The QR button is routed to OnRefundClickListener, which calls
		// OrderActionListener.onRefund.
		viewHolder.txtQr.setOnClickListener(new OnRefundClickListener(this, order));
		// The last row hides its divider; other rows restore it after recycling.
		if (position == getCount() - 1) {
			viewHolder.viewDivider.setVisibility(View.GONE);
		} else {
			viewHolder.viewDivider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Turns a "yyyy-MM-dd HH:mm:ss" start time into month-day, weekday label and hour:minute. It
	 * returns an empty string on any failure: a null or unparseable time leads to an exception,
	 * which the catch below swallows.
	 */
	private static String formatStartTime(String startTime) {
		String res = "";
		try {
			Calendar calendar = Calendar.getInstance();
			Date data = parseDate(startTime);
			calendar.setTime(data);
			String week = "周";
			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					week = "周日";
					break;
				case Calendar.MONDAY:
					week = "周一";
					break;
				case Calendar.TUESDAY:
					week = "周二";
					break;
				case Calendar.WEDNESDAY:
					week = "周三";
					break;
				case Calendar.THURSDAY:
					week = "周四";
					break;
				case Calendar.FRIDAY:
					week = "周五";
					break;
				case Calendar.SATURDAY:
					week = "周六";
					break;
			}
			// MessageFormat then fills {0} in the formatted text with the weekday label.
			String format = "MM-dd {0} HH:mm";
			String pattern = "" + DateFormatUtils.formatDate(data, format);
			res = MessageFormat.format(pattern, week);
		} catch (Exception e) {
		}

		return res;
	}

	private static Date parseDate(String time) {
		// A new formatter is made on each call, so no SimpleDateFormat instance is shared; a
		// ParseException is printed and leaves the result null.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Set by OrderPagingLoader.createAdapter and read at click time by the five On*ClickListener
	 * classes, which do nothing while it is null.
	 */
	OrderActionListener listener;
	public void setListener(OrderActionListener listener) {
		this.listener = listener;
	}
}
