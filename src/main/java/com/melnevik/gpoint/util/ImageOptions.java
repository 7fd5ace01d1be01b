package com.melnevik.gpoint.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.e.a.b.c.b_2;
import com.e.a.b.d_2;
import com.e.a.b.e_2;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.roundedview.RoundedDrawableBuilder;

/**
 * 图片加载显示设置
 */
public final class ImageOptions
{
	/**
	 * 获取头像图片加载设置
	 */
	public static d_2 getHeaderImageOptions()
	{
		// The border width is 2 dp and the corner value is 1 dp, scaled by screen density.
		Context context = AppBootstrap.getInstance().getContext();
		double density = DensityUtil.getDensity(context);
		// All three placeholder slots use the default header image.
		return new e_2().a(Bitmap.Config.RGB_565).d(com.e.a.b.a.e_2.e).b(R.drawable.pic_default_header).a(R.drawable.pic_default_header)
		        .c(R.drawable.pic_default_header).b().a()
		        .a(new RoundedDrawableBuilder().a().a((float) (2 * density)).b((float) (0x01 * density)).a(Color.parseColor("#FFFFFF")))
		        .d();
	}

	/**
	 * 获取图片加载设置
	 */
	public static d_2 getLoadingImageOptions() 
	{
		return new e_2().a(Bitmap.Config.RGB_565).d(com.e.a.b.a.e_2.e).b(R.drawable.pic_load_image_waiting).a(R.drawable.pic_load_image_waiting)
				.c(R.drawable.pic_load_image_waiting).b().a().a(new b_2()).d();
	}
	
	/**
	 * 获取图片加载设置
	 */
	public static d_2 getDefaultImageOptions()
	{
		return new e_2().a(Bitmap.Config.RGB_565).d(com.e.a.b.a.e_2.e).b().a().d();
	}
}
