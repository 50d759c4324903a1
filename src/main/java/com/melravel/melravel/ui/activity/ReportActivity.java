/*
 * Lets the user report content: pick a reason from a fixed list shown in a RecyclerView, attach
 * one photo from the gallery or camera, and type a description. Clicks reach onClick through the
 * binder. The upload image opens GalleryFinal, and its callback stores the picked photo in
 * mPhotoList and previews it in ivUpload. Submitting needs at least one photo and non-empty text;
 * it then shows a loading dialog for one second, shows a success toast and closes.
 */
package com.melravel.melravel.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ReportInfo;
import com.melravel.melravel.ui.adapter.ReportAdapter;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.UILImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to GalleryFinal and handed back to the result callback.
     */
    private final int REQUEST_CODE_GALLERY = 1001;

    @Bind(R.id.rv)
    RecyclerView rv;
    ReportAdapter reportAdapter;
    @Bind(R.id.iv_upload)
    ImageView ivUpload;
    @Bind(R.id.et_said)
    EditText etSaid;
    LoadingUtil loadingUtil;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        loadingUtil = new LoadingUtil(this);
        List<ReportInfo> list = new ArrayList<ReportInfo>();
        // Seven reasons, with only the first marked true; ReportAdapter decides how that flag is
        // shown and changed.
        list.add(new ReportInfo("广告", true));
        list.add(new ReportInfo("色情", false));
        list.add(new ReportInfo("政治有害", false));
        list.add(new ReportInfo("涉嫌欺诈", false));
        list.add(new ReportInfo("图文/文章侵权", false));
        list.add(new ReportInfo("身份作假", false));
        list.add(new ReportInfo("其他(辱骂、恶意灌水等)", false));
        reportAdapter = new ReportAdapter(this, list);
        rv.setAdapter(reportAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views when the screen is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    @OnClick({R.id.img_left, R.id.iv_upload, R.id.text_right2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.iv_upload:
                ThemeConfig theme = ThemeConfig.DEFAULT;
                FunctionConfig.Builder builder = new FunctionConfig.Builder();
                UILImageLoader imageLoader = new UILImageLoader();
                // Limits selection to one photo even though the multi-select picker is opened;
                // camera capture and preview are enabled.
                builder.setMutiSelectMaxSize(1);
                builder.setEnableCamera(true);
                builder.setEnablePreview(true);
                FunctionConfig function = builder.build();
                CoreConfig config2 = new CoreConfig.Builder(this, imageLoader, theme).setFunctionConfig(function).setNoAnimcation(true).build();
                // GalleryFinal is initialised again on every tap with this activity as context,
                // before the picker is opened with the same function config.
                GalleryFinal.init(config2);
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, function, mOnHanlderResultCallback);
                break;
            case R.id.text_right2:
                // mPhotoList is filled only by the gallery callback, so submitting stays blocked
                // until a photo is picked.
                if (mPhotoList.size() == 0) {
                    Toast.makeText(this, "请添加图片证据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // TextUtils.isEmpty treats only an empty string as empty, so input made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(etSaid.getText().toString())) {
                    Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadingUtil.showDialog();
                // The Handler is created on the main thread and tied to its looper, so the task
                // runs there after 1000 ms and can dismiss the dialog and finish the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingUtil.dissMiss();
                        Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Holds the photos from the latest gallery result; each new result replaces the list instead
     * of adding to it.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                try {
                    //添加图
                    mPhotoList.clear();
                    mPhotoList.addAll(resultList);
                    // Only the first photo is shown in ivUpload.
                    if (mPhotoList.size() > 0) {
                        // The same placeholder drawable appears while loading, on failure and for
                        // an empty URI.
                        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_gf_default_photo)
                                .showImageForEmptyUri(R.drawable.ic_gf_default_photo).showImageOnLoading(R.drawable.ic_gf_default_photo).build();
                        ImageLoader.getInstance().displayImage("file:/" + mPhotoList.get(0).getPhotoPath(), ivUpload, options);
                    }

                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure only shows the library's message; mPhotoList keeps any photo picked
            // earlier.
            Toast.makeText(ReportActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
