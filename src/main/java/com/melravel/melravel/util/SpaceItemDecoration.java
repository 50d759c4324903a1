package com.melravel.melravel.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//声明一个空间间隔内边距的类
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    //声明并初始化矩形的偏移量
    private int space;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int bottomSpace = 0;
    //声明写一个构造方法，利用全局变量进行赋值处理
    public SpaceItemDecoration(int space) {
        this.space = space;
        this.bottomSpace = 0;
    }
    //声明写一个构造方法，利用全局变量进行赋值处理
    public SpaceItemDecoration(int space,int bottomSpace) {
        this.space = space;
        this.bottomSpace = bottomSpace;
    }
    //声明写一个重写getItemOffsets()方法
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取parent中Item的视图个数
        int itemCount = parent.getChildCount();
        //获取每个Item所对应的下标
        int itemPosition = parent.getChildAdapterPosition(view);
        state.getItemCount();
        //设置PaddingTop和PaddingBottom所对应的距离值
        outRect.bottom = space;
        if (itemPosition != RecyclerView.NO_POSITION && itemPosition == state.getItemCount() - 1) {
            outRect.bottom = space + bottomSpace;
        }
        // Top and bottom both get space, so two adjacent items sit 2 × space apart, e.g. space 10
        // gives a 20 px gap, while the first item gets only 10 above it and the last gets 10 plus bottomSpace below it.
        outRect.top = space;
    }
}
