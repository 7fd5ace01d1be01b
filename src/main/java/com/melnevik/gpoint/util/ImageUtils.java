package com.melnevik.gpoint.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.a_2;
import android.support.v8.renderscript.c_2;
import android.support.v8.renderscript.g;
import android.support.v8.renderscript.z;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils
{
	/**
	 * 保存文件到手机相册
	 */
	public static void saveImageToGallery(Context context, Bitmap bmp)
	{
		File appDir = new File(context.getFilesDir(), "QR");
		if (!appDir.exists())
			appDir.mkdir();
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try
		{
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		// 其次把文件插入到系统图库
		try
		{
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
	}

    /**
     * Returns a blurred copy at the maximum radius 25, or null on null input or any Exception; the
     * input bitmap is left unchanged.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}

		Bitmap outBitmap = null;
		try
		{
			outBitmap = bitmap.copy(bitmap.getConfig(), true);

			RenderScript rs = RenderScript.a(context);

			a_2 inputA = a_2.a(rs, bitmap, c_2.MIPMAP_NONE);
            a_2 outA = a_2.a(rs, inputA.a());
			
			z script = z.a(rs, g.c(rs));

			script.a(25f);
			script.a(inputA);
			script.b(outA);
			outA.a(outBitmap);

		} catch (Exception e)
		{
			if (outBitmap != null)
			{
				outBitmap.recycle();
			}
			outBitmap = null;
		}

		return outBitmap;
	}
}
