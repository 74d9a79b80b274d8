/*
 * Holds three strings named PrivacyUrl, UseUrl and Barbage, plus a vid and a nested Config. Config
 * groups eight DialogEntity values, one per named situation, and each DialogEntity carries three
 * integers: switchs, show_num and time_num. Every getter returns the stored value as is, so
 * anything unset comes back as null or 0. The toString methods print the whole tree, with Config
 * shown under the label configEntity.
 */
package com.mivelor.sid.bean;

public class UserHomeEntity {
    /**
     * These field names start with a capital letter, unlike the others; the setters below assign
     * them directly because no parameter shares their exact name.
     */
    private String PrivacyUrl;
    private String UseUrl;
    private String Barbage;
    private String vid;

    /**
     * The accessors are named getConfigEntity and setConfigEntity while the field itself is
     * config, so anything matching by accessor name sees configEntity and anything matching by
     * field name sees config.
     */
    public Config getConfigEntity() {
        return config;
    }

    public void setConfigEntity(Config config) {
        this.config = config;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields across the whole class, so
     * this order has no effect.
     */
    private Config config;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPrivacyUrl() {
        return PrivacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        PrivacyUrl = privacyUrl;
    }

    public String getUseUrl() {
        return UseUrl;
    }

    public void setUseUrl(String useUrl) {
        UseUrl = useUrl;
    }

    public String getBarbage() {
        return Barbage;
    }

    public void setBarbage(String barbage) {
        Barbage = barbage;
    }

    @Override
    public String toString() {
        return "UserHomeEntity{" +
                "PrivacyUrl='" + PrivacyUrl + '\'' +
                ", UseUrl='" + UseUrl + '\'' +
                ", Barbage='" + Barbage + '\'' +
                ", vid=" + vid +
                ", configEntity=" + config +
                '}';
    }

    /**
     * Static nested, so it can be created on its own. The eight fields differ only in name, and a
     * missing one stays null rather than defaulting to an empty DialogEntity.
     */
    public static class Config {
        private DialogEntity charge_start_dialog;
        private DialogEntity charge_end_dialog;
        private DialogEntity wifi_change_dialog;
        private DialogEntity phone_end_dialog;
        private DialogEntity un_install_dialog;
        private DialogEntity timing_dialog;
        private DialogEntity exit_dialog;
        private DialogEntity awaken_lock_dialog;

        /**
         * Getter and setter names keep the underscores of the field names, for example
         * getCharge_start_dialog for charge_start_dialog.
         */
        public DialogEntity getCharge_start_dialog() {
            return charge_start_dialog;
        }

        public void setCharge_start_dialog(DialogEntity charge_start_dialog) {
            this.charge_start_dialog = charge_start_dialog;
        }

        public DialogEntity getCharge_end_dialog() {
            return charge_end_dialog;
        }

        public void setCharge_end_dialog(DialogEntity charge_end_dialog) {
            this.charge_end_dialog = charge_end_dialog;
        }

        public DialogEntity getWifi_change_dialog() {
            return wifi_change_dialog;
        }

        public void setWifi_change_dialog(DialogEntity wifi_change_dialog) {
            this.wifi_change_dialog = wifi_change_dialog;
        }

        public DialogEntity getPhone_end_dialog() {
            return phone_end_dialog;
        }

        public void setPhone_end_dialog(DialogEntity phone_end_dialog) {
            this.phone_end_dialog = phone_end_dialog;
        }

        public DialogEntity getUn_install_dialog() {
            return un_install_dialog;
        }

        public void setUn_install_dialog(DialogEntity un_install_dialog) {
            this.un_install_dialog = un_install_dialog;
        }

        public DialogEntity getTiming_dialog() {
            return timing_dialog;
        }

        public void setTiming_dialog(DialogEntity timing_dialog) {
            this.timing_dialog = timing_dialog;
        }

        public DialogEntity getExit_dialog() {
            return exit_dialog;
        }

        public void setExit_dialog(DialogEntity exit_dialog) {
            this.exit_dialog = exit_dialog;
        }

        public DialogEntity getAwaken_lock_dialog() {
            return awaken_lock_dialog;
        }

        public void setAwaken_lock_dialog(DialogEntity awaken_lock_dialog) {
            this.awaken_lock_dialog = awaken_lock_dialog;
        }

        @Override
        public String toString() {
            // Labels itself ConfigEntity rather than Config, matching the accessor names on the
            // outer class.
            return "ConfigEntity{" +
                    "charge_start_dialog=" + charge_start_dialog +
                    ", charge_end_dialog=" + charge_end_dialog +
                    ", wifi_change_dialog=" + wifi_change_dialog +
                    ", phone_end_dialog=" + phone_end_dialog +
                    ", un_install_dialog=" + un_install_dialog +
                    ", timing_dialog=" + timing_dialog +
                    ", exit_dialog=" + exit_dialog +
                    ", awaken_lock_dialog=" + awaken_lock_dialog +
                    '}';
        }






        /**
         * Three int fields whose getters return 0 until set; this class does no range check on
         * them and attaches no meaning to them.
         */
        public static class DialogEntity {

            private int switchs;
            private int show_num;
            private int time_num;

            public int getSwitchs() {
                return switchs;
            }

            public void setSwitchs(int switchs) {
                this.switchs = switchs;
            }

            public int getShow_num() {
                return show_num;
            }

            public void setShow_num(int show_num) {
                this.show_num = show_num;
            }

            public int getTime_num() {
                return time_num;
            }

            public void setTime_num(int time_num) {
                this.time_num = time_num;
            }

            @Override
            public String toString() {
                return "DialogEntity{" +
                        "switchs=" + switchs +
                        ", show_num=" + show_num +
                        ", time_num=" + time_num +
                        '}';
            }
        }
    }
}
