/*
 * Response whose data carries a company name, read through the inherited getData.
 */
package com.hr.xiaomang.bean;

public class AppInfo extends DataResult<AppInfo.Data> {

    public static class Data {
        public String companyName;

        public String getCompanyName() {
            return companyName;
        }
    }
}
