/*
 * Holds the user's bank account as one nested DataBean with name, bank and bank_num Strings.
 */
package com.melravel.melravel.bean;

/**
 * The user's bank account.
 */
public class LmGetBankNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String bank;
        /**
         * bank_num stays text because a 19-digit number exceeds int's maximum of 2147483647, and
         * leading zeros would be lost if it were stored as a number.
         */
        private String bank_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }
    }
}
