/*
 * Builds publish message beans in three shapes and moves payloads to and from AES-encrypted form,
 * using a key taken from the bytes of a caller-supplied string. The create methods only fill
 * fields; the encrypt methods either encrypt a bean's data field in place or serialize the whole
 * bean to JSON first. Each decrypt method takes one encoded form: a plain string, a Base64 string
 * or raw bytes. Every crypto method builds a fresh AESUtil, prints the stack trace on failure and
 * returns null instead of throwing.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.mqttprotocol.bean.PublishBean;
import com.tuya.sdk.mqttprotocol.bean.PublishBean2_1;
import com.tuya.sdk.mqttprotocol.bean.PublishBean2_2;
import com.tuya.smart.android.common.utils.AESUtil;

public class PublishBeanUtils {
    public static PublishBean createPublishBean(String gwId, long t, String pv, int protocol, String data) {
        PublishBean pb = new PublishBean();
        pb.setPv(pv);
        pb.setT(t);
        pb.setGwId(gwId);
        pb.setProtocol(protocol);
        pb.setData(data);
        return pb;
    }

    /**
     * Replaces the bean's data field with its encrypted form and returns the same object, so the
     * caller's bean is changed too. With a null or empty key the data stays plain text and the
     * bean is returned unchanged; only an encryption failure yields null, and then the bean's data
     * is left as it was.
     */
    public static PublishBean encryptBeanData(PublishBean srcBean, String secretKey) {
        String data = srcBean.getData();
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            // The key is the string's bytes in the platform default charset, with no hashing or
            // padding, so its length is whatever the string gives; for example, a 16-character
            // ASCII string gives 16 bytes.
            aesUtil.setKeyValue(secretKey.getBytes());

            try {
                String encryptData = aesUtil.encrypt(data);
                srcBean.setData(encryptData);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        return srcBean;
    }

    /**
     * Unlike encryptBeanData, a null or empty key here returns null rather than passing the input
     * through, so a null result can mean either a missing key or a failed decryption.
     */
    public static String decryptData(String encryData, String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(secretKey.getBytes());

            String decryptData = null;
            try {
                decryptData = aesUtil.decrypt(encryData);
                return decryptData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }

    public static String encryptBeanToBase64(PublishBean2_1 srcBean, String secretKey) {
        // WriteMapNullValue writes fields whose value is null into the JSON as explicit nulls
        // instead of dropping them. Serialization happens before the key check, so it runs even
        // when an empty key makes the method return null.
        String data = JSON.toJSONString(srcBean, SerializerFeature.WriteMapNullValue);
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(secretKey.getBytes());

            try {
                String encryptData = aesUtil.encryptWithBase64(data);
                return encryptData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }

    public static String decryptBase64Data(String encryData, String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(secretKey.getBytes());

            try {
                String decryptData = aesUtil.decryptWithBase64(encryData);
                return decryptData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }


    /**
     * Only sets fields; the data object is stored as given and is not serialized until
     * encryptBeanToBase64 turns the whole bean into JSON.
     */
    public static PublishBean2_1 createPublishBean2_1(long t, int protocol, int s, Object data) {
        PublishBean2_1 bean = new PublishBean2_1();
        bean.setData(data);
        bean.setProtocol(protocol);
        bean.setT(t);
        bean.setS(s);
        return bean;
    }

    /**
     * Same as createPublishBean2_1 but without the s field; the dps argument goes into the bean's
     * data field.
     */
    public static PublishBean2_2 createPublishBean2_2(long t, int protocol, Object dps) {
        PublishBean2_2 bean = new PublishBean2_2();
        bean.setData(dps);
        bean.setProtocol(protocol);
        bean.setT(t);
        return bean;
    }


    /**
     * Serializes the whole bean, including null fields, and returns the encrypted JSON as raw
     * bytes; returns null for a missing key or on failure.
     */
    public static byte[] encryptBean2_2ToBytes(PublishBean2_2 srcBean, String secretKey) {
        String data = JSON.toJSONString(srcBean, SerializerFeature.WriteMapNullValue);
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(secretKey.getBytes());

            try {
                byte[] encryptData = aesUtil.encryptWithBytes(data);
                return encryptData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Decrypts raw bytes with the same key derivation as the other methods and returns the plain
     * text, or null for a missing key or any failure.
     */
    public static String decryptBytes(byte[] bdata, String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(secretKey.getBytes());

            String decryptData = null;
            try {
                decryptData = aesUtil.decrypt(bdata);
                return decryptData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }
}
