package com.hr.xiaomang.bean.home;

public class HomeTab {
    public int id;
    public String name;
    public String img;
    public double price;
    /** 1 话费充值，其他为视频会员 */
    public int type;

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

    public int getType() {
        return type;
    }
}
