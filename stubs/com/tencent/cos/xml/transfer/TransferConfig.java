package com.tencent.cos.xml.transfer;

/** Stand-in for the COS SDK's transfer config. */
public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
