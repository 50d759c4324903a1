/*
 * Pulls one still frame from a local video file with MediaMetadataRetriever and saves it as a JPEG
 * in the external storage root. It returns the saved path, or null when the file is missing (with
 * a toast), when compression fails, or when writing or closing throws.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class VideoImageToLocal {
	/**
	 * Static result slot shared by all calls; each call overwrites it before returning.
	 */
	private static String pathPic;
	public static String getPicture(Context context,String pathFrom){
		File file=new File(pathFrom);
		if (file.exists()){
			MediaMetadataRetriever mmr = new MediaMetadataRetriever();
			mmr.setDataSource(pathFrom);
			String duration=mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			int dur=Integer.valueOf(duration)/1000;
			for (int i=1;i<2;i++){
				//获取第i秒处的帧
				Bitmap bitmap=mmr.getFrameAtTime(i*1000*1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
				// The name is the index followed by the current time in milliseconds, so repeated
				// calls normally get different names.
				pathPic=Environment.getExternalStorageDirectory()+ File.separator+i+""+ System.currentTimeMillis()+".jpg";//保存的路径
				FileOutputStream fos=null;
				try {
					fos=new FileOutputStream(pathPic);
					// Quality is 80 of 100; a false return from compress also makes the result
					// null.
					if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)){//以JPEG格式写入文件
						pathPic=null;
					}
				} catch (Exception e){
					e.printStackTrace();
					pathPic=null;
				} finally {
					if (fos!=null){
						try {
							fos.close();
						} catch (Exception e){
							e.printStackTrace();
							pathPic=null;
						}
					}
				}
			}
			try {
				mmr.release();
			} catch (Exception e){
				e.printStackTrace();
			}
		}else {
			pathPic=null;
			Toast.makeText(context,"文件不存在",Toast.LENGTH_SHORT).show();
		}
		return pathPic;
	}

}
