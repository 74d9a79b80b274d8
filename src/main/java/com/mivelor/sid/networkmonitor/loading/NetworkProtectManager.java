/*
 * Provides per-UID traffic counters and a one-time check of whether the kernel's per-UID stats
 * file reports only this app's traffic. The singleton computes that check on creation, on API 23
 * and up, and caches it as an int in SPUtils, so the file is parsed at most once per stored
 * result. readAllTrafficStatsInfo reads the whole stats file through getBytes and parses each line
 * with a regex into TrafficStatsInfo records, skipping loopback-like interfaces. The byte getters
 * read either TrafficStats or /proc/uid_stat, depending on their flag.
 */
package com.mivelor.sid.networkmonitor.loading;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;

import androidx.annotation.NonNull;

import com.library.common.cache.SPUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkProtectManager {

    /**
     * Interface names are matched with contains, so any name holding one of these substrings is
     * skipped, for example "tun0" or "p2p-wlan0".
     */
    public static final List<String> KEYWORD_LIST = Arrays.asList("lo", "p2p", "bluetooth", "tun");
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NetworkProtectManager sInstance = null;

    private Context mContext;

    private boolean isSupportTrafficStats;

    private static final String KEY_SUPPORT_TRAFFIC = "key_support_traffic";

    /**
     * The first caller's context is kept for the life of the singleton, and contexts passed later
     * are ignored.
     */
    public static NetworkProtectManager getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (NetworkProtectManager.class) {
                if (sInstance == null) {
                    sInstance = new NetworkProtectManager(context);
                }
            }
        }
        return sInstance;
    }


    private NetworkProtectManager(Context context) {
        mContext = context;
        // Below API 23 the check is never run, and isSupportTrafficStats keeps its default of
        // false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            isSupportTrafficStats = initSupportTrafficStats(mContext);
        }
    }

    public boolean isSupportTrafficStats() {
        return isSupportTrafficStats;
    }

    private boolean initSupportTrafficStats(Context context) {
        // -1 means no stored result; 0 and 1 are stored outcomes, and only 1 counts as supported.
        int flag = SPUtils.getInstance().getInt(KEY_SUPPORT_TRAFFIC, -1);
        if (-1 == flag) {
            flag = getSupportTrafficStatsFlag(context);
            // Whatever the check returns is stored, including -1, so a -1 result makes the check
            // run again on the next process start.
            SPUtils.getInstance().put(KEY_SUPPORT_TRAFFIC, flag);
        }
        return 1 == flag;
    }

    private int getSupportTrafficStatsFlag(Context context) {
        // 0 表示不支持流量统计，1 表示支持流量统计；没有任何记录时返回缓存中的值。
        int flag = SPUtils.getInstance().getInt(KEY_SUPPORT_TRAFFIC, -1);
        int uid;
        try {
            // The app's own UID is the only non-zero UID allowed in the stats file. If it cannot
            // be looked up, the result is 0.
            uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).uid;
        } catch (Exception e) {
            return 0;
        }
        try {
            // If the file cannot be read, getBytes returns null, the String constructor throws,
            // and the catch below turns that into 0.
            List<TrafficStatsInfo> trafficStatsInfoList = readAllTrafficStatsInfo("/proc/net/xt_qtaguid/stats");
            // 出现既不是0也不是自身uid的记录即判定为不支持。
            for (TrafficStatsInfo info : trafficStatsInfoList) {
                // For example, with the own UID 10123, records with UIDs 0 and 10123 give 1, while
                // any record with UID 1000 gives 0 at once.
                if (info.uid_tag_int != 0 && info.uid_tag_int != uid) {
                    return 0;
                }
                // Set on every accepted record, so one record with UID 0 or the own UID is enough
                // to mark support.
                flag = 1;
            }
            return flag;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the whole file into memory in 1000-byte blocks and returns null on any IOException,
     * including when the file does not exist.
     */
    private byte[] getBytes(String filename) {
        FileInputStream input;
        try {
            File file = new File(filename);
            input = new FileInputStream(file);
            //create output stream for staging data
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);

            //create a buffer that is used to hold
            //a block of data from the file.  Use a
            //relatively small size (1k) for small files
            byte[] block = new byte[1000];

            //keep track of the number of bytes
            //that have been read
            int sizeBlock = 0;

            //read the file in, writing it to the
            //output stream until the end of the file
            //has been reached.
            while (true) {
                //try to read <blockSize> bytes from the file
                sizeBlock = input.read(block);

                // A read of -1 marks end of file. A read of 0 bytes is written as nothing, and the
                // loop continues.
                if (sizeBlock == -1) {
                    //all done reading
                    break;
                }

                //write the previously read data to the
                //array for staging.
                bos.write(block, 0, sizeBlock);
            }

            // close the file
            input.close();
            bos.close();
            //convert the staged data to a byte array
            return bos.toByteArray();
        } catch (IOException error) {
            return null;
        }
    }

    /**
     * 单独获取进程下行流量
     * @param uid 进程的uid
     * @param isProc true 代表从 /proc/uid_stat 读取，否则使用 TrafficStats 查询
     * @return 如果使用/proc/uid_stat 方式返回流量单位是 B, 否则使用的是 TrafficStats 方式，返回值的单位是 B
     */
    public long getRxBytesManual(int uid, Boolean isProc) {
        // With isProc false this returns TrafficStats' own per-UID receive count, and /proc is not
        // touched.
        if (!isProc){
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            return rxBytes;
        } else {
            String rcv = "0";
            try {
                // Only UIDs that have a directory under /proc/uid_stat are read; any other UID
                // returns 0.
                String[] arrayOfString = new File("/proc/uid_stat/").list();
                if (!Arrays.asList(arrayOfString).contains(String.valueOf(uid))) {
                    return 0;
                }
                BufferedReader br = new BufferedReader(new FileReader(new File(
                        new File("/proc/uid_stat/" + String.valueOf(uid)), "tcp_rcv")));
                String line;
                // Only the first line of tcp_rcv is used. Any exception above leaves the value at
                // "0".
                if ((line = br.readLine()) != null) {
                    rcv = line;
                }
                br.close();
            } catch (Exception ignore) {
            }
            // Parsing happens outside the try, so a non-numeric first line throws
            // NumberFormatException to the caller.
            long downSpeed = Long.valueOf(rcv);
            return Long.valueOf("0") + downSpeed;
        }
    }

    /**
     * 单独获取进程上行流量
     * @param uid 进程的uid
     * @param isProc true 代表从 /proc/uid_stat 读取，否则使用 TrafficStats 查询
     * @return 如果使用/proc/uid_stat 方式返回流量单位是 B, 否则使用的是 TrafficStats 方式，返回值的单位是 B
     */
    public long getTxBytesManual(int uid, Boolean isProc) {
        if (!isProc){
            long txBytes=TrafficStats.getUidTxBytes(uid);
            return txBytes;
        } else {
            String rcv = "0";
            try {
                String[] l = new File("/proc/uid_stat/").list();
                // A null listing, when the directory cannot be read, returns 0 instead of reaching
                // the contains check.
                if (l == null || !Arrays.asList(l).contains(String.valueOf(uid))) {
                    return 0;
                }
                BufferedReader br = new BufferedReader(new FileReader(new File(
                        new File("/proc/uid_stat/" + String.valueOf(uid)), "tcp_snd")));
                String line;
                if ((line = br.readLine()) != null) {
                    rcv = line;
                }
                br.close();
            } catch (Exception ignore) {
            }
            long upSpeed = Long.valueOf(rcv);
            return Long.valueOf("0") + upSpeed;
        }
    }

    /**
     * Returns the records parsed before any failure. An exception stops parsing, and the list
     * collected so far is returned.
     */
    private List<TrafficStatsInfo> readAllTrafficStatsInfo(final String path) {
        List<TrafficStatsInfo> list = new ArrayList<>();
        Scanner s = new Scanner(new String(getBytes(path)));
        try {
            // Matches idx, the interface, a hex tag that is not captured, and 18 decimal counters.
            // A header line made of words does not match and is skipped.
            Pattern pattern = Pattern.compile("([\\d]+) ([\\w]+) 0x[\\da-fA-F]+ ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) "
                    + "([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+) ([\\d]+)");
            while (s.hasNextLine()) {
                Matcher matcher = pattern.matcher(s.nextLine());
                if (matcher.find()) {
                    TrafficStatsInfo e = new TrafficStatsInfo();
                    e.idx = Long.parseLong(matcher.group(1));
                    e.iface = matcher.group(2);
                    Boolean shouldFilter = null;
                    // shouldFilter stays null unless a keyword matches. Only records whose
                    // interface matched no keyword get their counters parsed and are added.
                    for (String filterString : KEYWORD_LIST) {
                        if (e.iface.contains(filterString)) {
                            // 过滤掉一些lo等接口。
                            shouldFilter = true;
                            break;
                        }
                    }
                    if (null == shouldFilter) {
                        // Group 3 is the UID column; groups 4 to 20 map in order to cnt_set and
                        // the 16 byte and packet counters.
                        e.uid_tag_int = Integer.parseInt(matcher.group(3));
                        e.cnt_set = Long.parseLong(matcher.group(4));
                        e.rx_bytes = Long.parseLong(matcher.group(5));
                        e.rx_packets = Long.parseLong(matcher.group(6));
                        e.tx_bytes = Long.parseLong(matcher.group(7));
                        e.tx_packets = Long.parseLong(matcher.group(8));
                        e.rx_tcp_bytes = Long.parseLong(matcher.group(9));
                        e.rx_tcp_packets = Long.parseLong(matcher.group(10));
                        e.rx_udp_bytes = Long.parseLong(matcher.group(11));
                        e.rx_udp_packets = Long.parseLong(matcher.group(12));
                        e.rx_other_bytes = Long.parseLong(matcher.group(13));
                        e.rx_other_packets = Long.parseLong(matcher.group(14));
                        e.tx_tcp_bytes = Long.parseLong(matcher.group(15));
                        e.tx_tcp_packets = Long.parseLong(matcher.group(16));
                        e.tx_udp_bytes = Long.parseLong(matcher.group(17));
                        e.tx_udp_packets = Long.parseLong(matcher.group(18));
                        e.tx_other_bytes = Long.parseLong(matcher.group(19));
                        e.tx_other_packets = Long.parseLong(matcher.group(20));
                        list.add(e);
                    }
                }
            }

        } catch (Exception e) {

        } finally {
            s.close();
        }
        return list;
    }

    /**
     * Each instance holds the fields of one line from /proc/net/xt_qtaguid/stats. Only lines that
     * match the pattern and pass the interface filter produce one.
     */
    public static class TrafficStatsInfo {
        /**
         * 下面为/proc/net/xt_qtaguid/stats中的一行记录的字段。
         * idx=2 iface=wlan0 acct_tag_hex=0x0 uid_tag_int=1000 cnt_set=0 rx_bytes=9280287 rx_packets=8635 tx_bytes=4799744 tx_packets=13993
         * rx_tcp_bytes=9082561 rx_tcp_packets=6805 rx_udp_bytes=197726 rx_udp_packets=1830 rx_other_bytes=0 rx_other_packets=0
         * tx_tcp_bytes=4660757 tx_tcp_packets=9057 tx_udp_bytes=138987 tx_udp_packets=4936 tx_other_bytes=0 tx_other_packets=0
         */

        public long idx;

        public String iface;

        /**
         * Never assigned by the parser, because the hex tag is not captured, so it stays 0.
         */
        public long acct_tag_hex;

        /**
         * -1 marks a record whose UID was never parsed.
         */
        public int uid_tag_int = -1;

        public long cnt_set;

        public long rx_bytes;

        public long rx_packets;

        public long tx_bytes;

        public long tx_packets;

        public long rx_tcp_bytes;

        public long rx_tcp_packets;

        public long rx_udp_bytes;

        public long rx_udp_packets;

        public long rx_other_bytes;

        public long rx_other_packets;

        public long tx_tcp_bytes;

        public long tx_tcp_packets;

        public long tx_udp_bytes;

        public long tx_udp_packets;

        public long tx_other_bytes;

        public long tx_other_packets;

        @NonNull
        @Override
        public String toString() {
            return "TrafficStatsInfo{"
                    + "idx=" + idx
                    + ", iface='" + iface + '\''
                    + ", acct_tag_hex='" + acct_tag_hex + '\''
                    + ", uid_tag_int=" + uid_tag_int
                    + ", cnt_set=" + cnt_set
                    + ", rx_bytes=" + rx_bytes
                    + ", rx_packets=" + rx_packets
                    + ", tx_bytes=" + tx_bytes
                    + ", tx_packets=" + tx_packets
                    + ", rx_tcp_bytes=" + rx_tcp_bytes
                    + ", rx_tcp_packets=" + rx_tcp_packets
                    + ", rx_udp_bytes=" + rx_udp_bytes
                    + ", rx_udp_packets=" + rx_udp_packets
                    + ", rx_other_bytes=" + rx_other_bytes
                    + ", rx_other_packets=" + rx_other_packets
                    + ", tx_tcp_bytes=" + tx_tcp_bytes
                    + ", tx_tcp_packets=" + tx_tcp_packets
                    + ", tx_udp_bytes=" + tx_udp_bytes
                    + ", tx_udp_packets=" + tx_udp_packets
                    + ", tx_other_bytes=" + tx_other_bytes
                    + ", tx_other_packets=" + tx_other_packets
                    + '}';
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses only iface, uid_tag_int, cnt_set, rx_bytes and tx_bytes; the other
            // counters are ignored. iface must be non-null.
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            TrafficStatsInfo that = (TrafficStatsInfo) o;

            if (uid_tag_int != that.uid_tag_int) {
                return false;
            }
            if (cnt_set != that.cnt_set) {
                return false;
            }
            if (rx_bytes != that.rx_bytes) {
                return false;
            }
            if (tx_bytes != that.tx_bytes) {
                return false;
            }
            if (!iface.equals(that.iface)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int globalPrime = 31;

            // Combines the same five fields as equals with the usual 31 multiplier, folding each
            // long to an int by XOR with its upper 32 bits.
            int result = iface.hashCode();
            result = globalPrime * result + uid_tag_int;
            result = globalPrime * result + (int) (cnt_set ^ (cnt_set >>> 32));
            result = globalPrime * result + (int) (rx_bytes ^ (rx_bytes >>> 32));
            result = globalPrime * result + (int) (tx_bytes ^ (tx_bytes >>> 32));
            return result;
        }
    }
}
