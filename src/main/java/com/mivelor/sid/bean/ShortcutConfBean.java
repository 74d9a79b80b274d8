/*
 * Holds a list of Conf entries, each carrying a name, switchs, value, url and adswitch as plain
 * fields with accessors. The outer bean only wraps and prints that list, and its getter returns
 * null until setConf is called.
 */
package com.mivelor.sid.bean;

import java.util.List;

public class ShortcutConfBean {

    private List<Conf> conf;

    public List<Conf> getConf() {
        return conf;
    }

    public void setConf(List<Conf> conf) {
        this.conf = conf;
    }

    @Override
    public String toString() {
        return "ShortcutConfBean{" +
                "conf=" + conf +
                '}';
    }

    /**
     * Static nested class, so Conf objects can be built without an outer ShortcutConfBean
     * instance.
     */
    public static class Conf {
        private String name;
        /**
         * Ints default to 0 when never set, as do value and adswitch.
         */
        private int switchs;
        private int value;
        private String url;

        private int adswitch;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSwitchs() {
            return switchs;
        }

        public void setSwitchs(int switchs) {
            this.switchs = switchs;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getAdswitch() {
            return adswitch;
        }

        public void setAdswitch(int adswitch) {
            this.adswitch = adswitch;
        }

        @Override
        public String toString() {
            return "Conf{" +
                    "name='" + name + '\'' +
                    ", switchs=" + switchs +
                    ", value=" + value +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
