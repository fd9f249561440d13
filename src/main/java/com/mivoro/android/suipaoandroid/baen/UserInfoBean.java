/*
 * Parses the current user's profile with Gson into one nested object. Profile fields such as name,
 * sex, age, body size, birthday, region codes, address, signature, id card, insurance and deposit
 * have setters. Id, phone, status, money, the month card fields, the vip fields and the social
 * token are read-only. An instance can therefore be edited in place after parsing. Field names,
 * including those with underscores, must match the JSON keys exactly.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;

/**
 * The user of a/user/getUserInfo.
 */
public class UserInfoBean {

    private DataBean data;

    public static UserInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, UserInfoBean.class);
    }

    public DataBean getData() { return data; }

    /**
     * The setters change only this object in memory. Nothing in this class sends an edited value
     * anywhere.
     */
    public static class DataBean {
        private String id;
        private String nickname;
        private String headImg;
        private String phone;
        /**
         * Ints that read as 0 when their keys are missing, so a 0 age or sex may mean the server
         * sent nothing.
         */
        private int sex;
        private int age;
        /**
         * Height and weight are text, so a JSON number sent here is stored as its digits and needs
         * parsing before arithmetic.
         */
        private String height;
        private String weight;
        private String birthday;
        /**
         * The region is held as three int codes. Each is 0 when absent, and 0 cannot be told apart
         * from a sent code of 0.
         */
        private int province;
        private int city;
        private int area;
        private String addrDetail;
        private String idiograph;
        private String name;
        private String idCard;
        /**
         * Boxed Integer, unlike the other ints, so a missing key stays null instead of 0. Unboxing
         * it into an int without a null check throws NullPointerException.
         */
        private Integer insuranceStatus;
        private int deposit;
        private int status;
        /**
         * A double balance, so sums of amounts can carry binary rounding error.
         */
        private double money;
        /**
         * These underscore names must match the JSON keys exactly. Renaming any of them would
         * leave it at 0 or null after parsing.
         */
        private int monthcart_able;
        private String monthcart_start_date;
        private String monthcart_end_date;
        /**
         * Spelled in camel case while its neighbours use underscores; each form must match its own
         * JSON key.
         */
        private int monthcartLongestTime;
        /**
         * Int flag that reads as 0 when the key is missing; the vip dates stay null in that case.
         */
        private int vipFlag;
        private String vipStartDate;
        private String vipEndDate;
        private String socialToken;

        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadImg() { return headImg; }
        public void setHeadImg(String headImg) { this.headImg = headImg; }
        public String getPhone() { return phone; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getWeight() { return weight; }
        public void setWeight(String weight) { this.weight = weight; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
        public int getProvince() { return province; }
        public void setProvince(int province) { this.province = province; }
        public int getCity() { return city; }
        public void setCity(int city) { this.city = city; }
        public int getArea() { return area; }
        public void setArea(int area) { this.area = area; }
        public String getAddrDetail() { return addrDetail; }
        public void setAddrDetail(String addrDetail) { this.addrDetail = addrDetail; }
        public String getIdiograph() { return idiograph; }
        public void setIdiograph(String idiograph) { this.idiograph = idiograph; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public Integer getInsuranceStatus() { return insuranceStatus; }
        /**
         * Accepts null, which restores the unset state that a missing JSON key gives.
         */
        public void setInsuranceStatus(Integer insuranceStatus) { this.insuranceStatus = insuranceStatus; }
        public int getDeposit() { return deposit; }
        public void setDeposit(int deposit) { this.deposit = deposit; }
        public int getStatus() { return status; }
        public double getMoney() { return money; }
        public int getMonthcart_able() { return monthcart_able; }
        public String getMonthcart_start_date() { return monthcart_start_date; }
        public String getMonthcart_end_date() { return monthcart_end_date; }
        public int getMonthcartLongestTime() { return monthcartLongestTime; }
        public int getVipFlag() { return vipFlag; }
        public String getVipStartDate() { return vipStartDate; }
        public String getVipEndDate() { return vipEndDate; }
        public String getSocialToken() { return socialToken; }
    }
}
