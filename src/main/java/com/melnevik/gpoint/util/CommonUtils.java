/*
 * Gathers app-wide static helpers. They hash strings, shrink an image from a content URI and
 * encode it as JPEG Base64, read manifest metadata, format distances, hide the keyboard, throttle
 * clicks, open the dialer, tag URLs and look up installed packages. The image path runs
 * encodeBitmapToBase64 into decodeSampledBitmap, which uses calcScaledWidth and calcSampleSize to
 * cap the longer side at MAX_IMAGE_BASE64_SIZE. The only shared mutable state is lastClickTime,
 * which both isFastClick overloads read and write under the class lock.
 */
package com.melnevik.gpoint.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.model.AppBootstrap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public final class CommonUtils
{
	/**
	 * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex characters.
	 * If MD5 is unavailable, the input comes back unchanged.
	 */
	public final static String encrypt(String string)
	{
		final char[] hexDigits = new char[]
		{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try
		{
			byte[] bytes = string.getBytes();
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
			byte[] messageDigest = digest.digest();
			// Create Hex String
			StringBuilder hexBuilder = new StringBuilder(messageDigest.length * 2);
			for (byte b : messageDigest)
			{
				// Masking with 0x0f after the shift strips sign extension, so byte 0xA5 (-91)
				// yields 'a' and then '5'.
				hexBuilder.append(hexDigits[(b >> 4) & 0x0f]);
				hexBuilder.append(hexDigits[b & 0x0f]);
			}
			string = hexBuilder.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		return string;
	}

	/**
	 * 图片转换为Base64字符串
	 */
	public final static String encodeBitmapToBase64(Uri uri)
	{
		if (uri == null)
			throw new NullPointerException("uri == null");

		// A null result from decodeSampledBitmap makes compress throw, and that surfaces as a
		// RuntimeException wrapping it. An Error such as running out of memory is rethrown as a
		// RuntimeException with no cause.
		try
		{
			Bitmap bitmap = decodeSampledBitmap(uri);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);

			return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		} catch (Error e)
		{
			throw new RuntimeException();
		}
		
	}

	private final static int MAX_IMAGE_BASE64_SIZE = 500;

	/**
	 * Decodes twice: first only the bounds, to read the original size, then with a power-of-two
	 * sample size, and finally scales down exactly if the result still exceeds the target. A
	 * 2000x1000 image gets target 500x250 and sample 4, decodes to 500x250 and needs no extra
	 * scaling. A 300x200 image gets sample 1 and comes back at its own size, never enlarged.
	 * Returns null if a stream can't be opened or read.
	 */
	private static Bitmap decodeSampledBitmap(Uri uri)
	{
		Bitmap bitmap = null;
		InputStream in;
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap.Config inPreferredConfig = Bitmap.Config.RGB_565;

		try
		{
			// 获取图片原始尺寸
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = inPreferredConfig;
			in = AppBootstrap.getInstance().getContext().getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			// The bounds pass consumes this stream, so a fresh one is opened for the real decode.
			in.close();

			int inWidth = options.outWidth;
			int inHeight = options.outHeight;

			// 计算缩放后的图片尺寸
			int outWidth = calcScaledWidth(inWidth, inHeight);
			int outHeight = calcScaledWidth(inHeight, inWidth);

			// 根据图片尺寸和目标尺寸计算采样大小
			options.inJustDecodeBounds = false;
			options.inSampleSize = calcSampleSize(inWidth, inHeight, outWidth, outHeight);
			options.inPreferredConfig = inPreferredConfig;

			in = AppBootstrap.getInstance().getContext().getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();

			if (bitmap != null && (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight))
			{
				Bitmap dst = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
				bitmap.recycle();
				return dst;
			}

		} catch (IOException e)
		{
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Returns MAX for the first dimension when it is the longer or equal side, else MAX times
	 * value1/value2. For example, (1000, 2000) has ratio 2 and gives 250, while (2000, 1000) gives
	 * 500.
	 */
	private static int calcScaledWidth(int value1, int value2)
	{
		double ratio = (double) value2 / (double) value1;
		if ((double) MAX_IMAGE_BASE64_SIZE * ratio > (double) MAX_IMAGE_BASE64_SIZE)
		{
			return (int) ((double) MAX_IMAGE_BASE64_SIZE / ratio);
		} else
		{
			return MAX_IMAGE_BASE64_SIZE;
		}
	}

	/**
	 * Picks the largest power of two not above the smaller shrink ratio, so the decoded bitmap
	 * never falls below the target in either dimension. For example, ratios 4.0 and 4.2 give 4,
	 * and 0.6 gives 1.
	 */
	private static int calcSampleSize(int inWidth, int inHeight, int outWidth, int outHeight)
	{
		double inRatio;
		inRatio = Math.min((double) inWidth / (double) outWidth, (double) inHeight / (double) outHeight);
		float sample = 1;
		while (sample * 2 <= inRatio)
		{
			sample *= 2;
		}
		return (int) sample;
	}

	// 获取图片缓存路径
	public static String getCachePath(String uri)
	{
		return ImageLoader.getInstance().getDiskCache().get(uri).getAbsolutePath();
	}

	/**
	 * 获取APP配置信息
	 */
	public final static String getMetaData(Context context, String key)
	{
		try
		{
			if (context == null)
				return null;

			ApplicationInfo aInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = (aInfo != null) ? aInfo.metaData : null;
			// A key absent from the bundle gives String.valueOf(null), the string "null" rather
			// than a null reference. Null comes back only when the context or the whole bundle is
			// missing.
			return (metaData != null) ? String.valueOf(metaData.get(key)) : null;
		} catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * 格式化距离
	 */
	public static String formatDistance(int distance)
	{
		// Below 1000 it shows whole metres; otherwise kilometres with at most two decimals, e.g.
		// 1234 gives "1.23公里" and 1000 gives "1公里".
		if (distance < 1000)
		{
			return distance + "米";
		}
		else
		{
			DecimalFormat df = new DecimalFormat();
			df.applyPattern("#.##");
			return df.format(distance / 1000D) + "公里";
		}
	}

	/**
	 * 隐藏输入法键盘
	 */
	public static void hideKeyboard(Context context, View view)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private static long lastClickTime;

	public synchronized static boolean isFastClick()
	{
		return isFastClick(1000);
	}

	/**
	 * Returns true within interval ms of the last accepted call. Rejected calls don't move
	 * lastClickTime, so a burst is timed from its first accepted click.
	 */
	public synchronized static boolean isFastClick(long interval)
	{
		long time = System.currentTimeMillis();
		if (time - lastClickTime < interval)
		{
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 拨打电话
	 */
	public static void callPhone(Context context, String phoneNumber)
	{
		try
		{
			// ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets a
			// non-Activity context start it.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e)
		{
			UiHelper.showToast("拨打号码失败,"+phoneNumber);
		}
	}

	public static void limitTextLength(final EditText editText, final int maxLength)
	{
		editText.addTextChangedListener(new MaxLengthWatcher(maxLength, editText));
	}

	/**
	 * 跳转到网页后添加参数 source=app
	 */
	public static String appendSourceParam(String url)
	{
		if (TextUtils.isEmpty(url))
		{
			return "";
		}

		// A '?' already present means a query exists, so "a?x=1" becomes "a?x=1&source=app".
		if (url.contains("?"))
		{
			return url + "&source=app";
		}

		return url + "?source=app";
	}

	/**
	 * 检查应用程序有没有安装
	 */
	public static boolean isAppInstalled(Context context, String packagename)
	{
		ApplicationInfo packageInfo = null;

		if ("".equals(packagename))
		return false;   
		
		try
		{
			packageInfo = context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e)
		{
			packageInfo = null;
		}
		if (packageInfo == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
