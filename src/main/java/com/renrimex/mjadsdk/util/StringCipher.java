/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and separately encodes
 * strings as digit groups using random shifts and lookup tables. The static initializer builds
 * four 16-character key/IV pairs once from integer tables that belong to other classes. The single
 * instance, created lazily through a holder class, builds two encrypt ciphers and two decrypt
 * ciphers from those pairs. Low decimal digits of a caller-supplied secureKey choose which cipher
 * runs and whether the Base64 text is reversed. encodeWithPadding gives different output on each
 * call for the same input, because every character is shifted by a random amount first.
 */
package com.renrimex.mjadsdk.util;

import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
    /**
     * Each value is built as 16 characters. Their UTF-8 bytes become the AES key or the CBC IV in
     * the constructor, so their byte lengths decide whether Cipher.init accepts them.
     */
    private static final String iv1, key1, key2, iv2, iv3, key3, iv4, key4;
    /**
     * Upper bound for a shifted character in encodeWithPadding. random.nextInt(charLimit - chh)
     * returns 0 to 126 - chh, so the shifted value never exceeds 126. For example, 'a' (97) gets a
     * shift of 0 to 29, giving 97 to 126.
     */
    static int charLimit = 127;

    /**
     * encryptCipher is set up with key1/iv1 and encryptCipher2 with key2/iv2. encrypt chooses
     * between them by the parity of secureKey.
     */
    Cipher encryptCipher , encryptCipher2;
    /**
     * decryptCipher is set up with key3/iv3 and decryptCipher2 with key4/iv4. decrypt chooses
     * between them by the parity of secureKey.
     */
    Cipher decryptCipher , decryptCipher2;

    /**
     * Unseeded, so the shifts in encodeWithPadding, and therefore its output, differ from run to
     * run.
     */
    Random random = new Random();

    // Keys and IVs are assembled from the shared lookup tables
    static {
        char[] table = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

        // Each character is one entry of a shared int table minus the difference of two constants.
        // Any change to the content or order of those tables changes the resulting key material.
        // Reading these static fields makes the JVM initialize the owning classes before this one
        // finishes.
        iv1 = String.valueOf((char)(CodeFilter.codeTable[15]-(95- 95))) +
                String.valueOf((char)(RewardConfig.table[18]-(85- 79))) +
                String.valueOf((char)(SharedPrefs.table[8]-(87- 80))) +
                String.valueOf((char)(ClassChecker.probeCodes[11]-(98- 83))) +
                String.valueOf((char)(ClassChecker.probeCodes[8]-(64- 16)))  +
                String.valueOf((char)(RewardConfig.table[15]-(53- 8))) +
                String.valueOf((char)(SharedPrefs.table[11]-(76- 58))) +
                String.valueOf((char)(SharedPrefs.table[2]-(131- 105)))+
                String.valueOf((char)(RewardConfig.table[6]-(56- 54))) +
                String.valueOf((char)(SharedPrefs.table[5]-(43- 27))) +
                String.valueOf((char)(CodeFilter.codeTable[10]-(137- 116))) +
                String.valueOf((char)(AppUtil.table[2]-(77- 42))) +
                String.valueOf((char)(AppUtil.table[3]-(61- 52))) +
                String.valueOf((char)(ClassChecker.probeCodes[15]-(128- 102))) +
                String.valueOf((char)(ClassChecker.probeCodes[11]-(89- 74)))+
                String.valueOf((char)(RewardConfig.table[6]-(80- 58))) ;



        // key1 is paired with iv1 to set up encryptCipher.
        key1 = String.valueOf((char)(RewardConfig.table[6]-(51- 35)))  +
                String.valueOf((char)(AppUtil.table[12]-(51- 32))) +
                String.valueOf((char)(RewardConfig.table[16]-(54- 13)))  +
                String.valueOf((char)(ClassChecker.probeCodes[10]-(31- 17)))  +
                String.valueOf((char)(AppUtil.table[0]-(36- 25)))  +
                String.valueOf((char)(ClassChecker.probeCodes[11]-(91- 38))) +
                String.valueOf((char)(ClassChecker.probeCodes[10]-(82- 81)))+
                String.valueOf((char)(RewardConfig.table[6]-(89- 48)))+
                String.valueOf((char)(ClassChecker.probeCodes[16]-(28- 23))) +
                String.valueOf((char)(RewardConfig.table[6]-(58- 56))) +
                String.valueOf((char)(RewardConfig.table[3]-(99- 84))) +
                String.valueOf((char)(RewardConfig.table[10]-(67- 46))) +
                        String.valueOf((char)(AppUtil.table[14]-(72- 41)))+
                String.valueOf((char)(SharedPrefs.table[8]-(19- 14)))+
                String.valueOf((char)(CodeFilter.codeTable[7]-(54- 53))) +
                String.valueOf((char)(CodeFilter.codeTable[16]-(97- 44))) ;


        // key2 is paired with iv2 to set up encryptCipher2.
        key2 = String.valueOf((char)(RewardConfig.table[6]-(80- 75))) +
                String.valueOf((char)(AppUtil.table[4]-(112- 111))) +
                String.valueOf((char)(AppUtil.table[1]-(80-31))) +
                String.valueOf((char)(AppUtil.table[10]-(101- 75)))+
                String.valueOf((char)(RewardConfig.table[16]-(32- 17))) +
                String.valueOf((char)(AppUtil.table[12]-(38- 21))) +
                String.valueOf((char)(AppUtil.table[4]-(128- 77)))+
                String.valueOf((char)(SharedPrefs.table[2]-(33- 25))) +
                String.valueOf((char)(CodeFilter.codeTable[8]-(18- 15))) +
                String.valueOf((char)(ClassChecker.probeCodes[8]-(115- 109))) +
                String.valueOf((char)(RewardConfig.table[4]-(36- 27))) +
                String.valueOf((char)(SharedPrefs.table[16]-(47- 17))) +
                String.valueOf((char)(AppUtil.table[12]-(62- 60)))+
                String.valueOf((char)(ClassChecker.probeCodes[8]-(109- 106)))+
                String.valueOf((char)(RewardConfig.table[6]-(42- 30))) +
                String.valueOf((char)(AppUtil.table[1]-(146- 71)));

        // iv2 is the CBC initialization vector for encryptCipher2.
        iv2 = String.valueOf((char)(CodeFilter.codeTable[7]-(46- 36))) +
                String.valueOf((char)(AppUtil.table[12]-(1792- 1790))) +
                String.valueOf((char)(ClassChecker.probeCodes[10]-(132- 64))) +
                String.valueOf((char)(RewardConfig.table[10]-(84- 46)))+
                String.valueOf((char)(CodeFilter.codeTable[15]-(110- 105)))+
                String.valueOf((char)(RewardConfig.table[16]-(97- 97))) +
                String.valueOf((char)(ClassChecker.probeCodes[8]-(70- 70))) +
                String.valueOf((char)(CodeFilter.codeTable[7]-(53- 44)))+
                String.valueOf((char)(ClassChecker.probeCodes[3]-(52- 51))) +
                String.valueOf((char)(AppUtil.table[1]-(57- 44)))+
                String.valueOf((char)(SharedPrefs.table[2]-(82- 82))) +
                String.valueOf((char)(AppUtil.table[1]-(85- 79)))+
                String.valueOf((char)(RewardConfig.table[9]-(63- 53)))+
                String.valueOf((char)(ClassChecker.probeCodes[8]-(70- 70))) +
                String.valueOf((char)(RewardConfig.table[18]-(90- 66)))+
                String.valueOf((char)(RewardConfig.table[0]-(116- 44))) ;

        // iv3 is the CBC initialization vector for decryptCipher.
        iv3 = String.valueOf((char)(SharedPrefs.table[3]-(99- 75))) +
                String.valueOf((char)(SharedPrefs.table[8]-(157- 102))) +
                String.valueOf((char)(RewardConfig.table[16]-(68- 59)))+
                String.valueOf((char)(ClassChecker.probeCodes[8]-(109- 60)))+
                String.valueOf((char)(RewardConfig.table[2]-(100- 76))) +
                String.valueOf((char)(CodeFilter.codeTable[16]-(105- 79))) +
                String.valueOf((char)(CodeFilter.codeTable[2]-(103- 69)))+
                String.valueOf((char)(AppUtil.table[1]-(93- 83)))+
                String.valueOf((char)(AppUtil.table[12]-(120- 104))) +
                String.valueOf((char)(ClassChecker.probeCodes[11]-(103- 91)))+
                        String.valueOf((char)(SharedPrefs.table[0]-(109- 102)))+
                String.valueOf((char)(CodeFilter.codeTable[9]-(199- 193)))+
                String.valueOf((char)(CodeFilter.codeTable[1]-(70- 65)))+
                String.valueOf((char)(AppUtil.table[10]-(110- 91)))+
                String.valueOf((char)(RewardConfig.table[0]-(115- 113)))+
                String.valueOf((char)(AppUtil.table[0]-(69- 44))) ;





        // key3 is paired with iv3 to set up decryptCipher.
        key3 = String.valueOf((char)(RewardConfig.table[8]-(55- 51)))+
                String.valueOf((char)(ClassChecker.probeCodes[7]-(74- 73))) +
                String.valueOf((char)(SharedPrefs.table[2]-(104- 59)))+
                String.valueOf((char)(CodeFilter.codeTable[14]-(59- 53))) +
                String.valueOf((char)(AppUtil.table[11]-(66- 66))) +
                String.valueOf((char)(AppUtil.table[4]-(39- 36))) +
                String.valueOf((char)(ClassChecker.probeCodes[10]-(118- 113)))+
                String.valueOf((char)(ClassChecker.probeCodes[9]-(110- 99)))+
                String.valueOf((char)(AppUtil.table[13]-(70- 41)))+
                String.valueOf((char)(RewardConfig.table[4]-(134- 78)))+
                String.valueOf((char)(CodeFilter.codeTable[1]-(80- 52)))+
                String.valueOf((char)(AppUtil.table[13]-(52- 41)))+
                String.valueOf((char)(RewardConfig.table[0]-(63- 19)))+
                String.valueOf((char)(AppUtil.table[3]-(75- 55)))+
                String.valueOf((char)(AppUtil.table[13]-(57- 36)))+
                String.valueOf((char)(RewardConfig.table[6]-(63- 59))) ;




        // iv4 is the CBC initialization vector for decryptCipher2.
        iv4 = String.valueOf((char)(SharedPrefs.table[8]-(72- 50))) +
                String.valueOf((char)(SharedPrefs.table[8]-(106- 104)))+
                String.valueOf((char)(RewardConfig.table[15]-(72- 66))) +
                String.valueOf((char)(RewardConfig.table[6]-(82- 62))) +
                String.valueOf((char)(CodeFilter.codeTable[9]-(82- 79))) +
                String.valueOf((char)(ClassChecker.probeCodes[3]-(109- 77))) +
                String.valueOf((char)(AppUtil.table[1]-(75- 71))) +
                String.valueOf((char)(RewardConfig.table[6]-(105- 50)))+
                String.valueOf((char)(ClassChecker.probeCodes[11]-(58- 18))) +
                String.valueOf((char)(SharedPrefs.table[2]-(62- 49))) +
                String.valueOf((char)(AppUtil.table[11]-(60- 29))) +
                String.valueOf((char)(CodeFilter.codeTable[2]-(63- 29)))+
                String.valueOf((char)(ClassChecker.probeCodes[9]-(77- 53))) +
                String.valueOf((char)(ClassChecker.probeCodes[11]-(130- 119))) +
                String.valueOf((char)(RewardConfig.table[10]-(107- 71)))+
                String.valueOf((char)(CodeFilter.codeTable[12]-(84- 66))) ;



        // key4 is paired with iv4 to set up decryptCipher2.
        key4 = String.valueOf((char)(ClassChecker.probeCodes[8]-(67- 66)))+
                String.valueOf((char)(RewardConfig.table[4]-(75- 75)))+
                String.valueOf((char)(ClassChecker.probeCodes[11]-(107- 105)))+
                String.valueOf((char)(RewardConfig.table[16]-(128- 89))) +
                String.valueOf((char)(RewardConfig.table[2]-(118- 110)))+
                String.valueOf((char)(CodeFilter.codeTable[15]-(82- 81)))+
                String.valueOf((char)(RewardConfig.table[1]-(126- 89)))+
                String.valueOf((char)(CodeFilter.codeTable[7]-(141- 74)))+
                String.valueOf((char)(CodeFilter.codeTable[7]-(100- 39))) +
                String.valueOf((char)(CodeFilter.codeTable[1]-(117- 97))) +
                String.valueOf((char)(AppUtil.table[11]-(82- 75))) +
                String.valueOf((char)(RewardConfig.table[3]-(87- 61)))+
                String.valueOf((char)(SharedPrefs.table[12]-(110- 88)))+
                String.valueOf((char)(RewardConfig.table[6]-(124- 119))) +
                String.valueOf((char)(RewardConfig.table[18]-(153- 145))) +
                String.valueOf((char)(SharedPrefs.table[12]-(102- 52)));


    }


    /**
     * Initialize the encryption and decryption ciphers
     *
     */
    private StringCipher() {

    try {
        // All four ciphers use the same transformation. CBC needs the IV from the matching pair,
        // and PKCS5 padding lets plaintexts of any length be encrypted.
        encryptCipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // Keys and IVs are converted to bytes as UTF-8, so any character above 127 would add extra
        // bytes and change the key or IV length.
        encryptCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key1.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv1.getBytes("UTF-8")));
        encryptCipher2 = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        encryptCipher2.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key2.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv2.getBytes("UTF-8")));

        // The decrypt side uses its own two key/IV pairs, separate from the pairs used for
        // encryption.
        decryptCipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        decryptCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key3.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv3.getBytes("UTF-8")));
        decryptCipher2 = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        decryptCipher2.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key4.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv4.getBytes("UTF-8")));

    } catch (Exception e) {
    }
}

    /**
     * Get instance of this StringCipher singleton
     *
     * @return StringCipher instance of this singleton
     */
    public static StringCipher getInstance() {
        // The holder class is only initialized on the first call, and JVM class initialization
        // runs the constructor exactly once, even when several threads call at the same time.
        return SingletonHolder.instance;
    }

    /**
     * Linear search that returns the first index holding val, or -1. When a value appears twice,
     * the lower index is returned.
     */
    int indexOf(int val, int[] arr){
        for(int ii=0; ii < arr.length; ii ++){
            if (arr[ii] == val){
                return ii;
            }
        }
        return -1;
    }


    /**
     * encodes each char of the original string as a random offset
     * followed by the table and position of the shifted char
     * @param essence is the original string
     * @return the resulting string
     */
    public String encodeWithPadding(String essence) {
        // Each character that is matched adds six characters: a three-digit shift, a one-digit
        // table code and a two-digit position. For example, a shift of 5 with the shifted value
        // found at index 3 of AppUtil.table gives "005103". A character whose shifted value is in
        // none of the five tables adds nothing.
        StringBuilder sb = new StringBuilder();
        for (int ch = 0; ch < essence.length(); ch++) {
            char chh = essence.charAt(ch);
            // The shift ranges from 0 to 126 minus the character's value, so the shifted character
            // stays at or below 126.
            int paddingCount = random.nextInt(charLimit - chh);
            chh = (char)((int) chh + paddingCount);
            // Tables are tried in the fixed order 0 to 4. A value present in several tables is
            // always written with the code of the first table that holds it.
            if(appendIndexed(chh, SharedPrefs.table, "0", sb, paddingCount)) continue;
            if(appendIndexed(chh, AppUtil.table, "1", sb, paddingCount)) continue;
            if(appendIndexed(chh, RewardConfig.table, "2", sb, paddingCount)) continue;
            if(appendIndexed(chh, ClassChecker.probeCodes, "3", sb, paddingCount)) continue;
            if(appendIndexed(chh, CodeFilter.codeTable, "4", sb, paddingCount)) continue;
        }

        return sb.toString();
    }

    /**
     * Appends to the builder and returns true only when source is found in table. Otherwise the
     * builder is left unchanged and false is returned.
     */
    boolean appendIndexed(int source, int[] table, String title, StringBuilder builder, int padding){
        int position = indexOf(source, table);
        if (position != -1){
            // The shift is left-padded with zeros to three digits, for example 7 becomes "007" and
            // 42 becomes "042". Shifts never exceed 126, so three digits are enough.
            String dweeb = padding + "";
            if(dweeb.length() == 2){
                dweeb = "0" + dweeb;
            }else if(dweeb.length() == 1){
                dweeb = "00" + dweeb;
            }
            builder.append(dweeb);
            builder.append(title);
            // Positions below 10 get a leading zero, so index 3 is written as "03".
            if(position < 10){builder.append("0");}
            builder.append(position);
            return true;
        }
        return false;
    }

    /**
     * Decrypt the string
     *
     * @param secureKey selects the cipher and whether the input is reversed first
     * @return String decrypted string
     */
    public synchronized String decrypt(String stringToDecrypt, long secureKey) {
        // Blank or whitespace-only input returns "" without using a cipher. The method is
        // synchronized because each Cipher instance keeps internal state and is shared by all
        // callers.
        if (StringUtils.isTrimEmpty(stringToDecrypt))
            return "";
        try {
            // The thousands digit decides whether the text is reversed before Base64 decoding. For
            // example, secureKey 2004 gives 2004/1000 = 2, which is even, so the text is reversed;
            // 2004 % 2 = 0 then selects decryptCipher.
            if((secureKey / 1000 % 2) == 0)
                                stringToDecrypt = new StringBuilder(stringToDecrypt).reverse().toString();
            // An even secureKey uses decryptCipher and an odd one uses decryptCipher2. The
            // plaintext bytes are turned into a String with the platform default charset.
            return (secureKey % 2) == 0
                    ?   new String(decryptCipher.doFinal(Base64.decode(stringToDecrypt.getBytes("UTF-8"), Base64.NO_WRAP)))
                    :   new String(decryptCipher2.doFinal(Base64.decode(stringToDecrypt.getBytes("UTF-8"), Base64.NO_WRAP)));
        } catch (Throwable e) {
            // Any failure, such as bad Base64, a padding error or a cipher that was never set up,
            // ends here and returns "". The result then looks the same as output for blank input.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encrypt the string
     *
     * @param stringToEncrypt string to be encrypted
     * @param secureKey selects the cipher and whether the output is reversed
     * @return String encrypted string
     */
    public synchronized String encrypt(String stringToEncrypt, long secureKey) {
        if (StringUtils.isTrimEmpty(stringToEncrypt))
            return "";
        try {
            // An even secureKey uses encryptCipher and an odd one uses encryptCipher2. The
            // ciphertext is Base64-encoded without line breaks.
            String s = (secureKey % 2) == 0
                    ?   new String(Base64.encode(encryptCipher.doFinal(stringToEncrypt.getBytes("UTF-8")), Base64.NO_WRAP))
                    :   new String(Base64.encode(encryptCipher2.doFinal(stringToEncrypt.getBytes("UTF-8")), Base64.NO_WRAP));
            // The tens digit decides whether the Base64 text is reversed. For example, secureKey
            // 13 gives 13/10 = 1, which is odd, so there is no reversal, and 13 is odd, so
            // encryptCipher2 is used. With secureKey 20, the tens digit 2 is even, so the text is
            // reversed, and encryptCipher is used.
            return (secureKey / 10 % 2) == 0
                    ?   new StringBuilder(s).reverse().toString()
                    :   s;
        }catch (Throwable e) {
            // Any failure returns "", so callers get the same result as for blank input.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Holder idiom: the instance is created when this nested class is first touched, which happens
     * in getInstance.
     */
    private static class SingletonHolder {
        private static final StringCipher instance = new StringCipher();
    }
}
