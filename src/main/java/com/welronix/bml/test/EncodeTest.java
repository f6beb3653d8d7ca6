/*
 * Checks, from a plain main method, that the Latin1 charset maps every char 0 to 255 to one byte
 * of equal value and back. It prints an error line for each mismatch in either direction.
 */
package com.welronix.bml.test;

import java.io.UnsupportedEncodingException;

public class EncodeTest
{
    public static void main(String[] args) throws UnsupportedEncodingException
    {
        String encoding = "Latin1";

        { // 字符输出到二进制，测试
            for (char t = 0; t < 256; t++) {
                byte[] b = String.valueOf(t).getBytes(encoding);
                // The cast is needed because byte is signed: char 200 encodes to the byte (byte)
                // 200, which is -56.
                if (b.length != 1 || b[0] != (byte) (t & 0xFF)) {
                    System.out.println("error1:" + (int) t + ":" + b[0]);
                }
            }
        }

        { // 二进制输出到字符，测试
            for (int t = 0; t < 256; t++) {
                String decoded = new String(new byte[]{(byte) t}, encoding);
                if (decoded.length() != 1 || decoded.charAt(0) != (char) t) {
                    System.out.println("error2:" + t + ":" + decoded.charAt(0));
                }
            }
        }
    }
}
