/*
 * Saves a bitmap to the system gallery and produces blurred copies of bitmaps. Saving runs three
 * steps in order: it writes a JPEG into the app's private files directory, inserts that file into
 * MediaStore, then broadcasts a media scan for its path. A failed write is only logged, and the
 * later steps still run.
 */
package com.melnevik.gpoint.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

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

    public static Bitmap blurBitmap(Context context, Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}

		Bitmap outBitmap = null;
		RenderScript rs = null;
		try
		{
			// The result goes into a mutable copy, so the caller's bitmap is left unchanged.
			outBitmap = bitmap.copy(bitmap.getConfig(), true);

			rs = RenderScript.create(context);

			Allocation inputA = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation outA = Allocation.createTyped(rs, inputA.getType());
			
			ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

			// 25 is the largest radius ScriptIntrinsicBlur accepts.
			script.setRadius(25f);
			script.setInput(inputA);
			script.forEach(outA);
			outA.copyTo(outBitmap);
			script.destroy();
			inputA.destroy();
			outA.destroy();

		} catch (Exception e)
		{
			// On any failure the partial copy is recycled and null is returned. The finally block
			// destroys the RenderScript context in every case.
			if (outBitmap != null)
			{
				outBitmap.recycle();
			}
			outBitmap = null;
		} finally
		{
			if (rs != null)
			{
				rs.destroy();
			}
		}

		return outBitmap;
	}
}
