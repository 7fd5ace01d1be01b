/*
 * Builds Universal Image Loader display options, returning a new DisplayImageOptions on every
 * call. Every set decodes with RGB_565, which drops alpha and uses two bytes per pixel, and scales
 * with ImageScaleType.EXACTLY.
 */
package com.melnevik.gpoint.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.roundedview.RoundedDrawableBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 图片加载显示设置
 */
public final class ImageOptions
{
	/**
	 * 获取头像图片加载设置
	 */
	public static DisplayImageOptions getHeaderImageOptions()
	{
		// Density converts sizes to pixels: at density 3.0 the white oval border is 6 px and the
		// corner radius 3 px. One placeholder covers empty, loading and failed states.
		Context context = AppBootstrap.getInstance().getContext();
		double density = DensityUtil.getDensity(context);
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(R.drawable.pic_default_header).showImageOnLoading(R.drawable.pic_default_header)
		        .showImageOnFail(R.drawable.pic_default_header).cacheInMemory(true).resetViewBeforeLoading(true)
		        .displayer(new RoundedDrawableBuilder().oval().borderWidth((float) (2 * density)).cornerRadius((float) (0x01 * density)).borderColor(Color.parseColor("#FFFFFF")))
		        .build();
	}

	/**
	 * 获取图片加载设置
	 */
	public static DisplayImageOptions getLoadingImageOptions() 
	{
		// One placeholder serves empty URI, loading and failure. resetViewBeforeLoading shows it
		// as soon as a new load begins.
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(R.drawable.pic_load_image_waiting).showImageOnLoading(R.drawable.pic_load_image_waiting)
				.showImageOnFail(R.drawable.pic_load_image_waiting).cacheInMemory(true).resetViewBeforeLoading(true).displayer(new SimpleBitmapDisplayer()).build();
	}
	
	/**
	 * 获取图片加载设置
	 */
	public static DisplayImageOptions getDefaultImageOptions()
	{
		// With no placeholders or displayer set, the library defaults apply, and the view is
		// cleared before each load.
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).resetViewBeforeLoading(true).build();
	}

	/**
	 * 费用包含图标的加载设置
	 */
	public static DisplayImageOptions getFeeImageOptions()
	{
		// Adds disk caching and, unlike the other sets, doesn't reset the view before a new load.
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
