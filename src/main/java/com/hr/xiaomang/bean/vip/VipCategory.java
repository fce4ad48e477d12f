package com.hr.xiaomang.bean.vip;

public class VipCategory {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
