/*
 * Wraps a single YGroupBuyListBean.DataBean.GoodsBean so that it can be passed along as an event
 * object. The item is supplied at construction and can later be read or replaced through the
 * getter and setter.
 */
package com.melravel.melravel.ui.myevents;

import com.melravel.melravel.bean.YGroupBuyListBean;

/**
 * Function: 发送event
 */

public class GroupBuyEvent {
    private YGroupBuyListBean.DataBean.GoodsBean goodsBean;

    public GroupBuyEvent(YGroupBuyListBean.DataBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public YGroupBuyListBean.DataBean.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(YGroupBuyListBean.DataBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
