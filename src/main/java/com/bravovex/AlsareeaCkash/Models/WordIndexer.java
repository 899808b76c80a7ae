package com.bravovex.AlsareeaCkash.Models;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Arabic number and word helpers: an amount written out in Arabic words, the word count of a
 * name, and Arabic-Indic digits turned into ASCII digits.
 */
public class WordIndexer {

    private static final String[] ONES = {"", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة"};
    private static final String[] TEENS = {"عشرة", "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر", "سبعة عشر", "ثمانية عشر", "تسعة عشر"};
    private static final String[] TENS = {"", "", "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون"};
    private static final String[] HUNDREDS = {"", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة", "ثمانمائة", "تسعمائة"};
    // Per scale: one, two, three to ten, eleven and more.
    private static final String[][] SCALES = {
            {"ألف", "ألفان", "آلاف", "ألفاً"},
            {"مليون", "مليونان", "ملايين", "مليوناً"},
            {"مليار", "ملياران", "مليارات", "ملياراً"},
            {"تريليون", "تريليونان", "تريليونات", "تريليوناً"}};

    /**
     * The amount in Arabic words, e.g. "1250" gives "ألف ومائتان وخمسون". Arabic-Indic digits,
     * thousands separators, a decimal part and exponent form ("1.5E7") are accepted; a decimal
     * part is rounded to hundredths and added as "... من مائة". Empty text gives "", other
     * non-numeric text throws NumberFormatException.
     */
    public static String ConvertToArabicAlpha(String number) {
        String t = new WordIndexer().arabicToDecimal(number).trim()
                .replace(",", "").replace("\u066C", "").replace(" ", "").replace('\u066B', '.');
        if (t.equals(""))
            return "";
        BigDecimal amount = new BigDecimal(t).setScale(2, RoundingMode.HALF_UP);
        String sign = amount.signum() < 0 ? "سالب " : "";
        amount = amount.abs();
        BigInteger whole = amount.toBigInteger();
        int cents = amount.subtract(new BigDecimal(whole)).movePointRight(2).intValue();

        if (cents == 0)
            return sign + integerWords(whole);
        String fraction = below1000(cents) + " من مائة";
        if (whole.signum() == 0)
            return sign + fraction;
        return sign + integerWords(whole) + " و" + fraction;
    }

    /**
     * Number of words in text separated by sep; empty pieces (repeated separators) don't count.
     */
    public int findWord(String text, String sep) {
        int count = 0;
        for (String word : text.trim().split(Pattern.quote(sep))) {
            if (!word.trim().equals(""))
                count++;
        }
        return count;
    }

    /**
     * Replaces the Arabic-Indic digits ٠-٩ and the Persian ones ۰-۹ with 0-9; other characters
     * stay as they are.
     */
    public String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);
            if (ch >= '\u0660' && ch <= '\u0669')
                ch -= '\u0660' - '0';
            else if (ch >= '\u06F0' && ch <= '\u06F9')
                ch -= '\u06F0' - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }

    private static String integerWords(BigInteger n) {
        if (n.signum() == 0)
            return "صفر";
        List<Integer> groups = new ArrayList<>();
        BigInteger thousand = BigInteger.valueOf(1000);
        while (n.signum() > 0) {
            groups.add(n.mod(thousand).intValue());
            n = n.divide(thousand);
        }
        if (groups.size() > SCALES.length + 1)
            throw new NumberFormatException("المبلغ كبير جدا");
        List<String> parts = new ArrayList<>();
        for (int i = groups.size() - 1; i >= 0; i--) {
            int g = groups.get(i);
            if (g == 0)
                continue;
            parts.add(i == 0 ? below1000(g) : scaleWords(g, SCALES[i - 1]));
        }
        return join(parts);
    }

    private static String scaleWords(int g, String[] scale) {
        if (g == 1)
            return scale[0];
        if (g == 2)
            return scale[1];
        int r = g % 100;
        if (r >= 3 && r <= 10)
            return below1000(g) + " " + scale[2];
        if (r >= 11)
            return below1000(g) + " " + scale[3];
        return below1000(g) + " " + scale[0];
    }

    private static String below1000(int n) {
        List<String> parts = new ArrayList<>();
        if (n / 100 > 0)
            parts.add(HUNDREDS[n / 100]);
        int r = n % 100;
        if (r > 0 && r < 10)
            parts.add(ONES[r]);
        else if (r >= 10 && r < 20)
            parts.add(TEENS[r - 10]);
        else if (r >= 20)
            parts.add(r % 10 > 0 ? ONES[r % 10] + " و" + TENS[r / 10] : TENS[r / 10]);
        return join(parts);
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0)
                sb.append(" و");
            sb.append(p);
        }
        return sb.toString();
    }
}
