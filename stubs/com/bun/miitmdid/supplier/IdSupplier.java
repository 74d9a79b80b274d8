package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA device-id SDK (not served): the ids a supplier hands out.
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
