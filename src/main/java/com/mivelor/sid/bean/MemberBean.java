package com.mivelor.sid.bean;

import java.util.List;

/**
 * The membership plans on sale, from the price category request.
 */
public class MemberBean {
    private List<CateListBean> cateList;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    @Override
    public String toString() {
        return "MemberBean{" +
                "cateList=" + cateList +
                '}';
    }

    /**
     * One plan. id is the product id sent with the order; times is the plan's length as shown
     * ("1个月"); is_th 1 marks the plan with the badge, is_mr 1 the plan selected by default.
     */
    public static class CateListBean {
        private String id;
        private String price;
        private String original_price;
        private String times;
        private int is_th;
        private int is_mr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public int getIs_th() {
            return is_th;
        }

        public void setIs_th(int is_th) {
            this.is_th = is_th;
        }

        public int getIs_mr() {
            return is_mr;
        }

        public void setIs_mr(int is_mr) {
            this.is_mr = is_mr;
        }

        @Override
        public String toString() {
            return "CateListBean{" +
                    "id='" + id + '\'' +
                    ", price='" + price + '\'' +
                    ", original_price='" + original_price + '\'' +
                    ", times='" + times + '\'' +
                    ", is_th=" + is_th +
                    ", is_mr=" + is_mr +
                    '}';
        }
    }
}
