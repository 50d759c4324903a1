/*
 * Lets the user pick images up to a caller-given limit, shows them in a grid and returns their
 * paths. initView reads the preselected paths ("imagelist1"), the limit ("maxNum") and the result
 * code ("request") from the intent. A grid tap at the position equal to the image count opens a
 * bottom dialog. From it, the GalleryFinal camera or multi-select gallery adds photos to
 * mPhotoList, and addImage rebuilds newImages and the grid. mPhotoList and newImages stay aligned
 * by index, which the delete callback relies on. Confirm returns the paths under "photo" with the
 * caller's code.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.adapter.NewHuoImageLIst2Adapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.GlideImageLoader;
import com.melravel.melravel.util.SubmitUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**多图显示*/

public class NewSubmitManyPhotoActivity extends BaseActivity {
    @Bind(R.id.gridview)
    GridView mGridView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_maxNum)
    TextView tv_maxNum;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Static, so the last value read from an intent is shared by every instance. Defaults to 9
     * when "maxNum" is absent.
     */
    public static int MAX_IMAGE_SIZE = 9;
    /**
     * Source of truth for selected photos; newImages holds their paths in the same order, so index
     * i in one matches index i in the other.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    /**
     * Handed to GalleryFinal only; the shared result callback does not tell the two codes apart.
     */
    private final int REQUEST_CODE_CAMERA = 1000, REQUEST_CODE_GALLERY = 1001;
    private NewHuoImageLIst2Adapter newHuoImagelistAdapter;
    private ArrayList<String> newImages = new ArrayList<String>();
    public Dialog dialog;
    private SubmitUtil submit;
    private int requestCode = 110;  //调用方传入，返回时作为setResult的结果码
    private ArrayList<String> imagelist=new ArrayList<String>();

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        submit = new SubmitUtil(this);
        // Callers must pass "imagelist1", even as an empty list, since its size is read just
        // below.
        imagelist = getIntent().getStringArrayListExtra("imagelist1");
        // The first adapter shows the empty list; addImage swaps in a new adapter whenever photos
        // are added.
        newHuoImagelistAdapter = new NewHuoImageLIst2Adapter(NewSubmitManyPhotoActivity.this, newImages, mListener);
        mGridView.setAdapter(newHuoImagelistAdapter);
        if (imagelist.size() != 0) {
            for (int i = 0; i < imagelist.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(imagelist.get(i));
                mPhotoList.add(photoInfo);
            }
            addImage(mPhotoList);
        }
        //拿到传过来的最大值
        MAX_IMAGE_SIZE = getIntent().getIntExtra("maxNum",9);
        tv_maxNum.setText("*不得超过" + MAX_IMAGE_SIZE + "张");
        //拿到调用方传入的结果码
        requestCode = getIntent().getIntExtra("request", 110);
        // Runs after any preselected images are added, so the title's count includes them.
        setclick();
    }

    private void setclick() {
//返回按钮
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//上传照片文字显示
        if (newImages.size() == 0) {
            mytitlebar.getTextMid().setText("请上传图片");
        } else {
            mytitlebar.getTextMid().setText("你已经选择了" + newImages.size() + "张");
        }
//添加照片
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap at index equal to the image count opens the picker, e.g. index 3 when
                // three images are shown; taps on images do nothing here.
                if (position == newImages.size()) {
                    showSelectDialog();
                }
            }
        });
//确认上传
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast and keeps the screen open.
                if (newImages.size() != 0) {
                    submit.showDialog();
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("photo", newImages);
                    // The result code is the caller's "request" value rather than RESULT_OK, so
                    // the caller must match on that value.
                    setResult(requestCode, intent);
                    submit.dissMiss();
                    finish();
                } else {
                    Toast.makeText(NewSubmitManyPhotoActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void showSelectDialog() {
        // GalleryFinal is initialised again on every open so the selection limit matches the
        // photos already chosen.
        ThemeConfig theme = ThemeConfig.DEFAULT;
        final FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        GlideImageLoader imageLoader = new GlideImageLoader();
        // Remaining slots: with a limit of 9 and 4 photos chosen, the gallery allows 5 more.
        functionConfigBuilder.setMutiSelectMaxSize(MAX_IMAGE_SIZE - mPhotoList.size());
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);    // 开启预览
        functionConfigBuilder.setEnableRotate(true);
        final FunctionConfig functionConfig = functionConfigBuilder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
        View view = View.inflate(NewSubmitManyPhotoActivity.this, R.layout.dialog_photo_idcard, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_dissmiss = (TextView) view.findViewById(R.id.tv_dissmiss1);
        dialog = new Dialog(NewSubmitManyPhotoActivity.this, R.style.dialog1);
        dialog.setContentView(view);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picked photos arrive in mOnHanlderResultCallback, which appends them to the
                // current list.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,functionConfig,mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请权限

                RxPermissions.getInstance(NewSubmitManyPhotoActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // The camera is opened only when external storage is mounted;
                                    // otherwise a toast appears and the dialog closes.
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA,functionConfig,mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(NewSubmitManyPhotoActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
            }
        });

        // Anchors the dialog at x 0 and half the screen height below its default position.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager m = getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        int height = m.getDefaultDisplay().getHeight();
        lp.x = 0;
        lp.y = height / 2;
        dialog.onWindowAttributesChanged(lp);

        final Window window = dialog.getWindow(); // 得到对话框的窗口
        // Replaces the window's default background with an empty drawable, and the next line uses
        // the system input-method animation.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        // Width is set on attributes fetched again after show(), so the dialog spans the full
        // screen width.
        lp = dialog.getWindow().getAttributes();
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * 提供的回调监听
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            try {
                if (resultList != null) {
                    mPhotoList.addAll(resultList);
                    addImage(mPhotoList);
                }
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the library's error text and closes the dialog; the selection stays unchanged.
            Toast.makeText(NewSubmitManyPhotoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };
    //实现了图片删除
    private NewHuoImageLIst2Adapter.MyClickListener mListener = new NewHuoImageLIst2Adapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Only iv_delete clicks act; position removes the same entry from both lists to keep
            // them aligned.
            switch (v.getId()) {
                case R.id.iv_delete:
                    newImages.remove(position);
                    mPhotoList.remove(position);
                    newHuoImagelistAdapter.notifyDataSetChanged();
                    if (newImages.size() == 0) {
                        mytitlebar.getTextMid().setText("请上传图片");
                    } else {
                        mytitlebar.getTextMid().setText("你已经选择了" + newImages.size() + "张");
                    }
                    break;
            }
        }
    };

    /**
     * 往GridView中添加数据
     *
     * @param list
     */
    private void addImage(List<PhotoInfo> list) {
        // Rebuilds the paths from the whole list each time, e.g. three PhotoInfo items give three
        // paths and the title reports 3. The adapter is recreated rather than notified.
        newImages.clear();
        for (int i = 0; i < list.size(); i++) {
            PhotoInfo pi = list.get(i);
            newImages.add(pi.getPhotoPath());
        }
        newHuoImagelistAdapter = new NewHuoImageLIst2Adapter(this, newImages, mListener);
        mGridView.setAdapter(newHuoImagelistAdapter);
        if (newImages.size() == 0) {
            mytitlebar.getTextMid().setText("请上传图片");
        } else {
            mytitlebar.getTextMid().setText("你已经选择了" + newImages.size() + "张");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound fields when the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_submit_many_photo_activity;
    }
}
