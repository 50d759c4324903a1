/*
 * Plain data holder for one pet product entry: photo, name, view count, shipping area, health
 * guarantee, price and gift text. The fields are public, and the getters and setters only read and
 * write them with no checks.
 */
package com.melravel.melravel.bean;

public class HomePetRecommendBean {

    /**
     * The accessor pair for this field is named getmGoodsPhoto and setmGoodsPhoto, keeping the m
     * prefix unlike the other accessors, so callers must use those exact names.
     */
    public String mGoodsPhoto;
    public String mGoodsName;  //宠物产品名称
    /**
     * Starts at 0 when the no-arg constructor is used, as does mPetPrice.
     */
    public int mTotalWatch;    //查看数量
    public String mFromArea; //宠物发货区域
    public String mHealthSecurity; //健康保障
    public float mPetPrice;    //销售价=>在售的商品的价格
    public String mGoodsGiftContext;   //赠送物品

    public String getmGoodsPhoto() {
        return mGoodsPhoto;
    }

    public void setmGoodsPhoto(String mGoodsPhoto) {
        this.mGoodsPhoto = mGoodsPhoto;
    }

    public String getGoodsName() {
        return mGoodsName;
    }

    public void setGoodsName(String mGoodsName) {
        this.mGoodsName = mGoodsName;
    }

    public int getTotalWatch() {
        return mTotalWatch;
    }

    public void setTotalWatch(int mTotalWatch) {
        this.mTotalWatch = mTotalWatch;
    }

    public String getFromArea() {
        return mFromArea;
    }

    public void setFromArea(String mFromArea) {
        this.mFromArea = mFromArea;
    }

    public String getHealthSecurity() {
        return mHealthSecurity;
    }

    public void setHealthSecurity(String mHealthSecurity) {
        this.mHealthSecurity = mHealthSecurity;
    }

    public float getPetPrice() {
        return mPetPrice;
    }

    public void setPetPrice(float mPetPrice) {
        this.mPetPrice = mPetPrice;
    }

    public String getGoodsGiftContext() {
        return mGoodsGiftContext;
    }

    public void setGoodsGiftContext(String mGoodsGiftContext) {
        this.mGoodsGiftContext = mGoodsGiftContext;
    }

    /**
     * Leaves every String field null and mTotalWatch and mPetPrice at zero, so callers must fill
     * the entry through setters or the public fields before using it.
     */
    public HomePetRecommendBean() {

    }

    /**
     * Copies each argument straight into its field with no validation, in parameter order; for
     * example watch=120 goes to mTotalWatch and petPrice=99.5f goes to mPetPrice.
     */
    public HomePetRecommendBean(String photo,String goodsName,int watch,String fromArea,String healthSecurity,
                                float petPrice,String giftContext){
        this.mGoodsPhoto = photo;
        this.mGoodsName = goodsName;
        this.mTotalWatch = watch;
        this.mFromArea = fromArea;
        this.mHealthSecurity = healthSecurity;
        this.mPetPrice = petPrice;
        this.mGoodsGiftContext = giftContext;
    }
}
