/*
 * Shows a grid of photos supplied by DefaultPhotoAdapter and closes once one is picked. initView
 * binds the views, registers the activity with the application-wide AppAplication instance and
 * wires two exits: the title bar's right text closes the screen, and tapping a cell closes it and
 * passes that cell's position to PhotoUtil.dialogdissmiss.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.adapter.DefaultPhotoAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.PhotoUtil;

public class DefaultPhotoActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.gridView)
    GridView gridView;


    private DefaultPhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        // The fields must be bound before the title bar and grid are used below; binding here also
        // covers BaseActivity calling initView inside super.onCreate, before the bind in onCreate.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        mytitlebar.getTextRight2().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new DefaultPhotoAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // finish only schedules the close, so the next lines still run and hand the tapped
                // position i to a fresh PhotoUtil.
                finish();
                PhotoUtil photoUtil = new PhotoUtil();
                photoUtil.dialogdissmiss(i);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with ids mytitlebar and gridView, because the binder
        // requires both.
        return R.layout.activity_default_photo;
    }
}
