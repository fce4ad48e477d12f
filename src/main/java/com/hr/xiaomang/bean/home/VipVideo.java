package com.hr.xiaomang.bean.home;

public class VipVideo {
    public int id;
    public String name;
    public String img;
    public double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }
}
