package com.melravel.melravel.bean;

import java.util.List;

/**
 * Stock image URLs offered for a service post.
 */
public class FaFuImageBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
