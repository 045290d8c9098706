/*
 * Feeds named steps into one SHA-256 digest in the order a subclass's keyRun calls them, so the
 * resulting hash depends both on which steps run and on their order.
 */
package com.taltevo.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密钥的步骤序列：子类在keyRun中按顺序调用各步骤。
 * 这里不含任何密钥材料，步骤只是被依次记入摘要，BlutoAccessor由摘要得到本机使用的签名密钥。
 */
public abstract class BlutoMixer {

    /**
     * One digest per mixer; its state accumulates across step calls until digest() reads it.
     */
    private final MessageDigest mDigest;

    protected BlutoMixer() {
        try {
            mDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void keyRun();

    /**
     * Package-private so BlutoAccessor in the same package can read it; MessageDigest.digest also
     * resets the state, so a later keyRun starts from empty.
     */
    byte[] digest() {
        return mDigest.digest();
    }

    private void step(String name) {
        // Each step adds the UTF-8 bytes of its own name; calling a step twice adds them twice and
        // changes the result.
        mDigest.update(name.getBytes(StandardCharsets.UTF_8));
    }

    protected void qZRTHhNg() {
        step("qZRTHhNg");
    }

    protected void xjGpVroQ() {
        step("xjGpVroQ");
    }

    protected void bpcYSnXe() {
        step("bpcYSnXe");
    }

    protected void mrpGu414() {
        step("mrpGu414");
    }

    protected void lbw82Zp0() {
        step("lbw82Zp0");
    }

    protected void AtazmCxA() {
        step("AtazmCxA");
    }

    protected void mssooUYb() {
        step("mssooUYb");
    }

    protected void mHw3Q5Dk() {
        step("mHw3Q5Dk");
    }
}
