/*
 * Checks a remote endpoint for a newer app build, asks the user to update, downloads the package
 * on a worker thread and hands it to the system installer. mainVersion and setVersion both POST to
 * UPDATE, copy the reply into the net* fields, content and state, then compare netVersion with the
 * installed versionCode. A dialog opens only when the remote number is higher, and it is the
 * forced kind when state is 2. Confirming either dialog opens the progress dialog, which starts
 * downloadApkThread. That thread streams netUrl into mSavePath and reports through mHandler, whose
 * DOWNLOAD_FINISH message triggers installApk.
 */
package com.melravel.melravel.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.AppUpdateBean;
import com.melravel.melravel.util.DataCleanManager;
import com.melravel.melravel.view.RoundedRectProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {
	/* 最新版本的内容 */
	private String content;
	/**
	 * Filled by the last successful check: netName gives the saved file name through getApkFile,
	 * netVersion is compared with versionCode, and netUrl is the address the download thread
	 * opens.
	 */
	private String netName;
	private int netVersion;
	private String netUrl;

	private Context mContext;
	/**
	 * Set by the download thread to a download folder under external storage; getApkFile reads it,
	 * so installApk can only find the file after a download has set this.
	 */
	private String mSavePath;
	// 进度值
	private int progress;
	// 是否取消更新
	private boolean cancelUpdate = false;
	/**
	 * Copied by each new downloadApkThread when it is constructed, so it must be assigned before
	 * the thread starts.
	 */
	private Dialog mDownloadDialog;
	private int versionCode;
	private Dialog dialog1;
	/**
	 * update_value and bar point at the views of the dialog opened last by showDownloadDialog, and
	 * only mHandler writes to them.
	 */
	private TextView update_value;
	private RoundedRectProgressBar bar;

	/**
	 * Both checks POST an empty parameter set here; the reply must carry a code key and a data
	 * object with name, version, url, content and state.
	 */
	private String UPDATE = "https://api.shop-app.example/beta//Home/update";
	private AppUpdateBean appUpdateBean;

	private int state = 1;// 更新状态（2强制更新，其他非强制更新）

	/**
	 * Built with the no-argument constructor, so it runs on the thread that created this
	 * UpdateManager; the download thread sends messages here instead of touching the views itself.
	 * It reads the shared progress field when it handles the message, so the value shown can be
	 * newer than the one current when the message was sent.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 正在下载
			case DOWNLOAD:
				// 设置进度条
				bar.setProgress(progress);
				update_value.setText("(" + progress + "%)");
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				installApk();
				break;
			default:
				break;
			}
		};
	};

	public UpdateManager(Context context) {

		this.mContext = context;
	}

	/**
	 * 检查是否更新版本
	 */
	public void mainVersion() {
		// Silent variant: nothing is shown when the app is already current or when the request
		// fails.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.send(HttpRequest.HttpMethod.POST, UPDATE,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> t) {
						String result = t.result;
						try {
							// The body is parsed twice. Gson fills the bean, and the JSONObject
							// getString call throws JSONException when the code key is missing,
							// which ends the check with no dialog. A null data object or a Gson
							// parse error throws a RuntimeException, which is caught below with
							// the same result.
							appUpdateBean = new Gson().fromJson(t.result,
									AppUpdateBean.class);
							JSONObject object = new JSONObject(result);
							object.getString("code");
							Log.e("object", String.valueOf(object));
							netName = appUpdateBean.getData().getName();
							netVersion = appUpdateBean.getData().getVersion();
							netUrl = appUpdateBean.getData().getUrl();
							content = appUpdateBean.getData().getContent();
							state = appUpdateBean.getData().getState();
							versionCode = getVersionCode(mContext);

							// Example: a remote version of 12 against an installed 11 shows a
							// dialog, while 11 or lower shows nothing here.
							if (netVersion > versionCode) {
								if (state == 2) {
									showQiangzhi();
								} else {
									showFinishDialog();

								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});

	}

	/**
	 * 检查是否更新版本，已是最新版本或请求失败时给出提示
	 */
	public void setVersion() {
		// Same flow as mainVersion, but it tells the user when the installed build is current or
		// the request fails; a parse failure still shows nothing.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.send(HttpRequest.HttpMethod.POST, UPDATE,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> t) {
						String result = t.result;
						try {
							appUpdateBean = new Gson().fromJson(t.result,
									AppUpdateBean.class);
							JSONObject object = new JSONObject(result);
							object.getString("code");
							Log.e("object", String.valueOf(object));
							netName = appUpdateBean.getData().getName();
							netVersion = appUpdateBean.getData().getVersion();
							netUrl = appUpdateBean.getData().getUrl();
							content = appUpdateBean.getData().getContent();
							state = appUpdateBean.getData().getState();
							versionCode = getVersionCode(mContext);

							if (netVersion > versionCode) {
								if (state == 2) {
									showQiangzhi();
								} else {
									showFinishDialog();

								}
							} else {
								Toast.makeText(mContext, "此版本已经是最新版本",
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(mContext, "网络获取数据失败",
								Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * 强制更新的对话框
	 */
	private void showQiangzhi() {
		// Forced update dialog: neither the back key nor an outside touch closes it, and its
		// cancel button ends the whole process, so the user can only go on by downloading.
		View view = View.inflate(mContext, R.layout.update_popwindow, null);
		dialog1 = new Dialog(mContext, R.style.dialog);
		ImageView cancel_bt = (ImageView) view.findViewById(R.id.cancel_bt);
		ImageView update_confirm = (ImageView) view
				.findViewById(R.id.update_confirm);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setText(content);

		dialog1.setContentView(view);
		/* 设置点击屏幕或物理返回键时是否关闭Dialog */
		dialog1.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
		dialog1.setCancelable(false);
		// Replaces the window's default background with an empty BitmapDrawable, which draws
		// nothing behind the layout.
		dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog1.show();
		cancel_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog1.dismiss();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		update_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				showDownloadDialog();
			}
		});
	}

	// 获取app版本
	private int getVersionCode(Context context) {
		// Falls back to 0 when the hard-coded package is not found, so any positive remote version
		// then counts as newer.
		int versionCode = 0;

		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					"com.melravel.melravel", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 非强制更新
	 */
	private void showFinishDialog() {
		// Optional update dialog built on the same layout; unlike the forced one, the back key can
		// still close it and its cancel button only dismisses it.
		View view = View.inflate(mContext, R.layout.update_popwindow, null);
		dialog1 = new Dialog(mContext, R.style.dialog);
		ImageView cancel_bt = (ImageView) view.findViewById(R.id.cancel_bt);
		ImageView update_confirm = (ImageView) view
				.findViewById(R.id.update_confirm);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setText(content);

		dialog1.setContentView(view);
		dialog1.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
		dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog1.show();
		cancel_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog1.dismiss();
			}
		});
		update_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();

				showDownloadDialog();
			}
		});
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		// Each call inflates a new layout and repoints update_value and bar at it; mHandler then
		// updates those views.
		View view = View.inflate(mContext, R.layout.pop_update, null);
		final Dialog dialog = new Dialog(mContext, R.style.dialog);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
		dialog.show();
		ImageView btn = (ImageView) view.findViewById(R.id.btn);
		update_value = (TextView) view.findViewById(R.id.update_value);
		bar = (RoundedRectProgressBar) view.findViewById(R.id.bar);
		// Setting cancelUpdate makes the worker loop stop after its current chunk without sending
		// DOWNLOAD_FINISH, so no install follows.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});
		// Both assignments must come before downloadApk. The thread copies mDownloadDialog when it
		// is constructed, and a cancelUpdate left true by an earlier cancel would end the new loop
		// after its first chunk.
		mDownloadDialog = dialog;
		cancelUpdate = false;
		// 下载文件
		downloadApk();
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		/**
		 * 启动新的线程
		 */
		new downloadApkThread().start();
	}

	private class downloadApkThread extends Thread {
		/**
		 * Copied at construction so the thread dismisses its own dialog even if a later call
		 * replaces mDownloadDialog.
		 */
		private final Dialog downloadDialog = mDownloadDialog;

		@Override
		public void run() {
			// When external storage is not mounted, the thread does nothing except dismiss its
			// dialog.
			try {
				// 判断存储卡是否存在
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String sdPath = Environment.getExternalStorageDirectory()
							+ "/";
					// mSavePath is written here, before DOWNLOAD_FINISH is sent, and installApk
					// depends on that order to locate the file.
					mSavePath = sdPath + "download";
					URL url = new URL(netUrl);
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					// 获取文件大小
					int length = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();
					try {
						File file = new File(mSavePath);

						// 判断文件夹是否存在，不存在，创建
						if (!file.exists()) {
							// mkdir creates only this last folder level.
							file.mkdir();
						}
						// 根据文件夹和文件名创建File对象
						File apkFile = getApkFile();

						FileOutputStream fos = new FileOutputStream(apkFile);
						try {
							int count = 0;
							// 缓存
							byte buf[] = new byte[1024];
							// 写入到文件中
							do {
								int numread = is.read(buf);
								// progress is count as a percentage of the content length: after
								// three 1024-byte chunks of a 10240-byte file, 3072 / 10240 * 100
								// gives 30.
								count += numread;
								// 计算进度条位置
								progress = (int) (((float) count / length) * 100);
								// 更新进度
								mHandler.sendEmptyMessage(DOWNLOAD);
								// read returns -1 at end of stream; in that case the loop sends
								// DOWNLOAD_FINISH and exits without writing.
								if (numread <= 0) {
									// 下载完成
									mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
									break;
								}
								// 写入文件
								fos.write(buf, 0, numread);
							} while (!cancelUpdate);// 点击取消取消更新
						} finally {
							// The file, input stream and connection are closed in finally blocks,
							// so a read or write failure still releases all three.
							fos.close();
						}
					} finally {
						is.close();
						conn.disconnect();
					}
				}
			} catch (MalformedURLException e) {
				// A bad netUrl or any I/O error is only logged; the dialog is still dismissed
				// below and no install happens.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached on success, on cancel and on failure alike.
			if (downloadDialog != null) {
				// 取消下载对话框显示
				downloadDialog.dismiss();
			}

		}
	};

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		// 清除数据库缓存数据
		DataCleanManager.cleanDatabases(mContext);

		// The cleanDatabases call above has already run when either check below returns early.
		File apkfile = getApkFile();
		if (!apkfile.exists()) {
			return;
		}
		// Installation goes ahead only when the downloaded archive has the running app's package
		// name and the same signatures.
		if (!hasInstalledAppSignature(apkfile)) {
			return;
		}

		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Needed because mContext need not be an Activity, and starting an activity from any other
		// context requires a new task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		mContext.startActivity(i);
		// The process ends right after the file is handed to the installer.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private File getApkFile() {
		// Only the last path segment of netName is used: a name of dir/app.apk is saved as app.apk
		// under mSavePath, and a null name becomes a file named null.
		return new File(mSavePath, new File(String.valueOf(netName)).getName());
	}

	/**
	 * Returns false when the archive cannot be read, carries no signatures, or the lookup of the
	 * app's own package fails. Otherwise both package names must match, and Arrays.equals compares
	 * the two signature arrays element by element in order.
	 */
	private boolean hasInstalledAppSignature(File apkFile) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(
				apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null
				|| archiveInfo.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(
					mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			return installedInfo.packageName.equals(archiveInfo.packageName)
					&& Arrays.equals(installedInfo.signatures,
							archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Message codes that mHandler switches on: DOWNLOAD refreshes the progress views and
	 * DOWNLOAD_FINISH starts installApk.
	 */
	private static final int DOWNLOAD = 1;

	private static final int DOWNLOAD_FINISH = 2;
}
